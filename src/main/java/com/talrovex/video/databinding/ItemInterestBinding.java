/*
 * Holds a RoundConstraintLayout4 root and exposes it through the ViewBinding contract; getRoot
 * returns that field as stored.
 */
package com.talrovex.video.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.widget.RoundConstraintLayout4;

public final class ItemInterestBinding implements ViewBinding {
    @NonNull
    private RoundConstraintLayout4 root;

    @Override
    @NonNull
    public RoundConstraintLayout4 getRoot() {
        return root;
    }
}
