/*
 * Plays a list of video URLs back to back in full screen, starting at a millisecond offset handed
 * over by the caller, and reports where playback stood when the user closes it. onCreate turns
 * each URL into a progressive source, joins them into one concatenated playlist, prepares the
 * player, seeks and starts. The custom play, pause and buffering views are switched both by button
 * clicks and by player listener callbacks, so either path can change which one is visible.
 * Network-state events from the event bus pause playback or ask before continuing, and onDestroy
 * unregisters, dismisses any open dialog and releases the player.
 */
package com.talrovex.video.activities;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.talrovex.video.event.TimestampValue;
import com.talrovex.video.event.IntState;
import com.talrovex.video.util.EventBusUtil;
import com.talrovex.video.widget.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.talrovex.video.R;

/**
 * 视频全屏播放
 */
public class FullScreenExoPlayerActivity extends BaseActivity {

    PlayerView playerView;
    SimpleExoPlayer player;
    ImageView playButton, pauseButton;
    LinearLayout bufferingView;
    ImageView closeButton;
    /**
     * One media source is built per entry, in the same order, so this order is the playlist order.
     */
    String[] urls;
    ConcatenatingMediaSource concatSource;
    MediaSource[] mediaSources;
    /**
     * Start offset in milliseconds read from the launching bundle; Bundle.getLong gives 0 when the
     * key is absent, so playback then starts at the beginning.
     */
    long position = 0;
    //网络状态提醒
    AlertDialog networkDialog;

    @Override
    public Configuration applyNightMode(boolean isNightMode) {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_exo_player);

        setStatusBar();
        // The launching intent must carry a Bundle under "bundle" holding a long "position" and a
        // String[] "urls"; the code reads both without checks.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        position = bundle.getLong("position");
        urls = bundle.getStringArray("urls");
        EventBusUtil.register(this);
        // The meter is passed to the data source factory below so that transfers made through it
        // report to it.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

        AdaptiveTrackSelection.Factory
                videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

