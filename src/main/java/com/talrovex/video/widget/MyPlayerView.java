/*
 * Hosts a video surface inside an AspectRatioFrameLayout, with a full-size MyPlayerControlView
 * layered on top. Both are added in the constructor, the frame first, so the controls draw above
 * the video. setPlayer moves the surface and a video-size listener from the old player to the new
 * one, then passes the player on to the controller. Each size report updates the frame's aspect
 * ratio. Touch handling consumes every event and toggles the controls each time a finger lifts.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.video.VideoSize;
import com.talrovex.video.R;

/**
 * A video surface kept at the video's aspect ratio, with a MyPlayerControlView (id exo_controller)
 * over it. A tap shows or hides the controls.
 */
public class MyPlayerView extends FrameLayout {

    private final AspectRatioFrameLayout contentFrame;
    private final SurfaceView surfaceView;
    private final MyPlayerControlView controller;
    private Player player;
    private PlayerControlView.VisibilityListener controllerVisibilityListener;
    /**
     * This listener is registered only on the current player. setPlayer removes it from the old
     * player, so a replaced player no longer resizes this view.
     */
    private final Player.Listener videoSizeListener = new Player.Listener() {
        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            // A size with zero width or height, such as an unknown size, is skipped, because the
            // height divides the ratio.
            if (videoSize.height > 0 && videoSize.width > 0) {
                // The ratio uses the displayed width. A 1440x1080 frame with a pixel ratio of
                // 1.333 gives 1440*1.333/1080 ≈ 1.78.
                contentFrame.setAspectRatio(videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height);
            }
        }
    };

    public MyPlayerView(Context context) {
        this(context, null);
    }

    public MyPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        contentFrame = new AspectRatioFrameLayout(context);
        surfaceView = new SurfaceView(context);
        contentFrame.addView(surfaceView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The content frame is centred so a letterboxed video sits in the middle. It is added
        // before the controller so the controller draws on top.
        addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        controller = new MyPlayerControlView(context);
        controller.setId(R.id.exo_controller);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows player's video on this view's surface and hands the player to the controls.
     */
    public void setPlayer(Player player) {
        // Passing the same player again, including null twice, does nothing, so the listener is
        // never added twice.
        if (this.player == player) {
            return;
        }
        // The old player is detached first so it stops rendering into this surface and stops
        // reporting sizes here.
        if (this.player != null) {
            this.player.removeListener(videoSizeListener);
            this.player.clearVideoSurfaceView(surfaceView);
        }
        this.player = player;
        if (player != null) {
            player.setVideoSurfaceView(surfaceView);
            player.addListener(videoSizeListener);
        }
        // The controller receives the new player, or null, whenever the identity check above lets
        // the call through.
        controller.setPlayer(player);
    }

    public Player getPlayer() {
        return player;
    }

    public void setResizeMode(int resizeMode) {
        contentFrame.setResizeMode(resizeMode);
    }

    public View getVideoSurfaceView() {
        return surfaceView;
    }

    public void setControllerVisibilityListener(PlayerControlView.VisibilityListener listener) {
        // This uses the same pattern as setPlayer: the old listener is removed before the new one
        // is added, so at most one of this view's listeners is on the controller.
        if (controllerVisibilityListener == listener) {
            return;
        }
        if (controllerVisibilityListener != null) {
            controller.removeVisibilityListener(controllerVisibilityListener);
        }
        controllerVisibilityListener = listener;
        if (listener != null) {
            controller.addVisibilityListener(listener);
        }
    }

    public boolean isControllerVisible() {
        return controller.isVisible();
    }

    public void setControllerVideoTitle(String title) {
        controller.setVideoTitle(title);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift toggles, so one tap flips the controls once. Returning true for every
        // event, including ACTION_DOWN, is what lets this view receive the later ACTION_UP.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (controller.isVisible()) {
                controller.hide();
            } else {
                controller.show();
            }
            // Calling performClick keeps click listeners and accessibility services in step with
            // the tap.
            performClick();
        }
        return true;
    }
}
