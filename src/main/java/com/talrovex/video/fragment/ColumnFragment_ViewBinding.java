/*
 * Binds ColumnFragment's title, list and refresh views, plus the back button's click handler, from
 * an inflated view, and undoes all of it in unbind. The constructor looks up each view by id. It
 * fails when a view is missing or of the wrong type. unbind sets the fields and the click listener
 * to null, and throws if called a second time.
 */
package com.talrovex.video.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talrovex.video.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ColumnFragment_ViewBinding implements Unbinder {
    private ColumnFragment target;

    private View backView;

    @UiThread
    public ColumnFragment_ViewBinding(final ColumnFragment target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        // The debouncing listener drops rapid repeated clicks before calling back().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ColumnFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.recyclerview = null;
        target.swipeRefresh = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
