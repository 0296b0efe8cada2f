/*
 * Fills a RecyclerView for an audio lesson: a header with play and pause buttons, an HTML body in
 * a WebView, comment rows, and a final progress row, or empty placeholders without comment data.
 * setData stores the items and picks out the NewComment that supplies comment ids and the
 * id-to-comment map. getItemCount and getItemViewType map positions onto them, and
 * onBindViewHolder fills each row. Binding the header stores the Audio that comment rows and audio
 * controls read later. Like taps go through VoteClickListener and its subscribers, which call
 * cancelUpvote or addUpvote to edit the map and rebind the row.
 */
package com.talrovex.video.adapter.question;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.account.bean.User;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.viewholder.CommentViewHolder;
import com.talrovex.video.adapter.viewholder.EmptyCommentViewHolder;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.audioservice.manager.BackgroundAudioManager;
import com.talrovex.video.audioservice.manager.BackgroundAudioManager.AudioListener;
import com.talrovex.video.audioservice.manager.BackgroundAudioManager.AudioState;
import com.talrovex.video.bean.Comment;
import com.talrovex.video.bean.NewComment;
import com.talrovex.video.bean.question.Audio;
import com.talrovex.video.fragment.CommentFragment;
import com.talrovex.video.fragment.FragmentLauncher;
import com.talrovex.video.fragment.WebViewFragment;
import com.talrovex.video.fragment.mine.author.AuthorFragment;
import com.talrovex.video.fragment.nightmode.NightModeHelper;
import com.talrovex.video.fragment.pro.ProFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.CommentUtil;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.NetworkUtils;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.ToastHelper;
import com.talrovex.video.widget.popwindow.CreateCommentDialogFragement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColumnAudioDetailManuAdapter extends RecyclerView.Adapter {

    /**
     * Row type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; the five values must stay distinct.
     */
    private static int TYPE_AUDIO_HEADER = 0;
    private static int TYPE_WEB_CONTENT = 1;
    private static int TYPE_COMMENT = 2;
    private static int TYPE_PROGRESS = 3;
    private static int TYPE_EMPTY = 4;
    /**
     * Taken from the parent in onCreateViewHolder and used for image loading, for fragment
     * launches (cast to BaseActivity) and by the vote subscribers; it is null until the first
     * holder is created.
     */
    Context context;
    /**
     * Index 0 must hold the Audio and index 1 the HTML body String, because the header and web
     * rows cast those entries directly.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Must be set through setRecyclerViewUtil before a progress row binds, because that branch
     * calls it without a null check.
     */
    private RecyclerViewUtil recyclerViewUtil;
    /**
     * Maps a comment id string to its Comment. Comment rows, CommentViewHolder and the two upvote
     * methods all look comments up here.
     */
    private HashMap<String, Comment> comments = new HashMap<>();
    /**
     * Supplies the ordered comment id strings and the comment count. When it is null, the rows
     * between the web row and the last row bind as empty placeholders.
     */
    private NewComment newComment;
    /**
     * Assigned only when the header row binds, then read by comment rows, the audio controls and
     * the comment actions.
     */
    private Audio audio;
    /**
     * The one listener this adapter keeps registered with BackgroundAudioManager; each header bind
     * replaces it.
     */
    private AudioListener audioListener;
    /**
     * Passed as-is to the comment dialog from every comment row.
     */
    private Map<String, String> params = new HashMap<>();

    /**
     * An empty list gives zero rows even if a NewComment was set earlier. Otherwise each comment
     * adds one row beyond the items: three items with a count of 5 give 8 rows, with positions 2
     * to 6 as comments and 7 as the progress row.
     */
    @Override
    public int getItemCount() {
        if (items.size() == 0) {
            return items.size();
        } else if (newComment != null) {
            return items.size() + newComment.getCount();
        } else {
            return items.size();
        }
    }

    /**
     * The checks run in order, so the first two positions win over the last-row test: with 2 rows,
     * position 1 is web content, not progress. A later final row is the progress row. The rows
     * between are comments when newComment is set and empty placeholders when it is not.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_AUDIO_HEADER;
        } else if (position == 1) {
            return TYPE_WEB_CONTENT;
        } else if (position == this.getItemCount() - 1) {
            return TYPE_PROGRESS;
        } else if (newComment != null) {
            return TYPE_COMMENT;
        } else {
            return TYPE_EMPTY;
        }
    }

    /**
     * Replaces the items with list's entries and scans for NewComment entries. If several are
     * present the last one wins; if none is present, newComment and comments keep their earlier
     * values. Nothing here notifies the RecyclerView, so the caller must do that after setting
     * data.
     */
    public void setData(List<Object> list) {
        items.clear();
        items.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            if (items.get(i) instanceof NewComment) {
                newComment = (NewComment) list.get(i);
                comments = newComment.getComments();
            }
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Branches on the holder's current adapter position rather than the position argument.
        // Each branch casts the holder to the type onCreateViewHolder made for that row type.
        if (getItemViewType(holder.getAdapterPosition()) == TYPE_AUDIO_HEADER) {
            // Stores the Audio in the field that comment rows and audio controls read, so comment
            // rows depend on the header having been bound first.
            audio = (Audio) items.get(holder.getAdapterPosition());
            ViewHolderOne viewHolder = (ViewHolderOne) holder;
            viewHolder.mSectionTitle.setText(audio.getTitle());
            // getAudio_column must be non-null here, because its title is read without a check.
            viewHolder.mCourseTitle.setText(audio.getAudio_column().getTitle());

            // Only when isHave_audio is true is the play area shown and filled; otherwise it is
            // hidden and its views are left as they were.
            if (audio.isHave_audio()) {
                viewHolder.mPlayLayout.setVisibility(View.VISIBLE);
                GlideUtil.loadPic(context, audio.getRespondentImageUrl(), viewHolder.mRespondentImg);
                // The publication time is multiplied by 1000L, turning seconds into milliseconds
                // in long arithmetic so a large int value cannot overflow first.
                viewHolder.mTime.setText(DateTimeUtils.formatRelativeTime(audio.getTime_published() * 1000L));
                viewHolder.mSectionTitleInner.setText(audio.getTitle());
                viewHolder.mAudioDuration.setText(DateTimeUtils.formatDuration(audio.getAudio_time()));
                bindAudioControls(viewHolder, audio.getAudio_url());
            } else {
                viewHolder.mPlayLayout.setVisibility(View.GONE);
            }

        } else if (getItemViewType(holder.getAdapterPosition()) == TYPE_COMMENT) {

            CommentViewHolder viewHolder = (CommentViewHolder) holder;
            // Comment rows start at position 2, so position 2 reads the first id string. An id
            // string joins a thread with '-': "12-34-56" becomes [12, 34, 56], whose last entry
            // names this row's comment. A list with more than one entry also shows the
            // parentComments area, which receives the whole list.
            String commentIdString = newComment.getCommentIds().get(holder.getAdapterPosition() - 2);
            final List list = Arrays.asList(commentIdString.split("-"));
            if (list.size() > 1) {
                viewHolder.parentComments.setVisibility(View.VISIBLE);
                viewHolder.adapter.updateComments(list);
                viewHolder.adapter.setSourceId(audio.getGuid());
            } else {
                viewHolder.parentComments.setVisibility(View.GONE);
            }
            // Looks the comment up by the last id. That id must be a key of comments, because
            // comment is used below without a null check.
            final Comment comment = comments.get(list.get(list.size() - 1));
            // Hidden first, then set again further down from the comment's star flag.
            viewHolder.isStar.setVisibility(View.GONE);
            viewHolder.leaveAMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the comment dialog for the lesson guid with the audio column type and
                    // the adapter's params map.
                    CommentUtil.showCommentDialog(v, audio.getGuid(), CreateCommentDialogFragement.audioColumnType, params);
                }
            });
            // Only the first comment row, at position 2, shows the comment header layout.
            viewHolder.commentLayout.setVisibility(holder.getAdapterPosition() == 2 ? View.VISIBLE : View.GONE);
            final User user = comment.getUser();
            boolean wifiConnected = NetworkUtils.getInstance().isWifiConnected();
            // Avatars load unless the only-on-Wi-Fi preference is on while Wi-Fi is off. When they
            // don't load, the avatar view keeps whatever it showed before.
            boolean isLoadImg = !AppPreferences.getInstance().isOnlyWifiLoadImg() || wifiConnected;
            if (isLoadImg && user != null) {
                // A user guid of "0", or a user with an empty avatar string, gets a local resource
                // that AppUtils picks from the guid; all other users load their avatar URL.
                if ("0".equals(user.getUser_guid())) {
                    viewHolder.avatar.setImageResource(AppUtils.getAvatarResId(user.getUser_guid()));
                } else if (TextUtils.isEmpty(user.getAvatarString())) {
                    viewHolder.avatar.setImageResource(AppUtils.getAvatarResId(user.getUser_guid()));
                } else {
                    GlideUtil.loadPic(context, user.getAvatarString(), viewHolder.avatar);
                }
            }
            viewHolder.author.setText(user != null ? user.getUsername() : "");
            // A missing user or a guid of "0" gets no click action. The listener is cleared
            // explicitly because a recycled holder may still carry one from an earlier row.
            if (user != null && !"0".equals(user.getUser_guid())) {
                viewHolder.author.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AuthorFragment authorFragment = AuthorFragment.Companion.newInstance(user.getUser_guid());
                        ((BaseActivity) context).startFragment(authorFragment, AuthorFragment.class.getName());
                    }
                });
            } else {
                viewHolder.author.setOnClickListener(null);
            }
            int visibility = comment.isIs_comment_stared() ? View.VISIBLE : View.GONE;
            viewHolder.isStar.setVisibility(visibility);
            // The label caps counts above 99: 150 shows "99+" and 42 shows "42".
            String likeNum = comment.getNumber_of_upvotes() > 99 ? "99+" : String.valueOf(comment.getNumber_of_upvotes());
            viewHolder.numberOfLike.setText(likeNum);
            // Red styling marks the current user's upvote and gray marks its absence. Both
            // branches set all three views, so a recycled row does not keep the other state.
            if (comment.isIf_current_user_upvoted()) {
                viewHolder.like.setBackgroundResource(R.drawable.square_red);
                viewHolder.likeImage.setBackgroundResource(R.drawable.ico_like);
                viewHolder.numberOfLike.setTextColor(ContextCompat.getColor(context, R.color.red));
            } else {
                viewHolder.like.setBackgroundResource(R.drawable.square_gray);
                viewHolder.likeImage.setBackgroundResource(R.drawable.ico_unlike);
                viewHolder.numberOfLike.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            }
            viewHolder.authorTag.setVisibility(View.GONE);
            // A new listener on each bind captures this row's comment, id list and holder.
            // VoteClickListener's subscribers read the holder's position only when the response
            // arrives.
            viewHolder.like.setOnClickListener(new VoteClickListener(this, comment, list, holder));
            // Same seconds-to-milliseconds conversion as the header, done in long arithmetic.
            viewHolder.time.setText(DateTimeUtils.formatRelativeTime(comment.getTime_created() * 1000L));
            viewHolder.commentContent.setText(comment.getComment());
            // Tapping anywhere on the row opens the comment pop-up for this comment and the lesson
            // guid.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommentUtil.showCommentPopWindow(view, comment, audio.getGuid());
                }
            });

        } else if (getItemViewType(holder.getAdapterPosition()) == TYPE_PROGRESS) {

            ProgressBarViewHolder viewHolder = (ProgressBarViewHolder) holder;
            // The progress row's state comes from the item count and the paging helper. With 11
            // items and more data available, false is passed. With 10 items, or any count once no
            // more data remains, true is passed.
            if (items.size() % 10 == 1 && !recyclerViewUtil.isNoMoreData()) {
                viewHolder.setLoadingState(false);
            } else {
                viewHolder.setLoadingState(true);
            }

        } else if (getItemViewType(holder.getAdapterPosition()) == TYPE_WEB_CONTENT) {
            ViewHolderThree viewHolder = (ViewHolderThree) holder;
            // Index 1 must hold the HTML body as a String.
            String content = (String) items.get(holder.getAdapterPosition());
            String css;
            // Picks the night or day style sheet so the body follows the app's night mode.
            if (NightModeHelper.isNightModeEnabled()) {
                css = "main_night.css";
            } else {
                css = "main.css";
            }

            // Wraps the body in a full HTML page whose stylesheet link is a relative path.
            String data = "<!DOCTYPE html>\n" +
                    "<html lang=\"zh_CN\">\n" +
                    "  <head>\n" +
                    "    <meta charset=\"utf-8\">\n" +
                    "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n" +
                    "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n" +
                    "   <link rel=\"stylesheet\" href=\"./index_files/css/" + css + "\">\n" +
                    "  </head>";

            String detailDivStart = "<body> <div class=\"article\">\n" +
                    "      <div class=\"inner\">";

            String detailDivEnd = "    </div>\n" +
                    "    </div></body>";
            String html = data +
                    detailDivStart +
                    content + detailDivEnd + "</html>";
            // The asset base URL makes the relative ./index_files/css/ link resolve against the
            // app's assets folder.
            viewHolder.webView.loadDataWithBaseURL("file:///android_asset/", html,
                    "text/html", "utf-8", "");
        } else if (getItemViewType(holder.getAdapterPosition()) == TYPE_EMPTY) {
            EmptyCommentViewHolder viewHolder = (EmptyCommentViewHolder) holder;
            // The click handler runs later and rereads item 0 as the Audio. Its guid must parse as
            // an integer, or the click throws.
            viewHolder.commentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Audio audio = (Audio) items.get(0);
                    Integer articleOrPostId = Integer.parseInt(audio.getGuid());
                    boolean isCanJump = false;
                    // Comments open when the topic is non-null and isAvailable or isIs_buy returns
                    // true. The topic type then picks "classic_course", or "72_question" for any
                    // other type, as the comment type.
                    if (audio.getTopic() != null && (audio.getTopic().isAvailable() || audio.getTopic().isIs_buy())) {
                        isCanJump = true;
                    }
                    if (isCanJump) {
                        if ("classic_course".equals(audio.getTopic().getTopic_type())) {
                            CommentFragment commentFragment = CommentFragment.newInstance(articleOrPostId, "classic_course");
                            ((BaseActivity) context).startFragment(commentFragment, CommentFragment.class.getName());
                        } else {
                            CommentFragment commentFragment = CommentFragment.newInstance(articleOrPostId, "72_question");
                            ((BaseActivity) context).startFragment(commentFragment, CommentFragment.class.getName());
                        }
                    } else {
                        // Without such a topic, comments open only when is_buy returns true, with
                        // type "audio_column" if an audio column is present and an empty type
                        // otherwise. In all other cases only a toast is shown.
                        if (audio.is_buy()) {
                            String type = audio.getAudio_column() != null ? "audio_column" : "";
                            CommentFragment commentFragment = CommentFragment.newInstance(articleOrPostId, type);
                            ((BaseActivity) context).startFragment(commentFragment, CommentFragment.class.getName());
                        } else {
                            ToastHelper.showShortToast("购买后方可留言");
                        }
                    }
                }
            });
        }
    }

    /**
     * Stores the parent's context for later binds and clicks, then inflates one layout per row
     * type. The only type left, TYPE_WEB_CONTENT, falls to the final branch.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (viewType == TYPE_AUDIO_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_view_header_audio_detail, parent, false);
            return new ViewHolderOne(view);
        } else if (viewType == TYPE_COMMENT) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapti_view_comment, parent, false);
            // The comment holder receives the comments map that is current when it is created.
            return new CommentViewHolder(view, comments);
        } else if (viewType == TYPE_PROGRESS) {
            View view = LayoutInflater.from(context).inflate(R.layout.add_view_item_progress, parent, false);
            return new ProgressBarViewHolder(view);
        } else if (viewType == TYPE_EMPTY) {
            View view = LayoutInflater.from(context).inflate(R.layout.comment_list_empty_layout, parent, false);
            return new EmptyCommentViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_view_three_audio, parent, false);
            return new ViewHolderThree(view);
        }
    }

    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil) {
        this.recyclerViewUtil = recyclerViewUtil;
    }

    /**
     * Header row holder. ButterKnife.bind fills its fields through the matching ViewBinding class,
     * which assigns them directly, so they cannot be private.
     */
    public static class ViewHolderOne extends RecyclerView.ViewHolder {

        @BindView(R.id.course_title)
        TextView mCourseTitle;
        @BindView(R.id.section_title)
        TextView mSectionTitle;
        @BindView(R.id.detail_play_layout)
        RelativeLayout mPlayLayout;
        @BindView(R.id.time)
        TextView mTime;
        @BindView(R.id.respondent_img)
        ImageView mRespondentImg;
        @BindView(R.id.audio_play)
        ImageView mAudioPlayBtn;
        @BindView(R.id.audio_pause)
        ImageView mAudioPauseBtn;
        @BindView(R.id.section_title_inner)
        TextView mSectionTitleInner;
        @BindView(R.id.audio_duration)
        TextView mAudioDuration;

        ViewHolderOne(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Non-static so its WebView callbacks can use the adapter's context to launch screens. The
     * constructor configures the WebView once per holder; each bind only loads new HTML.
     */
    public class ViewHolderThree extends RecyclerView.ViewHolder {

        @BindView(R.id.web_view)
        WebView webView;

        ViewHolderThree(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The mixed-content setting exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= 21) {
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            //支持中文，否则页面出现乱码
            webView.getSettings().setDefaultTextEncodingName("utf-8");
            //设置WebView属性，能够执行Javascript脚本
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            //打开插件支持
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            // Uses cached resources when present, even if they are expired, and goes to the
            // network otherwise.
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            //设置自适应屏幕
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            //提高web渲染的优先级
            webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            // Starts zoomed out so that the page width fits the view.
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.setWebChromeClient(new WebChromeClient() {
            });
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView webView, String s) {
                    super.onPageFinished(webView, s);
                }

                @Override
                public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                    super.onPageStarted(webView, s, bitmap);
                    // When a page starts loading with no network available, asks the row's parent
                    // to lay out again.
                    if (!NetworkUtils.getInstance().isNetworkAvailable()) {
                        webView.getParent().requestLayout();
                    }
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // Every load error triggers a reload. The call uses the holder's webView
                    // field, which is the same view the callback receives.
                    webView.reload();
                }

                @Override
                public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                    super.onReceivedSslError(view, handler, error);
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    return super.shouldInterceptRequest(view, url);
                }

                // Routes links inside the body to app screens. Tests run in order, and the first
                // match opens a screen and returns true, so a URL that contains several markers
                // goes to the earliest one. Links that match none of them fall through to the
                // final test.
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                    try {
                        // True for a URL that ends with the second suffix regardless of
                        // preference, or with the first suffix when isTmtPro is set; either case
                        // opens ProFragment.
                        boolean b = (AppPreferences.getInstance().isTmtPro()
                                && (s.endsWith("media.example/pro")))
                                || (s.endsWith("t2.partner.example/pro"));
                        if (b) {
                            ProFragment proFragment = ProFragment.newInstance(false);
                            ((BaseActivity) context).startFragment(proFragment, "ProFragment");
                            return true;
                        }
                        // Relative article links. "./" is a regex whose dot matches any character,
                        // so "../123.html" splits into [".", "123.html"], and the text before the
                        // first literal dot, "123", is opened as an article id.
                        if (s.contains("..")) {
                            String articleString = s.split("./")[1];
                            String[] split = articleString.split("\\.");
                            String id = split[0];
                            FragmentLauncher.startArticleContent(context, Integer.valueOf(id));
                            return true;
                        }

                        // The text after "tag/" up to the next slash is the tag id:
                        // ".../tag/sports/" opens tag "sports".
                        if (s.contains("tag/")) {
                            String articleString = s.split("tag/")[1];
                            String[] split = articleString.split("/");
                            String id = split[0];
                            FragmentLauncher.startAllTag(context, id);
                            return true;
                        }

                        // Links with "read/" take the next path segment the same way and also open
                        // the tag screen with it.
                        if (s.contains("read/")) {
                            String articleString = s.split("read/")[1];
                            String[] split = articleString.split("/");
                            String id = split[0];
                            FragmentLauncher.startAllTag(context, id);
                            return true;
                        }

                        // ".html" is a regex, so its dot matches any character; "/author/42.html"
                        // yields "42" for the author screen. The "user/" branch below reads its id
                        // the same way and opens the same screen.
                        if (s.contains("author/")) {
                            String articleString = s.split("author/")[1];
                            String[] split = articleString.split(".html");
                            String id = split[0];
                            FragmentLauncher.startAuthor(context, id);
                            return true;
                        }

                        if (s.contains("user/")) {
                            String articleString = s.split("user/")[1];
                            String[] split = articleString.split(".html");
                            String id = split[0];
                            FragmentLauncher.startAuthor(context, id);
                            return true;
                        }

                        // The path segment after "trendmakers/" must be numeric. Otherwise
                        // Integer.valueOf throws and the catch below handles the link.
                        if (s.contains("trendmakers/")) {
                            String articleString = s.split("trendmakers/")[1];
                            String[] split = articleString.split("/");
                            String id = split[0];
                            FragmentLauncher.startProduct(context, Integer.valueOf(id));
                            return true;
                        }

                        // Award ids are read like author ids but parsed as integers for the
                        // auction screen.
                        if (s.contains("award/")) {
                            String articleString = s.split("award/")[1];
                            String[] split = articleString.split(".html");
                            String id = split[0];
                            FragmentLauncher.startAuction(context, Integer.valueOf(id));
                            return true;
                        }

                        if (s.contains("file:///")) {
                            String articleString = s.split("file:///")[1];
                            String[] split = articleString.split(".html");
                            String id = split[0];
                            FragmentLauncher.startArticleContent(context, Integer.valueOf(id));
                            return true;
                        }

                        // Site page links are read the same way, taking the id between the site
                        // prefix and .html.
                        if (s.contains("http://www.media.example/")) {
                            String articleString = s.split("http://www.media.example/")[1];
                            String[] split = articleString.split(".html");
                            String id = split[0];
                            FragmentLauncher.startArticleContent(context, Integer.valueOf(id));
                            return true;
                        }

                        // Any other link that contains "http" opens in the in-app web view screen.
                        if (s.contains("http")) {
                            WebViewFragment webViewFragment = WebViewFragment.newInstance(s);
                            ((BaseActivity) context).startFragment(webViewFragment, "WebViewFragment");
                            return true;
                        }
                    } catch (Exception e) {
                        WebViewFragment webViewFragment =
                                WebViewFragment.newInstance(
                                        s.contains("file:///") ?
                                                s.replaceFirst("file:///", "http://www.media.example/") :
                                                s);
                        ((BaseActivity) context).startFragment(webViewFragment, "WebViewFragment");
                        return true;
                    }
                    // Returning true for about:blank stops that load. Every other unmatched URL
                    // returns false and loads in this WebView.
                    return "about:blank".equals(s);
                }

                @Override
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                    // Newer WebViews call this overload. It forwards the request URL to the String
                    // version so that both paths share the same routing.
                    return shouldOverrideUrlLoading(webView, request.getUrl().toString());
                }
            });
        }
    }

    /**
     * Called by the cancel-vote subscribers. Reads the count from the passed comment but writes
     * the flag and count to the map entry for the last id, then rebinds the row. The count stops
     * at zero: 5 becomes 4, and 0 stays 0.
     */
    final void cancelUpvote(List<String> list, Comment comment, int position) {
        comments.get(list.get(list.size() - 1)).setIf_current_user_upvoted(false);
        int number = Math.max(comment.getNumber_of_upvotes() - 1, 0);
        comments.get(list.get(list.size() - 1)).setNumber_of_upvotes(number);
        // position comes from the holder when the response arrives. Rebinding redraws the like
        // button and count from the updated comment.
        notifyItemChanged(position);
    }

    /**
     * Called by the vote subscribers. Uses the same lookup as cancelUpvote and treats a negative
     * count as zero before adding one: 3 becomes 4, and -2 becomes 1.
     */
    final void addUpvote(List<String> list, Comment comment, int position) {
        comments.get(list.get(list.size() - 1)).setIf_current_user_upvoted(true);
        int number = Math.max(comment.getNumber_of_upvotes(), 0);
        comments.get(list.get(list.size() - 1)).setNumber_of_upvotes(number + 1);
        notifyItemChanged(position);
    }

    /**
     * Sets the play and pause buttons from the player's state and keeps them in step afterwards.
     * audio must be set and its guid numeric, because Integer.valueOf parses it for each state
     * check.
     */
    private void bindAudioControls(final ViewHolderOne viewHolder, String audioUrl) {

        // Pause shows only when this lesson is the current track and is playing; in any other
        // state, play shows.
        if (BackgroundAudioManager.getInstance(context).isCurrent(Integer.valueOf(audio.getGuid()))
                && BackgroundAudioManager.getInstance(context).isPlaying()) {
            viewHolder.mAudioPauseBtn.setVisibility(View.VISIBLE);
            viewHolder.mAudioPlayBtn.setVisibility(View.GONE);
        } else {
            viewHolder.mAudioPauseBtn.setVisibility(View.GONE);
            viewHolder.mAudioPlayBtn.setVisibility(View.VISIBLE);
        }

        // Removing the previous listener first keeps a single listener per adapter, so a rebound
        // header does not leave old callbacks driving an earlier holder's buttons.
        if (audioListener != null) {
            BackgroundAudioManager.getInstance(context).removeAudioListener(audioListener);
        }

        audioListener = new AudioListener() {

            @Override
            public void onGetAudioDuration(long totalTime) {
            }

            @Override
            public void onGetAudioName(String audioName) {
            }

            @Override
            public void onProgressChange(float audioProgress) {
            }

            // Only state changes matter here; the duration, name and progress callbacks do
            // nothing, and states not listed leave the buttons unchanged.
            @Override
            public void onAudioStateChange(AudioState audioState) {
                switch (audioState) {
                    case PLAYING: {
                        viewHolder.mAudioPauseBtn.setVisibility(View.VISIBLE);
                        viewHolder.mAudioPlayBtn.setVisibility(View.GONE);
                        break;
                    }
                    case PAUSED:
                    case STOPPED: {
                        viewHolder.mAudioPauseBtn.setVisibility(View.GONE);
                        viewHolder.mAudioPlayBtn.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        };
        BackgroundAudioManager.getInstance(context).addAudioListener(audioListener);


        viewHolder.mAudioPlayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resumes when this lesson is current and paused; otherwise hands the Audio to
                // openAudio.
                if (BackgroundAudioManager.getInstance(context).isCurrent(Integer.valueOf(audio.getGuid()))
                        && BackgroundAudioManager.getInstance(context).getCurrentInfo().getState() == AudioState.PAUSED) {
                    BackgroundAudioManager.getInstance(context).resume();
                } else {
                    BackgroundAudioManager.getInstance(context).openAudio(audio);
                }
                // The buttons swap immediately instead of waiting for the listener's state
                // callback.
                viewHolder.mAudioPlayBtn.setVisibility(View.GONE);
                viewHolder.mAudioPauseBtn.setVisibility(View.VISIBLE);
            }
        });

        viewHolder.mAudioPauseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses the player and swaps the buttons at once, as the play handler does.
                BackgroundAudioManager.getInstance(context).pause();
                viewHolder.mAudioPlayBtn.setVisibility(View.VISIBLE);
                viewHolder.mAudioPauseBtn.setVisibility(View.GONE);
            }
        });
    }
}
