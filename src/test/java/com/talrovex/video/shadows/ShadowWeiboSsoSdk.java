package com.talrovex.video.shadows;

import com.weibo.ssosdk.WeiboSsoSdk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test-only Robolectric shadow of the real Weibo SDK's com.weibo.ssosdk.WeiboSsoSdk (io.github.sinaweibosdk:core).
 * Its static initializer loads the device library "sharewind" (ARM .so in the AAR), which the test JVM cannot
 * load, so `new WeiboPlatform(context)` threw and MainActivity.initSocialPlatforms stopped before WeChat and
 * Moments. Here the class initialises without the library (the rest of the SDK runs as shipped; its native
 * riseWind is a no-op under Robolectric), and its visitor sign-in post answers as with no network, so tests
 * never call out to the SDK's own server. Apply with @Config(shadows = ShadowWeiboSsoSdk.class).
 */
@Implements(value = WeiboSsoSdk.class, isInAndroidSdk = false)
public class ShadowWeiboSsoSdk {

    @Implementation
    protected static void __staticInitializer__() {
    }

    /** The SDK's visitor sign-in POST; null is its own answer when the network fails. */
    @Implementation
    protected String do_post(String body) {
        return null;
    }
}
