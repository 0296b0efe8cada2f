/*
 * Receives intents returned from WeChat and sends each one either to the WeChat SDK or to the
 * share-callback handling inherited from ShareCallbackActivity. Both entry points check
 * SocialComm's platformCount: when it is zero or less, the IWXAPI built in onCreate handles the
 * intent with a new WeChatPlatform as its handler; otherwise the parent's handleShareCallback gets
 * it.
 */
package com.talrovex.video.socialcomm

import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.talrovex.video.network.Constants
import com.talrovex.video.socialcomm.platform.WeChatPlatform

class MyWXEntryActivity : ShareCallbackActivity() {
    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Built before super.onCreate runs; any handleIntent call made while api is still null is
        // skipped by the safe call.
        api = WXAPIFactory.createWXAPI(this, Constants.WECHAT_APP_ID, false)
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent?) {
        val socialComm = SocialComm.getInstance(this)
        val count = socialComm.platformCount
        if (count <= 0) {
            api?.handleIntent(intent, WeChatPlatform(this))
        } else {
            super.handleShareCallback(intent)
        }

    }

    override fun handleShareCallback(intent: Intent?) {
        val socialComm = SocialComm.getInstance(this)
        val count = socialComm.platformCount
        if (count <= 0) {
            api?.handleIntent(intent, WeChatPlatform(this))
            // The activity closes only on this SDK path; the same path in onNewIntent leaves it
            // open.
            finish()
        } else {
            super.handleShareCallback(intent)
        }

    }
}
