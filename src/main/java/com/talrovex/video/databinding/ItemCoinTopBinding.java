/*
 * Binds the item_coin_top header, whose ConstraintLayout root contains two images, a text and the
 * total_coin text. inflate builds the view and attaches it only when asked before calling bind.
 * bind requires imageView2, imageView3, textview1 and total_coin in that order and throws
 * NullPointerException naming the first absent one. Only the root and totalCoin are kept as
 * fields.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talrovex.video.R;

public final class ItemCoinTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView totalCoin;

  /**
   * The three other views are accepted but not stored, so their lookups in bind act only as
   * presence checks.
   */
  private ItemCoinTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull TextView textOne, @NonNull TextView totalCoin) {
    this.rootView = rootView;
    this.totalCoin = totalCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attachToParent true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.item_coin_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinTopBinding bind(@NonNull View rootView) {
    int id;
    // A missing imageView2 ends the block at once, so total_coin is checked only when the three
    // views before it exist.
    missingId: {
      id = R.id.imageView2;
      ImageView imageOne = (ImageView) rootView.findViewById(id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageTwo = (ImageView) rootView.findViewById(id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textOne = (TextView) rootView.findViewById(id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.total_coin;
      TextView totalCoin = (TextView) rootView.findViewById(id);
      if (totalCoin == null) {
        break missingId;
      }

      return new ItemCoinTopBinding((ConstraintLayout) rootView, imageOne, imageTwo, textOne, totalCoin);
    }
    // The message carries the resource name of whichever of the four ids failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
