/*
 * Binds the image, title and content views of one special column row to
 * SpecialColumnAdapter.ViewHolder. unbind nulls those fields, and a second unbind throws.
 */
package com.talrovex.video.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class SpecialColumnAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecialColumnAdapter.ViewHolder target;

  @UiThread
  public SpecialColumnAdapter$ViewHolder_ViewBinding(SpecialColumnAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has a different type.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialColumnAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding can be undone only once.
    this.target = null;

    target.image = null;
    target.title = null;
    target.content = null;
  }
}
