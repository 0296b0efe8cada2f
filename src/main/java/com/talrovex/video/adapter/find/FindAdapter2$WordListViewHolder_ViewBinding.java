/*
 * Stores the ViewFlipper found under id_viewflipper in a WordListViewHolder, and clears it in
 * unbind. A second unbind throws, because target is nulled first.
 */
package com.talrovex.video.adapter.find;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.talrovex.video.R;

public class FindAdapter2$WordListViewHolder_ViewBinding implements Unbinder {
  private FindAdapter2.WordListViewHolder target;

  @UiThread
  public FindAdapter2$WordListViewHolder_ViewBinding(FindAdapter2.WordListViewHolder target,
      View source) {
    this.target = target;

    target.flipper = Utils.findRequiredViewAsType(source, R.id.id_viewflipper, "field 'flipper'", ViewFlipper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindAdapter2.WordListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.flipper = null;
  }
}
