/*
 * Connects a ViewHolderFour to the views of a respondent row. The constructor looks up each view
 * by id under source and stores it in a holder field, and unbind later nulls those same fields.
 * The two calls pair up: a second unbind throws, because the first one clears the holder
 * reference.
 */
package com.talrovex.video.adapter.question;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;
import com.talrovex.video.widget.RoundImageView;

public class CourseDetailAdapter$ViewHolderFour_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which is how a repeated unbind is detected.
   */
  private CourseDetailAdapter.ViewHolderFour holder;

  @UiThread
  public CourseDetailAdapter$ViewHolderFour_ViewBinding(CourseDetailAdapter.ViewHolderFour holder,
      View source) {
    this.holder = holder;

    // Each lookup throws, naming the field, if the id is missing under source or the view has
    // another type. So the inflated layout must contain all six ids.
    holder.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mHeaderTitle'", TextView.class);
    holder.mAuthorAvatar = Utils.findRequiredViewAsType(source, R.id.author_avatar, "field 'mAuthorAvatar'", RoundImageView.class);
    holder.mAuthorName = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'mAuthorName'", TextView.class);
    holder.mAuthorSummary = Utils.findRequiredViewAsType(source, R.id.author_summary, "field 'mAuthorSummary'", TextView.class);
    holder.mBottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
    holder.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mHeaderLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailAdapter.ViewHolderFour holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The holder reference is cleared before the fields, so any later unbind call hits the
    // exception above.
    this.holder = null;

    holder.mHeaderTitle = null;
    holder.mAuthorAvatar = null;
    holder.mAuthorName = null;
    holder.mAuthorSummary = null;
    holder.mBottomLine = null;
    holder.mHeaderLayout = null;
  }
}
