/*
 * Shows one FM audio item: it fetches the item's details and renders its HTML body in a WebView,
 * styled with stylesheets and a script from the app's assets. It also keeps a header player in
 * step with BackgroundAudioManager, pages comments into a RecyclerView, and lists recent audios
 * below the body. onCreate reads the arguments, and onChildCreateView binds the views, registers
 * for EventBus events and requests the details. The detail result drives setAudioDetail and
 * initArticleWebView, which fill the header, hook the audio listeners and load the HTML. WebView
 * progress sets up sharing and tags once, and page finish fits the WebView height and loads the
 * first comment page. A sliding tab and the comment button scroll one NestedScrollView between
 * body and comments, and onDestroy removes the handlers, listeners and EventBus registration added
 * along the way.
 */
package com.talrovex.video.fm.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.animation.AccelerateInterpolator;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talrovex.video.BaseApplication;
import com.talrovex.video.R;
import com.talrovex.video.account.bean.User;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.GuessYouLikeAudioRecyclerAdapter;
import com.talrovex.video.adapter.NewCommentListAdapter;
import com.talrovex.video.audioservice.manager.BackgroundAudioManager;
import com.talrovex.video.bean.Comment;
import com.talrovex.video.bean.NewComment;
import com.talrovex.video.bean.SpecialColumn;
import com.talrovex.video.bean.Tag;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.event.IndexValue;
import com.talrovex.video.event.MessageHolder;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.event.NotificationMessage;
import com.talrovex.video.fm.FmAlbum;
import com.talrovex.video.fm.FmAudio;
import com.talrovex.video.fm.FmPageJumpUtil;
import com.talrovex.video.fm.FmPlayUtil;
import com.talrovex.video.fm.FmService;
import com.talrovex.video.fm.SlidingTabUtil;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.fragment.VideoEnabledWebChromeClient;
import com.talrovex.video.fragment.VideoEnabledWebView;
import com.talrovex.video.fragment.WebViewFragment;
import com.talrovex.video.fragment.mine.FullscreenHelper;
import com.talrovex.video.fragment.mine.author.AuthorFragment;
import com.talrovex.video.fragment.nightmode.NightModeHelper;
import com.talrovex.video.fragment.question.AudioMainFragment;
import com.talrovex.video.fragment.tag.AllTagFragment;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.network.glide.MySimpleTarget;
import com.talrovex.video.network.service.CommentService;
import com.talrovex.video.network.service.MineService;
import com.talrovex.video.network.service.TagService;
import com.talrovex.video.network.service.UsuallyService;
import com.talrovex.video.socialcomm.ShareCallback;
import com.talrovex.video.socialcomm.ShareContent;
import com.talrovex.video.socialcomm.SocialComm;
import com.talrovex.video.socialcomm.platform.Platform;
import com.talrovex.video.socialcomm.platform.WeChatPlatform;
import com.talrovex.video.socialcomm.platform.WeChatTimelinePlatform;
import com.talrovex.video.socialcomm.platform.WeiboPlatform;
import com.talrovex.video.util.AnalyticsUtil;
import com.talrovex.video.util.AnimatorHelper;
import com.talrovex.video.util.AppLogger;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.CommentUtil;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.EventBusUtil;
import com.talrovex.video.util.EventTracker;
import com.talrovex.video.util.ImageLoaderUtil;
import com.talrovex.video.util.ImagePagerLauncher;
import com.talrovex.video.util.LoadingDialogUtil;
import com.talrovex.video.util.NetworkUtils;
import com.talrovex.video.util.NumberFormatter;
import com.talrovex.video.util.PriceViewUtils;
import com.talrovex.video.util.QingLanReporter;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.util.weakhandler.FragmentMessageHandler;
import com.talrovex.video.util.weakhandler.WeakFragmentHandler;
import com.talrovex.video.widget.AudioPlayer3;
import com.talrovex.video.widget.AudioPlayer4;
import com.talrovex.video.widget.MyCoordinatorLayout;
import com.talrovex.video.widget.TagLayout;
import com.talrovex.video.widget.TagView;
import com.talrovex.video.widget.ToastHelper;
import com.talrovex.video.widget.UrlRouter;
import com.talrovex.video.widget.library.SlidingTabLayout;
import com.talrovex.video.widget.popwindow.CreateCommentDialogFragement;
import com.talrovex.video.widget.popwindow.share.BtShareAudioPopWindow;
import com.solrito.skin.SkinCallback;
import com.solrito.skin.SkinManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音频详情页
 */
public class FmAudioDetailFragment extends BaseFragment implements LoadFunction, SkinCallback {

