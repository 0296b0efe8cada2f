/*
 * Connects `InterestedFragment2`'s eleven view fields and its back button to an inflated layout,
 * and undoes this in `unbind`. Each view is resolved with a required lookup that throws if the id
 * is missing or the type differs. The back view gets a click listener that calls `back()`, and
 * `unbind` clears that listener along with the target and every field.
 */
package com.talrovex.video.fragment.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class InterestedFragment2_ViewBinding implements Unbinder {
    /**
     * Cleared in `unbind`; null afterwards marks the binding as spent.
     */
    private InterestedFragment2 target;

    /**
     * Kept only so `unbind` can remove the click listener it installs.
     */
    private View backView;

    @UiThread
    public InterestedFragment2_ViewBinding(final InterestedFragment2 target, View source) {
        this.target = target;

        View view;
        target.mFocusTagLayout = Utils.findRequiredViewAsType(source, R.id.focus_tag, "field 'mFocusTagLayout'", LinearLayout.class);
        target.mShakeLayout = Utils.findRequiredViewAsType(source, R.id.shake_linear, "field 'mShakeLayout'", LinearLayout.class);
        target.mImg = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImg'", ImageView.class);
        target.mTagRecyclerView = Utils.findRequiredViewAsType(source, R.id.tag_recyclerView, "field 'mTagRecyclerView'", RecyclerView.class);
        target.mTagChange = Utils.findRequiredViewAsType(source, R.id.change, "field 'mTagChange'", TextView.class);
        target.mTagFinish = Utils.findRequiredViewAsType(source, R.id.finish, "field 'mTagFinish'", TextView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        target.mArticleRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mArticleRecyclerView'", RecyclerView.class);
        target.mUnloginLayout = Utils.findRequiredViewAsType(source, R.id.unlogin_linear, "field 'mUnloginLayout'", LinearLayout.class);
        target.mLoginNow = Utils.findRequiredViewAsType(source, R.id.login_now, "field 'mLoginNow'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // No type is needed here because only a click listener is attached. The description
        // appears in the error if the id is missing.
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        // The listener calls `back()` on `target`, so the view keeps the fragment reachable until
        // `unbind` detaches it. ButterKnife's `DebouncingOnClickListener` filters rapid repeated
        // clicks.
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
        InterestedFragment2 target = this.target;
        // A second `unbind` throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFocusTagLayout = null;
        target.mShakeLayout = null;
        target.mImg = null;
        target.mTagRecyclerView = null;
        target.mTagChange = null;
        target.mTagFinish = null;
        target.mSwipeRefresh = null;
        target.mArticleRecyclerView = null;
        target.mUnloginLayout = null;
        target.mLoginNow = null;
        target.mTitle = null;

        // Removing the listener breaks the link from the view back to the fragment.
        backView.setOnClickListener(null);
        backView = null;
    }
}
