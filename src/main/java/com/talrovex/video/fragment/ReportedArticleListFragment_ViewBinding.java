/*
 * Finds ReportedArticleListFragment's title-bar, list and refresh views in the inflated layout and
 * stores them in its fields, and clears them again in unbind. It attaches no listeners; the
 * fragment sets its own back click in initView.
 */
package com.talrovex.video.fragment;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class ReportedArticleListFragment_ViewBinding implements Unbinder {
  private ReportedArticleListFragment target;

  @UiThread
  public ReportedArticleListFragment_ViewBinding(ReportedArticleListFragment target,
      View source) {
    this.target = target;

    // leftImage is found by the back id. The layout must contain
    // a view with that id, or findRequiredViewAsType throws while binding.
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.back, "field 'leftImage'", ImageView.class);
    // Each of the other lookups also throws if its id is missing or its view has a different type,
    // and names the field in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ConstraintLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'listview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportedArticleListFragment target = this.target;
    // unbind can run once. target is nulled here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.leftImage = null;
    target.title = null;
    target.rightImage = null;
    target.titleBar = null;
    target.swipeRefreshLayout = null;
    target.listview = null;
  }
}
