/*
 * ViewBinding exposing a FrameLayout root through getRoot, with no child view references or bind
 * method.
 */
package com.talrovex.video.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VideoPlayerBinding implements ViewBinding {
    @NonNull
    private FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
