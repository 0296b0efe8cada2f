/*
 * Maps each tick to totalSeconds minus tick as a Long, so a total of 60 and tick 5 gives 55.
 */
package com.talrovex.video.chat.fragment

import rx.functions.Func1

class RemainingSecondsMapper(private val totalSeconds: Int): Func1<Long, Long> {

    fun remainingSeconds(tick: Long): Long {
        return totalSeconds - tick
    }

    override fun call(t: Long): Long {
        return remainingSeconds(t)
    }

}
