/*
 * Binding for an author fragment, exposing only its SwipeRefreshLayout root through getRoot, the
 * sole member ViewBinding requires.
 */
package com.talrovex.video.databinding;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentAuthorBinding implements ViewBinding {
    @NonNull
    private SwipeRefreshLayout rootView;

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
