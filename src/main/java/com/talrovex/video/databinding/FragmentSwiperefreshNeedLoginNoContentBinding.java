package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a refreshable list with a title bar, a no-content block and a not-logged-in block.
 * The root must be a RelativeLayout.
 */
public final class FragmentSwiperefreshNeedLoginNoContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btLogin;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final LinearLayout noContentContainer;

  @NonNull
  public final TextView noContentText;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout containerNoLoginAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * noContentImage and noLoginImage are accepted but kept in no field. bind still requires both
   * views to exist.
   */
  private FragmentSwiperefreshNeedLoginNoContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btLogin, @NonNull TextView tvContent, @NonNull ImageView noContentImage,
      @NonNull LinearLayout noContentContainer, @NonNull TextView noContentText,
      @NonNull View divider, @NonNull ImageView noLoginImage,
      @NonNull LinearLayout containerNoLoginAll, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.tvContent = tvContent;
    this.noContentContainer = noContentContainer;
    this.noContentText = noContentText;
    this.divider = divider;
    this.containerNoLoginAll = containerNoLoginAll;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwiperefreshNeedLoginNoContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since the detached root is added to it
    // by hand.
    View root = inflater.inflate(2131558671, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwiperefreshNeedLoginNoContentBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in this order and the first missing one ends the block, so only that ID is
    // reported even if several are absent.
    missingId: {
      id = 2131362430;
      TextView btLogin = rootView.findViewById(id);
      if (btLogin == null) {
        break missingId;
      }

      id = 2131362535;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = 2131362548;
      // Required even though no field keeps it: if it is absent, bind throws naming this ID.
      ImageView noContentImage = rootView.findViewById(id);
      if (noContentImage == null) {
        break missingId;
      }

      id = 2131362549;
      LinearLayout noContentContainer = rootView.findViewById(id);
      if (noContentContainer == null) {
        break missingId;
      }

      id = 2131362550;
      TextView noContentText = rootView.findViewById(id);
      if (noContentText == null) {
        break missingId;
      }

      id = 2131362581;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362635;
      ImageView noLoginImage = rootView.findViewById(id);
      if (noLoginImage == null) {
        break missingId;
      }

      id = 2131362636;
      LinearLayout containerNoLoginAll = rootView.findViewById(id);
      if (containerNoLoginAll == null) {
        break missingId;
      }

      id = 2131363100;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363342;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131363431;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The include is bound only after its root was found. TitleBarBinding.bind applies its own
      // required-view checks.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      return new FragmentSwiperefreshNeedLoginNoContentBinding((RelativeLayout) rootView, btLogin,
          tvContent, noContentImage, noContentContainer, noContentText, divider, noLoginImage,
          containerNoLoginAll, recyclerView, refreshLayout, binding_titleBar);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
