/*
 * Draws a two-part position bar. A rounded track covers the whole view, and on top of it sits a
 * rounded thumb half the view's width whose position follows a ratio set by the caller. The
 * geometry is rebuilt into two Paths whenever the size or the ratio changes, and draw only replays
 * them. Both colors start from app resources and are refreshed through SkinManager's callback,
 * which the view registers on creation and on attach and drops on detach.
 */
package com.talrovex.video.stock.market.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talrovex.video.R;
import com.talrovex.video.util.DisplayUtils;
import com.solrito.skin.SkinCallback;
import com.solrito.skin.SkinManager;

// Rounded track with a half-width rounded thumb whose left edge follows the scroll ratio.
public class SlidingIndicator extends View implements SkinCallback {

    Path basePath;
    RectF baseRect;
    Path slidePath;
    RectF slideRect;

    Paint basePaint;
    Paint slidePaint;

    /**
     * Fraction of the thumb's travel: 0 puts the thumb on the left half and 1 on the right half.
     * This starting value is used until setScrollRatio is called.
     */
    float scrollRatio = 10;
    int cornerRadius;

    public SlidingIndicator(Context context) {
        super(context);
        // A corner radius of 2dp in pixels, shared by the track and the thumb.
        cornerRadius = DisplayUtils.intDpToPx(2);
        init(context);
    }


    public SlidingIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        cornerRadius = DisplayUtils.intDpToPx(2);
        init(context);
    }


    public SlidingIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cornerRadius = DisplayUtils.intDpToPx(2);
        init(context);
    }

    public void updatePaths(int width, int height) {
        basePath.reset();
        baseRect = new RectF(0, 0, width, height);
        basePath.addRoundRect(baseRect, cornerRadius, cornerRadius, Path.Direction.CCW);
        // The thumb travels across half the width: width 200 with ratio 0.5 gives (int)100 / 2 =
        // 50, so the thumb spans 50 to 150. The cast truncates the product before the integer
        // halving.
        int left = (int) (width * scrollRatio) / 2;
        slidePath.reset();
        slideRect = new RectF(left, 0, left + width / 2, height);
        slidePath.addRoundRect(slideRect, cornerRadius, cornerRadius, Path.Direction.CCW);
    }

    public void init(Context context) {
        SkinManager.getInstance().addCallback(this);
        basePath = new Path();
        slidePath = new Path();
        basePaint = new Paint();
        basePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        basePaint.setAntiAlias(true);
        slidePaint = new Paint();
        slidePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        slidePaint.setAntiAlias(true);
        basePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_text_gray_v2));
        slidePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_line_dark));
    }

    public void setScrollRatio(float scrollRatio) {
        this.scrollRatio = scrollRatio;
        // Uses the current size. Before layout that is 0 by 0, which yields empty paths, and
        // onSizeChanged later rebuilds them with the stored ratio.
        updatePaths(getWidth(), getHeight());
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Track first and thumb second, so the thumb paints over the track.
        canvas.drawPath(basePath, basePaint);
        canvas.drawPath(slidePath, slidePaint);
    }

    @Override
    public void onChangeSkin() {
        // Colors are read through the skin manager rather than ContextCompat, unlike init, so the
        // active skin's values are used.
        basePaint.setColor(SkinManager.getInstance().getColor2(R.color.color_text_gray_v2));
        slidePaint.setColor(SkinManager.getInstance().getColor2(R.color.color_line_dark));
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The remove-then-add pair restores the callback that onDetachedFromWindow dropped when
        // the view is attached again.
        SkinManager.getInstance().removeCallback(this);
        SkinManager.getInstance().addCallback(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        SkinManager.getInstance().removeCallback(this);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The paths depend on size, so they are rebuilt here. Until the first size change they are
        // empty and nothing is drawn.
        updatePaths(w, h);
    }
}
