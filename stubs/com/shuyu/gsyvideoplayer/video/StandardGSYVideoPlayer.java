// Stand-in for GSYVideoPlayer (not served by any registry): the standard player; its start button
// shows play, pause or error. Subclasses give the layout through getLayoutId().
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.lib.R;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public abstract class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void updateStartImage() {
        if (!(mStartButton instanceof ImageView)) return;
        int res = mCurrentState == CURRENT_STATE_PLAYING ? R.drawable.video_click_pause_selector
                : mCurrentState == CURRENT_STATE_ERROR ? R.drawable.video_click_error_selector
                : R.drawable.video_click_play_selector;
        ((ImageView) mStartButton).setImageResource(res);
    }
}
