/*
 * Connects a ViewHolderTwo to the notice row's title, text, expand label, arrow icon, bottom bar
 * and image. The constructor fills the fields from source, and unbind nulls them once.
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

public class CourseDetailAdapter$ViewHolderTwo_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private CourseDetailAdapter.ViewHolderTwo holder;

  @UiThread
  public CourseDetailAdapter$ViewHolderTwo_ViewBinding(CourseDetailAdapter.ViewHolderTwo holder,
      View source) {
    this.holder = holder;

    // The header_title id goes into mTitle, and img below goes into mCourseImg. Field names do not
    // follow the ids here.
    holder.mTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mTitle'", TextView.class);
    holder.mCourseSummary = Utils.findRequiredViewAsType(source, R.id.course_summary, "field 'mCourseSummary'", TextView.class);
    holder.mUnfold = Utils.findRequiredViewAsType(source, R.id.unfold, "field 'mUnfold'", TextView.class);
    holder.mUnfoldIcon = Utils.findRequiredViewAsType(source, R.id.unfold_icon, "field 'mUnfoldIcon'", ImageView.class);
    holder.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    holder.mCourseImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mCourseImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailAdapter.ViewHolderTwo holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first turns a second unbind into an IllegalStateException.
    this.holder = null;

    holder.mTitle = null;
    holder.mCourseSummary = null;
    holder.mUnfold = null;
    holder.mUnfoldIcon = null;
    holder.mBottomLayout = null;
    holder.mCourseImg = null;
  }
}
