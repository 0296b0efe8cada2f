// Stand-in for GSYVideoPlayer (not served by any registry): collects a player's options and applies
// them in build(). Touch gestures, sound touch, the volume dialog, auto rotation, the fullscreen
// animation and the Wi-Fi tip are features this stand-in's player does not have; those options are kept only.
package com.shuyu.gsyvideoplayer.builder;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.File;

public class GSYVideoOptionBuilder {
    protected View mThumbImageView;
    protected boolean mIsTouchWiget = true, mIsTouchWigetFull = true, mSoundTouch, mRotateViewAuto = true,
            mRotateWithSystem = true, mShowFullAnimation = true, mNeedShowWifiTip = true;
    protected Drawable mDialogVolumeProgressBar;
    protected String mUrl = "";
    protected boolean mCacheWithPlay;
    protected File mCachePath;
    protected boolean mLooping;
    protected int mDismissControlTime = 2500;
    protected VideoAllCallBack mVideoAllCallBack;

    public GSYVideoOptionBuilder setThumbImageView(View view) { mThumbImageView = view; return this; }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean value) { mIsTouchWiget = value; return this; }

    public GSYVideoOptionBuilder setIsTouchWigetFull(boolean value) { mIsTouchWigetFull = value; return this; }

    public GSYVideoOptionBuilder setSoundTouch(boolean value) { mSoundTouch = value; return this; }

    public GSYVideoOptionBuilder setDialogVolumeProgressBar(Drawable drawable) { mDialogVolumeProgressBar = drawable; return this; }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean value) { mRotateViewAuto = value; return this; }

    public GSYVideoOptionBuilder setRotateWithSystem(boolean value) { mRotateWithSystem = value; return this; }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean value) { mShowFullAnimation = value; return this; }

    public GSYVideoOptionBuilder setUrl(String url) { mUrl = url; return this; }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean value) { mCacheWithPlay = value; return this; }

    public GSYVideoOptionBuilder setCachePath(File cachePath) { mCachePath = cachePath; return this; }

    public GSYVideoOptionBuilder setLooping(boolean value) { mLooping = value; return this; }

    public GSYVideoOptionBuilder setDismissControlTime(int ms) { mDismissControlTime = ms; return this; }

    public GSYVideoOptionBuilder setNeedShowWifiTip(boolean value) { mNeedShowWifiTip = value; return this; }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack callBack) { mVideoAllCallBack = callBack; return this; }

    public void build(GSYBaseVideoPlayer player) {
        if (mThumbImageView != null) player.setThumbImageView(mThumbImageView);
        player.setLooping(mLooping);
        player.setDismissControlTime(mDismissControlTime);
        player.setVideoAllCallBack(mVideoAllCallBack);
        // The title is always empty because this stub has no title option, unlike GSYVideoPlayer's
        // builder with its setVideoTitle.
        player.setUp(mUrl, mCacheWithPlay, mCachePath, "");
    }
}
