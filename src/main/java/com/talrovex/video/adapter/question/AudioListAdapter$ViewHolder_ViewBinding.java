/*
 * Binds the four views of an audio list row to the fields of AudioListAdapter.ViewHolder, then
 * clears them again. The constructor looks up each view by id in the row view and casts it to the
 * field's type, failing if a view is missing. unbind drops the holder and all of its view
 * references.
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

public class AudioListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AudioListAdapter.ViewHolder target;

  @UiThread
  public AudioListAdapter$ViewHolder_ViewBinding(AudioListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.mImg, "field 'mImg'", ImageView.class);
    target.mSectionTitle = Utils.findRequiredViewAsType(source, R.id.mSectionTitle, "field 'mSectionTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", TextView.class);
    target.mCourseTitle = Utils.findRequiredViewAsType(source, R.id.mCourseTitle, "field 'mCourseTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here, so each binding must be paired
    // with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mSectionTitle = null;
    target.mTime = null;
    target.mCourseTitle = null;
  }
}
