// Stand-in for MPAndroidChart (fork with stockChart; not served by any registry): the animation phases applied when drawing; the app starts no
// chart animation, so both stay at 1 (everything shown).
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    protected float mPhaseX = 1f, mPhaseY = 1f;

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