        //创建一个 ExoPlayer
        player = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
        // Sized to urls so index i of mediaSources matches urls[i].
        mediaSources = new MediaSource[urls.length];

        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(this, Util.getUserAgent(this, "ExoPlayerDemo"), bandwidthMeter);
        //解析媒体文件
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        for (int i = 0; i < urls.length; i++) {
            Uri uri = Uri.parse(urls[i]);
            // Every per-URL factory shares the same data source and extractor factories; only the
            // MediaItem differs.
            ProgressiveMediaSource extractorMediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory,
                    extractorsFactory).createMediaSource(MediaItem.fromUri(uri));
            mediaSources[i] = extractorMediaSource;
        }

        // Each source becomes its own window in one timeline, played in array order without
        // stopping between items.
        concatSource = new ConcatenatingMediaSource(mediaSources);

        player.prepare(concatSource);
        playerView = findViewById(R.id.player_view);
        playerView.setVisibility(View.VISIBLE);

        // FIXED_HEIGHT keeps the video at the view's full height and derives the width from the
        // video's aspect ratio.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
        playerView.setPlayer(player);
        //为播放器设置播放点的位置
        player.seekTo(position);
        player.setPlayWhenReady(true);
        // The close button sits inside the player view's own layout, so it is looked up through
        // playerView rather than the activity.
        closeButton = playerView.findViewById(R.id.video_close);
        closeButton.setImageResource(R.drawable.ic_player_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                player.setPlayWhenReady(false);
                // getCurrentPosition is the offset inside whichever item is playing, so with
                // several URLs the posted value is relative to that item, not to the whole list.
                TimestampValue timestampValue = new TimestampValue(player.getCurrentPosition());
                // Posted before finish so a subscriber elsewhere can resume from the same point.
                EventBus.getDefault().post(timestampValue);
                FullScreenExoPlayerActivity.this.finish();
            }
        });

        playButton = playerView.findViewById(R.id.exo_play);
        pauseButton = playerView.findViewById(R.id.exo_pause);
        bufferingView = findViewById(R.id.layout_buffering);

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two click handlers keep exactly one of play and pause visible and set
                // playWhenReady to match the visible state.
                playButton.setVisibility(View.GONE);
                pauseButton.setVisibility(View.VISIBLE);
                player.setPlayWhenReady(true);
            }
        });

        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pauseButton.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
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

                // isLoading reports whether the source is fetching data, which can happen while
                // playback continues, so the buffering view can appear and disappear during normal
                // playback.
                if (isLoading == false) {
                    pauseButton.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.GONE);
                    bufferingView.setVisibility(View.GONE);
                } else {
                    bufferingView.setVisibility(View.VISIBLE);
                    pauseButton.setVisibility(View.GONE);
                    playButton.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // STATE_IDLE and any other state fall through the switch with no change to the
                // views.
                switch (playbackState) {
                    case Player.STATE_BUFFERING: {
                        // Shows the overlay only when nothing is buffered ahead: current 5000 ms
                        // with buffered 5000 ms shows it, while buffered 8000 ms leaves the views
                        // unchanged.
                        if (player.getBufferedPosition() <= player.getCurrentPosition()) {
                            pauseButton.setVisibility(View.GONE);
                            playButton.setVisibility(View.GONE);
                            bufferingView.setVisibility(View.VISIBLE);
                        }
                        break;
                    }

                    case Player.STATE_ENDED: {
                        Log.e("exoplayer", "state_ended");
                        // ENDED is reached after the last item of the concatenated list; clearing
                        // playWhenReady here does not touch the play and pause buttons.
                        player.setPlayWhenReady(false);
                        break;
                    }

                    case Player.STATE_READY: {
                        // READY hides only the overlay; the play and pause buttons keep whatever
                        // state they had.
                        bufferingView.setVisibility(View.GONE);
                        break;
                    }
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
                // Any change of playback parameters, such as speed or pitch, pauses playback.
                player.setPlayWhenReady(false);
            }

            @Override
            public void onSeekProcessed() {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering before release stops later network events from reaching a released player.
        EventBus.getDefault().unregister(this);
        if (networkDialog != null && networkDialog.isShowing()) {
            // Dismissing here avoids leaving a dialog window attached to a destroyed activity.
            networkDialog.dismiss();
        }
        // After release the player cannot be used again; a new activity instance builds its own.
        player.release();
    }

    /**
     * MODE_ONE pauses playback and asks whether to continue. networkDialog stays non-null while
     * the dialog is open, so repeated events do not stack dialogs. Both buttons and cancelling
     * reset it to null so a later event can ask again. MODE_TWO shows a toast and pauses.
     */
    @Subscribe
    public void onNetworkChange(IntState state) {
        // State values other than MODE_ONE and MODE_TWO are ignored.
        if (state.getState() == IntState.MODE_ONE) {
            if (networkDialog == null) {
                // Playback is paused before the question is shown, so no data is played while the
                // user decides.
                player.setPlayWhenReady(false);
                networkDialog = new AlertDialog.Builder(this)
                        .setMessage("播放将消耗流量，还要继续播放吗？")
                        .setPositiveButton("继续播放", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                player.setPlayWhenReady(true);
                                networkDialog = null;
                            }
                        })
                        .setNegativeButton("停止播放", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                player.setPlayWhenReady(false);
                                networkDialog = null;
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                networkDialog = null;
                            }
                        })
                        .create();
                networkDialog.show();
            }
        } else if (state.getState() == IntState.MODE_TWO) {
            ToastHelper.showShortToast("网络连接失败");
            // The toast is shown even if playback was already paused; no dialog is involved, so
            // networkDialog is untouched.
            player.setPlayWhenReady(false);

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stays paused after the activity returns until playWhenReady is set again, for
        // example by the play button.
        player.setPlayWhenReady(false);
    }

    /**
     * Called from onCreate after setContentView; FLAG_FULLSCREEN hides the status bar for this
     * window.
     */
    protected void setStatusBar() {
        //全屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

}
