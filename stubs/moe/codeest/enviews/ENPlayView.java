// Stand-in for ENViews (not served by any registry): a round play/pause button that morphs between a
// play triangle and pause bars over the set duration.
package moe.codeest.enviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a circle with a play triangle that morphs point by point into two pause bars as play() or
 * pause() animates the fraction, taking time in proportion to the distance left. The color is
 * fixed to white and the stroke width to 4 dp. The attrs go only to View, whereas ENViews reads
 * its own line color and width attributes from them.
 */
public class ENPlayView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private int mDuration = 1200;
    /** 0 shows the play triangle, 1 the pause bars. */
    private float mFraction;
    private ValueAnimator mAnimator;

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void play() {
        animateTo(1f);
    }

    public void pause() {
        animateTo(0f);
    }

    private void animateTo(float target) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofFloat(mFraction, target);
        mAnimator.setDuration((long) (mDuration * Math.abs(target - mFraction)));
        mAnimator.addUpdateListener(a -> {
            mFraction = (float) a.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) - mPaint.getStrokeWidth();
        if (r <= 0) return;
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, r, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        float h = r, left = cx - h / 2, right = cx + h / 2, top = cy - h / 2, bottom = cy + h / 2, bar = h / 3;
        // The play triangle, cut at cx into two quads, moves point by point onto the two pause bars.
        float[] play = {left, top, cx, top + h / 4, cx, bottom - h / 4, left, bottom,
                cx, top + h / 4, right, cy, right, cy, cx, bottom - h / 4};
        float[] bars = {left, top, left + bar, top, left + bar, bottom, left, bottom,
                right - bar, top, right, top, right, bottom, right - bar, bottom};
        mPath.reset();
        for (int i = 0; i < 16; i += 2) {
            float x = play[i] + (bars[i] - play[i]) * mFraction, y = play[i + 1] + (bars[i + 1] - play[i + 1]) * mFraction;
            if (i % 8 == 0) mPath.moveTo(x, y); else mPath.lineTo(x, y);
            if (i % 8 == 6) mPath.close();
        }
        canvas.drawPath(mPath, mPaint);
    }
}
