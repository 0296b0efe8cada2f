/*
 * Answers questions about the active network through one shared instance. setContext must run
 * before any query, because each query passes the stored context to ConnectivityHelper to reach
 * ConnectivityManager.
 */
package com.talrovex.video.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {


    private Context appContext;

    public static NetworkUtils getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The holder class is initialized on the first getInstance call, and class initialization runs
     * only once, so exactly one instance is created, lazily.
     */
    private static class SingletonHolder {
        private static NetworkUtils instance = new NetworkUtils();
    }

    /**
     * check whether the active network is available and connected
     */
    public boolean isNetworkAvailable() {
        NetworkInfo info = ConnectivityHelper.getConnectivityManager(appContext).getActiveNetworkInfo();
        // Returns false when there is no active network.
        return null != info && info.isAvailable() && info.isConnected();
    }


    /**
     * set context
     *
     * @param context
     */
    public void setContext(Context context) {
        // Keeping the application context stops the shared instance from holding on to an
        // activity.
        appContext = context.getApplicationContext();
    }

    /**
     * check mobile connection
     */
    public boolean isMobileConnected() {
        boolean isMobileConnected = false;
        NetworkInfo activeNetInfo = ConnectivityHelper.getConnectivityManager(appContext).getActiveNetworkInfo();
        if (null != activeNetInfo) {
            int netType = activeNetInfo.getType();
            // A connected network of any other type, such as Wi-Fi, gives false.
            isMobileConnected = activeNetInfo.isAvailable() && activeNetInfo.isConnected() &&
                    netType == ConnectivityManager.TYPE_MOBILE;
        }

        return isMobileConnected;
    }

    /**
     * check wifi connection
     */
    public boolean isWifiConnected() {
        boolean isWifiConnected = false;
        NetworkInfo activeNetInfo = ConnectivityHelper.getConnectivityManager(appContext).getActiveNetworkInfo();
        if (null != activeNetInfo) {
            int netType = activeNetInfo.getType();
            isWifiConnected = activeNetInfo.isAvailable() && activeNetInfo.isConnected() &&
                    netType == ConnectivityManager.TYPE_WIFI;
        }
        return isWifiConnected;
    }
}
