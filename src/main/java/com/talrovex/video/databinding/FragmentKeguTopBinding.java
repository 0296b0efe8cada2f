/*
 * Binds the top section used inside fragment_kegu: bind checks that the constraint_layout and
 * imageView children exist, then wraps the RelativeLayout root, which getRoot returns.
 */
package com.talrovex.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.R;
import com.talrovex.video.widget.ShadowConstraintLayout;

public final class FragmentKeguTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentKeguTopBinding(@NonNull RelativeLayout rootView,
      @NonNull ShadowConstraintLayout constraintLayout, @NonNull ImageView imageView,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeguTopBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.constraint_layout;
      ShadowConstraintLayout constraintLayout = rootView.findViewById(R.id.constraint_layout);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      // The root itself serves as topLayout; this cast, and the one in the constructor call, throw
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout topLayout = (RelativeLayout) rootView;

      return new FragmentKeguTopBinding((RelativeLayout) rootView, constraintLayout, imageView,
          topLayout);
    }
    // Reports the child whose lookup failed, for example the imageView ID when only that child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
