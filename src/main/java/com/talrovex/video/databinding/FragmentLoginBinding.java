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

/**
 * Binding for fragment_login: back button, six labels, two clearable inputs, a login label and a
 * divider under a LinearLayout root.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final ClearEditText firstInput;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final ClearEditText secondInput;

  @NonNull
  public final TextView loginTextView;

  @NonNull
  public final View dividerView;

  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull TextView fourthTextView,
      @NonNull TextView fifthTextView, @NonNull ClearEditText firstInput,
      @NonNull ImageView editImageView, @NonNull TextView sixthTextView,
      @NonNull RelativeLayout titleLayout, @NonNull ClearEditText secondInput,
      @NonNull TextView loginTextView, @NonNull View dividerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.firstInput = firstInput;
    this.sixthTextView = sixthTextView;
    this.secondInput = secondInput;
    this.loginTextView = loginTextView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent with false lets it shape the layout params without adding the view twice;
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view looked up here is required, including the title layout and input image view, and
   * rootView must be a LinearLayout.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    missingId: {
      id = com.shuyu.gsyvideoplayer.lib.R.id.back;
      ImageView backButton = rootView.findViewById(com.shuyu.gsyvideoplayer.lib.R.id.back);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.first_textview;
      TextView firstTextView = rootView.findViewById(R.id.first_textview);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.second_textview;
      TextView secondTextView = rootView.findViewById(R.id.second_textview);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.third_textview;
      TextView thirdTextView = rootView.findViewById(R.id.third_textview);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.fourth_textview;
      TextView fourthTextView = rootView.findViewById(R.id.fourth_textview);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.fifth_textview;
      TextView fifthTextView = rootView.findViewById(R.id.fifth_textview);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.first_input;
      ClearEditText firstInput = rootView.findViewById(R.id.first_input);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.input_image_view;
      ImageView editImageView = rootView.findViewById(R.id.input_image_view);
      if (editImageView == null) {
        break missingId;
      }

      id = R.id.sixth_textview;
      TextView sixthTextView = rootView.findViewById(R.id.sixth_textview);
      if (sixthTextView == null) {
        break missingId;
      }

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
      TextView loginTextView = rootView.findViewById(R.id.login_textview);
      if (loginTextView == null) {
        break missingId;
      }

      // The divider is looked up as a plain View, so a widget of any type with ID tv_line
      // satisfies the check.
      id = R.id.tv_line;
      View dividerView = rootView.findViewById(R.id.tv_line);
      if (dividerView == null) {
        break missingId;
      }

      return new FragmentLoginBinding((LinearLayout) rootView, backButton, firstTextView,
          secondTextView, thirdTextView, fourthTextView, fifthTextView, firstInput, editImageView,
          sixthTextView, titleLayout, secondInput, loginTextView, dividerView);
    }
    // Checks run top to bottom, so when several views are missing only the first in that order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
