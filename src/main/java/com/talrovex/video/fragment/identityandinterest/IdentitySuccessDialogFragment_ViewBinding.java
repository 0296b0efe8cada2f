/*
 * Connects the title, tag layout and two buttons of an IdentitySuccessDialogFragment layout to its
 * fields, and sends clicks on each button to the matching method. The top-button handler passes
 * the clicked view on as a TextView, while the bottom-button handler takes no argument. Both
 * clickable views are kept so that unbind can remove their listeners after it nulls the fragment's
 * fields. A second unbind throws.
 */
package com.talrovex.video.fragment.identityandinterest;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;
import com.talrovex.video.widget.TagLayout;

public final class IdentitySuccessDialogFragment_ViewBinding implements Unbinder {
  private IdentitySuccessDialogFragment target;

  private View topButtonView;

  private View bottomButtonView;

  @UiThread
  public IdentitySuccessDialogFragment_ViewBinding(final IdentitySuccessDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.saveSuccess = Utils.findRequiredViewAsType(source, R.id.identity_success_title, "field 'saveSuccess'", TextView.class);
    target.identityLayout = Utils.findRequiredViewAsType(source, R.id.identity_layout, "field 'identityLayout'", TagLayout.class);
    // The same view serves as both the topButton field and the source of clickTopButton, so it is
    // cast once and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.top_button, "field 'topButton' and method 'clickTopButton'");
    target.topButton = Utils.castView(view, R.id.top_button, "field 'topButton'", TextView.class);
    topButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked view to TextView for the first parameter of clickTopButton.
        // On a type mismatch, the error names doClick and clickTopButton.
        target.clickTopButton(Utils.castParam(v, "doClick", 0, "clickTopButton", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_button, "field 'bottomButton' and method 'clickBottomButton'");
    target.bottomButton = Utils.castView(view, R.id.bottom_button, "field 'bottomButton'", TextView.class);
    bottomButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBottomButton();
      }
    });
  }

  @Override
  public void unbind() {
    IdentitySuccessDialogFragment target = this.target;
    // A null target means unbind already ran, and repeating it would dereference the cleared view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveSuccess = null;
    target.identityLayout = null;
    target.topButton = null;
    target.bottomButton = null;

    // The listeners are detached after the fields are cleared, using the views kept at bind time.
    topButtonView.setOnClickListener(null);
    topButtonView = null;
    bottomButtonView.setOnClickListener(null);
    bottomButtonView = null;
  }
}
