/*
 * Tracks whether the host activity is held in portrait or landscape and flips it when the player
 * asks to go fullscreen. The constructor reads the display rotation once to seed orientationStatus
 * and targetOrientation. toggleOrientation then alternates between status 0 (portrait) and status
 * 1 (landscape), sending each request through requestOrientation and updating the player's
 * fullscreen button icon to match. The activity is held weakly, so calls that need it do nothing
 * once it has been collected.
 */
package com.talrovex.video.video.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationOption;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.lang.ref.WeakReference;

/**
 * 竖屏全屏切换。
 * 全屏:targetOrientation=0/8
 * 竖屏：targetOrientation=1
 */

public class OrientationUtils {

    /**
     * Weak so this helper does not keep a finished activity alive; each use must check get() for
     * null.
     */
    private WeakReference<Activity> activityRef;

    private GSYBaseVideoPlayer player;
    /**
     * Last orientation requested; starts as portrait and is overwritten by initOrientation during
     * construction.
     */
    private int targetOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    //0 正常竖屏，1 横屏 2 反向横屏
    private int orientationStatus = 0;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        this(activity,player,null);
    }


    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player, OrientationOption orientationOption) {
        activityRef=new WeakReference<>(activity);
        this.player = player;
        if(orientationOption==null){
            orientationOption=new OrientationOption();
        }
        initOrientation(activity);
    }

    /**
     * Only called from the constructor, where orientationStatus is still 0, so the guard passes
     * there. Rotation 0 maps to portrait (status 0) and 270 maps to reverse landscape (status 2).
     * Any other rotation, 90 or 180, falls to landscape (status 1), so a device held at 180
     * degrees is recorded as status 1.
     */
    private void initOrientation(Activity activity) {
        if (orientationStatus == 0) {
            int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
            if (rotation == Surface.ROTATION_0) {
                orientationStatus = 0;
                targetOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            } else if (rotation == Surface.ROTATION_270) {
                orientationStatus = 2;
                targetOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            } else {
                orientationStatus = 1;
                targetOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            }
        }
    }

    /**
     * Returns without effect when the activity has been collected. An IllegalStateException from
     * setRequestedOrientation is caught here, and the caller still updates orientationStatus
     * afterwards.
     */
    private void requestOrientation(int requestedOrientation) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        try {
            activity.setRequestedOrientation(requestedOrientation);
        } catch (IllegalStateException ex) {
            // API 26/27 上只记录错误
            if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
                Debuger.printfError("OrientationUtils",ex);
            } else {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 获取当前的状态。
     */
    public int getOrientationStatus() {
        return orientationStatus;
    }

    /**
     * 切换屏幕方向
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public void toggleOrientation() {

        // 竖屏状态下按视频尺寸竖屏全屏时不切换方向
        if (orientationStatus == 0 && player != null && player.isVerticalFullByVideoSize()) {
            return;
        }

        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        // Status 2, which only initOrientation can set, also takes the else branch, so either
        // landscape state toggles to portrait.
        if (orientationStatus == 0) {
            // Keeps reverse landscape if the activity had already requested it, so entering
            // fullscreen does not turn the picture 180 degrees; otherwise plain landscape is used.
            if (activity.getRequestedOrientation() ==  ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                targetOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            } else {
                targetOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            }
            requestOrientation(targetOrientation);

            if (player.getFullscreenButton() != null) {
                player.getFullscreenButton().setImageResource(player.getShrinkImageRes());
            }
            orientationStatus = 1;
        } else {
            targetOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            requestOrientation(targetOrientation);

            if (player.getFullscreenButton() != null) {
                // Back in portrait the icon still follows the player's fullscreen flag, so a
                // player that reports fullscreen keeps the shrink icon.
                if (player.isIfCurrentIsFullscreen()) {
                    player.getFullscreenButton().setImageResource(player.getShrinkImageRes());
                } else {
                    player.getFullscreenButton().setImageResource(player.getEnlargeImageRes());
                }
            }
            orientationStatus = 0;
        }
    }

}
