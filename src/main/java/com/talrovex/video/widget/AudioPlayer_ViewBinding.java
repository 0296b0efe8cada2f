/*
 * Wires an AudioPlayer to the same set of ids used for AudioPlayer4: close, image, title, time,
 * play, pause, loader, bottom container and progress bar. The constructor looks up each view,
 * stores it in the player, and attaches debouncing click listeners that call close, play and
 * pause. unbind nulls the player's fields and then removes those listeners through the references
 * kept here; it throws if called again.
 */
package com.talrovex.video.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;
import com.solrito.cardview.CardView;

public class AudioPlayer_ViewBinding implements Unbinder {
  private AudioPlayer target;

  /**
   * These references outlive the player's fields, because unbind clears those first and still
   * needs to detach the listeners.
   */
  private View closeView;

  private View playView;

  private View pauseView;

  @UiThread
  public AudioPlayer_ViewBinding(AudioPlayer target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view is not an ImageView, naming both the
    // field and the close method in the message.
    view = Utils.findRequiredView(source, R.id.audio_close, "field 'audioClose' and method 'close'");
    target.audioClose = Utils.castView(view, R.id.audio_close, "field 'audioClose'", ImageView.class);
    closeView = view;
    // Repeated taps within the debounce window reach close only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    target.audioImage = Utils.findRequiredViewAsType(source, R.id.audio_image, "field 'audioImage'", ImageView.class);
    target.audioTitle = Utils.findRequiredViewAsType(source, R.id.audio_title, "field 'audioTitle'", TextView.class);
    target.audioTime = Utils.findRequiredViewAsType(source, R.id.audio_time, "field 'audioTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.audio_play, "field 'audioPlay' and method 'play'");
    target.audioPlay = Utils.castView(view, R.id.audio_play, "field 'audioPlay'", ImageView.class);
    playView = view;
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
    // A loader of any other type than MyMKLoader makes the cast fail during binding.
    target.mkLoader = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mkLoader'", MyMKLoader.class);
    target.bottomAudioPlayer = Utils.findRequiredViewAsType(source, R.id.bottomAudioPlayer, "field 'bottomAudioPlayer'", CardView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioPlayer target = this.target;
    // Clearing this target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.audioClose = null;
    target.audioImage = null;
    target.audioTitle = null;
    target.audioTime = null;
    target.audioPlay = null;
    target.audioPause = null;
    target.mkLoader = null;
    target.bottomAudioPlayer = null;
    target.progressBar = null;

    // Each listener is set to null, so the clickable views no longer hold a path back to the
    // player.
    closeView.setOnClickListener(null);
    closeView = null;
    playView.setOnClickListener(null);
    playView = null;
    pauseView.setOnClickListener(null);
    pauseView = null;
  }
}
