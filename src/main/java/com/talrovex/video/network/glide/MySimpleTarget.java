/*
 * Base for Glide targets whose subclasses implement only onResourceReady; clearing is ignored and
 * the placeholder is dropped.
 */
package com.talrovex.video.network.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;

public abstract class MySimpleTarget<T> extends CustomTarget<T> {

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
