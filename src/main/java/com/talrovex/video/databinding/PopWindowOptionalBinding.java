/*
 * Binds the pop_window_optional layout, whose ConstraintLayout root must contain an
 * OptionalImageView with id pop_bg, exposed as popBg. Both inflate overloads inflate the layout,
 * optionally attach it to a parent and delegate to bind.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.stock.widget.OptionalImageView;
import com.talrovex.video.R;

public final class PopWindowOptionalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final OptionalImageView popBg;

  private PopWindowOptionalBinding(@NonNull ConstraintLayout root,
      @NonNull OptionalImageView popBg) {
    this.root = root;
    this.popBg = popBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopWindowOptionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.pop_window_optional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowOptionalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pop_bg;
      // If the pop_bg view is not an OptionalImageView, the implicit cast here throws
      // ClassCastException before the null check is reached.
      OptionalImageView popBg = rootView.findViewById(id);
      if (popBg == null) {
        break missingId;
      }

      return new PopWindowOptionalBinding((ConstraintLayout) rootView, popBg);
    }
    // For example, without pop_bg the message is the fixed prefix followed by the full resource
    // name of pop_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
