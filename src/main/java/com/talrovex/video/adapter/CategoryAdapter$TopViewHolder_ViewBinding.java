/*
 * Fills the category header holder with its logo, name, description and underline views, each
 * looked up by id and type in the row view, and clears those fields on unbind. Unbind nulls the
 * stored holder first, so calling it twice throws rather than clearing again.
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

public class CategoryAdapter$TopViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.TopViewHolder viewHolder;

  @UiThread
  public CategoryAdapter$TopViewHolder_ViewBinding(CategoryAdapter.TopViewHolder viewHolder,
      View view) {
    this.viewHolder = viewHolder;
    viewHolder.idImage = Utils.findRequiredViewAsType(view, R.id.idImage, "field 'idImage'", ImageView.class);
    viewHolder.idName = Utils.findRequiredViewAsType(view, R.id.idName, "field 'idName'", TextView.class);
    viewHolder.idDes = Utils.findRequiredViewAsType(view, R.id.idDes, "field 'idDes'", TextView.class);
    // The underline is bound as an ImageView, and CategoryAdapter later resizes it to match the
    // name's width.
    viewHolder.line = Utils.findRequiredViewAsType(view, R.id.line, "field 'line'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAdapter.TopViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the reference before clearing is what lets a repeated unbind be detected.
    this.viewHolder = null;

    viewHolder.idImage = null;
    viewHolder.idName = null;
    viewHolder.idDes = null;
    viewHolder.line = null;
  }
}
