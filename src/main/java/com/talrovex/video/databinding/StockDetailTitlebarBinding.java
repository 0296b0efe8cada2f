/*
 * Binds a title bar layout with a RelativeLayout root to nine child views: five ImageViews, two
 * TextViews, a RubikRegularTextView and a LinearLayout. bind looks each ID up in a fixed order and
 * breaks to a shared error path at the first one that is absent. There the recorded ID is turned
 * into a resource name for the NullPointerException. When all nine are found, the private
 * constructor stores them as public final fields, and getRoot returns the cast root.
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

public final class StockDetailTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView stockCode;

  @NonNull
  public final ImageView subscribe;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topMarketLayout;

  @NonNull
  public final RubikRegularTextView topPriceInfo;

  /**
   * Looked up last, after R.id.top_price_info, so the error names follow only when every other
   * child is present.
   */
  @NonNull
  public final ImageView follow;

  private StockDetailTitlebarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView badge, @NonNull ImageView share, @NonNull TextView stockCode,
      @NonNull ImageView subscribe, @NonNull TextView title,
      @NonNull LinearLayout topMarketLayout, @NonNull RubikRegularTextView topPriceInfo,
      @NonNull ImageView follow) {
    // Several parameters share the ImageView type, so swapping two of them in the call from bind
    // would still compile but would bind the wrong views.
    this.rootView = rootView;
    this.back = back;
    this.badge = badge;
    this.share = share;
    this.stockCode = stockCode;
    this.subscribe = subscribe;
    this.title = title;
    this.topMarketLayout = topMarketLayout;
    this.topPriceInfo = topPriceInfo;
    this.follow = follow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockDetailTitlebarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // This is the same ID that StockBarBinding binds as its icon. If a layout holds it
      // more than once, findViewById returns the first match.
      id = R.id.badge;
      ImageView badge = (ImageView) rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = (ImageView) rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.stock_code;
      TextView stockCode = (TextView) rootView.findViewById(id);
      if (stockCode == null) {
        break missingId;
      }

      id = R.id.subscribe;
      ImageView subscribe = (ImageView) rootView.findViewById(id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_market_layout;
      LinearLayout topMarketLayout = (LinearLayout) rootView.findViewById(id);
      if (topMarketLayout == null) {
        break missingId;
      }

      id = R.id.top_price_info;
      RubikRegularTextView topPriceInfo = (RubikRegularTextView) rootView.findViewById(id);
      if (topPriceInfo == null) {
        break missingId;
      }

      id = R.id.follow;
      // This line has no explicit cast because findViewById is generic in its return type, so the
      // result is inferred as ImageView; a view of another type under this ID still fails with
      // ClassCastException at this assignment.
      ImageView follow = rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout last, so a root of another type throws
      // ClassCastException only after every child lookup has passed.
      return new StockDetailTitlebarBinding((RelativeLayout) rootView, back, badge,
          share, stockCode, subscribe, title, topMarketLayout, topPriceInfo, follow);
    }
    // Reached only through a break, with id naming the lookup that failed; for example, it is
    // R.id.share when back and badge were found but share was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
