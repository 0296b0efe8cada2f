/*
 * Connects the six views of a course row to the fields of FirstCourseItemAdapter.AudioViewHolder
 * and later releases them. The constructor fills each field from the view with the matching id
 * under source, and unbind nulls all six. The target reference is cleared first, so the binding
 * can be released only once and a repeat throws.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class FirstCourseItemAdapter$AudioViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null is what marks a completed unbind.
   */
  private FirstCourseItemAdapter.AudioViewHolder target;

  @UiThread
  public FirstCourseItemAdapter$AudioViewHolder_ViewBinding(FirstCourseItemAdapter.AudioViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class throws here, naming the field; header must be a
    // LinearLayout and line an ImageView.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", LinearLayout.class);
    target.mCourse = Utils.findRequiredViewAsType(source, R.id.course, "field 'mCourse'", TextView.class);
    target.mSection = Utils.findRequiredViewAsType(source, R.id.sub_course, "field 'mSection'", TextView.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'mMore'", TextView.class);
    target.mLine = Utils.findRequiredViewAsType(source, R.id.line, "field 'mLine'", ImageView.class);
    target.isAudioRecommend = Utils.findRequiredViewAsType(source, R.id.is_audio_recommend, "field 'isAudioRecommend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstCourseItemAdapter.AudioViewHolder target = this.target;
    // target was cleared by the previous unbind, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.mCourse = null;
    target.mSection = null;
    target.mMore = null;
    target.mLine = null;
    target.isAudioRecommend = null;
  }
}
