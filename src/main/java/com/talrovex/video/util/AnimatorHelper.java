/*
 * Static helpers that start short view animations: rotations, a scale bounce, a combined
 * scale-and-wobble shake, and vertical slides. Most build a nineoldandroids ObjectAnimator, wrap
 * it in an AnimatorSet to set duration and interpolator, and start it at once. The shake uses the
 * framework ObjectAnimator with keyframes, and createShakeAnimator returns it unstarted. The void
 * helpers keep no reference to their animator, so callers cannot cancel one they started.
 */
package com.talrovex.video.util;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.AnimatorSet;

public class AnimatorHelper {

    /**
     * Always starts from 0 degrees, so a view that is already rotated jumps back to 0 first; runs
     * 500 ms, easing in and out.
     */
    public static void rotateView(View view, float angle) {
        com.nineoldandroids.animation.ObjectAnimator animator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "rotation", 0, angle);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator);
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
    }

    /**
     * The values become evenly spaced rotation steps across the duration; a single value animates
     * from the current rotation to that angle.
     */
    public static void rotateViewWithDuration(View view, long duration, float... values) {
        com.nineoldandroids.animation.ObjectAnimator animator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "rotation", values);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator);
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
    }

    /**
     * Duration is fixed at 200 ms, and the caller picks the easing.
     */
    public static void rotateViewWithInterpolator(View view, Interpolator interpolator, float... values) {
        com.nineoldandroids.animation.ObjectAnimator animator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "rotation", values);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator);
        animatorSet.setDuration(200);
        animatorSet.setInterpolator(interpolator);
        animatorSet.start();
    }

    public static void playShakeAnimation(View view) {
        ObjectAnimator objectAnimator = createShakeAnimator(view);
        objectAnimator.start();
    }

    public static void playBounceAnimation(View view) {
        // Each axis goes to 1.25, down to 0.8 and back to 1; the bounce interpolator set on the
        // AnimatorSet applies to both children, which run together for 1000 ms.
        com.nineoldandroids.animation.ObjectAnimator x = com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "scaleX", 1.25f, 0.8f, 1f);
        com.nineoldandroids.animation.ObjectAnimator y = com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "scaleY", 1.25f, 0.8f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(x, y);
        animatorSet.setDuration(1000);
        animatorSet.setInterpolator(new BounceInterpolator());
        animatorSet.start();
    }

    public static ObjectAnimator createShakeAnimator(View view) {
        return createShakeAnimatorWithAmplitude(view, 1f);
    }

    public static ObjectAnimator createShakeAnimatorWithAmplitude(View view, float amplitude) {
        // Scale keyframes: the view shrinks to 0.9 during the first 20% of the run, grows to 1.1
        // from 30% to 90%, then returns to 1.0.
        Keyframe k0 = Keyframe.ofFloat(0f, 1.0f);
        Keyframe k1 = Keyframe.ofFloat(0.1f, 0.9f);
        Keyframe k2 = Keyframe.ofFloat(0.2f, 0.9f);
        Keyframe k3 = Keyframe.ofFloat(0.3f, 1.1f);
        Keyframe k4 = Keyframe.ofFloat(0.4f, 1.1f);
        Keyframe k5 = Keyframe.ofFloat(0.5f, 1.1f);
        Keyframe k6 = Keyframe.ofFloat(0.6f, 1.1f);
        Keyframe k7 = Keyframe.ofFloat(0.7f, 1.1f);
        Keyframe k8 = Keyframe.ofFloat(0.8f, 1.1f);
        Keyframe k9 = Keyframe.ofFloat(0.9f, 1.1f);
        Keyframe k10 = Keyframe.ofFloat(1.0f, 1.0f);
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X, k0, k1, k2, k3, k4, k5, k6, k7, k8, k9, k10);
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, k0, k1, k2, k3, k4, k5, k6, k7, k8, k9, k10);

        // Rotation keyframes swing between -3 and +3 degrees times amplitude at each tenth of the
        // run, starting and ending at 0; with amplitude 2 the swing is 6 degrees either way.
        Keyframe K0 = Keyframe.ofFloat(0f, 0f);
        Keyframe K1 = Keyframe.ofFloat(0.1f, -3f * amplitude);
        Keyframe K2 = Keyframe.ofFloat(0.2f, -3f * amplitude);
        Keyframe K3 = Keyframe.ofFloat(0.3f, 3f * amplitude);
        Keyframe K4 = Keyframe.ofFloat(0.4f, -3f * amplitude);
        Keyframe K5 = Keyframe.ofFloat(0.5f, 3f * amplitude);
        Keyframe K6 = Keyframe.ofFloat(0.6f, -3f * amplitude);
        Keyframe K7 = Keyframe.ofFloat(0.7f, 3f * amplitude);
        Keyframe K8 = Keyframe.ofFloat(0.8f, -3f * amplitude);
        Keyframe K9 = Keyframe.ofFloat(0.9f, 3f * amplitude);
        Keyframe K10 = Keyframe.ofFloat(1.0f, 0);
        PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofKeyframe(View.ROTATION, K0, K1, K2, K3, K4, K5, K6, K7, K8, K9, K10);
        // All three properties share one 1500 ms animator, and the caller must call start.
        return ObjectAnimator.ofPropertyValuesHolder(view, pvhScaleX, pvhScaleY, pvhRotation).setDuration(1500);
    }

    public static void translateViewY(View view, float y) {
        // With one value, the slide starts from the view's current translationY and ends at y,
        // linearly over 300 ms.
        com.nineoldandroids.animation.ObjectAnimator animator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "translationY", y);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator);
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();
    }

    public static void translateViewYSlow(View view, float from, float to) {
        // Slides from the current translationY to the target, linearly over 500 ms.
        com.nineoldandroids.animation.ObjectAnimator animator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "translationY", to);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator);
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();
    }


}
