/*
 * Connects a SectionListFragment to its inflated layout. The constructor looks up each view by id,
 * casts it to the field's type and stores it on the fragment, and it hooks the back, share and buy
 * views to back, share and buyCourse through debouncing click listeners. Those three views are
 * also kept here so unbind can detach their listeners. unbind nulls every bound field and
 * listener, and a second call throws IllegalStateException.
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

public class SectionListFragment_ViewBinding implements Unbinder
{
    private SectionListFragment target;
    private View backView;
    private View shareView;
    private View toBuyView;

    /**
     * Each lookup is required, so a missing id fails with the quoted description naming the field
     * or method.
     */
    @UiThread
    public SectionListFragment_ViewBinding(SectionListFragment target, View source)
    {
        this.target = target;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.id_title_bar, "field 'mTitleBar'", RelativeLayout.class);
        // One view serves as both the mBack field and the click source for back(); debouncing
        // drops a click that comes too soon after the previous one.
        View view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'back'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.right_image, "field 'mShare' and method 'share'");
        target.mShare = Utils.castView(view, R.id.right_image, "field 'mShare'", ImageView.class);
        this.shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View v) {
                target.share();
            }
        });
        target.mLine = Utils.findRequiredViewAsType(source, R.id.id_line, "field 'mLine'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.id_to_buy, "field 'mToBuy' and method 'buyCourse'");
        target.mToBuy = Utils.castView(view, R.id.id_to_buy, "field 'mToBuy'", TextView.class);
        this.toBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View v) {
                target.buyCourse();
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    }

    @CallSuper
    public void unbind()
    {
        // Copying target to a local lets the method clear this.target before nulling the fragment
        // fields, so a repeated call hits the exception.
        SectionListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTitleBar = null;
            target.mBack = null;
            target.mShare = null;
            target.mLine = null;
            target.mRecyclerView = null;
            target.mSwipeRefreshLayout = null;
            target.mToBuy = null;
            target.mTitle = null;
            // Listeners are removed so the views no longer call into the fragment after unbinding.
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.shareView.setOnClickListener(null);
            this.shareView = null;
            this.toBuyView.setOnClickListener(null);
            this.toBuyView = null;
        }
    }
}
