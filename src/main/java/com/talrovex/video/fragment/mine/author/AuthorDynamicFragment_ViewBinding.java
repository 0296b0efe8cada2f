/*
 * Wires the back view of AuthorDynamicFragment to its back() method through a debouncing listener.
 * unbind() removes that listener, and a second call throws.
 */
package com.talrovex.video.fragment.mine.author;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public final class AuthorDynamicFragment_ViewBinding implements Unbinder {
  private AuthorDynamicFragment target;

  /**
   * Held so unbind can remove the click listener.
   */
  private View backView;

  @UiThread
  public AuthorDynamicFragment_ViewBinding(final AuthorDynamicFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    AuthorDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind is detected and throws.
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
