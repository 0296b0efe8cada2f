/*
 * Wires the five views of one topic row into a TopicAdapter.ViewHolder and clears them again: the
 * constructor looks each view up by id inside the row's view and stores it in the holder field of
 * the same name, and unbind nulls those same fields.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talrovex.video.R;

public class TopicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopicAdapter.ViewHolder target;

  @UiThread
  public TopicAdapter$ViewHolder_ViewBinding(TopicAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at once, naming the field, if the id is missing from the row or the view
    // has another type, so a constructed holder has all five fields set.
    target.author_photo = Utils.findRequiredViewAsType(source, R.id.author_photo, "field 'author_photo'", RoundedImageView.class);
    target.author_name = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'author_name'", TextView.class);
    target.focus = Utils.findRequiredViewAsType(source, R.id.focus, "field 'focus'", ImageView.class);
    target.author_signature = Utils.findRequiredViewAsType(source, R.id.author_signature, "field 'author_signature'", TextView.class);
    target.author_photo_text = Utils.findRequiredViewAsType(source, R.id.author_photo_text, "field 'author_photo_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.author_photo = null;
    target.author_name = null;
    target.focus = null;
    target.author_signature = null;
    target.author_photo_text = null;
  }
}
