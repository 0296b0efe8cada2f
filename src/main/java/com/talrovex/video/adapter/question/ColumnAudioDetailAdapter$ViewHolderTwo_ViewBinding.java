/*
 * Binds seven views of a ColumnAudioDetailAdapter.ViewHolderTwo: the title, summary text, expand
 * label and icon, the bottom layout holding them, a divider and an image. unbind clears them once.
 */
package com.talrovex.video.adapter.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class ColumnAudioDetailAdapter$ViewHolderTwo_ViewBinding implements Unbinder {
  private ColumnAudioDetailAdapter.ViewHolderTwo target;

  @UiThread
  public ColumnAudioDetailAdapter$ViewHolderTwo_ViewBinding(
      ColumnAudioDetailAdapter.ViewHolderTwo target, View source) {
    this.target = target;

    // Lookups throw, naming the quoted field, if an id is missing or the found view is not of the
    // given class.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mCourseSummary = Utils.findRequiredViewAsType(source, R.id.course_summary, "field 'mCourseSummary'", TextView.class);
    target.mUnfold = Utils.findRequiredViewAsType(source, R.id.unfold, "field 'mUnfold'", TextView.class);
    target.mUnfoldIcon = Utils.findRequiredViewAsType(source, R.id.unfold_icon, "field 'mUnfoldIcon'", ImageView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    // The divider is declared only as View, so it is fetched without a type check.
    target.mBottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'mBottomLine'");
    target.mCourseImg = Utils.findRequiredViewAsType(source, R.id.course_img, "field 'mCourseImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnAudioDetailAdapter.ViewHolderTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a repeated unbind throws at the check above.
    this.target = null;

    target.mTitle = null;
    target.mCourseSummary = null;
    target.mUnfold = null;
    target.mUnfoldIcon = null;
    target.mBottomLayout = null;
    target.mBottomLine = null;
    target.mCourseImg = null;
  }
}
