/*
 * Binds the views of fragment_find_password_by_phone to public fields under a LinearLayout root.
 * These are four ClearEditText inputs, the area-code and verification-code labels, a submit label,
 * a divider view and the included title bar. inflate passes its root to bind. bind looks up nine
 * ids in a fixed order and throws an exception naming the first absent one. Every found view is
 * kept, and the title bar is stored as a TitleBarBinding.
 */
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
import com.talrovex.video.R;

public final class FragmentFindPasswordByPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView getVerificationCode;

  @NonNull
  public final ClearEditText idNewPassword;

  @NonNull
  public final ClearEditText idVerifyPassword;

  @NonNull
  public final ClearEditText password;

  @NonNull
  public final TextView signAreaCodeTv;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final ClearEditText username;

  @NonNull
  public final View verticalLine;

  private FragmentFindPasswordByPhoneBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView getVerificationCode, @NonNull ClearEditText idNewPassword,
      @NonNull ClearEditText idVerifyPassword, @NonNull ClearEditText password,
      @NonNull TextView signAreaCodeTv, @NonNull TextView submit, @NonNull TitleBarBinding titleBar,
      @NonNull ClearEditText username, @NonNull View verticalLine) {
    this.rootLayout = rootLayout;
    this.getVerificationCode = getVerificationCode;
    this.idNewPassword = idNewPassword;
    this.idVerifyPassword = idVerifyPassword;
    this.password = password;
    this.signAreaCodeTv = signAreaCodeTv;
    this.submit = submit;
    this.titleBar = titleBar;
    this.username = username;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentFindPasswordByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned and cast in bind. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_find_password_by_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindPasswordByPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return and lands on the throw, with id holding the failed lookup, so only
    // the first absent view is reported. For example, if username is absent, the seven lookups
    // before it succeed, including wrapping the title bar, and the message names username.
    missingId: {
      id = R.id.get_verification_code;
      TextView getVerificationCode = rootView.findViewById(id);
      if (getVerificationCode == null) {
        break missingId;
      }

      id = R.id.id_new_password;
      ClearEditText idNewPassword = rootView.findViewById(id);
      if (idNewPassword == null) {
        break missingId;
      }

      id = R.id.id_verify_password;
      ClearEditText idVerifyPassword = rootView.findViewById(id);
      if (idVerifyPassword == null) {
        break missingId;
      }

      id = R.id.password;
      ClearEditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.sign_area_code_tv;
      TextView signAreaCodeTv = rootView.findViewById(id);
      if (signAreaCodeTv == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // The included title bar is found as a plain View and then wrapped with
      // TitleBarBinding.bind. Any failure inside that wrapping comes from TitleBarBinding, not
      // from this method's message.
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.username;
      ClearEditText username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // Typed as plain View, so any view class at vertical_line satisfies the lookup.
      id = R.id.vertical_line;
      View verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type raises a
      // ClassCastException here.
      return new FragmentFindPasswordByPhoneBinding((LinearLayout) rootView, getVerificationCode, idNewPassword,
          idVerifyPassword, password, signAreaCodeTv, submit, binding_titleBar, username, verticalLine);
    }
    // Turns the failing int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
