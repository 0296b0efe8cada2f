/*
 * Base tab title for the indicator: a centered text view of one line, cut with an ellipsis at the
 * end, with its horizontal padding fixed during construction and its text color taken from the
 * skin. Selection callbacks and configuration changes look up colors by resource id through
 * SkinManager. The color-int fields are only stored and returned by their accessors for
 * subclasses. The content-edge methods measure the drawn text from the paint so the indicator can
 * fit the text instead of the tab, and subclasses override the swipe callbacks to animate color or
 * size.
 */
package com.talrovex.video.stock.market.widget.indicator;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import com.talrovex.video.util.DisplayUtils;
import com.solrito.skin.SkinManager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class SimplePagerTitleView2 extends AppCompatTextView implements IMeasurablePagerTitleView {
    /**
     * Horizontal padding in pixels. Only init reads it, so it must be set before init runs in the
     * constructors.
     */
    int padding;
    @ColorInt
    protected int selectedColor;
    @ColorInt
    protected int normalColor;
    /**
     * These resource ids are resolved through SkinManager here and through ContextCompat in the
     * transition subclasses.
     */
    protected int selectedColorId;
    protected int normalColorId;

    public SimplePagerTitleView2(Context context) {
        super(context, (AttributeSet) null);
        this.padding = DisplayUtils.tenDpPx;
        this.init(context);
    }

    private void init(Context context) {
        this.setGravity(Gravity.CENTER);
        this.setPadding(this.padding, 0, this.padding, 0);
        this.setSingleLine();
        this.setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public int getContentBottom() {
        // The vertical box is the font's full top-to-bottom height centered in the view: height 48
        // and text height 20 give 24 + 10 = 34.
        Paint.FontMetrics fontMetrics = this.getPaint().getFontMetrics();
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        return (int) ((float) (this.getHeight() / 2) + textHeight / 2.0F);
    }

    @Override
    public int getContentLeft() {
        // Text width comes from the glyph bounds of the full text, centered on the midpoint in
        // parent coordinates: left 300, width 120 and text 40 give 340.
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
        return (int) ((float) (this.getHeight() / 2) - textHeight / 2.0F);
    }

    public int getNormalColor() {
        return this.normalColor;
    }

    public int getSelectedColor() {
        return this.selectedColor;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a configuration change the color is looked up again by id so it matches the
        // current skin. The branch follows the View's own selected state.
        if (this.isSelected()) {
            this.setTextColor(SkinManager.getInstance().getColor2(this.selectedColorId));
        } else {
            this.setTextColor(SkinManager.getInstance().getColor2(this.normalColorId));
        }

    }

    @Override
    public void onDeselected(int index, int totalCount) {
        this.setTextColor(SkinManager.getInstance().getColor2(this.normalColorId));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onSelected(int index, int totalCount) {
        this.setTextColor(SkinManager.getInstance().getColor2(this.selectedColorId));
    }

    public void setNormalColor(@ColorInt int normalColor) {
        this.normalColor = normalColor;
    }

    /**
     * Only stores the value and does not call the View's four-argument setPadding. Init has
     * already applied padding by the time an instance exists.
     */
    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setSelectedColor(@ColorInt int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public SimplePagerTitleView2(Context context, int padding) {
        super(context, (AttributeSet) null);
        // The default is assigned and then replaced by the argument before init applies it.
        this.padding = DisplayUtils.tenDpPx;
        this.padding = padding;
        this.init(context);
    }

}
