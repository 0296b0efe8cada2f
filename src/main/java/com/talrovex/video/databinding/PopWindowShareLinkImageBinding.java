package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.talrovex.video.R;

/**
 * Binding for a layout whose root is a LinearLayout. parent here is a NestedScrollView found by
 * id, not the root as in other bindings.
 */
public final class PopWindowShareLinkImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyLink;

  @NonNull
  public final TextView imgShare;

  @NonNull
  public final TextView linkShare;

  @NonNull
  public final ImageView popClose;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView savePicture;

  @NonNull
  public final TextView shareFriends;

  @NonNull
  public final TextView shareWechat;

  @NonNull
  public final TextView shareWeibo;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView thirdText;

  /**
   * Parameter order differs from field order, so callers must match this list exactly.
   * contentLayout is accepted but not stored.
   */
  private PopWindowShareLinkImageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView copyLink, @NonNull LinearLayout contentLayout,
      @NonNull TextView imgShare, @NonNull TextView linkShare, @NonNull TextView more,
      @NonNull ImageView popClose,
      @NonNull TextView savePicture, @NonNull NestedScrollView scrollView,
      @NonNull TextView shareFriends, @NonNull TextView shareWechat, @NonNull TextView shareWeibo,
      @NonNull TextView eighthText,
      @NonNull TextView firstText,
      @NonNull TextView fourthText,
      @NonNull ImageView image,
      @NonNull TextView secondText,
      @NonNull TextView seventhText,
      @NonNull TextView sixthText,
      @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.copyLink = copyLink;
    this.imgShare = imgShare;
    this.linkShare = linkShare;
    this.more = more;
    this.popClose = popClose;
    this.savePicture = savePicture;
    this.scrollView = scrollView;
    this.shareFriends = shareFriends;
    this.shareWechat = shareWechat;
    this.shareWeibo = shareWeibo;
    this.eighthText = eighthText;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.image = image;
    this.secondText = secondText;
    this.seventhText = seventhText;
    this.sixthText = sixthText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowShareLinkImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowShareLinkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is this layout's root and parent, if given, only
    // supplies layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131558908, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowShareLinkImageBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in this order; the first null exits the block with id still naming that
    // view, and later views are not checked.
    missingId: {
      id = 2131362173;
      TextView copyLink = rootView.findViewById(id);
      if (copyLink == null) {
        break missingId;
      }

      id = 2131362603;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362671;
      TextView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = 2131362774;
      TextView linkShare = rootView.findViewById(id);
      if (linkShare == null) {
        break missingId;
      }

      id = 2131362840;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = 2131363017;
      ImageView popClose = rootView.findViewById(id);
      if (popClose == null) {
        break missingId;
      }

      id = 2131363170;
      TextView savePicture = rootView.findViewById(id);
      if (savePicture == null) {
        break missingId;
      }

      id = 2131363183;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131363228;
      TextView shareFriends = rootView.findViewById(id);
      if (shareFriends == null) {
        break missingId;
      }

      id = 2131363234;
      TextView shareWechat = rootView.findViewById(id);
      if (shareWechat == null) {
        break missingId;
      }

      id = 2131363235;
      TextView shareWeibo = rootView.findViewById(id);
      if (shareWeibo == null) {
        break missingId;
      }

      id = R.id.eighth_text;
      TextView eighthText = rootView.findViewById(id);
      if (eighthText == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      TextView fourthText = rootView.findViewById(id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.seventh_text;
      TextView seventhText = rootView.findViewById(id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.sixth_text;
      TextView sixthText = rootView.findViewById(id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new PopWindowShareLinkImageBinding((LinearLayout) rootView, copyLink,
          contentLayout, imgShare, linkShare, more, popClose,
          savePicture, scrollView, shareFriends, shareWechat, shareWeibo, eighthText, firstText, fourthText, image, secondText, seventhText, sixthText, thirdText);
    }
    // Resolving the name can itself throw Resources.NotFoundException for an id with no resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
