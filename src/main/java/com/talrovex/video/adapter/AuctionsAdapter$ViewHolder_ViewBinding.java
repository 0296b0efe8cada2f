/*
 * Copies the four child views of an auction row into its holder's fields by id and expected type,
 * and clears them again on unbind. Unbind nulls the stored holder before clearing, so a second
 * call finds no holder and throws instead of clearing twice.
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

public class AuctionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AuctionsAdapter.ViewHolder viewHolder;

  @UiThread
  public AuctionsAdapter$ViewHolder_ViewBinding(AuctionsAdapter.ViewHolder viewHolder, View view) {
    this.viewHolder = viewHolder;
    // Each lookup fails while the constructor runs if the row lacks the id or the view has another
    // type, and the quoted field name is what the error reports.
    viewHolder.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", ImageView.class);
    viewHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    viewHolder.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
    viewHolder.status = Utils.findRequiredViewAsType(view, R.id.status, "field 'status'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionsAdapter.ViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    viewHolder.image = null;
    viewHolder.title = null;
    viewHolder.time = null;
    viewHolder.status = null;
  }
}
