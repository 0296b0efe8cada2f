/*
 * Wires the one image view of a QuestionTopAdapter.ViewHolder. The constructor finds the required
 * ImageView by id in the item view and stores it on the holder. unbind sets it to null again, and
 * it may run only once for each binding.
 */
package com.talrovex.video.adapter.question;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class QuestionTopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionTopAdapter.ViewHolder target;

  @UiThread
  public QuestionTopAdapter$ViewHolder_ViewBinding(QuestionTopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionTopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
