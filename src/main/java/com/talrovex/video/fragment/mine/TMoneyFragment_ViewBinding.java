/*
 * Wires TMoneyFragment to its layout. It fills nine view fields, and routes clicks on the back
 * view to back() and clicks on the toolbar_right view to clickRight(). unbind nulls every field
 * and detaches both click listeners. Because target is cleared first, a second unbind throws
 * IllegalStateException.
 */
package com.talrovex.video.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talrovex.video.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TMoneyFragment_ViewBinding implements Unbinder {
  private TMoneyFragment target;

  private View backView;

  private View rightView;

  @UiThread
  public TMoneyFragment_ViewBinding(final TMoneyFragment target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // One lookup serves both the field and the click handler, and the text names both so a
    // missing-view error points at each.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'back'");
    // castView checks that the found view really is an ImageView before assigning it.
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Same pattern for the toolbar_right view: one lookup fills mRight and wires clickRight.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mRight' and method 'clickRight'");
    target.mRight = Utils.castView(view, R.id.toolbar_right, "field 'mRight'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRight();
      }
    });
    // The remaining views are fields only, with no listeners, so unbind has only their references
    // to clear.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mNoContentLinear = Utils.findRequiredViewAsType(source, R.id.no_search_content_linear, "field 'mNoContentLinear'", LinearLayout.class);
    target.mNoContentImg = Utils.findRequiredViewAsType(source, R.id.no_search_content_img, "field 'mNoContentImg'", ImageView.class);
    target.mNoContentText = Utils.findRequiredViewAsType(source, R.id.no_search_content_text, "field 'mNoContentText'", TextView.class);
    target.mAddContentText = Utils.findRequiredViewAsType(source, R.id.add_topic_text, "field 'mAddContentText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMoneyFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mRight = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mNoContentLinear = null;
    target.mNoContentImg = null;
    target.mNoContentText = null;
    target.mAddContentText = null;

    // Removes the listeners so a view that outlives the fragment can no longer call back into it.
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
