/*
 * Binds a tag-header layout rooted at a LinearLayout, exposing a RoundedImageView and five
 * TextViews as public fields. bind is the only factory and works on a view that is already
 * inflated. It looks up seven children by id in a fixed order, recording each id before its
 * lookup, and builds the binding only when every one is found. The first missing child makes bind
 * throw a NullPointerException naming that child's resource.
 */
package com.talrovex.video.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talrovex.video.R;

public final class BtListTagItemTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView idPhoto;

  @NonNull
  public final TextView idSubscription;

  @NonNull
  public final TextView idPhotoText;

  @NonNull
  public final TextView idDes;

  @NonNull
  public final TextView idName;

  @NonNull
  public final TextView idNumFocus;

  /**
   * timeImage is stored as idPhoto; bottom and layout are accepted but not kept.
   */
  private BtListTagItemTopBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bottom,
      @NonNull TextView idDes, @NonNull TextView idName, @NonNull TextView idNumFocus,
      @NonNull RoundedImageView idPhoto, @NonNull TextView idPhotoText, @NonNull TextView idSubscription,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.idPhoto = idPhoto;
    this.idSubscription = idSubscription;
    this.idDes = idDes;
    this.idName = idName;
    this.idNumFocus = idNumFocus;
    this.idPhotoText = idPhotoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtListTagItemTopBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // author_layout is checked first, so when several children are missing the message names it
      // rather than any later one.
      id = R.id.author_layout;
      RelativeLayout bottom = rootView.findViewById(R.id.author_layout);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.id_des;
      TextView idDes = rootView.findViewById(R.id.id_des);
      if (idDes == null) {
        break missingId;
      }

      id = R.id.id_name;
      TextView idName = rootView.findViewById(R.id.id_name);
      if (idName == null) {
        break missingId;
      }

      id = R.id.id_num_focus;
      TextView idNumFocus = rootView.findViewById(R.id.id_num_focus);
      if (idNumFocus == null) {
        break missingId;
      }

      id = R.id.id_photo;
      // findViewById's result is cast on assignment, so a view of another type under id_photo
      // throws ClassCastException instead of the missing-view error.
      RoundedImageView idPhoto = rootView.findViewById(R.id.id_photo);
      if (idPhoto == null) {
        break missingId;
      }

      id = R.id.id_photo_text;
      TextView idPhotoText = rootView.findViewById(R.id.id_photo_text);
      if (idPhotoText == null) {
        break missingId;
      }

      id = R.id.id_subscription;
      TextView idSubscription = rootView.findViewById(R.id.id_subscription);
      if (idSubscription == null) {
        break missingId;
      }

      // The root itself serves as layout with no lookup, so it can never be reported missing.
      LinearLayout layout = (LinearLayout) rootView;

      // Both casts need the root to be a LinearLayout; any other type throws ClassCastException
      // after all seven lookups succeed.
      return new BtListTagItemTopBinding((LinearLayout) rootView, bottom, idDes, idName, idNumFocus,
          idPhoto, idPhotoText, idSubscription, layout);
    }
    // Resolves the last id recorded before the break into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
