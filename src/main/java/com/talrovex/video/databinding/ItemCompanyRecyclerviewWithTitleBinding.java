/*
 * Binds item_company_recyclerview_with_title, a LinearLayout holding a RecyclerView and a title
 * text. inflate creates the view, attaches it only when asked, and passes it to bind. bind
 * requires recyclerview and then title, and throws NullPointerException naming the first one
 * missing. The root is cast to LinearLayout, so another root type fails with ClassCastException.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.R;

public final class ItemCompanyRecyclerviewWithTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView title;

  private ItemCompanyRecyclerviewWithTitleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull TextView title) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyRecyclerviewWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attachToParent true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.item_company_recyclerview_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyRecyclerviewWithTitleBinding bind(@NonNull View rootView) {
    int id;
    // If recyclerview is missing, title is never looked up and the message names recyclerview.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemCompanyRecyclerviewWithTitleBinding((LinearLayout) rootView, recyclerview, title);
    }
    // id still holds the failing lookup, for example R.id.title when only the title text is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
