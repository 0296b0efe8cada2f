/*
 * Adds int overloads of the base line width and corner radius setters, and keeps one indicator
 * colour that it passes to setColors so every line uses it.
 */
package com.talrovex.video.stock.market.widget.indicator;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * A line indicator drawn in one colour.
 */
public class LinePagerIndicator2 extends LinePagerIndicator {

    private int indicatorColor;

    public LinePagerIndicator2(Context context) {
        super(context);
    }

    /**
     * Width and corner radius in whole pixels.
     */
    public void setLineWidth(int lineWidth) {
        // The float cast picks the base float overload rather than calling this method again.
        setLineWidth((float) lineWidth);
    }

    public void setRoundRadius(int roundRadius) {
        setRoundRadius((float) roundRadius);
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        setColors(indicatorColor);
    }
}
