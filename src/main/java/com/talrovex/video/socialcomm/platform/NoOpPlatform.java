/*
 * A platform that does nothing. It reports itself available and installed, accepts and handles
 * every callback intent, ignores share without calling the callback, and has no SDK instance. Its
 * name stays the empty string set in BasePlatform.
 */
package com.talrovex.video.socialcomm.platform;

import android.content.Intent;

import com.talrovex.video.socialcomm.ShareCallback;
import com.talrovex.video.socialcomm.ShareContent;

public class NoOpPlatform extends BasePlatform {
    @Override
    public boolean isPlatformAvailable() {
        return true;
    }

    @Override
    public boolean isPlatformAppInstalled() {
        return true;
    }

    @Override
    public void initialize() {

    }

    @Override
    public void share(ShareContent content, ShareCallback callback) {

    }

    @Override
    public boolean validateCallback(Intent intent) {
        return true;
    }

    @Override
    public boolean handleCallback(Intent intent) {
        return true;
    }

    @Override
    public Object getPlatformDefinedInstance() {
        return null;
    }
}
