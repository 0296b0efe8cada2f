/*
 * Fills NewsFlashListFragment's view fields from the inflated layout and routes clicks on the back
 * view to its back method. Unbind undoes both.
 */
package com.talrovex.video.fragment.pro;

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

public class NewsFlashListFragment_ViewBinding implements Unbinder {
  private NewsFlashListFragment target;

  /**
   * Kept so that unbind can remove the click listener set on the back view.
   */
  private View backView;

  @UiThread
  public NewsFlashListFragment_ViewBinding(final NewsFlashListFragment target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The back view is looked up once and serves both the mBack field and the click handler;
    // castView then checks that it is an ImageView.
    View backView = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(backView, R.id.back, "field 'mBack'", ImageView.class);
    this.backView = backView;
    // The debouncing listener drops repeated taps in quick succession, then calls back on the
    // fragment.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mRight = Utils.findRequiredViewAsType(source, R.id.right, "field 'mRight'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noContentLinear = Utils.findRequiredViewAsType(source, R.id.no_content_linear, "field 'noContentLinear'", LinearLayout.class);
    target.noContentImg = Utils.findRequiredViewAsType(source, R.id.no_content_img, "field 'noContentImg'", ImageView.class);
    target.noContentText = Utils.findRequiredViewAsType(source, R.id.no_content_text, "field 'noContentText'", TextView.class);
    target.addContent = Utils.findRequiredViewAsType(source, R.id.add_content, "field 'addContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFlashListFragment target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mRight = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.noContentLinear = null;
    target.noContentImg = null;
    target.noContentText = null;
    target.addContent = null;

    // Detaching the listener releases the reference it holds to the fragment.
    backView.setOnClickListener(null);
    backView = null;
  }
}
