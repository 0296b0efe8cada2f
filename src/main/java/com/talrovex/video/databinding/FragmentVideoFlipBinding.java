/*
 * Binds three views of the video-flip layout: an ImageView, a FrameLayout and a ViewPager2.
 * inflate builds R.layout.fragment_video_flip and passes its root to bind. bind looks up gif,
 * gif_layout and viewPager in that order and throws a NullPointerException naming the first
 * missing ID.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.talrovex.video.R;

public final class FragmentVideoFlipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the view with ID gif, not from an ID matching this field's name.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout gifLayout;

  /**
   * An AndroidX ViewPager2, which shows pages only once an adapter is set on it.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentVideoFlipBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull FrameLayout gifLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.gifLayout = gifLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoFlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only. When attachToParent is true, the root is added on the
    // next line, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_flip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoFlipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gif;
      ImageView backButton = rootView.findViewById(R.id.gif);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.gif_layout;
      FrameLayout gifLayout = rootView.findViewById(R.id.gif_layout);
      if (gifLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException even
      // with all three views present.
      return new FragmentVideoFlipBinding((RelativeLayout) rootView, backButton, gifLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
