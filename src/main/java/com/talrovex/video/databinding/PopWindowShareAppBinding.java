package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binds five TextViews of a share popup. contentLayout must exist for bind to succeed, though the
 * constructor does not store it.
 */
public final class PopWindowShareAppBinding implements ViewBinding {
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

  private PopWindowShareAppBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView firstDivider3,
      @NonNull TextView firstLine, @NonNull TextView firstTv, @NonNull TextView secondDivider3,
      @NonNull TextView secondLine) {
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
  public static PopWindowShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params and bind gets the layout root. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(2131558905, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowShareAppBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below; the first null exits the block with id still set, so the
    // message names only the first missing view.
    missingId: {
      id = 2131362046;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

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
      return new PopWindowShareAppBinding((RelativeLayout) rootView, contentLayout, firstDivider3,
          firstLine, firstTv, secondDivider3, secondLine);
    }
    // getResourceName itself throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
