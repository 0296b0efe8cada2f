/*
 * Connects FindFragment's three view fields and its search bar click handler to the inflated
 * layout. The search bar is looked up once, cast to LinearLayout for the field and also kept in
 * viewSearchBar, so unbind can remove its listener. Each lookup throws if the id is missing or the
 * view has the wrong type.
 */
package com.talrovex.video.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  private View viewSearchBar;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_bar, "field 'mSearchBar' and method 'junmSearch'");
    target.mSearchBar = Utils.castView(view, R.id.search_bar, "field 'mSearchBar'", LinearLayout.class);
    // The search bar view is kept here because unbind needs it after the fragment's fields have
    // been nulled.
    viewSearchBar = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap opens
    // only one SearchFragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.junmSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mSearchBar = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, which the
    // view would otherwise keep holding.
    viewSearchBar.setOnClickListener(null);
    viewSearchBar = null;
  }
}
