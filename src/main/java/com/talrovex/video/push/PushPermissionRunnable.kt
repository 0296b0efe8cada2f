package com.talrovex.video.push

import android.text.TextUtils

import com.heytap.mcssdk.PushManager

class PushPermissionRunnable : Runnable {

    override fun run() {

        val pushManager = PushManager.getInstance()
        // retry until the push SDK has a register id
        if (TextUtils.isEmpty(pushManager.registerID)) {
            // Retries every 2 s with no limit. It stops only once an id exists or
            // TMTPushService.onDestroy clears the handler.
            TMTPushService.handler.postDelayed(this, 2000)
        } else {
            PushManager.getInstance().requestNotificationPermission()
        }
    }
}
