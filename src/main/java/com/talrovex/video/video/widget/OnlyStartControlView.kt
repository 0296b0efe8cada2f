/*
 * Video player built on StandardGSYVideoPlayer that uses its own layout and changes which controls
 * appear. Hiding widgets keeps the bottom progress bar visible, and the start button too while
 * paused. A tap toggles between the show and clear UI variants for the current state. The start
 * button's image or animation follows the playback state.
 */
package com.talrovex.video.video.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.talrovex.video.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import moe.codeest.enviews.ENPlayView

class OnlyStartControlView(context: Context, attrs: AttributeSet?) : StandardGSYVideoPlayer(context, attrs) {
    override fun getLayoutId(): Int {
        return R.layout.video_finish_layout
    }

    /**
     * The bottom progress bar stays visible whenever the bars are hidden; the start button is
     * hidden only outside the paused state.
     */
    override fun hideAllWidget() {
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mTopContainer, View.INVISIBLE);
        setViewShowState(mBottomProgressBar, View.VISIBLE)
        if (mCurrentState != CURRENT_STATE_PAUSE) {
            setViewShowState(mStartButton, View.INVISIBLE)
        }
    }

    /**
     * With fullscreen locked, a tap only reveals the lock button. Otherwise the bottom container's
     * visibility picks the show or clear variant for the current state, and nothing happens if
     * that container is null. Playing always calls the show variant, and unlisted states do
     * nothing.
     */
    override fun onClickUiToggle() {
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, View.VISIBLE)
            return
        }
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mBottomContainer?.let {
                if (it.visibility == View.VISIBLE) {
                    changeUiToPrepareingClear()
                } else {
                    changeUiToPreparingShow()
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            changeUiToPlayingShow()
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            mBottomContainer?.let {
                if (it.visibility == View.VISIBLE) {
                    changeUiToPauseClear()
                } else {
                    changeUiToPauseShow()
                }
            }
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            mBottomContainer?.let {
                if (it.visibility == View.VISIBLE) {
                    changeUiToCompleteClear()
                } else {
                    changeUiToCompleteShow()
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            mBottomContainer?.let {
                if (it.visibility == View.VISIBLE) {
                    changeUiToPlayingBufferingClear()
                } else {
                    changeUiToPlayingBufferingShow()
                }
            }
        }
    }

    override fun updateStartImage() {
        // An ENPlayView animates between icons over 500 ms; it shows the play-state morph only
        // while playing, and error and every other state use pause().
        if (mStartButton is ENPlayView) {
            val enPlayView = mStartButton as ENPlayView
            enPlayView.setDuration(500)
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> {
                    enPlayView.play()
                }
                CURRENT_STATE_ERROR -> {
                    enPlayView.pause()
                }
                else -> {
                    enPlayView.pause()
                }
            }
        } else if (mStartButton is ImageView) {
            // A plain ImageView gets a pause selector while playing, an error selector on error
            // and a play selector otherwise.
            val imageView = mStartButton as ImageView
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> {
                    imageView.setImageResource(R.drawable.video_click_pause_selector)
                }
                CURRENT_STATE_ERROR -> {
                    imageView.setImageResource(R.drawable.video_click_error_selector)
                }
                else -> {
                    imageView.setImageResource(R.drawable.video_click_play_selector)
                }
            }
        }

    }

    /**
     * Lets the view be created in code with no XML attributes.
     */
    constructor(context: Context) : this(context, null)
}
