package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import butterknife.R;

/**
 * Binding for a FrameLayout root with eight required children; two label TextViews are checked but
 * not kept as fields.
 */
public final class PopWindowOrderInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  private PopWindowOrderInfoBinding(@NonNull FrameLayout root, @NonNull TextView firstLabel,
      @NonNull View firstView, @NonNull TextView secondLabel, @NonNull View secondView,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText,
      @NonNull TextView sixthText) {
    this.root = root;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopWindowOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when given, parent only supplies layout params.
    View root = inflater.inflate(2131558900, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowOrderInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131363029;
      // Must exist for bind to succeed even though the binding exposes no field for it.
      TextView firstLabel = rootView.findViewById(id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131363032;
      // Typed as plain View, so any view class with this id is accepted.
      View firstView = rootView.findViewById(id);
      if (firstView == null) {
        break missingId;
      }

      id = 2131363033;
      // Like firstLabel, required but not stored.
      TextView secondLabel = rootView.findViewById(id);
      if (secondLabel == null) {
        break missingId;
      }

      id = 2131363034;
      View secondView = rootView.findViewById(id);
      if (secondView == null) {
        break missingId;
      }

      id = 2131363035;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131363037;
      TextView fourthText = rootView.findViewById(id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131363323;
      TextView fifthText = rootView.findViewById(id);
      if (fifthText == null) {
        break missingId;
      }

      // Taken from the imported R class rather than written as a literal.
      id = R.id.title;
      TextView sixthText = rootView.findViewById(id);
      if (sixthText == null) {
        break missingId;
      }

      return new PopWindowOrderInfoBinding((FrameLayout) rootView, firstLabel, firstView,
          secondLabel, secondView, thirdText, fourthText, fifthText, sixthText);
    }
    // Names only the first missing id; later ids are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
