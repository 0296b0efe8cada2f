package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.umeng.umcrash.R;

/**
 * Binds the views of a popup with three RecyclerViews under a RelativeLayout root; every field is
 * non-null once bind returns.
 */
public final class PopWindowTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView dividerViewFooter;

  @NonNull
  public final RecyclerView firstLayoutPop;

  @NonNull
  public final View firstSeperate;

  @NonNull
  public final TextView firstTv;

  @NonNull
  public final RecyclerView secondLayoutPop;

  @NonNull
  public final RecyclerView threeLayoutPop;

  /**
   * contentLayout is required by bind but is not stored in a field.
   */
  private PopWindowTimeBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull TextView dividerViewFooter, @NonNull TextView firstTv,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView firstLayoutPop,
      @NonNull RecyclerView secondLayoutPop, @NonNull RecyclerView threeLayoutPop,
      @NonNull View firstSeperate) {
    this.rootView = rootView;
    this.divider = divider;
    this.dividerViewFooter = dividerViewFooter;
    this.firstTv = firstTv;
    this.firstLayoutPop = firstLayoutPop;
    this.secondLayoutPop = secondLayoutPop;
    this.threeLayoutPop = threeLayoutPop;
    this.firstSeperate = firstSeperate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(2131558916, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order; the first null exits the block with id naming that view, and
    // later views are not checked.
    missingId: {
      id = 2131362048;
      // Typed as plain View, so any view class carrying this id satisfies the lookup.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362066;
      TextView dividerViewFooter = rootView.findViewById(id);
      if (dividerViewFooter == null) {
        break missingId;
      }

      id = 2131362149;
      TextView firstTv = rootView.findViewById(id);
      if (firstTv == null) {
        break missingId;
      }

      // This id comes from a library R class, so the layout must use that same id or bind fails
      // here.
      id = R.id.content;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362190;
      RecyclerView firstLayoutPop = rootView.findViewById(id);
      if (firstLayoutPop == null) {
        break missingId;
      }

      id = 2131362423;
      RecyclerView secondLayoutPop = rootView.findViewById(id);
      if (secondLayoutPop == null) {
        break missingId;
      }

      id = 2131362829;
      RecyclerView threeLayoutPop = rootView.findViewById(id);
      if (threeLayoutPop == null) {
        break missingId;
      }

      id = 2131363459;
      View firstSeperate = rootView.findViewById(id);
      if (firstSeperate == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new PopWindowTimeBinding((RelativeLayout) rootView, divider, dividerViewFooter,
          firstTv, contentLayout, firstLayoutPop, secondLayoutPop, threeLayoutPop, firstSeperate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
