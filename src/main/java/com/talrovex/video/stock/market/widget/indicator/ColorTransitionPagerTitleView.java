/*
 * Tab title that blends its text color between the normal and selected resource colors as a swipe
 * moves on, and takes padding, measuring and the id fields from SimplePagerTitleView2.
 */
package com.talrovex.video.stock.market.widget.indicator;

import android.content.Context;

import androidx.core.content.ContextCompat;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView2 {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    /**
     * Left empty to replace the parent's skin-color swap, so the color changes only through the
     * blends below.
     */
    @Override
    public void onDeselected(int index, int totalCount) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Colors are read from the resource ids through ContextCompat on every call, not through
        // SkinManager. At enterPercent 0.25 the text is a quarter of the way from normal to
        // selected.
        normalColor = ContextCompat.getColor(getContext(), normalColorId);
        selectedColor = ContextCompat.getColor(getContext(), selectedColorId);
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, normalColor, selectedColor));
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        normalColor = ContextCompat.getColor(getContext(), normalColorId);
        selectedColor = ContextCompat.getColor(getContext(), selectedColorId);
        // The blend runs from selected back to normal, the reverse of onEnter.
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, selectedColor, normalColor));
    }

    @Override
    public void onSelected(int index, int totalCount) {
    }
}
