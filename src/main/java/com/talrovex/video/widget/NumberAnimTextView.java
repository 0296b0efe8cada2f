/*
 * Counts a TextView up from zero to a parsed decimal value. setNumberString parses the text with
 * BigDecimal, then a ValueAnimator running from 0 to 1 scales the target on each frame and writes
 * the rounded value. A new call cancels the running animation, and detaching from the window ends
 * it so the final text is shown.
 */
package com.talrovex.video.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Shows a number by counting up to it from zero over the set duration, keeping the number's
 * decimal places. Text that is not a number is shown as it is.
 */
public class NumberAnimTextView extends AppCompatTextView {

    private long duration = 1000;
    private ValueAnimator animator;

    public NumberAnimTextView(Context context) {
        super(context);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setNumberString(String number) {
        // Cancelling first stops the old update listener from overwriting the new text.
        if (animator != null) {
            animator.cancel();
        }
        final BigDecimal target;
        try {
            target = new BigDecimal(number);
        } catch (NumberFormatException | NullPointerException e) {
            setText(number);
            return;
        }
        // A negative scale, as in 1E+3, is shown with no decimals.
        final int scale = Math.max(0, target.scale());
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            // For example, a target of 12.50 at fraction 0.5 gives 6.25, kept at scale 2.
            BigDecimal value = target.multiply(BigDecimal.valueOf(fraction)).setScale(scale, RoundingMode.HALF_UP);
            // On the last frame the target's exact text is written, instead of the product of the
            // target and the float fraction.
            setText(fraction >= 1f ? target.toPlainString() : value.toPlainString());
        });
        setText(BigDecimal.ZERO.setScale(scale).toPlainString());
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.end();
        }
    }
}
