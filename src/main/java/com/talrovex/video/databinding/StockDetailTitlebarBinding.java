package com.talrovex.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.shuyu.gsyvideoplayer.lib.R;
import com.talrovex.video.stock.market.widget.RubikRegularTextView;

/**
 * Binding for a title bar whose root is a RelativeLayout. It holds image buttons, text views and a
 * content container.
 */
public final class StockDetailTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RubikRegularTextView statusText;

  private StockDetailTitlebarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImage,
      @NonNull ImageView shareImage, @NonNull ImageView menuImage, @NonNull TextView rightText,
      @NonNull ImageView moreImage, @NonNull TextView titleText,
      @NonNull LinearLayout contentLayout, @NonNull RubikRegularTextView statusText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.menuImage = menuImage;
    this.rightText = rightText;
    this.moreImage = moreImage;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Binds eight required children in order. The first one missing is reported by resource name,
   * and a wrong view type throws ClassCastException.
   */
  @NonNull
  public static StockDetailTitlebarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // R here is the imported R class, so this ID resolves against that class.
      id = R.id.back;
      ImageView backImage = (ImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      // This is the same ID literal that StockBarBinding binds as its icon. If a layout holds it
      // more than once, findViewById returns the first match.
      id = 2131362007;
      ImageView shareImage = (ImageView) rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = 2131363225;
      ImageView menuImage = (ImageView) rootView.findViewById(id);
      if (menuImage == null) {
        break missingId;
      }

      id = 2131363306;
      TextView rightText = (TextView) rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = 2131363325;
      ImageView moreImage = (ImageView) rootView.findViewById(id);
      if (moreImage == null) {
        break missingId;
      }

      // Fully qualified because the simple name R in this file already refers to a different
      // class.
      id = butterknife.R.id.title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363460;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363461;
      RubikRegularTextView statusText = (RubikRegularTextView) rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // The root is cast last, so every missing child is reported before a wrong root type.
      return new StockDetailTitlebarBinding((RelativeLayout) rootView, backImage, shareImage,
          menuImage, rightText, moreImage, titleText, contentLayout, statusText);
    }
    // If the ID has no resource entry, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
