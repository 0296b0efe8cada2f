/*
 * Tab title that adds a size change to the color blend of ColorTransitionPagerTitleView2. The
 * scale grows from minScale to 1 as a tab enters and shrinks back as it leaves, with the same
 * value on both axes. The font switches between the regular and bold font resources on selection.
 */
package com.talrovex.video.stock.market.widget.indicator;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.talrovex.video.R;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView2 {
    /**
     * Lower bound of the scale range used by onEnter and onLeave.
     */
    private float minScale = 0.58F;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    public ScaleTransitionPagerTitleView(Context context, int padding) {
        super(context, padding);
    }

    public float getMinScale() {
        return this.minScale;
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        this.setTypeface(ResourcesCompat.getFont(this.getContext(), R.font.text_regular));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Linear from minScale at 0 to 1 at 1: with 0.58 and enterPercent 0.5 that is 0.58 + 0.42
        // * 0.5 = 0.79.
        this.setScaleX(this.minScale + (1.0F - this.minScale) * enterPercent);
        this.setScaleY(this.minScale + (1.0F - this.minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter: leavePercent 0.5 gives 1 - 0.42 * 0.5 = 0.79, and 1 lands on
        // minScale.
        this.setScaleX(1.0F + (this.minScale - 1.0F) * leavePercent);
        this.setScaleY(1.0F + (this.minScale - 1.0F) * leavePercent);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // Bold style is requested on top of the bold font resource.
        this.setTypeface(ResourcesCompat.getFont(this.getContext(), R.font.text_bold), Typeface.BOLD);
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
