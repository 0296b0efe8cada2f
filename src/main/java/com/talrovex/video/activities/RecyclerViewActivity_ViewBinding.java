/*
 * Connects RecyclerViewActivity's recyclerView and swipeRefreshLayout fields to the views found by
 * id and type under the source view, and nulls those fields again in unbind.
 */
package com.talrovex.video.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class RecyclerViewActivity_ViewBinding implements Unbinder {
    private RecyclerViewActivity target;

    @UiThread
    public RecyclerViewActivity_ViewBinding(RecyclerViewActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(
                source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(
                source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecyclerViewActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
