/*
 * Binds the views of an audio detail screen's layout into fields of a FmAudioDetailFragment and
 * routes taps on twelve of those views to the fragment's handler methods, using Butter Knife's
 * runtime helpers. The constructor looks up every view by id in one root view, casts it to the
 * field's declared type and, for clickable views, also keeps the raw View in a private field of
 * this binding. unbind later nulls all of the fragment's bound fields, detaches every listener it
 * installed and drops the stored views. The constructor must run once before unbind, and unbind
 * succeeds only once per instance.
 */
package com.talrovex.video.fm.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talrovex.video.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talrovex.video.fragment.VideoEnabledWebView;
import com.talrovex.video.widget.AudioPlayer3;
import com.talrovex.video.widget.MyCoordinatorLayout;
import com.talrovex.video.widget.TagLayout;
import com.talrovex.video.widget.library.SlidingTabLayout;

/**
 * Butter Knife Unbinder for one fragment and one inflated view tree; the fragment is expected to
 * hold this instance and call unbind when its view goes away, so the fragment's fields never point
 * at a dead view hierarchy.
 */
public class FmAudioDetailFragment_ViewBinding implements Unbinder {
    /**
     * Raw references to each view that received a click listener, twelve in all; they exist only
     * so unbind can call setOnClickListener(null) on exactly those views. Each is assigned in the
     * constructor and nulled in unbind.
     */
    private View viewSubscribe;

    private View viewBack;

    private View viewClickToComment;

    private View viewShare;

    private View viewCollect;
    private View viewUpvoteLayout;
    private View viewCommentLayout;
    private View viewLeaveAMessage;
    private View viewGifImageView;
    private View viewAvatar;
    private View viewAuthorName;
    private View viewFocus;
    /**
     * Non-null from construction until the first unbind; unbind uses null here as the marker that
     * bindings were already cleared.
     */
    private FmAudioDetailFragment target;

