/*
 * Connects a ViewHolderOne to the eight views of the course top row: cover, overlay image, read
 * count, title, three price views and the follow icon. The constructor fills the holder's fields
 * by id lookup under source. unbind nulls them and may run only once per binding.
 */
package com.talrovex.video.adapter.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class CourseDetailAdapter$ViewHolderOne_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; a null value here marks the binding as
   * already released.
   */
  private CourseDetailAdapter.ViewHolderOne holder;

  @UiThread
  public CourseDetailAdapter$ViewHolderOne_ViewBinding(CourseDetailAdapter.ViewHolderOne holder,
      View source) {
    this.holder = holder;

    // Every lookup throws if the id is absent from the row or the view is not the requested class.
    // The row layout therefore has to carry each id with a matching view type.
    holder.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    holder.mImgMeng = Utils.findRequiredViewAsType(source, R.id.img_meng, "field 'mImgMeng'", ImageView.class);
    holder.mNumRead = Utils.findRequiredViewAsType(source, R.id.num_read, "field 'mNumRead'", TextView.class);
    holder.mCourseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'mCourseTitle'", TextView.class);
    holder.mActivityPrice = Utils.findRequiredViewAsType(source, R.id.activity_price, "field 'mActivityPrice'", TextView.class);
    holder.mOriginalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'mOriginalPrice'", TextView.class);
    holder.mProPrice = Utils.findRequiredViewAsType(source, R.id.pro_price, "field 'mProPrice'", TextView.class);
    holder.mRightTag = Utils.findRequiredViewAsType(source, R.id.right_tag, "field 'mRightTag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailAdapter.ViewHolderOne holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the reference first makes a repeated unbind fail fast instead of nulling the fields
    // a second time.
    this.holder = null;

    holder.mImg = null;
    holder.mImgMeng = null;
    holder.mNumRead = null;
    holder.mCourseTitle = null;
    holder.mActivityPrice = null;
    holder.mOriginalPrice = null;
    holder.mProPrice = null;
    holder.mRightTag = null;
  }
}
