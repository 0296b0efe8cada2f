// Stand-in for the DingTalk share SDK (com.android.dingtalk.share.ddsharemodule, not served by any
// registry): DingTalk is treated as not installed, so registering and sending are refused and no
// DingTalk response is ever handled.
package com.android.dingtalk.share.ddsharemodule;

import android.content.Context;
import android.content.Intent;

import com.android.dingtalk.share.ddsharemodule.message.BaseReq;

public final class DDShareApiFactory {

    private DDShareApiFactory() {
    }

    public static IDDShareApi createDDShareApi(Context context, String appId) {
        return new NotInstalledApi();
    }

    private static final class NotInstalledApi implements IDDShareApi {
        @Override
        public boolean registerApp(String appId) {
            return false;
        }

        @Override
        public boolean isDDAppInstalled() {
            return false;
        }

        @Override
        public boolean isDDSupportAPI() {
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            return false;
        }

        @Override
        public boolean handleIntent(Intent intent, IDDAPIEventHandler handler) {
            return false;
        }
    }
}
