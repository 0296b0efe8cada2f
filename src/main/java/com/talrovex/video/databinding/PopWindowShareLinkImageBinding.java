package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout whose root is a LinearLayout. parent here is a NestedScrollView found by
 * id, not the root as in other bindings.
 */
public final class PopWindowShareLinkImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstDivider3;

  @NonNull
  public final TextView firstLine;

  @NonNull
  public final TextView firstTv;

  @NonNull
  public final ImageView img;

  @NonNull
  public final NestedScrollView parent;

  @NonNull
  public final TextView secondDivider3;

  @NonNull
  public final TextView thirdContent;

  @NonNull
  public final TextView thirdDivider3;

  @NonNull
  public final TextView thirdLine;

  @NonNull
  public final TextView thirdTv;

  /**
   * Parameter order differs from field order, so callers must match this list exactly.
   * contentLayout is accepted but not stored.
   */
  private PopWindowShareLinkImageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstDivider3, @NonNull LinearLayout contentLayout,
      @NonNull TextView firstLine, @NonNull TextView firstTv, @NonNull TextView secondDivider3,
      @NonNull ImageView img,
      @NonNull TextView thirdContent, @NonNull NestedScrollView parent,
      @NonNull TextView thirdDivider3, @NonNull TextView thirdLine, @NonNull TextView thirdTv) {
    this.rootView = rootView;
    this.firstDivider3 = firstDivider3;
    this.firstLine = firstLine;
    this.firstTv = firstTv;
    this.secondDivider3 = secondDivider3;
    this.img = img;
    this.thirdContent = thirdContent;
    this.parent = parent;
    this.thirdDivider3 = thirdDivider3;
    this.thirdLine = thirdLine;
    this.thirdTv = thirdTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowShareLinkImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowShareLinkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is this layout's root and parent, if given, only
    // supplies layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131558908, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowShareLinkImageBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in this order; the first null exits the block with id still naming that
    // view, and later views are not checked.
    missingId: {
      id = 2131362173;
      TextView firstDivider3 = rootView.findViewById(id);
      if (firstDivider3 == null) {
        break missingId;
      }

      id = 2131362603;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362671;
      TextView firstLine = rootView.findViewById(id);
      if (firstLine == null) {
        break missingId;
      }

      id = 2131362774;
      TextView firstTv = rootView.findViewById(id);
      if (firstTv == null) {
        break missingId;
      }

      id = 2131362840;
      TextView secondDivider3 = rootView.findViewById(id);
      if (secondDivider3 == null) {
        break missingId;
      }

      id = 2131363017;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = 2131363170;
      TextView thirdContent = rootView.findViewById(id);
      if (thirdContent == null) {
        break missingId;
      }

      id = 2131363183;
      NestedScrollView parent = rootView.findViewById(id);
      if (parent == null) {
        break missingId;
      }

      id = 2131363228;
      TextView thirdDivider3 = rootView.findViewById(id);
      if (thirdDivider3 == null) {
        break missingId;
      }

      id = 2131363234;
      TextView thirdLine = rootView.findViewById(id);
      if (thirdLine == null) {
        break missingId;
      }

      id = 2131363235;
      TextView thirdTv = rootView.findViewById(id);
      if (thirdTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new PopWindowShareLinkImageBinding((LinearLayout) rootView, firstDivider3,
          contentLayout, firstLine, firstTv, secondDivider3, img,
          thirdContent, parent, thirdDivider3, thirdLine, thirdTv);
    }
    // Resolving the name can itself throw Resources.NotFoundException for an id with no resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
