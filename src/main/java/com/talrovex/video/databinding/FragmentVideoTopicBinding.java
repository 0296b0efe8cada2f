/*
 * Binds the fragment_video_topic layout. inflate creates the view tree from that resource,
 * optionally adds it to a parent, and passes the root to bind. bind checks each required child id
 * in order, takes the root itself as the swipeRefresh view instead of searching for it, and throws
 * naming the first missing id. The finished binding exposes the views as public final fields for
 * the fragment code to read.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.talrovex.video.R;

/**
 * Binding for fragment_video_topic. The root is itself the SwipeRefreshLayout, so rootView and
 * swipeRefresh hold the same object.
 */
public final class FragmentVideoTopicBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView imageCase;

  @NonNull
  public final ImageView image;

  /**
   * Taken from the id lineView; the field line below comes from a separate id, line.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView reward;

  /**
   * From id rv. recyclerView is looked up under recycler_view, a different id, so both views must
   * exist.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView share;

  /**
   * Filled from the id share_0_1_2_3_4; the field name drops that id's underscores.
   */
  @NonNull
  public final ImageView share01234;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView des;

  @NonNull
  public final ImageView follow;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final View line;

  @NonNull
  public final TextView numOfSubscribes;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentVideoTopicBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView back, @NonNull TextView content,
      @NonNull TextView imageCase, @NonNull ImageView image, @NonNull View lineView,
      @NonNull TextView reward, @NonNull RecyclerView rv, @NonNull ImageView share,
      @NonNull ImageView share01234, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull TextView des,
      @NonNull ImageView follow,
      @NonNull TextView headerTitle,
      @NonNull View line,
      @NonNull TextView numOfSubscribes,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.content = content;
    this.imageCase = imageCase;
    this.image = image;
    this.lineView = lineView;
    this.reward = reward;
    this.rv = rv;
    this.share = share;
    this.share01234 = share01234;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.toolbar = toolbar;
    this.des = des;
    this.follow = follow;
    this.headerTitle = headerTitle;
    this.line = line;
    this.numOfSubscribes = numOfSubscribes;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout root, the SwipeRefreshLayout that
    // bind expects, rather than parent; passing parent still lets it supply layout parameters.
    View root = inflater.inflate(R.layout.fragment_video_topic, parent, false);
    // addView is called on parent here, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoTopicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If appBarLayout, back and content are found but image_case is not, id still holds
    // R.id.image_case when the block is left, and none of the lookups after it run.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image_case;
      TextView imageCase = rootView.findViewById(id);
      if (imageCase == null) {
        break missingId;
      }

      // The view with id image is kept in the field image.
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.reward;
      TextView reward = rootView.findViewById(id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_0_1_2_3_4;
      ImageView share01234 = rootView.findViewById(id);
      if (share01234 == null) {
        break missingId;
      }

      // There is no findViewById or null check for this view. The root is reused directly, so id
      // is not updated and no missing-id error can ever name this view; a root that is not a
      // SwipeRefreshLayout throws ClassCastException at this cast.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.des;
      TextView des = rootView.findViewById(id);
      if (des == null) {
        break missingId;
      }

      id = R.id.follow;
      ImageView follow = rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.num_of_subscribes;
      TextView numOfSubscribes = rootView.findViewById(id);
      if (numOfSubscribes == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The same rootView object is passed twice, once as the root and once as swipeRefresh.
      return new FragmentVideoTopicBinding((SwipeRefreshLayout) rootView, appBarLayout, back,
          content, imageCase, image, lineView, reward, rv, share, share01234, swipeRefresh,
          title, toolbar, des, follow, headerTitle, line, numOfSubscribes, recyclerView);
    }
    // getResourceName maps the id to package:type/entry, e.g. package:id/image_case for the case
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown before any binding exists, so a caller gets either a binding with
    // every field set or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
