/*
 * Binds the fragment_change_password layout over a LinearLayout root, exposing a ClearEditText and
 * the included title bar's TitleBarBinding. inflate creates the tree and calls bind. bind checks
 * new_password before title_bar and throws a NullPointerException naming whichever is missing
 * first.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.widget.ClearEditText;
import com.talrovex.video.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText newPassword;

  @NonNull
  public final TitleBarBinding titleBar;

  private FragmentChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText newPassword, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.newPassword = newPassword;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the inflated root is what bind receives. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.new_password;
      ClearEditText newPassword = (ClearEditText) rootView.findViewById(id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar root is wrapped only after it has been found, so the titleBar field holds a
      // binding rather than a bare view.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentChangePasswordBinding((LinearLayout) rootView, newPassword,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
