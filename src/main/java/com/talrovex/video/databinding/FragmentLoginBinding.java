/*
 * Binds the fragment_login layout, a LinearLayout holding text labels, ClearEditText inputs, login
 * and verification-code controls and divider views. inflate creates the tree and passes it to
 * bind. bind walks a fixed list of IDs and stops at the first one that resolves to null; otherwise
 * it hands every found view to the private constructor, whose final fields then expose them. The
 * binding has no setters, so it stays tied to the one view tree it was built from.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.R;
import com.talrovex.video.widget.ClearEditText;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView firstTextview;

  @NonNull
  public final TextView secondTextview;

  @NonNull
  public final TextView thirdTextview;

  @NonNull
  public final TextView fourthTextview;

  @NonNull
  public final TextView fifthTextview;

  /**
   * firstInput, secondInput, username and password all share the ClearEditText type, so only their
   * IDs tell them apart when wiring listeners.
   */
  @NonNull
  public final ClearEditText firstInput;

  @NonNull
  public final TextView sixthTextview;

  @NonNull
  public final ClearEditText secondInput;

  @NonNull
  public final TextView loginTextview;

  /**
   * Typed as plain View, as verticalLine is; the binding only guarantees the view exists and
   * offers no widget-specific API on it.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView bottomView;

  @NonNull
  public final TextView getVerificationCode;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView loginWithAccount;

  @NonNull
  public final TextView loginWithVerificationCode;

  @NonNull
  public final ClearEditText password;

  @NonNull
  public final TextView signAreaCodeTv;

  @NonNull
  public final ClearEditText username;

  @NonNull
  public final TextView verificationMention;

  @NonNull
  public final View verticalLine;

  /**
   * Parameters are positional and many are TextView, so the order here and at the call in bind
   * must match one for one; the compiler cannot catch two TextViews passed in swapped places.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView firstTextview, @NonNull TextView secondTextview,
      @NonNull TextView thirdTextview, @NonNull TextView fourthTextview,
      @NonNull TextView fifthTextview, @NonNull ClearEditText firstInput,
      @NonNull ImageView editImageView, @NonNull TextView sixthTextview,
      @NonNull RelativeLayout titleLayout, @NonNull ClearEditText secondInput,
      @NonNull TextView loginTextview, @NonNull View tvLine,
      @NonNull TextView bottomView,
      @NonNull TextView getVerificationCode,
      @NonNull TextView login,
      @NonNull TextView loginWithAccount,
      @NonNull TextView loginWithVerificationCode,
      @NonNull ClearEditText password,
      @NonNull TextView signAreaCodeTv,
      @NonNull ClearEditText username,
      @NonNull TextView verificationMention,
      @NonNull View verticalLine) {
    this.rootView = rootView;
    this.back = back;
    this.firstTextview = firstTextview;
    this.secondTextview = secondTextview;
    this.thirdTextview = thirdTextview;
    this.fourthTextview = fourthTextview;
    this.fifthTextview = fifthTextview;
    this.firstInput = firstInput;
    this.sixthTextview = sixthTextview;
    this.secondInput = secondInput;
    this.loginTextview = loginTextview;
    this.tvLine = tvLine;
    this.bottomView = bottomView;
    this.getVerificationCode = getVerificationCode;
    this.login = login;
    this.loginWithAccount = loginWithAccount;
    this.loginWithVerificationCode = loginWithVerificationCode;
    this.password = password;
    this.signAreaCodeTv = signAreaCodeTv;
    this.username = username;
    this.verificationMention = verificationMention;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so when attachToParent is true, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each block sets id before looking the view up, so a break always carries the ID that failed;
   * with both login and password absent, login is checked first and is the one reported.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      id = R.id.first_textview;
      TextView firstTextview = rootView.findViewById(R.id.first_textview);
      if (firstTextview == null) {
        break missingId;
      }

      id = R.id.second_textview;
      TextView secondTextview = rootView.findViewById(R.id.second_textview);
      if (secondTextview == null) {
        break missingId;
      }

      id = R.id.third_textview;
      TextView thirdTextview = rootView.findViewById(R.id.third_textview);
      if (thirdTextview == null) {
        break missingId;
      }

      id = R.id.fourth_textview;
      TextView fourthTextview = rootView.findViewById(R.id.fourth_textview);
      if (fourthTextview == null) {
        break missingId;
      }

      id = R.id.fifth_textview;
      TextView fifthTextview = rootView.findViewById(R.id.fifth_textview);
      if (fifthTextview == null) {
        break missingId;
      }

      id = R.id.first_input;
      ClearEditText firstInput = rootView.findViewById(R.id.first_input);
      if (firstInput == null) {
        break missingId;
      }

      // The view with ID input_image_view is held in the local editImageView; if it is missing,
      // the error names input_image_view.
      id = R.id.input_image_view;
      ImageView editImageView = rootView.findViewById(R.id.input_image_view);
      if (editImageView == null) {
        break missingId;
      }

      id = R.id.sixth_textview;
      TextView sixthTextview = rootView.findViewById(R.id.sixth_textview);
      if (sixthTextview == null) {
        break missingId;
      }

      // findViewById's generic return is cast on assignment, so a view of another type under
      // title_layout fails with ClassCastException here, not with the missing-view message.
      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.second_input;
      ClearEditText secondInput = rootView.findViewById(R.id.second_input);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.login_textview;
      TextView loginTextview = rootView.findViewById(R.id.login_textview);
      if (loginTextview == null) {
        break missingId;
      }

      id = R.id.tv_line;
      View tvLine = rootView.findViewById(R.id.tv_line);
      if (tvLine == null) {
        break missingId;
      }

      // From this lookup on, the id variable is passed to findViewById instead of the constant;
      // the behavior is the same because id was just set to that constant.
      id = R.id.bottom_view;
      TextView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.get_verification_code;
      TextView getVerificationCode = rootView.findViewById(id);
      if (getVerificationCode == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_with_account;
      TextView loginWithAccount = rootView.findViewById(id);
      if (loginWithAccount == null) {
        break missingId;
      }

      id = R.id.login_with_verification_code;
      TextView loginWithVerificationCode = rootView.findViewById(id);
      if (loginWithVerificationCode == null) {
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

      id = R.id.username;
      ClearEditText username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.verification_mention;
      TextView verificationMention = rootView.findViewById(id);
      if (verificationMention == null) {
        break missingId;
      }

      // verticalLine is the last required view; once it is found every check has passed and
      // construction follows.
      id = R.id.verticalLine;
      View verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout.
      return new FragmentLoginBinding((LinearLayout) rootView, back, firstTextview,
          secondTextview, thirdTextview, fourthTextview, fifthTextview, firstInput, editImageView,
          sixthTextview, titleLayout, secondInput, loginTextview, tvLine, bottomView, getVerificationCode, login, loginWithAccount, loginWithVerificationCode, password, signAreaCodeTv, username, verificationMention, verticalLine);
    }
    // getResourceName gives the package:id/name form of the failing ID, so the message points at
    // the XML element to check, for example id/verification_mention.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
