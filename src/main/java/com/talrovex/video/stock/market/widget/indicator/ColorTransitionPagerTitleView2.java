/*
 * Applies the same swipe-driven color blend as ColorTransitionPagerTitleView and adds a
 * constructor that passes a custom horizontal padding to SimplePagerTitleView2.
 * ScaleTransitionPagerTitleView builds on this class.
 */
package com.talrovex.video.stock.market.widget.indicator;

import android.content.Context;

import androidx.core.content.ContextCompat;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;

public class ColorTransitionPagerTitleView2 extends SimplePagerTitleView2 {

    public ColorTransitionPagerTitleView2(Context context) {
        super(context);
    }

    /**
     * Padding is in pixels and is applied once, during construction.
     */
    public ColorTransitionPagerTitleView2(Context context, int padding) {
        super(context, padding);
    }

    /**
     * Empty, which overrides the parent's skin-color swap on selection changes.
     */
    @Override
    public void onDeselected(int index, int totalCount) {

    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Reloaded from the parent's ids on every callback, so a changed resource shows on the
        // next swipe step.
        normalColor = ContextCompat.getColor(getContext(), normalColorId);
        selectedColor = ContextCompat.getColor(getContext(), selectedColorId);
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, normalColor, selectedColor));
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        normalColor = ContextCompat.getColor(getContext(), normalColorId);
        selectedColor = ContextCompat.getColor(getContext(), selectedColorId);
        // A leavePercent of 0 keeps the selected color and 1 reaches normal.
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, selectedColor, normalColor));
    }

    @Override
    public void onSelected(int index, int totalCount) {
    }

}
