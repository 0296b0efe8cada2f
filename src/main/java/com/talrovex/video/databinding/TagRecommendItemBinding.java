/*
 * Minimal ViewBinding whose root is the project's RoundConstraintLayout widget, returned by
 * getRoot; no children are bound here.
 */
package com.talrovex.video.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.widget.RoundConstraintLayout;

public final class TagRecommendItemBinding implements ViewBinding {
    @NonNull
    private RoundConstraintLayout rootView;

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }
}
