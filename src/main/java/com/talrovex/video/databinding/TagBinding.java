/*
 * Minimal ViewBinding exposing a single TextView as its root through getRoot, with no child views
 * or bind method.
 */
package com.talrovex.video.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TagBinding implements ViewBinding {
    @NonNull
    private TextView rootView;

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
