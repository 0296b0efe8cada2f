/*
 * Binds the five views of a row in the newer audio list to the fields of
 * AudioListNewAdapter.ViewHolder, then clears them again. The constructor finds each view by id in
 * the row view and casts it to the field's type, failing when a view is missing. unbind nulls
 * every reference.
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

public class AudioListNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AudioListNewAdapter.ViewHolder target;

  @UiThread
  public AudioListNewAdapter$ViewHolder_ViewBinding(AudioListNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.mImg, "field 'mImg'", ImageView.class);
    target.mSectionTitle = Utils.findRequiredViewAsType(source, R.id.mSectionTitle, "field 'mSectionTitle'", TextView.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.mDuration, "field 'mDuration'", TextView.class);
    target.mTimeOfUpdate = Utils.findRequiredViewAsType(source, R.id.mTimeOfUpdate, "field 'mTimeOfUpdate'", TextView.class);
    target.mNumberOfListen = Utils.findRequiredViewAsType(source, R.id.mNumberOfListen, "field 'mNumberOfListen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioListNewAdapter.ViewHolder target = this.target;
    // Calling unbind twice fails here because target was already cleared by the first call, so
    // each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mSectionTitle = null;
    target.mDuration = null;
    target.mTimeOfUpdate = null;
    target.mNumberOfListen = null;
  }
}
