/*
 * Returns the system ConnectivityManager for a context, cast from the generic system-service
 * lookup.
 */
package com.talrovex.video.util;

import android.content.Context;
import android.net.ConnectivityManager;

public class ConnectivityHelper {

    public static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
