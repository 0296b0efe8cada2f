/*
 * Binds a refreshable list screen that also holds a logged-out panel, a no-content panel, a top
 * divider line and a title bar. inflate creates the layout and passes its root to bind. bind looks
 * up thirteen children by id, in the order they appear there, and wraps the title bar in its own
 * TitleBarBinding. It builds the object only after every lookup has found a view, so each field it
 * sets is non-null. If a lookup fails, bind throws a NullPointerException naming the first id it
 * could not find.
 */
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
import com.talrovex.video.R;

public final class FragmentSwiperefreshNeedLoginNoContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idAddContent;

  @NonNull
  public final TextView idLoginNow;

  @NonNull
  public final LinearLayout idNoContentLinear;

  @NonNull
  public final TextView idNoContentText;

  @NonNull
  public final View idRecyclerTopLine;

  @NonNull
  public final LinearLayout idUnloginLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final TextView idLogin;

  /**
   * Private, so only bind creates instances, after all thirteen lookups have succeeded and the
   * title bar is bound.
   */
  private FragmentSwiperefreshNeedLoginNoContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView idAddContent, @NonNull TextView idLoginNow, @NonNull ImageView noContentImage,
      @NonNull LinearLayout idNoContentLinear, @NonNull TextView idNoContentText,
      @NonNull View idRecyclerTopLine, @NonNull ImageView noLoginImage,
      @NonNull LinearLayout idUnloginLayout, @NonNull RecyclerView recyclerview,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TitleBarBinding titleBar,
      @NonNull TextView emptyTitle,
      @NonNull TextView idLogin) {
    this.rootView = rootView;
    this.idAddContent = idAddContent;
    this.idLoginNow = idLoginNow;
    this.idNoContentLinear = idNoContentLinear;
    this.idNoContentText = idNoContentText;
    this.idRecyclerTopLine = idRecyclerTopLine;
    this.idUnloginLayout = idUnloginLayout;
    this.recyclerview = recyclerview;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
    this.emptyTitle = emptyTitle;
    this.idLogin = idLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwiperefreshNeedLoginNoContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind sees the layout's own root; attachment to parent is done
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_swiperefresh_need_login_no_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwiperefreshNeedLoginNoContentBinding bind(@NonNull View rootView) {
    int id;
    // Before each findViewById the id is stored, so a break leaves id pointing at the view that
    // failed. For example, if empty_title is absent, the eleven lookups before it succeed, the
    // title bar is bound, id becomes R.id.empty_title, and the thrown message names empty_title.
    missingId: {
      id = R.id.id_add_content;
      TextView idAddContent = rootView.findViewById(id);
      if (idAddContent == null) {
        break missingId;
      }

      id = R.id.id_login_now;
      TextView idLoginNow = rootView.findViewById(id);
      if (idLoginNow == null) {
        break missingId;
      }

      // This image and the one under id_unlogin_img must exist in the layout for bind to succeed.
      id = R.id.id_no_content_img;
      ImageView noContentImage = rootView.findViewById(id);
      if (noContentImage == null) {
        break missingId;
      }

      id = R.id.id_no_content_linear;
      LinearLayout idNoContentLinear = rootView.findViewById(id);
      if (idNoContentLinear == null) {
        break missingId;
      }

      id = R.id.id_no_content_text;
      TextView idNoContentText = rootView.findViewById(id);
      if (idNoContentText == null) {
        break missingId;
      }

      id = R.id.id_recycler_top_line;
      View idRecyclerTopLine = rootView.findViewById(id);
      if (idRecyclerTopLine == null) {
        break missingId;
      }

      id = R.id.id_unlogin_img;
      ImageView noLoginImage = rootView.findViewById(id);
      if (noLoginImage == null) {
        break missingId;
      }

      id = R.id.id_unlogin_layout;
      LinearLayout idUnloginLayout = rootView.findViewById(id);
      if (idUnloginLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Binding the nested title bar can throw from inside TitleBarBinding.bind, before
      // empty_title and id_login are looked up.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.empty_title;
      TextView emptyTitle = rootView.findViewById(id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.id_login;
      TextView idLogin = rootView.findViewById(id);
      if (idLogin == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException instead of the
      // missing-id exception.
      return new FragmentSwiperefreshNeedLoginNoContentBinding((RelativeLayout) rootView, idAddContent,
          idLoginNow, noContentImage, idNoContentLinear, idNoContentText, idRecyclerTopLine, noLoginImage,
          idUnloginLayout, recyclerview, swipeRefresh, binding_titleBar, emptyTitle, idLogin);
    }
    // getResourceName turns the id stored at the failed step into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
