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
 * Binding for a popup layout; parent is the root view itself, not a child found by id.
 */
public final class PopWindowSelectTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final TextView longTimeTv;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView shortTimeTv;

  private PopWindowSelectTimeBinding(@NonNull RelativeLayout rootView, @NonNull TextView clearTv,
      @NonNull TextView longTimeTv, @NonNull RelativeLayout parent,
      @NonNull TextView shortTimeTv) {
    this.rootView = rootView;
    this.clearTv = clearTv;
    this.longTimeTv = longTimeTv;
    this.parent = parent;
    this.shortTimeTv = shortTimeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's own root, not parent, is returned; it is added by hand
    // below. Passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(2131558904, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowSelectTimeBinding bind(@NonNull View rootView) {
    int id;
    // The first absent view exits the block with id still set to it, and that id names the error.
    missingId: {
      id = 2131362066;
      TextView clearTv = rootView.findViewById(id);
      if (clearTv == null) {
        break missingId;
      }

      id = 2131362917;
      TextView longTimeTv = rootView.findViewById(id);
      if (longTimeTv == null) {
        break missingId;
      }

      // No lookup here: parent always refers to the same object as rootView, so it can never be
      // reported missing.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = 2131363216;
      TextView shortTimeTv = rootView.findViewById(id);
      if (shortTimeTv == null) {
        break missingId;
      }

      return new PopWindowSelectTimeBinding((RelativeLayout) rootView, clearTv, longTimeTv, parent,
          shortTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
