/*
 * Binds a share-card layout with a ConstraintLayout root to typed view fields. bind looks up each
 * required child by ID in a fixed order, and the first lookup that returns null leaves the labeled
 * block so the error can name that ID. Once every lookup succeeds, the constructor keeps the root
 * and seven of the children as public fields, while the other views found are only required to
 * exist.
 */
package com.talrovex.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.R;
import com.solrito.cardview.CardView;

public final class IncludeViewShareImgBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView contentImg;

  /**
   * Typed as plain View, so any widget type under empty_view satisfies the lookup.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView shareImage;

  /**
   * Takes every view bind found, in bind's lookup order; only rootView and the seven public fields
   * are stored, so the remaining arguments are not reachable after construction.
   */
  private IncludeViewShareImgBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull ImageView contentImg, @NonNull View emptyView, @NonNull TextView publishTime,
      @NonNull ImageView qrCode, @NonNull CardView share1,
      @NonNull TextView title, @NonNull ImageView triangle1, @NonNull ImageView triangle2,
      @NonNull ImageView triangle3, @NonNull TextView unit, @NonNull TextView value0,
      @NonNull ImageView zhengfuzhi,
      @NonNull ImageView shareImage) {
    this.rootView = rootView;
    this.content = content;
    this.contentImg = contentImg;
    this.emptyView = emptyView;
    this.publishTime = publishTime;
    this.qrCode = qrCode;
    this.title = title;
    this.shareImage = shareImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeViewShareImgBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID that failed.
    int id;
    // Breaking out of this block skips the return and falls through to the error below; for
    // example, if content and content_img resolve but empty_view does not, id is R.id.empty_view
    // when the message is built.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_img;
      ImageView contentImg = rootView.findViewById(R.id.content_img);
      if (contentImg == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = rootView.findViewById(R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.publish_time;
      TextView publishTime = rootView.findViewById(R.id.publish_time);
      if (publishTime == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = rootView.findViewById(R.id.qr_code);
      if (qrCode == null) {
        break missingId;
      }

      // Typed as the imported CardView class, so the view under shadow_layout must be that class
      // or a subclass for the assignment to succeed.
      id = R.id.shadow_layout;
      CardView share1 = rootView.findViewById(R.id.shadow_layout);
      if (share1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.word_share_bg;
      ImageView triangle1 = rootView.findViewById(R.id.word_share_bg);
      if (triangle1 == null) {
        break missingId;
      }

      id = R.id.word_share_bottom_logo;
      ImageView triangle2 = rootView.findViewById(R.id.word_share_bottom_logo);
      if (triangle2 == null) {
        break missingId;
      }

      id = R.id.word_share_line;
      ImageView triangle3 = rootView.findViewById(R.id.word_share_line);
      if (triangle3 == null) {
        break missingId;
      }

      id = R.id.word_share_text_bottom;
      TextView unit = rootView.findViewById(R.id.word_share_text_bottom);
      if (unit == null) {
        break missingId;
      }

      id = R.id.word_share_text_top;
      TextView value0 = rootView.findViewById(R.id.word_share_text_top);
      if (value0 == null) {
        break missingId;
      }

      id = R.id.word_share_title_img;
      ImageView zhengfuzhi = rootView.findViewById(R.id.word_share_title_img);
      if (zhengfuzhi == null) {
        break missingId;
      }

      // This lookup passes id rather than the constant; both hold the same value because id was
      // just assigned.
      id = R.id.share_image;
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // even after every child was found.
      return new IncludeViewShareImgBinding((ConstraintLayout) rootView, content, contentImg, emptyView,
          publishTime, qrCode, share1, title, triangle1, triangle2, triangle3, unit, value0,
          zhengfuzhi, shareImage);
    }
    // getResourceName turns the numeric ID into its full package:type/name form so the message
    // names the missing view; it throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
