/*
 * Copies an image, title, time and view-count field of a category row holder by id and expected
 * type, and clears them on unbind. The holder is forgotten before its fields are nulled, so a
 * second unbind throws instead of running again.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class CategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.ViewHolder viewHolder;

  @UiThread
  public CategoryAdapter$ViewHolder_ViewBinding(CategoryAdapter.ViewHolder viewHolder,
      View view) {
    this.viewHolder = viewHolder;
    // A missing id or a view of another type fails here, and the quoted field name appears in the
    // error.
    viewHolder.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", ImageView.class);
    viewHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    viewHolder.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
    viewHolder.numScan = Utils.findRequiredViewAsType(view, R.id.numScan, "field 'numScan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAdapter.ViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    viewHolder.image = null;
    viewHolder.title = null;
    viewHolder.time = null;
    viewHolder.numScan = null;
  }
}
