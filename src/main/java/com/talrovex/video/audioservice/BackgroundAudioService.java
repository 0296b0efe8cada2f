/*
 * Plays one audio URL at a time with ExoPlayer inside a bound Service and exchanges Messenger
 * messages with one client. The client first registers its replyTo, then sends play, pause, stop,
 * seek and speed commands. The handler runs these on one thread. Player state changes report the
 * title, duration, start, stop and buffering back to the client, and start or stop a ProgressTimer
 * that pushes the position every 500 ms. Each play request releases the old player and builds a
 * new one, and onDestroy frees it.
 */
package com.talrovex.video.audioservice;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.widget.MediaController;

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
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.talrovex.video.audioservice.manager.BackgroundAudioManager;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.AppLogger;
import com.talrovex.video.widget.ToastHelper;

import java.util.Timer;
import java.util.TimerTask;

public class BackgroundAudioService extends Service implements Player.EventListener,
        MediaController.MediaPlayerControl {
    /**
     * Null until the first play request, and every control method checks for that.
     */
    private SimpleExoPlayer player;
    private DefaultBandwidthMeter bandwidthMeter;
    /**
     * Id of the audio loaded into the player, sent as arg1 of every outgoing message.
     */
    private int audioId;
    private String audioUrl;

    /*************************
     * 播放控制相关
     ***************************/
    @Override
    public boolean isPlaying() {
        // Reports the play-when-ready flag, so a buffering player still counts as playing.
        return player != null && player.getPlayWhenReady();
    }

    @Override
    public void start() {
        if (player != null) {
            player.setPlayWhenReady(true);
            // The position tells a resume from a fresh start: at 0 ms the client gets MSG_START,
            // and at 12,000 ms it gets MSG_RESUME.
            sendMessage(player.getCurrentPosition() > 0 ? MSG_RESUME : MSG_START, null, 0, 0);
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
            sendMessage(MSG_PAUSE, null, 0, 0);
        }
    }

    @Override
    public int getAudioSessionId() {
        // Throws for every caller.
        throw new UnsupportedOperationException();
    }

    @Override
    public int getBufferPercentage() {
        if (player == null)
            return 0;
        return player.getBufferedPercentage();
    }

    @Override
    public int getCurrentPosition() {
        return player == null ? 0 : (int) player.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        // C.TIME_UNSET, returned before the duration is known, maps to 0, and the long
        // milliseconds are cast to int.
        return player == null ? 0 : (int) (player.getDuration() != C.TIME_UNSET ?
                player.getDuration() : 0);
    }

    @Override
    public boolean canPause() {
        // All three capability checks answer false whatever the player state.
        return false;
    }

    @Override
    public boolean canSeekBackward() {
        return false;
    }

    @Override
    public boolean canSeekForward() {
        return false;
    }

    @Override
    public void seekTo(int position) {
        //ui操作
        if (player != null) {
            // Clamps the target into [0, duration]: -500 becomes 0, and 90,000 on a 60,000 ms
            // track becomes 60,000. While the duration is unknown getDuration is 0, so every
            // target becomes 0.
            long target = Math.min(Math.max(0, position), getDuration());

            player.seekTo(target);
            // Reports the clamped position at once rather than waiting for the next timer tick.
            sendMessage(MSG_UPDATE_PROGRESS, target, 0, 0);
        }
    }

    //开始播放
    public void playAudio(String url, int audioId) {

        // A released ExoPlayer can't be reused, so the old one is stopped and released and a new
        // one is built below.
        if (player != null) {
            // player.release使得播放器不可复用
            player.setPlayWhenReady(false);
            player.release();
        }

        // 1. Create a default TrackSelector
        this.bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector =
                new DefaultTrackSelector(videoTrackSelectionFactory);

        // 2. Create the player
        player = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
        // Applied before prepare so the new item starts at the stored rate.
        applyPlaybackSpeed();

        // 3. Create the audioSource
        DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(this
                , Util.getUserAgent(this,
                "ExoPlayerDemo"), bandwidthMeter);

        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

        Uri uri;
        try {
            uri = Uri.parse(url);

            ProgressiveMediaSource extractorMediaSource =
                    new ProgressiveMediaSource.Factory(mediaDataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(uri));

            MediaSource audioSource = new ConcatenatingMediaSource(
                    extractorMediaSource);
            // The url and id are recorded only after the media source builds. On an exception they
            // keep their previous values, the new player stays unprepared and a toast is shown.
            this.audioUrl = url;
            this.audioId = audioId;
            // Routes this player's state changes to onPlayerStateChanged.
            player.addListener(this);
            //当前音频播放资源准备完成
            player.prepare(audioSource);
            player.setPlayWhenReady(true);

        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.showShortToast("音频链接错误");
        }

    }


    public void seekToPosition(long position) {
        if (player != null) {
            long target = Math.min(Math.max(0, position), getDuration());

            player.seekTo(target);
        }
    }


    //设置倍速
    public void setPlaybackSpeed(int speedIndex) {
        if (player != null) {
            // The index maps into playbackSpeeds: 0 gives 0.5x, 2 gives 1.0x and 5 gives 2.0x.
            // Values outside 0..5 throw ArrayIndexOutOfBoundsException, and pitch stays at 1.
            float speed = playbackSpeeds[speedIndex];
            PlaybackParameters playbackParameters =
                    new PlaybackParameters(speed, 1f);
            player.setPlaybackParameters(playbackParameters);
            ToastHelper.showShortToast(speed + "倍速");
        }
    }

    /**
     * Index 2 is normal speed, and the stored preference uses the same indexes.
     */
    public float[] playbackSpeeds = {0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    //应用已保存的倍速
    public void applyPlaybackSpeed() {
        if (player != null) {
            // The stored index must lie in 0..5 for the same reason as in setPlaybackSpeed.
            float speed = playbackSpeeds[AppPreferences.getInstance().getAudioSpeed()];
            PlaybackParameters playbackParameters =
                    new PlaybackParameters(speed, 1f);
            player.setPlaybackParameters(playbackParameters);
        }
    }


    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Log.d(BackgroundAudioService.class.getSimpleName(), ">>>>> Player state changed");

        Log.d(BackgroundAudioService.class.getSimpleName(), String.format(">>>>> %s", playbackState));

        if (playWhenReady && playbackState == Player.STATE_READY) {
            sendMessage(MSG_UPDATE_STATE, BackgroundAudioManager.getInstance(getApplicationContext()).getCurrentInfo().getAudioName(), 0, 0);
            // Rounds up to whole seconds and sends a Double: 61,200 ms becomes 61.2, then 62.0,
            // then 62,000.0.
            sendMessage(MSG_UPDATE_DURATION, Math.ceil((player.getDuration()*1f/1000))*1000, 0, 0);
            sendMessage(MSG_START, audioUrl, 0, 0);

            // Ready and set to play, so progress ticks begin.
            progressTimer.start2();
        } else if (playbackState == Player.STATE_ENDED) {
            // At the end of the track the client is told to stop and ticks halt, but the player is
            // not released.
            sendMessage(MSG_STOP, null, 0, 0);
            progressTimer.stop();
        } else if (playbackState == Player.STATE_BUFFERING) {

            // Sends the buffered position under code 128.
            sendMessage(MSG_PRE_CURRENT, player.getBufferedPosition(), 0, 0);
            //是否已缓存到当前进度
            if (player.getBufferedPosition() < player.getCurrentPosition()) {
                progressTimer.stop();
            } else {
                progressTimer.start2();
            }
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    /*********************
     * lifecycle
     ****************/

    private Messenger clientMessenger = null;

    @Override
    public IBinder onBind(Intent intent) {
        // Client commands arrive through this binder. Replies reach the client only after it sends
        // a register message.
        return messenger.getBinder();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticker and frees the player when the service is torn down.
        if (progressTimer != null)
            progressTimer.stop();
        if (player != null)
            player.release();
    }

    /****************************
     * 主动通知client
     **********************/

    private class ProgressTimer {
        /**
         * One Timer at a time: start2 cancels the old one, so repeated ready or buffering events
         * never stack tickers.
         */
        Timer timer;

        public void start2() {
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            // Fires at once and then every 500 ms on the Timer's own thread, reporting the current
            // position.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    long position = player.getCurrentPosition();
                    sendMessage(MSG_UPDATE_PROGRESS, position, 0, 0);

                }
            }, 0, 500);
        }

        public void stop() {
            // A cancelled Timer can't be rescheduled, which is why start2 always creates a new
            // one.
            if (timer != null)
                timer.cancel();
        }
    }

    private ProgressTimer progressTimer = new ProgressTimer();

    private void stopPlayback() {
        // The client is told MSG_STOP even when no player exists.
        if (player!=null)
        player.stop();
        sendMessage(MSG_STOP, null, 0, 0);
    }

    //发给client的消息
    public static final int MSG_UPDATE_PROGRESS = 1;
    public static final int MSG_STOP = 2;
    public static final int MSG_START = 4;
    public static final int MSG_RESUME = 8;
    public static final int MSG_PAUSE = 16;
    //传递当前音频信息
    public static final int MSG_UPDATE_STATE = 32;
    //音频时长
    public static final int MSG_UPDATE_DURATION = 64;
    //缓冲进度
    private static final int MSG_PRE_CURRENT = 128;

    //client发来的消息，stop和start与上面同值
    public static final int CLIENT_TO_SERVICE_PLAY = 1;
    /**
     * Incoming codes share values with outgoing ones: 32 is both MSG_UPDATE_STATE out and
     * MSG_SET_AUDIO_ID in, and 1 is both play and progress. The direction decides the meaning.
     */
    public static final int CLIENT_TO_SERVICE_PAUSE = 8;
    public static final int CLIENT_TO_SERVICE_SEEK = 16;
    /**
     * Handled exactly like play, with the url in obj and the id in arg1.
     */
    public static final int MSG_SET_AUDIO_ID = 32;
    public static final int CLIENT_TO_SERVICE_REGISTER = 128;
    public static final int MSG_SET_SPEED = 256;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the service, so
     * commands run there one at a time.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START:
                    start();
                    AppLogger.error("BackgroundAudioService", "start");
                    break;
                case MSG_STOP:
                    stopPlayback();
                    AppLogger.error("BackgroundAudioService", "stop");
                    break;
                case CLIENT_TO_SERVICE_PAUSE:
                    pause();
                    AppLogger.error("BackgroundAudioService", "pause");
                    break;
                case CLIENT_TO_SERVICE_PLAY:
                    // obj must be a String url and arg1 the audio id. Each play request rebuilds
                    // the player.
                    playAudio((String) msg.obj, msg.arg1);
                    AppLogger.error("BackgroundAudioService", "play");
                    break;
                case MSG_SET_AUDIO_ID:
                    playAudio((String) msg.obj, msg.arg1);
                    AppLogger.error("BackgroundAudioService", "set_audio_id");
                    break;
                case CLIENT_TO_SERVICE_SEEK:
                    // obj must be a boxed Long; an Integer fails this cast with
                    // ClassCastException.
                    long position = (long) msg.obj;
                    seekToPosition(position);
                    AppLogger.error("BackgroundAudioService", "seekTo");

                    break;
                case CLIENT_TO_SERVICE_REGISTER:
                    // Keeps one reply channel, and a later register replaces the earlier client.
                    // While none is set, sendMessage drops every notification.
                    clientMessenger = msg.replyTo;
                    AppLogger.error("BackgroundAudioService", "register");
                    break;
                case MSG_SET_SPEED:
                    // arg1 is the speed index into playbackSpeeds.
                    setPlaybackSpeed(msg.arg1);
                    AppLogger.error("BackgroundAudioService", "setSpeed");
                    break;
            }
        }
    };
    private final Messenger messenger = new Messenger(
            handler);

    private void sendMessage(int cmd, Object value, int downloadPercent, int audioId) {
        if (clientMessenger == null)
            return;

        // arg1 carries the playing audio id, arg2 the audioId argument (0 at every call here) and
        // obj the payload.
        final Message msg = Message.obtain(null, cmd, this.audioId, audioId, value);

        try {
            // On a RemoteException, such as when the client process is gone, the trace is printed
            // and the message is dropped. clientMessenger stays set.
            clientMessenger.send(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onLoadingChanged(boolean b) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean b) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {

    }

}
