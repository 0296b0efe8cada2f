/*
 * Connects `InterestedFragment3`'s seven view fields and its back button to an inflated layout,
 * and detaches them in `unbind`. Lookups throw if a view id is missing or of the wrong type. The
 * back view's listener forwards clicks to `target.back()`, filtering rapid repeats. The class is
 * final, so no subclass can override `unbind`.
 */
package com.talrovex.video.fragment.recommend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public final class InterestedFragment3_ViewBinding implements Unbinder {
    private InterestedFragment3 target;

    /**
     * Kept so `unbind` can clear the listener set in the constructor.
     */
    private View backView;

    @UiThread
    public InterestedFragment3_ViewBinding(final InterestedFragment3 target, View source) {
        this.target = target;

        View view;
        target.mFocusTagLayout = Utils.findRequiredViewAsType(source, R.id.focus_tag, "field 'mFocusTagLayout'", LinearLayout.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        target.mArticleRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mArticleRecyclerView'", RecyclerView.class);
        target.mUnloginLayout = Utils.findRequiredViewAsType(source, R.id.unlogin_linear, "field 'mUnloginLayout'", LinearLayout.class);
        target.mLoginNow = Utils.findRequiredViewAsType(source, R.id.login_now, "field 'mLoginNow'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // Same required lookup as the other fields; the quoted name is used only in the error
        // message.
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        InterestedFragment3 target = this.target;
        // A second `unbind` throws `IllegalStateException`.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFocusTagLayout = null;
        target.mSwipeRefresh = null;
        target.mArticleRecyclerView = null;
        target.mUnloginLayout = null;
        target.mLoginNow = null;
        target.mTitle = null;
        target.noData = null;

        // Clearing the listener stops the back view from keeping the fragment reachable after
        // unbinding.
        backView.setOnClickListener(null);
        backView = null;
    }
}
