/*
 * Starts a second AnimatorSet as soon as the animation it listens to ends, so the two play one
 * after the other.
 */
package com.talrovex.video.video.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet

class ChainStartListener(private val animatorSet: AnimatorSet) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        animatorSet.start()
    }

}
