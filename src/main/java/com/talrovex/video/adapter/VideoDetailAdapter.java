/*
 * Drives the video detail list: position 0 is a header with the banner, text and an embedded
 * player, followed by comment rows and a trailing progress row, or by one empty-comment row. One
 * SimpleExoPlayer and its inflated view (PlayerHolder) are built in the constructor and shared for
 * the adapter's life. Tapping the header's image frame moves the player view into that frame and
 * loads an HTML page for the video into the header's WebView. The page's script calls
 * VideoJsBridge, which posts the JSON to urlHandler on the main thread, where the stream URLs
 * become a concatenated source that is prepared. getItemCount caches the comment map, id list and
 * video guid from items, and getItemViewType and onBindViewHolder read those cached fields.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Util;
import com.talrovex.video.account.bean.User;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.activities.FullScreenExoPlayerActivity;
import com.talrovex.video.adapter.viewholder.CommentViewHolder;
import com.talrovex.video.adapter.viewholder.EmptyCommentViewHolder;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.audioservice.manager.BackgroundAudioManager;
import com.talrovex.video.bean.Comment;
import com.talrovex.video.bean.NewComment;
import com.talrovex.video.bean.Video;
import com.talrovex.video.fragment.mine.author.AuthorFragment;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.converter.ToStringConverterFactory;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.network.service.CommentService;
import com.talrovex.video.network.service.VideoService;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.CommentUtil;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.NetworkUtils;
import com.talrovex.video.util.NumberFormatter;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.video.util.LinkRouter;
import com.talrovex.video.widget.ToastHelper;
import com.talrovex.video.widget.popwindow.BtNewCommentPopWindow;
import com.talrovex.video.widget.popwindow.CreateCommentDialogFragement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.talrovex.video.R;

public class VideoDetailAdapter extends RecyclerView.Adapter {
    /**
     * Expected shape: index 0 a Video and, when comments exist, index 1 a NewComment; the casts in
     * getItemCount and onBindViewHolder depend on this order.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; the four
     * values must stay distinct.
     */
    private static int viewTypeTop = 0x00;
    private static int viewTypeComment = 0x01;
    private static int viewTypeProgress = 0x02;
    private static int viewTypeEmpty = 0x03;
    private SimpleExoPlayer player;
    Video video;
    /**
     * Comments keyed by id string, replaced from the NewComment on each getItemCount call that
     * finds one, and handed to each CommentViewHolder when it is created.
     */
    private HashMap<String, com.talrovex.video.bean.Comment> commentMap = new HashMap<>();
    /**
     * One entry per comment row; an entry may hold several ids joined by '-', where the last id is
     * the comment shown and the whole list goes to the row's parent-comment adapter.
     */
    private List<String> commentIds = new ArrayList<>();
    private NewComment newComment;
    private int videoGuid;
    boolean playConfirmed = false;  // 是否确认播放
    /**
     * Set once the mobile-data dialog has been shown and never cleared here, so that dialog
     * appears at most once per adapter.
     */
    boolean playPromptShown = false;  // 非wifi网络提示对话框是否被展示
    /**
     * Armed when a header holder is created and cleared by the first header bind after that.
     */
    boolean autoPlay = false;  // 是否自动播放
    ConcatenatingMediaSource mediaSource;
    MediaSource[] mediaSources;
    /**
     * Stream URLs of the current video, filled by urlHandler; stays null until the first page
     * reply is handled, which the full-screen button checks.
     */
    String[] urls;
    PlayerHolder playerHolder;
    private RecyclerViewUtil recyclerViewUtil;

    /**
     * Header frame size, set in the TopViewHolder constructor from the screen width at 16:9, and
     * also passed to Glide as the banner target size.
     */
    int videoWidth;
    int videoHeight;

    /**
     * Shared by every data source factory that urlHandler builds.
     */
    DefaultBandwidthMeter bandwidthMeter;
    private Context  context;
    /**
     * Passed unchanged to each comment dialog; nothing in this adapter adds entries to it.
     */
    private Map<String, String> commentParams = new HashMap<>();

    public VideoDetailAdapter(Context context) {
        this.context = context;
        initPlayer();
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        // The player is built before PlayerHolder so that setPlayer at the end of this method has
        // an instance to attach.
        bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoDefaultTrackSelectorFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoDefaultTrackSelectorFactory);
        player = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();

        int screenWidth = DisplayUtils.getScreenWidth();
        // Integer 16:9 height from the screen width, e.g. a 1080-pixel width gives 1080 * 9 / 16 =
        // 607, the .5 being dropped.
        int height = screenWidth * 9 / 16;

        playerHolder = new PlayerHolder();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, height);
        playerHolder.playerView.setLayoutParams(params);
        // FIXED_HEIGHT keeps the computed height and lets the rendered width follow the video's
        // aspect ratio.
        playerHolder.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
        // Hidden until the header frame is tapped, which makes it visible and attaches it to that
        // frame.
        playerHolder.rootView.setVisibility(View.GONE);
        playerHolder.playerView.setUseController(true);
        // Looked up inside playerView, so the controller layout must contain a view with this id.
        ImageView rotationBtn = playerHolder.playerView.findViewById(R.id.exo_full_screen);
        rotationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is paused before handing off; the full-screen screen receives the
                // current position in milliseconds and the URL list so it can continue from the
                // same point.
                player.setPlayWhenReady(false);

                // Before any page reply has been handled there are no URLs, so nothing is
                // launched, but the video stays paused.
                if (null == urls) {
                    return;
                }

                FullScreenExoPlayerActivity fullScreenExoPlayerActivity = new FullScreenExoPlayerActivity();
                Intent intent = new Intent();
                intent.setClass(context, fullScreenExoPlayerActivity.getClass());
                Bundle bundle = new Bundle();
                bundle.putLong("position", player.getCurrentPosition());
                bundle.putStringArray("urls", urls);
                intent.putExtra("bundle", bundle);
                context.startActivity(intent);

            }
        });

        playerHolder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Background audio is paused so the two do not play over each other.
                if (BackgroundAudioManager.getInstance(context).isPlaying()) {
                    BackgroundAudioManager.getInstance(context).pause();
                }
                playerHolder.playButton.setVisibility(View.GONE);
                playerHolder.pauseButton.setVisibility(View.VISIBLE);
                player.setPlayWhenReady(true);
            }
        });

        playerHolder.pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playerHolder.pauseButton.setVisibility(View.GONE);
                playerHolder.playButton.setVisibility(View.VISIBLE);
                player.setPlayWhenReady(false);
            }
        });

        player.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                // When loading stops, only the pause button is shown; while loading, only the
                // spinner is.
                if(!isLoading) {
                    playerHolder.pauseButton.setVisibility(View.VISIBLE);
                    playerHolder.playButton.setVisibility(View.GONE);
                    playerHolder.loadingView.setVisibility(View.GONE);
                } else {
                    playerHolder.loadingView.setVisibility(View.VISIBLE);
                    playerHolder.pauseButton.setVisibility(View.GONE);
                    playerHolder.playButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                switch (playbackState) {
                    case Player.STATE_BUFFERING:
                        // The spinner appears only when buffered data does not run ahead of the
                        // position, e.g. buffered 5000 ms at position 5200 ms shows it, while
                        // buffered 8000 ms at 5200 ms leaves the buttons as they are.
                        if(player.getBufferedPosition() <= player.getCurrentPosition()) {
                            playerHolder.pauseButton.setVisibility(View.GONE);
                            playerHolder.playButton.setVisibility(View.GONE);
                            playerHolder.loadingView.setVisibility(View.VISIBLE);
                        }
                        break;
                    case Player.STATE_ENDED:
                        // Clearing playWhenReady at the end keeps the player paused until play is
                        // tapped again.
                        player.setPlayWhenReady(false);
                        break;
                    // READY and IDLE both land here and show the button matching playWhenReady.
                    default:
                        playerHolder.pauseButton.setVisibility(playWhenReady ? View.VISIBLE : View.GONE);
                        playerHolder.playButton.setVisibility(playWhenReady ? View.GONE : View.VISIBLE);
                        playerHolder.loadingView.setVisibility(View.GONE);

                        // Any background audio is paused whenever this branch runs, even when the
                        // video itself is paused.
                        if (BackgroundAudioManager.getInstance(context).isPlaying()) {
                            BackgroundAudioManager.getInstance(context).pause();
                        }
                        break;
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                // Any change of playback speed or pitch pauses the video.
                player.setPlayWhenReady(false);
            }

            @Override
            public void onSeekProcessed() {

            }
        });

        // The controller hides after 10 * 1000 = 10000 ms without interaction.
        playerHolder.playerView.setControllerShowTimeoutMs(10 * 1000);
        // Attached last, after the buttons and listeners are wired.
        playerHolder.playerView.setPlayer(player);
    }

    /**
     * Views of the single player layout, inflated with no parent so the root can be moved into
     * whichever header frame is tapped.
     */
    private class PlayerHolder {
        View rootView;
        PlayerView playerView;
        LinearLayout loadingView;
        ImageView pauseButton;
        ImageView playButton;

        PlayerHolder() {
            rootView = LayoutInflater.from(context).inflate(R.layout.activity_full_screen_exo_player, null);
            playerView = rootView.findViewById(R.id.player);
            // Play and pause are the controller's own buttons inside playerView, while the loading
            // layout is looked up from the root.
            playButton = playerView.findViewById(R.id.exo_play);
            pauseButton = playerView.findViewById(R.id.exo_pause);
            loadingView = rootView.findViewById(R.id.loading_layout);

            // Replaces the controller's default play and pause icons.
            playButton.setImageResource(R.drawable.ic_video_play);
            pauseButton.setImageResource(R.drawable.ic_video_pause);
        }
    }

    @Override
    public int getItemCount() {
        // Besides counting, this caches the NewComment, the parsed video guid, the map and the id
        // list for the other methods; e.g. 3 comment ids give 5 rows: header, three comments,
        // progress row.
        if (items.size() > 1) {  // 存在评论的情况
            newComment = (NewComment) items.get(1);
            videoGuid = Integer.parseInt(((Video) items.get(0)).getGuid());
            commentMap = newComment.getComments();
            commentIds = newComment.getCommentIds();

            return commentIds.size() + 2;  // top + comments + progress
        } else if (items.size() == 1) {  // 评论为空的情况，添加评论布局
            // With only the Video present this returns 2: header plus the empty-comment row.
            return items.size() + 1;
        }
        // Returns 0 when items is empty.
        return items.size();
    }

    /**
     * 网页内 js 调用 java 代码的桥
     */
    class VideoJsBridge {
        /**
         * WebView calls this on its own background thread, so the JSON is posted to urlHandler,
         * which touches the player on the main thread.
         */
        @JavascriptInterface
        public void video(String json) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // Only a success value of 1 is forwarded; other values show a toast, and malformed
                // JSON or a missing key is only logged.
                if (jsonObject.getInt("success") == 1) {
                    Message msg = new Message();
                    // The handler ignores what; the raw string travels in the bundle and is parsed
                    // again in handleMessage.
                    msg.what = 0;
                    Bundle bundle = new Bundle();
                    bundle.putString("json", json);
                    msg.setData(bundle);

                    urlHandler.sendMessage(msg);
                } else {
                    ToastHelper.showShortToast("失败");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return viewTypeTop;
        } else if (commentIds.size() == 0) {
            return viewTypeEmpty;
        } else if (position == getItemCount() - 1) {
            return viewTypeProgress;
        } else {
            return viewTypeComment;
        }
    }

    public void releasePlayer() {
        if (player != null) {
            player.release();
        }
    }

    public void pauseAndShowCover() {
        if (null != playerHolder && null != player) {
            // Acts only while the pause button is visible, which the listeners above use as the
            // sign that playback is running; otherwise nothing changes.
            if (playerHolder.pauseButton.getVisibility() == View.VISIBLE) {
                playerHolder.pauseButton.setVisibility(View.GONE);
                playerHolder.playButton.setVisibility(View.VISIBLE);
                player.setPlayWhenReady(false);
            }
        }
    }

    public void pausePlayback() {
        player.setPlayWhenReady(false);
    }

    public void setItems(List<Object> items) {
        // No change notification is sent here; the caller has to notify the RecyclerView.
        this.items = items;
    }

    /**
     * Fields are filled by the ButterKnife binding class on construction.
     */
    class TopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView mImg;
        @BindView(R.id.id_title)
        TextView mTitle;
        @BindView(R.id.id_time)
        TextView mTime;
        @BindView(R.id.id_group)
        TextView mGroup;
        @BindView(R.id.id_img_layout)
        FrameLayout mImgLayout;
        @BindView(R.id.webview)
        WebView mWebView;
        @BindView(R.id.id_play)
        ImageView mPlay;
        @BindView(R.id.id_duration)
        TextView mDuration;
        @BindView(R.id.id_main)
        TextView mMain;
        @BindView(R.id.id_num_scan)
        TextView mNumScan;

        public TopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Writes the adapter-wide frame size on each header holder creation, before the banner
            // loads read it.
            videoWidth = DisplayUtils.getScreenWidth();
            videoHeight = videoWidth * 9 / 16;

            // Gives the image frame the same 16:9 box as the player view built in initPlayer.
            mImgLayout.setLayoutParams(new LinearLayout.LayoutParams(videoWidth, videoHeight));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopViewHolder) {
            // Kept in a field so the tap listener and the network callback, which run later, act
            // on the most recently bound header.
            topViewHolder = (TopViewHolder) holder;
            video = (Video) items.get(position);

            if (!TextUtils.isEmpty(video.getBannerUrl())) {
                // Any banner URL containing ".gif" anywhere goes through the GIF loader.
                if (video.getBannerUrl().contains(".gif")) {
                    GlideUtil.loadGif(context, video.getBannerUrl(), topViewHolder.mImg, videoWidth, videoHeight);
                } else {
                    GlideUtil.loadPic(context, video.getBannerUrl(), topViewHolder.mImg, videoWidth, videoHeight);
                }
            } else {
                Drawable drawable = null;
                // Clears the image so a recycled holder does not keep an earlier banner.
                topViewHolder.mImg.setImageDrawable(drawable);
            }
            topViewHolder.mTitle.setText(video.getTitle());
            // Seconds scaled to milliseconds in long arithmetic, e.g. 90 becomes 90000.
            topViewHolder.mTime.setText(DateTimeUtils.formatRelativeTime(video.getTime_published() * 1000L));
            topViewHolder.mGroup.setText(video.getAuthor().getUsername());
            long mduration = video.getDuration();
            topViewHolder.mDuration.setText(DateTimeUtils.formatDuration(mduration));
            topViewHolder.mNumScan.setText(NumberFormatter.formatThousands(video.getNumber_of_reads()));

            //给main中的特定文字设置点击
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(video.getMain());
            if (!TextUtils.isEmpty(video.getLink_title())) {
                spannableStringBuilder.append(video.getLink_title());

                // The span covers only the appended link title, e.g. main "Watch" (5 chars) plus
                // title "here" gives a span from 5 to 9.
                int start = video.getMain().length();
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        LinkRouter.INSTANCE.openLink(context, video.getLink_url(),video.getLink_title());
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(ContextCompat.getColor(context, R.color.theme_color));
                        ds.setUnderlineText(false);
                    }
                };
                spannableStringBuilder.setSpan(clickableSpan, start, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            topViewHolder.mMain.setText(spannableStringBuilder);
            // LinkMovementMethod is what lets taps reach the ClickableSpan.
            topViewHolder.mMain.setMovementMethod(LinkMovementMethod.getInstance());

            // Registered on each header bind under the name the loaded page calls back with its
            // JSON.
            topViewHolder.mWebView.addJavascriptInterface(new VideoJsBridge(), "js_callback");
            topViewHolder.mWebView.getSettings().setJavaScriptEnabled(true);

            topViewHolder.mImgLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //移动网络下先提示流量消耗
                    if (NetworkUtils.getInstance().isMobileConnected()) {
                        // The prompt runs only on mobile data and only once; the setup below
                        // proceeds without waiting for an answer, and the buttons later resume or
                        // detach the player.
                        if (!playConfirmed && !playPromptShown) {
                            AlertDialog dialog = new AlertDialog.Builder(context)
                                    .setMessage("播放将消耗流量，还要继续播放吗？")
                                    .setPositiveButton("继续播放", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            resume();
                                            playConfirmed = true;
                                        }
                                    })
                                    .setNegativeButton("停止播放", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // stopPlayback detaches the root view, so when the
                                            // URLs arrive urlHandler prepares the player without
                                            // starting it.
                                            stopPlayback();
                                            playConfirmed = false;
                                        }
                                    })
                                    .create();

                            dialog.show();
                            playPromptShown = true;
                        }
                    }

                    // A View can have only one parent, so the root is removed from any earlier
                    // frame before being added to this one.
                    playerHolder.rootView.setVisibility(View.VISIBLE);
                    playerHolder.playerView.setVisibility(View.VISIBLE);

                    if (playerHolder.rootView.getParent() != null) {
                        ((ViewGroup) playerHolder.rootView.getParent()).removeView(playerHolder.rootView);
                    }
                    topViewHolder.mImgLayout.addView(playerHolder.rootView);

                    // The string converter makes the response body arrive as raw HTML text for the
                    // WebView.
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(com.talrovex.video.network.Constants.BASE_URL)
                            .client(com.talrovex.video.network.OkHttpClientProvider.get())
                            .addConverterFactory(new ToStringConverterFactory())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .build();
                    VideoService vService = retrofit.create(VideoService.class);
                    // The guid is parsed as int; the request runs on a new thread and the
                    // callbacks run on the main thread.
                    vService.getVideo(Integer.parseInt(video.getGuid()))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())
                            .subscribe(new Subscriber<String>() {
                                @Override
                                public void onNext(String html) {
                                    // Loaded into the header's WebView, where js_callback is
                                    // registered. A failed request shows a toast; tapping again
                                    // retries.
                                    topViewHolder.mWebView.loadData(html, "text/html", "utf-8");
                                }

                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Only a toast; the frame keeps the player view and another
                                    // tap repeats the whole sequence.
                                    ToastHelper.showShortToast("失败");
                                }
                            });
                }
            });

            // performClick runs the same listener set above, including the mobile-data prompt and
            // the page fetch, and clearing autoPlay keeps later rebinds of this holder from
            // repeating it.
            if (autoPlay) {
                // 顶部布局新建后的首次绑定自动开始播放
                topViewHolder.mImgLayout.performClick();

                autoPlay = false;
            }
        } else if (getItemViewType(position) == viewTypeComment) {
            final CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            // position - 1 skips the header; e.g. an entry "12-40-57" splits into three ids, the
            // row shows comment 57 and the parent adapter gets all three.
            List<String> childComment = Arrays.asList(newComment.getCommentIds().get(position - 1).split("-"));

            if (childComment.size() > 1) {
                commentViewHolder.parentComments.setVisibility(View.VISIBLE);
                commentViewHolder.adapter.updateComments(childComment);
                commentViewHolder.adapter.setSourceId("" + videoGuid);
            } else {
                commentViewHolder.parentComments.setVisibility(View.GONE);
            }

            // If the last id has no entry in the map the method returns, leaving the rest of the
            // holder's views as last bound.
            final Comment comment = commentMap.get(childComment.get(childComment.size() - 1));
            if (comment == null) {
                return;
            }

            // Only the first comment row shows commentLayout.
            if (position == 1) {
                commentViewHolder.commentLayout.setVisibility(View.VISIBLE);
            } else {
                commentViewHolder.commentLayout.setVisibility(View.GONE);
            }

            commentViewHolder.leaveAMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommentUtil.showCommentDialog(v, video.getGuid() + "", CreateCommentDialogFragement.videoType, commentParams);
                }
            });

            // A count of zero hides the number entirely.
            if (comment.getNumber_of_upvotes() == 0) {
                commentViewHolder.numberOfLike.setVisibility(View.GONE);
            } else {
                commentViewHolder.numberOfLike.setVisibility(View.VISIBLE);
                commentViewHolder.numberOfLike.setText(comment.getNumber_of_upvotes() + "");
            }

            if (comment.isIf_current_user_upvoted()) {
                commentViewHolder.like.setBackgroundResource(R.drawable.bg_comment_liked);
                commentViewHolder.numberOfLike.setTextColor(ContextCompat.getColor(context, R.color.white));
                commentViewHolder.likeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_comment_liked));
            } else {
                commentViewHolder.like.setBackgroundResource(R.drawable.bg_comment_like);
                commentViewHolder.numberOfLike.setTextColor(ContextCompat.getColor(context, R.color.title_black));
                commentViewHolder.likeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_comment_like));
            }

            if (comment.isIs_comment_stared()) {
                commentViewHolder.isStar.setVisibility(View.VISIBLE);
            } else {
                commentViewHolder.isStar.setVisibility(View.GONE);
            }


            final User user = comment.getUser();
            boolean isWifi = NetworkUtils.getInstance().isWifiConnected(); //判断当前网络是否是wifi
            // The avatar is set only when image loading is allowed on the current network.
            if (!AppPreferences.getInstance().isOnlyWifiLoadImg() || isWifi) { //判断是否只在wifi状态加载图片
                if (null != user) {
                    // Anonymous users get a fixed avatar; otherwise an avatar string is loaded, or
                    // a resource picked from the guid is used when it is empty.
                    if ("0".equals(user.getUser_guid())) {  // 过滤匿名用户
                        commentViewHolder.avatar.setImageResource(R.drawable.ic_avatar_anonymous);
                    } else if (TextUtils.isEmpty(user.getAvatarString())) {
                        commentViewHolder.avatar.setImageResource(AppUtils.getAvatarResId(user.getUser_guid()));
                    } else {
                        GlideUtil.loadPic(context, user.getAvatarString(), commentViewHolder.avatar);
                    }
                }
            }
            commentViewHolder.author.setText(null != user ? user.getUsername() : "");

            // The listener is cleared for anonymous or missing users so a recycled row does not
            // keep an earlier author's handler.
            if (null != user && !"0".equals(user.getUser_guid())) {  // 过滤匿名用户
                commentViewHolder.avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // context must be a BaseActivity for this cast.
                        AuthorFragment authorFragment = AuthorFragment.Companion.newInstance(user.getUser_guid());
                        ((BaseActivity) context).startFragment(authorFragment, AuthorFragment.class.getName());
                    }
                });
            } else {
                commentViewHolder.avatar.setOnClickListener(null);
            }

            commentViewHolder.like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request chosen follows the comment's current flag; on success the map
                    // entry is flipped and its count set from the captured comment, e.g. 4 becomes
                    // 5 on vote, then the whole list is redrawn.
                    if (!comment.isIf_current_user_upvoted()) {
                        Api.createRX(CommentService.class)
                                .vote(comment.getComment_id())
                                .subscribe(new BaseSubscriber<Result<Object>>() {
                                    @Override
                                    public void onNext(Result<Object> result) {
                                        super.onNext(result);
                                        commentMap.get("" + comment.getComment_id()).setIf_current_user_upvoted(true);
                                        commentMap.get("" + comment.getComment_id()).setNumber_of_upvotes(comment.getNumber_of_upvotes() + 1);
                                        VideoDetailAdapter.this.notifyDataSetChanged();
                                    }
                                });
                    } else {
                        Api.createRX(CommentService.class)
                                .cancelVote(comment.getComment_id())
                                .subscribe(new BaseSubscriber<Result<Object>>() {
                                    @Override
                                    public void onNext(Result<Object> result) {
                                        super.onNext(result);
                                        commentMap.get("" + comment.getComment_id()).setIf_current_user_upvoted(false);
                                        commentMap.get("" + comment.getComment_id()).setNumber_of_upvotes(comment.getNumber_of_upvotes() - 1);
                                        VideoDetailAdapter.this.notifyDataSetChanged();
                                    }
                                });
                    }
                }
            });

            //设置评论时间
            commentViewHolder.time.setText(DateTimeUtils.formatRelativeTime(comment.getTime_created() * 1000L));

            //隐藏作者tag
            commentViewHolder.authorTag.setVisibility(View.GONE);

            // Content is plain text, with no span handling.
            commentViewHolder.commentContent.setText(comment.getComment());

            commentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup opens only once a NewComment has been loaded.
                    if(items.size() > 1) {
                        BtNewCommentPopWindow btNewCommentPopWindow = new BtNewCommentPopWindow(context, comment, videoGuid + "");
                        btNewCommentPopWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, 0);
                    }
                }
            });
        } else if(getItemViewType(position) == viewTypeEmpty) {
            // The empty row's image opens the same comment dialog as leaveAMessage on the first
            // comment row.
            EmptyCommentViewHolder emptyCommentViewHolder = (EmptyCommentViewHolder) holder;

            emptyCommentViewHolder.commentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommentUtil.showCommentDialog(v, video.getGuid() + "", CreateCommentDialogFragement.videoType, commentParams);
                }
            });
        } else {
            ProgressBarViewHolder progressBarViewHolder = (ProgressBarViewHolder) holder;

            // Passes true once a NewComment is loaded and recyclerViewUtil reports no more data,
            // otherwise false; setRecyclerViewUtil must have been called before this runs with a
            // loaded NewComment.
            if (newComment != null && recyclerViewUtil.isNoMoreData()) {
                progressBarViewHolder.setLoadingState(true);
            } else {
                progressBarViewHolder.setLoadingState(false);
            }
        }
    }

    /**
     * Latest bound header holder, read by the tap listener, its network callback and the autoPlay
     * click.
     */
    TopViewHolder topViewHolder;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == viewTypeTop) {
            // Creating a header holder arms autoPlay for its first bind.
            autoPlay = true;
            View rootView = LayoutInflater.from(context).inflate(R.layout.item_video_detail_top, viewGroup, false);
            return new TopViewHolder(rootView);
        } else if (viewType == viewTypeComment) {
            View rootView = LayoutInflater.from(context).inflate(R.layout.item_comment, viewGroup, false);
            return new CommentViewHolder(rootView, commentMap);
        } else if (viewType == viewTypeEmpty) {
            View rootView = LayoutInflater.from(context).inflate(R.layout.item_empty_comment, viewGroup, false);
            return new EmptyCommentViewHolder(rootView);
        } else {
            // Any remaining type is the progress row.
            View rootView = LayoutInflater.from(context).inflate(R.layout.item_progress_bar_3, viewGroup, false);
            return new ProgressBarViewHolder(rootView);
        }
    }

    public void resume() {
        // Shows the player view but does not attach it; the header tap is what puts it into the
        // frame.
        player.setPlayWhenReady(true);
        playerHolder.playerView.setVisibility(View.VISIBLE);
    }

    public void seekAndPlay(long position) {
        // The position is in milliseconds within the concatenated source.
        player.seekTo(position);
        player.setPlayWhenReady(true);
    }

    public void stopPlayback() {
        player.setPlayWhenReady(false);
        playerHolder.playerView.setVisibility(View.GONE);

        // Detaching the root view is what urlHandler checks when deciding whether to start
        // playback.
        if (playerHolder.rootView.getParent() != null) {
            ((ViewGroup) playerHolder.rootView.getParent()).removeView(playerHolder.rootView);
        }
    }

    /*处理加载的视频url
     */
        final Handler urlHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Expected shape: "urls" is an array whose first element is itself an array of
            // strings, and only that first inner array is used; e.g. {"urls":[["a","b"]]} yields
            // two sources played back to back.
            String json = msg.getData().getString("json");
            try {
                JSONObject jsonObject = new JSONObject(json);
                JSONArray jsonUrlArray = jsonObject.getJSONArray("urls");
                JSONArray urlArray = jsonUrlArray.getJSONArray(0);
                DefaultDataSourceFactory dataSourceFactory =
                        new DefaultDataSourceFactory(context, Util.getUserAgent(context, "ExoPlayerDemo"), bandwidthMeter);
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                // Both arrays are rebuilt per message, replacing the earlier video's URLs that the
                // full-screen button passes on.
                mediaSources = new MediaSource[urlArray.length()];
                urls = new String[urlArray.length()];
                for (int  i = 0; i < urlArray.length(); i ++) {
                    String url = urlArray.getString(i);
                    urls[i] = url;
                    Uri uri = Uri.parse(url);

                    ProgressiveMediaSource extractorMediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory,
                            extractorsFactory).createMediaSource(MediaItem.fromUri(uri));
                    mediaSources[i] = extractorMediaSource;
                }
                mediaSource = new ConcatenatingMediaSource(mediaSources);
                // Preparing a new source replaces whatever the shared player held.
                player.prepare(mediaSource);
                // A player detached by 停止播放 in the mobile-data dialog is prepared but not
                // started.
                player.setPlayWhenReady(playerHolder.rootView.getParent() != null);
            } catch (JSONException e) {
                // On malformed JSON the player keeps its previous source and state.
                e.printStackTrace();
            }
        }
    };

    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil) {
        // Needed by progress-row binding whenever a NewComment is loaded.
        this.recyclerViewUtil = recyclerViewUtil;
    }
}
