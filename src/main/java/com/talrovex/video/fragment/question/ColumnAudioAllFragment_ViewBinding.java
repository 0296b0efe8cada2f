/*
 * Connects ColumnAudioAllFragment's annotated views and its back and share click handlers to the
 * inflated layout, and disconnects them on unbind. The back and share ids each serve as both a
 * field and a click target, so each view is found once, cast into its field, kept, and given a
 * debouncing listener that calls the fragment. unbind clears the fields, removes both listeners
 * and throws if called a second time.
 */
package com.talrovex.video.fragment.question;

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

public class ColumnAudioAllFragment_ViewBinding implements Unbinder {
    private ColumnAudioAllFragment target;

    private View backView;
    private View shareView;

    @UiThread
    public ColumnAudioAllFragment_ViewBinding(final ColumnAudioAllFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipe'", SwipeRefreshLayout.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
        View view;
        // findRequiredView followed by castView lets one lookup fill the mBack field and also
        // receive the back click listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'back'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        // The share view uses the same single lookup for the mShare field and the share click
        // handler.
        view = Utils.findRequiredView(source, R.id.share, "field 'mShare' and method 'share'");
        target.mShare = Utils.castView(view, R.id.share, "field 'mShare'", ImageView.class);
        shareView = view;
        // The debouncing listener drops a repeat tap before the first is handled, so only one
        // share popup opens per double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.share();
            }
        });
        target.mLine = Utils.findRequiredViewAsType(source, R.id.line2, "field 'mLine'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ColumnAudioAllFragment target = this.target;
        // target is nulled on the first unbind, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipe = null;
        target.mTitleBar = null;
        target.mBack = null;
        target.mShare = null;
        target.mLine = null;

        // Removing both listeners keeps the back and share views from holding a reference to the
        // unbound fragment.
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
