/*
 * Fills the content, time and seeMore TextViews of a ShunYanViewHolder from a row view by id, and
 * nulls all three again in unbind.
 */
package com.talrovex.video.adapter.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class FirstRecommendAdapter$ShunYanViewHolder_ViewBinding implements Unbinder {
  private FirstRecommendAdapter.ShunYanViewHolder target;

  @UiThread
  public FirstRecommendAdapter$ShunYanViewHolder_ViewBinding(FirstRecommendAdapter.ShunYanViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException carrying its field description when the id is
    // absent or the view there is not a TextView.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.seeMore = Utils.findRequiredViewAsType(source, R.id.seeMore, "field 'seeMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstRecommendAdapter.ShunYanViewHolder target = this.target;
    // Clearing target first makes any later unbind throw, so the holder's fields are released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.time = null;
    target.seeMore = null;
  }
}
