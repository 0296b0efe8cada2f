/*
 * Inflates or binds the item_seven_hot layout and keeps typed references to its RelativeLayout
 * root and four child views. inflate builds the view tree unattached, adds it to the parent on
 * request, then hands it to bind. bind looks up each child by id and either constructs the binding
 * or throws with the name of the first id it could not find. All view fields are final, so a
 * binding always points at the same views for its whole life.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.talrovex.video.R;

public final class ItemSevenHotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView idMoneyNum;

  @NonNull
  public final TextView idName;

  @NonNull
  public final ImageView idSortIcon;

  @NonNull
  public final TextView idSortNum;

  private ItemSevenHotBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView idMoneyNum,
      @NonNull TextView idName, @NonNull ImageView idSortIcon, @NonNull TextView idSortNum) {
    this.rootView = rootView;
    this.container = container;
    this.idMoneyNum = idMoneyNum;
    this.idName = idName;
    this.idSortIcon = idSortIcon;
    this.idSortNum = idSortNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSevenHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params, and attachment
    // stays under the caller's control; when attachToParent is true, parent must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_seven_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSevenHotBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself serves as container, so a root of any other type fails this cast with
      // ClassCastException before any lookup runs.
      RelativeLayout container = (RelativeLayout) rootView;

      // Lookups run in a fixed order and id is set before each one, so the failure path reports
      // the view that was actually absent; for example, if id_money_num is found but id_name is
      // not, the message names id_name.
      id = R.id.id_money_num;
      TextView idMoneyNum = rootView.findViewById(id);
      if (idMoneyNum == null) {
        break missingId;
      }

      id = R.id.id_name;
      TextView idName = rootView.findViewById(id);
      if (idName == null) {
        break missingId;
      }

      id = R.id.id_sort_icon;
      ImageView idSortIcon = rootView.findViewById(id);
      if (idSortIcon == null) {
        break missingId;
      }

      id = R.id.id_sort_num;
      TextView idSortNum = rootView.findViewById(id);
      if (idSortNum == null) {
        break missingId;
      }

      return new ItemSevenHotBinding((RelativeLayout) rootView, container, idMoneyNum, idName,
          idSortIcon, idSortNum);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null;
    // getResourceName turns that number into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
