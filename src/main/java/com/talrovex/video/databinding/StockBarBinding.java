/*
 * Binds a row layout with a LinearLayout root to its icon, percentage and name views. bind looks
 * up three IDs in order and throws a NullPointerException naming the first one that is absent.
 * Otherwise it passes all three views to the private constructor, which stores them as public
 * final fields next to the root.
 */
package com.talrovex.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.stock.market.widget.RubikRegularTextView;
import com.talrovex.video.R;

public final class StockBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.badge, the same ID that StockDetailTitlebarBinding binds as its badge field.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RubikRegularTextView changePercent;

  @NonNull
  public final TextView name;

  private StockBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull RubikRegularTextView changePercent, @NonNull TextView name) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.changePercent = changePercent;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockBarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.badge;
      ImageView iconImage = (ImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.change_percent;
      RubikRegularTextView changePercent = (RubikRegularTextView) rootView.findViewById(id);
      if (changePercent == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed, so a root of the
      // wrong type surfaces as ClassCastException rather than as the missing-view message.
      return new StockBarBinding((LinearLayout) rootView, iconImage, changePercent, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
