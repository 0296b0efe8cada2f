// Stand-in for GSYVideoPlayer (not served by any registry): told each new CURRENT_STATE_* of a player.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYStateUiListener {
    void onStateChanged(int state);
}
