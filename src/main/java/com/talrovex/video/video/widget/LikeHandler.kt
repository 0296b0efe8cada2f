/*
 * Handler on the creating thread's looper that, on message 0, asks its LikeLayout to dispatch a
 * pending pause; other messages are ignored.
 */
package com.talrovex.video.video.widget

import android.os.Handler
import android.os.Message
import java.lang.ref.WeakReference

internal class LikeHandler : Handler {
    /**
     * Held weakly so queued messages do not keep the layout alive; if it was collected, get() is
     * null and nothing runs.
     */
    private val layoutRef: WeakReference<LikeLayout>

    constructor(view: LikeLayout) : super() {
        layoutRef = WeakReference(view)
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            0 -> layoutRef.get()?.dispatchPendingPause()
            else -> {// do nothing
            }
        }
    }
}
