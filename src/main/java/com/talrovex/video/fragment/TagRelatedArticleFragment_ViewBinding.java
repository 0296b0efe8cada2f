/*
 * Binds six view fields of TagRelatedArticleFragment (back and right icons, title, title bar,
 * swipe-refresh layout and article list) from a source view and clears them on unbind. The
 * constructor does one typed lookup per field. unbind nulls the same fields and may be called only
 * once per binding.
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
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class TagRelatedArticleFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private TagRelatedArticleFragment target;

    @UiThread
    public TagRelatedArticleFragment_ViewBinding(TagRelatedArticleFragment target, View source) {
        this.target = target;

        // Each id must match an id in the inflated layout and
        // the view must have the requested type, or the lookup throws.
        target.leftImage = Utils.findRequiredViewAsType(source, R.id.back, "field 'leftImage'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.rightImage = Utils.findRequiredViewAsType(source, R.id.right, "field 'rightImage'", ImageView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'listview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TagRelatedArticleFragment target = this.target;
        // Fails on a second call, so fields the fragment may have bound again are not cleared by a
        // stale binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same six fields the constructor set, and no others.
        target.leftImage = null;
        target.title = null;
        target.rightImage = null;
        target.titleBar = null;
        target.swipeRefreshLayout = null;
        target.listview = null;
    }
}
