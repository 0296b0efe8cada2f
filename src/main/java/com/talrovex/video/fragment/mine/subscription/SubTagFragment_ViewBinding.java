/*
 * ButterKnife binding for SubTagFragment: the constructor assigns the RecyclerView and
 * SwipeRefreshLayout found in the layout to the fragment, and unbind nulls them.
 */
package com.talrovex.video.fragment.mine.subscription;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class SubTagFragment_ViewBinding implements Unbinder {
    private SubTagFragment target;

    @UiThread
    public SubTagFragment_ViewBinding(SubTagFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another class.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubTagFragment target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
