/*
 * Binds a title bar layout with a RelativeLayout root. bind finds nine required children by ID in
 * a fixed order, stops at the first missing one to report its resource name, and otherwise passes
 * all of them to the constructor, which stores each in a public field. Callers then reach the
 * back, share, badge, code and price views directly, without further lookups.
 */
package com.talrovex.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.R;
import com.talrovex.video.stock.market.widget.RubikRegularTextView;

public final class IndexDetailTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout topMarketLayout;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView stockCode;

  @NonNull
  public final ImageView share;

  /**
   * A custom text view from the app's widget package; the view under top_price_info must be that
   * class or a subclass, otherwise the assignment throws ClassCastException.
   */
  @NonNull
  public final RubikRegularTextView topPriceInfo;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView shareButton;

  /**
   * Parameter order differs from field declaration order: callers pass back, badge, share,
   * stockCode, title, then topMarketLayout, matching bind's lookup order.
   */
  private IndexDetailTitlebarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView badge, @NonNull ImageView share,
      @NonNull TextView stockCode, @NonNull TextView title, @NonNull LinearLayout topMarketLayout,
      @NonNull RubikRegularTextView topPriceInfo,
      @NonNull ImageView backButton,
      @NonNull ImageView shareButton) {
    this.rootView = rootView;
    this.back = back;
    this.topMarketLayout = topMarketLayout;
    this.badge = badge;
    this.stockCode = stockCode;
    this.share = share;
    this.topPriceInfo = topPriceInfo;
    this.title = title;
    this.backButton = backButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexDetailTitlebarBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so the code after the labeled block can name the one that was
    // missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = rootView.findViewById(R.id.badge);
      if (badge == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = rootView.findViewById(R.id.share);
      if (share == null) {
        break missingId;
      }

      id = R.id.stock_code;
      TextView stockCode = rootView.findViewById(R.id.stock_code);
      if (stockCode == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_market_layout;
      LinearLayout topMarketLayout = rootView.findViewById(R.id.top_market_layout);
      if (topMarketLayout == null) {
        break missingId;
      }

      id = R.id.top_price_info;
      RubikRegularTextView topPriceInfo = rootView.findViewById(R.id.top_price_info);
      if (topPriceInfo == null) {
        break missingId;
      }

      // The last two lookups pass id rather than repeating the constant; the value is identical.
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root must be a RelativeLayout for the
      // cast.
      return new IndexDetailTitlebarBinding((RelativeLayout) rootView, back, badge, share,
          stockCode, title, topMarketLayout, topPriceInfo, backButton, shareButton);
    }
    // For example, if back, badge and share resolve but stock_code does not, id is R.id.stock_code
    // and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
