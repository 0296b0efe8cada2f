package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.widget.ShadowLayout;
import com.talrovex.video.widget.ShadowTopHalfRoundLinearLayout;

/**
 * Binding with a ConstraintLayout root. Many views sit inside the coordinator, but all of them are
 * found by searching from the root.
 */
public final class FragmentOptionalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ShadowTopHalfRoundLinearLayout bottomSheet;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View line;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView hint;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final RecyclerView thirdList;

  @NonNull
  public final RecyclerView fourthList;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentOptionalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title, @NonNull View divider, @NonNull ShadowLayout shadowLayout,
      @NonNull RecyclerView list, @NonNull TextView rating, @NonNull View line,
      @NonNull TextView ratingCount, @NonNull TextView status, @NonNull TextView subtitle,
      @NonNull TextView hint, @NonNull RecyclerView secondList,
      @NonNull CoordinatorLayout coordinator, @NonNull RecyclerView thirdList,
      @NonNull RecyclerView fourthList, @NonNull ShadowTopHalfRoundLinearLayout bottomSheet,
      @NonNull ImageView icon, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RelativeLayout locked, @NonNull TextView lockedText) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.bottomSheet = bottomSheet;
    this.title = title;
    this.divider = divider;
    this.shadowLayout = shadowLayout;
    this.list = list;
    this.line = line;
    this.subtitle = subtitle;
    this.hint = hint;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.fourthList = fourthList;
    this.icon = icon;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root itself. The view is added to parent
    // afterwards, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131558632, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks nineteen views in a fixed order. Reordering the lookups changes which id the exception
   * names when several views are missing.
   */
  @NonNull
  public static FragmentOptionalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each break leaves id set to the lookup that failed, so the code after the block reports
    // exactly that view.
    missingId: {
      id = 2131362085;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131362415;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362417;
      ShadowLayout shadowLayout = rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = 2131362418;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = 2131362420;
      // Views such as this one must exist, even though no public field keeps them.
      TextView rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = 2131362422;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = 2131362879;
      TextView ratingCount = rootView.findViewById(id);
      if (ratingCount == null) {
        break missingId;
      }

      id = 2131362888;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = 2131362905;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131362952;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = 2131362958;
      RecyclerView secondList = rootView.findViewById(id);
      if (secondList == null) {
        break missingId;
      }

      id = 2131362959;
      // findViewById searches all descendants of the root, so views nested in the coordinator are
      // found without resolving the coordinator first.
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = 2131362960;
      RecyclerView thirdList = rootView.findViewById(id);
      if (thirdList == null) {
        break missingId;
      }

      id = 2131362961;
      RecyclerView fourthList = rootView.findViewById(id);
      if (fourthList == null) {
        break missingId;
      }

      id = 2131362962;
      ShadowTopHalfRoundLinearLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = 2131362963;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362964;
      // The swipe layout is a child here, not the root, so it has to be found like any other view.
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = 2131363099;
      RelativeLayout locked = rootView.findViewById(id);
      if (locked == null) {
        break missingId;
      }

      id = 2131363496;
      TextView lockedText = rootView.findViewById(id);
      if (lockedText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout with a different root type fails here with
      // ClassCastException.
      return new FragmentOptionalBinding((ConstraintLayout) rootView, title, divider, shadowLayout,
          list, rating, line, ratingCount, status, subtitle, hint, secondList, coordinator,
          thirdList, fourthList, bottomSheet, icon, swipeRefresh, locked, lockedText);
    }
    // Reached only after a break. getResourceName turns the id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
