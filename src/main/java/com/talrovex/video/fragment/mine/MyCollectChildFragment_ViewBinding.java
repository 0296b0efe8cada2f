/*
 * Binds MyCollectChildFragment's list, refresh, empty-state and add-content views from its
 * inflated layout and later clears them. The constructor looks up each view by id and assigns it
 * to the fragment's field, and unbind nulls them all.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class MyCollectChildFragment_ViewBinding implements Unbinder {
  private MyCollectChildFragment target;

  @UiThread
  public MyCollectChildFragment_ViewBinding(MyCollectChildFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another view type; the quoted text names the
    // field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noContentLinear = Utils.findRequiredViewAsType(source, R.id.no_content_linear, "field 'noContentLinear'", LinearLayout.class);
    target.noContentImg = Utils.findRequiredViewAsType(source, R.id.no_content_img, "field 'noContentImg'", ImageView.class);
    target.noContentText = Utils.findRequiredViewAsType(source, R.id.no_content_text, "field 'noContentText'", TextView.class);
    // The add-content text view is bound like the others, so the layout must contain it.
    target.addContent = Utils.findRequiredViewAsType(source, R.id.add_content, "field 'addContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectChildFragment target = this.target;
    // Unbinding works only once: target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's old views be released after its layout is torn down.
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.noContentLinear = null;
    target.noContentImg = null;
    target.noContentText = null;
    target.addContent = null;
  }
}
