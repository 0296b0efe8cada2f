package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binds five TextViews under a RelativeLayout root; every field is non-null once bind returns.
 */
public final class PopWindowShareWithoutImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView firstDivider3;

  @NonNull
  public final TextView firstLine;

  @NonNull
  public final TextView firstTv;

  @NonNull
  public final TextView secondDivider3;

  @NonNull
  public final TextView secondLine;

  private PopWindowShareWithoutImageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView firstDivider3, @NonNull TextView firstLine, @NonNull TextView firstTv,
      @NonNull TextView secondDivider3, @NonNull TextView secondLine) {
    this.rootView = rootView;
    this.firstDivider3 = firstDivider3;
    this.firstLine = firstLine;
    this.firstTv = firstTv;
    this.secondDivider3 = secondDivider3;
    this.secondLine = secondLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowShareWithoutImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowShareWithoutImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params and bind receives the layout root;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(2131558913, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowShareWithoutImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order; the first null exits the block with id still set to that view, so
    // the error names only the first one missing.
    missingId: {
      id = 2131362173;
      TextView firstDivider3 = rootView.findViewById(id);
      if (firstDivider3 == null) {
        break missingId;
      }

      id = 2131362840;
      TextView firstLine = rootView.findViewById(id);
      if (firstLine == null) {
        break missingId;
      }

      id = 2131363228;
      TextView firstTv = rootView.findViewById(id);
      if (firstTv == null) {
        break missingId;
      }

      id = 2131363234;
      TextView secondDivider3 = rootView.findViewById(id);
      if (secondDivider3 == null) {
        break missingId;
      }

      id = 2131363235;
      TextView secondLine = rootView.findViewById(id);
      if (secondLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new PopWindowShareWithoutImageBinding((RelativeLayout) rootView, firstDivider3,
          firstLine, firstTv, secondDivider3, secondLine);
    }
    // getResourceName throws Resources.NotFoundException instead if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
