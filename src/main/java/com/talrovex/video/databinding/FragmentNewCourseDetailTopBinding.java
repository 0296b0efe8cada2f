/*
 * Binds the views of the course detail top section, whose root is a ConstraintLayout, to typed
 * fields. bind searches for each required id under the root in a fixed order and throws a
 * NullPointerException naming the first id it cannot find; otherwise it passes every view it found
 * to the private constructor. Several views are only checked for presence and are not kept in
 * fields. The only factory is bind, which takes an already inflated view, as the course detail
 * binding does for its included top layout.
 */
package com.talrovex.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.talrovex.video.R;
import com.talrovex.video.widget.RoundImageView;
import com.talrovex.video.widget.RoundImageViewSet;

public final class FragmentNewCourseDetailTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final RoundImageViewSet avatarSet;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView numberOfFollow;

  @NonNull
  public final ExpandableTextView description;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView buyIcon;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final RoundImageViewSet purchasedUsers;

  /**
   * Accepts the header, divider, row, icon and bottom layouts alongside the views kept in fields
   * but assigns only the declared fields; rootLayout arrives as the same object as rootView.
   */
  private FragmentNewCourseDetailTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView author, @NonNull RoundImageView avatar,
      @NonNull RoundImageViewSet avatarSet, @NonNull ImageView banner,
      @NonNull ExpandableTextView description, @NonNull ConstraintLayout headerLayout,
      @NonNull ImageView divider, @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
      @NonNull ImageView icon, @NonNull TextView number, @NonNull TextView numberOfFollow,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView status, @NonNull TextView title,
      @NonNull ConstraintLayout bottomLayout,
      @NonNull ImageView buyIcon,
      @NonNull ImageView cover,
      @NonNull RoundImageViewSet purchasedUsers) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarSet = avatarSet;
    this.author = author;
    this.number = number;
    this.numberOfFollow = numberOfFollow;
    this.description = description;
    this.banner = banner;
    this.status = status;
    this.title = title;
    this.buyIcon = buyIcon;
    this.cover = cover;
    this.purchasedUsers = purchasedUsers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewCourseDetailTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A null from any lookup breaks out with id still set to that lookup's id. With author present
    // but avatar absent, for instance, the message names avatar.
    missingId: {
      id = R.id.author;
      TextView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_set;
      RoundImageViewSet avatarSet = rootView.findViewById(id);
      if (avatarSet == null) {
        break missingId;
      }

      id = R.id.banner;
      ImageView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.description;
      ExpandableTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // The description_layout container goes into headerLayout, which gets no field. Like the
      // lookups for divider, left_layout, linearLayout, mask and update_layout, this one still
      // makes its id required.
      id = R.id.description_layout;
      ConstraintLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout firstRow = rootView.findViewById(id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout secondRow = rootView.findViewById(id);
      if (secondRow == null) {
        break missingId;
      }

      // The view with the mask id is held in the local named icon.
      id = R.id.mask;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.number_of_follow;
      TextView numberOfFollow = rootView.findViewById(id);
      if (numberOfFollow == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before status, title and the later ids are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.update_layout;
      ConstraintLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.buy_icon;
      ImageView buyIcon = rootView.findViewById(id);
      if (buyIcon == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.purchased_users;
      RoundImageViewSet purchasedUsers = rootView.findViewById(id);
      if (purchasedUsers == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and rootLayout parameters, because the root view is the
      // layout itself.
      return new FragmentNewCourseDetailTopBinding(rootLayout, author, avatar, avatarSet, banner,
          description, headerLayout, divider, firstRow, secondRow, icon, number, numberOfFollow, rootLayout,
          status, title, bottomLayout, buyIcon, cover, purchasedUsers);
    }
    // The id left by the failed lookup is turned into its resource name, so the exception text
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
