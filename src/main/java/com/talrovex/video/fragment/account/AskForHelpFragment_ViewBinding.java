/*
 * Binds the dial_num text view into AskForHelpFragment and routes clicks on dial_num and on known
 * to its clickDialNum and known methods. Both clickable views are kept in this object's own fields
 * so unbind can detach their listeners. unbind nulls the fragment's field and both listeners, and
 * fails if it has already run.
 */
package com.talrovex.video.fragment.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class AskForHelpFragment_ViewBinding implements Unbinder {
  private AskForHelpFragment target;

  private View dialNumView;

  private View knownView;

  @UiThread
  public AskForHelpFragment_ViewBinding(final AskForHelpFragment target, View source) {
    this.target = target;

    View view;
    // dial_num is both a field and a click target, so it is found once, cast into dialNum and also
    // kept in dialNumView.
    view = Utils.findRequiredView(source, R.id.dial_num, "field 'dialNum' and method 'clickDialNum'");
    target.dialNum = Utils.castView(view, R.id.dial_num, "field 'dialNum'", TextView.class);
    dialNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDialNum();
      }
    });
    // known has a click method but no field, so it is kept only in knownView.
    view = Utils.findRequiredView(source, R.id.known, "method 'known'");
    knownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.known();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AskForHelpFragment target = this.target;
    // A second call finds target null and throws instead of clearing the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialNum = null;

    // Removing both listeners drops the anonymous classes that capture the fragment.
    dialNumView.setOnClickListener(null);
    dialNumView = null;
    knownView.setOnClickListener(null);
    knownView = null;
  }
}
