/*
 * Binds a dialog layout that has an ImageView with ID top_image, a title, scrollable content text,
 * agree and cancel TextViews, and divider lines. inflate builds
 * R.layout.fragment_usual_dialog_with_img and hands its root to bind. bind checks ten required IDs
 * in a fixed order and throws a NullPointerException naming the first missing one. A successful
 * bind fills the public fields once; they are final, so a new view tree needs a new binding.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.widget.NestedScrollView;
import com.talrovex.video.R;

/**
 * Same shape as FragmentUsualDialogBinding plus topImage. The two classes also differ in the
 * type expected for contentLayout.
 */
public final class FragmentUsualDialogWithImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  /**
   * Typed as the app's NestedScrollView from its widget package.
   */
  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  /**
   * Found by ID top_image; bind fails if the layout lacks it.
   */
  @NonNull
  public final ImageView topImage;

  @NonNull
  public final View verticalLine;

  /**
   * Only bind calls this, after each looked-up view has passed its null check.
   */
  private FragmentUsualDialogWithImgBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView agree, @NonNull LinearLayout buttonLayout, @NonNull TextView cancel,
      @NonNull TextView content, @NonNull LinearLayout contentLayout, @NonNull NestedScrollView contentScroll,
      @NonNull View line, @NonNull TextView title, @NonNull ImageView topImage,
      @NonNull View verticalLine) {
    this.rootView = rootView;
    this.agree = agree;
    this.cancel = cancel;
    this.content = content;
    this.contentScroll = contentScroll;
    this.line = line;
    this.title = title;
    this.topImage = topImage;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsualDialogWithImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only lends layout parameters. When
    // attachToParent is true, the root is added on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_usual_dialog_with_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsualDialogWithImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agree;
      TextView agree = rootView.findViewById(R.id.agree);
      if (agree == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout buttonLayout = rootView.findViewById(R.id.bottom_layout);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // Read as a LinearLayout; a view of another class at content_layout throws
      // ClassCastException on this assignment, before the null check is reached.
      LinearLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_scroll;
      NestedScrollView contentScroll = rootView.findViewById(R.id.content_scroll);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_image;
      // Checked after title and before vertical_line, so if both top_image and vertical_line are
      // absent, the message names top_image.
      ImageView topImage = rootView.findViewById(R.id.top_image);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = rootView.findViewById(R.id.vertical_line);
      if (verticalLine == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a RelativeLayout, or the cast throws.
      return new FragmentUsualDialogWithImgBinding((RelativeLayout) rootView, agree, buttonLayout,
          cancel, content, contentLayout, contentScroll, line, title, topImage,
          verticalLine);
    }
    // getResourceName turns the stored integer ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
