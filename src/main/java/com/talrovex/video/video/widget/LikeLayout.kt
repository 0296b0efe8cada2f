/*
 * Touch overlay that turns a double tap into a floating heart plus a like callback, and a
 * confirmed single tap into a pause callback. onTouchEvent feeds every event to a GestureDetector
 * driving GestureListener. A double tap adds a randomly rotated heart ImageView at the touch
 * point, plays a short pop, chains a fade-and-rise through ChainStartListener, then removes the
 * view. Pausing can also come from LikeHandler, whose message 0 calls dispatchPendingPause, which
 * acts on tapState; reset clears that state and any queued handler messages.
 */
package com.talrovex.video.video.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.talrovex.video.R
import com.talrovex.video.util.AppLogger
import java.util.Random

class LikeLayout : FrameLayout {
    /**
     * The !! makes construction throw if the drawable cannot be loaded.
     */
    private val likeDrawable = ContextCompat.getDrawable(context, R.drawable.ic_like_heart)!!
    private val uiHandler = LikeHandler(this@LikeLayout)
    /**
     * dispatchPendingPause calls onPauseListener only while this is 1; it and reset both set it
     * back to 0.
     */
    private var tapState = 0
    private val gestureListener: GestureListener
    private val gestureDetector: GestureDetector
    /**
     * Both callbacks default to no-op lambdas, so they can be invoked before anyone assigns them.
     */
    var onLikeListener = { }
    var onPauseListener = { }
    var clickTime = 0L

    constructor(context: Context) : super(context) {
        // Disabling clipping lets the hearts scale and rise past their own bounds while animating.
        clipChildren = false
        gestureListener = GestureListener()
        gestureDetector = GestureDetector(context, gestureListener)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        clipChildren = false
        gestureListener = GestureListener()
        gestureDetector = GestureDetector(context, gestureListener)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        clipChildren = false
        gestureListener = GestureListener()
        gestureDetector = GestureDetector(context, gestureListener)
    }

    private fun spawnLikeView(x: Float, y: Float) {
        // The margins put the heart's bottom centre at the touch point: a 100x80 drawable tapped
        // at (300, 500) gets leftMargin 250 and topMargin 420.
        val lp = LayoutParams(likeDrawable.intrinsicWidth, likeDrawable.intrinsicHeight).apply {
            leftMargin = (x - likeDrawable.intrinsicWidth / 2).toInt()
            topMargin = (y - likeDrawable.intrinsicHeight).toInt()
        }

        val like = ImageView(context).apply {
            // MATRIX scale type is needed for imageMatrix to take effect; postRotate without a
            // pivot turns the image about its top-left corner.
            scaleType = ImageView.ScaleType.MATRIX
            val matrix = Matrix().apply {
                postRotate(getRandomRotate())
            }
            imageMatrix = matrix
            setImageDrawable(likeDrawable)
            layoutParams = lp
        }
        this@LikeLayout.addView(like)

        val popSet = buildPopSet(like)
        val outSet = buildFadeOutSet(like)
        // The pop set is started before its listener is added, yet its end event still arrives
        // later on an animation frame, which then starts the fade-out.
        popSet.start()
        popSet.addListener(ChainStartListener(outSet))

        outSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Each heart removes itself once faded, so repeated double taps do not pile up
                // child views.
                this@LikeLayout.removeView(like)
            }
        })
    }

    private fun buildFadeOutSet(like: ImageView): AnimatorSet {
        // Over 500 ms the heart fades to 0.1 alpha, doubles in size and rises 150 px.
        val alpha = ObjectAnimator.ofFloat(like, "alpha", 1f, 0.1f)
        val scaleX = ObjectAnimator.ofFloat(like, "scaleX", 1f, 2f)
        val scaleY = ObjectAnimator.ofFloat(like, "scaleY", 1f, 2f)
        val translingY = ObjectAnimator.ofFloat(like, "translationY", 0f, -150f)
        return AnimatorSet().apply {
            playTogether(alpha, scaleX, scaleY, translingY)
            duration = 500
        }
    }

    private fun buildPopSet(like: ImageView): AnimatorSet {
        // Over 100 ms the heart shrinks from 1.2x to normal size, giving the initial pop.
        val scaleX = ObjectAnimator.ofFloat(like, "scaleX", 1.2f, 1f)
        val scaleY = ObjectAnimator.ofFloat(like, "scaleY", 1.2f, 1f)
        return AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            duration = 100
        }
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * The heart and the like callback both need the event coordinates, so a null event skips
         * both.
         */
        override fun onDoubleTap(e: MotionEvent?): Boolean {
            AppLogger.error("touch", "onDoubleTap")
            e?.let {
                spawnLikeView(it.x, it.y)
                onLikeListener()
            }
            return true
        }

        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            AppLogger.error("touch", "onDoubleTapEvent")
            return super.onDoubleTapEvent(e)
        }

        /**
         * The detector confirms a single tap only after the double-tap timeout passes without a
         * second tap, so a double tap never triggers pause here.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            AppLogger.error("touch", "onSingleTapConfirmed")
            onPauseListener()
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            AppLogger.error("touch", "onSingleTapUp")
            return true
        }


    }

    internal fun dispatchPendingPause() {
        if (tapState == 1) {
            onPauseListener()
        }
        tapState = 0
    }

    private fun getRandomRotate(): Float {
        // nextInt(20) yields 0 to 19, so the angle ranges from -10 to 9 degrees.
        return (Random().nextInt(20) - 10).toFloat()
    }

    /**
     * Passing null removes every pending callback and message, so a queued message 0 can no longer
     * call dispatchPendingPause.
     */
    fun reset() {
        tapState = 0
        uiHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Returning true for every event, including ACTION_DOWN, keeps the rest of the gesture coming
     * to this view; without it the detector would never see the second tap.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        AppLogger.error("touch", "detector onTouchEvent")
        AppLogger.error("touch", "return true")
        return true
    }
}
