/*
 * Binds the top section of the special-tag screen to an already inflated view whose root is a
 * ConstraintLayout. bind looks up eight child ids in order and stops at the first missing one,
 * throwing a NullPointerException with its resource name. The text_focus view must be present,
 * although no field exposes it. The root is cast to container and passed in both the root slot and
 * the container slot of the constructor.
 */
package com.talrovex.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talrovex.video.R;

public final class FragmentSpecialTagTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView numberOfFocus;

  @NonNull
  public final ImageView specialTagShare;

  @NonNull
  public final ImageView specialTopBackground;

  @NonNull
  public final TextView specialTopDescription;

  @NonNull
  public final TextView specialTopTitle;

  @NonNull
  public final ImageView subscribe;

  @NonNull
  public final ImageView share;

  /**
   * Parameters are positional: container sits third and extraText ninth, between views that are
   * stored in fields. Arguments must follow this list rather than the field order.
   */
  private FragmentSpecialTagTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView numberOfFocus, @NonNull ImageView specialTagShare, @NonNull ConstraintLayout container,
      @NonNull ImageView specialTopBackground, @NonNull TextView specialTopDescription, @NonNull TextView specialTopTitle,
      @NonNull ImageView subscribe, @NonNull TextView extraText,
      @NonNull ImageView share) {
    this.rootView = rootView;
    this.numberOfFocus = numberOfFocus;
    this.specialTagShare = specialTagShare;
    this.specialTopBackground = specialTopBackground;
    this.specialTopDescription = specialTopDescription;
    this.specialTopTitle = specialTopTitle;
    this.subscribe = subscribe;
    this.share = share;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialTagTopBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.number_of_focus;
      TextView numberOfFocus = rootView.findViewById(id);
      if (numberOfFocus == null) {
        break missingId;
      }

      id = R.id.special_tag_share;
      ImageView specialTagShare = rootView.findViewById(id);
      if (specialTagShare == null) {
        break missingId;
      }

      // The root is cast instead of looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining ids are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.special_top_background;
      ImageView specialTopBackground = rootView.findViewById(id);
      if (specialTopBackground == null) {
        break missingId;
      }

      id = R.id.special_top_description;
      TextView specialTopDescription = rootView.findViewById(id);
      if (specialTopDescription == null) {
        break missingId;
      }

      id = R.id.special_top_title;
      TextView specialTopTitle = rootView.findViewById(id);
      if (specialTopTitle == null) {
        break missingId;
      }

      id = R.id.subscribe;
      ImageView subscribe = rootView.findViewById(id);
      if (subscribe == null) {
        break missingId;
      }

      // The text_focus view is held as extraText, and binding fails without it.
      id = R.id.text_focus;
      TextView extraText = rootView.findViewById(id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      // container fills both the root slot and the third slot, since both refer to the same root
      // view.
      return new FragmentSpecialTagTopBinding(container, numberOfFocus, specialTagShare, container, specialTopBackground,
          specialTopDescription, specialTopTitle, subscribe, extraText, share);
    }
    // This is reached only via a break, so id is the first absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
