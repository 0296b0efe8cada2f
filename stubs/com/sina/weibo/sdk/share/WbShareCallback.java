// Stand-in for the Weibo SDK (com.sina.weibo.sdk; the one served version, io.github.sinaweibosdk:core 11.11.1,
// loads a device library that the JVM cannot load): receives the outcome of a share.
package com.sina.weibo.sdk.share;

import com.sina.weibo.sdk.common.UiError;

public interface WbShareCallback {
    void onComplete();

    void onError(UiError error);

    void onCancel();
}
