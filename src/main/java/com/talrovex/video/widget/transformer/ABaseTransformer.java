package com.talrovex.video.widget.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Base of the page transformers: each page is first reset to its plain state (onPreTransform),
 * then moved by the subclass (onTransform).
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    protected abstract void onTransform(View view, float position);

    @Override
    public void transformPage(View page, float position) {
        onPreTransform(page, position);
        onTransform(page, position);
    }

    /**
     * Clears rotation, scale, pivot and translation; the page is opaque while it is within one page
     * of the centre.
     */
    protected void onPreTransform(View view, float position) {
        view.setRotationX(0);
        view.setRotationY(0);
        view.setRotation(0);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setPivotX(0);
        view.setPivotY(0);
        view.setTranslationY(0);
        view.setTranslationX(-view.getWidth() * position);
        view.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
    }
}
