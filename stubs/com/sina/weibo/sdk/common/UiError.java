// Stand-in for the Weibo SDK (com.sina.weibo.sdk; the one served version, io.github.sinaweibosdk:core 11.11.1,
// loads a device library that the JVM cannot load): why a Weibo request failed.
package com.sina.weibo.sdk.common;

public class UiError {
    public String errorMessage;
}
