/*
 * Binds the three child views of a ChatEndAdapter row to the holder's fields and clears them again
 * on unbind. The constructor looks up each id in the row view, so the row layout must contain all
 * three. unbind may run only once per binding.
 */
package com.talrovex.video.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talrovex.video.R;

public class ChatEndAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatEndAdapter.ViewHolder target;

  @UiThread
  public ChatEndAdapter$ViewHolder_ViewBinding(ChatEndAdapter.ViewHolder target, View source) {
    this.target = target;

    target.author_photo = Utils.findRequiredViewAsType(source, R.id.author_photo, "field 'author_photo'", RoundedImageView.class);
    target.author_name = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'author_name'", TextView.class);
    target.focus = Utils.findRequiredViewAsType(source, R.id.focus, "field 'focus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatEndAdapter.ViewHolder target = this.target;
    // The target is cleared right after this check, so a second unbind call finds null here and
    // throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.author_photo = null;
    target.author_name = null;
    target.focus = null;
  }
}
