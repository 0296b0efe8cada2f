/*
 * Plays one audio URL with an ExoPlayer owned by this view and keeps an inflated control bar in
 * step with it: title, elapsed and total time, seek bar, and play, pause and loading icons.
 * Tapping play rebuilds the player through preparePlayer and starts ProgressTimer. Each timer tick
 * posts to progressHandler, which reads the player's position into the seek bar and the time text.
 * The seek bar listener turns every progress change into seekPosition, and preparePlayer seeks
 * there, so a later play resumes near the last shown position. setAudioInfo supplies the URL and
 * the duration in seconds that every percentage is computed from.
 */
package com.talrovex.video.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.Util;
import com.talrovex.video.audioservice.manager.BackgroundAudioManager;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.NetworkUtils;
import com.talrovex.video.util.weakhandler.WeakFragmentHandler;
import com.tuyenmonkey.mkloader.MKLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;
import com.talrovex.video.R;

public class AudioPlayer2 extends FrameLayout implements Player.EventListener {


    @BindView(R.id.audio_title)
    TextView audioTitle;
    @BindView(R.id.audio_playing_time)
    TextView audioPlayingTime;

    @BindView(R.id.audio_total_time)
    TextView audioTotalTime;
    @BindView(R.id.audio_play)
    ImageView audioPlay;
    @BindView(R.id.audio_pause)
    ImageView audioPause;
    @BindView(R.id.progress)
    SeekBar progressBar;

    @BindView(R.id.loading)
    MKLoader mkLoader;
    @BindView(R.id.bottom_audio_player)
    LinearLayout bottomAudioPlayer;

    /**
     * Schedules the half-second refresh ticks; stopped on pause and on detach.
     */
    ProgressTimer progressTimer;

    /**
     * Rebuilt on every play; preparePlayer releases the earlier instance first, so only one is
     * held at a time.
     */
    SimpleExoPlayer player;
    String audioUrl;
    /**
     * Length in seconds, as set by setAudioInfo; percentages multiply it by 1000 to compare it
     * with the player's millisecond positions.
     */
    int audioDuration;

    /**
     * Millisecond position to resume from. It is updated on every seek bar change, including the
     * ones progressHandler makes, and is read by preparePlayer.
     */
    long seekPosition = 0;
    LinearLayout rootLayout;
    private com.google.android.exoplayer2.upstream.DefaultBandwidthMeter bandwidthMeter;
    /**
     * Container the inflated layout goes into instead of this view; only the four-argument
     * constructor sets it, together with layoutParams.
     */
    ViewGroup parentView;
    FrameLayout.LayoutParams layoutParams;

    /**
     * Called from each constructor after field initializers have run, so progressHandler already
     * exists when the seek bar listener first fires. ButterKnife looks up the bound views inside
     * rootLayout before rootLayout is added anywhere.
     */
    public void initViews(Context context) {
        rootLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_audio_player2, null);
        progressTimer = new ProgressTimer();
        ButterKnife.bind(this, rootLayout);
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Computed before the fromUser check, so programmatic updates also move the resume
                // point: 200 s at 25 gives 200 * 1000 * 25 / 100 = 50000 ms.
                seekPosition = audioDuration * 1000 * progress / 100;
                if (fromUser) {
                    if (player != null) {
                        player.seekTo(seekPosition);
                        // Refreshes the time text and the bar at once instead of waiting for the
                        // next timer tick.
                        progressHandler.sendEmptyMessage(0);
                    }

                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        if (parentView != null) {
            parentView.addView(rootLayout, layoutParams);
        } else {
            addView(rootLayout);
        }
    }

    /**
     * Discards any earlier player, builds a new one with this view as its event listener, wraps
     * the URL in a progressive source and starts playback. Any exception thrown while parsing or
     * setting up is caught and shown as a toast.
     */
    public void preparePlayer(String url) {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.release();
        }

        bandwidthMeter = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter();


        com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector =
                new DefaultTrackSelector(videoTrackSelectionFactory);
        player =
                new SimpleExoPlayer.Builder(getContext()).setTrackSelector(trackSelector).build();
        // Produces DataSource instances through which media data is loaded.
        com.google.android.exoplayer2.upstream.DefaultDataSourceFactory dataSourceFactory =
                new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(
                        getContext(), Util.getUserAgent(getContext(), "ExoPlayerDemo"), bandwidthMeter);
// Produces Extractor instances for parsing the media data.
        com.google.android.exoplayer2.extractor.DefaultExtractorsFactory extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
// This is the MediaSource representing the media to be played.
        MediaSource videoSource;
        try {
            Uri playerUrl = Uri.parse(url);

            videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory,
                    extractorsFactory).createMediaSource(MediaItem.fromUri(playerUrl));


            MediaSource trailSource = new ConcatenatingMediaSource(new MediaSource[]{videoSource});

            player.addListener(this);
            player.prepare(trailSource);
            player.setPlayWhenReady(true);

