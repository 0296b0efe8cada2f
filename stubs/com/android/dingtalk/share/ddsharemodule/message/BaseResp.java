// Stand-in for the DingTalk share SDK (com.android.dingtalk.share.ddsharemodule, not served by any
// registry): DingTalk's answer to a request.
package com.android.dingtalk.share.ddsharemodule.message;

public class BaseResp {
    public int mErrCode;
    public String mErrStr;

    @Override
    public String toString() {
        return "BaseResp{mErrCode=" + mErrCode + ", mErrStr=" + mErrStr + "}";
    }
}
