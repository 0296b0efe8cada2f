/*
 * Connects AudioPlayer2's bound fields to views found under the source view and routes clicks on
 * the play and pause icons to play and pause. ButterKnife.bind creates it by its class-name
 * convention. unbind reverses every assignment and drops both click listeners, and it may run only
 * once.
 */
package com.talrovex.video.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;
import com.tuyenmonkey.mkloader.MKLoader;

public class AudioPlayer2_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private AudioPlayer2 target;

  /**
   * Kept apart from target's fields so unbind can still remove the click listeners after those
   * fields are nulled.
   */
  private View audioPlayView;

  private View audioPauseView;

  @UiThread
  public AudioPlayer2_ViewBinding(final AudioPlayer2 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the layout lacks that
    // id, so the layout and the fields must stay in step.
    target.audioTitle = Utils.findRequiredViewAsType(source, R.id.audio_title, "field 'audioTitle'", TextView.class);
    target.audioPlayingTime = Utils.findRequiredViewAsType(source, R.id.audio_playing_time, "field 'audioPlayingTime'", TextView.class);
    target.audioTotalTime = Utils.findRequiredViewAsType(source, R.id.audio_total_time, "field 'audioTotalTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.audio_play, "field 'audioPlay' and method 'play'");
    target.audioPlay = Utils.castView(view, R.id.audio_play, "field 'audioPlay'", ImageView.class);
    audioPlayView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a fast double
    // tap calls play once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.play();
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_pause, "field 'audioPause' and method 'pause'");
    target.audioPause = Utils.castView(view, R.id.audio_pause, "field 'audioPause'", ImageView.class);
    audioPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pause();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", SeekBar.class);
    target.mkLoader = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mkLoader'", MKLoader.class);
    target.bottomAudioPlayer = Utils.findRequiredViewAsType(source, R.id.bottom_audio_player, "field 'bottomAudioPlayer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioPlayer2 target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.audioTitle = null;
    target.audioPlayingTime = null;
    target.audioTotalTime = null;
    target.audioPlay = null;
    target.audioPause = null;
    target.progressBar = null;
    target.mkLoader = null;
    target.bottomAudioPlayer = null;

    audioPlayView.setOnClickListener(null);
    audioPlayView = null;
    audioPauseView.setOnClickListener(null);
    audioPauseView = null;
  }
}
