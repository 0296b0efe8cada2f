/*
 * Gives typed access to the item_video_topic_small layout, whose root is a ConstraintLayout.
 * inflate builds the tree and passes its root to bind. bind finds the image, summary, title and
 * video_cover_layout views by id, in that order, then builds the binding through the private
 * constructor. A missing view stops the lookups and bind throws a NullPointerException naming its
 * resource.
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

public final class ItemVideoTopicSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Holds the view with id image.
   */
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  private ItemVideoTopicSmallBinding(@NonNull ConstraintLayout root, @NonNull ImageView coverImage,
      @NonNull TextView summary, @NonNull TextView title,
      @NonNull RoundConstraintLayout cardLayout) {
    this.root = root;
    this.coverImage = coverImage;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates unattached and adds to parent only when asked, so bind sees the new root rather than
   * parent.
   */
  @NonNull
  public static ItemVideoTopicSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_topic_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoTopicSmallBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = rootView.findViewById(id);
      if (summary == null) {
        break missingId;
      }

      // The field named title is the view with id title. summary is found by the
      // id above.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // video_cover_layout must exist for bind to succeed.
      id = R.id.video_cover_layout;
      RoundConstraintLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all four lookups succeed; a root of another
      // type then throws ClassCastException.
      return new ItemVideoTopicSmallBinding((ConstraintLayout) rootView, coverImage, summary,
          title, cardLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
