/*
 * Variant of WeChatPlatform that posts to the timeline scene. It reuses all of the parent's
 * sharing and response handling, changing only the display name, the scene, the transaction prefix
 * and a higher minimum supported API level.
 */
package com.talrovex.video.socialcomm.platform;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * 微信朋友圈
 */
public class WeChatTimelinePlatform extends WeChatPlatform {
    public WeChatTimelinePlatform() {
        platformName = "朋友圈";
    }

    public WeChatTimelinePlatform(Context context, String appId) {
        super(context, appId);
        this.platformName = "朋友圈";
    }

    @Override
    public boolean isPlatformAvailable() {
        return (getPlatformDefinedInstance().getWXAppSupportAPI() >= 553779201);
    }

    @Override
    protected String buildTransaction() {
        return "timeline:" + nextTransactionId();
    }

    @Override
    protected int getScene() {
        return SendMessageToWX.Req.WXSceneTimeline;
    }
}
