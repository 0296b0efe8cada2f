/*
 * Binds the nine views of the audio header row to ViewHolderOne's fields and clears them again.
 * ButterKnife.bind in ViewHolderOne's constructor creates it with the holder and its item view,
 * and unbind may run only once per binding.
 */
package com.talrovex.video.adapter.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class ColumnAudioDetailManuAdapter$ViewHolderOne_ViewBinding implements Unbinder {
  private ColumnAudioDetailManuAdapter.ViewHolderOne target;

  @UiThread
  public ColumnAudioDetailManuAdapter$ViewHolderOne_ViewBinding(
      ColumnAudioDetailManuAdapter.ViewHolderOne target, View source) {
    this.target = target;

    // Each lookup finds the view by id inside source and casts it to the named class. A missing id
    // or a wrong type fails at once with an error that cites the quoted field name, so the layout
    // and these ids must stay in step.
    target.mSectionTitle = Utils.findRequiredViewAsType(source, R.id.section_title, "field 'mSectionTitle'", TextView.class);
    target.mCourseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'mCourseTitle'", TextView.class);
    target.mPlayLayout = Utils.findRequiredViewAsType(source, R.id.detail_play_layout, "field 'mPlayLayout'", RelativeLayout.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mRespondentImg = Utils.findRequiredViewAsType(source, R.id.respondent_img, "field 'mRespondentImg'", ImageView.class);
    target.mAudioPlayBtn = Utils.findRequiredViewAsType(source, R.id.audio_play, "field 'mAudioPlayBtn'", ImageView.class);
    target.mAudioPauseBtn = Utils.findRequiredViewAsType(source, R.id.audio_pause, "field 'mAudioPauseBtn'", ImageView.class);
    target.mSectionTitleInner = Utils.findRequiredViewAsType(source, R.id.section_title_inner, "field 'mSectionTitleInner'", TextView.class);
    target.mAudioDuration = Utils.findRequiredViewAsType(source, R.id.audio_duration, "field 'mAudioDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnAudioDetailManuAdapter.ViewHolderOne target = this.target;
    // A second unbind call finds target null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row's views be collected even if the holder object is
    // still referenced.
    target.mSectionTitle = null;
    target.mCourseTitle = null;
    target.mPlayLayout = null;
    target.mTime = null;
    target.mRespondentImg = null;
    target.mAudioPlayBtn = null;
    target.mAudioPauseBtn = null;
    target.mSectionTitleInner = null;
    target.mAudioDuration = null;
  }
}
