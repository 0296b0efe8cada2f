// Stand-in for MPAndroidChart (fork with stockChart; not served by any registry): the animation
// phase applied to y values when drawing; the app starts no chart animation, so it stays at 1
// (everything shown).
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    protected float mPhaseY = 1f;

    public float getPhaseY() {
        return mPhaseY;
    }
}
