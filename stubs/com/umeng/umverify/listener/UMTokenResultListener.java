// Stand-in for Umeng one-click login (com.umeng.umsdk:verify, not served by any registry): receives
// the token result as JSON text (see UMTokenRet).
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
