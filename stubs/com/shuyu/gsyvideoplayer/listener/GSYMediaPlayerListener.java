// Stand-in for GSYVideoPlayer (not served by any registry): events of the playback core, sent to the
// player view that owns GSYVideoManager.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onPrepared();

    void onAutoCompletion();

    void onCompletion();

    void onBufferingUpdate(int percent);

    void onSeekComplete();

    void onError(int what, int extra);

    void onInfo(int what, int extra);

    void onVideoPause();

    void onVideoResume();
}
