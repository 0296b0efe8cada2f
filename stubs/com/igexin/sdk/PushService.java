// Stand-in for the Getui push SDK (com.getui:gtsdk, not served by any registry): the service the
// SDK keeps running for its push connection; here it holds no connection and offers no binding.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
