/*
 * Copies a column row's image and title views into its holder by id and expected type, and nulls
 * them on unbind. The holder reference is cleared first, so a repeated unbind throws
 * IllegalStateException.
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

public class ColumnAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ColumnAdapter.ViewHolder viewHolder;

  @UiThread
  public ColumnAdapter$ViewHolder_ViewBinding(ColumnAdapter.ViewHolder viewHolder, View view) {
    this.viewHolder = viewHolder;
    // A missing id or a view of another type fails at this lookup, and the error names the quoted
    // field.
    viewHolder.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", ImageView.class);
    viewHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnAdapter.ViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    viewHolder.image = null;
    viewHolder.title = null;
  }
}
