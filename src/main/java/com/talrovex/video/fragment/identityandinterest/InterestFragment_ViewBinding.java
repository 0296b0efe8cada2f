/*
 * Fills the two labels, the list and the bottom button of an InterestFragment, and sends
 * bottom-button clicks to clickBottomButton with a debounced listener. Unbind nulls each field and
 * removes the click listener, and a second call throws.
 */
package com.talrovex.video.fragment.identityandinterest;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public final class InterestFragment_ViewBinding implements Unbinder {
  private InterestFragment target;

  private View bottomButtonView;

  @UiThread
  public InterestFragment_ViewBinding(final InterestFragment target, View source) {
    this.target = target;

    View view;
    target.topLabel = Utils.findRequiredViewAsType(source, R.id.top_label, "field 'topLabel'", TextView.class);
    target.bottomLabel = Utils.findRequiredViewAsType(source, R.id.bottom_label, "field 'bottomLabel'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // This view is both the bottomButton field and the click source, so one lookup serves both,
    // and the view is kept for unbind.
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
    InterestFragment target = this.target;
    // This guard turns a second unbind into an IllegalStateException instead of a null
    // dereference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLabel = null;
    target.bottomLabel = null;
    target.recyclerView = null;
    target.bottomButton = null;

    // Clearing the listener removes the anonymous class's hold on the fragment.
    bottomButtonView.setOnClickListener(null);
    bottomButtonView = null;
  }
}
