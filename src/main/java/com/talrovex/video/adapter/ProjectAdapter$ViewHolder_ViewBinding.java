/*
 * Connects a ProjectAdapter.ViewHolder to its row views. The constructor looks up the image, title
 * and subscribe views in the inflated row by id and stores them in the holder's fields. unbind
 * later nulls those fields and drops the holder reference.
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

public class ProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProjectAdapter.ViewHolder holder;

  @UiThread
  public ProjectAdapter$ViewHolder_ViewBinding(ProjectAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    holder.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    holder.subscribe = Utils.findRequiredViewAsType(source, R.id.subscribe, "field 'subscribe'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectAdapter.ViewHolder holder = this.holder;
    // A second unbind finds the reference already cleared and throws instead of doing nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.image = null;
    holder.title = null;
    holder.subscribe = null;
  }
}
