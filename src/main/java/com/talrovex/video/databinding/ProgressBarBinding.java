/*
 * Inflates or binds the progress_bar layout as a ViewBinding. inflate builds the view tree and
 * passes it to bind, which checks that the progressText and progressbar views exist before it
 * wraps the root. getRoot then returns that root as a RelativeLayout.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ProgressBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ProgressBarBinding(@NonNull RelativeLayout rootView, @NonNull TextView progressText,
      @NonNull MaterialProgressBar progressbar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the inflater take layout parameters from the
    // parent, and attaching stays an explicit step that follows.
    View root = inflater.inflate(R.layout.progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching, so a break out of this block leaves id naming
    // the first missing view for the error message.
    missingId: {
      id = R.id.progressText;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progressbar;
      MaterialProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout, because a view of any other type fails this cast
      // with a ClassCastException.
      return new ProgressBarBinding((RelativeLayout) rootView, progressText, progressbar);
    }
    // The resource name of the failed ID, for example its package-qualified entry name, makes the
    // exception point to the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
