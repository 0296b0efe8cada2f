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

import com.huawei.hms.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talrovex.video.widget.EmptyOrNetErrorView;
import com.talrovex.video.widget.SwipeRefreshNewLayout;

/**
 * Holds direct references to every view of the round-table detail layout, so callers avoid
 * repeated findViewById walks. Every public field is non-null once bind returns.
 */
public final class FragmentRoundTableDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final EmptyOrNetErrorView emptyErrorView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView publishDateText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView commentTitleText;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final RecyclerView videoList;

  @NonNull
  public final TextView videoTitleText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final SwipeRefreshNewLayout refreshLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final View footerDivider;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentRoundTableDetailBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout headerLayout, @NonNull TextView titleText,
      @NonNull RelativeLayout contentLayout, @NonNull TextView subtitleText,
      @NonNull EmptyOrNetErrorView emptyErrorView, @NonNull LinearLayout infoLayout,
      @NonNull TextView nameText, @NonNull ImageView coverImage, @NonNull TextView publishDateText,
      @NonNull TextView authorText, @NonNull RoundedImageView avatarImage,
      @NonNull TextView countText, @NonNull TextView descriptionText, @NonNull View topDivider,
      @NonNull View bottomDivider, @NonNull ImageView shareIcon,
      @NonNull LinearLayout commentLayout, @NonNull RecyclerView commentList,
      @NonNull TextView commentTitleText, @NonNull ImageView moreIcon,
      @NonNull LinearLayout videoLayout, @NonNull RecyclerView videoList,
      @NonNull TextView videoTitleText, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout bottomLayout, @NonNull SwipeRefreshNewLayout refreshLayout,
      @NonNull TextView timeText, @NonNull TextView durationText, @NonNull TitleBarBinding titleBar,
      @NonNull View footerDivider) {
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.emptyErrorView = emptyErrorView;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.coverImage = coverImage;
    this.publishDateText = publishDateText;
    this.authorText = authorText;
    this.avatarImage = avatarImage;
    this.countText = countText;
    this.descriptionText = descriptionText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.shareIcon = shareIcon;
    this.commentLayout = commentLayout;
    this.commentList = commentList;
    this.commentTitleText = commentTitleText;
    this.moreIcon = moreIcon;
    this.videoLayout = videoLayout;
    this.videoList = videoList;
    this.videoTitleText = videoTitleText;
    this.scrollView = scrollView;
    this.bottomLayout = bottomLayout;
    this.refreshLayout = refreshLayout;
    this.timeText = timeText;
    this.durationText = durationText;
    this.titleBar = titleBar;
    this.footerDivider = footerDivider;
  }

  /**
   * Returns the view that bind was given, typed as the layout's top-level RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentRoundTableDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for it. Attaching stays false
    // so inflate returns the inflated root itself rather than the parent.
    View root = inflater.inflate(2131558652, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, so the binding still wraps the inflated root and not
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one that is missing. It
   * works on any view tree that contains these IDs, including one inflated elsewhere.
   */
  @NonNull
  public static FragmentRoundTableDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the ID of the view that was not
      // found.
      id = 2131362039;
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362107;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362204;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362244;
      EmptyOrNetErrorView emptyErrorView = rootView.findViewById(id);
      if (emptyErrorView == null) {
        break missingId;
      }

      id = 2131362247;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131362311;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131362341;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131362363;
      TextView publishDateText = rootView.findViewById(id);
      if (publishDateText == null) {
        break missingId;
      }

      id = 2131362364;
      TextView authorText = rootView.findViewById(id);
      if (authorText == null) {
        break missingId;
      }

      id = 2131362408;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131362409;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = 2131362410;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131362781;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131362822;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = 2131363112;
      ImageView shareIcon = rootView.findViewById(id);
      if (shareIcon == null) {
        break missingId;
      }

      id = 2131363113;
      LinearLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = 2131363114;
      RecyclerView commentList = rootView.findViewById(id);
      if (commentList == null) {
        break missingId;
      }

      id = 2131363115;
      TextView commentTitleText = rootView.findViewById(id);
      if (commentTitleText == null) {
        break missingId;
      }

      id = 2131363116;
      ImageView moreIcon = rootView.findViewById(id);
      if (moreIcon == null) {
        break missingId;
      }

      id = 2131363117;
      LinearLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      id = 2131363118;
      RecyclerView videoList = rootView.findViewById(id);
      if (videoList == null) {
        break missingId;
      }

      id = 2131363119;
      TextView videoTitleText = rootView.findViewById(id);
      if (videoTitleText == null) {
        break missingId;
      }

      id = 2131363183;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131363229;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131363342;
      SwipeRefreshNewLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = butterknife.R.id.time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131363416;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = 2131363431;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is kept as its own nested binding built from the found view, not as a raw
      // View.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = 2131363454;
      View footerDivider = rootView.findViewById(id);
      if (footerDivider == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root of any other type fails here with a
      // ClassCastException, not with the missing-view error.
      return new FragmentRoundTableDetailBinding((RelativeLayout) rootView, headerLayout, titleText,
          contentLayout, subtitleText, emptyErrorView, infoLayout, nameText, coverImage,
          publishDateText, authorText, avatarImage, countText, descriptionText, topDivider,
          bottomDivider, shareIcon, commentLayout, commentList, commentTitleText, moreIcon,
          videoLayout, videoList, videoTitleText, scrollView, bottomLayout, refreshLayout, timeText,
          durationText, binding_titleBar, footerDivider);
    }
    // Turns the numeric ID into its resource name so the message is readable. Only the first
    // missing view is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
