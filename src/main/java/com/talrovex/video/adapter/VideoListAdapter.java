/*
 * Shows a paged list of videos with a loading footer and plays them inline through one shared
 * ExoPlayer, whose view container moves from row to row. A play request goes from
 * ItemClickListener through confirmMobilePlay to playVideo. playVideo either builds the media list
 * from a direct link or loads the video page into the row's WebView, whose script calls
 * JsCallback, after which messageHandler runs prepareSources on the main thread. playingPosition
 * ties this together: onBindViewHolder attaches the player only to that row and clicks its play
 * button when a PositionPlayListener is set. Player events switch the overlay buttons, and the end
 * of playback detaches the player and tells the listener.
 */
package com.talrovex.video.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.C;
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
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.talrovex.video.R;
import com.talrovex.video.activities.FullScreenExoPlayerActivity;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.audioservice.manager.BackgroundAudioManager;
import com.talrovex.video.bean.Video;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Constants;
import com.talrovex.video.network.OkHttpClientProvider;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.converter.ToStringConverterFactory;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.network.service.UsuallyService;
import com.talrovex.video.network.service.VideoService;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.NetworkUtils;
import com.talrovex.video.util.NumberFormatter;
import com.talrovex.video.util.QingLanReporter;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be a BaseActivity, because ItemClickListener casts it to start fragments; it is also
     * used for every inflate, dialog and image load.
     */
    Context context;
    /**
     * Starts empty, so the list shows nothing until setVideos supplies data; setVideos stores the
     * given list itself and reads it from then on.
     */
    List<Video> videos = new ArrayList<>();
    /**
     * The one player shared by all rows; only releasePlayer frees it.
     */
    SimpleExoPlayer player;
    PlayerViews playerViews;
    /**
     * Row that owns the shared player; it is -1 before any row has played and is not reset when
     * playback stops.
     */
    int playingPosition = -1;
    /**
     * URLs of the last prepared media, passed to the full-screen activity; null until
     * prepareSources first runs.
     */
    String[] urls;
    /**
     * Becomes true once the user picks continue in the mobile-data dialog, and false again when
     * they pick stop.
     */
    boolean mobileDataConfirmed2 = false;
    SwipeRefreshLayout swipeRefreshLayout;
    int screenWidth;
    int playerHeight;
    /**
     * URLs that the next prepareSources call will load: either the single direct link or the inner
     * array read from the page's JSON.
     */
    JSONArray urlArray;
    PositionPlayListener positionPlayListener;
    /**
     * Read when a holder is created and on each bind to show the mask over idle rows; while it is
     * set, taps on the row itself open nothing.
     */
    boolean contentMaskEnabled;
    String statsPage;
    String statsSource;
    int VIEW_TYPE_VIDEO = 0;
    int VIEW_TYPE_LOADING = 1;

    /**
     * Last parent passed to onCreateViewHolder, used as the anchor for the share popup.
     */
    View parentView;

    RecyclerViewUtil recyclerViewUtil;

    /**
     * The player and its shared views are built here, before any row exists.
     */
    public VideoListAdapter(Context context) {
        this.context = context;
        init();
    }

    private interface HtmlLoadCallback {
        void onHtmlLoaded(String html);
    }

    /**
     * Host callback: setPlayingPosition hears which row took over playback, and playEnded fires
     * when a video finishes. Setting it also makes onBindViewHolder autoplay the playing row.
     */
    public interface PositionPlayListener {
        void setPlayingPosition(int position);
        void playEnded();
    }

    public void setContentMaskEnabled(boolean contentMaskEnabled) {
        this.contentMaskEnabled = contentMaskEnabled;
    }

    /**
     * Replacing the list also resets the fold state of every description, since that state is
     * keyed by position. textFoldStates is created only here; this is enough because, with the
     * default empty list, getItemCount is 0 and no row binds before this call.
     */
    public void setVideos(List<Video> videos) {
        this.videos = videos;

        textFoldStates = new SparseArray<>();
    }

    public void setStatsInfo(String statsPage, String statsSource) {
        this.statsPage = statsPage;
        this.statsSource = statsSource;
    }

    /**
     * Moves playback to another row: the player is stopped and detached first, then the new row is
     * rebound, and onBindViewHolder clicks its play button when a PositionPlayListener is set. A
     * call with the current position does nothing.
     */
    public void setPlayingPosition2(int position) {
        if (playingPosition != position) {
            stopPlayback();
            playingPosition = position;
            notifyItemChanged(position);
        }
    }

    public void setPositionPlayListener(PositionPlayListener positionPlayListener) {
        this.positionPlayListener = positionPlayListener;
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;

    }

    /**
     * One set of player views, inflated once with no parent and moved between rows by playVideo,
     * onBindViewHolder and stopPlayback.
     */
    private class PlayerViews {

        PlayerView playerView;
        View container;
        DefaultTimeBar progressBar;
        ImageView playButton;
        ImageView pauseButton;
        LinearLayout controlsLayout;

        PlayerViews() {

            container = LayoutInflater.from(context).inflate(R.layout.view_player_video_list, null);
            playerView = container.findViewById(R.id.player2);
            progressBar = playerView.findViewById(R.id.exo_progress);
            playButton = playerView.findViewById(R.id.exo_play);
            pauseButton = playerView.findViewById(R.id.exo_pause);
            controlsLayout = container.findViewById(R.id.controls_layout);

            playButton.setImageResource(R.drawable.btn_play_video_list_button_play);
            pauseButton.setImageResource(R.drawable.btn_play_video_list_button_pause);

            setupTouchListeners();

        }

        /**
         * Both listeners ask the parent of the refresh layout, and the views above it, not to
         * intercept the rest of the gesture. They then hand the event to the touched view itself
         * and consume it.
         */
        void setupTouchListeners() {
            progressBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.getParent().requestDisallowInterceptTouchEvent(true);
                    progressBar.onTouchEvent(motionEvent);
                    return true;
                }
            });
            playerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.getParent().requestDisallowInterceptTouchEvent(true);
                    playerView.onTouchEvent(motionEvent);
                    return true;
                }
            });
        }
    }

    /**
     * The four overlay states differ only in which of the pause button, play button and controls
     * layout are visible; showControlsView also turns on the player's own controller.
     */
    private void showBufferingView() {
        playerViews.pauseButton.setVisibility(View.GONE);
        playerViews.playButton.setVisibility(View.GONE);
        playerViews.controlsLayout.setVisibility(View.VISIBLE);
    }

    private void showPlayingView() {
        playerViews.controlsLayout.setVisibility(View.VISIBLE);
        playerViews.pauseButton.setVisibility(View.GONE);
        playerViews.playButton.setVisibility(View.GONE);
    }

    private void showPauseButton() {
        playerViews.pauseButton.setVisibility(View.VISIBLE);
        playerViews.playButton.setVisibility(View.GONE);
        playerViews.controlsLayout.setVisibility(View.GONE);
    }

    private void showControlsView() {
        playerViews.playerView.setUseController(true);
        playerViews.pauseButton.setVisibility(View.GONE);
        playerViews.playButton.setVisibility(View.GONE);
        playerViews.controlsLayout.setVisibility(View.GONE);
    }

    /**
     * Order matters: initPlayer creates both the player and playerViews, which the bind and
     * listener methods below dereference.
     */
    private void init() {
        screenWidth = DisplayUtils.getScreenWidth();
        // Keeps a 16:9 frame with integer division; a 1080-pixel-wide screen gives 1080 * 9 / 16 =
        // 607.
        playerHeight = screenWidth * 9 / 16;
        initPlayer();
        bindFullScreenButton();
        bindPlayClick();
        bindPauseClick();
        addPlayerListener();
        playerViews.playerView.setPlayer(player);
    }

    private void initPlayer() {
        // Kept in a field because prepareSources passes it to each data source factory it builds.
        bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        player = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();

        playerViews = new PlayerViews();
        playerViews.playerView.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, playerHeight));
        // The player view stays hidden until startPlayback or the end of the slide animation shows
        // it; its controller hides 3000 ms after the last interaction.
        playerViews.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
        playerViews.playerView.setVisibility(View.GONE);
        playerViews.playerView.setUseArtwork(true);
        playerViews.playerView.setControllerShowTimeoutMs(3000);
    }

    private void bindFullScreenButton() {
        ImageView button = playerViews.playerView.findViewById(R.id.go_full_screen);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The flag is stored before anything else, even when no URLs exist and no activity
                // is started.
                AppPreferences.getInstance().putBoolean2("is_full_playing", true);


                player.setPlayWhenReady(false);

                // urls is filled only by prepareSources, so before any media is prepared the
                // button only pauses. Otherwise the activity gets a Bundle under the key bundle,
                // holding the current position in ms and the URL list.
                if (urls != null) {


                    FullScreenExoPlayerActivity activity = new FullScreenExoPlayerActivity();

                    Intent it = new Intent();
                    it.setClass(context, FullScreenExoPlayerActivity.class);
                    Bundle b = new Bundle();
                    b.putLong("position", player.getCurrentPosition());


                    b.putStringArray("urls", urls);
                    it.putExtra("bundle", b);
                    context.startActivity(it);


                }
            }
        });
    }

    private void bindPauseClick() {
        playerViews.pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A buffered position of 0 means nothing has loaded yet, so the controls layout
                // stays up instead of the play button; while the player is buffering, the overlays
                // are left alone. Either way, playback pauses.
                if (player.getBufferedPosition() == 0) {
                    playerViews.pauseButton.setVisibility(View.GONE);
                    playerViews.playButton.setVisibility(View.GONE);
                    playerViews.controlsLayout.setVisibility(View.VISIBLE);
                } else {
                    if (player.getPlaybackState() != Player.STATE_BUFFERING) {
                        playerViews.pauseButton.setVisibility(View.GONE);
                        playerViews.playButton.setVisibility(View.VISIBLE);
                        playerViews.controlsLayout.setVisibility(View.GONE);
                    }
                }
                player.setPlayWhenReady(false);
            }
        });
    }

    private void bindPlayClick() {

        playerViews.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Background audio is paused so it and the video do not play at the same time.
                if (BackgroundAudioManager.getInstance(context).isPlaying()) {
                    BackgroundAudioManager.getInstance(context).pause();
                }


                if (player.getBufferedPosition() == 0) {
                    playerViews.pauseButton.setVisibility(View.GONE);
                    playerViews.playButton.setVisibility(View.GONE);
                    playerViews.controlsLayout.setVisibility(View.VISIBLE);
                } else {

                    if (player.getPlaybackState() != Player.STATE_BUFFERING) {
                        playerViews.playButton.setVisibility(View.GONE);
                        playerViews.pauseButton.setVisibility(View.VISIBLE);
                        playerViews.controlsLayout.setVisibility(View.GONE);
                    }
                }
                // In the ended state, play alone would not restart the media, so the player seeks
                // back to 0 first.
                if (player.getPlaybackState() == Player.STATE_ENDED) {
                    player.seekTo(0);
                }

                player.setPlayWhenReady(true);
            }
        });
    }


    /**
     * Fold states for the description text, stored per position in textFoldStates; MAX_LINE_COUNT
     * is the line limit before text folds.
     */
    private interface Constant {
        interface TextFolderStatus {
            int STATE_UNKNOW = -1;

            int STATE_NOT_OVERFLOW = 1;

            int STATE_COLLAPSED = 2;

            int STATE_EXPANDED = 3;

            int MAX_LINE_COUNT = 2;
        }
    }

    /**
     * Measures the text at the screen width less 30 dp. If it needs more than maxLineCount lines,
     * it builds a folded and an expanded form, shows the one matching the stored state, and lets a
     * click toggle that state and swap the text. Otherwise it shows the text whole.
     */
    private void setFoldableText(TextView mTextView, int maxLineCount, String content, int positon) {
        SpannableStringBuilder mNeedRevertStr = new SpannableStringBuilder();
        SpannableStringBuilder mNeedFoldingStr = new SpannableStringBuilder();
        TextPaint paint = mTextView.getPaint(); // 获取画笔
        int mScreenWidth = DisplayUtils.getScreenWidth() - DisplayUtils.intDpToPx(30);
        // This width must match the width the TextView really draws at, or the line count and the
        // cut point below will not match the visible lines.
        StaticLayout layout = new StaticLayout(content, paint, mScreenWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        if (layout.getLineCount() > maxLineCount) {
            String mNeedRevertDotStr = " 收起";

            mNeedRevertStr.append(content);
            mNeedRevertStr.append(mNeedRevertDotStr);
            // Only the appended collapse label is colored, from the end of the content to the end
            // of the builder.
            mNeedRevertStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_green)), content.length(), mNeedRevertStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            String mNeedFoldingDotStr = " ...";
            // The cut leaves room on the last kept line for the dots, the 2-character expand label
            // and one more character. If the third line starts at index 50, then 50 - 1 - 2 - 4 =
            // 43 characters are kept before " ..." and the label are appended. Math.max keeps the
            // end index from going below 0 when the lines are very short.
            String mNeedFoldingContentStr = content.substring(0, Math.max(0, layout.getLineStart(maxLineCount) - 1 - "展开".length() - mNeedFoldingDotStr.length()));


            mNeedFoldingStr.append(mNeedFoldingContentStr);
            mNeedFoldingStr.append(mNeedFoldingDotStr);
            mNeedFoldingStr.append("展开");
            mNeedFoldingStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_green)), mNeedFoldingContentStr.length() + mNeedFoldingDotStr.length(), mNeedFoldingStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            // A position seen for the first time starts collapsed and is recorded so; an expanded
            // position stays expanded when rebound.
            int mTextFolderStatus = textFoldStates.get(positon, Constant.TextFolderStatus.STATE_UNKNOW);


            if (mTextFolderStatus == Constant.TextFolderStatus.STATE_UNKNOW) {
                mTextView.setText(mNeedFoldingStr);
                textFoldStates.put(positon, Constant.TextFolderStatus.STATE_COLLAPSED);
            } else if (mTextFolderStatus == Constant.TextFolderStatus.STATE_COLLAPSED) {
                mTextView.setText(mNeedFoldingStr);
            } else if (mTextFolderStatus == Constant.TextFolderStatus.STATE_EXPANDED) {
                mTextView.setText(mNeedRevertStr);
            }

            mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The state is read at click time rather than taken from the bind, so a toggle
                    // persists across rebinds of the same position.
                    int mTextFolderStatus = textFoldStates.get(positon);
                    if (mTextFolderStatus == Constant.TextFolderStatus.STATE_COLLAPSED) {
                        textFoldStates.put(positon, Constant.TextFolderStatus.STATE_EXPANDED);
                        mTextView.setText(mNeedRevertStr);
                    } else if (mTextFolderStatus == Constant.TextFolderStatus.STATE_EXPANDED) {
                        textFoldStates.put(positon, Constant.TextFolderStatus.STATE_COLLAPSED);
                        mTextView.setText(mNeedFoldingStr);
                    }
                }
            });

        } else {
            // Text that fits is shown whole and recorded as expanded.
            mTextView.setText(content);
            textFoldStates.put(positon, Constant.TextFolderStatus.STATE_EXPANDED);

        }
    }


    private SparseArray<Integer> textFoldStates;

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer, so videos fill positions 0 to size - 1.
        if (position == getItemCount() - 1) {
            return VIEW_TYPE_LOADING;
        } else {
            return VIEW_TYPE_VIDEO;
        }
    }

    /**
     * A count of zero hides the view but keeps its space; counts up to maxLineCountForNumber show
     * as digits, and larger ones show overflowCountText, so 99 shows as 99 and 100 as 99+.
     */
    void setCountText(TextView textView, int count) {
        if (count == 0) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
            if (count <= maxLineCountForNumber)
                textView.setText(String.valueOf(count));
            else
                textView.setText(overflowCountText);
        }
    }

    int maxLineCountForNumber = 99;
    /**
     * Built once from the limit when the adapter is constructed; changing the limit later does not
     * update this text.
     */
    String overflowCountText = maxLineCountForNumber + "+";

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is kept as the share popup anchor.
        parentView = parent;
        if (viewType == VIEW_TYPE_VIDEO) {
            View view = LayoutInflater.from(context).inflate(R.layout.row_video, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            WebView webView = viewHolder.webView;
            // Each video row gets its own WebView with JavaScript on and a JsCallback exposed
            // under the name js_callback, which the loaded page calls to hand back its video URLs.
            webView.addJavascriptInterface(new JsCallback(), "js_callback");
            webView.getSettings().setJavaScriptEnabled(true);
            return viewHolder;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.row_loading, parent, false);
            return new ProgressBarViewHolder(view);
        }
    }


    /**
     * JavascriptInterface methods run off the main thread, so JsCallback posts results here, and
     * prepareSources runs on the main looper. The JSON must hold a urls array whose first element
     * is itself an array of URLs: for {"success":1,"urls":[["a","b"]]}, urlArray becomes
     * ["a","b"]. Malformed JSON is only logged.
     */
    final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            String json = bundle.getString("json");

            try {
                JSONObject object = new JSONObject(json);
                JSONArray urlArray = object.getJSONArray("urls");
                VideoListAdapter.this.urlArray = urlArray.getJSONArray(0);
                prepareSources();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    public boolean isMobileDataConfirmed() {
        return mobileDataConfirmed2;
    }

    public boolean isLoading() {
        return player.isLoading();
    }

    /**
     * Entry point for the page loaded into a row's WebView. A success value of 1 forwards the
     * whole JSON to messageHandler, any other value shows a failure toast, and a missing or
     * non-integer success field is only logged.
     */
    class JsCallback {
        @JavascriptInterface
        public void video(String json) {

            try {
                JSONObject object = new JSONObject(json);
                int success = object.getInt("success");
                if (success == 1) {
                    Message message = new Message();
                    message.what = 0;
                    Bundle bundle = new Bundle();
                    bundle.putString("json", json);
                    message.setData(bundle);
                    messageHandler.sendMessage(message);
                } else {
                    ToastHelper.showShortToast("失败");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        ImageView banner;
        @BindView(R.id.content_mask)
        ImageView contentMask;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.play)
        ImageView play;
        @BindView(R.id.number_of_reads)
        TextView numberOfReads;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.auto_next)
        TextView autoNext;
        @BindView(R.id.main)
        TextView main;
        @BindView(R.id.link)
        TextView link;
        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.upvoted)
        ImageView upvoted;
        @BindView(R.id.video_upvote)
        TextView videoUpvote;
        @BindView(R.id.comment)
        ImageView comment;
        @BindView(R.id.video_comment)
        TextView videoComment;
        @BindView(R.id.share)
        ImageView share;
        @BindView(R.id.web_view)
        WebView webView;
        @BindView(R.id.time_published)
        TextView timePublished;
        @BindView(R.id.collect)
        ImageView collect;
        @BindView(R.id.video_collect)
        TextView videoCollect;
        @BindView(R.id.frameLayout)
        FrameLayout frameLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // contentMaskEnabled is read when the holder is created, so setContentMaskEnabled
            // affects only holders made after it; onBindViewHolder also shows the mask on idle
            // rows while it is set.
            if (contentMaskEnabled)
                contentMask.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == VIEW_TYPE_VIDEO) {
            // The holder's current adapter position picks the video, while position is used for
            // fold state, playback and the click listener.
            final Video video = videos.get(holder.getAdapterPosition());
            final ViewHolder viewHolder = (ViewHolder) holder;


            if (!TextUtils.isEmpty(video.getBannerUrl())) {
                // URLs containing .gif go through GlideUtil at the player's size, and other
                // banners load through getBanner. An empty URL clears the image so that a recycled
                // row shows no stale banner.
                if (video.getBannerUrl().contains(".gif")) {
                    GlideUtil.loadGif(context, video.getBannerUrl(), viewHolder.banner, screenWidth, playerHeight);
                } else {
                    Glide.with(context).load(video.getBanner()).into(viewHolder.banner);
                }
            } else {
                viewHolder.banner.setImageDrawable(null);
            }

            viewHolder.time.setText(DateTimeUtils.formatDuration(video.getDuration()));
            viewHolder.numberOfReads.setText(NumberFormatter.formatThousands(video.getNumber_of_reads()) + "人浏览");
            viewHolder.title.setText(video.getTitle());
            // Multiplying by 1000L makes the product a long; an int product would overflow for
            // values above 2,147,483.
            viewHolder.timePublished.setText(DateTimeUtils.formatRelativeTime(video.getTime_published() * 1000L));


            setFoldableText(viewHolder.main, Constant.TextFolderStatus.MAX_LINE_COUNT, video.getMain(), position);


            if (TextUtils.isEmpty(video.getLink_title())) {
                viewHolder.link.setVisibility(View.GONE);
            } else {
                viewHolder.link.setVisibility(View.VISIBLE);
                viewHolder.link.setText(video.getLink_title());
            }
            // The auto-next notice is hidden on every bind; only the countdown ticker started in
            // prepareSources shows it.
            viewHolder.autoNext.setVisibility(View.GONE);

            setCountText(viewHolder.videoComment, video.getNumber_of_comments());
            setCountText(viewHolder.videoUpvote, video.getNumber_of_upvotes());
            setCountText(viewHolder.videoCollect, video.getNumber_of_bookmarks());


            viewHolder.name.setText(video.getAuthor().getUsername());

            String avatar = video.getAuthor().getAvatarString();

            if (!TextUtils.isEmpty(avatar)) {
                GlideUtil.loadCirclePicToImageView(context, avatar, viewHolder.avatar);
            } else {
                GlideUtil.loadCirclePic(context, AppUtils.getAvatarResId(video.getAuthor().getUser_guid()), viewHolder.avatar);
            }


            // With a stored unique key, the icon follows the server's voted flag; without one, it
            // follows the local upvote table.
            if (!TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                if (video.getIf_current_user_voted()) {
                    Drawable drawableUpvote = ContextCompat.getDrawable(context, R.drawable.btn_video_detail_like_14);
                    viewHolder.upvoted.setImageDrawable(drawableUpvote);
                } else {
                    Drawable drawableDislike = ContextCompat.getDrawable(context, R.drawable.btn_video_detail_like_gray_15);
                    viewHolder.upvoted.setImageDrawable(drawableDislike);
                }
            } else {
                if (!LocalStore.getInstance(context).hasGuid("upvote", video.getGuid() + "")) {
                    Drawable drawableDislike = ContextCompat.getDrawable(context, R.drawable.btn_video_detail_like_gray_15);
                    viewHolder.upvoted.setImageDrawable(drawableDislike);
                } else {
                    Drawable drawableUpvote = ContextCompat.getDrawable(context, R.drawable.btn_video_detail_like_14);
                    viewHolder.upvoted.setImageDrawable(drawableUpvote);
                }
            }


            Drawable drawableCollected = ContextCompat.getDrawable(context, R.drawable.video_detail_star_yellow);
            Drawable drawableUncollected = ContextCompat.getDrawable(context, R.drawable.video_detail_star_white);


            if (video.getIf_current_user_bookmarked()) {
                viewHolder.collect.setImageDrawable(drawableCollected);
            } else {
                viewHolder.collect.setImageDrawable(drawableUncollected);
            }


            // Rows other than the playing one are reset: the shared container is removed if this
            // recycled row held it, and the mask returns when enabled. If the play icon was
            // hidden, it is shown and the slide is reversed with a 1 ms duration, which puts the
            // title straight back at its start.
            if (position != playingPosition) {
                player.setPlayWhenReady(false);
                viewHolder.frameLayout.removeView(playerViews.container);


                if (contentMaskEnabled)
                    viewHolder.contentMask.setVisibility(View.VISIBLE);

                if (viewHolder.play.getVisibility() != View.VISIBLE) {
                    viewHolder.play.setVisibility(View.VISIBLE);
                    ObjectAnimator animator = createSlideAnimator(viewHolder.title);
                    animator.setDuration(1);
                    animator.reverse();
                }
            } else {
                // The playing row gets the container back if a rebind left it detached; a
                // container still held by another parent is not moved here.
                if (playerViews.container.getParent() == null) {
                    viewHolder.frameLayout.addView(playerViews.container);
                }
            }


            // One listener per bind, shared by every clickable view in the row; it captures this
            // bind's video, position and holders.
            ItemClickListener listener =
                    new ItemClickListener(this, video, position, viewHolder, holder);

            holder.itemView.setOnClickListener(listener);
            viewHolder.upvoted.setOnClickListener(listener);
            viewHolder.videoUpvote.setOnClickListener(listener);
            viewHolder.comment.setOnClickListener(listener);
            viewHolder.videoComment.setOnClickListener(listener);
            viewHolder.share.setOnClickListener(listener);
            viewHolder.play.setOnClickListener(listener);

            viewHolder.avatar.setOnClickListener(listener);
            viewHolder.name.setOnClickListener(listener);

            viewHolder.link.setOnClickListener(listener);

            viewHolder.collect.setOnClickListener(listener);
            viewHolder.videoCollect.setOnClickListener(listener);


            // Autoplay: with a host listener set, binding the playing row clicks its play button,
            // which runs ItemClickListener's play branch and then confirmMobilePlay.
            // setPlayingPosition2 relies on this after its notifyItemChanged.
            if (positionPlayListener != null && position == playingPosition) {
                viewHolder.play.performClick();
            }

        } else {
            ProgressBarViewHolder progressBarViewHolder = (ProgressBarViewHolder) holder;
            // recyclerViewUtil must be set through setRecyclerViewUtil before the footer binds;
            // its no-more-data flag picks the footer's state.
            boolean isNoMoreData = recyclerViewUtil.isNoMoreData();
            progressBarViewHolder.setLoadingState(isNoMoreData);
        }
    }

    @Override
    public int getItemCount() {
        // With no video the list shows nothing, not even the footer. For example, 5 videos
        // give 6 items, with the footer at position 5.
        if (videos.size() > 0)
            return videos.size() + 1;
        else return 0;
    }

    /**
     * Must run on the main thread, since it prepares the player and starts playback right away. It
     * rebuilds urls from urlArray so the full-screen button receives the same list. One
     * ProgressiveMediaSource is made per url, and all are passed to ConcatenatingMediaSource.
     */
    public void prepareSources() throws JSONException {

        //set up data source
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "ExoPlayerDemo"), bandwidthMeter);

        //set up extractor factory
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

        //set up source
        MediaSource[] mediaSources = new MediaSource[urlArray.length()];


        urls = new String[urlArray.length()];
        for (int i = 0; i < this.urlArray.length(); i++) {
            String url = this.urlArray.getString(i);
            urls[i] = url;
            Uri uri = Uri.parse(url);
            mediaSources[i] = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(uri));
        }

        ConcatenatingMediaSource mediaSource = new ConcatenatingMediaSource(mediaSources);

        // Preparing with a new source replaces whatever media the player held before.
        player.prepare(mediaSource);

        player.setPlayWhenReady(true);


        // Shows the "next video" countdown during the last seconds of playback
        if (autoNextSubscription != null) {
            autoNextSubscription.unsubscribe();
        }
        // Ticks arrive on the main thread, so the views below can be changed directly;
        // releasePlayer also unsubscribes this ticker.
        autoNextSubscription = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            // Each call of prepareSources replaces the previous one-second ticker.
            @Override
            public void onNext(Long aLong) {

                // Nothing is shown until the player knows the duration.
                if (player.getDuration() == C.TIME_UNSET) {
                    return;
                }

                long time = player.getDuration() - player.getCurrentPosition();
                // The notice appears while 0 to 6000 ms remain; integer division shows whole
                // seconds, so 5400 ms remaining reads as 5.
                if (time <= 6000 && time >= 0) {
                    if (playerViews.container.getParent() != null) {
                        ViewGroup viewGroup = (ViewGroup) playerViews.container.getParent();
                        // The container's parent is the frame it was added to, and that frame's
                        // parent is searched for the row's auto_next view.
                        ViewGroup grandParent = (ViewGroup) viewGroup.getParent();
                        if (grandParent != null) {
                            TextView autoPlay = grandParent.findViewById(R.id.auto_next);
                            autoPlay.setVisibility(View.VISIBLE);
                            String st = time / 1000 + "秒后自动播放下一条";
                            SpannableString spannableString = new SpannableString(st);

                            // Only the first character, the seconds digit, gets the color.
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FD4E79")), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                            autoPlay.setText(spannableString);
                        }
                    }
                }
            }
        });


    }

    private DefaultBandwidthMeter bandwidthMeter;

    private Subscription autoNextSubscription;

    // On a mobile network, asks once before playing
    void confirmMobilePlay(final ViewHolder viewHolder, final Video video, final int position) {
        // The dialog appears only on a mobile connection while no earlier continue was chosen;
        // choosing stop stops and detaches the player, so the next play asks again.
        if (NetworkUtils.getInstance().isMobileConnected() && !mobileDataConfirmed2) {
            new AlertDialog.Builder(context)
                    .setMessage("播放将消耗流量，还要继续播放吗？")
                    .setPositiveButton("继续播放", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            mobileDataConfirmed2 = true;
                            playVideo(viewHolder, video, position);
                        }
                    })
                    .setNegativeButton("停止播放", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            stopPlayback();
                            mobileDataConfirmed2 = false;
                        }
                    })
                    .create()
                    .show();
        } else {
            playVideo(viewHolder, video, position);
        }
    }

    /**
     * Sends the like whether or not a user is signed in. On success the icon turns to the liked
     * drawable, and the shown count becomes the video's stored count plus one. The list entry and
     * the local upvote table both record the like, and the first row reports it when stats are
     * set.
     */
    void likeVideo(final ViewHolder viewHolder, final Video video, final int position) {
        Api.createRX(UsuallyService.class).postlike(video.getGuid() + "").subscribe(new BaseSubscriber<Result<Object>>() {
            @Override
            public void onNext(Result<Object> objectResult) {

                super.onNext(objectResult);

                Drawable drawableUpvote = ContextCompat.getDrawable(context, R.drawable.btn_video_detail_like_14);
                viewHolder.upvoted.setImageDrawable(drawableUpvote);

                int upvoteCount = video.getNumber_of_upvotes() + 1;
                viewHolder.videoUpvote.setText(String.valueOf(upvoteCount));

                videos.get(position).setIf_current_user_voted(true);
                videos.get(position).setNumber_of_upvotes(upvoteCount);

                LocalStore.getInstance(context).insertUniqueValue("upvote", video.getGuid() + "");

                if (position == 0) {
                    if (!TextUtils.isEmpty(statsSource) && !TextUtils.isEmpty(statsPage)) {
                        QingLanReporter.reportAction(statsPage, String.valueOf(video.getGuid()), statsSource, "like");
                    }
                }
            }
        });
    }

    /**
     * Mirrors likeVideo: the shown count drops by one, the voted flag is cleared, the guid leaves
     * the local upvote table, and the first row reports a dislike.
     */
    void unlikeVideo(final ViewHolder viewHolder, final Video video, final int position) {
        Api.createRX(UsuallyService.class).deleteLike(video.getGuid() + "").subscribe(new BaseSubscriber<Result<Object>>() {
            @Override
            public void onNext(Result<Object> objectResult) {

                super.onNext(objectResult);

                Drawable drawableDislike = ContextCompat.getDrawable(context, R.drawable.btn_video_detail_like_gray_15);
                viewHolder.upvoted.setImageDrawable(drawableDislike);

                int upvoteCount = video.getNumber_of_upvotes() - 1;
                viewHolder.videoUpvote.setText(String.valueOf(upvoteCount));

                videos.get(position).setIf_current_user_voted(false);
                videos.get(position).setNumber_of_upvotes(upvoteCount);
                LocalStore.getInstance(context).deleteArticleByGuid("upvote", video.getGuid() + "");

                if (position == 0) {
                    if (!TextUtils.isEmpty(statsSource) && !TextUtils.isEmpty(statsPage)) {
                        QingLanReporter.reportAction(statsPage, String.valueOf(video.getGuid()), statsSource, "dislike");
                    }
                }
            }
        });
    }

    /**
     * Slides the title away over 500 ms and hides the mask and play icon at once; everything else
     * waits for the animation to end.
     */
    public void playVideo(final ViewHolder viewHolder, final Video video, final int position) {

        ObjectAnimator animator = createSlideAnimator(viewHolder.title);

        animator.setDuration(500);
        animator.start();
        if (contentMaskEnabled)
            viewHolder.contentMask.setVisibility(View.GONE);
        viewHolder.play.setVisibility(View.GONE);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The container may still sit in another row, and a view can have only one parent,
                // so it is detached before being added here.
                playerViews.playerView.setVisibility(View.VISIBLE);

                if (playerViews.container.getParent() != null) {
                    ((ViewGroup) playerViews.container.getParent()).removeView(playerViews.container);
                }
                viewHolder.frameLayout.addView(playerViews.container);
                String downloadKey = "qiniu";
                // Videos whose provider equals the fixed key and that have a direct link play that
                // link at once. Others fetch the video page, load it into the row's WebView, and
                // wait for its JsCallback to supply URLs.
                if (downloadKey.equals(video.getProvider()) && !TextUtils.isEmpty(video.getVideo_link())) {
                    urlArray = new JSONArray();
                    urlArray.put(video.getVideo_link());
                    try {
                        prepareSources();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    fetchVideoHtml(Integer.parseInt(video.getGuid()), new HtmlLoadCallback() {
                        @Override
                        public void onHtmlLoaded(String html) {
                            viewHolder.webView.loadData(html, "text/html", "utf-8");
                        }
                    });
                }

                // This runs right after the request starts, so on the page path the player is set
                // to play before its media arrives.
                startPlayback();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

    }

    public void startPlayback() {
        player.setPlayWhenReady(true);
        playerViews.playerView.setVisibility(View.VISIBLE);
    }

    /**
     * Seeks to time, in milliseconds, and resumes.
     */
    public void seekAndPlay(long time) {
        player.seekTo(time);
        player.setPlayWhenReady(true);
    }

    /**
     * Pauses, hides the player view and detaches the shared container. If the container was in a
     * row, that row's title is put back with a 1 ms reverse slide, and its play icon and mask are
     * shown again. The views are found through the container's grandparent, the same lookup the
     * countdown uses.
     */
    public void stopPlayback() {
        player.setPlayWhenReady(false);
        playerViews.playerView.setVisibility(View.GONE);
        if (playerViews.container.getParent() != null) {
            ViewGroup parent = (ViewGroup) playerViews.container.getParent();
            parent.removeView(playerViews.container);
            ViewGroup grandParent = (ViewGroup) parent.getParent();
            if (grandParent != null) {

                TextView title = grandParent.findViewById(R.id.title);
                ImageView play = grandParent.findViewById(R.id.play);
                ImageView contentMask = grandParent.findViewById(R.id.content_mask);

                if (title != null) {
                    ObjectAnimator animator = createSlideAnimator(title);

                    animator.setDuration(1);

                    animator.reverse();
                }

                if (play != null && play.getVisibility() != View.VISIBLE) {
                    play.setVisibility(View.VISIBLE);
                }

                if (contentMask != null && contentMask.getVisibility() != View.VISIBLE) {
                    contentMask.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void addPlayerListener() {
        player.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

                // While loading, a buffered position at or behind the playhead means nothing is
                // ready ahead, so the controls layout shows; otherwise, and whenever loading
                // stops, the pause button shows.
                if (isLoading) {
                    long p = player.getCurrentPosition();
                    long bp = player.getBufferedPosition();
                    if (bp <= p) {
                        showPlayingView();
                    } else {
                        showPauseButton();
                    }

                } else {
                    showPauseButton();
                }
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                switch (playbackState) {

                    case Player.STATE_IDLE:
                        break;
                    case Player.STATE_BUFFERING: {
                        long p = player.getCurrentPosition();
                        long bp = player.getBufferedPosition();
                        // Buffering with data already ahead of the playhead leaves the overlays as
                        // they are.
                        if (bp <= p) {
                            showBufferingView();

                        }
                    }
                    break;
                    case Player.STATE_READY:
                        // Ready turns on the player's own controller and hides the custom
                        // overlays.
                        showControlsView();
                        Log.e("video", "duration:" + player.getDuration());
                        break;
                    case Player.STATE_ENDED:
                        Log.e("Video", "state:STATE_ENDED");
                        // At the end, the player is detached from its row before the host hears
                        // playEnded. The controller is then turned off until the next ready state
                        // turns it back on.
                        stopPlayback();
                        if (positionPlayListener != null) {
                            positionPlayListener.playEnded();
                        }
                        playerViews.playerView.setUseController(false);
                        break;
                    default:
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

                // Any change of playback parameters pauses playback.
                player.setPlayWhenReady(false);


            }

            @Override
            public void onSeekProcessed() {

            }
        });
    }


    /**
     * Uses its own Retrofit instance with ToStringConverterFactory so the page arrives as a raw
     * String. On failure the callback never runs; playback is stopped and a toast is shown.
     */
    void fetchVideoHtml(int id, final HtmlLoadCallback callback) {

        // The request runs on a new thread and its result comes back on the main thread, where the
        // callback loads the page into the WebView.
        new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .client(OkHttpClientProvider.get())
                .addConverterFactory(new ToStringConverterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(VideoService.class)
                .getVideo(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        stopPlayback();
                        ToastHelper.showShortToast("失败");
                    }

                    @Override
                    public void onNext(String o) {
                        callback.onHtmlLoaded(o);
                    }
                });

    }

    /**
     * Slides the title left by 250 dp. playVideo runs it forward, while onBindViewHolder and
     * stopPlayback reverse it with a 1 ms duration to put the title back at 0.
     */
    ObjectAnimator createSlideAnimator(TextView title) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(title, "translationX", 0, -DisplayUtils.intDpToPx(250));
        animator.setDuration(1500);
        return animator;
    }

    /**
     * Stops the countdown ticker and frees the player; nothing here rebuilds the player, so the
     * adapter cannot play afterward.
     */
    public void releasePlayer() {
        if (autoNextSubscription != null) {
            autoNextSubscription.unsubscribe();
        }
        if (player != null) {
            player.release();
        }
    }

    /**
     * Pauses without hiding or detaching the player view, unlike stopPlayback.
     */
    public void pausePlayer() {
        player.setPlayWhenReady(false);
    }

    /**
     * Supplies the no-more-data flag that is read whenever the footer binds.
     */
    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil) {
        this.recyclerViewUtil = recyclerViewUtil;
    }

}
