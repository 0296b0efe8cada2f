/*
 * Pager tab title that centers one line of text, cut with an ellipsis at the end, with 10dp
 * padding on each side. It swaps its text color outright between two stored color ints when the
 * indicator selects or deselects it. The four content-edge methods report the box of the drawn
 * text inside the view, measured from the paint, so the indicator can fit the text rather than the
 * whole tab. Colors come only from the setters, and onEnter and onLeave do nothing, so the color
 * does not blend during a swipe.
 */
package com.talrovex.video.stock.market.widget.indicator;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class ColorPagerTitleView extends AppCompatTextView implements IMeasurablePagerTitleView {

    /**
     * Applied by onSelected; it holds 0 until setSelectedColor is called, and normalColor below
     * works the same way for onDeselected.
     */
    @ColorInt
    protected int selectedColor;
    @ColorInt
    protected int normalColor;

    public ColorPagerTitleView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10.0D);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public int getContentBottom() {
        // The box is the font's full top-to-bottom height centered in the view: height 48 and text
        // height 20 give 24 + 10 = 34. Height is halved with integer division before the float
        // add.
        Paint.FontMetrics fontMetrics = this.getPaint().getFontMetrics();
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        return (int)((float)(this.getHeight() / 2) + textHeight / 2.0F);
    }

    @Override
    public int getContentLeft() {
        // Width comes from the glyph bounds of the whole text and is centered on the view's
        // midpoint in parent coordinates through getLeft: left 300, width 120 and text 40 give 300
        // + 60 - 20 = 340.
        Rect bounds = new Rect();
        this.getPaint().getTextBounds(this.getText().toString(), 0, this.getText().length(), bounds);
        int textWidth = bounds.width();
        return this.getLeft() + this.getWidth() / 2 - textWidth / 2;
    }

    @Override
    public int getContentRight() {
        Rect bounds = new Rect();
        this.getPaint().getTextBounds(this.getText().toString(), 0, this.getText().length(), bounds);
        int textWidth = bounds.width();
        return this.getLeft() + this.getWidth() / 2 + textWidth / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics fontMetrics = this.getPaint().getFontMetrics();
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        return (int)((float)(this.getHeight() / 2) - textHeight / 2.0F);
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(this.normalColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(this.selectedColor);
    }

    public void setNormalColor(@ColorInt int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(@ColorInt int selectedColor) {
        this.selectedColor = selectedColor;
    }
}
