/*
 * Binds item_country_code, a LinearLayout row with two texts, through the usual inflate-then-bind
 * path. inflate builds the view, attaches it only when asked, and calls bind. bind returns a
 * binding only once both lookups succeed, and otherwise throws NullPointerException carrying the
 * missing id's resource name.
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

/**
 * Binding for a two-text row holding code and idCountryName. bind throws if either is absent.
 */
public final class ItemCountryCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idCountryCode;

  @NonNull
  public final TextView idCountryName;

  private ItemCountryCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView idCountryCode,
      @NonNull TextView idCountryName) {
    this.rootView = rootView;
    this.idCountryCode = idCountryCode;
    this.idCountryName = idCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still applies the parent's layout params; with attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryCodeBinding bind(@NonNull View rootView) {
    int id;
    // code is looked up before idCountryName, so a missing code is the one reported.
    missingId: {
      id = R.id.id_country_code;
      TextView idCountryCode = (TextView) rootView.findViewById(id);
      if (idCountryCode == null) {
        break missingId;
      }

      id = R.id.id_country_name;
      TextView idCountryName = (TextView) rootView.findViewById(id);
      if (idCountryName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException even
      // when both texts were found.
      return new ItemCountryCodeBinding((LinearLayout) rootView, idCountryCode, idCountryName);
    }
    // getResourceName gives the full name, for example the id_country_name entry when only that
    // text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
