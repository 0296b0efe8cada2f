// Stand-in for GSYVideoPlayer's exo2 module (not served by any registry): a media player on ExoPlayer
// 2.14 that reports to a GSYMediaPlayerListener.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.view.TextureView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.video.VideoSize;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkExo2MediaPlayer implements Player.Listener {
    protected SimpleExoPlayer mPlayer;
    protected GSYMediaPlayerListener mListener;
    private boolean mPrepared, mBuffering, mSeeking;
    private int mVideoWidth, mVideoHeight;

    public void setDataSource(Context context, String url, boolean looping, GSYMediaPlayerListener listener) {
        release();
        mListener = listener;
        mPlayer = new SimpleExoPlayer.Builder(context).build();
        mPlayer.addListener(this);
        mPlayer.setRepeatMode(looping ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
        mPlayer.setMediaItem(MediaItem.fromUri(url));
    }

    public void prepareAsync() {
        if (mPlayer != null) mPlayer.prepare();
    }

    public void setDisplay(TextureView view) {
        if (mPlayer != null) mPlayer.setVideoTextureView(view);
    }

    public void start() {
        if (mPlayer != null) mPlayer.setPlayWhenReady(true);
    }

    public void pause() {
        if (mPlayer != null) mPlayer.setPlayWhenReady(false);
    }

    public void seekTo(long ms) {
        if (mPlayer == null) return;
        mSeeking = true;
        mPlayer.seekTo(ms);
    }

    public void setSeekParameter(SeekParameters seekParameters) {
        if (mPlayer != null) mPlayer.setSeekParameters(seekParameters);
    }

    public void release() {
        if (mPlayer != null) {
            mPlayer.removeListener(this);
            mPlayer.release();
            mPlayer = null;
        }
        mPrepared = mBuffering = mSeeking = false;
        mVideoWidth = mVideoHeight = 0;
    }

    public long getCurrentPosition() {
        return mPlayer != null ? mPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return mPlayer != null && mPrepared ? Math.max(0, mPlayer.getDuration()) : 0;
    }

    public int getBufferedPercentage() {
        return mPlayer != null ? mPlayer.getBufferedPercentage() : 0;
    }

    public int getVideoWidth() {
        return mVideoWidth;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (mListener == null) return;
        if (state == Player.STATE_READY) {
            if (!mPrepared) {
                mPrepared = true;
                mListener.onPrepared();
            } else if (mBuffering) {
                mBuffering = false;
                mListener.onInfo(IjkMediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
            }
            if (mSeeking) {
                mSeeking = false;
                mListener.onSeekComplete();
            }
            mListener.onBufferingUpdate(getBufferedPercentage());
        } else if (state == Player.STATE_BUFFERING && mPrepared && !mBuffering) {
            mBuffering = true;
            mListener.onInfo(IjkMediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        } else if (state == Player.STATE_ENDED) {
            mListener.onAutoCompletion();
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        if (mListener != null) mListener.onError(error.type, 0);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        mVideoWidth = videoSize.width;
        mVideoHeight = videoSize.height;
    }
}
