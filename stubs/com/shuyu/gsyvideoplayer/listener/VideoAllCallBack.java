// Stand-in for GSYVideoPlayer (not served by any registry): callbacks of a player view.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);
}
