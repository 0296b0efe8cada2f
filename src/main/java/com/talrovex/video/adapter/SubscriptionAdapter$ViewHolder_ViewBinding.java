/*
 * Binds and unbinds the views of a SubscriptionAdapter row holder. The constructor finds each view
 * in the row by id and stores it in the matching public holder field; ButterKnife throws if a
 * required view is missing or of the wrong type. unbind clears the fields so the holder drops its
 * view references.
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

public class SubscriptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubscriptionAdapter.ViewHolder target;

  @UiThread
  public SubscriptionAdapter$ViewHolder_ViewBinding(SubscriptionAdapter.ViewHolder target,
                                                     View source) {
    // The target is remembered so unbind can clear exactly these fields.
    this.target = target;

    // The view must be a RoundedImageView, because the holder's constructor sets its corner radius
    // right after binding.
    target.author_photo = Utils.findRequiredViewAsType(source, R.id.iv_author_photo, "field 'author_photo'", RoundedImageView.class);
    target.author_name = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'author_name'", TextView.class);
    // focus is the follow icon that the focus listeners and their callbacks swap between the
    // follow and followed drawables.
    target.focus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'focus'", ImageView.class);
    target.author_signature = Utils.findRequiredViewAsType(source, R.id.tv_author_signature, "field 'author_signature'", TextView.class);
    // Text view used as a first-letter avatar when a row has no image.
    target.author_photo_text = Utils.findRequiredViewAsType(source, R.id.author_photo_text, "field 'author_photo_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.author_photo = null;
    target.author_name = null;
    target.focus = null;
    target.author_signature = null;
    target.author_photo_text = null;
  }
}
