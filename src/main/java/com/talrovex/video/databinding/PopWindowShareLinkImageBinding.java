/*
 * Binds the pop_window_share_link_image layout, whose root is a LinearLayout. inflate builds the
 * tree and passes its root to bind, which finds eleven views by id in a fixed order and, only if
 * all exist, hands them to the private constructor. Field names mostly do not follow the ids they
 * are bound to.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.talrovex.video.R;

public final class PopWindowShareLinkImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the view with id copy_link.
   */
  @NonNull
  public final TextView firstText;

  /**
   * Bound to img_share, which is looked up as a TextView.
   */
  @NonNull
  public final TextView thirdText;

  /**
   * Bound to link_share.
   */
  @NonNull
  public final TextView secondText;

  /**
   * The ImageView with id pop_close.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Bound to more.
   */
  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView savePicture;

  /**
   * Bound to share_friends.
   */
  @NonNull
  public final TextView sixthText;

  /**
   * Bound to share_wechat.
   */
  @NonNull
  public final TextView seventhText;

  /**
   * Bound to share_weibo.
   */
  @NonNull
  public final TextView eighthText;

  private PopWindowShareLinkImageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstText, @NonNull LinearLayout contentLayout,
      @NonNull TextView thirdText, @NonNull TextView secondText, @NonNull TextView fourthText,
      @NonNull ImageView image,
      @NonNull TextView savePicture, @NonNull NestedScrollView scrollView,
      @NonNull TextView sixthText, @NonNull TextView seventhText, @NonNull TextView eighthText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.thirdText = thirdText;
    this.secondText = secondText;
    this.fourthText = fourthText;
    this.image = image;
    this.savePicture = savePicture;
    this.scrollView = scrollView;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowShareLinkImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowShareLinkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the LinearLayout root itself; parent only lends
    // layout params when it is non-null.
    View root = inflater.inflate(R.layout.pop_window_share_link_image, parent, false);
    // parent must be non-null when this is true, else addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowShareLinkImageBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the throw below names the first view found missing.
    int id;
    missingId: {
      id = R.id.copy_link;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.id_share_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.img_share;
      // findViewById takes its type from the assignment, so if the view with this id is some other
      // kind of view, the assignment fails with ClassCastException, not the missing-view path.
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.link_share;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.more;
      TextView fourthText = rootView.findViewById(id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.pop_close;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.save_picture;
      TextView savePicture = rootView.findViewById(id);
      if (savePicture == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share_friends;
      TextView sixthText = rootView.findViewById(id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.share_wechat;
      TextView seventhText = rootView.findViewById(id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.share_weibo;
      TextView eighthText = rootView.findViewById(id);
      if (eighthText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new PopWindowShareLinkImageBinding((LinearLayout) rootView, firstText,
          contentLayout, thirdText, secondText, fourthText, image,
          savePicture, scrollView, sixthText, seventhText, eighthText);
    }
    // Example: if pop_close is absent but the five ids before it were found, the message ends with
    // the resource name of pop_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
