/*
 * Binds the three views of SectionListAdapter.ViewHolderOne by id: the course image, a second
 * image named mImgMeng, and the read-count text. Each lookup is required, so a missing or wrongly
 * typed view throws in the constructor. unbind sets these fields to null and throws if it is
 * called a second time.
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

public class SectionListAdapter$ViewHolderOne_ViewBinding implements Unbinder {
  private SectionListAdapter.ViewHolderOne target;

  @UiThread
  public SectionListAdapter$ViewHolderOne_ViewBinding(SectionListAdapter.ViewHolderOne target,
      View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.course_img, "field 'mImg'", ImageView.class);
    target.mImgMeng = Utils.findRequiredViewAsType(source, R.id.course_img_meng, "field 'mImgMeng'", ImageView.class);
    target.mNumRead = Utils.findRequiredViewAsType(source, R.id.course_num_read, "field 'mNumRead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionListAdapter.ViewHolderOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mImgMeng = null;
    target.mNumRead = null;
  }
}
