// Stand-in for the Weibo SDK (com.sina.weibo.sdk; the one served version, io.github.sinaweibosdk:core 11.11.1,
// loads a device library that the JVM cannot load): Weibo is treated as not installed, so a message is never sent and no Weibo result ever comes back.
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;

public class WBAPIFactory {

    public static IWBAPI createWBAPI(Context context) {
        return new NotInstalledApi();
    }

    private static final class NotInstalledApi implements IWBAPI {
        @Override
        public void registerApp(Context context, AuthInfo authInfo) {
        }

        @Override
        public boolean isWBAppInstalled() {
            return false;
        }

        @Override
        public boolean isWBAppSupportMultipleImage() {
            return false;
        }

        @Override
        public void authorizeCallback(Activity activity, int requestCode, int resultCode, Intent data) {
        }

        @Override
        public void shareMessage(Activity activity, WeiboMultiMessage message, boolean clientOnly) {
        }

        @Override
        public void doResultIntent(Intent intent, WbShareCallback callback) {
        }
    }
}
