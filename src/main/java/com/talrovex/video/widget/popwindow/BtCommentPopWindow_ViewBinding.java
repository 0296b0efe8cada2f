/*
 * Generated ButterKnife binding for the comment-entry pop-up: it assigns the text field and the
 * cancel and confirm views from the layout, throwing if any is missing or of the wrong type.
 * unbind nulls them once.
 */
package com.talrovex.video.widget.popwindow;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class BtCommentPopWindow_ViewBinding implements Unbinder {
  private BtCommentPopWindow target;

  @UiThread
  public BtCommentPopWindow_ViewBinding(BtCommentPopWindow target, View source) {
    this.target = target;

    target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", EditText.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BtCommentPopWindow target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentContent = null;
    target.cancel = null;
    target.confirm = null;
  }
}
