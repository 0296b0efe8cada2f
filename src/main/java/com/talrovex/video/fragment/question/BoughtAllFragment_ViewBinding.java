/*
 * Connects BoughtAllFragment's annotated view fields and its login click handler to views found in
 * the inflated layout, and disconnects them on unbind. ButterKnife.bind in the fragment builds
 * this object: the constructor looks up each id, fails at once if a required view is missing, and
 * routes clicks on the login button to loginNow. unbind clears the fields and the listener and may
 * run only once.
 */
package com.talrovex.video.fragment.question;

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

public class BoughtAllFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also makes this field the marker that the bindings are already
     * cleared.
     */
    private BoughtAllFragment target;

    /**
     * Kept so unbind can remove the click listener it installed.
     */
    private View loginView;

    @UiThread
    public BoughtAllFragment_ViewBinding(final BoughtAllFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, using the quoted field description,
        // when the id is absent or the view has the wrong type.
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mUnLoginLayout = Utils.findRequiredViewAsType(source, R.id.unlogin_layout, "field 'mUnLoginLayout'", LinearLayout.class);
        target.mUnLoginImg = Utils.findRequiredViewAsType(source, R.id.unlogin_image, "field 'mUnLoginImg'", ImageView.class);
        target.mNoContentLinear = Utils.findRequiredViewAsType(source, R.id.error_linear, "field 'mNoContentLinear'", LinearLayout.class);
        target.mNoContentText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mNoContentText'", TextView.class);
        target.mNoContentImg = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'mNoContentImg'", ImageView.class);
        target.mAddContent = Utils.findRequiredViewAsType(source, R.id.add_content, "field 'mAddContent'", TextView.class);
        // Declared as a plain View, so no type check is needed.
        target.mRecyclerTopLine = Utils.findRequiredView(source, R.id.recycler_top_line, "field 'mRecyclerTopLine'");
        View view;
        view = Utils.findRequiredView(source, R.id.login_now, "method 'loginNow'");
        loginView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so loginNow does not fire twice from one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loginNow();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        BoughtAllFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefresh = null;
        target.mRecyclerView = null;
        target.mUnLoginLayout = null;
        target.mUnLoginImg = null;
        target.mNoContentLinear = null;
        target.mNoContentText = null;
        target.mNoContentImg = null;
        target.mAddContent = null;
        target.mRecyclerTopLine=null;

        // Removing the listener stops the login button from holding a reference to the unbound
        // fragment.
        loginView.setOnClickListener(null);
        loginView = null;
    }
}
