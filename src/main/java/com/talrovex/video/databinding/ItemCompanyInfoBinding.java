/*
 * Binds item_company_info, a LinearLayout with address, industry, name, title and url texts.
 * inflate creates the view, attaches it only when asked, and calls bind. bind requires the five
 * ids in that order and throws NullPointerException naming the first missing one. Four of the
 * texts are exposed as fields; the title is required but no field exposes it.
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

public final class ItemCompanyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView industry;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView url;

  /**
   * Fields are filled by position: labelOne to address, labelTwo to industry, labelThree to name
   * and labelFour to url; the parameter called name receives the title view and no field keeps it.
   */
  private ItemCompanyInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView name,
      @NonNull TextView labelFour) {
    this.rootView = rootView;
    this.address = labelOne;
    this.industry = labelTwo;
    this.name = labelThree;
    this.url = labelFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params; attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.item_company_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the failed lookup, so a missing industry text, for example, stops
    // the block before name, title and url are looked up.
    missingId: {
      id = R.id.address;
      TextView labelOne = (TextView) rootView.findViewById(id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.industry;
      TextView labelTwo = (TextView) rootView.findViewById(id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView labelThree = (TextView) rootView.findViewById(id);
      if (labelThree == null) {
        break missingId;
      }

      // The title view is kept locally as name.
      id = R.id.title;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.url;
      TextView labelFour = (TextView) rootView.findViewById(id);
      if (labelFour == null) {
        break missingId;
      }

      return new ItemCompanyInfoBinding((LinearLayout) rootView, labelOne, labelTwo, labelThree,
          name, labelFour);
    }
    // The resource name in the message tells which of the five texts the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
