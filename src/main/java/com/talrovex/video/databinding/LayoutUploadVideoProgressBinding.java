/*
 * Binds a LinearLayout-rooted layout with a ProgressBar and a TextView for the progress number.
 * inflate builds R.layout.layout_upload_video_progress and passes it to bind. bind checks label,
 * progress_num and upload_progress in that order before building the binding.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.talrovex.video.R;

public final class LayoutUploadVideoProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar uploadProgress;

  @NonNull
  public final TextView progressNum;

  /**
   * Parameter order must match the call in bind, where two TextView arguments sit side by side and
   * could be swapped without a compile error.
   */
  private LayoutUploadVideoProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countText, @NonNull TextView progressNum,
      @NonNull ProgressBar uploadProgress) {
    this.rootView = rootView;
    this.progressNum = progressNum;
    this.uploadProgress = uploadProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUploadVideoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to parent by hand only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_upload_video_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUploadVideoProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The label view must exist as a TextView. A layout without it fails here, before
      // progress_num or upload_progress are searched.
      id = R.id.label;
      TextView countText = (TextView) rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.progress_num;
      TextView progressNum = (TextView) rootView.findViewById(id);
      if (progressNum == null) {
        break missingId;
      }

      id = R.id.upload_progress;
      ProgressBar uploadProgress = (ProgressBar) rootView.findViewById(id);
      if (uploadProgress == null) {
        break missingId;
      }

      return new LayoutUploadVideoProgressBinding((LinearLayout) rootView, countText,
          progressNum, uploadProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
