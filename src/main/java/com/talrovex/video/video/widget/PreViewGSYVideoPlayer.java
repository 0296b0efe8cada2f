package com.talrovex.video.video.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.talrovex.video.R;

/**
 * A player without controls that previews frames of a local video while a cover is picked; it
 * reports each finished seek. Layout R.layout.video_layout_preview.
 */
public class PreViewGSYVideoPlayer extends StandardGSYVideoPlayer {

    public interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    private OnSeekCompleteListener onSeekCompleteListener;

    public PreViewGSYVideoPlayer(Context context) {
        super(context);
    }

    public PreViewGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_preview;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        this.onSeekCompleteListener = listener;
    }

    @Override
    public void onSeekComplete() {
        super.onSeekComplete();
        if (onSeekCompleteListener != null) {
            onSeekCompleteListener.onSeekComplete();
        }
    }
}
