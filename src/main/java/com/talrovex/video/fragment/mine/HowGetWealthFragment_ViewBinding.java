/*
 * Binds HowGetWealthFragment's title and back views by id, sends back clicks through a debouncing
 * listener to back(), and undoes all of this once in unbind.
 */
package com.talrovex.video.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class HowGetWealthFragment_ViewBinding implements Unbinder {
  private HowGetWealthFragment target;

  private View backView;

  @UiThread
  public HowGetWealthFragment_ViewBinding(final HowGetWealthFragment target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes these calls throw, naming the field in the message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HowGetWealthFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;

    // backView keeps the listener reachable until it is cleared here.
    backView.setOnClickListener(null);
    backView = null;
  }
}
