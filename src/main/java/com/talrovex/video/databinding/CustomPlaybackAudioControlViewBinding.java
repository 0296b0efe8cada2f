/*
 * Serves as a view binding whose getRoot returns the private rootView field, typed as the
 * project's SkinCardView widget.
 */
package com.talrovex.video.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.widget.SkinCardView;

public final class CustomPlaybackAudioControlViewBinding implements ViewBinding {
  @NonNull
  private SkinCardView rootView;

  @Override
  @NonNull
  public SkinCardView getRoot() {
    return rootView;
  }
}
