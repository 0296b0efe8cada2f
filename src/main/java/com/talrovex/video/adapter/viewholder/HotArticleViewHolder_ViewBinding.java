/*
 * Wires a HotArticleViewHolder to its layout. The constructor fetches six required views by id
 * into the holder's package-visible fields, which it can reach because it shares their package;
 * unbind releases them.
 */
package com.talrovex.video.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class HotArticleViewHolder_ViewBinding implements Unbinder {
  private HotArticleViewHolder target;

  @UiThread
  public HotArticleViewHolder_ViewBinding(HotArticleViewHolder target, View source) {
    this.target = target;

    // Each call fails with a message naming the field if the id is absent or the view's class
    // differs, for example if img_sort were not an ImageView.
    target.mSortImg = Utils.findRequiredViewAsType(source, R.id.img_sort, "field 'mSortImg'", ImageView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mFocusNum = Utils.findRequiredViewAsType(source, R.id.focus_num, "field 'mFocusNum'", TextView.class);
    target.mLineLayout = Utils.findRequiredViewAsType(source, R.id.line_layout, "field 'mLineLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotArticleViewHolder target = this.target;
    // After the first unbind the target is null, so another call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSortImg = null;
    target.mImg = null;
    target.mTitle = null;
    target.mTime = null;
    target.mFocusNum = null;
    target.mLineLayout = null;
  }
}
