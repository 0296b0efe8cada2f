package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.widget.ClearEditText;

/**
 * Holds the views of one inflated layout with a LinearLayout root. Every found view, including the
 * divider, is kept in a non-null field.
 */
public final class FragmentFindPasswordByPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ClearEditText phoneEdit;

  @NonNull
  public final ClearEditText codeEdit;

  @NonNull
  public final ClearEditText passwordEdit;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final ClearEditText confirmEdit;

  @NonNull
  public final View divider;

  /**
   * Parameters arrive in the same order bind looks them up. titleBar is already the nested
   * binding, not the raw view.
   */
  private FragmentFindPasswordByPhoneBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView labelText, @NonNull ClearEditText phoneEdit,
      @NonNull ClearEditText codeEdit, @NonNull ClearEditText passwordEdit,
      @NonNull TextView hintText, @NonNull TextView actionText, @NonNull TitleBarBinding titleBar,
      @NonNull ClearEditText confirmEdit, @NonNull View divider) {
    this.rootLayout = rootLayout;
    this.labelText = labelText;
    this.phoneEdit = phoneEdit;
    this.codeEdit = codeEdit;
    this.passwordEdit = passwordEdit;
    this.hintText = hintText;
    this.actionText = actionText;
    this.titleBar = titleBar;
    this.confirmEdit = confirmEdit;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentFindPasswordByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root for bind. Parent, if given,
    // only supplies layout params here.
    View root = inflater.inflate(2131558596, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindPasswordByPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id naming that view. Lookups after the first failure do
    // not run.
    missingId: {
      id = 2131362355;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131362547;
      ClearEditText phoneEdit = rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = 2131362642;
      ClearEditText codeEdit = rootView.findViewById(id);
      if (codeEdit == null) {
        break missingId;
      }

      id = 2131362989;
      ClearEditText passwordEdit = rootView.findViewById(id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = 2131363247;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131363323;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = 2131363431;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Created only after the null check above, so bind on the nested binding never gets null.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = 2131363512;
      ClearEditText confirmEdit = rootView.findViewById(id);
      if (confirmEdit == null) {
        break missingId;
      }

      id = 2131363525;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentFindPasswordByPhoneBinding((LinearLayout) rootView, labelText, phoneEdit,
          codeEdit, passwordEdit, hintText, actionText, binding_titleBar, confirmEdit, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
