/*
 * Binds the back image and the pager of AtlasDetailParentFragment from its root view, and sends
 * back-image clicks to back() through a debouncing listener. unbind nulls both fields and detaches
 * the listener. Calling unbind a second time throws IllegalStateException.
 */
package com.talrovex.video.fragment.atlas;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;
import com.talrovex.video.widget.library.ParentViewPager;

public class AtlasDetailParentFragment_ViewBinding implements Unbinder {
  private AtlasDetailParentFragment target;

  private View backView;

  @UiThread
  public AtlasDetailParentFragment_ViewBinding(final AtlasDetailParentFragment target,
      View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout has no back view; one lookup serves both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept so that unbind can remove the listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ParentViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AtlasDetailParentFragment target = this.target;
    // A second unbind lands here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
