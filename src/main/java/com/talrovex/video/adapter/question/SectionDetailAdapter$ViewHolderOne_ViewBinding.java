/*
 * Connects ViewHolderOne's header views to their layout ids and later releases them. The
 * constructor looks up each view under source with ButterKnife's Utils.findRequiredViewAsType.
 * That call throws an exception naming the field if an id is absent or its view has another class,
 * so the header layout must contain all ten ids with matching types. unbind nulls every field so
 * the holder stops referencing the views.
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
import com.talrovex.video.widget.MyMKLoader;

public class SectionDetailAdapter$ViewHolderOne_ViewBinding implements Unbinder {
  private SectionDetailAdapter.ViewHolderOne target;

  @UiThread
  public SectionDetailAdapter$ViewHolderOne_ViewBinding(SectionDetailAdapter.ViewHolderOne target,
      View source) {
    this.target = target;

    target.mSectionTitle = Utils.findRequiredViewAsType(source, R.id.section_title, "field 'mSectionTitle'", TextView.class);
    target.mCourseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'mCourseTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mRespondentImg = Utils.findRequiredViewAsType(source, R.id.respondent_img, "field 'mRespondentImg'", ImageView.class);
    target.mAudioPlayBtn = Utils.findRequiredViewAsType(source, R.id.audio_play_btn, "field 'mAudioPlayBtn'", ImageView.class);
    target.mAudioPauseBtn = Utils.findRequiredViewAsType(source, R.id.audio_pause_btn, "field 'mAudioPauseBtn'", ImageView.class);
    target.mMkLoader = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mMkLoader'", MyMKLoader.class);
    target.mSectionTitleInner = Utils.findRequiredViewAsType(source, R.id.section_title_inner, "field 'mSectionTitleInner'", TextView.class);
    target.mAudioDuration = Utils.findRequiredViewAsType(source, R.id.audio_duration, "field 'mAudioDuration'", TextView.class);
    target.mPlayLayout = Utils.findRequiredViewAsType(source, R.id.play_layout, "field 'mPlayLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionDetailAdapter.ViewHolderOne target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once. Clearing this.target before the fields are nulled is what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSectionTitle = null;
    target.mCourseTitle = null;
    target.mTime = null;
    target.mRespondentImg = null;
    target.mAudioPlayBtn = null;
    target.mAudioPauseBtn = null;
    target.mMkLoader = null;
    target.mSectionTitleInner = null;
    target.mAudioDuration = null;
    target.mPlayLayout = null;
  }
}
