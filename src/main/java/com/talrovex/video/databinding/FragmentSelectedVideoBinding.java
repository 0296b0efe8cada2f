/*
 * Binds the fragment_selected_video layout, a ConstraintLayout holding a heading text, an included
 * title bar and a video RecyclerView. inflate creates the tree, and bind looks up the three
 * required IDs in order, wrapping the title bar in a TitleBarBinding. The first missing ID aborts
 * with a NullPointerException naming it.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.talrovex.video.R;

public final class FragmentSelectedVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bound to the view with ID require_and_info.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final RecyclerView videoRecycler;

  private FragmentSelectedVideoBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView titleText, @NonNull TitleBarBinding titleBar,
      @NonNull RecyclerView videoRecycler) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.titleBar = titleBar;
    this.videoRecycler = videoRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentSelectedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout parameters from parent without being attached; attaching it afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_selected_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectedVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.require_and_info;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is wrapped right after it is found, so video_recycler is checked only after
      // the title bar binding exists.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.video_recycler;
      RecyclerView videoRecycler = rootView.findViewById(id);
      if (videoRecycler == null) {
        break missingId;
      }

      return new FragmentSelectedVideoBinding((ConstraintLayout) rootView, titleText,
          binding_titleBar, videoRecycler);
    }
    // If video_recycler is missing, id is R.id.video_recycler here and the message ends with
    // :id/video_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
