// Stand-in for GSYVideoPlayer's exo2 module (not served by any registry): the ExoPlayer playback core;
// it is its own media player.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import java.util.List;

public class Exo2PlayerManager extends IjkExo2MediaPlayer implements IPlayerManager {
    @Override
    public Object getMediaPlayer() {
        return this;
    }

    /** The options are ijkplayer (FFmpeg) settings; ExoPlayer has no counterpart for them. */
    @Override
    public void initVideoPlayer(Context context, String url, boolean looping, List<VideoOptionModel> options,
                                GSYMediaPlayerListener listener) {
        setDataSource(context, url, looping, listener);
        prepareAsync();
    }
}