    /**
     * Must run on the main thread because it reads and mutates views. The root view must contain
     * every id referenced here with a compatible type; Butter Knife's findRequiredView and
     * castView throw IllegalStateException naming the field when an id is missing or the cast
     * fails, so a layout change that drops or retypes one of these views fails here rather than
     * later. Listeners capture the final parameter, not this.target, so they keep calling the
     * fragment until unbind detaches them.
     */
    @UiThread
    public FmAudioDetailFragment_ViewBinding(final FmAudioDetailFragment fmAudioDetailFragment, View view) {
        this.target = fmAudioDetailFragment;
        fmAudioDetailFragment.top_avatar = Utils.findRequiredViewAsType(view, R.id.top_avatar, "field 'top_avatar'", ImageView.class);
        fmAudioDetailFragment.top_author = Utils.findRequiredViewAsType(view, R.id.top_author, "field 'top_author'", TextView.class);
        fmAudioDetailFragment.numberOfSubscriber = Utils.findRequiredViewAsType(view, R.id.number_of_subscriber, "field 'numberOfSubscriber'", TextView.class);
        // Clickable views use a two-step lookup: the untyped View is fetched first so it can be
        // stored and given a listener, then castView produces the typed reference for the
        // fragment. The description names both the field and the handler method, so a failed
        // lookup reports which handler it affects.
        View subscribeView = Utils.findRequiredView(view, R.id.subscribe, "field 'subscribe' and method 'clickFocus'");
        fmAudioDetailFragment.subscribe = Utils.castView(subscribeView, R.id.subscribe, "field 'subscribe'", ImageView.class);
        this.viewSubscribe = subscribeView;
        // DebouncingOnClickListener forwards to doClick only while its enabled flag is set and
        // clears that flag until a posted reset runs on the main thread. The flag is static and
        // shared by every such listener, so a rapid second tap on this or any other debounced view
        // is dropped, keeping clickFocus from firing twice for one gesture.
        subscribeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fmAudioDetailFragment.clickFocus();
            }
        });
        fmAudioDetailFragment.webViewLayout = Utils.findRequiredViewAsType(view, R.id.webview_layout, "field 'webViewLayout'", FrameLayout.class);
        fmAudioDetailFragment.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
        fmAudioDetailFragment.webView = Utils.findRequiredViewAsType(view, R.id.webview, "field 'webView'", VideoEnabledWebView.class);
        fmAudioDetailFragment.webViewContainer = Utils.findRequiredViewAsType(view, R.id.webview_container, "field 'webViewContainer'", FrameLayout.class);
        // The back arrow is bound both as a typed field and as a click target; tapping it calls
        // back on the fragment, which is separate from any system back handling.
        View backView = Utils.findRequiredView(view, R.id.back, "field 'back' and method 'back'");
        fmAudioDetailFragment.back = Utils.castView(backView, R.id.back, "field 'back'", ImageView.class);
        this.viewBack = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fmAudioDetailFragment.back();
            }
        });
        // Taps on this text view call clickToComment, a different handler from clickToCommentList
        // on the comment layout and writeComment on the leave-a-message icon.
        View clickToCommentView = Utils.findRequiredView(view, R.id.click_to_comment, "field 'clickToComment' and method 'clickToComment'");
        fmAudioDetailFragment.clickToComment = Utils.castView(clickToCommentView, R.id.click_to_comment, "field 'clickToComment'", TextView.class);
        this.viewClickToComment = clickToCommentView;
        clickToCommentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fmAudioDetailFragment.clickToComment();
            }
        });
        fmAudioDetailFragment.numberOfUpvote = Utils.findRequiredViewAsType(view, R.id.number_of_upvote, "field 'numberOfUpvote'", TextView.class);
        fmAudioDetailFragment.numberOfComment = Utils.findRequiredViewAsType(view, R.id.number_of_comment, "field 'numberOfComment'", TextView.class);
        fmAudioDetailFragment.numberOfCollect = Utils.findRequiredViewAsType(view, R.id.number_of_collect, "field 'numberOfCollect'", TextView.class);
        View shareView = Utils.findRequiredView(view, R.id.share, "field 'share' and method 'clickToShare'");
        fmAudioDetailFragment.share = Utils.castView(shareView, R.id.share, "field 'share'", ImageView.class);
        this.viewShare = shareView;
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fmAudioDetailFragment.clickToShare();
            }
        });
        // The upvote icon itself gets no listener; taps are handled by its enclosing upvoteLayout
        // below, so the whole row area triggers clickUpvote.
        fmAudioDetailFragment.upvote = Utils.findRequiredViewAsType(view, R.id.upvote, "field 'upvote'", ImageView.class);
        View collectView = Utils.findRequiredView(view, R.id.collect, "field 'collect' and method 'clickCollect'");
        fmAudioDetailFragment.collect = Utils.castView(collectView, R.id.collect, "field 'collect'", ImageView.class);
        this.viewCollect = collectView;
        collectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fmAudioDetailFragment.clickCollect();
            }
        });
        // Clickable container for the upvote count and icon; replacing it with a non-LinearLayout
        // in the layout would make castView throw.
        View upvoteLayoutView = Utils.findRequiredView(view, R.id.upvote_layout, "field 'upvoteLayout' and method 'clickUpvote'");
        fmAudioDetailFragment.upvoteLayout = Utils.castView(upvoteLayoutView, R.id.upvote_layout, "field 'upvoteLayout'", LinearLayout.class);
        this.viewUpvoteLayout = upvoteLayoutView;
        upvoteLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fmAudioDetailFragment.clickUpvote();
            }
        });
        // As with upvote, the comment icon is bound for display only and commentLayout carries the
        // click that opens the comment list.
        fmAudioDetailFragment.comment = Utils.findRequiredViewAsType(view, R.id.comment, "field 'comment'", ImageView.class);
        View commentLayoutView = Utils.findRequiredView(view, R.id.comment_layout, "field 'commentLayout' and method 'clickToCommentList'");
        fmAudioDetailFragment.commentLayout = Utils.castView(commentLayoutView, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
        this.viewCommentLayout = commentLayoutView;
        commentLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fmAudioDetailFragment.clickToCommentList();
            }
        });
        fmAudioDetailFragment.authorLayout = Utils.findRequiredViewAsType(view, R.id.author_layout, "field 'authorLayout'", LinearLayout.class);
        fmAudioDetailFragment.banner = Utils.findRequiredViewAsType(view, R.id.banner, "field 'banner'", ImageView.class);
        fmAudioDetailFragment.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        fmAudioDetailFragment.audioTitle = Utils.findRequiredViewAsType(view, R.id.audio_title, "field 'audioTitle'", TextView.class);
        fmAudioDetailFragment.specialTitle = Utils.findRequiredViewAsType(view, R.id.special_title, "field 'specialTitle'", TextView.class);
        fmAudioDetailFragment.description = Utils.findRequiredViewAsType(view, R.id.description, "field 'description'", TextView.class);
        fmAudioDetailFragment.tagNumberOfFollow = Utils.findRequiredViewAsType(view, R.id.tag_number_of_follow, "field 'tagNumberOfFollow'", TextView.class);
        fmAudioDetailFragment.tagFollow = Utils.findRequiredViewAsType(view, R.id.tag_follow, "field 'tagFollow'", ImageView.class);
        fmAudioDetailFragment.commentList = Utils.findRequiredViewAsType(view, R.id.comment_list, "field 'commentList'", RecyclerView.class);
        fmAudioDetailFragment.leaveMessage = Utils.findRequiredViewAsType(view, R.id.leave_message, "field 'leaveMessage'", TextView.class);
        fmAudioDetailFragment.commentListLayout = Utils.findRequiredViewAsType(view, R.id.comment_list_layout, "field 'commentListLayout'", LinearLayout.class);
        fmAudioDetailFragment.guessYouLikeList = Utils.findRequiredViewAsType(view, R.id.guess_you_like_list, "field 'guessYouLikeList'", RecyclerView.class);
        fmAudioDetailFragment.guessYouLikeLayout = Utils.findRequiredViewAsType(view, R.id.guess_you_like_layout, "field 'guessYouLikeLayout'", LinearLayout.class);
        fmAudioDetailFragment.moreAudio = Utils.findRequiredViewAsType(view, R.id.more_audio, "field 'moreAudio'", TextView.class);
        fmAudioDetailFragment.mBottomAd = Utils.findRequiredViewAsType(view, R.id.banner_ad_bottom, "field 'mBottomAd'", ImageView.class);
        fmAudioDetailFragment.mTopAd = Utils.findRequiredViewAsType(view, R.id.banner_ad_top, "field 'mTopAd'", ImageView.class);
        fmAudioDetailFragment.videoView = Utils.findRequiredViewAsType(view, R.id.video_view, "field 'videoView'", FrameLayout.class);
        fmAudioDetailFragment.nestedScrollView = Utils.findRequiredViewAsType(view, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
        fmAudioDetailFragment.leaveMessageLayout = Utils.findRequiredViewAsType(view, R.id.leave_message_layout, "field 'leaveMessageLayout'", RelativeLayout.class);
        // This icon's handler is writeComment; the leaveMessage text view and leaveMessageLayout
        // bound just above get no listener.
        View leaveAMessageView = Utils.findRequiredView(view, R.id.leave_a_message, "field 'leaveAMessage' and method 'writeComment'");
        fmAudioDetailFragment.leaveAMessage = Utils.castView(leaveAMessageView, R.id.leave_a_message, "field 'leaveAMessage'", ImageView.class);
        this.viewLeaveAMessage = leaveAMessageView;
        leaveAMessageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fmAudioDetailFragment.writeComment();
            }
        });
        fmAudioDetailFragment.topClose = Utils.findRequiredViewAsType(view, R.id.top_close, "field 'topClose'", ImageView.class);
        fmAudioDetailFragment.layoutAdTop = Utils.findRequiredViewAsType(view, R.id.layout_ad_top, "field 'layoutAdTop'", RelativeLayout.class);
        fmAudioDetailFragment.bottomClose = Utils.findRequiredViewAsType(view, R.id.bottom_close, "field 'bottomClose'", ImageView.class);
        fmAudioDetailFragment.layoutAdBottom = Utils.findRequiredViewAsType(view, R.id.layout_ad_bottom, "field 'layoutAdBottom'", RelativeLayout.class);
        fmAudioDetailFragment.tagLayout = Utils.findRequiredViewAsType(view, R.id.tags, "field 'tagLayout'", TagLayout.class);
        // The layout id right_image is bound to the field gifImageView, so error messages and the
        // fragment refer to it by the field name while the XML uses the id; taps call
        // clickRightMore.
        View gifView = Utils.findRequiredView(view, R.id.right_image, "field 'gifImageView' and method 'clickRightMore'");
        fmAudioDetailFragment.gifImageView = Utils.castView(gifView, R.id.right_image, "field 'gifImageView'", ImageView.class);
        this.viewGifImageView = gifView;
        gifView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fmAudioDetailFragment.clickRightMore();
            }
        });
        fmAudioDetailFragment.audioPlayer3 = Utils.findRequiredViewAsType(view, R.id.audio_player, "field 'audioPlayer3'", AudioPlayer3.class);
        fmAudioDetailFragment.slidingTab = Utils.findRequiredViewAsType(view, R.id.sliding_tab_layout, "field 'slidingTab'", SlidingTabLayout.class);
        // avatar and authorName both route to gotoAuthorFragment, but each gets its own listener
        // and stored view so unbind can detach both independently.
        View avatarView = Utils.findRequiredView(view, R.id.avatar, "field 'avatar' and method 'gotoAuthorFragment'");
        fmAudioDetailFragment.avatar = Utils.castView(avatarView, R.id.avatar, "field 'avatar'", RoundedImageView.class);
        this.viewAvatar = avatarView;
        avatarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fmAudioDetailFragment.gotoAuthorFragment();
            }
        });
        fmAudioDetailFragment.authorDescription = Utils.findRequiredViewAsType(view, R.id.author_description, "field 'authorDescription'", TextView.class);
        View authorNameView = Utils.findRequiredView(view, R.id.author_name, "field 'authorName' and method 'gotoAuthorFragment'");
        fmAudioDetailFragment.authorName = Utils.castView(authorNameView, R.id.author_name, "field 'authorName'", TextView.class);
        this.viewAuthorName = authorNameView;
        authorNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fmAudioDetailFragment.gotoAuthorFragment();
            }
        });
        // Taps here call clickAuthorFocus, which is a different handler from clickFocus wired to
        // the subscribe view near the top.
        View focusView = Utils.findRequiredView(view, R.id.focus, "field 'focus' and method 'clickAuthorFocus'");
        fmAudioDetailFragment.focus = Utils.castView(focusView, R.id.focus, "field 'focus'", ImageView.class);
        this.viewFocus = focusView;
        focusView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fmAudioDetailFragment.clickAuthorFocus();
            }
        });
        fmAudioDetailFragment.summary = Utils.findRequiredViewAsType(view, R.id.summary, "field 'summary'", TextView.class);
        // The id is spelled coordinatLayout in the resources and must stay matched to the XML
        // exactly; the field name differs.
        fmAudioDetailFragment.coordinatorLayout = Utils.findRequiredViewAsType(view, R.id.coordinatLayout, "field 'coordinatorLayout'", MyCoordinatorLayout.class);
        fmAudioDetailFragment.topLayout = Utils.findRequiredViewAsType(view, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
        fmAudioDetailFragment.contentLayout = Utils.findRequiredViewAsType(view, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
        fmAudioDetailFragment.numberOfPlays = Utils.findRequiredViewAsType(view, R.id.number_of_plays, "field 'numberOfPlays'", TextView.class);
        fmAudioDetailFragment.bottomLayout = Utils.findRequiredViewAsType(view, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
        fmAudioDetailFragment.bottomParentLayout = Utils.findRequiredViewAsType(view, R.id.bottom_layout_parent, "field 'bottomParentLayout'", FrameLayout.class);
        fmAudioDetailFragment.viewpager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        fmAudioDetailFragment.appBarLayout = Utils.findRequiredViewAsType(view, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    }

    /**
     * Clears everything the constructor set up, in a fixed order: mark cleared, drop the
     * fragment's view fields, then remove listeners and drop the stored views. A second call on
     * the same instance throws instead of silently doing nothing.
     */
    @Override
    @CallSuper
    public void unbind() {
        FmAudioDetailFragment fmAudioDetailFragment = this.target;
        if (fmAudioDetailFragment != null) {
            // target is nulled before anything else so that the cleared state is recorded even if
            // a later step fails.
            this.target = null;
            // Nulling each bound field means the fragment no longer references the old view tree;
            // a fragment instance that outlives its view does not keep the views alive, and any
            // later access fails fast with a NullPointerException instead of touching detached
            // views.
            fmAudioDetailFragment.top_avatar = null;
            fmAudioDetailFragment.top_author = null;
            fmAudioDetailFragment.numberOfSubscriber = null;
            fmAudioDetailFragment.subscribe = null;
            fmAudioDetailFragment.webViewLayout = null;
            fmAudioDetailFragment.time = null;
            fmAudioDetailFragment.webView = null;
            fmAudioDetailFragment.webViewContainer = null;
            fmAudioDetailFragment.back = null;
            fmAudioDetailFragment.clickToComment = null;
            fmAudioDetailFragment.numberOfUpvote = null;
            fmAudioDetailFragment.numberOfComment = null;
            fmAudioDetailFragment.numberOfCollect = null;
            fmAudioDetailFragment.share = null;
            fmAudioDetailFragment.upvote = null;
            fmAudioDetailFragment.collect = null;
            fmAudioDetailFragment.upvoteLayout = null;
            fmAudioDetailFragment.comment = null;
            fmAudioDetailFragment.commentLayout = null;
            fmAudioDetailFragment.authorLayout = null;
            fmAudioDetailFragment.banner = null;
            fmAudioDetailFragment.title = null;
            fmAudioDetailFragment.audioTitle = null;
            fmAudioDetailFragment.specialTitle = null;
            fmAudioDetailFragment.description = null;
            fmAudioDetailFragment.tagNumberOfFollow = null;
            fmAudioDetailFragment.tagFollow = null;
            fmAudioDetailFragment.commentList = null;
            fmAudioDetailFragment.leaveMessage = null;
            fmAudioDetailFragment.commentListLayout = null;
            fmAudioDetailFragment.guessYouLikeList = null;
            fmAudioDetailFragment.guessYouLikeLayout = null;
            fmAudioDetailFragment.moreAudio = null;
            fmAudioDetailFragment.mBottomAd = null;
            fmAudioDetailFragment.mTopAd = null;
            fmAudioDetailFragment.videoView = null;
            fmAudioDetailFragment.nestedScrollView = null;
            fmAudioDetailFragment.leaveMessageLayout = null;
            fmAudioDetailFragment.leaveAMessage = null;
            fmAudioDetailFragment.topClose = null;
            fmAudioDetailFragment.layoutAdTop = null;
            fmAudioDetailFragment.bottomClose = null;
            fmAudioDetailFragment.layoutAdBottom = null;
            fmAudioDetailFragment.tagLayout = null;
            fmAudioDetailFragment.gifImageView = null;
            fmAudioDetailFragment.audioPlayer3 = null;
            fmAudioDetailFragment.slidingTab = null;
            fmAudioDetailFragment.avatar = null;
            fmAudioDetailFragment.authorDescription = null;
            fmAudioDetailFragment.authorName = null;
            fmAudioDetailFragment.focus = null;
            fmAudioDetailFragment.summary = null;
            fmAudioDetailFragment.coordinatorLayout = null;
            fmAudioDetailFragment.topLayout = null;
            fmAudioDetailFragment.contentLayout = null;
            fmAudioDetailFragment.numberOfPlays = null;
            fmAudioDetailFragment.bottomLayout = null;
            fmAudioDetailFragment.bottomParentLayout = null;
            fmAudioDetailFragment.viewpager = null;
            fmAudioDetailFragment.appBarLayout = null;
            // Each anonymous listener holds the fragment, so removing it breaks the reference from
            // the view back to the fragment and stops taps on a still-attached view from reaching
            // handlers whose fields are now null. The stored view is nulled after its listener is
            // removed.
            this.viewSubscribe.setOnClickListener(null);
            this.viewSubscribe = null;
            this.viewBack.setOnClickListener(null);
            this.viewBack = null;
            this.viewClickToComment.setOnClickListener(null);
            this.viewClickToComment = null;
            this.viewShare.setOnClickListener(null);
            this.viewShare = null;
            this.viewCollect.setOnClickListener(null);
            this.viewCollect = null;
            this.viewUpvoteLayout.setOnClickListener(null);
            this.viewUpvoteLayout = null;
            this.viewCommentLayout.setOnClickListener(null);
            this.viewCommentLayout = null;
            this.viewLeaveAMessage.setOnClickListener(null);
            this.viewLeaveAMessage = null;
            this.viewGifImageView.setOnClickListener(null);
            this.viewGifImageView = null;
            this.viewAvatar.setOnClickListener(null);
            this.viewAvatar = null;
            this.viewAuthorName.setOnClickListener(null);
            this.viewAuthorName = null;
            this.viewFocus.setOnClickListener(null);
            this.viewFocus = null;
            // Returning here skips the throw below; reaching the throw therefore means target was
            // already null on entry.
            return;
        }
        // Reached only on a repeated unbind, since the constructor always sets target and only
        // unbind clears it.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
