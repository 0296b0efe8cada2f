package com.talrovex.video.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.talrovex.video.R;

/**
 * The short-video player. In the normal layout its own top and bottom bars and bottom seek bar
 * stay hidden (the page shows its own overlay); once the layout is cleared for full screen
 * (layoutCleared) they behave as usual and setControlsVisibility shows or hides them.
 * Layout R.layout.video_layout_my_player.
 */
public class MyVideoPlayer extends StandardGSYVideoPlayer {

    private boolean full;
    private boolean layoutCleared;

    public MyVideoPlayer(Context context) {
        super(context);
    }

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_my_player;
    }

    public boolean getFull() {
        return full;
    }

    /**
     * Whether the player is shown full screen.
     */
    public void setFull(boolean full) {
        this.full = full;
        mIfCurrentIsFullscreen = full;
    }

    public boolean getLayoutCleared() {
        return layoutCleared;
    }

    public void setLayoutCleared(boolean layoutCleared) {
        this.layoutCleared = layoutCleared;
    }

    /**
     * Shows or hides the top and bottom bars.
     */
    public void setControlsVisibility(int visibility) {
        if (mTopContainer != null) {
            mTopContainer.setVisibility(visibility);
        }
        if (mBottomContainer != null) {
            mBottomContainer.setVisibility(visibility);
        }
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        boolean control = view != null && (view == mTopContainer || view == mBottomContainer || view == mBottomProgressBar);
        super.setViewShowState(view, control && !layoutCleared ? View.GONE : visibility);
    }
}
