/*
 * Connects VideoDetailFragment's view fields and click handlers to the views under a given root
 * view, and later undoes that link. The constructor finds each view by id, stores it in the
 * target's field, and attaches debounced click listeners that call methods on the target. Five
 * clicked views are also held in this object so that unbind() can detach their listeners. unbind()
 * clears the target's fields and these listeners, and it works only once: a second call throws.
 */
package com.talrovex.video.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talrovex.video.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoDetailFragment_ViewBinding implements Unbinder {
    private VideoDetailFragment target;
    /**
     * Views that received a click listener, kept so that unbind() can remove the listeners. The
     * toComment, collect and share views are held only here and are never stored on the target.
     */
    private View toCommentView;
    private View collectView;
    private View commentLayoutView;
    private View shareView;
    private View upvoteLayoutView;

    /**
     * Utils.findRequiredView and findRequiredViewAsType throw when the id is missing under source
     * or the view has the wrong type, so a layout change shows up here at bind time. The quoted
     * description names the field or method in that error.
     */
    @UiThread
    public VideoDetailFragment_ViewBinding(final VideoDetailFragment target, View source) {
        this.target = target;

        View view;
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.video_detail_swipelayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_detail_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.header_back, "field 'mBack'", ImageView.class);
        target.mUpvote = Utils.findRequiredViewAsType(source, R.id.fg_header_video_upvote, "field 'mUpvote'", ImageView.class);
        // This view is both a field and a click target, so it is looked up once untyped, cast for
        // the field, and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.fg_header_video_upvote_layout, "field 'mUpvoteLayout' and method 'clickUpvote'");
        target.mUpvoteLayout = Utils.castView(view, R.id.fg_header_video_upvote_layout, "field 'mUpvoteLayout'", LinearLayout.class);
        this.upvoteLayoutView = view;
        // DebouncingOnClickListener shares one enabled flag across all such listeners, so a click
        // here briefly blocks the others until the main thread re-enables them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickUpvote();
            }
        });
        target.mNumUpvote = Utils.findRequiredViewAsType(source, R.id.video_detail_num_upvote, "field 'mNumUpvote'", TextView.class);
        target.mNumberCollect = Utils.findRequiredViewAsType(source, R.id.number_collect, "field 'mNumberCollect'", TextView.class);
        view = Utils.findRequiredView(source, R.id.comment_layout, "field 'mCommentLayout' and method 'clickComment'");
        target.mCommentLayout = Utils.castView(view, R.id.comment_layout, "field 'mCommentLayout'", LinearLayout.class);
        this.commentLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickComment();
            }
        });
        target.mNumComment = Utils.findRequiredViewAsType(source, R.id.video_detail_num_comment, "field 'mNumComment'", TextView.class);
        target.mCollect = Utils.findRequiredViewAsType(source, R.id.fg_video_collect, "field 'mCollect'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // mHeaderLine is kept as a plain View, so no cast is made.
        target.mHeaderLine = Utils.findRequiredView(source, R.id.left_line, "field 'mHeaderLine'");
        target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.rellyt_home_header, "field 'mHeaderLayout'", RelativeLayout.class);
        // This view and the next two have click handlers only, with no matching field on the
        // target.
        view = Utils.findRequiredView(source, R.id.fg_video_comment_bslyt, "method 'clickTocomment'");
        this.toCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickTocomment();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_collect, "method 'clickCollect'");
        this.collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickCollect();
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "method 'clickShare'");
        this.shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickShare();
            }
        });
    }

    /**
     * Nulling this.target first is what makes a repeated call fall through to the exception.
     * Removing the listeners stops the views from keeping the anonymous classes, which capture the
     * fragment.
     */
    @Override
    @CallSuper
    public void unbind() {
        VideoDetailFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.mSwipeRefreshLayout = null;
            target.mRecyclerView = null;
            target.mBack = null;
            target.mUpvote = null;
            target.mUpvoteLayout = null;
            target.mNumUpvote = null;
            target.mNumberCollect = null;
            target.mCommentLayout = null;
            target.mNumComment = null;
            target.mCollect = null;
            target.mTitle = null;
            target.mHeaderLine = null;
            target.mHeaderLayout = null;
            this.upvoteLayoutView.setOnClickListener(null);
            this.upvoteLayoutView = null;
            this.commentLayoutView.setOnClickListener(null);
            this.commentLayoutView = null;
            this.toCommentView.setOnClickListener(null);
            this.toCommentView = null;
            this.collectView.setOnClickListener(null);
            this.collectView = null;
            this.shareView.setOnClickListener(null);
            this.shareView = null;
            return;
        }
        // Reached only when unbind() runs a second time on the same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
