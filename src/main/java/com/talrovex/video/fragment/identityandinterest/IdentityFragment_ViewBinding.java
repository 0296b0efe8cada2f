/*
 * Fills the recyclerView field of an IdentityFragment and sends bottom-button clicks to
 * clickBottomButton through a debounced listener. Unbind clears the field and detaches that
 * listener, and it may run only once.
 */
package com.talrovex.video.fragment.identityandinterest;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public final class IdentityFragment_ViewBinding implements Unbinder {
  private IdentityFragment target;

  private View bottomButtonView;

  @UiThread
  public IdentityFragment_ViewBinding(final IdentityFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The bottom button is looked up only to attach the click handler; the fragment has no field
    // for it.
    view = Utils.findRequiredView(source, R.id.bottom_button, "method 'clickBottomButton'");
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
    IdentityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener drops its captured reference to the fragment.
    bottomButtonView.setOnClickListener(null);
    bottomButtonView = null;
  }
}
