/*
 * Binds the grid_index_item layout under a LinearLayout root. Both inflate overloads end in bind.
 * bind checks the child ids in order, including two separate IndexChart views under index_chart
 * and chart, and either fills the public fields or throws naming the first missing id.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.R;
import com.talrovex.video.stock.market.widget.RubikRegularTextView;
import com.talrovex.video.stock.market.widget.chart.IndexChart;

public final class GridIndexItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * From id index_chart. chart below is a different IndexChart, looked up under chart, so the
   * layout must hold both.
   */
  @NonNull
  public final IndexChart indexChart;

  /**
   * rate and value must be RubikRegularTextView instances; a plain TextView under either id fails
   * the implicit cast at its assignment in bind.
   */
  @NonNull
  public final RubikRegularTextView rate;

  @NonNull
  public final RubikRegularTextView value;

  @NonNull
  public final TextView volume;

  @NonNull
  public final TextView indexNumber;

  @NonNull
  public final TextView indexPercent;

  @NonNull
  public final TextView name;

  @NonNull
  public final IndexChart chart;

  private GridIndexItemBinding(@NonNull LinearLayout rootView, @NonNull IndexChart indexChart,
      @NonNull RubikRegularTextView rate, @NonNull RubikRegularTextView value,
      @NonNull TextView volume,
      @NonNull TextView indexNumber,
      @NonNull TextView indexPercent,
      @NonNull TextView name,
      @NonNull IndexChart chart) {
    this.rootView = rootView;
    this.indexChart = indexChart;
    this.rate = rate;
    this.value = value;
    this.volume = volume;
    this.indexNumber = indexNumber;
    this.indexPercent = indexPercent;
    this.name = name;
    this.chart = chart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the item's root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.grid_index_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridIndexItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If index_chart, rate and value are found but volume is not, id is R.id.volume when the block
    // exits, and the lookups after it are skipped.
    missingId: {
      id = R.id.index_chart;
      IndexChart indexChart = rootView.findViewById(id);
      if (indexChart == null) {
        break missingId;
      }

      id = R.id.rate;
      RubikRegularTextView rate = rootView.findViewById(id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.value;
      RubikRegularTextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      id = R.id.volume;
      TextView volume = rootView.findViewById(id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.index_number;
      TextView indexNumber = rootView.findViewById(id);
      if (indexNumber == null) {
        break missingId;
      }

      id = R.id.index_percent;
      TextView indexPercent = rootView.findViewById(id);
      if (indexPercent == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.chart;
      IndexChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the root is cast to LinearLayout here.
      return new GridIndexItemBinding((LinearLayout) rootView, indexChart, rate, value, volume, indexNumber, indexPercent, name, chart);
    }
    // getResourceName yields package:type/entry for the message, e.g. package:id/volume.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
