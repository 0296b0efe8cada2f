/*
 * Counts down on a TextView, showing whole seconds left on each tick, then resets it to a fixed
 * prompt and notifies the optional listener.
 */
package com.talrovex.video.widget

import android.os.CountDownTimer
import android.widget.TextView

class MyCount(millisInFuture: Long, countDownInterval: Long, private var textView: TextView?) : CountDownTimer(millisInFuture, countDownInterval) {
    private var finishListener: OnFinishListener? = null

    constructor(millisInFuture: Long, countDownInterval: Long, tv: TextView?, listener: OnFinishListener?) : this(millisInFuture, countDownInterval, tv) {
        finishListener = listener
    }

    override fun onFinish() {
        textView?.text = "获取验证码"
        finishListener?.onFinish()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 59,999 ms shows as 59 seconds.
        textView?.text = (millisUntilFinished / 1000).toString() + "秒"
    }

    interface OnFinishListener {
        fun onFinish()
    }

}