    /**
     * Guid of the audio, read from the arguments in onCreate and used for the detail request, the
     * comment adapter's article id and the info report.
     */
    String post_guid;
    /**
     * Maps each share button's view id to the Platform class it shares through. The static block
     * fills it, and the initShare click listener reads it; an id with no entry yields null, and no
     * share is started.
     */
    private static SparseArray<Class<? extends Platform>> shareButtonToClass = new SparseArray<>();
    private long clickTime = 0;
    public VideoEnabledWebChromeClient webChromeClient;
    /**
     * When set, the first completed comment page posts runnable to scroll to the comment list.
     * loadMore then clears the flag, so the jump happens once.
     */
    boolean toComment = false;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.audio_title)
    TextView audioTitle;
    @BindView(R.id.gif_image_view)
    ImageView gifImageView;
    @BindView(R.id.top_avatar)
    ImageView top_avatar;
    @BindView(R.id.subscribe)
    ImageView subscribe;
    @BindView(R.id.number_of_subscriber)
    TextView numberOfSubscriber;
    @BindView(R.id.top_author)
    TextView top_author;
    @BindView(R.id.clickToComment)
    TextView clickToComment;
    @BindView(R.id.leaveAMessage)
    ImageView leaveAMessage;
    @BindView(R.id.number_of_plays)
    TextView numberOfPlays;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.more_audio)
    TextView moreAudio;
    @BindView(R.id.audio_player)
    AudioPlayer3 audioPlayer3;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.download)
    ImageView share;
    @BindView(R.id.video_content_view)
    public VideoEnabledWebView webView;
    @BindView(R.id.web_view_container)
    FrameLayout webViewContainer;
    @BindView(R.id.coordinatorLayout)
    MyCoordinatorLayout coordinatorLayout;
    @BindView(R.id.focus)
    ImageView focus;
    @BindView(R.id.author_name)
    TextView authorName;
    @BindView(R.id.avatar)
    RoundedImageView avatar;
    @BindView(R.id.name)
    TextView authorDescription;
    @BindView(R.id.authorLayout)
    LinearLayout authorLayout;
    @BindView(R.id.slidingtab)
    SlidingTabLayout slidingTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.video_layout)
    FrameLayout videoView;
    @BindView(R.id.comment)
    ImageView comment;
    @BindView(R.id.content_box)
    LinearLayout contentLayout;
    @BindView(R.id.comment_layout)
    LinearLayout commentLayout;
    @BindView(R.id.commentList)
    RecyclerView commentList;
    @BindView(R.id.leaveMessage)
    TextView leaveMessage;
    @BindView(R.id.leave_a_message_layout)
    RelativeLayout leaveMessageLayout;
    View view;
    @BindView(R.id.number_of_upvote)
    TextView numberOfUpvote;
    @BindView(R.id.number_of_comment)
    TextView numberOfComment;
    @BindView(R.id.number_of_colllect)
    TextView numberOfCollect;
    @BindView(R.id.upvote)
    ImageView upvote;
    @BindView(R.id.bottom_parent_layout)
    FrameLayout bottomParentLayout;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.upvote_layout)
    LinearLayout upvoteLayout;
    @BindView(R.id.guess_you_like_layout)
    LinearLayout guessYouLikeLayout;
    @BindView(R.id.guess_you_like)
    RecyclerView guessYouLikeList;
    /**
     * Adapter for the comment list; loadMore replaces its data on the first page and appends on
     * later pages.
     */
    NewCommentListAdapter commentAdapter;
    @BindView(R.id.collect)
    ImageView collect;
    /**
     * Detail of the shown audio, null until getAudioDetail's request succeeds. onLoginChanged
     * replaces it with a fresh copy, and most click handlers return early while it is null.
     */
    FmAudio fmAudio;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.summary)
    TextView summary;
    @BindView(R.id.web_view_layout)
    FrameLayout webViewLayout;
    @BindView(R.id.mTopAd)
    ImageView mTopAd;
    String mTopAdUrl;
    String mTopAdSyncLink;
    @BindView(R.id.layout_ad_top)
    RelativeLayout layoutAdTop;
    @BindView(R.id.layout_ad_bottom)
    RelativeLayout layoutAdBottom;
    @BindView(R.id.mBottomAd)
    ImageView mBottomAd;
    String mBottomAdUrl;
    String mBottomSyncLink;
    @BindView(R.id.back)
    ImageView back;
    NewComment newComment;
    /**
     * Paging helper for the comment list; it calls back into loadMore (this fragment is its
     * LoadFunction) and is reset when the comment list is reloaded.
     */
    RecyclerViewUtil mRecyclerViewUtil;
    @BindView(R.id.tag_layout)
    TagLayout tagLayout;
    @BindView(R.id.special_title)
    TextView specialTitle;
    @BindView(R.id.tag_number_of_follow)
    TextView tagNumberOfFollow;
    @BindView(R.id.tag_follow)
    ImageView tagFollow;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.comment_list_layout)
    LinearLayout commentListLayout;
    @BindView(R.id.top_close)
    ImageView topClose;
    @BindView(R.id.bottom_close)
    ImageView bottomClose;
    Dialog dialog;
    String channel;
    /**
     * Together with paradigmType, this is read from the arguments; only when both are non-empty
     * are like, dislike, collect and share actions sent to QingLanReporter.reportAction.
     */
    private String paradigmContext;
    private String paradigmType;
    private String commentCancelStash;
    //文章滑动位置
    int readPosition = 0;
    /**
     * Runs runnable on the main thread after the first comment page when toComment was set; its
     * pending callbacks are removed in onDestroy.
     */
    private final FragmentMessageHandler handler = new FragmentMessageHandler<>(this);
    private String sourceZhuge = null;
    /**
     * One map instance is handed to every comment dialog opened from this page, so state the
     * dialogs keep in it survives between openings.
     */
    private final Map<String, String> lastCommentMap = new HashMap<>();
    WebResourceResponse webResourceResponse;
    /**
     * Screen height in pixels, taken once in onCreate and used as the viewport height when
     * deciding whether the comment list is in view.
     */
    int screenHeight;
    /**
     * Count of comments loaded so far, sent as the request offset. loadMore advances it by the
     * number of ids in each page, and notifyCommentListChanged puts it back to 0.
     */
    int offset = 0;
    boolean autoPlay = false;
    /**
     * HTML document built in initArticleWebView and passed to loadDataWithBaseURL; each call
     * starts a new builder.
     */
    StringBuilder cachedData;
    /**
     * Tab titles for the sliding tab. initSlidingTab adds the two titles only while the list holds
     * fewer than two, so repeated calls do not add more tabs.
     */
    List<String> titles = new ArrayList<>();

    /**
     * Time in milliseconds at which the last page load started, set in onPageStarted.
     */
    long starttime = 0;

    /**
     * Set once the WebView reports a finished page load.
     */
    boolean isFinished = false;

    /**
     * Links the sliding tab, view pager and tab selection callbacks; it is detached in onDetach.
     */
    SlidingTabUtil slidingTabUtil = new SlidingTabUtil();
    /**
     * The three listener fields keep the current registration so that a later setup, or onDestroy,
     * can remove the same instance before adding or leaving.
     */
    BackgroundAudioManager.AudioListener audioListener;
    BackgroundAudioManager.ServiceListener serviceListener;
    BaseActivity.OnScrollListener tabScrollListener;

    @Override
    public void addAudioPlayer(ViewGroup layout) {

    }

    /**
     * Default entry point; the page does not jump to the comments.
     */
    public static FmAudioDetailFragment newInstance(String post_guid) {
        return newInstance(post_guid, false);
    }

    /**
     * Same as the single-argument form, but also stores the source value on the new instance; it
     * is not written into the arguments.
     */
    public static FmAudioDetailFragment newInstance(String post_guid, String sourceZhuge) {
        FmAudioDetailFragment fragment = newInstance(post_guid, false);
        fragment.setSourceZhuge(sourceZhuge);
        return fragment;
    }

    /**
     * Puts only post_guid and toComment in the arguments, so onCreate reads null for both paradigm
     * values and false for autoPlay.
     */
    public static FmAudioDetailFragment newInstance(String post_guid, boolean toComment) {
        FmAudioDetailFragment fragment = new FmAudioDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("post_guid", post_guid);
        args.putSerializable("toComment", toComment);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * For callers that want actions reported; toComment and autoPlay are absent and read as false.
     */
    public static FmAudioDetailFragment newInstance(String post_guid, String paradigmType, String paradigmContext) {
        FmAudioDetailFragment fragment = new FmAudioDetailFragment();
        Bundle args = new Bundle();
        args.putString("post_guid", post_guid);
        args.putString("paradigmType", paradigmType);
        args.putString("paradigmContext", paradigmContext);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With autoPlay true, getAudioDetail starts playback as soon as the detail arrives;
     * paradigmContext is absent, so actions are not reported.
     */
    public static FmAudioDetailFragment newInstance(String post_guid, String paradigmType, boolean autoPlay) {
        FmAudioDetailFragment fragment = new FmAudioDetailFragment();
        Bundle args = new Bundle();
        args.putString("post_guid", post_guid);
        args.putString("paradigmType", paradigmType);
        args.putBoolean("autoPlay", autoPlay);
        fragment.setArguments(args);
        return fragment;
    }

    public void setSourceZhuge(String sourceZhuge) {
        this.sourceZhuge = sourceZhuge;
    }

    /**
     * Any touch on the comment list asks the paging helper whether another page is due. Returning
     * false leaves the touch to the RecyclerView, so scrolling still works.
     */
    private boolean onRecyclerTouch(View view, MotionEvent motionEvent) {
        mRecyclerViewUtil.loadMoreIfNeeded();
        return false;
    }

    @SuppressLint("HandlerLeak")
    private final WeakFragmentHandler<Fragment> handler4 = new WeakFragmentHandler<Fragment>(this) {
        @Override
        public void dealWithMessage(Message msg) {
            StringBuilder js = new StringBuilder();
            js.append("(function queryImagePosition() {\n");
            js.append("    var images = document.getElementsByTagName('img');\n");
            js.append("    for(var i = 0; i < images.length; i++){        var image = images[i]; var width = image.clientWidth;\n");
            js.append("        var height = image.clientHeight;\n");
            js.append("        var y = image.offsetTop;\n");
            js.append("        y = y + document.documentElement.scrollTop;\n");
            js.append("        window.js_callback.queryImagePositionResult(y,width,height,image.src)\n");
            js.append("  }})();\n");

            // On KitKat and later the script runs through evaluateJavascript, and its return value
            // is ignored, because the results arrive through the bridge.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript(js.toString(), new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            } else {
                webView.loadUrl(js.toString());
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private final WeakFragmentHandler<Fragment> handler3 = new WeakFragmentHandler<Fragment>(this) {
        @Override
        public void dealWithMessage(Message msg) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript("(function queryAudioPlayerPosition() {\n" +
                                "    var audio_player = document.getElementById('audio-player');\n" +
                                "    var width = audio_player.offsetWidth;\n" +
                                "    var height = audio_player.offsetHeight;\n" +
                                "    var x = audio_player.getBoundingClientRect().left;\n" +
                                "    var y = audio_player.offsetTop;\n" +
                                "    x = x + document.documentElement.scrollLeft;\n" +
                                "    y = y + document.documentElement.scrollTop;\n" +
                                "    window.js_callback.queryAudioPlayerPositionResult(x,y,width,height)\n" +
                                "})();\n"
                        , new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                            }
                        });
            } else {
                webView.loadUrl("(function queryAudioPlayerPosition() {\n" +
                        "    var audio_player = document.getElementById('audio-player');\n" +
                        "    var width = audio_player.offsetWidth;\n" +
                        "    var height = audio_player.offsetHeight;\n" +
                        "    var x = audio_player.getBoundingClientRect().left;\n" +
                        "    var y = audio_player.offsetTop;\n" +
                        "    x = x + document.documentElement.scrollLeft;\n" +
                        "    y = y + document.documentElement.scrollTop;\n" +
                        "    window.js_callback.queryAudioPlayerPositionResult(x,y,width,height)\n" +
                        "})();\n");
            }
        }
    };

    // 按页面内容高度调整 WebView 高度
    @SuppressLint("HandlerLeak")
    private final WeakFragmentHandler<Fragment> handler2 = new WeakFragmentHandler<Fragment>(this) {
        // The script result is document.body.clientHeight in CSS pixels, and it is treated as dp.
        // For example, a result of "812" sets the WebView to dpToPx(812) pixels, so the WebView is
        // as tall as its content and the outer NestedScrollView does the scrolling. The value must
        // parse as a float.
        private void applyContentHeight(String height) {
            AppLogger.debug("ArticleContentFragment", "document.body.clientHeight:" + height);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) webView.getLayoutParams();
            layoutParams.height = DisplayUtils.dpToPx(Float.parseFloat(height));
            webView.setLayoutParams(layoutParams);
        }

        @Override
        public void dealWithMessage(Message msg) {
            // Only KitKat and later get the height script; on older versions the WebView keeps its
            // layout height.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript("(function() {\n  return document.body.clientHeight;\n})();\n",
                        value -> applyContentHeight(value));
            }
        }
    };

    /**
     * Removes the bookmark on the server. Only on success does it flip the local state, refresh
     * the count text and switch to the not-collected icon.
     */
    public void cancelCollect() {
        Api.createRX(UsuallyService.class).deleteBookmark(fmAudio.getAudioId() + "")
                .subscribe(new BaseSubscriber<Result<Object>>() {
                    @Override
                    public void onNext(Result<Object> selfResult) {
                        super.onNext(selfResult);
                        ToastHelper.showShortToast("取消收藏");
                        fmAudio.setCollectState(false);
                        PriceViewUtils.setPriceText(numberOfCollect, fmAudio.getNumber_of_bookmarks());
                        collect.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.discover_icon_collect_no));
                    }
                });
    }

    /**
     * Unsubscribes from the album (the audio's parent id); the icon and the album's following flag
     * change only after the server confirms.
     */
    public void cancelFocus(FmAlbum fmAlbum) {
        Api.createRX(UsuallyService.class).deleteSubscribe(fmAudio.getAudioParentId() + "")
                .subscribe(new BaseSubscriber<Result<Object>>() {
                    @Override
                    public void onNext(Result<Object> selfResult) {
                        super.onNext(selfResult);
                        subscribe.setImageResource(R.drawable.top_btn_subscribe_no);
                        fmAlbum.set_current_user_following(false);
                        ToastHelper.showLongToast("取消关注");
                    }
                });
    }

    @OnClick(R.id.clickAuthorFocus)
    public void clickAuthorFocus() {
        // Nothing happens when the audio has no author; otherwise the author's current following
        // flag decides between unfollow and follow.
        if (fmAudio.getAuthor() != null) {
            if (fmAudio.getAuthor().is_current_user_following()) {
                cancelFocusAuthor();
            } else {
                focusAuthor();
            }
        }

    }

    @OnClick(R.id.collect1)
    public void clickCollect() {
        // Without a stored user key, the login prompt opens instead of toggling; with one, the
        // server-side bookmark flag on the audio decides whether to add or remove.
        if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
            VerifyLoginUtil.initVerify(getContext(), "");
        } else {
            if (fmAudio == null)
                return;
            if (!fmAudio.getIf_current_user_bookmarked()) {
                collect();
            } else {
                cancelCollect();
            }
        }

    }

    @OnClick(R.id.focus1)
    public void clickFocus() {
        // Runs only once the detail and its album are loaded. This check uses the access token,
        // not the user key, to decide whether login is needed.
        if (fmAudio != null && fmAudio.getFmAlbum() != null) {
            FmAlbum fmAlbum = fmAudio.getFmAlbum();
            if (TextUtils.isEmpty(AppPreferences.getInstance().getAccessToken())) {
                VerifyLoginUtil.initVerify(getContext(), "关注");
            } else {
                if (!fmAlbum.is_current_user_following()) {
                    focus(fmAlbum);
                } else {
                    cancelFocus(fmAlbum);
                }
            }
        }
    }

    @OnClick(R.id.right_more)
    public void clickRightMore() {
        // Opens a new audio player page with no audio passed in.
        AudioMainFragment audioMainFragment = new AudioMainFragment();
        ((BaseActivity) getContext()).startFragment(audioMainFragment, "AudioMainFragment");
    }

    @OnClick(R.id.clickToComment)
    public void clickToComment() {
        // Opens the comment editor for the audio itself, keyed by its guid and the FM audio
        // comment type.
        if (fmAudio != null) {
            CommentUtil.showCommentDialog(view, String.valueOf(fmAudio.getGuid()), CreateCommentDialogFragement.fmAudiosType, lastCommentMap);
        }
    }


    @OnClick(R.id.clickToCommentList)
    public void clickToCommentList() {
        if (fmAudio != null) {
            // Collapses the app bar first, so the scroll positions that clickToCommentListPart
            // compares are taken with the header out of the way.
            scrollToTop();
            clickToCommentListPart();
        }
    }


    /**
     * 在正文与评论列表之间切换
     */
    public void clickToCommentListPart() {
        // The local offset hides the comment paging field of the same name; here it is only the
        // comment list's top position.
        int scrollY = nestedScrollView.getScrollY();
        int height = webView.getMeasuredHeight();
        int offset = commentListLayout.getTop();

        Log.e("audio", "comment top:" + offset);
        // A top of 0 means the comment list has no layout position yet, so the bottom of the
        // recommendation block, which sits above it, is used as the target instead.
        if (offset == 0) {
            offset = guessYouLikeLayout.getBottom();
        }
        Log.e("audio", "guessYouLikeLayout.getBottom():" + guessYouLikeLayout.getBottom());
        // Example with screenHeight 1920 and comment top 3000: at scrollY 0, 0 + 1920 is not above
        // 3000, so tab 1 is chosen and readPosition saves 0 before scrolling to 3000. At scrollY
        // 3000, 4920 is above 3000, so the page scrolls back to readPosition.
        if (scrollY + screenHeight > offset) {
            slidingTabUtil.selectTab(0, true);
            nestedScrollView.smoothScrollTo(0, readPosition);
            comment.setImageResource(R.drawable.top_bottom_icon_comment_no);
            EventTracker.getInstance().trackEvent("comment_click_to_article_content");
        } else {
            slidingTabUtil.selectTab(1, true);
            readPosition = nestedScrollView.getScrollY();
            nestedScrollView.smoothScrollTo(0, offset);
            comment.setImageResource(R.drawable.top_bottom_icon_comment);
            EventTracker.getInstance().trackEvent("article_click_to_comment_list");
        }
    }

    /**
     * Called from tab selection with the wanted target. It moves only when the page is not already
     * on that side, so selecting the tab you are on does nothing.
     */
    public void clickToCommentListPart(boolean toComment) {
        int scrollY = nestedScrollView.getScrollY();
        int offset = commentListLayout.getTop();
        Log.e("audio", "clickToCommentListPart,scrollY + screenHeight:+" + (screenHeight + scrollY));
        Log.e("audio", "clickToCommentListPart,top:+" + offset);
        // The same visibility test as the no-argument version, but without the fallback for a
        // comment list that has no position yet.
        if (scrollY + screenHeight > offset) {
            if (!toComment) {
                Log.e("audio", "clickToCommentListPart,toComment:+" + toComment);
                Log.e("audio", "clickToCommentListPart,跳到音频阅读位置");
                nestedScrollView.smoothScrollTo(0, readPosition);
                comment.setImageResource(R.drawable.top_bottom_icon_comment_no);
                EventTracker.getInstance().trackEvent("comment_click_to_article_content");
            }
        } else if (toComment) {
            Log.e("audio", "clickToCommentListPart,跳到评论列表");
            readPosition = nestedScrollView.getScrollY();
            nestedScrollView.smoothScrollTo(0, offset);
            comment.setImageResource(R.drawable.top_bottom_icon_comment);
            EventTracker.getInstance().trackEvent("article_click_to_comment_list");
        }
    }

    public void clickToComment(Comment comment) {
        // Replies to a given comment through the comment pop-up window, or opens the login prompt
        // when no user is logged in.
        if (fmAudio == null)
            return;
        if (AppPreferences.getInstance().isLoggedIn()) {
            CommentUtil.showCommentPopWindow(view, comment, fmAudio.getAudioId() + "");
        } else {
            VerifyLoginUtil.initVerify(getContext(), "评论时");
        }
    }


    @OnClick(R.id.share)
    public void clickToShare() {
        if (fmAudio == null)
            return;
        // The pop-up is shown at the top-left of the page root; the report below is sent as soon
        // as the pop-up opens, whether or not a share follows.
        BtShareAudioPopWindow menu = new BtShareAudioPopWindow(getContext(), fmAudio);
        menu.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        if (!TextUtils.isEmpty(paradigmType) && !TextUtils.isEmpty(paradigmContext)) {
            QingLanReporter.reportAction(paradigmType, String.valueOf(fmAudio.getAudioId()), paradigmContext, "share");
        }
    }

    @OnClick(R.id.upvote_layout)
    public void clickUpvote() {
        if (fmAudio == null)
            return;
        // Logged-in users toggle by the server's voted flag, while anonymous users toggle by
        // whether the local store holds an upvote record for this audio id.
        if (!TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
            if (!fmAudio.getIf_current_user_voted()) {
                upvote();
            } else {
                cancelUpvote();
            }
        } else {
            if (!LocalStore.getInstance(getContext()).hasGuid("upvote", fmAudio.getAudioId() + "")) {
                upvote();
            } else {
                cancelUpvote();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMoreEvent(MessageHolder messageHolder) {
        if ("collect".equals(messageHolder.getMessage())) {
            clickCollect();
        } else if ("share".equals(messageHolder.getMessage())) {
            clickToShare();
        }
    }

    public void collect() {

        // The report below is sent as soon as the request is made, without waiting for it to
        // succeed. The icon and count change only in the success callback.
        Api.createRX(UsuallyService.class).postBookmark(fmAudio.getAudioId() + "")
                .subscribe(new BaseSubscriber<Result<Object>>() {
                    @Override
                    public void onNext(Result<Object> selfResult) {
                        super.onNext(selfResult);
                        ToastHelper.showShortToast("收藏成功");
                        fmAudio.setCollectState(true);
                        PriceViewUtils.setPriceText(numberOfCollect, fmAudio.getNumber_of_bookmarks());
                        collect.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.discover_icon_collect_nor));
                    }
                });
        if (!TextUtils.isEmpty(paradigmType) && !TextUtils.isEmpty(paradigmContext)) {
            QingLanReporter.reportAction(paradigmType, String.valueOf(fmAudio.getAudioId()), paradigmContext, "collect");
        }
    }

    /**
     * No thread mode is given, so EventBus calls this on the posting thread. The message's type
     * carries the post guid and its payload the Comment being replied to, whose user must be set.
     */
    @Subscribe
    public void createComment(NotificationMessage notificationMessage) {
        if (NotificationMessage.CREATE_COMMENT_TYPE.equals(notificationMessage.getTarget())) {
            String postGuid = notificationMessage.getType();
            Comment comment = (Comment) notificationMessage.getPayload();
            String commentGuid = String.valueOf(comment.getComment_id());
            String username = comment.getUser().getUsername();
            CommentUtil.showCommentDialogWithIds(view, postGuid, commentGuid, username, CreateCommentDialogFragement.fmAudiosType, lastCommentMap);
        }
    }

    /**
     * IndexValue events also reach notifyCommentListChanged, which reloads the list. For index 0
     * this shows the stored comment count plus one (5 becomes "6") without changing fmAudio.
     */
    @Subscribe
    public void createCommentSuccess(IndexValue indexValue) {

        if (indexValue.getIndex() == 0) {
            String number = String.valueOf(fmAudio.getNumber_of_comments() + 1);
            numberOfComment.setText(number);
            numberOfComment.setVisibility(View.VISIBLE);
            leaveMessage.setText("留言（" + number + "）");
        }
    }

    /**
     * 刷新底部信息，收藏，点赞，评论数等
     */
    private void setBottomInfo() {
        // With a user key, both icons follow the server flags. Without one, only the upvote icon
        // is set, from the local upvote record, and the collect icon stays as it was.
        if (!TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
            if (!fmAudio.getIf_current_user_voted()) {
                upvote.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.discover_icon_like_no));
            } else {
                upvote.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.discover_icon_like_nor));
            }

            if (fmAudio.getIf_current_user_bookmarked()) {
                collect.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.discover_icon_collect_nor));
            } else {
                collect.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.discover_icon_collect_no));
            }

        } else {
            if (!LocalStore.getInstance(getContext()).hasGuid("upvote", fmAudio.getAudioId() + "")) {
                upvote.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.discover_icon_like_no));
            } else {
                upvote.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.discover_icon_like_nor));
            }
        }
        // A zero count is made INVISIBLE rather than GONE, so the icon row keeps its width.
        if (fmAudio.getNumber_of_upvotes() != 0) {
            numberOfUpvote.setVisibility(View.VISIBLE);
            numberOfUpvote.setText(fmAudio.getNumber_of_upvotes() + "");
        } else {
            numberOfUpvote.setVisibility(View.INVISIBLE);
        }

        // With no comments the whole leave-a-message bar is removed; loadMore shows it again once
        // a page returns comment ids.
        if (fmAudio.getNumber_of_comments() != 0) {
            numberOfComment.setVisibility(View.VISIBLE);
            numberOfComment.setText(fmAudio.getNumber_of_comments() + "");
            leaveMessage.setText("评论（" + fmAudio.getNumber_of_comments() + "）");
        } else {
            leaveMessageLayout.setVisibility(View.GONE);
        }

        // Bookmark counts go through NumberFormatter.formatCount, while the upvote and comment
        // counts above are shown as plain numbers.
        if (fmAudio.getNumber_of_bookmarks() > 0) {
            numberOfCollect.setVisibility(View.VISIBLE);
            numberOfCollect.setText(NumberFormatter.formatCount(fmAudio.getNumber_of_bookmarks()));
        } else {
            numberOfCollect.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.back)
    public void back() {
        dismiss();
    }

    @OnClick(R.id.author_info)
    public void gotoAuthorFragment() {
        // Opens the author's page by user guid; does nothing when the audio has no author.
        if (fmAudio.getAuthor() != null) {
            AuthorFragment authorFragment = AuthorFragment.Companion.newInstance(fmAudio.getAuthor().getUser_guid());
            ((BaseActivity) getContext()).startFragment(authorFragment, "AuthorFragment");
        }
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before any view use, and registering on the event bus here is matched
        // by the unregister in onDestroy.
        view = inflater.inflate(R.layout.fragment_fm_audio_detail, container, false);
        ButterKnife.bind(this, view);
        title.setText("音频详情");
        EventBusUtil.register(this);

        // The detail request goes out first; its result is what fills the header, the HTML body
        // and the comment paging later.
        getAudioDetail();

        int height = DisplayUtils.getScreenHeight();
        commentAdapter = new NewCommentListAdapter(getContext(), "commentArticle");
        commentAdapter.setArticleId(post_guid + "");
        // Nested scrolling is off, so the list grows to its full height inside the
        // NestedScrollView and scrolls with the page rather than on its own.
        commentList.setNestedScrollingEnabled(false);
        commentList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        commentList.setAdapter(commentAdapter);
        commentList.setOnTouchListener((view, motionEvent) -> onRecyclerTouch(view, motionEvent));

        // The paging helper gets this fragment as its LoadFunction, so its load-more trigger calls
        // loadMore.
        mRecyclerViewUtil = new RecyclerViewUtil(null, commentList, this);
        commentAdapter.setRecyclerViewUtil(mRecyclerViewUtil);
        initWebView();

        // The info report is sent only when a network is available at creation time.
        if (NetworkUtils.getInstance().isNetworkAvailable()) {
            uluGetInfo();
        }
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments missing from the chosen newInstance form come back as null strings or false
        // booleans.
        post_guid = getArguments().getString("post_guid");
        toComment = getArguments().getBoolean("toComment");
        screenHeight = DisplayUtils.getScreenHeight();
        paradigmContext = getArguments().getString("paradigmContext");
        paradigmType = getArguments().getString("paradigmType");
        autoPlay = getArguments().getBoolean("autoPlay");
        // This skin callback is removed again in onDestroy.
        SkinManager.getInstance().addCallback(this);
    }

    @Override
    public boolean initAudioPlayer(View view) {
        // Builds a vertical column holding an AudioPlayer4 above the existing bottom action bar.
        // It moves bottomLayout out of its original parent into that column, then puts the column
        // back into bottomParentLayout.
        LinearLayout infoLayout = new LinearLayout(getActivity());
        infoLayout.setOrientation(LinearLayout.VERTICAL);
        audioPlayer = new AudioPlayer4(getActivity(), infoLayout);
        infoLayout.addView(audioPlayer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomParentLayout.removeView(bottomLayout);
        infoLayout.addView(bottomLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomParentLayout.addView(infoLayout);
        // The page root inflated in onChildCreateView is added to fragmentLayout here, so
        // onChildCreateView must already have run.
        fragmentLayout.addView(this.view);
        // Each activity scroll passes the total scroll to the player. The listener is added to the
        // activity here and kept in audioPlayerScrollListener.
        audioPlayerScrollListener = new BaseActivity.OnScrollListener() {
            @Override
            public void onScroll(int totalScrollY) {
                audioPlayer.onScrollDelta(totalScrollY);
            }
        };
        ((BaseActivity) getActivity()).addOnScrollListener(audioPlayerScrollListener);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The WebView is paused and resumed with the fragment, so page timers and media do not run
        // while the fragment is paused.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @SuppressLint("AddJavascriptInterface")
    public void initWebView() {
        // From Lollipop on, the WebView allows http resources inside the page, which is loaded
        // from a file base URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webView.setBackgroundColor(getContext().getResources().getColor(R.color.white_ffffff));
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Offline, cached copies are used when present, so a page seen before can render without a
        // network.
        if (NetworkUtils.getInstance().isNetworkAvailable()) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // Single-column layout with overview mode keeps the body fitted to the screen width; the
        // WebView's height is set from content by handler2.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Exposes JsCallback to page scripts as window.js_callback; the position scripts run by
        // handler3 and handler4 report back through it.
        webView.addJavascriptInterface(new JsCallback(), "js_callback");
        // The chrome client moves video into videoView for fullscreen and back into
        // webViewContainer, and reports each switch to toggleFullscreen.
        webChromeClient = new VideoEnabledWebChromeClient(webViewContainer, videoView, new ProgressBar(getContext()), webView) {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // isFirst makes this fire once per fragment: the first time progress reaches 40,
                // handler5 sets up sharing and tags half a second later. The once-only guard
                // matters because initShare inflates a ViewStub.
                if (isFirst && newProgress >= 40) {
                    handler5.sendEmptyMessageDelayed(0, 500);
                    isFirst = false;
                }
            }
        };
        webChromeClient.setOnToggledFullscreen(isFullscreen -> toggleFullscreen(isFullscreen));
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each finished load fits the WebView height to its content through handler2, then
                // asks for a comment page when online.
                isFinished = true;
                handler2.sendEmptyMessage(0);
                if (NetworkUtils.getInstance().isNetworkAvailable()) {
                    loadMore();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Offline, the parent is asked to lay out again as the load starts.
                starttime = System.currentTimeMillis();
                if (!NetworkUtils.getInstance().isNetworkAvailable()) {
                    view.getParent().requestLayout();
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failed main document triggers a reload; failed images, scripts and other
                // subresources are left alone.
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    if (request.isForMainFrame()) {
                        webView.reload();
                    }
                }
            }

            // Every choice ("确定", "取消" or the back key) cancels the load; a certificate error is
            // never passed.
            @Override
            public void onReceivedSslError(final WebView view, final SslErrorHandler handler,
                                           final SslError error) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("ssl证书验证失败");
                builder.setPositiveButton("确定",
                        (dialog, which) -> handler.cancel());
                builder.setNegativeButton("取消",
                        (dialog, which) -> handler.cancel());
                builder.setOnKeyListener((dialog, keyCode, event) -> {
                    if (event.getAction() == KeyEvent.ACTION_UP
                            && keyCode == KeyEvent.KEYCODE_BACK) {
                        handler.cancel();
                        dialog.dismiss();
                        return true;
                    }
                    return false;
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Any URL containing an image extension anywhere in it is served through Glide's
                // file cache instead of the WebView's own loader. Other URLs fall through to the
                // default handling.
                if (url.contains("png") || url.contains("jpg") || url.contains("jpeg") || url.contains("gif") || url.contains("webp")) {
                    // future.get() blocks the WebView's request thread until Glide has the file on
                    // disk or fails. The MIME type for the response comes from the URL.
                    Future future = Glide.with(FmAudioDetailFragment.this).asFile().load(url).submit();
                    WebResourceResponse webResourceResponse = null;
                    try {
                        File file = (File) future.get();
                        FileInputStream fileInputStream = new FileInputStream(file);
                        Log.e("webResourceResponse", "是否为空" + (webResourceResponse == null));
                        String mimeType = AppUtils.getMimeType(url);
                        webResourceResponse = new WebResourceResponse(mimeType, "UTF-8", fileInputStream);

                    } catch (Exception e) {
                        // On any failure, including a download error, the bundled default.png from
                        // the assets is served. If that asset cannot be opened, null is returned,
                        // and the WebView then loads the URL itself.
                        webResourceResponse = showPlaceHolder();

                    }
                    return webResourceResponse;
                }
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.endsWith(".jpg") && !url.endsWith(".png") && !url.endsWith(".jpeg") && !url.endsWith(".gif")) {
                    UrlRouter.openUrl(getContext(), url);
                }
                return true;
            }
        });
    }

    /**
     * Opens the given URL in a new WebViewFragment through the hosting activity.
     */
    public void jump(String url) {
        WebViewFragment fragment = WebViewFragment.newInstance(url);
        ((BaseActivity) getContext()).startFragment(fragment, fragment.getClass().getName());
    }


    @Override
    public void onDestroy() {
        // The WebView is detached from its parent and stopped before destroy, so it does not keep
        // loading or drawing after the fragment is gone.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();

        // Pending posts on every handler are dropped, so no delayed script, height change or
        // scroll runs against a destroyed page.
        handler.removeCallbacks(runnable);
        handler2.removeCallbacksAndMessages(null);
        handler3.removeCallbacksAndMessages(null);
        handler4.removeCallbacksAndMessages(null);
        imageHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        // Removes the exact listener instances last registered in initArticleWebView and
        // monitorScroll, which is why those fields are kept.
        BackgroundAudioManager.getInstance(getContext()).removeAudioListener(audioListener);
        BackgroundAudioManager.getInstance(getContext()).removeServiceListener(serviceListener);
        ((BaseActivity) getActivity()).removeOnScrollListener(tabScrollListener);
        // The skin callback added in onCreate; BaseFragment removes the one added in onViewCreated.
        SkinManager.getInstance().removeCallback(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaching the tab helper drops its links to the tab and pager views.
        slidingTabUtil.detach();
    }

    /**
     * Uses only the first tag flagged as a special column (note the break). It requests that
     * column and fills the banner, title, summary, follower count and subscribe button, then shows
     * the block, which setAudioDetail hides.
     */
    public void showTagMessage() {
        if (fmAudio.getTags() != null) {
            for (int i = 0; i < fmAudio.getTags().size(); i++) {
                if (fmAudio.getTags().get(i).isSpecialColumn()) {

                    Map<String, String> map = new HashMap<>(3);
                    map.put("tag", fmAudio.getTags().get(i).getTag());
                    map.put("fields", "number_of_followers;is_current_user_following");
                    int width = DisplayUtils.getScreenWidth();
                    // The cover size is screen width by 11/25 of it. For example, a width of 1080
                    // gives 1080 * 11 / 25 = 475 after integer division, sent as ["1080_475"].
                    map.put("special_column_cover_image_size", "[\"" + width + "_" + width * 11 / 25 + "\"]");
                    int size1 = DisplayUtils.intDpToPx(35);
                    map.put("author_image_size", DisplayUtils.formatSizeString(size1, size1));
                    Api.createRX(TagService.class).getSpecialColumn(String.valueOf(fmAudio.getTags().get(i).getTagGuid()), map)
                            .subscribe(new BaseSubscriber<Result<SpecialColumn>>() {

                                private void openColumn(SpecialColumn specialColumn, View v) {
                                    AllTagFragment allTagFragment = AllTagFragment.Companion.newInstance(String.valueOf(specialColumn.getColumn_guid()), "", "specialColumn");
                                    ((BaseActivity) getContext()).startFragment(allTagFragment, AllTagFragment.class.getName());
                                }


                                @Override
                                public void onNext(Result<SpecialColumn> selfResult) {
                                    super.onNext(selfResult);
                                    SpecialColumn specialColumn = selfResult.getResultData();
                                    boolean isWifiEnabled = NetworkUtils.getInstance().isWifiConnected();
                                    // The banner image loads unless the Wi-Fi-only image setting
                                    // is on while Wi-Fi is off; the text fields are filled either
                                    // way.
                                    if (!AppPreferences.getInstance().isOnlyWifiLoadImg() || isWifiEnabled) {
                                        GlideUtil.loadPic(FmAudioDetailFragment.this, specialColumn.getColumnCoverImageUrl(), banner);
                                    }
                                    specialTitle.setText(specialColumn.getColumn_title());
                                    description.setText(specialColumn.getColumn_summary());
                                    tagNumberOfFollow.setText(NumberFormatter.formatThousands(specialColumn.getNumber_of_followers()) + getContext().getResources().getString(R.string.number_of_followers));
                                    if (!specialColumn.is_current_user_following()) {
                                        tagFollow.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.column_icon_subscribe_nor));
                                    } else {
                                        tagFollow.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.column_icon_subscribe_nor_nor));
                                    }

                                    tagFollow.setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            // Without a login token the login prompt opens.
                                            // Otherwise the column's current following flag picks
                                            // subscribe or unsubscribe, and success updates the
                                            // icon, the flag and the follower count.
                                            if (AppUtils.hasLoginToken()) {
                                                if (!specialColumn.is_current_user_following()) {
                                                    HashMap<String, String> map = new HashMap<>(1);
                                                    Api.createRX(TagService.class).tagGuidFollow(specialColumn.getColumn_guid() + "", map)
                                                            .subscribe(new BaseSubscriber<Result<Object>>() {
                                                                @Override
                                                                public void onNext(Result<Object> selfResult) {
                                                                    super.onNext(selfResult);
                                                                    ToastHelper.showLongToast("订阅成功");
                                                                    tagFollow.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.column_icon_subscribe_nor_nor));
                                                                    specialColumn.setIs_current_user_following(true);
                                                                    // The count is changed locally by one instead of
                                                                    // being fetched again. For example, 999 followers
                                                                    // becomes 1000, which is then shown through
                                                                    // formatThousands.
                                                                    specialColumn.setNumber_of_followers(specialColumn.getNumber_of_followers() + 1);
                                                                    tagNumberOfFollow.setText(NumberFormatter.formatThousands(specialColumn.getNumber_of_followers()) + getContext().getResources().getString(R.string.number_of_followers));
                                                                }
                                                            });
                                                } else {
                                                    HashMap<String, String> map = new HashMap<>(1);
                                                    Api.createRX(TagService.class).cancelGuidTagFollow(specialColumn.getColumn_guid() + "", map)
                                                            .subscribe(new BaseSubscriber<Result<Object>>() {
                                                                @Override
                                                                public void onNext(Result<Object> selfResult) {
                                                                    super.onNext(selfResult);
                                                                    ToastHelper.showLongToast("取消订阅");
                                                                    tagFollow.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.column_icon_subscribe_nor));
                                                                    specialColumn.setIs_current_user_following(false);
                                                                    specialColumn.setNumber_of_followers(specialColumn.getNumber_of_followers() - 1);
                                                                    tagNumberOfFollow.setText(NumberFormatter.formatThousands(specialColumn.getNumber_of_followers()) + getContext().getResources().getString(R.string.number_of_followers));
                                                                }
                                                            });
                                                }
                                            } else {
                                                VerifyLoginUtil.initVerify(getContext(), "");
                                            }
                                        }
                                    });

                                    authorLayout.setVisibility(View.VISIBLE);
                                    // Tapping the block opens the column's tag page in
                                    // special-column mode.
                                    authorLayout.setOnClickListener((view) -> openColumn(specialColumn, view));

                                }
                            });
                    break;
                }
            }
        }
    }

    private void toggleFullscreen(boolean fullscreen) {
        // Called by the chrome client when video enters or leaves fullscreen; the activity's
        // window follows.
        FullscreenHelper.setFullscreen(getActivity(), fullscreen);
    }


    /**
     * Methods marked JavascriptInterface are called by page scripts through the js_callback bridge
     * on a WebView thread, not the main thread. Any view work is therefore handed to a main-thread
     * handler.
     */
    public class JsCallback {

        @JavascriptInterface
        public void queryAudioPlayerPositionResult(int x, int y, int width, int height) {
            // Packs the reported top, width and height into a Message.
            Message message = new Message();
            message.what = y;
            message.arg1 = width;
            message.arg2 = height;
        }

        @JavascriptInterface
        public void queryImagePositionResult(int y, int width, int height, String url) {
            ToastHelper.showShortToast("queryImagePositionResult");
            Message message = new Message();
            message.what = y;
            message.arg1 = DisplayUtils.getScreenWidth();
            message.arg2 = DisplayUtils.intDpToPx(100);

            Bundle bundle = new Bundle();
            bundle.putString("image", url);
            message.setData(bundle);
            Log.e("imageHandler", "queryImagePositionResult：" + width + "_" + height + ",url:" + url);
            // Hands the overlay to imageHandler, which runs on the main thread, because this
            // method is called off the main thread.
            imageHandler.sendMessage(message);
        }

        @JavascriptInterface
        public void viewPicture(int position) {
            List<String> imageUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(fmAudio.getFeaturedImageUrl())) {
                imageUrls.add(fmAudio.getFeaturedImageUrl());
            }
            imageUrls.addAll(Arrays.asList(fmAudio.getFull_size_images()));
            ImagePagerLauncher.startImagePager((Activity) getContext(), imageUrls, position);
        }
    }

    /**
     * Posted to handler after the first comment page when toComment was set, scrolling the page to
     * the comment list.
     */
    final Runnable runnable = () -> runClickToCommentListPart();
    static {
        // Runs once when the class loads, tying the three share buttons in the share stub layout
        // to their platform classes.
        shareButtonToClass.append(R.id.share_wechat_circle, WeChatTimelinePlatform.class);
        shareButtonToClass.append(R.id.share_wechat, WeChatPlatform.class);
        shareButtonToClass.append(R.id.share_weibo, WeiboPlatform.class);
    }

    private void runClickToCommentListPart() {
        clickToCommentListPart();
    }

    public void uluGetInfo() {
        // Sends an info report of type post for this guid; called from onChildCreateView only when
        // online.
        QingLanReporter.reportInfo("post", String.valueOf(post_guid));
    }

    void initShare() {
        // A ViewStub can be inflated only once, which is why the single progress trigger in
        // initWebView is the only caller.
        ViewStub stub = view.findViewById(R.id.share_stub);
        View root = stub.inflate();
        TextView wechat = (TextView) root.findViewById(R.id.share_wechat);
        TextView wechatMoment = (TextView) root.findViewById(R.id.share_wechat_circle);
        TextView weibo = (TextView) root.findViewById(R.id.share_weibo);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                // A loading dialog goes up on every tap and is dismissed in the share callback;
                // the tapped id is then looked up in shareButtonToClass.
                dialog = LoadingDialogUtil.show(getContext());
                Class<? extends Platform> clazz = shareButtonToClass.get(id);
                channel = AnalyticsUtil.trackPlatformEvent(clazz, fmAudio.getTitle(), String.valueOf(fmAudio.getGuid()), "音频详情-选择分享方式");
                if (clazz != null) {
                    // The cover is fetched as a fresh bitmap, skipping the memory cache, and used
                    // as both the large image and the thumbnail of the shared content.
                    Glide.with(FmAudioDetailFragment.this).asBitmap().load(fmAudio.getAudioImageUrl())
                            .apply(new RequestOptions().skipMemoryCache(true))
                            .into(new MySimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    ShareContent shareContent = new ShareContent(fmAudio.getTitle(), fmAudio.getDescription(), fmAudio.getAudioImageUrl(), fmAudio.getShare_link());
                                    shareContent.setBigImage(resource);
                                    shareContent.setThumb_image(resource);
                                    shareContent.setType(0);
                                    shareContent.setAddition(getContext());
                                    // The result callback dismisses the loading dialog, then shows
                                    // a toast per outcome; error codes without their own case show
                                    // the code name and message.
                                    SocialComm.getAvailablePlatform(getContext(), clazz).share(shareContent, new ShareCallback() {
                                        @Override
                                        public void callback(Platform.ErrCode errCode, String message) {
                                            Log.d("callback", errCode.name());

                                            Log.d("callbacK", "callback");
                                            dialog.dismiss();
                                            switch (errCode) {
                                                case SUCCESS:
                                                    ToastHelper.showShortToast("分享成功");
                                                    break;
                                                case CANCEL:
                                                    ToastHelper.showShortToast("取消分享");
                                                    break;
                                                case AUTH_ERROR:
                                                    ToastHelper.showShortToast("授权被拒绝");
                                                    break;
                                                default:
                                                    ToastHelper.showShortToast(errCode.name() + ":" + message);
                                                    break;
                                            }

                                        }
                                    });
                                }
                            });

                }
            }
        };
        wechat.setOnClickListener(listener);
        wechatMoment.setOnClickListener(listener);
        weibo.setOnClickListener(listener);
    }

    /**
     * Picks the MIME type from the path. Paths containing .png, .jpg or .jpeg get image/png,
     * image/jpg or image/jpeg, and any other path, or a file that cannot be opened, returns null.
     */
    public WebResourceResponse loadLocalImg(String path) {
        WebResourceResponse webResourceResponse = null;
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(path);
            if (path.contains(".png")) {
                webResourceResponse = new WebResourceResponse("image/png", "UTF-8", inputStream);
            } else if (path.contains(".jpg")) {
                webResourceResponse = new WebResourceResponse("image/jpg", "UTF-8", inputStream);
            } else if (path.contains(".jpeg")) {
                webResourceResponse = new WebResourceResponse("image/jpeg", "UTF-8", inputStream);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return webResourceResponse;
    }

    public void upvote() {
        // The like button is disabled while the request is in flight so a second tap cannot send
        // another request; the success callback turns it back on.
        upvoteLayout.setClickable(false);
        if (fmAudio != null) {
            Api.createRX(UsuallyService.class).postlike(fmAudio.getAudioId() + "")
                    .subscribe(new BaseSubscriber<Result<Object>>() {
                        @Override
                        public void onNext(Result<Object> selfResult) {
                            super.onNext(selfResult);
                            // On success it animates the icon, marks the audio as voted, refreshes
                            // the count and records the vote in the local store. That local record
                            // is what anonymous users' toggles and icons read.
                            upvoteAnimate();
                            fmAudio.setUpvoteState(true);
                            PriceViewUtils.setPriceText(numberOfUpvote, fmAudio.getNumber_of_upvotes());
                            LocalStore.getInstance(getContext()).insertUniqueValue("upvote", fmAudio.getAudioId() + "");
                            upvoteLayout.setClickable(true);
                        }
                    });
            if (!TextUtils.isEmpty(paradigmType) && !TextUtils.isEmpty(paradigmContext)) {
                QingLanReporter.reportAction(paradigmType, String.valueOf(fmAudio.getAudioId()), paradigmContext, "like");
            }
        }

    }

    /**
     * Rotates the like icon from 0 to -15 degrees with an accelerating curve, about a pivot at x 0
     * and y set to the view's bottom coordinate. It then switches to the filled like icon.
     */
    public void upvoteAnimate() {
        float fromDegrees = 0;
        float toDegrees = -15;
        float pivotXValue = 0;
        float pivotYValue = upvote.getBottom();
        upvote.setPivotX(pivotXValue);
        upvote.setPivotY(pivotYValue);
        AnimatorHelper.rotateViewWithInterpolator(upvote, new AccelerateInterpolator(), fromDegrees, toDegrees, 0);
        upvote.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.discover_icon_like_nor));
    }

    public void cancelUpvote() {
        // Mirrors upvote: the button stays disabled until the server confirms, then the icon,
        // state, count and local record are all reverted. This report uses the guid where upvote
        // uses the audio id.
        upvoteLayout.setClickable(false);
        if (fmAudio != null) {
            Api.createRX(UsuallyService.class).deleteLike(fmAudio.getAudioId() + "").subscribe(new BaseSubscriber<Result<Object>>() {
                @Override
                public void onNext(Result<Object> selfResult) {
                    super.onNext(selfResult);
                    upvote.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.discover_icon_like_no));
                    fmAudio.setUpvoteState(false);
                    PriceViewUtils.setPriceText(numberOfUpvote, fmAudio.getNumber_of_upvotes());
                    LocalStore.getInstance(getContext()).deleteArticleByGuid("upvote", fmAudio.getAudioId() + "");
                    upvoteLayout.setClickable(true);
                }
            });
            if (!TextUtils.isEmpty(paradigmType) && !TextUtils.isEmpty(paradigmContext)) {
                QingLanReporter.reportAction(paradigmType, String.valueOf(fmAudio.getGuid()), paradigmContext, "dislike");
            }
        }
    }

    public void zhuge(FmAudio post) {
    }


    /**
     * 获取音频详情
     */
    public void getAudioDetail() {
        // The field list asks for counts, the current user's flags, authors, tags, the HTML body,
        // albums, the share link and images. The size entries tell the server what pixel sizes to
        // return images in.
        Map<String, String> map = new HashMap<>(5);
        map.put("fields", "number_of_upvotes;number_of_reads;number_of_bookmarks;number_of_plays;number_of_comments;number_of_followers;number_of_audios;is_current_user_following;if_current_user_bookmarked;if_current_user_voted;show_tag_following;authors;tags;main;fm_albums;show_tag_following;share_link;full_size_images;featured_image");
        map.put("fm_album_fields", "number_of_followers;is_current_user_following");
        int screenWidth = DisplayUtils.getScreenWidth();
        // Images are requested as screen-width squares; the featured image as 375 by 165 dp,
        // turned into pixels.
        map.put("images_size", DisplayUtils.formatSquareSizeString(screenWidth));
        map.put("thumb_image_size", DisplayUtils.getSizeString130x89Ctx(getContext()));
        map.put("featured_image_size", DisplayUtils.formatSizeString(DisplayUtils.intDpToPxViaApp(getContext(), 375),
                DisplayUtils.intDpToPxViaApp(getContext(), 165)));
        map.put("reward_user_avatar_size", DisplayUtils.formatSquareSizeString(DisplayUtils.intDpToPx(25)));
        Api.createRX(FmService.class).getFmAudioDetail(post_guid, map)
                .subscribe(new BaseSubscriber<Result<FmAudio>>() {
                    @Override
                    public void onNext(Result<FmAudio> selfResult) {
                        super.onNext(selfResult);
                        fmAudio = selfResult.getResultData();
                        Log.e("audio", "fmAudio:" + fmAudio.toString());

                        setAudioDetail();
                        // With autoPlay from the arguments, playback of this single audio starts
                        // as soon as its detail arrives.
                        if (autoPlay) {
                            FmPlayUtil.playSingleFmAudio(fmAudio, getContext());
                        }
                    }
                });
    }

    /**
     * 刷新音频界面
     */

    public void setAudioDetail() {
        // Puts the WebView back into its container, full size, when it is not attached to a
        // window, then builds the page.
        if (!ViewCompat.isAttachedToWindow(webView)) {
            if (webViewContainer != null) {
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                webViewContainer.addView(webView, layoutParams);
            }
        }
        initArticleWebView();
        // initArticleWebView has just written the author name here, so this call leaves the album
        // name showing.
        top_author.setText(fmAudio.getFmAlbumName());
        setTopAuthorFocusState();
        // The first entry of the authors list is used, so the detail must carry at least one
        // author.
        User user = fmAudio.getAuthors().get(0);
        if (user != null) {
            commentAdapter.setCurrentUserGuid(user.getUser_guid());
            // Avatar rules: guid "0" gets the default head icon; an empty avatar string gets a
            // resource chosen from the guid; otherwise the author's avatar is loaded. These run
            // after the avatar load in initArticleWebView.
            if ("0".equals(user.getUser_guid())) {
                avatar.setImageResource(R.drawable.bottom_default_head_icon);
            } else if (TextUtils.isEmpty(user.getAvatarString())) {
                avatar.setImageResource(AppUtils.getAvatarResId(user.getUser_guid()));
            } else if (fmAudio.getAuthor() != null) {
                GlideUtil.loadCirclePic(getContext(), fmAudio.getAuthor().getAvatarString(), avatar);
            }
            GlideUtil.loadCirclePic(getContext(), fmAudio.getFmAlbumImage(), top_avatar);
            // Both the album name and the album avatar open the album page for the audio's parent
            // id.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FmAlbumDetailFragment fragment = FmAlbumDetailFragment.Companion.newInstance(fmAudio.getAudioParentId() + "");
                    ((BaseActivity) getContext()).startFragment(fragment, "FmAlbumDetailFragment");
                }
            };
            top_author.setOnClickListener(listener);
            top_avatar.setOnClickListener(listener);

        }

        setBottomInfo();
        // The special-column block starts hidden; showTagMessage is what shows it.
        authorLayout.setVisibility(View.GONE);
    }


    public void initArticleWebView() {
        if (fmAudio != null) {
            // Recommendations and tabs are set up again on every call, including skin changes; the
            // tab titles are guarded against duplicates in initSlidingTab.
            recommendAudios();
            initSlidingTab();
            // The indicator is shown only when the background player holds this very audio. It
            // animates while playing and stays still while paused; otherwise it keeps its layout
            // visibility.
            if (BackgroundAudioManager.getInstance(getContext()).getCurrentAudioId() == fmAudio.getAudioId()) {
                if (BackgroundAudioManager.getInstance(getContext()).isPlaying()) {
                    gifImageView.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.setImage(gifImageView, R.drawable.audio_playing, true, getContext());
                } else if (BackgroundAudioManager.getInstance(getContext()).isPaused()) {
                    gifImageView.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.setImage(gifImageView, R.drawable.audio_playing, false, getContext());
                }
            }
            gifImageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    AudioMainFragment audioMainFragment = AudioMainFragment.newInstance(fmAudio);
                    ((BaseActivity) getContext()).startFragment(audioMainFragment, "AudioMainFragment");
                }
            });
            audioTitle.setText(fmAudio.getTitle());
            GlideUtil.loadCirclePic(getContext(), fmAudio.getFmAlbumImage(), top_avatar);
            numberOfSubscriber.setText(NumberFormatter.formatThousands(fmAudio.getFmAlbum().getNumber_of_followers()) + "人订阅");
            top_author.setText(fmAudio.getAuthorName());
            numberOfPlays.setText(NumberFormatter.formatThousands(fmAudio.getNumber_of_plays()));
            time.setText(DateTimeUtils.formatRelativeTime(fmAudio.getTime_published() * 1000L));
            moreAudio.setVisibility(View.VISIBLE);

            moreAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FmPageJumpUtil.gotoFmHomeFragment(getContext());
                }
            });

            audioPlayer3.bindAudio(fmAudio);

            // Listeners keep the header player and indicator in step with the background player:
            // PAUSED and PLAYING show the indicator, STOPPED and service stop hide it and reset
            // progress to 0. The ones of an earlier call are removed first, and the last ones in
            // onDestroy.
            BackgroundAudioManager.getInstance(getContext()).removeAudioListener(audioListener);
            // A fresh listener is built on each call so it refers to the current views; the one
            // from an earlier call was removed just above.
            audioListener = new BackgroundAudioManager.AudioListener() {
                @Override
                public void onProgressChange(float progress) {
                }

                @Override
                public void onAudioStateChange(BackgroundAudioManager.AudioState state) {
                    switch (state) {
                        case PAUSED:
                            gifImageView.setVisibility(View.VISIBLE);
                            audioPlayer3.showPaused();
                            ImageLoaderUtil.setImage(gifImageView, R.drawable.audio_playing, false, getContext());
                            break;
                        case PLAYING:
                            gifImageView.setVisibility(View.VISIBLE);
                            audioPlayer3.showPlaying();
                            ImageLoaderUtil.setImage(gifImageView, R.drawable.audio_playing, true, getContext());
                            break;

                        case STOPPED:
                            audioPlayer3.showPaused();
                            gifImageView.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onGetAudioName(String name) {

                }

                @Override
                public void onGetAudioDuration(long duration) {

                }
            };
            BackgroundAudioManager.getInstance(getContext()).addAudioListener(audioListener);
            BackgroundAudioManager.getInstance(getContext()).removeServiceListener(serviceListener);
            serviceListener = new BackgroundAudioManager.ServiceListener() {
                @Override
                public void onStopService() {
                    audioPlayer3.setProgress(0);
                    audioPlayer3.showPaused();
                    gifImageView.setVisibility(View.GONE);
                }
            };
            BackgroundAudioManager.getInstance(getContext()).addServiceListener(serviceListener);

            GlideUtil.loadCirclePic(getContext(), fmAudio.getAuthorAvatar(), avatar);
            authorName.setText("主播：" + fmAudio.getAuthorName());
            if (fmAudio.getAuthor() != null) {
                authorDescription.setText(fmAudio.getAuthor().getSignature());
                if (fmAudio.getAuthor().is_current_user_following()) {
                    focus.setImageResource(R.drawable.icon_followed);
                } else {
                    focus.setImageResource(R.drawable.icon_follow);
                }
            }
            summary.setText(fmAudio.getDescription());
            cachedData = new StringBuilder();
            // The stylesheet follows night mode when the HTML is built; onChangeSkin rebuilds the
            // page, so a skin switch picks up the other file.
            String cssName = NightModeHelper.isNightModeEnabled() ? "main_night.css" : "main.css";
            Log.e("css", cssName);
            cachedData.append(
                    "<!DOCTYPE html>\n" +
                            "<html lang=\"zh_CN\">\n" +
                            "  <head>\n" +
                            "    <meta charset=\"utf-8\">\n" +
                            "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n" +
                            "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n" +
                            "   <link rel=\"stylesheet\" href=\"./index_files/css/" + cssName + "\">\n" +
                            "  </head>");
            // The body class follows the stored text size: small or big map to their font classes,
            // and any other value gets a plain body.
            if ("small".equals(AppPreferences.getInstance().getTextSize())) {
                cachedData.append("<body class=\"small_font\">");
            } else if ("big".equals(AppPreferences.getInstance().getTextSize())) {
                cachedData.append("<body class=\"large_font\">");
            } else {
                cachedData.append("<body>");
            }
            // The server's HTML body is placed as is inside the article wrapper that the
            // stylesheet and article.js work on.
            cachedData.append("<div class=\"article\">\n").append("<div class=\"inner\">").append(fmAudio.getMain()).append("</div></div>");
            cachedData.append("</body>\n");
            cachedData.append("<script src=\"file:///android_asset/index_files/js/article.js\" charset=\"utf-8\"></script>");
            cachedData.append("</html>");
            cachedData.trimToSize();
            webView.loadDataWithBaseURL("file:///android_asset/", cachedData.toString(), "text/html", null, "http://www.baidu.com");

        }


    }

    /**
     * Adds one clickable TagView per tag, each with 10 dp right and bottom margins, into
     * tagLayout; each tag opens its tag page.
     */
    void initTags() {
        int margin = DisplayUtils.intDpToPx(10);
        List<Tag> tags = fmAudio.getTags();
        for (int i = 0; i < tags.size(); i++) {
            Tag t = tags.get(i);
            // A null tag or a detached fragment ends the loop, so tags after the first null one
            // are not shown.
            if (t == null || getContext() == null) {
                return;
            }
            TextView tv = (TextView) new TagView(getContext());
            tv.setText(t.getTag());
            ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            mlp.setMargins(0, 0, margin, margin);
            tv.setLayoutParams(mlp);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AllTagFragment allTagFragment = AllTagFragment.Companion.newInstance(String.valueOf(t.getTagGuid()), "", "tag");
                    ((BaseActivity) getContext()).startFragment(allTagFragment, AllTagFragment.class.getName());
                }
            });
            tagLayout.addView(tv);
        }
    }


    private void initSlidingTab() {
        // Only the first call fills the titles. The comment title carries the count, for example
        // 12 comments gives a title with (12) after it, and the titles are not updated later.
        if (titles.size() < 2) {
            titles.add("详情");
            if (fmAudio.getNumber_of_comments() == 0) {
                titles.add("评论");
            } else {
                titles.add("评论" + "(" + fmAudio.getNumber_of_comments() + ")");
            }
        }


        slidingTabUtil.setOnTabSelectedListener(new SlidingTabUtil.OnTabSelectedListener() {
            @Override
            public void onTabSeleted(final int position) {
                Log.e("audio", "onTabSeleted position:" + position);
                // The scroll is posted to the page root so it runs after the current layout pass.
                // Tab 0 goes back to the body and any other tab goes to the comments.
                FmAudioDetailFragment.this.view.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollToTop();
                        if (position == 0) {
                            clickToCommentListPart(false);
                        } else {
                            clickToCommentListPart(true);
                        }

                    }
                });


            }

        });
        // A failure in tab setup is logged and swallowed, so the rest of the page still loads;
        // scroll tracking is set up either way.
        try {
            slidingTabUtil.init(slidingTab, viewpager, getContext(), getChildFragmentManager(), titles);
        } catch (Exception e) {
            Log.e("audio", "initSlidingTab failed", e);
        }
        monitorScroll();
    }

    public void scrollToTop() {
        // Collapses the app bar to leave only 44 dp showing. For example, a 600 px top layout at
        // density 3 gives 600 - 132 = 468, so the offset is -468.
        int height = topLayout.getMeasuredHeight();
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset((int) -(float) ((height - DisplayUtils.intDpToPx(44))));
        }

    }

    /**
     * Tab 1 is marked once the view has scrolled at least one screen and the viewport bottom
     * reaches the comment list's top; otherwise tab 0 is marked. The listener of an earlier call
     * is removed first, and the last one in onDestroy.
     */
    public void monitorScroll() {
        // Without an activity there is nothing to register with, so scroll tracking is skipped.
        if (getActivity() == null) {
            return;
        }
        ((BaseActivity) getActivity()).removeOnScrollListener(tabScrollListener);
        tabScrollListener = new BaseActivity.OnScrollListener() {
            @Override
            public void onScroll(int totalScrollY) {
                // Example with screenHeight 1920 and comment top 5000: at scrollY 2000 the bottom
                // reaches 3920, short of 5000, so tab 0. At scrollY 3100 it reaches 5020, so tab
                // 1. Below one screen of scrolling, tab 0 is kept even if the comments are already
                // visible.
                if (nestedScrollView.getScrollY() >= screenHeight && nestedScrollView.getScrollY() + screenHeight >= commentListLayout.getTop()) {
                    slidingTabUtil.selectTab(1, false);
                } else {
                    slidingTabUtil.selectTab(0, false);
                }
            }
        };
        ((BaseActivity) getActivity()).addOnScrollListener(tabScrollListener);
    }

    @Override
    public void loadMore() {
        // Pages of 10, starting at offset and ordered by the server's mixed order. fmAudio must
        // already be loaded, as the request uses its audio id.
        Map<String, String> map = new HashMap<>(3);
        map.put("limit", "10");
        map.put("offset", offset + "");
        map.put("orderby", "mixed");
        Api.createV2RX(CommentService.class).getNewCommentList(fmAudio.getAudioId(), map).subscribe(new BaseSubscriber<Result<NewComment>>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // The jump to the comments happens after the first page completes, so the comment
                // list has content and a position to scroll to; clearing the flag first keeps it
                // from repeating.
                if (toComment) {
                    toComment = false;
                    handler.post(runnable);
                }
            }

            @Override
            public void onLoadAll() {
                super.onLoadAll();
                mRecyclerViewUtil.setNoMoreData();
                commentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNext(Result<NewComment> result) {
                super.onNext(result);
                newComment = result.getResultData();
                // Offset 0 means a fresh list, so the adapter's data is replaced; any later page
                // is appended.
                if (offset == 0) {
                    commentAdapter.setNewComment(newComment);
                } else {
                    commentAdapter.appendComments(newComment);
                }
                mRecyclerViewUtil.onLoadFinished();
                // The leave-a-message bar follows whether this page returned any comment ids.
                if (newComment.getCommentIds().size() == 0) {
                    leaveMessageLayout.setVisibility(View.GONE);
                } else {
                    leaveMessageLayout.setVisibility(View.VISIBLE);
                }
                commentAdapter.notifyDataSetChanged();
                offset += newComment.getCommentIds().size();
                // Once the loaded count equals the server total, paging stops. For example, with a
                // total of 25, pages at offsets 0, 10 and 20 return 10, 10 and 5 ids, and 25
                // matches. An empty first page with a total of 0 also matches.
                if (offset == result.getTotal()) {
                    onLoadAll();

                }
            }
        });

    }

    /**
     * 关注作者
     */
    public void focusAuthor() {
        // The follow icon and the author's flag change only after the server confirms.
        Api.createRX(MineService.class).focusUser(fmAudio.getAuthor().getUser_guid() + "").subscribe(new BaseSubscriber<Result<Object>>() {
            @Override
            public void onNext(Result<Object> selfResult) {
                super.onNext(selfResult);
                focus.setImageResource(R.drawable.icon_followed);
                fmAudio.getAuthor().set_current_user_following(true);
                ToastHelper.showLongToast("关注成功");
            }
        });
    }

    public void focus(FmAlbum fmAlbum) {
        // Subscribes to the album by the audio's parent id; the icon and the album flag change on
        // success.
        Api.createRX(UsuallyService.class).postSubscribe(fmAudio.getAudioParentId() + "")
                .subscribe(new BaseSubscriber<Result<Object>>() {
                    @Override
                    public void onNext(Result<Object> selfResult) {
                        super.onNext(selfResult);
                        subscribe.setImageResource(R.drawable.top_btn_subscribe_nor);
                        fmAlbum.set_current_user_following(true);
                        ToastHelper.showLongToast("关注成功");
                    }
                });
    }

    /**
     * 取消关注作者
     */
    public void cancelFocusAuthor() {
        // Reverses focusAuthor: on success the icon and the author's following flag go back.
        Api.createRX(MineService.class).unfocusUser(fmAudio.getAuthor().getUser_guid() + "").subscribe(new BaseSubscriber<Result<Object>>() {
            @Override
            public void onNext(Result<Object> selfResult) {
                super.onNext(selfResult);
                focus.setImageResource(R.drawable.icon_follow);
                fmAudio.getAuthor().set_current_user_following(false);
                ToastHelper.showLongToast("取消关注");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChanged(NamedText namedText) {
        if ("login_success".equals(namedText.getUrl()) || "logout_success".equals(namedText.getUrl())) {
            Map<String, String> map = new HashMap<>(5);
            map.put("fields", "number_of_upvotes;number_of_reads;number_of_bookmarks;number_of_plays;number_of_comments;number_of_followers;number_of_audios;is_current_user_following;if_current_user_bookmarked;if_current_user_voted;show_tag_following;authors;tags;main;fm_albums;show_tag_following;share_link;full_size_images;featured_image");
            map.put("fm_album_fields", "number_of_followers;is_current_user_following");
            int screenWidth = DisplayUtils.getScreenWidth();
            map.put("images_size", DisplayUtils.formatSquareSizeString(screenWidth));
            map.put("thumb_image_size", DisplayUtils.getSizeString130x89Ctx(getContext()));
            map.put("featured_image_size", DisplayUtils.formatSizeString(DisplayUtils.intDpToPxViaApp(getContext(), 375),
                    DisplayUtils.intDpToPxViaApp(getContext(), 165)));
            map.put("reward_user_avatar_size", DisplayUtils.formatSquareSizeString(DisplayUtils.intDpToPx(25)));
            Api.createRX(FmService.class).getFmAudioDetail(post_guid, map)
                    .subscribe(new BaseSubscriber<Result<FmAudio>>() {
                        @Override
                        public void onNext(Result<FmAudio> selfResult) {
                            super.onNext(selfResult);
                            fmAudio = selfResult.getResultData();
                            Log.e("audio", "fmAudio:" + fmAudio.toString());

                            setBottomInfo();
                            setTopAuthorFocusState();
                            zhuge(fmAudio);
                        }
                    });
        }
    }

    private void setTopAuthorFocusState() {
        // The album must be present in the detail; its following flag picks the subscribed or
        // unsubscribed icon.
        if (fmAudio.getFmAlbum().is_current_user_following()) {
            subscribe.setImageResource(R.drawable.top_btn_subscribe_nor);
        } else {
            subscribe.setImageResource(R.drawable.top_btn_subscribe_no);
        }
    }

    @OnClick(R.id.write_comment)
    public void writeComment() {
        if (fmAudio == null)
            return;
        CommentUtil.showCommentDialog(view, String.valueOf(fmAudio.getAudioId()), CreateCommentDialogFragement.articleType, lastCommentMap);
    }

    public WebResourceResponse showPlaceHolder() {
        // Serves the bundled default.png as a PNG response; if the asset cannot be opened it
        // returns null.
        WebResourceResponse webResourceResponse = null;
        try {
            InputStream inputStream = BaseApplication.getInstance().getAssets().open("default.png");
            webResourceResponse = new WebResourceResponse("image/png", "UTF-8", inputStream);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return webResourceResponse;
    }

    public void postShare() {
        // Reports a share of this audio on the channel set by the last share button tap.
        Api.createRX(UsuallyService.class).postShare(String.valueOf(fmAudio.getGuid()), channel).subscribe(new BaseSubscriber<Result<Object>>() {
            @Override
            public void onNext(Result<Object> selfResult) {
                super.onNext(selfResult);
                Log.i("tag", "添加积分");
            }
        });
    }


    @Subscribe
    public void notifyCommentListChanged(IndexValue indexValue) {
        offset = 0;
        mRecyclerViewUtil.reset();
        loadMore();
    }

    @Subscribe
    public void notifyDataChanged(NotificationMessage notificationMessage) {
        // Also receives NotificationMessage, like createComment, but it acts only when the message
        // type is the notify type. The payload, a map of comments, replaces the comments in the
        // current page data, which must already be loaded.
        if (NotificationMessage.NOTIFY_TYPE.equals(notificationMessage.getType())) {
            HashMap<String, Comment> map = (HashMap<String, Comment>) notificationMessage.getPayload();

            newComment.setComments(map);

            commentAdapter.notifyDataSetChanged();
        }
    }

    private void recommendAudios() {
        // Asks for the four most recently published audios with an empty field list, then shows
        // them in a new adapter. The block is made visible both when the list arrives and when the
        // subscriber reports that everything is loaded.
        Map<String, String> map = new HashMap<>();
        map.put("orderby", "time_published");
        map.put("limit", "4");
        map.put("offset", "0");
        map.put("fields", "");
        guessYouLikeList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        Api.createRX(FmService.class).getFmAudioList(map).subscribe(new BaseSubscriber<ResultList<FmAudio>>() {
            @Override
            public void onLoadAll() {
                super.onLoadAll();
                guessYouLikeLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(ResultList<FmAudio> result) {
                super.onNext(result);
                List<FmAudio> list = result.getResultData();
                GuessYouLikeAudioRecyclerAdapter adapter = new GuessYouLikeAudioRecyclerAdapter(getActivity(), list);
                guessYouLikeList.setAdapter(adapter);
                guessYouLikeLayout.setVisibility(View.VISIBLE);

            }
        });
    }


    @Override
    public void onChangeSkin() {
        initArticleWebView();
    }

    @SuppressLint("HandlerLeak")
    private final WeakFragmentHandler<Fragment> handler5 = new WeakFragmentHandler<Fragment>(this) {
        @Override
        public void dealWithMessage(Message msg) {
            initShare();
            initTags();
        }
    };

    /**
     * Cleared the first time load progress reaches 40, so handler5 runs only once per fragment
     * even when the page is reloaded.
     */
    boolean isFirst = true;

    @SuppressLint("HandlerLeak")
    final WeakFragmentHandler<Fragment> imageHandler = new WeakFragmentHandler<Fragment>(this) {
        @Override
        public void dealWithMessage(Message msg) {
            int top = msg.what;
            String url = msg.getData().getString("image");
            int screenWidth = msg.arg1;
            int screenHeight = msg.arg2;
            Log.e("imageHandler", "size:" + screenWidth + "_" + screenHeight);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth,
                    screenHeight);
            // The reported top is in CSS pixels and is converted as dp. For example, an image at y
            // 300 gets a top margin of intDpToPx(300).
            layoutParams.topMargin = DisplayUtils.intDpToPx(top);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(layoutParams);
            GlideUtil.loadPic(getContext(), url, imageView);
            Log.e("imageHandler", "imageView add：" + imageView.getWidth() + "_" + imageView.getHeight());
            webViewLayout.addView(imageView, layoutParams);
        }
    };
}
