package com.talrovex.video.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.talrovex.video.stock.market.widget.RubikRegularTextView;
import com.talrovex.video.stock.market.widget.ThreeProgressBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for the board detail header. It has no inflate method, so it is created through bind on
 * a view that is already inflated.
 */
public final class FragmentBoardDetailTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView descriptionText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final RubikRegularTextView percentText;

  @NonNull
  public final RubikRegularTextView valueText;

  @NonNull
  public final ThreeProgressBar progressBar;

  @NonNull
  public final TextView upText;

  private FragmentBoardDetailTopBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView descriptionText, @NonNull TextView nameText,
      @NonNull TextView timeText, @NonNull MagicIndicator indicator,
      @NonNull RubikRegularTextView percentText, @NonNull RubikRegularTextView valueText,
      @NonNull ThreeProgressBar progressBar, @NonNull TextView upText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.indicator = indicator;
    this.percentText = percentText;
    this.valueText = valueText;
    this.progressBar = progressBar;
    this.upText = upText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up eight required views in a fixed order and throws NullPointerException naming the
   * first one absent. The root must be a LinearLayout.
   */
  @NonNull
  public static FragmentBoardDetailTopBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131362204;
      // If the layout declares another view class for this ID, the cast throws ClassCastException
      // instead of the missing-view error.
      ExpandableTextView descriptionText = (ExpandableTextView) rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131362229;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131362330;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131362805;
      MagicIndicator indicator = (MagicIndicator) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.percent;
      RubikRegularTextView percentText = (RubikRegularTextView) rootView.findViewById(id);
      if (percentText == null) {
        break missingId;
      }

      id = 2131363027;
      RubikRegularTextView valueText = (RubikRegularTextView) rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131363053;
      ThreeProgressBar progressBar = (ThreeProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.umeng.umcrash.R.id.up;
      TextView upText = (TextView) rootView.findViewById(id);
      if (upText == null) {
        break missingId;
      }

      // Every child has been found at this point, so the root cast is the only step left that can
      // fail.
      return new FragmentBoardDetailTopBinding((LinearLayout) rootView, descriptionText, nameText,
          timeText, indicator, percentText, valueText, progressBar, upText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
