/*
 * Shared base for the share platforms. It holds the display name returned by getPlatformName, a
 * per-instance counter that subclasses turn into transaction ids, and a map from those ids to the
 * callbacks that are waiting for a share result.
 */
package com.talrovex.video.socialcomm.platform;

import com.talrovex.video.socialcomm.ShareCallback;

import java.util.HashMap;
import java.util.Map;

public abstract class BasePlatform implements Platform {
    protected String platformName = "";
    private int transactionCounter = 0;
    private Map<String, ShareCallback> callbacks = new HashMap<>();

    protected final void putCallback(String transaction, ShareCallback callback) {
        callbacks.put(transaction, callback);
    }

    protected final boolean hasCallback(String transaction) {
        return callbacks.containsKey(transaction);
    }

    protected final ShareCallback removeCallback(String transaction) {
        return callbacks.remove(transaction);
    }

    protected final int nextTransactionId() {
        // Post-increment, so ids start at 0 and then go 1, 2 and so on, separately for each
        // instance.
        return transactionCounter++;
    }

    @Override
    public String getPlatformName() {
        return platformName;
    }
}
