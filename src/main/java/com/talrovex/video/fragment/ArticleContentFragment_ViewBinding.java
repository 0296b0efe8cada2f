/*
 * Binds ArticleContentFragment's view fields by id and sends taps on ten views to fragment
 * methods, then reverses every step in unbind. The constructor runs once per bind with the
 * inflated root as source. Every lookup there is required, so a missing id or a view of the wrong
 * type fails while binding rather than later, when the field is used. The collect layout and the
 * to-top view bind only a click method and fill no field, so this class holds the only handle on
 * them.
 */
package com.talrovex.video.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;
import com.tencent.smtt.sdk.WebView;
import com.talrovex.video.widget.ListViewEx;
import com.talrovex.video.widget.TagLayout;

public class ArticleContentFragment_ViewBinding implements Unbinder {

    /**
     * The fragment whose fields are filled; unbind sets this to null, and a null here means the
     * bindings were already released.
     */
    private ArticleContentFragment target;

    /**
     * Each clickable view is kept here only so unbind can detach its listener. For collectView and
     * toTopView these are the only references, since the fragment has no fields for them.
     */
    private View focusView;
    private View backView;
    private View clickToCommentView;
    private View shareView;
    private View upvoteLayoutView;
    private View commentLayoutView;
    private View leaveAMessageView;
    private View rightMoreView;
    private View collectView;
    private View toTopView;

