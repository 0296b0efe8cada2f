/*
 * Between startWatch and stopWatch, a connectivity broadcast receiver compares the current network
 * type with the last one seen and turns each change into at most one listener call. lastType is
 * the only state carried from one broadcast to the next. startWatch seeds it, so the first
 * broadcast is compared with the state at the moment watching began.
 */
package com.aliyun.rtc.audiochatroom.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches the network connection between startWatch and stopWatch and tells the listener when
 * it is lost, when it comes back, and when it switches between Wi-Fi and mobile data.
 */
public class NetWatchdogUtils {

    public interface NetChangeListener {
        void onWifiTo4G();

        void on4GToWifi();

        void onNetUnConnected();

        void onReNetConnected(boolean isReconnect);
    }

    /**
     * Marks that no network is connected; ConnectivityManager network types are never negative.
     */
    private static final int NONE = -1;
    private final Context context;
    private NetChangeListener netChangeListener;
    private boolean watching;
    private int lastType = NONE;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onNetworkChanged(currentType());
        }
    };

    public NetWatchdogUtils(Context context) {
        // Keeps the application context, so the registered receiver is not tied to an activity;
        // with a null context, startWatch does nothing.
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void setNetChangeListener(NetChangeListener listener) {
        this.netChangeListener = listener;
    }

    public void startWatch() {
        if (watching || context == null) {
            return;
        }
        watching = true;
        lastType = currentType();
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void stopWatch() {
        if (!watching) {
            return;
        }
        // watching guards both directions, since unregisterReceiver throws for a receiver that is
        // not registered.
        watching = false;
        context.unregisterReceiver(receiver);
    }

    private int currentType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that exists but is not connected counts as NONE.
        return info != null && info.isConnected() ? info.getType() : NONE;
    }

    private void onNetworkChanged(int type) {
        int previous = lastType;
        // lastType is updated even without a listener, so a listener set later compares against
        // the real last type.
        lastType = type;
        if (previous == type || netChangeListener == null) {
            return;
        }
        // Loss is checked first, then any return from NONE, which always passes true. Of the
        // remaining changes only Wi-Fi to mobile and mobile to Wi-Fi are reported; any other
        // switch is silent.
        if (type == NONE) {
            netChangeListener.onNetUnConnected();
        } else if (previous == NONE) {
            netChangeListener.onReNetConnected(true);
        } else if (previous == ConnectivityManager.TYPE_WIFI && type == ConnectivityManager.TYPE_MOBILE) {
            netChangeListener.onWifiTo4G();
        } else if (previous == ConnectivityManager.TYPE_MOBILE && type == ConnectivityManager.TYPE_WIFI) {
            netChangeListener.on4GToWifi();
        }
    }
}
