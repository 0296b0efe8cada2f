/*
 * Binds CreateCommentDialogFragement's cancel, post and comment fields and routes clicks on cancel
 * and post to setCancel and setPost through ButterKnife's debouncing listener. It keeps the cancel
 * and post views so unbind can remove their listeners as well as null the fields.
 */
package com.talrovex.video.widget.popwindow;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class CreateCommentDialogFragement_ViewBinding implements Unbinder {
  private CreateCommentDialogFragement target;

  /**
   * Held only so unbind can remove the click listener it set.
   */
  private View cancelView;

  private View postView;

  @UiThread
  public CreateCommentDialogFragement_ViewBinding(final CreateCommentDialogFragement target,
      View source) {
    this.target = target;

    View view;
    // Found once and then cast, so one view serves as both the field and the click target.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'setCancel'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.post, "field 'post' and method 'setPost'");
    target.post = Utils.castView(view, R.id.post, "field 'post'", TextView.class);
    postView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setPost();
      }
    });
    // Needs no click handler; only the field is bound.
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment, "field 'commentContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCommentDialogFragement target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.post = null;
    target.commentContent = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // fragment.
    cancelView.setOnClickListener(null);
    cancelView = null;
    postView.setOnClickListener(null);
    postView = null;
  }
}
