package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import butterknife.R;

/**
 * Holds five TextViews from one inflated popup layout; every field is non-null once bind returns.
 */
public final class PopWindowRequestOnvoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final TextView longTimeTv;

  @NonNull
  public final TextView shortTimeTv;

  @NonNull
  public final TextView fourthTv;

  @NonNull
  public final TextView titleTv;

  private PopWindowRequestOnvoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView clearTv, @NonNull TextView longTimeTv, @NonNull TextView shortTimeTv,
      @NonNull TextView fourthTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.clearTv = clearTv;
    this.longTimeTv = longTimeTv;
    this.shortTimeTv = shortTimeTv;
    this.fourthTv = fourthTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowRequestOnvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowRequestOnvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params and bind receives the layout's own
    // root; attaching is done by hand below.
    View root = inflater.inflate(2131558903, parent, false);
    // Passing true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowRequestOnvoiceBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in this order; the first one missing exits the block with id still
    // naming it, so only that view is reported.
    missingId: {
      id = 2131361881;
      TextView clearTv = rootView.findViewById(id);
      if (clearTv == null) {
        break missingId;
      }

      id = 2131361962;
      TextView longTimeTv = rootView.findViewById(id);
      if (longTimeTv == null) {
        break missingId;
      }

      id = 2131362066;
      TextView shortTimeTv = rootView.findViewById(id);
      if (shortTimeTv == null) {
        break missingId;
      }

      id = 2131363103;
      TextView fourthTv = rootView.findViewById(id);
      if (fourthTv == null) {
        break missingId;
      }

      // This id comes from a library R class, so the layout must use that same id for the lookup
      // to succeed.
      id = R.id.title;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new PopWindowRequestOnvoiceBinding((RelativeLayout) rootView, clearTv, longTimeTv,
          shortTimeTv, fourthTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
