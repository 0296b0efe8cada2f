/*
 * Holds typed references to the views of an item layout whose root is a LinearLayout. The static
 * bind method looks each child up by resource ID in a fixed order and stops at the first one that
 * is absent, throwing a NullPointerException that names that ID. When every lookup succeeds, it
 * hands all found views to the private constructor, which stores ten of them as public final
 * fields. Callers keep the binding and read those fields directly, while getRoot returns the view
 * that was passed to bind.
 */
package com.talrovex.video.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.R;

import com.talrovex.video.widget.RoundImageView;
import com.talrovex.video.widget.RoundImageViewSet;

public final class SpecialTopItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; its type is LinearLayout because bind casts the
   * given root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final RoundImageViewSet avatarSet;

  /**
   * Bound from R.id.banner, so this field's name does not match its layout ID.
   */
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout dividerLayout;

  /**
   * Bound from R.id.follow, not from an ID named after the field.
   */
  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView host;

  @NonNull
  public final FrameLayout idImgFrame;

  @NonNull
  public final TextView numberOfFollow;

  @NonNull
  public final TextView title;

  // root and extraText are accepted but not stored.
  private SpecialTopItemBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView avatarImage,
      @NonNull RoundImageViewSet avatarSet, @NonNull ImageView logoImage,
      @NonNull TextView description, @NonNull RelativeLayout dividerLayout,
      @NonNull ImageView badgeImage, @NonNull TextView host,
      @NonNull FrameLayout idImgFrame, @NonNull TextView numberOfFollow, @NonNull LinearLayout root,
      @NonNull TextView extraText, @NonNull TextView title) {
    // The constructor only assigns and does no lookup or null check, so it relies on bind having
    // found every view first.
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.avatarSet = avatarSet;
    this.logoImage = logoImage;
    this.description = description;
    this.dividerLayout = dividerLayout;
    this.badgeImage = badgeImage;
    this.host = host;
    this.idImgFrame = idImgFrame;
    this.numberOfFollow = numberOfFollow;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The first missing view in lookup order decides the error: if both R.id.host and R.id.title are
   * absent, the exception names host because host is looked up earlier.
   */
  @NonNull
  public static SpecialTopItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Every successful path leaves this block through the return; a break jumps past it to the
    // error path, with id still holding the ID that was not found.
    missingId: {
      id = R.id.avatar;
      RoundImageView avatarImage = (RoundImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.avatar_set;
      RoundImageViewSet avatarSet = (RoundImageViewSet) rootView.findViewById(id);
      if (avatarSet == null) {
        break missingId;
      }

      id = R.id.banner;
      ImageView logoImage = (ImageView) rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider_layout;
      RelativeLayout dividerLayout = (RelativeLayout) rootView.findViewById(id);
      if (dividerLayout == null) {
        break missingId;
      }

      id = R.id.follow;
      ImageView badgeImage = (ImageView) rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.host;
      TextView host = (TextView) rootView.findViewById(id);
      if (host == null) {
        break missingId;
      }

      id = R.id.id_img_frame;
      FrameLayout idImgFrame = (FrameLayout) rootView.findViewById(id);
      if (idImgFrame == null) {
        break missingId;
      }

      id = R.id.number_of_follow;
      TextView numberOfFollow = (TextView) rootView.findViewById(id);
      if (numberOfFollow == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException before textView2 and title are checked.
      LinearLayout root = (LinearLayout) rootView;

      // This view must be present for bind to succeed even though the constructor does not keep
      // it.
      id = R.id.textView2;
      TextView extraText = (TextView) rootView.findViewById(id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so rootView and root refer to
      // the same object.
      return new SpecialTopItemBinding((LinearLayout) rootView, avatarImage, avatarSet, logoImage,
          description, dividerLayout, badgeImage, host, idImgFrame, numberOfFollow, root, extraText,
          title);
    }
    // getResourceName returns the full package:type/entry form, so a missing R.id.host gives a
    // message ending in id/host.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
