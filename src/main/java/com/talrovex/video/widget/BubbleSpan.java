/*
 * Draws a span's text inside a filled rounded box that has its own text size, background colour
 * and text colour. getSize and draw both measure with a copy of the paint set to textSize, so the
 * width reserved in the line matches the drawn box: the text width plus 20 px on each side.
 */
package com.talrovex.video.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class BubbleSpan extends ReplacementSpan {
    private int backgroundColor;
    private int textColor;
    private float textSize;
    /** 文字上下间距 */
    private static final int PADDING_VERTICAL = 8;
    /** 文字左右间距 */
    private static final int PADDING_HORIZONTAL = 20;
    private static final int BOTTOM_TRIANGLE_HEIGHT = 6;
    private static final int CORNER = 12;

    public BubbleSpan(int backgroundColor, int textColor, float textSize) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.textSize = textSize;
    }

    private int measureTextWidth(CharSequence text, int start, int end, Paint paint) {
        return Math.round(paint.measureText(text.subSequence(start, end).toString()) + PADDING_HORIZONTAL + PADDING_HORIZONTAL);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Works on a copy so the size and colour changes stay off the paint that the layout keeps
        // using for the rest of the line.
        Paint paintCopy = new Paint(paint);
        paintCopy.setTextSize(textSize);
        paintCopy.setColor(backgroundColor);
        // 画框框
        float bottomY = top + PADDING_VERTICAL + BOTTOM_TRIANGLE_HEIGHT + textSize + BOTTOM_TRIANGLE_HEIGHT + PADDING_VERTICAL;
        // bottomY sits textSize + 28 px below top, which is 8 px of padding and 6 px on each side.
        // With textSize 30 the box spans from top to top + 58, and right adds the padded text
        // width to x.
        float right = x + measureTextWidth(text, start, end, paintCopy);
        RectF rectF = new RectF(x, top, right, bottomY);
        canvas.drawRoundRect(rectF, CORNER, CORNER, paintCopy);
        // 画字
        paintCopy.setColor(textColor);
        // The baseline goes 18 px above the box bottom (6 + 8 + 4), so with textSize 30 it lands
        // 40 px below top.
        canvas.drawText(text, start, end, x + PADDING_HORIZONTAL, bottomY - BOTTOM_TRIANGLE_HEIGHT - PADDING_VERTICAL - 4, paintCopy);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint paintCopy = new Paint(paint);
        paintCopy.setTextSize(textSize);
        return measureTextWidth(text, start, end, paintCopy);
    }
}
