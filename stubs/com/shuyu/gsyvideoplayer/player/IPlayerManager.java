// Stand-in for GSYVideoPlayer (not served by any registry): the playback core the manager drives.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.view.TextureView;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;

import java.util.List;

public interface IPlayerManager {
    Object getMediaPlayer();

    void initVideoPlayer(Context context, String url, boolean looping, List<VideoOptionModel> options,
                         GSYMediaPlayerListener listener);

    void setDisplay(TextureView view);

    void start();

    void pause();

    void seekTo(long ms);

    void release();

    long getCurrentPosition();

    long getDuration();

    int getVideoWidth();

    int getVideoHeight();

    int getBufferedPercentage();
}
