/*
 * Wires the eight view fields of a BoughtMiniCourseViewHolder, including the author name and
 * header group, to the child views of a source view, and clears them on unbind. Lookups go through
 * ButterKnife's Utils.findRequiredViewAsType, which fails with an exception naming the quoted
 * field if an id is absent or the type is wrong. The holder reference is kept so that unbind can
 * null every field. Once unbound, the reference is null and a second call throws.
 */
package com.talrovex.video.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class BoughtMiniCourseViewHolder_ViewBinding implements Unbinder {
  private BoughtMiniCourseViewHolder target;

  @UiThread
  public BoughtMiniCourseViewHolder_ViewBinding(BoughtMiniCourseViewHolder target, View source) {
    this.target = target;

    target.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mHeaderTitle'", TextView.class);
    target.mHeaderGroup = Utils.findRequiredViewAsType(source, R.id.header_group, "field 'mHeaderGroup'", Group.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The author name view is the one field this layout needs beyond the plain bought-course row.
    target.mAuthorName = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'mAuthorName'", TextView.class);
    target.mTagUpdate = Utils.findRequiredViewAsType(source, R.id.tag_update, "field 'mTagUpdate'", TextView.class);
    target.mTagBuyOrExpired = Utils.findRequiredViewAsType(source, R.id.tag_buy_or_expired, "field 'mTagBuyOrExpired'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoughtMiniCourseViewHolder target = this.target;
    // A null target means bindings were already cleared, so repeated unbinding is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields so any later call hits the guard.
    this.target = null;

    target.mHeaderTitle = null;
    target.mHeaderGroup = null;
    target.mImage = null;
    target.mTitle = null;
    target.mAuthorName = null;
    target.mTagUpdate = null;
    target.mTagBuyOrExpired = null;
    target.mTime = null;
  }
}
