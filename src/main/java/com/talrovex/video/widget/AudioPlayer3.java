/*
 * Control bar that drives the app-wide BackgroundAudioManager instead of owning a player: play
 * resumes or opens the bound audio, and pause and user seeks go to the manager. bindAudio stores
 * the audio, fills in the title and duration, and creates a manager listener. That listener flips
 * the icons on state changes and turns progress reports into seek bar and time updates. It is
 * registered through attachStateListener, so the manager holds it only while the view is attached,
 * and each bind replaces the previous one. An optional audioListener is told of play and pause
 * taps made here.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.talrovex.video.audioservice.AudioInterface;
import com.talrovex.video.audioservice.manager.BackgroundAudioManager;
import com.talrovex.video.bean.course.EntitiesTable;
import com.talrovex.video.fm.FmPlayUtil;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.ImageLoaderUtil;
import com.talrovex.video.util.NetworkUtils;
import com.umeng.analytics.MobclickAgent;
import com.talrovex.video.R;

public class AudioPlayer3 extends FrameLayout implements Player.EventListener {


    @BindView(R.id.audio_title)
    TextView audioTitle;
    @BindView(R.id.audioPlayingTime)
    TextView audioPlayingTime;

    @BindView(R.id.audioTotalTime)
    TextView audioTotalTime;
    @BindView(R.id.audio_play)
    ImageView audioPlay;
    @BindView(R.id.audio_pause)
    ImageView audioPause;

    @BindView(R.id.progress)
    SeekBar progressBar;

    @BindView(R.id.bottomAudioPlayer)
    LinearLayout bottomAudioPlayer;

    /**
     * Seconds, as passed to setAudioInfo; the seek computation multiplies it by 1000 to get
     * milliseconds.
     */
    long audioDuration;

    long seekPosition = 0;
    RelativeLayout rootLayout;
    ViewGroup parentView;
    FrameLayout.LayoutParams layoutParams;
    /**
     * Set by bindAudio; play does nothing while it is null.
     */
    AudioInterface currentAudio;
    /**
     * Caller-supplied observer told of taps made here; it is separate from managerListener, which
     * the manager calls.
     */
    BackgroundAudioManager.AudioListener audioListener;
    BackgroundAudioManager.AudioListener managerListener;

    // Keeps bindAudio's listener on the shared manager only while this view is attached.
    private final OnAttachStateChangeListener attachStateListener = new BackgroundAudioManager.ListenerWhileAttached() {
        @Override
        protected BackgroundAudioManager.AudioListener listener() {
            return managerListener;
        }
    };

    /**
     * Field initializers, including attachStateListener, have run by the time the constructors
     * call this, so the listener can be registered at once.
     */
    public void initViews(Context context) {
        rootLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.view_audio_player3, null);
        ButterKnife.bind(this, rootLayout);
        addOnAttachStateChangeListener(attachStateListener);
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; programmatic setProgress calls just update seekPosition.
                // With 300 s at 10: 300 * 1000 * 10 / 100 = 30000 ms.
                seekPosition = audioDuration * 1000 * progress / 100;
                if (fromUser)
                    BackgroundAudioManager.getInstance(getContext()).seekTo(seekPosition);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // None of the constructors sets parentView before this runs, so the layout goes into this
        // view.
        if (parentView != null) {
            if (layoutParams != null)
                parentView.addView(rootLayout, layoutParams);
            else
                parentView.addView(rootLayout);
        } else {

            addView(rootLayout);
        }
    }


    /**
     * currentAudio must be set here before play() does anything. Each call replaces the earlier
     * call's listener on the shared manager, which holds it only while this view is attached.
     */
    public void bindAudio(AudioInterface audio) {
        currentAudio = audio;
        EntitiesTable.setSingleAudio(audio);
        setAudioInfo(audio.getAudioName(), audio.getAudioUrl(), audio.getAudioId(), audio.getAudioDuration());
        // Runs while managerListener still holds the previous listener, so the detach path removes
        // that one from the manager before the field is replaced.
        attachStateListener.onViewDetachedFromWindow(this);
        managerListener = new BackgroundAudioManager.AudioListener() {
            @Override
            public void onGetAudioName(String name) {

            }

            @Override
            public void onGetAudioDuration(long duration) {

            }

            @Override
            public void onAudioStateChange(BackgroundAudioManager.AudioState state) {
                // Any other state leaves the icons as they are.
                switch (state) {
                    case PAUSED:
                    case STOPPED:
                        showPaused();
                        break;
                    case PLAYING:
                        showPlaying();
                        break;
                }
            }

            @Override
            public void onProgressChange(float progress) {
                // Scales the reported progress by 100 for the seek bar, so 0.25 becomes 25. This
                // updates seekPosition but does not seek, because fromUser is false.
                progressBar.setProgress((int) (progress * 100));
                long currentPosition = BackgroundAudioManager.getInstance(getContext()).getCurrentInfo().getPosition();
                long duration = BackgroundAudioManager.getInstance(getContext()).getCurrentInfo().getDuration();
                long bufferedPosition = BackgroundAudioManager.getInstance(getContext()).getCurrentInfo().getPosition();
                // Manager positions are in milliseconds; they are divided by 1000 to get the
                // elapsed seconds shown.
                long playingTime = (currentPosition / 1000);
                if (playingTime >= duration ||
                        (duration > 0 && currentPosition >= duration)) {
                    audioPlayingTime.setText(DateTimeUtils.formatDuration(duration / 1000));
                    showPaused();
                } else {
                    audioPlayingTime.setText(DateTimeUtils.formatDuration(playingTime));
                }
                // Skipped when duration is 0 to avoid dividing by it; 30000 of 120000 gives 25.
                if (duration != 0) {
                    progressBar.setSecondaryProgress((int) (bufferedPosition * 100 / duration));
                }
            }
        };
        // If the view is already attached, the new listener is registered now; otherwise
        // attachStateListener registers it on attach.
        if (isAttachedToWindow())
            attachStateListener.onViewAttachedToWindow(this);
    }

    /**
     * Reloads the pause drawable through ImageLoaderUtil each time before showing it.
     */
    public void showPlaying() {
        audioPlay.setVisibility(GONE);
        // pause icon
        ImageLoaderUtil.setImage(audioPause, R.drawable.ic_audio_player_pause, true, getContext());
        audioPause.setVisibility(VISIBLE);
    }

    public void showPaused() {
        audioPlay.setVisibility(VISIBLE);
        audioPause.setVisibility(GONE);
    }


    /**
     * Shows the pause icon only when the manager is playing this very audioId, so a view bound to
     * audio already playing in the background reflects that.
     */
    public void setAudioInfo(String title, String url, int audioId, long duration) {
        audioTitle.setText(title);
        if (BackgroundAudioManager.getInstance(getContext()).getCurrentAudioId() == audioId &&
                BackgroundAudioManager.getInstance(getContext()).isPlaying()) {
            showPlaying();
        } else
            showPaused();
        audioPlayingTime.setText(DateTimeUtils.formatDuration(0));
        audioDuration = duration;
        audioTotalTime.setText(DateTimeUtils.formatDuration(duration));
    }

    /**
     * Loading changes are ignored here; the icon state comes from the manager listener.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {
    }


    @Override
    public void onPlayerError(final ExoPlaybackException error) {
        // Without a network, a text cause is reported; otherwise the exception itself is reported
        // and its type logged. The play icon returns either way.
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

        // The icons swap at once instead of waiting for the manager's PAUSED callback, and then
        // the external listener is told.
        BackgroundAudioManager.getInstance(getContext()).pause();
        audioPlay.setVisibility(VISIBLE);
        audioPause.setVisibility(GONE);
        if (audioListener != null)
            audioListener.onAudioStateChange(BackgroundAudioManager.AudioState.PAUSED);
    }

    @OnClick
    public void play() {
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            ToastHelper.showShortToast("网络不可用");
            return;
        }
        if (currentAudio == null)
            return;
        // Resumes when the manager's current audio is this one. Otherwise it hands the audio to
        // FmPlayUtil and opens it in the manager, replacing whatever the manager held.
        if (BackgroundAudioManager.getInstance(getContext()).getCurrentInfo().getAudioId() == currentAudio.getAudioId()) {
            BackgroundAudioManager.getInstance(getContext()).resume();
        } else {
            FmPlayUtil.playSingleFmAudio(currentAudio, getContext());
            BackgroundAudioManager.getInstance(getContext()).openAudio(currentAudio);
        }
        // The pause icon is shown before the manager confirms playback; a later PAUSED or STOPPED
        // callback reverts it.
        showPlaying();
        if (audioListener != null)
            audioListener.onAudioStateChange(BackgroundAudioManager.AudioState.PLAYING);
        onPlaybackStarted();
    }

    /**
     * Empty hook, called at the end of play once the audio has been resumed or opened.
     */
    void onPlaybackStarted() {

    }


    public AudioPlayer3(Context context) {
        super(context);
        initViews(context);
    }

    public AudioPlayer3(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AudioPlayer3(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void setAudioListener(BackgroundAudioManager.AudioListener audioListener) {
        this.audioListener = audioListener;
    }

    /**
     * Moves the bar without seeking, since the seek listener sees fromUser false; seekPosition
     * still follows the new value.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }
}
