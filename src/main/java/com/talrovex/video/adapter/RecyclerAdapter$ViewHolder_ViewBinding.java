/*
 * Connects a RecyclerAdapter.ViewHolder to its row. The constructor finds the required image view
 * by id and stores it in mImage, and unbind clears that field and the holder reference.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class RecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerAdapter.ViewHolder holder;

  @UiThread
  public RecyclerAdapter$ViewHolder_ViewBinding(RecyclerAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapter.ViewHolder holder = this.holder;
    // Throws on a second unbind, since the holder reference is already gone.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mImage = null;
  }
}
