/*
 * Binds the item_course layout to typed fields under a ConstraintLayout root. inflate builds the
 * tree and passes its root to bind. bind requires seven children in a fixed order, throws a
 * NullPointerException naming the first one absent, and otherwise builds the binding through the
 * private constructor. Unlike the big and grid bindings, bind here does not look up a
 * timing_publish view.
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

public final class ItemCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  /**
   * Comes from the view with id image, not an id named after the field.
   */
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
   * Parameters follow the lookup order in bind.
   */
  private ItemCourseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView author,
      @NonNull ImageView coverImage, @NonNull TextView originPrice, @NonNull TextView price,
      @NonNull TextView title, @NonNull TextView updateTill,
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
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that attaching stays under the attachToParent flag;
    // parent, if given, still supplies its layout parameters.
    View root = inflater.inflate(R.layout.item_course, parent, false);
    // A true flag requires parent to be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this labelled block skips the return and reaches the exception below, with
    // id still set to the lookup that failed. For example, a layout without update_till passes the
    // first five lookups, leaves id at R.id.update_till, and the message ends in
    // ":id/update_till".
    missingId: {
      id = R.id.author;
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

      // The cast throws ClassCastException when the root is not a ConstraintLayout. title and
      // updateTill are both TextView, so their positions must match the constructor exactly.
      return new ItemCourseBinding((ConstraintLayout) rootView, author, coverImage, originPrice,
          price, title, updateTill, titleTopBottomLayout);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
