/*
 * Shows one article: it builds an HTML page from the article data, loads it into a WebView, and
 * lays native views over or below it (audio player, tags, share buttons, reward part, comments,
 * ads, recommendations). onChildCreateView draws a locally stored copy at once when there is one,
 * and fetches the article over the network; setArticle then fills the native header and bar and
 * calls initArticleWebView to build the page. WebView callbacks drive the rest: they measure the
 * document height, hide the loader, place the audio player from positions reported through the
 * js_callback bridge, build the lower sections once after the first commit, and page in comments.
 * Shared state such as article, offset, isFirst, needAddAudioPlayer and the height pair ties these
 * steps together. EventBus messages and weak handlers bring comment changes, menu actions and
 * script results back onto the main thread.
 */
package com.talrovex.video.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import android.view.ViewStub;
import android.view.animation.AccelerateInterpolator;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.talrovex.video.BaseApplication;
import com.talrovex.video.R;
import com.talrovex.video.account.bean.User;
import com.talrovex.video.account.util.AccountUtil;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.GuessYouLikeAdapter;
import com.talrovex.video.adapter.NewCommentListAdapter;
import com.talrovex.video.bean.Article;
import com.talrovex.video.bean.Comment;
import com.talrovex.video.bean.NewComment;
import com.talrovex.video.bean.Original;
import com.talrovex.video.bean.SpecialColumn;
import com.talrovex.video.bean.Tag;
import com.talrovex.video.bean.ad.OpenAd;
import com.talrovex.video.bean.question.Audio;
import com.talrovex.video.bean.recommend.RecommendArticle;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.database.VideoInfo;
import com.talrovex.video.event.IndexValue;
import com.talrovex.video.event.MessageHolder;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.event.NotificationMessage;
import com.talrovex.video.fragment.mine.author.AuthorFragment;
import com.talrovex.video.fragment.nightmode.NightModeHelper;
import com.talrovex.video.fragment.tag.AllTagFragment;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.network.glide.MySimpleTarget;
import com.talrovex.video.network.service.AdService;
import com.talrovex.video.network.service.ArticleService;
import com.talrovex.video.network.service.CommentService;
import com.talrovex.video.network.service.MineService;
import com.talrovex.video.network.service.QingLanRecommendService;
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
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.AppLogger;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.CommentUtil;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.DeviceUtil;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.EventBusUtil;
import com.talrovex.video.util.EventTracker;
import com.talrovex.video.util.ImagePagerLauncher;
import com.talrovex.video.util.LoadingDialogUtil;
import com.talrovex.video.util.NetworkUtils;
import com.talrovex.video.util.NumberFormatter;
import com.talrovex.video.util.PriceViewUtils;
import com.talrovex.video.util.QingLanReporter;
import com.talrovex.video.util.StatusBarUtils;
import com.talrovex.video.util.TextSizeManager;
import com.talrovex.video.util.TouchAreaUtils;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.util.weakhandler.FragmentMessageHandler;
import com.talrovex.video.util.weakhandler.WeakFragmentHandler;
import com.talrovex.video.widget.AudioPlayer2;
import com.talrovex.video.widget.ListViewEx;
import com.talrovex.video.widget.RoundImageViewSet;
import com.talrovex.video.widget.TagLayout;
import com.talrovex.video.widget.TagView;
import com.talrovex.video.widget.ToastHelper;
import com.talrovex.video.widget.UrlRouter;
import com.talrovex.video.widget.popwindow.BtArticleNightModePopWindow;
import com.talrovex.video.widget.popwindow.CreateCommentDialogFragement;
import com.talrovex.video.widget.popwindow.ReportPopWindow;
import com.talrovex.video.widget.popwindow.share.BtShareArticlePopWindow;
import com.umeng.analytics.MobclickAgent;
import com.solrito.skin.SkinCallback;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ArticleContentFragment extends BaseFragment implements LoadFunction, SkinCallback, TextSizeManager.OnTextSizeChangeListener {
    /**
     * Maps each share button's view id to the platform class that initShare uses. A click on a
     * view whose id is not in this table gets null from get and shares nothing. The static block
     * fills the three entries once, when the class loads.
     */
    private static SparseArray<Class<? extends Platform>> platformClasses = new SparseArray<>();

    // share button id -> platform used for sharing
    static {
        platformClasses.append(R.id.wechat_moment, WeChatTimelinePlatform.class);
        platformClasses.append(R.id.wechat, WeChatPlatform.class);
        platformClasses.append(R.id.weibo, WeiboPlatform.class);
    }

    @BindView(R.id.mTopAd)
    ImageView mTopAd;
    LinearLayout money;
    /**
     * Covers the article area until the first page render. onChildCreateView sizes it to the
     * screen height minus 200 px, and hideLoaderHandler hides it once the page commits.
     */
    @BindView(R.id.article)
    FrameLayout loader;
    /**
     * Holds the recommended-articles adapter that loadGuessYouLike sets; the enclosing
     * guessYouLikeLayout is shown only after results arrive.
     */
    @BindView(R.id.new_comment_list)
    ListViewEx guessYouLikeList;
    @BindView(R.id.layout_ad_top)
    RelativeLayout layoutAdTop;
    @BindView(R.id.top_close)
    ImageView topClose;
    /**
     * Paged comment list. Nested scrolling is off so it scrolls with the outer NestedScrollView,
     * and touches on it ask for more through onCommentListTouch.
     */
    @BindView(R.id.recycler_view)
    RecyclerView commentList;

    /**
     * Frame that holds the WebView. Native overlays such as the audio player and image views are
     * added here with top margins taken from positions that page scripts report, so they sit over
     * the matching page elements.
     */
    @BindView(R.id.web_view_layout)
    FrameLayout webViewLayout;
    @BindView(R.id.webview_container)
    CoordinatorLayout webViewContainer;
    @BindView(R.id.mBottomAdUrl)
    ImageView mBottomAd;
    @BindView(R.id.web_view_parent)
    FrameLayout webViewParent;
    @BindView(R.id.video_view)
    FrameLayout videoView;
    @BindView(R.id.layout_ad_bottom)
    RelativeLayout layoutAdBottom;
    @BindView(R.id.bottom_close)
    ImageView bottomClose;
    @BindView(R.id.author_layout)
    LinearLayout authorLayout;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.upvote)
    ImageView upvote;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.right_more)
    ImageView rightMore;
    @BindView(R.id.leave_a_message)
    ImageView leaveAMessage;
    @BindView(R.id.leave_layout)
    LinearLayout commentLayout;
    @BindView(R.id.focus)
    TextView focus;

    @BindView(R.id.collect)
    ImageView collect;
    @BindView(R.id.comment)
    ImageView comment;
    @BindView(R.id.click_to_comment)
    TextView clickToComment;
    @BindView(R.id.comment_list_layout)
    LinearLayout commentListLayout;
    @BindView(R.id.new_comment_layout)
    RelativeLayout leaveMessageLayout;
    @BindView(R.id.leave_message)
    TextView leaveMessage;
    @BindView(R.id.numberof_upvote)
    TextView numberOfUpvote;
    @BindView(R.id.numberof_comment)
    TextView numberOfComment;


    /**
     * While true, onChangeSkin leaves the page stylesheet alone. clickRightMore sets it back to
     * false.
     */
    boolean isToggleFullScreen = false;
    /**
     * Created in initWebView. Its progress callback asks for height measurements until the height
     * is confirmed.
     */
    public WebChromeClient webChromeClient;

    @BindView(R.id.web_view)
    public WebView webView;
    @BindView(R.id.top_author)
    TextView top_author;

    @BindView(R.id.top_avatar)
    ImageView top_avatar;
    @BindView(R.id.top_description)
    TextView top_description;

    @BindView(R.id.guess_you_like_layout)
    LinearLayout guessYouLikeLayout;

    @BindView(R.id.upvote_layout)
    LinearLayout upvoteLayout;
    /**
     * Time in milliseconds of the first tap of a clickToTop double tap.
     */
    private long clickTime = 0;

    @BindView(R.id.scroll_view)
    NestedScrollView nestedScrollView;

    /**
     * Root view inflated in onChildCreateView. It anchors popups and comment dialogs and is where
     * the ViewStubs are looked up.
     */
    View view;
    /**
     * Screen height in px, read in onCreate. clickToCommentListPart adds it to the scroll offset
     * to find the bottom edge of the visible area.
     */
    int screenHeight;
    /**
     * Scroll offset saved before jumping to the comments, and restored on the next toggle.
     */
    int readPosition = 0;
    /**
     * Posts deferredCommentScrollRunnable; onDestroy removes it so the scroll cannot run after the
     * view is gone.
     */
    private final FragmentMessageHandler handler = new FragmentMessageHandler<>(this);
    RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Article id taken from the arguments. It is used for every request, for local store keys and
     * for the recommendation query.
     */
    int post_guid;
    /**
     * One-shot request to scroll to the comments once the first comment page completes.
     */
    boolean toComment = false;
    private String sourceZhuge = null;

    @BindView(R.id.number_of_collect)
    TextView numberOfCollect;
    ConstraintLayout moneyLayout;

    NewCommentListAdapter commentAdapter;
    /**
     * Passed to every comment dialog opened from this screen, so all of them share one map for the
     * life of the fragment.
     */
    private final Map<String, String> lastCommentMap = new HashMap<>();
    /**
     * Current article. It is null until a stored copy or the network response arrives, which is
     * why most click handlers return early on null.
     */
    Article article;
    /**
     * Last page of comments returned by loadMore. notifyDataChanged replaces its comment map in
     * place.
     */
    NewComment newComment;
    Audio audio;

    Dialog dialog;
    /**
     * Share channel set by the last share button click and sent by postShare.
     */
    String channel;
    @BindView(R.id.tag_layout)
    TagLayout tagLayout;
    @BindView(R.id.tag_number_of_follow)
    TextView tagNumberOfFollow;
    @BindView(R.id.tag_banner)
    ImageView banner;
    @BindView(R.id.tag_description)
    TextView description;
    @BindView(R.id.tag_title)
    TextView title;
    @BindView(R.id.tag_follow)
    ImageView tagFollow;

    private String commentCancelStash;

    /**
     * Number of comments loaded so far, sent as the paging offset. notifyCommentListChanged resets
     * it to 0.
     */
    int offset = 0;
    /**
     * After onTextSizeChange this holds small, big or normal. initArticleWebView turns it into a
     * body class, and any other value gives a plain body.
     */
    String textSize = AppPreferences.getInstance().getTextSize();

    /**
     * Repaints the WebView background from the skin color, then swaps the stylesheet without a
     * reload by calling the changeCSS function that the page defines. Index 0 targets the first
     * link element, which is the only one in the generated header.
     */
    @Override
    public void onChangeSkin() {
        Log.e("tag", "onChangeSkin");
        if (webView != null) {
            webView.setBackgroundColor(com.solrito.skin.SkinManager.getInstance().getColor2(R.color.app_globle_bg_color));
        }
        if (!isToggleFullScreen && getContext() != null) {
            Log.e("tag", "isToggleFullScreen：" + isToggleFullScreen);
            // Night mode picks main_night.css. The path is relative to the asset base URL the page
            // was loaded with, for example ./index_files/css/main.css.
            String cssName = NightModeHelper.isNightModeEnabled() ? "main_night.css" : "main.css";
            String path = "./index_files/css/" + cssName;
            webView.loadUrl("javascript:changeCSS(\"" + path + "\",0)");
        }

    }

    /**
     * Page script appended by initArticleWebView. It creates a new stylesheet link and puts it in
     * place of the link at the given index in head, which is how onChangeSkin changes the theme
     * without reloading.
     */
    String changeCssJS = "function changeCSS(cssFile, cssLinkIndex) {\n" +
            "    var oldlink = document.getElementsByTagName(\"link\").item(cssLinkIndex);\n" +
            "    var newlink = document.createElement(\"link\");\n" +
            "    newlink.setAttribute(\"rel\", \"stylesheet\");\n" +
            "    newlink.setAttribute(\"type\", \"text/css\");\n" +
            "    newlink.setAttribute(\"href\", cssFile);\n" +
            "    document.getElementsByTagName(\"head\").item(0).replaceChild(newlink, oldlink);\n" +
            "}";

    /**
     * Page script that rewrites the text of the first element with class tmt_watch, the read
     * counter that initArticleWebView writes. getArticle calls it so that a page drawn from the
     * stored copy shows the fresh count.
     */
    String changeReadNumber = "function changeReadNumber(number) {\n" +
            "    var tmt_watch = document.getElementsByClassName(\"tmt_watch\");\n" +
            "    tmt_watch[0].innerText=\"阅读\"+number;" +
            "}";

    /**
     * On a message, runs a script that reports each img in the page through
     * js_callback.queryImagePositionResult. For each image it passes the top offset plus scroll,
     * the rendered width and height, and the src. Below SDK 19 the script goes to loadUrl instead
     * of evaluateJavascript.
     */
    @SuppressLint("HandlerLeak")
    private final WeakFragmentHandler<Fragment> imagePositionHandler = new WeakFragmentHandler<Fragment>(this) {
        @Override
        public void dealWithMessage(Message msg) {
            StringBuilder sb = new StringBuilder();
            sb.append("(function queryImagePosition() {\n")
                    .append("    var images = document.getElementsByTagName('img');\n")
                    .append("    for(var i = 0; i < images.length; i++){" +
                            "        var image = images[i]; var width = image.clientWidth;\n" +
                            "        var height = image.clientHeight;\n" +
                            "        var y = image.offsetTop;\n" +
                            "        y = y + document.documentElement.scrollTop;\n" +
                            "        window.js_callback.queryImagePositionResult(y,width,height,image.src)\n" +
                            "  }")
                    .append("})();\n");
            if (Build.VERSION.SDK_INT >= 19) {
                webView.evaluateJavascript(sb.toString(), new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            } else {
                webView.loadUrl(sb.toString());
            }
        }
    };


    /**
     * Queries the audio-player placeholder div that initArticleWebView writes for articles with
     * audio. It reports the div's document x, y, width and height to
     * queryAudioPlayerPositionResult. onPageCommitVisible sends it while needAddAudioPlayer is
     * set.
     */
    @SuppressLint("HandlerLeak")
    private final WeakFragmentHandler<Fragment> audioPositionHandler = new WeakFragmentHandler<Fragment>(this) {
        @Override
        public void dealWithMessage(Message msg) {
            Log.e("handler", "handler3");

            if (Build.VERSION.SDK_INT >= 19) {
                webView.evaluateJavascript("(function queryAudioPlayerPosition() {\n" +
                        "    var audio_player = document.getElementById('audio-player');\n" +
                        "    var width = audio_player.offsetWidth;\n" +
                        "    var height = audio_player.offsetHeight;\n" +
                        "    var x = audio_player.getBoundingClientRect().left;\n" +
                        "    var y = audio_player.offsetTop;\n" +
                        "    x = x + document.documentElement.scrollLeft;\n" +
                        "    y = y + document.documentElement.scrollTop;\n" +
                        "    window.js_callback.queryAudioPlayerPositionResult(x,y,width,height)\n" +
                        "})();\n", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Log.e("handler", "handler3 onReceiveValue:" + value);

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

    /**
     * height is the last measured document height in CSS pixels. confirmHeight records whether two
     * measurements in a row agreed; once it is true, onProgressChanged stops asking for
     * measurements.
     */
    float height = 0;
    boolean confirmHeight = false;

    /**
     * Reads document.body.clientHeight through evaluateJavascript and passes the string result to
     * updateWebViewHeight. On SDK below 19 it does nothing.
     */
    @SuppressLint("HandlerLeak")
    private final WeakFragmentHandler<Fragment> documentHeightHandler = new WeakFragmentHandler<Fragment>(this) {
        @Override
        public void dealWithMessage(Message msg) {
            if (Build.VERSION.SDK_INT >= 19) {
                StringBuilder sb = new StringBuilder();
                sb.append("(function() {\n")
                        .append("  return document.body.clientHeight;\n")
                        .append("})();\n");
                webView.evaluateJavascript(sb.toString(), value -> {
                    updateWebViewHeight(value);
                });
            }
        }

        // A new value fixes the WebView height in px and clears confirmHeight; the same value
        // twice sets confirmHeight and returns the view to WRAP_CONTENT. Example: 812.5 followed
        // by 812.5. The first call sets the height from floatDpToPx(812.5) and stores 812.5, and
        // the second confirms it. A result that does not parse as a float, such as null, is caught
        // and changes nothing.
        private void updateWebViewHeight(String value) {
            AppLogger.error(TAG, "document.body.clientHeight:" + value);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) webView.getLayoutParams();
            try {
                float v = Float.parseFloat(value);
                if (height != v) {
                    layoutParams.height = DisplayUtils.floatDpToPx(v);
                    webView.setLayoutParams(layoutParams);
                    height = v;
                    confirmHeight = false;
                } else {
                    confirmHeight = true;
                }

                if (confirmHeight) {
                    ViewGroup.LayoutParams p1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    webView.setLayoutParams(p1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Its message handling has an empty body, so a message sent here has no effect; onDestroy
     * still clears its queue.
     */
    @SuppressLint("HandlerLeak")
    final WeakFragmentHandler<Fragment> audioPlayerHandler = new WeakFragmentHandler<Fragment>(this) {
        @Override
        public void dealWithMessage(Message msg) {

        }
    };


    /**
     * Builds an ImageView from a message filled by queryImagePositionResult. what is the top
     * offset in CSS pixels and becomes the top margin in px; arg1 and arg2 are the width and
     * height in px; the image key of the bundle is the source URL. The view is centered
     * horizontally and added over the page in webViewLayout.
     */
    @SuppressLint("HandlerLeak")
    final WeakFragmentHandler<Fragment> imageHandler = new WeakFragmentHandler<Fragment>(this) {
        @Override
        public void dealWithMessage(Message msg) {
            int yPosition = msg.what;
            Bundle bundle = msg.getData();
            String src = bundle.getString("image");
            int widthP = msg.arg1;
            int heightP = msg.arg2;
            Log.e("imageHandler", "size:" + widthP + "_" + heightP);
            FrameLayout.LayoutParams p1 = new FrameLayout.LayoutParams(widthP, heightP);
            p1.topMargin = DisplayUtils.intDpToPx(yPosition);
            p1.gravity = Gravity.CENTER_HORIZONTAL;
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(p1);

            GlideUtil.loadPic(getContext(), src, imageView);
            Log.e("imageHandler", "imageView add：" + imageView.getWidth() + "_" + imageView.getHeight());

            webViewLayout.addView(imageView, p1);

        }
    };


    private static final String TAG = "ArticleContentFragment";

    private String paradigmType;
    private String paradigmContext;


    long starttime = 0;

    /**
     * Same as the two-argument form with toComment false.
     */
    public static ArticleContentFragment newInstance(int post_guid) {
        return newInstance(post_guid, false);
    }

    /**
     * Stores the id and toComment as Serializable values. onCreate reads them back with getInt and
     * getBoolean.
     */
    public static ArticleContentFragment newInstance(int post_guid, boolean toComment) {
        ArticleContentFragment fragment = new ArticleContentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("post_guid", post_guid);
        bundle.putSerializable("toComment", toComment);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only this form sets paradigmType and paradigmContext, which gate the
     * QingLanReporter.reportAction calls. toComment is not in the bundle, so onCreate reads false
     * for it.
     */
    public static ArticleContentFragment newInstance(int post_guid, String paradigmType, String paradigmContext) {
        ArticleContentFragment fragment = new ArticleContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("post_guid", post_guid);
        bundle.putString("paradigmType", paradigmType);
        bundle.putString("paradigmContext", paradigmContext);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the arguments once, so the fragment must be built by one of the newInstance factories.
     * It also registers for skin changes so that onChangeSkin runs when the theme switches.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        post_guid = getArguments().getInt("post_guid");
        toComment = getArguments().getBoolean("toComment");
        screenHeight = DisplayUtils.getScreenHeight();
        paradigmContext = getArguments().getString("paradigmContext");
        paradigmType = getArguments().getString("paradigmType");

        com.solrito.skin.SkinManager.getInstance().addCallback(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Forwards the fragment lifecycle to the WebView so that page activity pauses and resumes with
     * the fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.applyFragmentStatusBar(this, true, webViewContainer);
        StatusBarUtils.setStatusBarIconMode(getActivity());
    }


    /**
     * Pauses audio first, then clears every queued runnable and message so that no handler reaches
     * the WebView after destroy. The WebView is detached from its parent before destroy is called.
     * The EventBus subscription made in onChildCreateView ends here.
     */
    @Override
    public void onDestroy() {
        pauseAudioPlayer();
        super.onDestroy();
        handler.removeCallbacks(deferredCommentScrollRunnable);
        documentHeightHandler.removeCallbacksAndMessages(null);
        audioPositionHandler.removeCallbacksAndMessages(null);
        imagePositionHandler.removeCallbacksAndMessages(null);

        audioPlayerHandler.removeCallbacksAndMessages(null);
        imageHandler.removeCallbacksAndMessages(null);
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any touch on the comment list asks RecyclerViewUtil to load more if needed. Returning false
     * leaves the event to normal scrolling.
     */
    private boolean onCommentListTouch(View v, MotionEvent event) {
        mRecyclerViewUtil.loadMoreIfNeeded();
        return false;
    }

    /**
     * Opens the author page with the source tag 文章顶部. The context must be a BaseActivity for the
     * cast to work.
     */
    private void openAuthor(User user, View v) {
        AuthorFragment fragment = AuthorFragment.Companion.newInstance(user.getUser_guid());
        fragment.setSourceZhuge("文章顶部");
        ((BaseActivity) getContext()).startFragment(fragment, "AuthorFragment");
    }

    /**
     * Asks the recommendation service for up to 5 articles related to post_guid, for this device
     * and local IP, with an empty referer. onLoadAll hides the section, while a page of results
     * fills the list and shows it. postRenderHandler calls this once.
     */
    private void loadGuessYouLike() {
        int n = 5;
        Map<String, String> params = new HashMap<>(n);
        params.put("itemId", String.valueOf(post_guid));
        params.put("deviceId", DeviceUtil.getDeviceId2());
        params.put("referer", "");
        params.put("ip", DeviceUtil.getLocalIpAddress());
        params.put("limit", String.valueOf(n));
        Api.createRX(QingLanRecommendService.class)
                .getRecommendArticle(params)
                .subscribe(new BaseSubscriber<ResultList<RecommendArticle>>() {
                    @Override
                    public void onLoadAll() {
                        super.onLoadAll();
                        guessYouLikeLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(ResultList<RecommendArticle> uidResultList) {
                        super.onNext(uidResultList);
                        List<RecommendArticle> articles = uidResultList.getResultData();
                        GuessYouLikeAdapter adapter = new GuessYouLikeAdapter(getActivity(), articles);
                        adapter.setPosition(post_guid);
                        guessYouLikeList.setAdapter(adapter);
                        guessYouLikeLayout.setVisibility(View.VISIBLE);
                    }
                });

    }

    /**
     * Maps the chosen size to the string that initArticleWebView turns into a body class: BIG
     * gives big and so large_font, and SMALL gives small_font. It then rebuilds the whole page.
     * needAddAudioPlayer is raised first so that the audio position is queried again after the new
     * layout commits.
     */
    @Override
    public void onTextSizeChange(TextSizeManager.TextSize textSize) {
        Log.e("textSize", "onTextSizeChange:" + textSize.name());
        if (textSize == TextSizeManager.TextSize.BIG) {
            this.textSize = "big";
        } else if (textSize == TextSizeManager.TextSize.SMALL) {
            this.textSize = "small";
        } else {
            this.textSize = "normal";
        }
        needAddAudioPlayer = true;
        initArticleWebView();

    }

    /**
     * Restarts comment paging from the first page. EventBus delivers each posted IndexValue both
     * here and to createCommentSuccess, so a single event with index 0 reloads the list and also
     * raises the count.
     */
    @Subscribe
    public void notifyCommentListChanged(IndexValue indexValue) {
        offset = 0;
        mRecyclerViewUtil.reset();
        loadMore();
    }


    /**
     * Posted 500 ms after the first comment page completes when the fragment was opened with
     * toComment. The delay lets the list lay out before clickToCommentListPart measures its top.
     */
    final Runnable deferredCommentScrollRunnable = () -> {
        this.runDeferredCommentScroll();
    };

    private void runDeferredCommentScroll() {
        clickToCommentListPart();
    }


    /**
     * For index 0, raises the comment count by one on screen and in the article, then writes the
     * article to the local store. Example: 9 comments becomes 10, shown both as the formatted
     * count and as 留言（10）.
     */
    @Subscribe
    public void createCommentSuccess(IndexValue indexValue) {
        if (indexValue.getIndex() == 0) {
            String comments = String.valueOf(article.getNumberOfComments() + 1);
            numberOfComment.setText(NumberFormatter.formatCount(article.getNumberOfComments() + 1));
            numberOfComment.setVisibility(View.VISIBLE);
            leaveMessage.setText("留言（" + comments + "）");

            article.setNumberOfComments(article.getNumberOfComments() + 1);
            updateDbArticle(article);
        }
    }

    /**
     * Acts only on messages whose target is CREATE_COMMENT_TYPE. The type field carries the text,
     * and the payload must be a Comment; its id and author name open the reply dialog with the
     * shared lastCommentMap.
     */
    @Subscribe
    public void createComment(NotificationMessage event) {
        if (NotificationMessage.CREATE_COMMENT_TYPE.equals(event.getTarget())) {
            String text = event.getType();
            Comment comment = (Comment) event.getPayload();
            String commentId = String.valueOf(comment.getComment_id());
            String username = comment.getUser().getUsername();
            CommentUtil.showCommentDialogWithIds(view, text, commentId, username, CreateCommentDialogFragement.articleType, lastCommentMap);
        }
    }

    /**
     * For NOTIFY_TYPE messages, the payload map replaces the comments of the last loaded page and
     * the adapter redraws.
     */
    @Subscribe
    public void notifyDataChanged(NotificationMessage event) {
        if (NotificationMessage.NOTIFY_TYPE.equals(event.getType())) {
            HashMap map = (HashMap) event.getPayload();
            newComment.setComments(map);
            commentAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Runs on the main thread and maps menu messages to actions: collect toggles the bookmark,
     * share opens the share window, and show opens the night mode and text size window. Any other
     * message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMoreEvent(MessageHolder message) {
        if ("collect".equals(message.getMessage())) {
            clickCollect();
        } else if ("share".equals(message.getMessage())) {
            clickToShare();
        } else if ("show".equals(message.getMessage())) {
            clickToShowNightModeSetting();
        }
    }

    /**
     * Passes this fragment as the window's listener, so size changes come back through
     * onTextSizeChange.
     */
    public void clickToShowNightModeSetting() {
        BtArticleNightModePopWindow window = new BtArticleNightModePopWindow(getContext());
        window.setOnTextSizeChangeListener(this);
        window.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
    }


    @SuppressLint("AddJavascriptInterface")
    public void initWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(0);
        }
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // The cache mode is chosen once here: cache first when offline at setup. A later network
        // change does not switch it.
        if (NetworkUtils.getInstance().isNetworkAvailable()) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.addJavascriptInterface(new JsCallback(), "js_callback");


        webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Once progress passes 50 percent, each progress step asks for a height
                // measurement until two readings agree.
                if (!confirmHeight && i > 50) {
                    documentHeightHandler.sendEmptyMessage(0);
                }
            }
        };
        // Passes the video settings through the extension only when the extension is present.
        if (webView.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);
            data.putInt("DefaultVideoScreen", 1);
            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                documentHeightHandler.sendEmptyMessage(0);
                if (needAddAudioPlayer) {
                    audioPositionHandler.sendEmptyMessage(0);
                    needAddAudioPlayer = false;
                }
                if (loader.getVisibility() == View.VISIBLE) {
                    hideLoaderHandler.sendEmptyMessage(0);
                    webView.setVisibility(View.VISIBLE);
                }

                if (isFirst) {
                    postRenderHandler.sendEmptyMessageDelayed(0, 1000);
                    isFirst = false;
                }
                Log.e(TAG, "onPageCommitVisible：" + (System.currentTimeMillis() - starttime) / 1000f + "s");
            }

            @Override
            public void onPageFinished(WebView view, final String url) {
                // Marks the page finished and measures again. Only when a network is available
                // does it load the special column header and the next comment page.
                super.onPageFinished(view, url);
                isFinished = true;
                documentHeightHandler.sendEmptyMessage(0);

                Log.e(TAG, "isFinished：" + isFinished);
                Log.e(TAG, "onPageStart-onPageFinished：" + (System.currentTimeMillis() - starttime) / 1000f + "s");

                if (NetworkUtils.getInstance().isNetworkAvailable()) {
                    showTagMessage();
                    loadMore();
                }


            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Records the start time used by the timing logs.
                starttime = System.currentTimeMillis();
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest
                    request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // 在这里重写主页面的错误逻辑，因为无论是主页面还是子资源的失败，都会回调这个函数
                    if (request.isForMainFrame()) {
                        webView.reload(); // 如果是主页面，则整个页面重新刷新
                    }
                }

            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                if (s.contains("thumbnail")) {
                    s = s.replaceFirst("/thumbnail", "/format/webp/thumbnail");
                }
                if (s.contains("gif") && s.contains("thumbnail/")) {
                    s = s.split(".gif")[0] + ".gif?imageMogr2/strip/interlace/1/quality/85/format/webp";
                }
                return super.shouldInterceptRequest(webView, s);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(webView, handler, error);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("ssl证书验证失败");
                builder.setPositiveButton("确定", (dialogInterface, which) -> handler.cancel());
                builder.setNegativeButton("取消", (dialogInterface, which) -> handler.cancel());
                builder.setOnKeyListener((dialogInterface, keyCode, event) -> {
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        handler.cancel();
                        dialogInterface.dismiss();
                        return true;
                    }
                    return false;
                });
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.endsWith(".jpg") && !url.endsWith(".png") && !url.endsWith(".jpeg") && !url.endsWith(".gif")) {
                    Log.e("url", url);
                    UrlRouter.openUrl(getContext(), url);
                }
                return true;
            }

        });
    }

    /**
     * Wraps the asset default.png as a PNG response, or returns null if the asset cannot be
     * opened.
     */
    public WebResourceResponse showPlaceHolder() {
        try {
            InputStream picture = BaseApplication.getInstance()
                    .getAssets()
                    .open("default.png");
            WebResourceResponse response = null;
            response = new WebResourceResponse("image/png", "UTF-8", picture);
            return response;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Opens url as a local file path and picks the MIME type by substring, testing .png, then
     * .jpg, then .jpeg. A path that matches none of these, or that cannot be opened, gives null.
     */
    public WebResourceResponse loadLocalImg(String url) {
        WebResourceResponse response = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(url);
            if (url.contains(".png")) {
                response = new WebResourceResponse("image/png", "UTF-8", fis);
            } else if (url.contains(".jpg")) {
                response = new WebResourceResponse("image/jpg", "UTF-8", fis);
            } else if (url.contains(".jpeg")) {
                response = new WebResourceResponse("image/jpeg", "UTF-8", fis);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return response;
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_article_content, container, false);
        ButterKnife.bind(this, view);
        EventBusUtil.register(this);
        // The loader height is the screen height minus 200 px; for example, 1920 gives 1720.
        int height = DisplayUtils.getScreenHeight() - 200;
        loader.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
        commentAdapter = new NewCommentListAdapter(getContext(), "commentArticle");
        commentAdapter.setArticleId(post_guid + "");
        commentList.setNestedScrollingEnabled(false);
        commentList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        commentList.setAdapter(commentAdapter);
        commentList.setOnTouchListener(this::onCommentListTouch);
        // RecyclerViewUtil calls back into this fragment's loadMore as its load function.
        mRecyclerViewUtil = new RecyclerViewUtil(null, commentList, this);
        commentAdapter.setRecyclerViewUtil(mRecyclerViewUtil);

        initWebView();
        this.article = LocalStore.getInstance(getContext()).getDownloadedArticle(post_guid + "");
        if (this.article != null) {
            this.loader.setVisibility(View.GONE);
            this.setArticle();
            addToRecentRead();
            getArticle(true);
        } else {
            loader.setVisibility(View.VISIBLE);
            getArticle();
        }
        TouchAreaUtils.expandTouchArea(focus);
        if (NetworkUtils.getInstance().isNetworkAvailable()) {
            getTopAd();
            getBottomAd();
            uluGetInfo();

        }

        return view;
    }


    /**
     * Reports a view of this post, passing its id as a string.
     */
    public void uluGetInfo() {
        QingLanReporter.reportInfo("post", post_guid + "");
    }


    /**
     * Draws the page and fills the native header and bottom bar from article, which must be
     * non-null. Signed-in users, recognised by a stored user key, see vote and bookmark state from
     * the server flags. Signed-out users see vote state from the local upvote set, and the
     * bookmark icon stays as it is.
     */
    public void setArticle() {
        initArticleWebView();
        User user = article.getAuthor();
        if (user != null) {
            commentAdapter.setCurrentUserGuid(user.getUser_guid());
            // An author id of "0" gets the default avatar. Otherwise the remote avatar loads as a
            // circle, or, when its URL is empty, AppUtils picks a resource from the id.
            if ("0".equals(user.getUser_guid())) {
                top_avatar.setImageResource(R.drawable.avatar);
            } else if (!TextUtils.isEmpty(user.getAvatarString())) {
                GlideUtil.loadCirclePic(getContext(), user.getAvatarString(), top_avatar);
            } else {
                top_avatar.setImageResource(AppUtils.getAvatarResId(user.getUser_guid()));
            }
            top_author.setText(user.getUsername());
            top_description.setText(user.getSignature());
            // The follow button's text, color and background reflect the server flag.
            // updateSkinItem is told the text color so that skin changes keep it.
            if (user.is_current_user_following()) {
                focus.setText(getResources().getString(R.string.focus_full));
                focus.setTextColor(ContextCompat.getColor(getContext(), R.color.app_globle_bg_color));
                ((BaseActivity) getActivity()).updateSkinItem(focus, "textColor", R.color.app_globle_bg_color);
                focus.setBackgroundResource(R.drawable.focused);
            } else {
                focus.setText(getResources().getString(R.string.focus_empty));
                focus.setTextColor(ContextCompat.getColor(getContext(), R.color.article_content_color));
                ((BaseActivity) getActivity()).updateSkinItem(focus, "textColor", R.color.article_content_color);
                focus.setBackgroundResource(R.drawable.focus);
            }
            top_avatar.setOnClickListener(v -> {
                openAuthor(user, v);
            });
        }
        if (!TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
            int id = article.isCurrentUserVoted() ? R.drawable.upvoted : R.drawable.upvote_empty;
            Drawable upvoteDrawable = ContextCompat.getDrawable(getContext(), id);
            upvote.setImageDrawable(upvoteDrawable);
            int id1 = article.isCurrentUserBookmarked() ? R.drawable.collected : R.drawable.collect_empty;
            Drawable collectDrawable = ContextCompat.getDrawable(getContext(), id1);
            collect.setImageDrawable(collectDrawable);
        } else {
            int id = LocalStore.getInstance(getContext()).hasGuid("upvote", article.getPostGuid() + "") ? R.drawable.upvoted : R.drawable.upvote_empty;
            Drawable drawable = ContextCompat.getDrawable(getContext(), id);
            upvote.setImageDrawable(drawable);
        }
        // A zero vote or bookmark count hides its label with INVISIBLE, so the layout keeps its
        // space. A zero comment count hides the whole latest-comment header.
        if (article.getNumberOfUpvotes() != 0) {
            numberOfUpvote.setVisibility(View.VISIBLE);
            numberOfUpvote.setText(article.getNumberOfUpvotes() + "");
        } else {
            numberOfUpvote.setVisibility(View.INVISIBLE);
        }
        if (article.getNumberOfComments() != 0) {
            numberOfComment.setVisibility(View.VISIBLE);
            numberOfComment.setText(NumberFormatter.formatCount(article.getNumberOfComments()));
            leaveMessage.setText("留言（" + article.getNumberOfComments() + "）");
        } else {
            leaveMessageLayout.setVisibility(View.GONE);
        }
        if (article.getNumberOfBookmarks() > 0) {
            numberOfCollect.setVisibility(View.VISIBLE);
            numberOfCollect.setText(NumberFormatter.formatCount(article.getNumberOfBookmarks()));
        } else {
            numberOfCollect.setVisibility(View.INVISIBLE);
        }
        // Hidden here; showTagMessage shows it again once a special column loads.
        authorLayout.setVisibility(View.GONE);

    }

    public void setSourceZhuge(String sourceZhuge) {
        this.sourceZhuge = sourceZhuge;
    }

    /**
     * Fetches the article and draws it when it arrives.
     */
    public void getArticle() {
        getArticle(false);
    }

    /**
     * Requests the article with a field list and image sizes derived from the screen: content
     * images square at screen width, the featured image at 375 by 165 dp, and reward avatars at 25
     * dp. On success it updates the read count in the loaded page, saves the article under
     * down_load_articles and records the read. With none set to true the page is not rebuilt, so
     * the stored render stays in place.
     */
    public void getArticle(boolean none) {
        final int n = 5;
        Map<String, String> map = new HashMap<>(n);
        map.put("fields", "related_english_post_guid;related_chinese_post_guid;tags;summary;thumb_image;authors;number_of_upvotes;number_of_bookmarks;number_of_comments;if_current_user_voted;if_current_user_bookmarked;full_size_images;featured_image;number_of_reads;access;limited_time;audio;duration;is_reward");
        map.put("images_size", DisplayUtils.formatSquareSizeString(DisplayUtils.getScreenWidth()));
        map.put("thumb_image_size", DisplayUtils.getSizeString130x89Ctx(getContext()));
        map.put("featured_image_size", DisplayUtils.formatSizeString(DisplayUtils.intDpToPxViaApp(getContext(), 375), DisplayUtils.intDpToPxViaApp(getContext(), 165)));
        map.put("reward_user_avatar_size", DisplayUtils.formatSquareSizeString(DisplayUtils.intDpToPx(25)));
        Api.createRX(ArticleService.class)
                .getArticleContent(post_guid, map)
                .subscribe(new BaseSubscriber<Result<Article>>() {
                    @Override
                    public void onNext(Result<Article> articleResult) {
                        super.onNext(articleResult);
                        article = articleResult.getResultData();
                        final String numbers = NumberFormatter.formatThousands(article.getNumberOfReads());
                        // This only has an effect on a page that is already showing. For a fresh
                        // load, setArticle writes the count into the HTML.
                        webView.loadUrl("javascript:changeReadNumber(\"" + numbers + "\")");

                        LocalStore.getInstance(getContext())
                                .saveDownloadedArticle("down_load_articles", article.getPostGuid() + "", article);
                        addToRecentRead();
                        if (!none) {
                            setArticle();
                        }
                    }
                });
    }


    /**
     * For a post not yet in recent_read_articles, saves it on an io thread and ignores the
     * outcome. Otherwise it only updates the read time. It needs article to be set.
     */
    public void addToRecentRead() {
        String type = String.valueOf(post_guid);
        if (!LocalStore.getInstance(getContext()).hasGuid("recent_read_articles", type)) {
            Observable.create(subscriber ->
                    saveRecentArticle((Subscriber) subscriber))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }

                        @Override
                        public void onNext(Object object) {

                        }
                    });
        } else {
            LocalStore.getInstance(getContext()).updateRecentReadTime(article.getPostGuid());
        }
    }

    /**
     * Copies article fields into a VideoInfo record: type holds the post id, url the thumbnail,
     * cover the author name or null, duration the publish time, and count the reads. It also
     * deletes the post id under down_article_guid, then completes the subscriber.
     */
    private void saveRecentArticle(Subscriber subscriber) {
        VideoInfo info = new VideoInfo();
        info.setType(article.getPostGuid());
        info.setTitle(article.getTitle());
        info.setUrl(article.getThumbImageUrl());
        info.setCover(article.getAuthor() != null ? article.getAuthor().getUsername() : null);
        info.setDuration(article.getTimePublished());

        info.setCount(article.getNumberOfReads());
        LocalStore.getInstance(getContext())
                .saveRecentRead("recent_read_articles", info);
        LocalStore.getInstance(getContext())
                .deleteArticleByGuid("down_article_guid", String.valueOf(article.getPostGuid()));

        subscriber.onNext(new Object());
        subscriber.onCompleted();
    }

    /**
     * Opens the comment dialog for this article. It does nothing until the article has loaded.
     */
    @OnClick
    public void writeComment() {
        if (article == null) {
            return;
        }
        CommentUtil.showCommentDialog(view, String.valueOf(article.getPostGuid()), CreateCommentDialogFragement.articleType, lastCommentMap);
    }

    /**
     * Same dialog as writeComment, bound to the click-to-comment entry.
     */
    @OnClick
    public void clickToComment() {
        if (article != null) {
            CommentUtil.showCommentDialog(view, String.valueOf(article.getPostGuid()), CreateCommentDialogFragement.articleType, lastCommentMap);
        }
    }

    /**
     * Replying to a comment needs a login. Signed-out users get the login prompt with the 评论时
     * source instead of the reply window.
     */
    public void clickToComment(Comment comment) {
        if (article == null) {
            return;
        }
        int articleId = article.getPostGuid();
        if (AppPreferences.getInstance().isLoggedIn()) {
            CommentUtil.showCommentPopWindow(view, comment, articleId + "");
        } else {
            VerifyLoginUtil.initVerify(getContext(), "评论时");
        }

    }

    /**
     * Does nothing until the article has loaded, so the toggle never measures an empty page.
     */
    @OnClick
    public void clickToCommentList() {
        if (article != null) {
            clickToCommentListPart();
        }
    }

    /**
     * Toggles between the article and the comment list. If the list top is above the bottom edge
     * of the visible area, it jumps back to readPosition. Otherwise it saves the current offset
     * and scrolls smoothly to the list. Example: screen 1920, scroll 500, list top 2000 gives 2420
     * > 2000, so it returns to the saved position. The icon shows which way the next tap goes.
     */
    public void clickToCommentListPart() {
        int scrollY = nestedScrollView.getScrollY();
        webView.getMeasuredHeight();
        int top = commentListLayout.getTop();
        if (scrollY + screenHeight > top) {
            // comment list is already on screen: go back to the saved reading position
            nestedScrollView.scrollTo(0, readPosition);
            comment.setImageResource(R.drawable.ic_comment_go_to_list);
            EventTracker.getInstance().trackEvent("comment_click_to_article_content");
        } else {
            readPosition = nestedScrollView.getScrollY();
            nestedScrollView.smoothScrollTo(0, top);
            comment.setImageResource(R.drawable.ic_comment_back_to_article);
            EventTracker.getInstance().trackEvent("article_click_to_comment_list");
        }
    }


    /**
     * Two taps within 2000 ms scroll to the top. The first tap only records its time, and because
     * the second tap does not reset it, later taps in the same window also scroll. Example: taps
     * at 10000 and 11500 ms differ by 1500, so the second tap scrolls.
     */
    @OnClick
    public void clickToTop() {
        if (System.currentTimeMillis() - clickTime > 2000) {
            clickTime = System.currentTimeMillis();
        } else {
            nestedScrollView.smoothScrollTo(0, 0);
        }
    }

    /**
     * Closes this screen through the base fragment's dismiss.
     */
    @OnClick
    public void back() {
        dismiss();
    }


    /**
     * Opens the report menu under the more button once the article is loaded. It also clears
     * isToggleFullScreen so that skin changes update the stylesheet again.
     */
    @OnClick
    public void clickRightMore() {
        if (article == null) {
            return;
        }
        isToggleFullScreen = false;
        ReportPopWindow window = new ReportPopWindow(getContext(), article);
        window.showAsDropDown(rightMore);
    }

    /**
     * Signed-out users, those without a user key, get the login prompt. Otherwise the server
     * bookmark flag chooses between collect and cancelCollect.
     */
    @OnClick
    public void clickCollect() {
        if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
            VerifyLoginUtil.initVerify(getContext(), "");
        } else {
            if (article == null) {
                return;
            }
            if (!article.isCurrentUserBookmarked()) {
                collect();
            } else {
                cancelCollect();
            }
        }

    }

    /**
     * On success, sets the icon and the bookmark flag, saves the article locally and refreshes the
     * count label from the article value. The recommendation action is reported when the request
     * is sent, not after it succeeds, and only when both paradigm values are set.
     */
    public void collect() {
        Api.createRX(ArticleService.class)
                .collect(article.getPostGuid())
                .subscribe(new BaseSubscriber<Result<Object>>() {

                    @Override
                    public void onNext(Result<Object> result) {
                        super.onNext(result);
                        ToastHelper.showShortToast("收藏成功");
                        Drawable collectedDrawable = ContextCompat.getDrawable(getContext(), R.drawable.collected);
                        collect.setImageDrawable(collectedDrawable);
                        article.setCollectState(true);
                        updateDbArticle(article);
                        PriceViewUtils.setPriceText(numberOfCollect, article.getNumberOfBookmarks());
                    }
                });
        if (!TextUtils.isEmpty(paradigmType) && !TextUtils.isEmpty(paradigmContext)) {
            QingLanReporter.reportAction(paradigmType, String.valueOf(article.getPostGuid()), paradigmContext, "collect");
        }
    }

    /**
     * Overwrites the stored copy under the post id, so the next open from the store shows the same
     * counts and flags.
     */
    public void updateDbArticle(Article article) {
        LocalStore.getInstance(getContext()).updateDownloadedArticle(article.getPostGuid() + "", article);
    }


    public void cancelCollect() {
        Api.createRX(ArticleService.class)
                .cancelCollect(article.getPostGuid())
                .subscribe(new BaseSubscriber<Result<Object>>() {

                    @Override
                    public void onNext(Result<Object> res) {
                        super.onNext(res);
                        ToastHelper.showShortToast("取消收藏");
                        Drawable collectEmptyDrawable = ContextCompat.getDrawable(getContext(), R.drawable.collect_empty);
                        collect.setImageDrawable(collectEmptyDrawable);

                        article.setCollectState(false);
                        updateDbArticle(article);
                        PriceViewUtils.setPriceText(numberOfCollect, article.getNumberOfBookmarks());
                    }
                });
    }


    /**
     * Vote state comes from the server flag when a user key exists, and from the local upvote set
     * otherwise. Both paths lead to the same upvote or cancelUpvote.
     */
    @OnClick
    public void clickUpvote() {
        if (article == null) {
            return;
        }
        if (!TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
            if (!article.isCurrentUserVoted()) {
                upvote();
            } else {
                cancelUpvote();
            }
        } else {
            if (!LocalStore.getInstance(getContext()).hasGuid("upvote", article.getPostGuid() + "")) {
                upvote();
            } else {
                cancelUpvote();
            }
        }
    }

    /**
     * Keeps upvoteLayout unclickable until the request succeeds or fails. On success it animates,
     * raises the count by one, marks the vote, saves the article, and adds the id to the local
     * upvote set that signed-out state reads.
     */
    public void upvote() {
        upvoteLayout.setClickable(false);
        if (article != null) {
            Api.createRX(ArticleService.class)
                    .upvote(article.getPostGuid())
                    .subscribe(new BaseSubscriber<Result<Object>>() {

                        @Override
                        public void onNext(Result<Object> res) {
                            super.onNext(res);
                            upvoteAnimate();
                            numberOfUpvote.setVisibility(View.VISIBLE);
                            article.setCurrentUserVoted(true);
                            article.setNumberOfUpvotes(article.getNumberOfUpvotes() + 1);
                            numberOfUpvote.setText(article.getNumberOfUpvotes() + "");
                            updateDbArticle(article);
                            LocalStore.getInstance(getContext()).insertUniqueValue("upvote", article.getPostGuid() + "");
                            upvoteLayout.setClickable(true);

                        }

                        @Override
                        public void onError(Throwable e) {
                            upvoteLayout.setClickable(true);
                            super.onError(e);
                        }
                    });
            if (!TextUtils.isEmpty(paradigmType) && !TextUtils.isEmpty(paradigmContext)) {
                QingLanReporter.reportAction(paradigmType, String.valueOf(article.getPostGuid()), paradigmContext, "like");
            }
        }
    }

    /**
     * Pivots the icon at its bottom left and rocks it from 0 to -15 and back to 0 degrees, then
     * shows the voted icon.
     */
    public void upvoteAnimate() {
        upvote.setPivotX(0);
        upvote.setPivotY(upvote.getBottom());
        AnimatorHelper.rotateViewWithInterpolator(upvote, new AccelerateInterpolator(), 0, -15, 0);
        Drawable upvotedDrawable = ContextCompat.getDrawable(getContext(), R.drawable.upvoted);
        upvote.setImageDrawable(upvotedDrawable);

    }

    /**
     * Mirror of upvote: on success it lowers the count by one, hides the label at zero, saves the
     * article and removes the id from the local upvote set. A failure also makes the layout
     * clickable again.
     */
    public void cancelUpvote() {
        upvoteLayout.setClickable(false);
        if (article != null) {
            Api.createRX(ArticleService.class)
                    .cancelUpvote(article.getPostGuid())
                    .subscribe(new BaseSubscriber<Result<Object>>() {

                        @Override
                        public void onNext(Result<Object> res) {
                            super.onNext(res);
                            Drawable upvoteEmptyDrawable = ContextCompat.getDrawable(getContext(), R.drawable.upvote_empty);
                            upvote.setImageDrawable(upvoteEmptyDrawable);
                            article.setCurrentUserVoted(false);
                            article.setNumberOfUpvotes(article.getNumberOfUpvotes() - 1);
                            numberOfUpvote.setText(article.getNumberOfUpvotes() + "");
                            if (article.getNumberOfUpvotes() == 0) {
                                numberOfUpvote.setVisibility(View.INVISIBLE);
                            }
                            updateDbArticle(article);
                            LocalStore.getInstance(getContext()).deleteArticleByGuid("upvote", article.getPostGuid() + "");
                            upvoteLayout.setClickable(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            upvoteLayout.setClickable(true);
                            super.onError(e);
                        }
                    });
            if (!TextUtils.isEmpty(paradigmType) && !TextUtils.isEmpty(paradigmContext)) {
                QingLanReporter.reportAction(paradigmType, String.valueOf(article.getPostGuid()), paradigmContext, "dislike");
            }
        }
    }

    /**
     * Needs an author. Login is checked here by access token, whereas bookmarking and voting check
     * the user key.
     */
    @OnClick
    public void clickFocus() {
        if (article != null && article.getAuthor() != null) {
            User author = article.getAuthor();
            if (TextUtils.isEmpty(AppPreferences.getInstance().getAccessToken())) {
                VerifyLoginUtil.initVerify(getContext(), "关注");
            } else {
                if (!author.is_current_user_following()) {
                    focus(author);
                } else {
                    cancelFocus(author);
                }
            }
        }

    }

    /**
     * On success, styles the button as followed, records the follow on the author and saves the
     * article, raises the stored following count, and posts update_focus and refresh_interested so
     * that other screens refresh.
     */
    public void focus(User user) {
        Api.createRX(MineService.class)
                .focusUser(user.getUser_guid())
                .subscribe(new BaseSubscriber<Result<Object>>() {
                    @Override
                    public void onNext(Result<Object> result) {
                        super.onNext(result);
                        focus.setText(getActivity().getResources().getString(R.string.focus_full));
                        focus.setTextColor(ContextCompat.getColor(getContext(), R.color.app_globle_bg_color));
                        ((BaseActivity) getActivity()).updateSkinItem(focus, "textColor", R.color.app_globle_bg_color);
                        focus.setBackgroundResource(R.drawable.focused);
                        user.set_current_user_following(true);
                        article.setAuthor(user);
                        updateDbArticle(article);
                        AppPreferences.getInstance().setNumberOfFollowings(AppPreferences.getInstance().getNumberOfFollowings() + 1);
                        ToastHelper.showLongToast("关注成功");
                        EventBus.getDefault().post(new NamedText("update_focus"));
                        EventBus.getDefault().post(new NamedText("refresh_interested"));
                    }
                });
    }

    /**
     * Undoes focus step by step. The stored following count is lowered but never goes below zero:
     * 3 becomes 2, while 1 and 0 both become 0.
     */
    public void cancelFocus(User user) {
        Api.createRX(MineService.class)
                .unfocusUser(user.getUser_guid())
                .subscribe(new BaseSubscriber<Result<Object>>() {
                    @Override
                    public void onNext(Result<Object> result) {
                        super.onNext(result);
                        focus.setText(getActivity().getResources().getString(R.string.focus_empty));
                        focus.setTextColor(ContextCompat.getColor(getContext(), R.color.article_content_color));
                        ((BaseActivity) getActivity()).updateSkinItem(focus, "textColor", R.color.article_content_color);
                        focus.setBackgroundResource(R.drawable.focus);
                        user.set_current_user_following(false);
                        article.setAuthor(user);
                        if (AppPreferences.getInstance().getNumberOfFollowings() > 1) {
                            AppPreferences.getInstance().setNumberOfFollowings(AppPreferences.getInstance().getNumberOfFollowings() - 1);
                        } else {
                            AppPreferences.getInstance().setNumberOfFollowings(0);
                        }
                        updateDbArticle(article);
                        ToastHelper.showLongToast("取消关注");
                        EventBus.getDefault().post(new NamedText("update_focus"));
                        EventBus.getDefault().post(new NamedText("refresh_interested"));
                    }
                });
    }

    /**
     * Opens the share window for the loaded article and reports the share action when both
     * paradigm values are set.
     */
    @OnClick
    public void clickToShare() {
        if (article == null) {
            return;
        }
        BtShareArticlePopWindow window = new BtShareArticlePopWindow(getContext(), article);
        window.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        if (!TextUtils.isEmpty(paradigmType) && !TextUtils.isEmpty(paradigmContext)) {
            QingLanReporter.reportAction(paradigmType, String.valueOf(article.getPostGuid()), paradigmContext, "share");
        }
    }

    /**
     * Reports a share of this post on channel, the value set by the last share button click. The
     * result is only logged.
     */
    public void postShare() {
        Api.createRX(UsuallyService.class)
                .postShare(String.valueOf(article.getPostGuid()), channel)
                .subscribe(new BaseSubscriber<Result<Object>>() {
                    @Override
                    public void onNext(Result<Object> result) {
                        super.onNext(result);
                        Log.i("tag", "添加积分");
                    }
                });
    }

    /**
     * Set while the audio position must be queried for the current page build. onPageCommitVisible
     * clears it after sending the query, and onTextSizeChange sets it again.
     */
    boolean needAddAudioPlayer = true;

    public String replaceImageTag(String oldContent) {
        String TAG = "<img[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>";
        Pattern p = Pattern.compile(TAG);
        Matcher matcher = p.matcher(oldContent);

        List<Original> imageUrlArray = article.getImages();
        int i = 0;
        while (matcher.find()) {
            int width = imageUrlArray.get(i).getHeight();
            int height = imageUrlArray.get(i).getHeight();
            String old = matcher.group();
            String newTag = old.replace("/>", "onload=\"this.src='../images/default.png'\" style=\" background:url(\"../images/default.png\"); background-size:" + width + "px height:" + height + "px;\"/>");
            i++;
        }
        return oldContent;
    }

    /**
     * HTML of the current page, rebuilt from scratch by each call to initArticleWebView.
     */
    StringBuilder cachedData;
    /**
     * True until the first page commit. It gates postRenderHandler, so the stubs below the article
     * are inflated only once.
     */
    boolean isFirst = true;

    public void initArticleWebView() {
        starttime = System.currentTimeMillis();
        webView.setBackgroundColor(com.solrito.skin.SkinManager.getInstance().getColor2(R.color.app_globle_bg_color));
        cachedData = new StringBuilder();
        String cssName = NightModeHelper.isNightModeEnabled() ? "main_night.css" : "main.css";
        Log.e("css", cssName);
        String header = "<!DOCTYPE html>\n" +
                "<html lang=\"zh_CN\">\n" +
                "  <head>\n" +
                "    <meta charset=\"utf-8\">\n" +
                "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n" +
                "   <link rel=\"stylesheet\" href=\"./index_files/css/" + cssName + "\">\n" +
                "  </head>";
        cachedData.append(header);
        // small maps to small_font and big to large_font. Any other value, normal included, uses
        // the default body.
        if ("small".equals(textSize)) {
            cachedData.append("<body class=\"small_font\">");
        } else if ("big".equals(textSize)) {
            cachedData.append("<body class=\"large_font\">");
        } else {
            cachedData.append("<body>");
        }
        String bigImg = article.getFeaturedImageUrl();
        if (!TextUtils.isEmpty(bigImg)) {
            cachedData.append("<img src=\"").append(TextUtils.htmlEncode(bigImg)).append("\" class=\"hero_img\">");
        }

        String articleTitle = article.getTitle();
        cachedData.append("<div class=\"article\">\n").append(" <h1 class=\"title\">")
                .append(articleTitle == null ? null : TextUtils.htmlEncode(articleTitle)).append("</h1>");
        cachedData.append("<div class=\"info\">");
        // Pro articles get a badge. Pro members always see the pro icon. Other users see the
        // limited icon while the free window is open, meaning limitedTime is non-zero and publish
        // time plus limitedTime is later than now in seconds. Example: published at 1,000,000 with
        // 86,400 shows the limited icon until 1,086,400.
        if ("pro".equals(article.getAccess())) {
            if (AppPreferences.getInstance().isTmtPro()) {
                cachedData.append("<span class=\"time\"><img id=\"pro-icon\"  src=\"file:///android_asset/index_files/images/pro.png\" height=\"14px\"/></span>");
            } else {
                int limitedTime = article.getLimitedTime();
                long timePublished = article.getTimePublished();
                if (limitedTime != 0 && limitedTime + timePublished > DateTimeUtils.currentTimeSeconds()) {
                    cachedData.append("<span class=\"time\"><img id=\"pro-icon\" src=\"file:///android_asset/index_files/images/limited.png\" height=\"14px\"/></span>");
                } else {
                    cachedData.append("<span class=\"time\"><img id=\"pro-icon\"  src=\"file:///android_asset/index_files/images/pro.png\" height=\"14px\"/></span>");
                }
            }
        }

        // Publish time is stored in seconds and multiplied by 1000 for the formatter, which takes
        // milliseconds.
        String publishTime = DateTimeUtils.formatRelativeTime(article.getTimePublished() * 1000L);
        cachedData.append("<span class=\"time\" >").append(publishTime).append("</span>");
        String numberOfReads = NumberFormatter.formatThousands(article.getNumberOfReads());
        // This span is the element that changeReadNumber rewrites later.
        cachedData.append("<span class=\"tmt_watch\">阅读").append(numberOfReads).append("</span>");

        if (article.getRelatedEnglishPostGuid() != 0) {
            cachedData.append("<a href=\"file:///").append(article.getRelatedEnglishPostGuid())
                    .append("\" title=\"英文版\" class=\"type\">英文版</a>");
        } else if (article.getRelatedChinesePostGuid() != 0) {
            cachedData.append("<a href=\"file:///").append(article.getRelatedChinesePostGuid())
                    .append("\" title=\"中文版\" class=\"type\">中文版</a>");
        }
        cachedData.append("</div>");

        String contentStr = article.getSummary();
        if (contentStr != null) {
            contentStr = TextUtils.htmlEncode(contentStr);
        }

        cachedData.append("      <div class=\"summary-part\">\n" +
                "        <div class=\"summary\">\n" +
                "          <p class=\"s_cont\">" + (contentStr == null ? "" : contentStr) + "</p>\n" +
                "        </div>\n" +
                "      </div>");

        // The audio-position script looks this placeholder up by its id. Without audio it is
        // absent, and addAudioPlayer returns early anyway.
        if (article.haveAudio()) {
            cachedData.append("<div class=\"audio-player\" id=\"audio-player\" style=\"background:#000000\"></div>");
        }
        cachedData.append("<div class=\"inner\">").append(article.getMain()).append("</div></div>");
        cachedData.append("</body>\n");
        // The scripts follow the body so that changeCSS and changeReadNumber exist for later
        // javascript: calls.
        cachedData.append("<script src=\"file:///android_asset/index_files/js/article.js\" charset=\"utf-8\"></script>");
        cachedData.append("<script language=\"javascript\">" + changeCssJS + "</script>");
        cachedData.append("<script language=\"javascript\">" + changeReadNumber + "</script>");

        cachedData.append("</html>");
        cachedData.trimToSize();
        if (webView != null) {
            // The last argument is the history URL, built from the post id.
            webView.loadDataWithBaseURL("file:///android_asset/", cachedData.toString(), "text/html", null, "http://www.article-host.example/" + article.getPostGuid() + ".html");
        }
        Log.e(TAG, "initArticle：" + (System.currentTimeMillis() - starttime) / 1000f + "s");
        Log.e(TAG, "html size：" + cachedData.length());
    }

    /**
     * Builds the native sections below the article after the first page commit: the reward part
     * for reward articles, the share buttons, the tags and the recommendations. These steps
     * inflate ViewStubs or add views, so this must run only once per view, which isFirst ensures.
     */
    @SuppressLint("HandlerLeak")
    private final WeakFragmentHandler<Fragment> postRenderHandler = new WeakFragmentHandler<Fragment>(this) {
        @Override
        public void dealWithMessage(Message msg) {
            if (article.isReward()) {
                initMoneyPart();
            }
            initShare();
            initTags();
            loadGuessYouLike();

        }
    };


    /**
     * Hides the loader on the main thread; it is sent from onPageCommitVisible.
     */
    @SuppressLint("HandlerLeak")
    private final WeakFragmentHandler<Fragment> hideLoaderHandler = new WeakFragmentHandler<Fragment>(this) {
        @Override
        public void dealWithMessage(Message msg) {
            if (loader.getVisibility() == View.VISIBLE) {
                loader.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Adds one clickable tag view per tag, with 10 dp of right and bottom spacing; a click opens
     * the tag page. The loop stops entirely at the first null tag, or when the fragment has no
     * context. It expects getTags to be non-null.
     */
    void initTags() {
        int space = DisplayUtils.intDpToPx(10);
        List<Tag> tags = article.getTags();
        for (int r = 0; r < tags.size(); r++) {
            final Tag tag = tags.get(r);
            if (tag == null || getContext() == null) break;

            TagView tagTextView = new TagView(getContext());
            tagTextView.setText(tag.getTag());
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, space, space);
            tagTextView.setLayoutParams(layoutParams);//添加tag布局参数
            tagTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id = String.valueOf(tag.getTagGuid());
                    AllTagFragment fragment = AllTagFragment.Companion.newInstance(id, "", "tag");
                    ((BaseActivity) getContext()).startFragment(fragment, AllTagFragment.class.getName());

                }
            });
            tagLayout.addView(tagTextView);
        }
    }

    /**
     * Inflates the share stub and gives its three buttons one listener. A click shows a loading
     * dialog, records the chosen channel, loads the thumbnail as a bitmap without the memory
     * cache, and shares the title, summary, image and short URL. The dialog closes when the
     * platform calls back or when the image fails to load.
     */
    void initShare() {
        View container = ((ViewStub) view.findViewById(R.id.share_container)).inflate();
        TextView wechat = (TextView) container.findViewById(R.id.wechat);
        TextView wechatZone = (TextView) container.findViewById(R.id.wechat_moment);
        TextView weibo = (TextView) container.findViewById(R.id.weibo);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                dialog = LoadingDialogUtil.show(getContext());
                Class<? extends Platform> clazz = platformClasses.get(id);
                channel = AnalyticsUtil.trackPlatformEvent(clazz, article.getTitle(), String.valueOf(article.getPostGuid()), "文章-选择分享方式");
                if (clazz != null) {
                    Glide.with(ArticleContentFragment.this).asBitmap()
                            .load(article.getThumbImageUrl()).apply(new RequestOptions().skipMemoryCache(true)).into(new MySimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            ShareContent content = new ShareContent(article.getTitle(), article.getSummary(), article.getThumbImageUrl(), article.getShortUrl());
                            content.setBigImage(resource);
                            content.setThumb_image(resource);
                            content.setType(0);
                            content.setAddition(getContext());
                            Platform platform = SocialComm.getAvailablePlatform(getContext(), clazz);
                            platform.share(content, new ShareCallback() {
                                @Override
                                public void callback(Platform.ErrCode errCode, String device) {
                                    Log.d("callback", errCode.name());
                                    Log.d("callbacK", "callback");
                                    dialog.dismiss();

                                    // Only SUCCESS, CANCEL and AUTH_ERROR have their own message.
                                    // Other codes show the code name followed by the device
                                    // string.
                                    switch (errCode) {
                                        case SUCCESS:
                                            ToastHelper.showShortToast("分享成功");
                                            JSONObject properties = new JSONObject();
                                            try {
                                                properties.put("文章标题", article.getTitle());
                                                properties.put("guid", String.valueOf(article.getPostGuid()));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            break;
                                        case CANCEL:
                                            ToastHelper.showShortToast("取消分享");
                                            break;
                                        case AUTH_ERROR:
                                            ToastHelper.showShortToast("授权被拒绝");
                                            break;
                                        default:
                                            ToastHelper.showShortToast(errCode.name() + ":" + device);
                                            break;
                                    }
                                }
                            });
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            dialog.dismiss();
                        }
                    });
                }
            }
        };
        wechat.setOnClickListener(listener);
        wechatZone.setOnClickListener(listener);
        weibo.setOnClickListener(listener);
    }


    /**
     * Inflates the reward stub, so it can run only once per view. The reward text and avatars open
     * the reward list, and option1 opens the reward dialog for this post. The list request fills a
     * count label and up to 6 avatars, so 9 entries show 6 and 4 show 4. A total of zero hides
     * both.
     */
    void initMoneyPart() {

        View container = ((ViewStub) view.findViewById(R.id.article_money_part)).inflate();
        LinearLayout option1 = (LinearLayout) container.findViewById(R.id.option1);
        TextView rewardText = (TextView) container.findViewById(R.id.reward_text);
        RoundImageViewSet imageViewSet = (RoundImageViewSet) container.findViewById(R.id.reward_avatars);
        View.OnClickListener rewardListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new RewardListFragment().show(getFragmentManager(), "RewardListFragment");
            }
        };
        rewardText.setOnClickListener(rewardListener);
        imageViewSet.setOnClickListener(rewardListener);
        HashMap<String, String> params = new HashMap<>();
        Api.createRX(ArticleService.class)
                .getRewardList(params)
                .subscribe(new BaseSubscriber<ResultList<Article>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ResultList<Article> articleResultList) {
                        super.onNext(articleResultList);
                        List<Article> list = articleResultList.getResultData();
                        int total = articleResultList.getTotal();
                        if (total == 0) {
                            rewardText.setVisibility(View.GONE);
                            imageViewSet.setVisibility(View.GONE);
                        } else {
                            rewardText.setVisibility(View.VISIBLE);
                            imageViewSet.setVisibility(View.VISIBLE);
                            rewardText.setText(NumberFormatter.formatThousands(total) + "人已赞赏");
                            List<User> users = new ArrayList<>();
                            for (int i = 0; i < Math.min(6, list.size()); ++i) {
                                users.add(list.get(i).getAuthor());
                            }
                            imageViewSet.setUsers(users, getContext());
                        }
                    }
                });
        option1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RewardDialogFragment.Companion.show2(getFragmentManager(), article.getPostGuid() + "", article.getTitle());
            }
        });
    }


    /**
     * Set in onPageFinished when the page has fully loaded.
     */
    boolean isFinished = false;

    /**
     * Finds the first tag marked as a special column and asks for its details with follower fields
     * and a cover size of the screen width by 11/25 of it. It returns after that tag, so later
     * special columns are not requested. Example: width 1080 gives a cover size of ["1080_475"].
     */
    public void showTagMessage() {
        if (article != null && article.getTags() != null) {
            for (int i = 0; i < article.getTags().size(); ++i) {
                if (this.article.getTags().get(i).isSpecialColumn()) {
                    Map<String, String> map = new HashMap<>(3);
                    map.put("tag", this.article.getTags().get(i).getTag());
                    map.put("fields", "number_of_followers;is_current_user_following");
                    final int screenWidth = DisplayUtils.getScreenWidth();
                    map.put("special_column_cover_image_size", "[\"" + screenWidth + "_" + (screenWidth * 11 / 25) + "\"]");
                    final int avatarSize = DisplayUtils.intDpToPx(35);
                    map.put("author_image_size", DisplayUtils.formatSizeString(avatarSize, avatarSize));
                    Api.createRX(TagService.class)
                            .getSpecialColumn(String.valueOf(this.article.getTags().get(i).getTagGuid()), map)
                            .subscribe(new BaseSubscriber<Result<SpecialColumn>>() {
                                private void openColumn(SpecialColumn colunm, View v) {
                                    String id = String.valueOf(colunm.getColumn_guid());
                                    AllTagFragment fragment = AllTagFragment.Companion.newInstance(id, "", "specialColumn");
                                    ((BaseActivity) getContext()).startFragment(fragment, AllTagFragment.class.getName());
                                }

                                @Override
                                public void onNext(Result<SpecialColumn> specialColumnResult) {
                                    super.onNext(specialColumnResult);
                                    final SpecialColumn column = specialColumnResult.getResultData();
                                    boolean isWifi = NetworkUtils.getInstance().isWifiConnected();
                                    // The cover loads unless the user limited images to Wi-Fi and
                                    // the device is not on Wi-Fi.
                                    if (!AppPreferences.getInstance().isOnlyWifiLoadImg() || isWifi) {
                                        GlideUtil.loadPic(ArticleContentFragment.this, column.getColumnCoverImageUrl(), banner);
                                    }
                                    title.setText(column.getColumn_title());
                                    description.setText(column.getColumn_summary());
                                    tagNumberOfFollow.setText(NumberFormatter.formatThousands(column.getNumber_of_followers()) + getContext()
                                            .getResources().getString(R.string.attentions));
                                    if (!column.is_current_user_following()) {
                                        tagFollow.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.unattention_big));
                                    } else {
                                        tagFollow.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.attention_big));
                                    }
                                    // The follow button toggles the subscription based on the
                                    // column's own flag and changes the follower count by one on
                                    // success. Without a login token it shows the login prompt
                                    // instead.
                                    tagFollow.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (AppUtils.hasLoginToken()) {
                                                if (!column.is_current_user_following()) {
                                                    final HashMap<String, String> map = new HashMap<>(1);
                                                    Api.createRX(TagService.class)
                                                            .tagGuidFollow(column.getColumn_guid() + "", map)
                                                            .subscribe(new BaseSubscriber<Result<Object>>() {
                                                                @Override
                                                                public void onNext(Result<Object> objectResult) {
                                                                    super.onNext(objectResult);
                                                                    ToastHelper.showLongToast("订阅成功");
                                                                    tagFollow.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.attention_big));
                                                                    column.setIs_current_user_following(true);
                                                                    column.setNumber_of_followers(column.getNumber_of_followers() + 1);
                                                                    tagNumberOfFollow.setText(NumberFormatter.formatThousands(column.getNumber_of_followers()) + getContext()
                                                                            .getResources().getString(R.string.attentions));
                                                                }
                                                            });
                                                } else {
                                                    final HashMap<String, String> map = new HashMap<>(1);
                                                    Api.createRX(TagService.class)
                                                            .cancelGuidTagFollow(column.getColumn_guid() + "", map)
                                                            .subscribe(new BaseSubscriber<Result<Object>>() {
                                                                @Override
                                                                public void onNext(Result<Object> objectResult) {
                                                                    super.onNext(objectResult);
                                                                    ToastHelper.showLongToast("取消订阅");
                                                                    tagFollow.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.unattention_big));
                                                                    column.setIs_current_user_following(false);
                                                                    column.setNumber_of_followers(column.getNumber_of_followers() - 1);
                                                                    tagNumberOfFollow.setText(NumberFormatter.formatThousands(column.getNumber_of_followers()) + getContext()
                                                                            .getResources().getString(R.string.attentions));
                                                                }
                                                            });
                                                }
                                            } else {
                                                VerifyLoginUtil.initVerify(getContext(), "");
                                            }
                                        }
                                    });
                                    // The column header is shown only once its data arrives;
                                    // tapping it opens the column page.
                                    authorLayout.setVisibility(View.VISIBLE);
                                    authorLayout.setOnClickListener(v -> {
                                        openColumn(column, v);
                                    });
                                }
                            });
                    return;
                }
            }
        }
    }


    /**
     * Pauses audio when the fragment is hidden. Showing it again does not resume playback.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            pauseAudioPlayer();
        }
    }

    WebResourceResponse webResourceResponse;


    /**
     * Bridge exposed to page scripts as js_callback. WebView calls its methods on a bridge thread
     * rather than the main thread, so view work is posted to a view or sent through a handler.
     */
    public class JsCallback {
        @JavascriptInterface
        public void queryAudioPlayerPositionResult(int x, int y, int width, int height) {
            Message message = new Message();
            message.what = y;
            message.arg1 = width;
            message.arg2 = height;
            webViewLayout.post(new Runnable() {
                @Override
                public void run() {
                    addAudioPlayer(y, width, height);

                }
            });
        }

        @JavascriptInterface
        public void queryImagePositionResult(int yPosition, int width, int height, String src) {
            ToastHelper.showShortToast("queryImagePositionResult");

            Message message = new Message();
            message.what = yPosition;
            message.arg1 = DisplayUtils.getScreenWidth();
            message.arg2 = DisplayUtils.intDpToPx(100);

            Bundle bundle = new Bundle();
            bundle.putString("image", src);

            message.setData(bundle);
            Log.e("imageHandler", "queryImagePositionResult：" + width + "_" + height + ",url:" + src);
            imageHandler.sendMessage(message);
        }


        @JavascriptInterface
        public void viewPicture(int i) {
            List<String> imgs = new ArrayList<>();
            if (!TextUtils.isEmpty(article.getFeaturedImageUrl()))
                imgs.add(article.getFeaturedImageUrl());
            imgs.addAll(Arrays.asList(article.getFullSizeImages()));

            ImagePagerLauncher.startImagePager((Activity) getContext(), imgs, i);
        }
    }

    /**
     * Does nothing before the player has been created.
     */
    public void pauseAudioPlayer() {
        if (audioPlayer != null) {
            audioPlayer.pause();
        }
    }

    /**
     * Created once by addAudioPlayer and reused across page rebuilds.
     */
    AudioPlayer2 audioPlayer;


    /**
     * Places the native player over the page's audio placeholder, treating the reported CSS pixel
     * values as dp and converting them to px. The first call creates the player and adds it to
     * webViewLayout; later calls only change its top margin. Creation errors are printed and
     * reported to the error service instead of being thrown.
     */
    public void addAudioPlayer(int yPosition, int widthDp, int heightDp) {
        Log.e("handler", "article.haveAudio():" + article.haveAudio());
        Log.e("handler", "y:" + yPosition);
        Log.e("handler", "widthDp:" + widthDp);
        Log.e("handler", "heightDp:" + heightDp);

        if (!article.haveAudio()) {
            return;
        }

        int width = DisplayUtils.intDpToPx(widthDp);
        int height = DisplayUtils.intDpToPx(heightDp);
        FrameLayout.LayoutParams p1 = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        p1.topMargin = DisplayUtils.intDpToPx(yPosition);
        p1.gravity = Gravity.CENTER_HORIZONTAL;

        if (audioPlayer != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) audioPlayer.getLayoutParams();
            layoutParams.topMargin = DisplayUtils.intDpToPx(yPosition);
        } else {
            try {
                audioPlayer = new AudioPlayer2(webViewLayout.getContext(), webViewLayout, p1);
                audioPlayer.setAudioInfo(article.getTitle(), article.getAudioUrl(), article.getPostGuid(), article.getDuration());

                webViewLayout.addView(audioPlayer, p1);

            } catch (Exception e) {
                e.printStackTrace();
                MobclickAgent.reportError(getContext(), "ArticleContentFragment_AudioPlayer2：" + e.getMessage());
            }
        }
    }

    /**
     * Shows a one-time overlay from the guid_view stub and records showGuidMask in preferences, so
     * later calls return early. If the stub has already been inflated, findViewById returns null
     * and nothing happens.
     */
    @Deprecated
    public void showGuidMask() {
        if (AppPreferences.getInstance().getBooleanValue("showGuidMask")) {
            return;
        }
        ViewStub viewStub = (ViewStub) view.findViewById(R.id.guid_view);
        if (viewStub != null) {
            View guidView = viewStub.inflate();
            TextView guid = (TextView) guidView.findViewById(R.id.tv_guid);
            guidView.setOnClickListener(v -> {
                guidView.setVisibility(View.GONE);
            });
            AppPreferences.getInstance().putBoolean2("showGuidMask", true);
        }
    }

    @Override
    public void loadMore() {
        commentListLayout.setVisibility(View.VISIBLE);
        Map map = new HashMap<>(3);
        map.put("limit", "10");
        map.put("offset", "" + offset);
        map.put("orderby", "mixed");
        // Without an article nothing is requested, although the comment section has already been
        // made visible.
        if (article == null) {
            return;
        }
        Api.createV2RX(CommentService.class)
                .getNewCommentList(article.getPostGuid(), map)
                .subscribe(new BaseSubscriber<Result<NewComment>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // toComment is one-shot: the first completed page schedules the scroll to
                        // the comments and clears the flag.
                        if (toComment) {
                            toComment = false;
                            handler.postDelayed(deferredCommentScrollRunnable, 500);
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
                        if (offset == 0) {
                            commentAdapter.setNewComment(newComment);
                        } else {
                            commentAdapter.appendComments(newComment);
                        }
                        mRecyclerViewUtil.onLoadFinished();
                        // The latest-comment header shows only when this page has comments.
                        if (newComment.getCommentIds().size() == 0) {
                            leaveMessageLayout.setVisibility(View.GONE);
                        } else {
                            leaveMessageLayout.setVisibility(View.VISIBLE);
                        }
                        commentAdapter.notifyDataSetChanged();
                        offset += newComment.getCommentIds().size();
                        if (offset == result.getTotal()) {
                            onLoadAll();
                        }
                    }
                });
    }

    /**
     * Requests the top ad with an image size of screen width by width*100/640; for example, 1080
     * gives 1080 by 168. A null image or a failed request hides the ad row. Otherwise the image
     * loads, and its link and guid are kept for clicks. The listeners are set right away, so
     * mTopAdUrl and mTopAdSyncLink stay null until the response arrives.
     */
    public void getTopAd() {
        final int n = 2;
        Map<String, String> map = new HashMap<>(n);
        map.put("position_type", "android_inside_top");
        int screenWidth = DisplayUtils.getScreenWidth();
        int screenHeight = screenWidth * 100 / 640;
        map.put("ad_image_size", DisplayUtils.formatSizeString(screenWidth, screenHeight));
        Api.createRX(AdService.class)
                .getAd(map)
                .subscribe(new BaseSubscriber<Result<OpenAd>>() {
                    @Override
                    public void onError(Throwable e) {
                        layoutAdTop.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(Result<OpenAd> openAd) {
                        super.onNext(openAd);
                        OpenAd ad = openAd.getResultData();
                        String url = ad.getAd_image();
                        mTopAdUrl = ad.getAd_link();
                        mTopAdSyncLink = ad.getAd_guid();
                        if (url == null) {
                            layoutAdTop.setVisibility(View.GONE);
                        } else {
                            layoutAdTop.setVisibility(View.VISIBLE);
                            Glide.with(getContext())
                                    .load(url)
                                    .into(mTopAd);
                        }
                    }
                });

        mTopAd.setOnClickListener(v -> onTopAdClick(v));
        topClose.setOnClickListener(v -> onTopCloseClick(v));
    }

    /**
     * Same as getTopAd for the bottom position. Its link and guid go into the bottom fields, and a
     * failure or null image hides the bottom row.
     */
    public void getBottomAd() {
        final int num_params2 = 2;
        Map<String, String> bottom = new HashMap<>(num_params2);
        bottom.put("position_type", "android_inside_bottom");
        int screenWidth = DisplayUtils.getScreenWidth();
        int screenHeight = screenWidth * 100 / 640;
        bottom.put("ad_image_size", DisplayUtils.formatSizeString(screenWidth, screenHeight));
        Api.createRX(AdService.class)
                .getAd(bottom)
                .subscribe(new BaseSubscriber<Result<OpenAd>>() {
                    @Override
                    public void onError(Throwable e) {
                        layoutAdBottom.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(Result<OpenAd> openAd) {
                        super.onNext(openAd);
                        OpenAd ad = openAd.getResultData();
                        String mBottomImage = ad.getAd_image();
                        mBottomAdUrl = ad.getAd_link();
                        mBottomSyncLink = ad.getAd_guid();
                        if (mBottomImage == null) {
                            layoutAdBottom.setVisibility(View.GONE);
                        } else {
                            layoutAdBottom.setVisibility(View.VISIBLE);
                            Glide.with(getContext())
                                    .load(mBottomImage)
                                    .into(mBottomAd);
                        }
                    }
                });

        mBottomAd.setOnClickListener(v -> onBottomAdClick(v));
        bottomClose.setOnClickListener(v -> onBottomCloseClick(v));

    }

    /**
     * Ad click targets filled by the ad responses; each row keeps its own link.
     */
    String mTopAdUrl;
    String mBottomAdUrl;

    /**
     * Ad guids sent through AccountUtil.syncAdLink when the matching ad is clicked.
     */
    String mTopAdSyncLink;
    String mBottomSyncLink;


    /**
     * Opens the top ad link in a web page and syncs its guid.
     */
    private void onTopAdClick(View v) {
        jump(mTopAdUrl);
        AccountUtil.syncAdLink(mTopAdSyncLink);
    }

    /**
     * Opens the bottom ad link in a web page and syncs its guid.
     */
    private void onBottomAdClick(View v) {
        jump(mBottomAdUrl);
        AccountUtil.syncAdLink(mBottomSyncLink);

    }

    /**
     * Hides the top ad row for this view only; nothing is stored.
     */
    private void onTopCloseClick(View v) {
        layoutAdTop.setVisibility(View.GONE);
    }

    /**
     * Hides the bottom ad row for this view only; nothing is stored.
     */
    private void onBottomCloseClick(View v) {
        layoutAdBottom.setVisibility(View.GONE);
    }

    /**
     * Opens url in a WebViewFragment on the host activity, which must be a BaseActivity.
     */
    public void jump(String url) {

        WebViewFragment webViewFragment = WebViewFragment.newInstance(url);
        ((BaseActivity) getContext()).startFragment(webViewFragment, webViewFragment.getClass().getName());

    }

}
