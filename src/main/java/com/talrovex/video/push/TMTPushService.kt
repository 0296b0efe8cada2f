/*
 * Extends the push SDK's service to request notification permission. Each start where PushManager
 * reports push support schedules PushPermissionRunnable on the shared handler, and the runnable
 * keeps retrying until a register id exists.
 */
package com.talrovex.video.push

import android.content.Intent
import android.os.Handler

import com.heytap.mcssdk.PushManager
import com.igexin.sdk.PushService

class TMTPushService : PushService() {
    private val permissionRunnable = PushPermissionRunnable()

    companion object {

        val handler = Handler()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This clears the runnable's self-rescheduling retry loop.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (PushManager.isSupportPush(this)) {
            // Removing the pending run first keeps repeated starts from queuing duplicate runs.
            handler.removeCallbacks(permissionRunnable)
            handler.postDelayed(permissionRunnable, 1500)

        }
        return super.onStartCommand(intent, flags, startId)
    }
}