    /**
     * Marked for the UI thread because it reads views and sets their listeners; the source must be
     * the root the fragment inflated, or the required lookups throw.
     */
    @UiThread
    public ArticleContentFragment_ViewBinding(final ArticleContentFragment target, View source) {
        this.target = target;

        target.top_avatar = Utils.findRequiredViewAsType(source, R.id.top_avatar, "field 'top_avatar'", ImageView.class);
        target.top_author = Utils.findRequiredViewAsType(source, R.id.top_author, "field 'top_author'", TextView.class);
        target.top_description = Utils.findRequiredViewAsType(source, R.id.top_description, "field 'top_description'", TextView.class);
        // Each clickable view follows the same pattern: find it, cast it to the field type, keep
        // it here, then attach a DebouncingOnClickListener that calls the fragment method, so rapid
        // repeat taps are filtered.
        View view = Utils.findRequiredView(source, R.id.focus, "field 'focus' and method 'clickFocus'");
        target.focus = Utils.castView(view, R.id.focus, "field 'focus'", TextView.class);
        focusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickFocus();
            }
        });
        // The web view and three containers are each bound to their own field, so the fragment can
        // reach every layer directly.
        target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.webviewLayout, "field 'webViewLayout'", FrameLayout.class);
        // The field type is com.tencent.smtt.sdk.WebView, not android.webkit.WebView; the layout's
        // view must be of that class or the cast throws.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
        target.webViewParent = Utils.findRequiredViewAsType(source, R.id.webviewParent, "field 'webViewParent'", FrameLayout.class);
        target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.webviewContainer, "field 'webViewContainer'", CoordinatorLayout.class);
        // Field, variable and click method all share the name back; the description names both the
        // field and the method, so a lookup error says which binding failed.
        View back = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
        target.back = Utils.castView(back, R.id.back, "field 'back'", ImageView.class);
        backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        // The clickToComment text view starts the comment action; it is separate from the comment
        // layout further down, which opens the comment list.
        View clickToComment = Utils.findRequiredView(source,R.id.clickToComment, "field 'clickToComment' and method 'clickToComment'");
        target.clickToComment = Utils.castView(clickToComment,R.id.clickToComment,"field 'clickToComment'",TextView.class);
        clickToCommentView = clickToComment;
        clickToComment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickToComment();
            }
        });
        // The three counters are display only and get no listeners; the fragment writes their
        // text.
        target.numberOfUpvote = Utils.findRequiredViewAsType(source,R.id.numberOfUpvote,"field 'numberOfUpvote'",TextView.class);
        target.numberOfComment = Utils.findRequiredViewAsType(source,R.id.numberOfComment,"field 'numberOfComment'",TextView.class);
        target.numberOfCollect = Utils.findRequiredViewAsType(source,R.id.numberOfCollect,"field 'numberOfCollect'",TextView.class);
        // The field is named share but taps call clickToShare; the description carries both names
        // for the error message.
        View share = Utils.findRequiredView(source,R.id.share, "field 'share' and method 'clickToShare'");
        target.share = Utils.castView(share,R.id.share,"field 'share'",ImageView.class);
        shareView = share;
        share.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickToShare();
            }
        });
        // upvote and collect are icons only. Taps go to upvote_layout and collectLayout, so the
        // collect field and the collect tap target are different views.
        target.upvote = Utils.findRequiredViewAsType(source,R.id.upvote,"field 'upvote'",ImageView.class);
        target.collect = Utils.findRequiredViewAsType(source,R.id.collect,"field 'collect'",ImageView.class);
        // The whole upvote layout is the tap target and calls clickUpvote, so taps on the icon or
        // the count inside it are handled the same way.
        View upvoteLayout = Utils.findRequiredView(source,R.id.upvote_layout, "field 'upvoteLayout' and method 'clickUpvote'");
        target.upvoteLayout = Utils.castView(upvoteLayout,R.id.upvote_layout,"field 'upvoteLayout'",LinearLayout.class);
        upvoteLayoutView = upvoteLayout;
        upvoteLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickUpvote();
            }
        });
        target.comment = Utils.findRequiredViewAsType(source,R.id.comment,"field 'comment'",ImageView.class);
        // Taps on the comment layout call clickToCommentList, a different action from
        // clickToComment on the text view above.
        View commentLayout = Utils.findRequiredView(source,R.id.commentLayout, "field 'commentLayout' and method 'clickToCommentList'");
        target.commentLayout = Utils.castView(commentLayout,R.id.commentLayout,"field 'commentLayout'",LinearLayout.class);
        commentLayoutView = commentLayout;
        commentLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickToCommentList();
            }
        });
        // Author, banner, title, tag and comment-list views are bound as fields only; none of them
        // takes a click here.
        target.authorLayout = Utils.findRequiredViewAsType(source,R.id.author_layout,"field 'authorLayout'",LinearLayout.class);
        target.banner = Utils.findRequiredViewAsType(source,R.id.banner,"field 'banner'",ImageView.class);
        target.title = Utils.findRequiredViewAsType(source,R.id.title,"field 'title'",TextView.class);
        target.description = Utils.findRequiredViewAsType(source,R.id.description,"field 'description'",TextView.class);
        target.tagNumberOfFollow = Utils.findRequiredViewAsType(source,R.id.tagNumberOfFollow,"field 'tagNumberOfFollow'",TextView.class);
        target.tagFollow = Utils.findRequiredViewAsType(source,R.id.tagFollow,"field 'tagFollow'",ImageView.class);
        target.commentList = Utils.findRequiredViewAsType(source,R.id.commentList,"field 'commentList'",RecyclerView.class);
        target.leaveMessage = Utils.findRequiredViewAsType(source,R.id.leaveMessage,"field 'leaveMessage'",TextView.class);
        target.commentListLayout = Utils.findRequiredViewAsType(source,R.id.commentListLayout,"field 'commentListLayout'",LinearLayout.class);
        // The project's own ListViewEx type is required here, so the fragment field must be
        // declared with that type.
        target.guessYouLikeList = Utils.findRequiredViewAsType(source,R.id.guessYouLikeList,"field 'guessYouLikeList'", ListViewEx.class);
        target.guessYouLikeLayout = Utils.findRequiredViewAsType(source,R.id.guessYouLikeLayout,"field 'guessYouLikeLayout'",LinearLayout.class);
        // The ad image ids carry an articleContent_ prefix while the fields are mBottomAd and
        // mTopAd; the binding links them only through these ids.
        target.mBottomAd = Utils.findRequiredViewAsType(source,R.id.articleContent_bottomAd,"field 'mBottomAd'",ImageView.class);
        target.mTopAd = Utils.findRequiredViewAsType(source,R.id.articleContent_topAd,"field 'mTopAd'",ImageView.class);
        target.videoView = Utils.findRequiredViewAsType(source,R.id.video,"field 'videoView'",FrameLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source,R.id.nestedScrollView,"field 'nestedScrollView'", NestedScrollView.class);
        target.leaveMessageLayout = Utils.findRequiredViewAsType(source, R.id.leaveMessageLayout, "field 'leaveMessageLayout'", RelativeLayout.class);
        // The leaveAMessage image calls writeComment, another method whose name differs from its
        // field.
        View leaveAMessage = Utils.findRequiredView(source, R.id.leaveAMessage, "field 'leaveAMessage' and method 'writeComment'");
        target.leaveAMessage = Utils.castView(leaveAMessage, R.id.leaveAMessage, "field 'leaveAMessage'", ImageView.class);
        leaveAMessageView = leaveAMessage;
        leaveAMessage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.writeComment();
            }
        });
        // Close icons and ad layouts are bound as fields only; nothing here wires their taps.
        target.topClose = Utils.findRequiredViewAsType(source,R.id.top_close,"field 'topClose'",ImageView.class);
        target.layoutAdTop = Utils.findRequiredViewAsType(source,R.id.layout_ad_top,"field 'layoutAdTop'",RelativeLayout.class);
        target.bottomClose = Utils.findRequiredViewAsType(source,R.id.bottom_close,"field 'bottomClose'",ImageView.class);
        target.layoutAdBottom = Utils.findRequiredViewAsType(source,R.id.layout_ad_bottom,"field 'layoutAdBottom'", RelativeLayout.class);
        target.loader = Utils.findRequiredViewAsType(source,R.id.loader,"field 'loader'",FrameLayout.class);
        // TagLayout is a project widget, so the fragment's field type must match it exactly for
        // the cast to succeed.
        target.tagLayout = Utils.findRequiredViewAsType(source,R.id.tagLayout,"field 'tagLayout'",TagLayout.class);
        // The rightMore image calls clickRightMore; it is the last view bound both as a field and
        // as a click target.
        View rightMore = Utils.findRequiredView(source,R.id.rightMore, "field 'rightMore' and method 'clickRightMore'");
        target.rightMore = Utils.castView(rightMore,R.id.rightMore,"field 'rightMore'",ImageView.class);
        rightMoreView = rightMore;
        rightMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickRightMore();
            }
        });

        // Only a method is bound here, so the view is looked up without a cast and the description
        // mentions no field; collectView is its only reference.
        View collect = Utils.findRequiredView(source,R.id.collectLayout,"method 'clickCollect'");
        collectView = collect;
        collect.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCollect();
            }
        });

        // Same method-only binding as the collect layout: taps call clickToTop, and toTopView is
        // the only handle on this view.
        View toTop = Utils.findRequiredView(source,R.id.toTop,"method 'clickToTop'");
        toTopView = toTop;
        toTop.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickToTop();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleContentFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated call fails the check above even if
        // clearing the fields throws.
        this.target = null;

        // Every field set in the constructor is nulled, so the fragment keeps no views from the
        // destroyed layout; collect and toTop need no entry because they had no field.
        target.top_avatar = null;
        target.top_author = null;
        target.top_description = null;
        target.focus = null;
        target.webViewLayout = null;
        target.webView = null;
        target.webViewParent = null;
        target.webViewContainer = null;
        target.back = null;
        target.clickToComment = null;
        target.numberOfUpvote = null;
        target.numberOfComment = null;
        target.numberOfCollect = null;
        target.share = null;
        target.upvote = null;
        target.collect = null;
        target.upvoteLayout = null;
        target.comment = null;
        target.commentLayout = null;
        target.authorLayout = null;
        target.banner = null;
        target.title = null;
        target.description = null;
        target.tagNumberOfFollow = null;
        target.tagFollow = null;
        target.commentList = null;
        target.leaveMessage = null;
        target.commentListLayout = null;
        target.guessYouLikeList = null;
        target.guessYouLikeLayout = null;
        target.mBottomAd = null;
        target.mTopAd = null;
        target.videoView = null;
        target.nestedScrollView = null;
        target.leaveMessageLayout = null;
        target.leaveAMessage = null;
        target.topClose = null;
        target.layoutAdTop = null;
        target.bottomClose = null;
        target.layoutAdBottom = null;
        target.loader = null;
        target.tagLayout = null;
        target.rightMore = null;

        // All ten click views lose their listeners. Each listener captured target, so leaving them
        // in place would keep the fragment reachable through the old views.
        focusView.setOnClickListener(null);
        focusView = null;
        backView.setOnClickListener(null);
        backView = null;
        clickToCommentView.setOnClickListener(null);
        clickToCommentView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        upvoteLayoutView.setOnClickListener(null);
        upvoteLayoutView = null;
        commentLayoutView.setOnClickListener(null);
        commentLayoutView = null;
        leaveAMessageView.setOnClickListener(null);
        leaveAMessageView = null;
        rightMoreView.setOnClickListener(null);
        rightMoreView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        toTopView.setOnClickListener(null);
        toTopView = null;
    }
}
