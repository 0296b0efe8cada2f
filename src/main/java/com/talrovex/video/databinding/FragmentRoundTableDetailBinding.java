/*
 * Holds typed references to the views of the fragment_round_table_detail layout, so callers reach
 * them without repeated lookups. inflate builds the hierarchy from the layout resource and hands
 * its root to bind. bind resolves each required child by ID, wraps the included title bar in a
 * TitleBarBinding and passes everything to the private constructor. Every reference is final and
 * set once, so a binding stays tied to the hierarchy it was built from. If any required ID is
 * absent, bind throws a NullPointerException naming that resource instead of returning a partial
 * binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talrovex.video.widget.EmptyOrNetErrorView;
import com.talrovex.video.widget.SwipeRefreshNewLayout;

public final class FragmentRoundTableDetailBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot; it is the same view that was passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final TextView chatTitle;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final EmptyOrNetErrorView emptyLayout;

  @NonNull
  public final LinearLayout endLayout;

  @NonNull
  public final TextView explain;

  @NonNull
  public final ImageView focus;

  @NonNull
  public final TextView goListenNum;

  @NonNull
  public final TextView goMicrophoneNum;

  /**
   * Bound to the view with ID host_avatar.
   */
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView hostDescription;

  @NonNull
  public final TextView hostName;

  @NonNull
  public final View listenTopLine;

  @NonNull
  public final View microphoneTopLine;

  /**
   * Bound to the view with ID reservation_listen_img.
   */
  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LinearLayout reservationListenLayout;

  @NonNull
  public final RecyclerView reservationListenPeople;

  @NonNull
  public final TextView reservationListenText;

  /**
   * Bound to the view with ID reservation_microphone_img.
   */
  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout reservationMicrophoneLayout;

  @NonNull
  public final RecyclerView reservationMicrophonePeople;

  @NonNull
  public final TextView reservationMicrophoneText;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Bound to the view with ID share_layout.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final SwipeRefreshNewLayout swipeRefresh;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeBar;

  /**
   * Holds the TitleBarBinding built from the title_bar view, not the view itself.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final View topDivider;

  /**
   * The constructor is private, so instances come only from bind, and inflate reaches it through
   * bind. bind must pass the arguments in this exact positional order. Many parameters share a
   * type such as TextView, so a swapped pair would still compile but would bind the wrong views.
   */
  private FragmentRoundTableDetailBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout bottomBar, @NonNull TextView chatTitle,
      @NonNull RelativeLayout contentLayout, @NonNull TextView description,
      @NonNull EmptyOrNetErrorView emptyLayout, @NonNull LinearLayout endLayout,
      @NonNull TextView explain, @NonNull ImageView focus, @NonNull TextView goListenNum,
      @NonNull TextView goMicrophoneNum, @NonNull RoundedImageView avatarImage,
      @NonNull TextView hostDescription, @NonNull TextView hostName, @NonNull View listenTopLine,
      @NonNull View microphoneTopLine, @NonNull ImageView shareIcon,
      @NonNull LinearLayout reservationListenLayout, @NonNull RecyclerView reservationListenPeople,
      @NonNull TextView reservationListenText, @NonNull ImageView moreIcon,
      @NonNull LinearLayout reservationMicrophoneLayout, @NonNull RecyclerView reservationMicrophonePeople,
      @NonNull TextView reservationMicrophoneText, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout bottomLayout, @NonNull SwipeRefreshNewLayout swipeRefresh,
      @NonNull TextView time, @NonNull TextView timeBar, @NonNull TitleBarBinding titleBar,
      @NonNull View topDivider) {
    this.rootLayout = rootLayout;
    this.bottomBar = bottomBar;
    this.chatTitle = chatTitle;
    this.contentLayout = contentLayout;
    this.description = description;
    this.emptyLayout = emptyLayout;
    this.endLayout = endLayout;
    this.explain = explain;
    this.focus = focus;
    this.goListenNum = goListenNum;
    this.goMicrophoneNum = goMicrophoneNum;
    this.avatarImage = avatarImage;
    this.hostDescription = hostDescription;
    this.hostName = hostName;
    this.listenTopLine = listenTopLine;
    this.microphoneTopLine = microphoneTopLine;
    this.shareIcon = shareIcon;
    this.reservationListenLayout = reservationListenLayout;
    this.reservationListenPeople = reservationListenPeople;
    this.reservationListenText = reservationListenText;
    this.moreIcon = moreIcon;
    this.reservationMicrophoneLayout = reservationMicrophoneLayout;
    this.reservationMicrophonePeople = reservationMicrophonePeople;
    this.reservationMicrophoneText = reservationMicrophoneText;
    this.scrollView = scrollView;
    this.bottomLayout = bottomLayout;
    this.swipeRefresh = swipeRefresh;
    this.time = time;
    this.timeBar = timeBar;
    this.titleBar = titleBar;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, which is also the view inflate attached
    // when asked to.
    return rootLayout;
  }

  @NonNull
  public static FragmentRoundTableDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the inflater use parent to build the
    // root's layout parameters while returning the layout root itself, which bind needs. Attaching
    // is then done by hand.
    View root = inflater.inflate(R.layout.fragment_round_table_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoundTableDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Every successful path returns from inside this block, so the code after it runs only after a
    // break, with id still holding the ID that was being looked up.
    missingId: {
      // Each step assigns id before calling findViewById, which searches rootView and its
      // descendants; that order is what lets the break report the right resource. Lookups run in a
      // fixed sequence, so when several views are absent only the earliest one in this list is
      // reported.
      id = R.id.bottom_bar;
      RelativeLayout bottomBar = rootView.findViewById(id);
      // A null result means no view with that ID exists under rootView, and the break skips every
      // remaining lookup.
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.chat_title;
      TextView chatTitle = rootView.findViewById(id);
      if (chatTitle == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      EmptyOrNetErrorView emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.end_layout;
      LinearLayout endLayout = rootView.findViewById(id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.explain;
      TextView explain = rootView.findViewById(id);
      if (explain == null) {
        break missingId;
      }

      id = R.id.focus;
      ImageView focus = rootView.findViewById(id);
      if (focus == null) {
        break missingId;
      }

      id = R.id.go_listen_num;
      TextView goListenNum = rootView.findViewById(id);
      if (goListenNum == null) {
        break missingId;
      }

      id = R.id.go_microphone_num;
      TextView goMicrophoneNum = rootView.findViewById(id);
      if (goMicrophoneNum == null) {
        break missingId;
      }

      id = R.id.host_avatar;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.host_description;
      TextView hostDescription = rootView.findViewById(id);
      if (hostDescription == null) {
        break missingId;
      }

      id = R.id.host_name;
      TextView hostName = rootView.findViewById(id);
      if (hostName == null) {
        break missingId;
      }

      id = R.id.listen_top_line;
      // Typed as plain View, so a view of any class with this ID passes the check; the same holds
      // for microphone_top_line and top_divider.
      View listenTopLine = rootView.findViewById(id);
      if (listenTopLine == null) {
        break missingId;
      }

      id = R.id.microphone_top_line;
      View microphoneTopLine = rootView.findViewById(id);
      if (microphoneTopLine == null) {
        break missingId;
      }

      id = R.id.reservation_listen_img;
      ImageView shareIcon = rootView.findViewById(id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.reservation_listen_layout;
      LinearLayout reservationListenLayout = rootView.findViewById(id);
      if (reservationListenLayout == null) {
        break missingId;
      }

      id = R.id.reservation_listen_people;
      RecyclerView reservationListenPeople = rootView.findViewById(id);
      if (reservationListenPeople == null) {
        break missingId;
      }

      id = R.id.reservation_listen_text;
      TextView reservationListenText = rootView.findViewById(id);
      if (reservationListenText == null) {
        break missingId;
      }

      id = R.id.reservation_microphone_img;
      ImageView moreIcon = rootView.findViewById(id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.reservation_microphone_layout;
      LinearLayout reservationMicrophoneLayout = rootView.findViewById(id);
      if (reservationMicrophoneLayout == null) {
        break missingId;
      }

      id = R.id.reservation_microphone_people;
      RecyclerView reservationMicrophonePeople = rootView.findViewById(id);
      if (reservationMicrophonePeople == null) {
        break missingId;
      }

      id = R.id.reservation_microphone_text;
      TextView reservationMicrophoneText = rootView.findViewById(id);
      if (reservationMicrophoneText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshNewLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_bar;
      TextView timeBar = rootView.findViewById(id);
      if (timeBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is wrapped as soon as it is found, before top_divider is checked; the
      // wrapper, not the raw view, goes to the constructor.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.top_divider;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a root of another type fails here
      // with ClassCastException rather than with the missing-view error.
      return new FragmentRoundTableDetailBinding((RelativeLayout) rootView, bottomBar, chatTitle,
          contentLayout, description, emptyLayout, endLayout, explain, focus,
          goListenNum, goMicrophoneNum, avatarImage, hostDescription, hostName, listenTopLine,
          microphoneTopLine, shareIcon, reservationListenLayout, reservationListenPeople, reservationListenText, moreIcon,
          reservationMicrophoneLayout, reservationMicrophonePeople, reservationMicrophoneText, scrollView, bottomLayout, swipeRefresh, time,
          timeBar, binding_titleBar, topDivider);
    }
    // getResourceName turns the numeric ID into package:type/name form. For example, if chat_title
    // is missing, the break leaves id equal to R.id.chat_title and the message ends with
    // :id/chat_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
