/*
 * Page transformer that flips pages about their horizontal axis and shows only the page within
 * half a page of the center.
 */
package com.talrovex.video.widget.transformer;

import android.view.View;

public class FlipVerticalTransformer extends ABaseTransformer {

    @Override
    protected void onPreTransform(View view, float position) {
        super.onPreTransform(view, position);
        if (position > -0.5f && position < 0.5f) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onTransform(View view, float position) {
        // Position 0.6 gives -108 degrees, which is past edge-on, so the page turns transparent;
        // 0.3 gives -54 and stays opaque.
        float rotation = -180f * position;
        // Hide the view while it is turned away.
        boolean backFace = rotation > 90f || rotation < -90f;
        view.setAlpha(backFace ? 0 : 1);

        view.setPivotX(view.getWidth() * .5f);
        view.setPivotY(view.getHeight() * .5f);
        view.setRotationX(rotation);
    }
}
