package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.shuyu.gsyvideoplayer.lib.R;
import com.talrovex.video.widget.NestedScrollView;
import com.talrovex.video.widget.ShadowTextView2;

/**
 * Typed handles to the upload form's views, built only through inflate or bind; every public field
 * is non-null once construction succeeds.
 */
public final class FragmentUploadVideoInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final CheckBox priceCheckBox;

  @NonNull
  public final EditText priceEdit;

  @NonNull
  public final View priceDivider;

  @NonNull
  public final Group priceGroup;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final View priceSwitchDivider;

  @NonNull
  public final SwitchCompat priceSwitch;

  @NonNull
  public final TextView typeTitle;

  @NonNull
  public final RadioGroup typeGroup;

  @NonNull
  public final EditText descriptionEdit;

  @NonNull
  public final TextView descriptionCount;

  @NonNull
  public final View descriptionDivider;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final ShadowTextView2 submitButton;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final TextView titleCount;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView coverText;

  @NonNull
  public final CheckBox agreeCheckBox;

  /**
   * Also receives bottomLayout, hintText, firstTypeButton, scrollView and secondTypeButton, which
   * no field keeps. Each must still exist in the layout, because bind throws before reaching this
   * constructor if one is absent.
   */
  private FragmentUploadVideoInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout bottomLayout, @NonNull TextView priceLabel, @NonNull CheckBox priceCheckBox,
      @NonNull EditText priceEdit, @NonNull View priceDivider, @NonNull Group priceGroup,
      @NonNull TextView priceTitle, @NonNull View priceSwitchDivider, @NonNull SwitchCompat priceSwitch,
      @NonNull TextView hintText, @NonNull TextView typeTitle, @NonNull RadioGroup typeGroup,
      @NonNull EditText descriptionEdit, @NonNull TextView descriptionCount, @NonNull View descriptionDivider,
      @NonNull TextView descriptionTitle, @NonNull RadioButton firstTypeButton,
      @NonNull ShadowTextView2 submitButton, @NonNull NestedScrollView scrollView,
      @NonNull RadioButton secondTypeButton, @NonNull EditText titleEdit, @NonNull TextView titleCount,
      @NonNull View titleDivider, @NonNull TextView titleLabel, @NonNull ImageView coverImage,
      @NonNull TextView coverText, @NonNull CheckBox agreeCheckBox) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.priceLabel = priceLabel;
    this.priceCheckBox = priceCheckBox;
    this.priceEdit = priceEdit;
    this.priceDivider = priceDivider;
    this.priceGroup = priceGroup;
    this.priceTitle = priceTitle;
    this.priceSwitchDivider = priceSwitchDivider;
    this.priceSwitch = priceSwitch;
    this.typeTitle = typeTitle;
    this.typeGroup = typeGroup;
    this.descriptionEdit = descriptionEdit;
    this.descriptionCount = descriptionCount;
    this.descriptionDivider = descriptionDivider;
    this.descriptionTitle = descriptionTitle;
    this.submitButton = submitButton;
    this.titleEdit = titleEdit;
    this.titleCount = titleCount;
    this.titleDivider = titleDivider;
    this.titleLabel = titleLabel;
    this.coverImage = coverImage;
    this.coverText = coverText;
    this.agreeCheckBox = agreeCheckBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it. parent may be null only while attachToParent is false;
   * otherwise addView is called on null and throws.
   */
  @NonNull
  public static FragmentUploadVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root itself rather than the parent, and
    // bind needs that root. parent still supplies the layout params.
    View root = inflater.inflate(2131558681, parent, false);
    // Attaching here, after inflation, yields the same tree as inflating with attach set to true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view under rootView and fails on the first one absent. rootView must
   * be a RelativeLayout because the constructor call casts it.
   */
  @NonNull
  public static FragmentUploadVideoInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the failure path can name the view that was
    // missing.
    int id;
    // Any absent view breaks out of this block to the throw below; only a complete set of lookups
    // reaches the return.
    missingId: {
      // Each id is stored before its lookup. Swapping the two lines would make the error name the
      // previous view instead.
      id = R.id.back;
      ImageView backButton = rootView.findViewById(R.id.back);
      if (backButton == null) {
        break missingId;
      }

      id = 2131362046;
      // Looked up only to require its presence; the binding keeps no field for it.
      LinearLayout bottomLayout = rootView.findViewById(2131362046);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131362090;
      TextView priceLabel = rootView.findViewById(2131362090);
      if (priceLabel == null) {
        break missingId;
      }

      id = 2131362092;
      CheckBox priceCheckBox = rootView.findViewById(2131362092);
      if (priceCheckBox == null) {
        break missingId;
      }

      id = 2131362093;
      EditText priceEdit = rootView.findViewById(2131362093);
      if (priceEdit == null) {
        break missingId;
      }

      id = 2131362094;
      View priceDivider = rootView.findViewById(2131362094);
      if (priceDivider == null) {
        break missingId;
      }

      id = 2131362098;
      Group priceGroup = rootView.findViewById(2131362098);
      if (priceGroup == null) {
        break missingId;
      }

      id = 2131362099;
      TextView priceTitle = rootView.findViewById(2131362099);
      if (priceTitle == null) {
        break missingId;
      }

      id = 2131362100;
      View priceSwitchDivider = rootView.findViewById(2131362100);
      if (priceSwitchDivider == null) {
        break missingId;
      }

      id = 2131362101;
      SwitchCompat priceSwitch = rootView.findViewById(2131362101);
      if (priceSwitch == null) {
        break missingId;
      }

      id = 2131362129;
      TextView hintText = rootView.findViewById(2131362129);
      if (hintText == null) {
        break missingId;
      }

      id = 2131362181;
      TextView typeTitle = rootView.findViewById(2131362181);
      if (typeTitle == null) {
        break missingId;
      }

      id = 2131362182;
      RadioGroup typeGroup = rootView.findViewById(2131362182);
      if (typeGroup == null) {
        break missingId;
      }

      id = 2131362200;
      EditText descriptionEdit = rootView.findViewById(2131362200);
      if (descriptionEdit == null) {
        break missingId;
      }

      id = 2131362201;
      TextView descriptionCount = rootView.findViewById(2131362201);
      if (descriptionCount == null) {
        break missingId;
      }

      id = 2131362202;
      View descriptionDivider = rootView.findViewById(2131362202);
      if (descriptionDivider == null) {
        break missingId;
      }

      id = 2131362203;
      TextView descriptionTitle = rootView.findViewById(2131362203);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = 2131362968;
      RadioButton firstTypeButton = rootView.findViewById(2131362968);
      if (firstTypeButton == null) {
        break missingId;
      }

      id = 2131363054;
      ShadowTextView2 submitButton = rootView.findViewById(2131363054);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131363183;
      NestedScrollView scrollView = rootView.findViewById(2131363183);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131363210;
      RadioButton secondTypeButton = rootView.findViewById(2131363210);
      if (secondTypeButton == null) {
        break missingId;
      }

      id = 2131363434;
      EditText titleEdit = rootView.findViewById(2131363434);
      if (titleEdit == null) {
        break missingId;
      }

      id = 2131363435;
      TextView titleCount = rootView.findViewById(2131363435);
      if (titleCount == null) {
        break missingId;
      }

      id = 2131363437;
      View titleDivider = rootView.findViewById(2131363437);
      if (titleDivider == null) {
        break missingId;
      }

      id = 2131363438;
      TextView titleLabel = rootView.findViewById(2131363438);
      if (titleLabel == null) {
        break missingId;
      }

      id = 2131363528;
      ImageView coverImage = rootView.findViewById(2131363528);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131363537;
      TextView coverText = rootView.findViewById(2131363537);
      if (coverText == null) {
        break missingId;
      }

      id = 2131363541;
      CheckBox agreeCheckBox = rootView.findViewById(2131363541);
      if (agreeCheckBox == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException rather than the
      // missing-view error.
      return new FragmentUploadVideoInfoBinding((RelativeLayout) rootView, backButton, bottomLayout,
          priceLabel, priceCheckBox, priceEdit, priceDivider, priceGroup, priceTitle, priceSwitchDivider,
          priceSwitch, hintText, typeTitle, typeGroup, descriptionEdit, descriptionCount,
          descriptionDivider, descriptionTitle, firstTypeButton, submitButton, scrollView, secondTypeButton,
          titleEdit, titleCount, titleDivider, titleLabel, coverImage, coverText, agreeCheckBox);
    }
    // getResourceName throws Resources.NotFoundException for an id with no resource entry, so such
    // an id surfaces as that exception instead of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name in package:type/entry form, not the raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
