/*
 * Draws span text on a rounded, coloured tag 18 dp tall that is vertically centred in the line.
 * getSize measures the text and stores the tag width in tagWidth, and draw reads it from there.
 * draw therefore relies on getSize having run first for the same span.
 */
package com.talrovex.video.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrovex.video.util.DisplayUtils;

public class TagSpan extends ReplacementSpan {
    private int backgroundColor;
    private int textColor;
    private int cornerRadius;
    private int tagWidth;

    /**
     * 带圆角的TagSpan
     *
     * @param backgroundColor 背景颜色
     * @param textColor 文字颜色
     * @param cornerRadius 圆角大小
     */
    public TagSpan(@ColorInt int backgroundColor, @ColorInt int textColor, int cornerRadius) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        int color = paint.getColor();
        paint.setColor(backgroundColor);
        paint.setAntiAlias(true);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // offsetY is how far the midpoint between the text's ascent and descent lies below the
        // centre of the line box. For example, y 40, ascent -30, descent 8, top 0 and bottom 50
        // give (40+8+40-30)/2 - 25 = 4, so the baseline moves up to 36.
        int offsetY = (y + fmi.descent + y + fmi.ascent) / 2 - (bottom + top) / 2;
        y -= offsetY;
        top = fmi.top + y - DisplayUtils.intDpToPx(2);
        RectF rect = new RectF(x, top, x + tagWidth, top + DisplayUtils.intDpToPx(18));
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        paint.setColor(textColor);
        // The text starts past the corner radius plus 2 dp. This matches the cornerRadius*2 + 4 dp
        // added in getSize, so the margins on both sides are equal.
        canvas.drawText(text, start, end, x + cornerRadius+DisplayUtils.intDpToPx(2), y, paint);
        // Puts back the caller's colour, because this paint is shared with the rest of the line.
        paint.setColor(color);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        tagWidth = (int) (paint.measureText(text, start, end) + DisplayUtils.intDpToPx(4) + cornerRadius * 2);
        return tagWidth;
    }
}
