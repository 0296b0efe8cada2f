/*
 * Gives typed access to the item_video_topic layout, whose root is a ConstraintLayout. inflate
 * builds the tree and passes its root to bind, which finds the cover, cover_layout, focus and
 * title views by id. bind takes contentLayout from the root itself rather than by lookup, so
 * contentLayout and getRoot return the same object. A missing id throws a NullPointerException
 * naming that resource.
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

import com.talrovex.video.R;

import com.talrovex.video.widget.RoundConstraintLayout;

public final class ItemVideoTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView coverImage;

  /**
   * Holds the view with id focus.
   */
  @NonNull
  public final ImageView badgeImage;

  /**
   * The same object as the root, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView title;

  private ItemVideoTopicBinding(@NonNull ConstraintLayout root, @NonNull ImageView coverImage,
      @NonNull RoundConstraintLayout cardLayout, @NonNull ImageView badgeImage,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView title) {
    this.root = root;
    this.coverImage = coverImage;
    this.badgeImage = badgeImage;
    this.contentLayout = contentLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Adds the root to parent by hand after unattached inflation, so bind runs on the new root in
   * both cases.
   */
  @NonNull
  public static ItemVideoTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoTopicBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cover;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      // cover_layout must exist for bind to succeed.
      id = R.id.cover_layout;
      RoundConstraintLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.focus;
      ImageView badgeImage = rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      // This step does no lookup and cannot break; id still holds focus until the title lookup
      // replaces it.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemVideoTopicBinding((ConstraintLayout) rootView, coverImage, cardLayout,
          badgeImage, contentLayout, title);
    }
    // Reached only through a break, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