            // Seeks to seekPosition when the timeline is still null or empty, or when the reported
            // duration minus seekPosition is 1000 ms or less.
            if (player.getCurrentTimeline() == null || player.getCurrentTimeline().isEmpty() || player.getDuration() - seekPosition <= 1000)
                player.seekTo(seekPosition);


        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.showShortToast("音频链接错误");
        }
    }


    /**
     * After each of these three helpers, exactly one of the loader and the two icons is visible.
     */
    void showLoading() {
        mkLoader.setVisibility(VISIBLE);
        audioPlay.setVisibility(GONE);
        audioPause.setVisibility(GONE);
    }

    void showPlaying() {
        mkLoader.setVisibility(GONE);
        audioPlay.setVisibility(GONE);
        audioPause.setVisibility(VISIBLE);
    }

    void showPaused() {
        mkLoader.setVisibility(GONE);
        audioPlay.setVisibility(VISIBLE);
        audioPause.setVisibility(GONE);
    }


    /**
     * Must be called before play: it stores the URL and the duration in seconds that
     * progressHandler and the seek bar listener divide and multiply by.
     */
    public void setAudioInfo(String title, String url, int audioId, int duration) {
        audioUrl = url;
        audioTitle.setText(title);
        audioPlayingTime.setText(DateTimeUtils.formatDuration(0));
        audioDuration = duration;
        audioTotalTime.setText(DateTimeUtils.formatDuration(duration));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping the timer first keeps new ticks from being scheduled against the released
        // player.
        progressTimer.stop();
        if (player != null)
            player.release();
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // Shows the loader when the playhead has caught up to the buffered end and the pause icon
        // otherwise, whatever isLoading says.
        if (player.getCurrentPosition() >= player.getBufferedPosition()) {

            showLoading();
        } else {
            showPlaying();
        }
    }


    @Override
    public void onPlayerError(final ExoPlaybackException error) {
        // Without a network, a text cause is reported; otherwise the exception itself goes to the
        // analytics report. Either way the play icon returns.
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            String errorMsg = "网络不可用";
            ToastHelper.showShortToast(errorMsg);
            Log.e("audioPlayer", "音频播放错误原因：" + errorMsg);
            MobclickAgent.reportError(getContext(), "音频播放错误原因：" + errorMsg);

        } else {
            String message = error.getCause().getMessage();
            Log.e("audioPlayer", "error type:" + error.type + ",message:" + message);
            MobclickAgent.reportError(getContext(), error);
        }
        showPaused();
    }

    @OnClick
    public void pause() {
        // Uses stop rather than pause: the next play builds a new player anyway and resumes from
        // seekPosition.
        if (player != null)
            player.stop();
        audioPlay.setVisibility(VISIBLE);
        audioPause.setVisibility(GONE);
        progressTimer.stop();
    }

    @OnClick
    public void play() {
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            ToastHelper.showShortToast("网络不可用");
            return;
        }
        // Pauses the shared background playback so it and this player do not play at the same
        // time.
        BackgroundAudioManager.getInstance(getContext()).pause();
        preparePlayer(audioUrl);
        audioPlay.setVisibility(GONE);
        audioPause.setVisibility(VISIBLE);
        // Ticks begin at once (delay 0) and repeat every 500 ms. start cancels any earlier timer,
        // so repeated taps do not stack timers.
        progressTimer.start();
    }


    @SuppressLint("HandlerLeak")
    WeakFragmentHandler progressHandler = new WeakFragmentHandler(getContext()) {
        @Override
        public void dealWithMessage(Message msg) {
            // With audioDuration 200 and a position of 50000 ms: 50000 * 100 = 5000000, and
            // dividing by 200000 gives 25 percent.
            int progress = (int) player.getCurrentPosition() * 100;


            int progressVal = progress / (audioDuration * 1000);
            progressBar.setProgress(progressVal);
            long playingTime = (player.getCurrentPosition() / 1000);
            // Playback counts as finished when the elapsed seconds reach the stated duration, or
            // when the position reaches the player's own duration once that is known. The total
            // time is then shown and the play icon restored.
            if (playingTime >= audioDuration ||
                    (player.getDuration() > 0 && player.getCurrentPosition() >= player.getDuration())) {
                audioPlayingTime.setText(DateTimeUtils.formatDuration(audioDuration));
                showPaused();
            } else {
                audioPlayingTime.setText(DateTimeUtils.formatDuration(player.getCurrentPosition() / 1000));
            }
            // Buffered position as a percentage of the stated length: 80000 ms buffered of 200 s
            // gives 80000 * 100 / 1000 / 200 = 40.
            progressBar.setSecondaryProgress((int) (player.getBufferedPosition() * 100 / 1000 / audioDuration));
        }
    };

    /**
     * Drives refreshes from a background Timer thread. The task only sends a message and leaves
     * all view work to progressHandler.
     */
    private class ProgressTimer {
        Timer timer;

        public void start() {
            if (timer != null)
                timer.cancel();
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    progressHandler.sendEmptyMessage(0);
                }
            }, 0, 500);
        }

        /**
         * Does nothing if start was never called; the cancelled timer stays referenced until start
         * replaces it.
         */
        public void stop() {
            if (timer != null) timer.cancel();
        }
    }

    /**
     * The three standard constructors leave parentView null, so the layout is added to this view.
     */
    public AudioPlayer2(Context context) {
        super(context);
        initViews(context);
    }

    public AudioPlayer2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AudioPlayer2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inserts the control bar into shareBottomContainer with the given params instead of into this
     * view. The fields are assigned before initViews because it reads them.
     */
    public AudioPlayer2(Context context, ViewGroup shareBottomContainer, FrameLayout.LayoutParams layoutParams) {
        super(context);
        parentView = shareBottomContainer;
        this.layoutParams = layoutParams;
        initViews(context);
    }
}
