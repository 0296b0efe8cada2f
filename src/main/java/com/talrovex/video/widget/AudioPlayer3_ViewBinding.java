/*
 * Looks up the views of an AudioPlayer3 inside a source view, stores them in the player's fields,
 * and routes clicks on the play and pause views to the player's play and pause methods. The
 * constructor does every lookup at once, and unbind later clears the same fields and listeners; it
 * may run only once per binding.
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

public class AudioPlayer3_ViewBinding implements Unbinder {
  private AudioPlayer3 target;

  /**
   * Kept so unbind can still reach the play view's listener after the player's own field has been
   * cleared.
   */
  private View playView;

  private View pauseView;

  @UiThread
  public AudioPlayer3_ViewBinding(AudioPlayer3 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is missing or the
    // view has another type, so a layout without any of these ids cannot be bound.
    target.audioTitle = Utils.findRequiredViewAsType(source, R.id.audio_title, "field 'audioTitle'", TextView.class);
    target.audioPlayingTime = Utils.findRequiredViewAsType(source, R.id.audioPlayingTime, "field 'audioPlayingTime'", TextView.class);
    target.audioTotalTime = Utils.findRequiredViewAsType(source, R.id.audioTotalTime, "field 'audioTotalTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.audio_play, "field 'audioPlay' and method 'play'");
    target.audioPlay = Utils.castView(view, R.id.audio_play, "field 'audioPlay'", ImageView.class);
    playView = view;
    // The debouncing listener drops a click that follows another too closely, so a fast double tap
    // calls play only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.play();
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_pause, "field 'audioPause' and method 'pause'");
    target.audioPause = Utils.castView(view, R.id.audio_pause, "field 'audioPause'", ImageView.class);
    pauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pause();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", SeekBar.class);
    target.bottomAudioPlayer = Utils.findRequiredViewAsType(source, R.id.bottomAudioPlayer, "field 'bottomAudioPlayer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioPlayer3 target = this.target;
    // A null target marks a binding that was already cleared, so a second call throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.audioTitle = null;
    target.audioPlayingTime = null;
    target.audioTotalTime = null;
    target.audioPlay = null;
    target.audioPause = null;
    target.progressBar = null;
    target.bottomAudioPlayer = null;

    // Listeners are removed through the views saved here, because the player's fields were nulled
    // just above.
    playView.setOnClickListener(null);
    playView = null;
    pauseView.setOnClickListener(null);
    pauseView = null;
  }
}
