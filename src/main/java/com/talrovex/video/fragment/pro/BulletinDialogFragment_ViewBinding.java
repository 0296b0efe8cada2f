/*
 * Binds BulletinDialogFragment's five TextViews by id and nulls them on unbind. A lookup throws
 * when a view is absent or is not a TextView. unbind nulls target before clearing the fields, so a
 * second call throws IllegalStateException.
 */
package com.talrovex.video.fragment.pro;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class BulletinDialogFragment_ViewBinding implements Unbinder {
  private BulletinDialogFragment target;

  @UiThread
  public BulletinDialogFragment_ViewBinding(BulletinDialogFragment target, View source) {
    this.target = target;

    // The layout's id_title view fills mTitle; the know and look_all views later share one click
    // listener in the dialog.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_title, "field 'mTitle'", TextView.class);
    target.mMain = Utils.findRequiredViewAsType(source, R.id.main, "field 'mMain'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mKnow = Utils.findRequiredViewAsType(source, R.id.know, "field 'mKnow'", TextView.class);
    target.mLookAll = Utils.findRequiredViewAsType(source, R.id.look_all, "field 'mLookAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BulletinDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMain = null;
    target.mTime = null;
    target.mKnow = null;
    target.mLookAll = null;
  }
}
