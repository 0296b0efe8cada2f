package com.talrovex.video.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Word cards: the centred card is full size; cards beside it shrink to 90% as they move away.
 */
public class WordPagerTransform implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View page, float position) {
        float clamped = Math.max(-1f, Math.min(1f, position));
        float scale = 1f - (1f - MIN_SCALE) * Math.abs(clamped);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
