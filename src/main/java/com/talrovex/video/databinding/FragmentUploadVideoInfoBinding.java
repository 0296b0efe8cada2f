/*
 * Binds the views of the upload-video-info layout to typed fields, so callers reach the cover,
 * title, description, creation-type, charge and agreement controls without doing their own
 * lookups. A caller either calls inflate, which builds R.layout.fragment_upload_video_info and
 * hands its root to bind, or calls bind directly on a root it already has. bind looks up each
 * required ID in a fixed order. It either returns a binding built from all of them or throws on
 * the first one that is absent. The fields are final, so a binding keeps the same view references
 * for its whole life, and a fresh view tree needs a new inflate or bind.
 */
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

import com.talrovex.video.R;
import com.talrovex.video.widget.NestedScrollView;
import com.talrovex.video.widget.ShadowTextView2;

/**
 * Instances come only from bind, since the constructor is private; inflate also ends in bind.
 */
public final class FragmentUploadVideoInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the passed view to RelativeLayout
   * before it is stored here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Same object as back: the constructor copies back into this field, so both names refer to the
   * view with ID back.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView changeVideoCover;

  @NonNull
  public final CheckBox chargeAgreement;

  @NonNull
  public final EditText chargeAmount;

  @NonNull
  public final View chargeBg;

  /**
   * A ConstraintLayout Group, which applies visibility and elevation to all the views it
   * references at once.
   */
  @NonNull
  public final Group chargeGroup;

  @NonNull
  public final TextView chargeLabel;

  @NonNull
  public final View chargeLine;

  @NonNull
  public final SwitchCompat chargeSwitch;

  @NonNull
  public final TextView creationType;

  @NonNull
  public final RadioGroup creationTypeGroup;

  @NonNull
  public final EditText desEdit;

  @NonNull
  public final TextView desLabel;

  @NonNull
  public final View desLine;

  @NonNull
  public final TextView desNum;

  /**
   * Bound from the view with ID publish, not from an ID named after this field.
   */
  @NonNull
  public final ShadowTextView2 submitButton;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView titleNum;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final TextView videoPreview;

  @NonNull
  public final CheckBox videoUploadAgreement;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Called from bind, and only after each looked-up view has passed its null check.
   */
  private FragmentUploadVideoInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout bottomLayout, @NonNull TextView changeVideoCover, @NonNull CheckBox chargeAgreement,
      @NonNull EditText chargeAmount, @NonNull View chargeBg, @NonNull Group chargeGroup,
      @NonNull TextView chargeLabel, @NonNull View chargeLine, @NonNull SwitchCompat chargeSwitch,
      @NonNull TextView hintText, @NonNull TextView creationType, @NonNull RadioGroup creationTypeGroup,
      @NonNull EditText desEdit, @NonNull TextView desLabel, @NonNull View desLine,
      @NonNull TextView desNum, @NonNull RadioButton firstTypeButton,
      @NonNull ShadowTextView2 submitButton, @NonNull NestedScrollView scrollView,
      @NonNull RadioButton secondTypeButton, @NonNull EditText titleEdit, @NonNull TextView titleLabel,
      @NonNull View titleLine, @NonNull TextView titleNum, @NonNull ImageView videoCover,
      @NonNull TextView videoPreview, @NonNull CheckBox videoUploadAgreement,
      @NonNull TextView countText,
      @NonNull TextView footerText,
      @NonNull TextView priceText,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.back = back;
    // No lookup exists for backButton itself; this assignment is what gives it a non-null value.
    this.backButton = this.back;
    this.changeVideoCover = changeVideoCover;
    this.chargeAgreement = chargeAgreement;
    this.chargeAmount = chargeAmount;
    this.chargeBg = chargeBg;
    this.chargeGroup = chargeGroup;
    this.chargeLabel = chargeLabel;
    this.chargeLine = chargeLine;
    this.chargeSwitch = chargeSwitch;
    this.creationType = creationType;
    this.creationTypeGroup = creationTypeGroup;
    this.desEdit = desEdit;
    this.desLabel = desLabel;
    this.desLine = desLine;
    this.desNum = desNum;
    this.submitButton = submitButton;
    this.titleEdit = titleEdit;
    this.titleLabel = titleLabel;
    this.titleLine = titleLine;
    this.titleNum = titleNum;
    this.videoCover = videoCover;
    this.videoPreview = videoPreview;
    this.videoUploadAgreement = videoUploadAgreement;
    this.countText = countText;
    this.footerText = footerText;
    this.priceText = priceText;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the view tree from R.layout.fragment_upload_video_info and binds it. The inflater gets
   * parent with attachToRoot false, so parent supplies layout parameters but the view is not
   * attached. The view is added only when attachToParent is true, and parent must then be non-null
   * or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentUploadVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_upload_video_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required ID is missing from the inflated layout, bind throws here, after the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView by ID and builds the binding. Each lookup first
   * records its ID in id. A null result breaks out of the labeled block with id still naming the
   * absent view, which skips the constructor call. For example, if charge_switch is absent, the
   * nine earlier lookups succeed, id holds R.id.charge_switch, and the thrown message ends with
   * that resource's name. When several views are absent, only the first in lookup order is
   * reported.
   */
  @NonNull
  public static FragmentUploadVideoInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(R.id.bottom_layout);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.change_video_cover;
      TextView changeVideoCover = rootView.findViewById(R.id.change_video_cover);
      if (changeVideoCover == null) {
        break missingId;
      }

      id = R.id.charge_agreement;
      CheckBox chargeAgreement = rootView.findViewById(R.id.charge_agreement);
      if (chargeAgreement == null) {
        break missingId;
      }

      id = R.id.charge_amount;
      EditText chargeAmount = rootView.findViewById(R.id.charge_amount);
      if (chargeAmount == null) {
        break missingId;
      }

      id = R.id.charge_bg;
      View chargeBg = rootView.findViewById(R.id.charge_bg);
      if (chargeBg == null) {
        break missingId;
      }

      id = R.id.charge_group;
      Group chargeGroup = rootView.findViewById(R.id.charge_group);
      if (chargeGroup == null) {
        break missingId;
      }

      id = R.id.charge_label;
      TextView chargeLabel = rootView.findViewById(R.id.charge_label);
      if (chargeLabel == null) {
        break missingId;
      }

      id = R.id.charge_line;
      View chargeLine = rootView.findViewById(R.id.charge_line);
      if (chargeLine == null) {
        break missingId;
      }

      id = R.id.charge_switch;
      SwitchCompat chargeSwitch = rootView.findViewById(R.id.charge_switch);
      if (chargeSwitch == null) {
        break missingId;
      }

      id = R.id.coin;
      // Looked up by ID coin and held in hintText; it is passed to the constructor like the rest,
      // so it must be present.
      TextView hintText = rootView.findViewById(R.id.coin);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.creation_type;
      TextView creationType = rootView.findViewById(R.id.creation_type);
      if (creationType == null) {
        break missingId;
      }

      id = R.id.creation_type_group;
      RadioGroup creationTypeGroup = rootView.findViewById(R.id.creation_type_group);
      if (creationTypeGroup == null) {
        break missingId;
      }

      id = R.id.des_edit;
      EditText desEdit = rootView.findViewById(R.id.des_edit);
      if (desEdit == null) {
        break missingId;
      }

      id = R.id.des_label;
      TextView desLabel = rootView.findViewById(R.id.des_label);
      if (desLabel == null) {
        break missingId;
      }

      id = R.id.des_line;
      View desLine = rootView.findViewById(R.id.des_line);
      if (desLine == null) {
        break missingId;
      }

      id = R.id.des_num;
      TextView desNum = rootView.findViewById(R.id.des_num);
      if (desNum == null) {
        break missingId;
      }

      id = R.id.original_edit;
      // IDs original_edit and second_edit are read as RadioButtons. findViewById is generic, so a
      // view of another type at either ID throws ClassCastException at the assignment instead of
      // reaching the missing-view path.
      RadioButton firstTypeButton = rootView.findViewById(R.id.original_edit);
      if (firstTypeButton == null) {
        break missingId;
      }

      id = R.id.publish;
      ShadowTextView2 submitButton = rootView.findViewById(R.id.publish);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.second_edit;
      RadioButton secondTypeButton = rootView.findViewById(R.id.second_edit);
      if (secondTypeButton == null) {
        break missingId;
      }

      id = R.id.title_edit;
      EditText titleEdit = rootView.findViewById(R.id.title_edit);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = rootView.findViewById(R.id.title_label);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = rootView.findViewById(R.id.title_line);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.title_num;
      TextView titleNum = rootView.findViewById(R.id.title_num);
      if (titleNum == null) {
        break missingId;
      }

      id = R.id.video_cover;
      ImageView videoCover = rootView.findViewById(R.id.video_cover);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.video_preview;
      TextView videoPreview = rootView.findViewById(R.id.video_preview);
      if (videoPreview == null) {
        break missingId;
      }

      id = R.id.video_upload_agreement;
      CheckBox videoUploadAgreement = rootView.findViewById(R.id.video_upload_agreement);
      if (videoUploadAgreement == null) {
        break missingId;
      }

      id = R.id.count_text;
      // From here each lookup passes id, which was set just above, so it behaves the same as the
      // earlier calls that repeat the constant.
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new FragmentUploadVideoInfoBinding((RelativeLayout) rootView, back, bottomLayout,
          changeVideoCover, chargeAgreement, chargeAmount, chargeBg, chargeGroup, chargeLabel, chargeLine,
          chargeSwitch, hintText, creationType, creationTypeGroup, desEdit, desLabel,
          desLine, desNum, firstTypeButton, submitButton, scrollView, secondTypeButton,
          titleEdit, titleLabel, titleLine, titleNum, videoCover, videoPreview, videoUploadAgreement, countText, footerText, priceText, radioGroup);
    }
    // Turns the numeric ID left by the failed lookup into its resource name, so the message reads
    // as a package:type/entry name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
