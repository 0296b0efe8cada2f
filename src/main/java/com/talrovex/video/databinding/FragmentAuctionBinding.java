/*
 * Binding for an auction fragment whose single member getRoot returns the ScrollView held in
 * rootView.
 */
package com.talrovex.video.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentAuctionBinding implements ViewBinding {
    @NonNull
    private ScrollView rootView;

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
