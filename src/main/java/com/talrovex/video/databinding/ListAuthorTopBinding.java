package com.talrovex.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talrovex.video.widget.AuthorTabView;

/**
 * Binds a ConstraintLayout root with seventeen required children. The object is only created when
 * every one of them is found.
 */
public final class ListAuthorTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ImageWithRoundedView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView imageView;

  /**
   * Distinct from ImageWithRoundedView above; the two names differ only in the case of the first
   * letter.
   */
  @NonNull
  public final RoundedImageView imageWithRoundedView;

  @NonNull
  public final TextView textview;

  @NonNull
  public final AuthorTabView textview1;

  @NonNull
  public final AuthorTabView textview2;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @NonNull
  public final ImageView fourthImageView;

  @NonNull
  public final ImageView spreadView;

  @NonNull
  public final TextView fourthTextView;

  /**
   * Parameters follow bind's lookup order, not field declaration order. Several share a type, so a
   * reorder would compile but bind the wrong views: two RoundedImageViews, two AuthorTabViews,
   * five ImageViews, four TextViews and two RelativeLayouts.
   */
  private ListAuthorTopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textview,
      @NonNull LinearLayout layoutCenter, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull RelativeLayout firstRelativeLayout,
      @NonNull RoundedImageView ImageWithRoundedView, @NonNull AuthorTabView textview1,
      @NonNull ConstraintLayout bottomLayout, @NonNull AuthorTabView textview2,
      @NonNull ImageView iconView, @NonNull ImageView imageView,
      @NonNull RoundedImageView imageWithRoundedView, @NonNull ImageView thirdImageView,
      @NonNull RelativeLayout secondRelativeLayout, @NonNull ImageView fourthImageView,
      @NonNull ImageView spreadView, @NonNull TextView fourthTextView,
      @NonNull LinearLayout secondLinearLayout) {
    this.rootView = rootView;
    this.textview = textview;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.ImageWithRoundedView = ImageWithRoundedView;
    this.textview1 = textview1;
    this.bottomLayout = bottomLayout;
    this.textview2 = textview2;
    this.iconView = iconView;
    this.imageView = imageView;
    this.imageWithRoundedView = imageWithRoundedView;
    this.thirdImageView = thirdImageView;
    this.secondRelativeLayout = secondRelativeLayout;
    this.fourthImageView = fourthImageView;
    this.spreadView = spreadView;
    this.fourthTextView = fourthTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAuthorTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step overwrites id before its lookup, so after a break id names exactly the first
    // missing view. For example, if the sixth lookup fails, only the first five ran and the sixth
    // id is reported.
    missingId: {
      id = 2131361959;
      TextView textview = (TextView) rootView.findViewById(id);
      if (textview == null) {
        break missingId;
      }

      id = 2131361960;
      LinearLayout layoutCenter = (LinearLayout) rootView.findViewById(id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = 2131361961;
      TextView secondTextView = (TextView) rootView.findViewById(id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131361966;
      TextView thirdTextView = (TextView) rootView.findViewById(id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = 2131362152;
      RelativeLayout firstRelativeLayout = (RelativeLayout) rootView.findViewById(id);
      if (firstRelativeLayout == null) {
        break missingId;
      }

      id = 2131362431;
      RoundedImageView ImageWithRoundedView = (RoundedImageView) rootView.findViewById(id);
      if (ImageWithRoundedView == null) {
        break missingId;
      }

      id = 2131362493;
      AuthorTabView textview1 = (AuthorTabView) rootView.findViewById(id);
      if (textview1 == null) {
        break missingId;
      }

      id = 2131362553;
      ConstraintLayout bottomLayout = (ConstraintLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131362610;
      AuthorTabView textview2 = (AuthorTabView) rootView.findViewById(id);
      if (textview2 == null) {
        break missingId;
      }

      id = 2131362611;
      ImageView iconView = (ImageView) rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131362612;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362637;
      RoundedImageView imageWithRoundedView = (RoundedImageView) rootView.findViewById(id);
      if (imageWithRoundedView == null) {
        break missingId;
      }

      id = 2131362698;
      ImageView thirdImageView = (ImageView) rootView.findViewById(id);
      if (thirdImageView == null) {
        break missingId;
      }

      id = 2131363241;
      RelativeLayout secondRelativeLayout = (RelativeLayout) rootView.findViewById(id);
      if (secondRelativeLayout == null) {
        break missingId;
      }

      id = 2131363243;
      ImageView fourthImageView = (ImageView) rootView.findViewById(id);
      if (fourthImageView == null) {
        break missingId;
      }

      // This id comes from the imported R class, while the others are numeric literals.
      id = R.id.spread;
      ImageView spreadView = (ImageView) rootView.findViewById(id);
      if (spreadView == null) {
        break missingId;
      }

      id = 2131363481;
      TextView fourthTextView = (TextView) rootView.findViewById(id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = 2131363508;
      LinearLayout secondLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's order. The root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ListAuthorTopBinding((ConstraintLayout) rootView, textview, layoutCenter,
          secondTextView, thirdTextView, firstRelativeLayout, ImageWithRoundedView, textview1,
          bottomLayout, textview2, iconView, imageView, imageWithRoundedView, thirdImageView,
          secondRelativeLayout, fourthImageView, spreadView, fourthTextView, secondLinearLayout);
    }
    // getResourceName throws Resources.NotFoundException instead if id does not resolve to a
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
