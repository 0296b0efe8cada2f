/*
 * Connects an ArticleViewHolder's annotated view fields to the views in its item layout, and later
 * disconnects them. The constructor looks up each id under the source view and casts it to the
 * field's type through ButterKnife's Utils. The description string names the field in the error
 * raised when a required view is missing or has the wrong type. unbind releases the held target
 * once and nulls every view field, so the holder no longer references the layout; a second call
 * throws IllegalStateException.
 */
package com.talrovex.video.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class ArticleViewHolder_ViewBinding implements Unbinder {
  private ArticleViewHolder target;

  @UiThread
  public ArticleViewHolder_ViewBinding(ArticleViewHolder target, View source) {
    // Kept so unbind can reach the same holder; nulled there to mark the binding as spent.
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mTagIcon = Utils.findRequiredViewAsType(source, R.id.tag_icon, "field 'mTagIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mNumScan = Utils.findRequiredViewAsType(source, R.id.num_scan, "field 'mNumScan'", TextView.class);
    target.mIsAd = Utils.findRequiredViewAsType(source, R.id.is_ad, "field 'mIsAd'", ImageView.class);
    target.mVideoPlayIcon = Utils.findRequiredViewAsType(source, R.id.video_play_icon, "field 'mVideoPlayIcon'", ImageView.class);
    target.mIsStick = Utils.findRequiredViewAsType(source, R.id.is_stick, "field 'mIsStick'", TextView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.greenDot = Utils.findRequiredViewAsType(source, R.id.green_dot, "field 'greenDot'", ImageView.class);
    target.change = Utils.findRequiredViewAsType(source, R.id.change, "field 'change'", TextView.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", TextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", TextView.class);
    target.fmDuration = Utils.findRequiredViewAsType(source, R.id.fm_duration, "field 'fmDuration'", TextView.class);
    target.fmPlayIcon = Utils.findRequiredViewAsType(source, R.id.fm_play_or_pause, "field 'fmPlayIcon'", ImageView.class);
    target.fmPlaybackVolume = Utils.findRequiredViewAsType(source, R.id.fm_playback_volume, "field 'fmPlaybackVolume'", TextView.class);
    target.mask = Utils.findRequiredViewAsType(source, R.id.mask, "field 'mask'", ImageView.class);
  }

  /**
   * CallSuper requires subclasses that override unbind to call this version so the fields are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ArticleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the null check above catches any repeat call.
    this.target = null;

    target.mImage = null;
    target.mTagIcon = null;
    target.mTitle = null;
    target.mTime = null;
    target.mNumScan = null;
    target.mIsAd = null;
    target.mVideoPlayIcon = null;
    target.mIsStick = null;
    target.headerTitle = null;
    target.greenDot = null;
    target.change = null;
    target.collect = null;
    target.like = null;
    target.fmDuration = null;
    target.fmPlayIcon = null;
    target.fmPlaybackVolume = null;
    target.mask = null;
  }
}
