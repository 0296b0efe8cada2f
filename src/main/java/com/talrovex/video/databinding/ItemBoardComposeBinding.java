package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.stock.market.widget.RubikRegularTextView;

/**
 * Binding over a LinearLayout root. All five child views are required.
 */
public final class ItemBoardComposeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RubikRegularTextView code;

  @NonNull
  public final RubikRegularTextView name;

  @NonNull
  public final ImageView stockImage;

  @NonNull
  public final TextView stockStatus;

  @NonNull
  public final RubikRegularTextView time;

  private ItemBoardComposeBinding(@NonNull LinearLayout rootView,
      @NonNull RubikRegularTextView code, @NonNull RubikRegularTextView name,
      @NonNull ImageView stockImage, @NonNull TextView stockStatus,
      @NonNull RubikRegularTextView time) {
    this.rootView = rootView;
    this.code = code;
    this.name = name;
    this.stockImage = stockImage;
    this.stockStatus = stockStatus;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoardComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view after inflating keeps parent's layout params. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(2131558719, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoardComposeBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which view the exception names. Only the first null result is
    // reported, and the rest are skipped.
    missingId: {
      id = 2131362888;
      RubikRegularTextView code = rootView.findViewById(2131362888);
      if (code == null) {
        break missingId;
      }

      id = 2131363306;
      RubikRegularTextView name = rootView.findViewById(2131363306);
      if (name == null) {
        break missingId;
      }

      id = 2131363308;
      ImageView stockImage = rootView.findViewById(2131363308);
      if (stockImage == null) {
        break missingId;
      }

      id = 2131363313;
      TextView stockStatus = rootView.findViewById(2131363313);
      if (stockStatus == null) {
        break missingId;
      }

      id = 2131363315;
      RubikRegularTextView time = rootView.findViewById(2131363315);
      if (time == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemBoardComposeBinding((LinearLayout) rootView, code, name, stockImage,
          stockStatus, time);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
