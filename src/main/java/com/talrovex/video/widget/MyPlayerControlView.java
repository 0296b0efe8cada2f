/*
 * Adds a title, a detail button and a full-screen button in code on top of the standard control
 * layout. It forwards taps, play presses and progress updates to listeners that can be set at any
 * time. Each forwarding step checks for a null listener when it fires, so unset listeners are just
 * skipped. Play presses are caught by a control dispatcher that wraps the default one.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerControlView;

/**
 * ExoPlayer's playback controls plus a video title at the top, a detail button at the top right
 * and a full-screen button at the bottom right. Listeners hear the full-screen and detail taps,
 * each press of play, and every progress update (position and buffered position, in ms).
 */
public class MyPlayerControlView extends PlayerControlView {

    public interface OnClickFullScreenListener {
        void onClickFullScreen(View view);
    }

    public interface OnClickDetailIconListener {
        void onClickDetailIcon(View view);
    }

    public interface OnClickPlayButtonListener {
        void clickPlayButton(View view);
    }

    public interface ProgressOuterUpdateListener {
        void onProgressUpdate(long position, long bufferedPosition);
    }

    private TextView titleView;
    private OnClickFullScreenListener clickFullScreenListener;
    private OnClickDetailIconListener clickDetailIconListener;
    /**
     * No field holds the progress listener; it is handed to the parent class.
     */
    private OnClickPlayButtonListener clickPlayButtonListener;

    public MyPlayerControlView(Context context) {
        this(context, null);
    }

    public MyPlayerControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPlayerControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 10 dp of padding and 40 dp buttons are turned into pixels with the screen density.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        int buttonSize = (int) (40 * getResources().getDisplayMetrics().density);

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // The extra right padding keeps the title text from running under the detail button at the
        // top right.
        titleView.setPadding(padding, padding, buttonSize + padding, padding);
        // These views are added after the parent's own children, so they are drawn above the
        // standard controls.
        addView(titleView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        ImageView detailButton = new ImageView(context);
        detailButton.setImageResource(android.R.drawable.ic_menu_info_details);
        // The listener is read at tap time, so it can be set or replaced after construction.
        detailButton.setOnClickListener(v -> {
            if (clickDetailIconListener != null) {
                clickDetailIconListener.onClickDetailIcon(v);
            }
        });
        addView(detailButton, new FrameLayout.LayoutParams(buttonSize, buttonSize, Gravity.TOP | Gravity.END));

        ImageView fullScreenButton = new ImageView(context);
        fullScreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        fullScreenButton.setOnClickListener(v -> {
            if (clickFullScreenListener != null) {
                clickFullScreenListener.onClickFullScreen(v);
            }
        });
        addView(fullScreenButton, new FrameLayout.LayoutParams(buttonSize, buttonSize, Gravity.BOTTOM | Gravity.END));

        // Play and pause requests pass through dispatchSetPlayWhenReady. Only a play request
        // (true) reaches the listener, and it runs before the default dispatcher changes the
        // player's state. Pause requests pass through silently.
        setControlDispatcher(new DefaultControlDispatcher() {
            @Override
            public boolean dispatchSetPlayWhenReady(Player player, boolean playWhenReady) {
                if (playWhenReady && clickPlayButtonListener != null) {
                    clickPlayButtonListener.clickPlayButton(MyPlayerControlView.this);
                }
                return super.dispatchSetPlayWhenReady(player, playWhenReady);
            }
        });
    }

    public void setVideoTitle(String title) {
        titleView.setText(title);
    }

    public void setClickFullScreenListener(OnClickFullScreenListener listener) {
        this.clickFullScreenListener = listener;
    }

    public void setClickDetailIconListener(OnClickDetailIconListener listener) {
        this.clickDetailIconListener = listener;
    }

    public void setClickPlayButtonListener(OnClickPlayButtonListener listener) {
        this.clickPlayButtonListener = listener;
    }

    public void setProgressOuterUpdateListener(ProgressOuterUpdateListener listener) {
        // null clears the parent's listener. Otherwise the method reference adapts the listener to
        // the parent's own progress listener type, which has the same parameters.
        setProgressUpdateListener(listener == null ? null : listener::onProgressUpdate);
    }
}
