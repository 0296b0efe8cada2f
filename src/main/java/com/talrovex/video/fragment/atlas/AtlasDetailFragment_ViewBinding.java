/*
 * Connects AtlasDetailFragment's annotated fields and click handlers to the views of its inflated
 * layout, and undoes that on unbind. The constructor looks each view up by id and fails if a
 * required one is missing or of the wrong type. It stores each view in the fragment. For the five
 * clickable views, it also keeps its own reference and installs a debounced listener that calls
 * the matching handler. unbind may be called once; it clears the fragment's fields and removes the
 * listeners.
 */
package com.talrovex.video.fragment.atlas;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;
import com.talrovex.video.imagepager.ChildViewPager;
import com.talrovex.video.widget.HoverScrollView;
import com.talrovex.video.widget.RoundImageView;
import com.tuyenmonkey.mkloader.MKLoader;

public class AtlasDetailFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws.
   */
  private AtlasDetailFragment target;

  /**
   * Clickable views are held here so unbind can remove their listeners even after the fragment's
   * fields are cleared.
   */
  private View clickToCommentView;

  private View upvoteLayoutView;

  private View commentLayoutView;

  private View shareView;

  private View collectLayoutView;

  @UiThread
  public AtlasDetailFragment_ViewBinding(final AtlasDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // names the field in that error.
    target.hoverScrollView = Utils.findRequiredViewAsType(source, R.id.hover, "field 'hoverScrollView'", HoverScrollView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", LinearLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundImageView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    // For clickable views, the view is found first and then cast, so one lookup serves both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.click_to_comment, "field 'clickToComment' and method 'toComment'");
    target.clickToComment = Utils.castView(view, R.id.click_to_comment, "field 'clickToComment'", TextView.class);
    clickToCommentView = view;
    // DebouncingOnClickListener filters out taps that arrive in quick succession before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toComment();
      }
    });
    target.upvote = Utils.findRequiredViewAsType(source, R.id.upvote, "field 'upvote'", ImageView.class);
    target.numberOfUpvote = Utils.findRequiredViewAsType(source, R.id.number_of_upvote, "field 'numberOfUpvote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upvote_layout, "field 'upvoteLayout' and method 'upvote'");
    target.upvoteLayout = Utils.castView(view, R.id.upvote_layout, "field 'upvoteLayout'", LinearLayout.class);
    upvoteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upvote();
      }
    });
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", ImageView.class);
    target.numberOfComment = Utils.findRequiredViewAsType(source, R.id.number_of_comment, "field 'numberOfComment'", TextView.class);
    target.numberOfCollect = Utils.findRequiredViewAsType(source, R.id.number_of_collect, "field 'numberOfCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment_layout, "field 'commentLayout' and method 'toCommentList'");
    target.commentLayout = Utils.castView(view, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
    commentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCommentList();
      }
    });
    target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'share'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ChildViewPager.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoader'", MKLoader.class);
    // collect_layout has no field in the fragment, only the collect handler, so its view is kept
    // only here.
    view = Utils.findRequiredView(source, R.id.collect_layout, "method 'collect'");
    collectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AtlasDetailFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what makes the fragment's later callbacks see pager and the other
    // views as null.
    target.hoverScrollView = null;
    target.topBar = null;
    target.avatar = null;
    target.author = null;
    target.clickToComment = null;
    target.upvote = null;
    target.numberOfUpvote = null;
    target.upvoteLayout = null;
    target.comment = null;
    target.numberOfComment = null;
    target.numberOfCollect = null;
    target.commentLayout = null;
    target.collect = null;
    target.share = null;
    target.bottomBar = null;
    target.pager = null;
    target.mLoader = null;

    // Removing the listeners stops taps after unbind from reaching handlers whose views are gone.
    clickToCommentView.setOnClickListener(null);
    clickToCommentView = null;
    upvoteLayoutView.setOnClickListener(null);
    upvoteLayoutView = null;
    commentLayoutView.setOnClickListener(null);
    commentLayoutView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    collectLayoutView.setOnClickListener(null);
    collectLayoutView = null;
  }
}
