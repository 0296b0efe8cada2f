/*
 * Fills CreateTalkFragment's four bound fields with the views found by id in the inflated layout;
 * ButterKnife.bind in the fragment creates this object. findRequiredViewAsType throws if an id is
 * missing or the view has another type, and the message names the field.
 */
package com.talrovex.video.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class CreateTalkFragment_ViewBinding implements Unbinder {
  private CreateTalkFragment target;

  @UiThread
  public CreateTalkFragment_ViewBinding(CreateTalkFragment target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.idRightText = Utils.findRequiredViewAsType(source, R.id.id_right_text, "field 'idRightText'", TextView.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTalkFragment target = this.target;
    // target is cleared before the fields are, so a second unbind fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.idRightText = null;
    target.commentContent = null;
  }
}
