// Stand-in for the Weibo SDK (com.sina.weibo.sdk; the one served version, io.github.sinaweibosdk:core 11.11.1,
// loads a device library that the JVM cannot load): the app's key, redirect address and scope;
// nothing reads them, as Weibo is not installed here.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public final class AuthInfo {

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
