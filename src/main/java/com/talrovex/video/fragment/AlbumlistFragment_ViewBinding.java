/*
 * Connects AlbumlistFragment's six view fields to views in its inflated layout, sends taps on the
 * back and share views to back() and share(), and reverses both in unbind. The fragment's
 * ButterKnife.bind call leads to this constructor, and its unbinder.unbind in onDestroyView clears
 * everything again.
 */
package com.talrovex.video.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class AlbumlistFragment_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private AlbumlistFragment target;

    /**
     * Held only so unbind can remove the click listeners.
     */
    private View backView;
    private View shareView;
    @UiThread
    public AlbumlistFragment_ViewBinding(final AlbumlistFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type throws at bind time,
        // with the field named in the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source,R.id.recyclerView,"field 'mRecyclerView'",RecyclerView.class);
        target.mSwipe = Utils.findRequiredViewAsType(source,R.id.swipe,"field 'mSwipe'",SwipeRefreshLayout.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source,R.id.titleBar,"field 'mTitleBar'", RelativeLayout.class);
        // One lookup serves both the mBack field and the back() click method, so the description
        // string names both.
        View view = Utils.findRequiredView(source,R.id.back,"field 'mBack' and method 'back'");
        target.mBack = Utils.castView(view,R.id.back,"field 'mBack'",ImageView.class);
        backView = view;
        // Tapping back calls the fragment's back(); the debouncing listener ignores taps that come
        // too soon after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        // The share view is looked up by the same id that the fragment's annotations use.
        View share = Utils.findRequiredView(source,R.id.right_image,"field 'mShare' and method 'share'");
        target.mShare = Utils.castView(share,R.id.right_image,"field 'mShare'",ImageView.class);
        shareView = share;
        share.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.share();
            }
        });
        target.mLine = Utils.findRequiredViewAsType(source,R.id.line,"field 'mLine'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlbumlistFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means code that runs after onDestroyView finds null views instead of
        // views from the old layout.
        target.mRecyclerView = null;
        target.mSwipe = null;
        target.mTitleBar = null;
        target.mBack = null;
        target.mShare = null;
        target.mLine = null;

        // The listeners capture target, so detaching them keeps the old views from holding on to
        // the fragment.
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
