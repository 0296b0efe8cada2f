// Stand-in for GSYVideoPlayer (not served by any registry): the single shared playback core. It
// creates the core chosen with PlayerFactory; the core reports to the player view that prepared it.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.view.TextureView;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {
    private static GSYVideoManager sInstance;

    private IPlayerManager player;
    private GSYMediaPlayerListener listener;
    private List<VideoOptionModel> optionModelList = new ArrayList<>();

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /** Pauses the player view that currently owns the core. */
    public static void onPause() {
        GSYMediaPlayerListener l = instance().listener;
        if (l != null) l.onVideoPause();
    }

    public static void onResume() {
        GSYMediaPlayerListener l = instance().listener;
        if (l != null) l.onVideoResume();
    }

    /** Resets the owning view and releases the core. */
    public static void releaseAllVideos() {
        GSYVideoManager m = instance();
        GSYMediaPlayerListener l = m.listener;
        m.listener = null;
        if (l != null) l.onCompletion();
        m.releaseMediaPlayer();
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public IPlayerManager getPlayer() {
        return player;
    }

    /**
     * The core is created and prepared at once on the calling thread, where GSYVideoPlayer hands
     * preparing to a background handler thread.
     */
    public void prepare(Context context, String url, boolean looping, TextureView display) {
        releaseMediaPlayer();
        player = PlayerFactory.getPlayManager();
        player.initVideoPlayer(context.getApplicationContext(), url, looping, optionModelList, listener);
        player.setDisplay(display);
    }

    private void releaseMediaPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void start() {
        if (player != null) player.start();
    }

    public void pause() {
        if (player != null) player.pause();
    }

    public void seekTo(long ms) {
        if (player != null) player.seekTo(ms);
    }

    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    public int getBufferedPercentage() {
        return player != null ? player.getBufferedPercentage() : 0;
    }

    public int getCurrentVideoWidth() {
        return player != null ? player.getVideoWidth() : 0;
    }

    public int getCurrentVideoHeight() {
        return player != null ? player.getVideoHeight() : 0;
    }
}
