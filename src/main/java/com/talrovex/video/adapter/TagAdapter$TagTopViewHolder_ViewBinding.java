/*
 * Connects a TagAdapter.TagTopViewHolder to the six child views of its row and later disconnects
 * them. The constructor looks up each view in source by id, checks its type, and stores it in the
 * holder's matching field. unbind reverses this by clearing every field, and it can run only once
 * per binding.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talrovex.video.R;

public class TagAdapter$TagTopViewHolder_ViewBinding implements Unbinder {
  private TagAdapter.TagTopViewHolder target;

  @UiThread
  public TagAdapter$TagTopViewHolder_ViewBinding(TagAdapter.TagTopViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, with the quoted field description in its message, when the id
    // is absent from source or the view has another type, so the holder never gets a null or
    // wrongly typed field.
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", RoundedImageView.class);
    target.photoText = Utils.findRequiredViewAsType(source, R.id.photoText, "field 'photoText'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.numFocus = Utils.findRequiredViewAsType(source, R.id.numFocus, "field 'numFocus'", TextView.class);
    target.subscription = Utils.findRequiredViewAsType(source, R.id.subscription, "field 'subscription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagAdapter.TagTopViewHolder target = this.target;
    // The first call nulls target, so a second call fails here instead of silently clearing an
    // unrelated holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
    target.photoText = null;
    target.name = null;
    target.des = null;
    target.numFocus = null;
    target.subscription = null;
  }
}
