/*
 * Binds HomeFullScreenExoPlayerActivity's playView and fragmentContainer1 fields to views found by
 * id under source, and unbind sets them back to null.
 */
package com.talrovex.video.activities;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.widget.MyPlayerView;
import com.talrovex.video.R;

public final class HomeFullScreenExoPlayerActivity_ViewBinding implements Unbinder {
  private HomeFullScreenExoPlayerActivity target;

  @UiThread
  public HomeFullScreenExoPlayerActivity_ViewBinding(HomeFullScreenExoPlayerActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given type.
    target.playView = Utils.findRequiredViewAsType(source, R.id.play_view, "field 'playView'", MyPlayerView.class);
    target.fragmentContainer1 = Utils.findRequiredViewAsType(source, R.id.container, "field 'fragmentContainer1'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HomeFullScreenExoPlayerActivity target = this.target;
    // target is cleared after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playView = null;
    target.fragmentContainer1 = null;
  }
}
