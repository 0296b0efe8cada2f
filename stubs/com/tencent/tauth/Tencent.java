// Stand-in for the QQ open SDK (com.tencent.tauth, not served by any registry): QQ is treated as not
// installed, so a share is answered at once with an error and no QQ result ever comes back.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {

    /** Error code given when QQ cannot be reached. */
    private static final int ERROR_QQ_NOT_INSTALLED = -6;

    private static Tencent instance;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    /** One instance per app id; a different id replaces it. */
    public static synchronized Tencent createInstance(String appId, Context context) {
        if (instance == null || !instance.appId.equals(appId)) {
            instance = new Tencent(appId);
        }
        return instance;
    }

    public boolean isQQInstalled(Context context) {
        return false;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null));
        }
    }

    /** False: no QQ request was ever started, so no result is QQ's. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** False: no QQ request was ever started, so no result is QQ's. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }
}
