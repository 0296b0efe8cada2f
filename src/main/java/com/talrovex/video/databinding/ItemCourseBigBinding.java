/*
 * Binds the item_course_big layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up each required child by id and throws on the first one absent;
 * otherwise it passes them all to the private constructor. The result exposes the ConstraintLayout
 * root through getRoot and six children as public final fields that are set once there.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.widget.RoundConstraintLayout;
import com.talrovex.video.R;

public final class ItemCourseBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView originPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView updateTill;

  /**
   * Parameter order follows the lookup order in bind, where timing_publish sits between price and
   * title, not the field order.
   */
  private ItemCourseBigBinding(@NonNull ConstraintLayout rootView, @NonNull TextView author,
      @NonNull ImageView coverImage, @NonNull TextView originPrice, @NonNull TextView price,
      @NonNull TextView extraText, @NonNull TextView title, @NonNull TextView updateTill,
      @NonNull RoundConstraintLayout layout) {
    this.rootView = rootView;
    this.author = author;
    this.coverImage = coverImage;
    this.originPrice = originPrice;
    this.price = price;
    this.title = title;
    this.updateTill = updateTill;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout parameters from parent
    // without attaching it; attaching, when asked for, is done separately by addView.
    View root = inflater.inflate(R.layout.item_course_big, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseBigBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before every lookup, so a break out of this block leaves it holding the id
    // that was not found. For example, if origin_price is absent, author and image are found, id
    // is R.id.origin_price at the break, and no later lookup runs.
    missingId: {
      id = R.id.author;
      // findViewById's result is cast to the declared type, so a view with this id but of another
      // type throws ClassCastException instead of giving null.
      TextView author = rootView.findViewById(R.id.author);
      if (author == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView coverImage = rootView.findViewById(R.id.image);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.origin_price;
      TextView originPrice = rootView.findViewById(R.id.origin_price);
      if (originPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(R.id.price);
      if (price == null) {
        break missingId;
      }

      id = R.id.timing_publish;
      TextView extraText = rootView.findViewById(R.id.timing_publish);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.update_till;
      TextView updateTill = rootView.findViewById(R.id.update_till);
      if (updateTill == null) {
        break missingId;
      }

      id = R.id.video_cover_layout;
      RoundConstraintLayout titleTopBottomLayout = rootView.findViewById(R.id.video_cover_layout);
      if (titleTopBottomLayout == null) {
        break missingId;
      }

      // Arguments are positional and several are TextView, so swapping title and updateTill
      // would still compile. The cast fails with ClassCastException if bind is given a root that
      // is not a ConstraintLayout.
      return new ItemCourseBigBinding((ConstraintLayout) rootView, author, coverImage, originPrice,
          price, extraText, title, updateTill, titleTopBottomLayout);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in something
    // like ":id/origin_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
