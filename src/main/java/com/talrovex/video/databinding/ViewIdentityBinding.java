/*
 * ViewBinding whose root is the project's RoundRecBgTextView, returned by getRoot; no child views
 * are bound.
 */
package com.talrovex.video.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.widget.textview.RoundRecBgTextView;

public final class ViewIdentityBinding implements ViewBinding {
    @NonNull
    private RoundRecBgTextView rootView;

    @Override
    @NonNull
    public RoundRecBgTextView getRoot() {
        return rootView;
    }
}
