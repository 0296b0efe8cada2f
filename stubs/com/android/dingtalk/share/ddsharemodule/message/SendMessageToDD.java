// Stand-in for the DingTalk share SDK (com.android.dingtalk.share.ddsharemodule, not served by any
// registry): the request that shares one message.
package com.android.dingtalk.share.ddsharemodule.message;

public final class SendMessageToDD {

    private SendMessageToDD() {
    }

    public static class Req extends BaseReq {
        public DDMediaMessage mMediaMessage;
    }
}
