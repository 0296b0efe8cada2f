/*
 * ViewBinding whose root is typed as a plain View, returned by getRoot; nothing else is bound.
 */
package com.talrovex.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewFakeHeaderBinding implements ViewBinding {
    @NonNull
    private View rootView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
