// Stand-in for the Zhuge analytics SDK (com.zhuge.analysis:zhugeio, not served by any registry):
// Base64 with android.util.Base64 flags (2 = NO_WRAP).
package com.zhuge.analysis.listeners.codec;

import android.util.Base64;

public final class Base64Util {

    private Base64Util() {
    }

    public static byte[] encode(byte[] input, int flags) {
        return Base64.encode(input, flags);
    }

    public static byte[] decode(byte[] input, int flags) {
        return Base64.decode(input, flags);
    }
}
