/*
 * Receives share results from platform apps, on creation and on each new intent, offers them to
 * the platforms registered in SocialComm, then finishes itself whether or not any platform took
 * the result.
 */
package com.talrovex.video.socialcomm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.talrovex.video.socialcomm.platform.Platform;

public class ShareCallbackActivity extends Activity {

    protected void handleShareCallback(final Intent intent) {

        Log.d("handleShareCallback", intent.toString());

        if (intent != null) {
            SocialComm.getInstance(this).accessPlatforms(new SocialComm.PlatformAccessor() {
                @Override
                public boolean access(Platform platform) {
                    Log.d("platform", platform.getClass().getName());
                    // Only a platform that recognizes the intent gets to handle it, and its true
                    // result stops accessPlatforms from offering the intent to the rest.
                    if (platform.validateCallback(intent)) {
                        return platform.handleCallback(intent);
                    } else
                        return false;
                }
            });
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleShareCallback(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        handleShareCallback(intent);
    }
}
