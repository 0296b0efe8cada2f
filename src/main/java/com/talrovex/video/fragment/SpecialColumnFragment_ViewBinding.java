/*
 * Binds a SpecialColumnFragment's title text, list and swipe-refresh layout from a source view,
 * and routes clicks on the back view to the fragment's back method. The constructor does all the
 * lookups and wiring. unbind undoes them by nulling the fragment's fields and detaching the click
 * listener, so it may run only once per binding.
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

public class SpecialColumnFragment_ViewBinding implements Unbinder {
    private SpecialColumnFragment target;

    /**
     * Kept after binding so unbind can remove the click listener it installed.
     */
    private View backView;

    @UiThread
    public SpecialColumnFragment_ViewBinding(final SpecialColumnFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from the source view or the view has
        // another type, so the layout must contain all four ids.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        // The library's debouncing listener filters out rapid repeated clicks, so doClick, and
        // with it back, runs once for a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialColumnFragment target = this.target;
        // Clearing the target first makes a second unbind fail here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.recyclerview = null;
        target.swipeRefresh = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
