/*
 * Binds the item_recommend_menu_module layout to an icon image and a title text under a
 * LinearLayout root. inflate creates the views and defers to bind, which checks both children and
 * throws if either is absent.
 */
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
import com.talrovex.video.R;

public final class ItemRecommendMenuModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView menuTitle;

  private ItemRecommendMenuModuleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconView, @NonNull TextView menuTitle) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendMenuModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; a true attachToParent requires parent to be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.item_recommend_menu_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendMenuModuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The iconView field is filled from the menu_icon ID.
      id = R.id.menu_icon;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.menu_title;
      TextView menuTitle = rootView.findViewById(id);
      if (menuTitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout at the layout root.
      return new ItemRecommendMenuModuleBinding((LinearLayout) rootView, iconView, menuTitle);
    }
    // If only menu_title is absent, the icon lookup succeeds, id ends at R.id.menu_title and that
    // name goes into the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
