// Stand-in for GSYVideoPlayer (not served by any registry): adds the fullscreen button (id fullscreen)
// and its shrink/enlarge images.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.lib.R;

public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {
    protected ImageView mFullscreenButton;
    protected boolean mIfCurrentIsFullscreen;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mFullscreenButton = findViewById(R.id.fullscreen);
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public int getShrinkImageRes() {
        return R.drawable.video_shrink;
    }

    public int getEnlargeImageRes() {
        return R.drawable.video_enlarge;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /** A portrait video (taller than wide) goes full screen without turning the screen. */
    public boolean isVerticalFullByVideoSize() {
        return getGSYVideoManager().getCurrentVideoHeight() > getGSYVideoManager().getCurrentVideoWidth();
    }
}
