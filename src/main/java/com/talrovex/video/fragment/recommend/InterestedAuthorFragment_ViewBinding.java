/*
 * Connects `InterestedAuthorFragment`'s six view fields to views in an inflated layout and
 * disconnects them again. The constructor resolves each id with `findRequiredViewAsType`, which
 * throws if the view is absent or of another type. `unbind` clears the target and all six fields,
 * and it may run only once per binding.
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
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class InterestedAuthorFragment_ViewBinding implements Unbinder {
    private InterestedAuthorFragment target;

    @UiThread
    public InterestedAuthorFragment_ViewBinding(InterestedAuthorFragment target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message when lookup fails.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mNoContentLinear = Utils.findRequiredViewAsType(source, R.id.no_content_linear, "field 'mNoContentLinear'", LinearLayout.class);
        target.mNoContentImg = Utils.findRequiredViewAsType(source, R.id.no_content_img, "field 'mNoContentImg'", ImageView.class);
        target.mNoContentText = Utils.findRequiredViewAsType(source, R.id.no_content_text, "field 'mNoContentText'", TextView.class);
        target.mAddContentText = Utils.findRequiredViewAsType(source, R.id.add_content_text, "field 'mAddContentText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InterestedAuthorFragment target = this.target;
        // A second `unbind` throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped first, so the binding no longer holds the fragment once the fields
        // are cleared.
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mNoContentLinear = null;
        target.mNoContentImg = null;
        target.mNoContentText = null;
        target.mAddContentText = null;
    }
}
