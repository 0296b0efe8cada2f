/*
 * Reads app and device facts: manifest metadata, the app label and version, a local IP address,
 * and two device identifiers that are worked out once and then cached in AppPreferences. Most
 * lookups catch their failures and return null or an empty string instead of throwing. Methods
 * without a Context use the BaseApplication singleton, so the application must exist before they
 * are called.
 */
package com.talrovex.video.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.talrovex.video.BaseApplication;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.UUID;

public class DeviceUtil {
    public static String getMetaDataString(Context context, String key) {
        // Returns null for a null context, an empty key, a missing metadata bundle, a failed
        // package lookup, or a value that is not stored as a string.
        if (context == null || TextUtils.isEmpty(key))
            return null;
        String value = null;

        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    Bundle metaData = applicationInfo.metaData;
                    if (metaData != null) {
                        value = metaData.getString(key);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return value;
    }

    public static BaseApplication getApplication() {
        return BaseApplication.getInstance();
    }

    public static String getAppName(Context context) {
        if (context == null) {
            return null;
        }
        // Uses the application context's package manager; a failed lookup is printed and gives
        // null.
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            return packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null if the package info cannot be read, and that failure is not logged.
     */
    public static String getVersionName() {
        String version = null;
        try {
            version = getApplication().getPackageManager()
                    .getPackageInfo(getApplication().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return version;
    }

    public static String getDeviceId2() {
        // A stored id is returned at once, so the lookups below run only until a value has been
        // saved.
        String deviceId = AppPreferences.getInstance().getStringValue("device_id");
        if (TextUtils.isEmpty(deviceId)) {
            try {
                // Reading the telephony id needs the phone-state permission; without it the
                // SecurityException is caught and deviceId keeps its empty value.
                deviceId = ((TelephonyManager) getApplication().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            // Any id that contains six zeros in a row is rejected; for example "000000000000000"
            // moves on to the next step.
            if (!TextUtils.isEmpty(deviceId) && !deviceId.contains("000000")) {
                AppPreferences.getInstance().putString2("device_id", deviceId);
                return deviceId;
            }
            if (TextUtils.isEmpty(deviceId) || deviceId.contains("000000")) {
                // Otherwise the secure ANDROID_ID is stored and returned without further checks.
                String ANDROID_ID = Settings.Secure.getString(getApplication()
                        .getContentResolver(), Settings.Secure.ANDROID_ID);
                AppPreferences.getInstance().putString2("device_id", ANDROID_ID);
                return ANDROID_ID;
            }
            if (TextUtils.isEmpty(deviceId) || deviceId.contains("000000")) {
                WifiManager wifiManager = (WifiManager) getApplication().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    if (wifiInfo != null && wifiInfo.getMacAddress() != null) {
                        String rawData = wifiInfo.getMacAddress().replaceAll(":", "") + AppPreferences.getInstance().getUserUniqueKey();
                        deviceId = SignUtil.digest(rawData);
                        AppPreferences.getInstance().putString2("device_id", deviceId);
                        return deviceId;
                    }
                }
            }
        }
        // Reached only with a non-empty cached id, because both branches above return.
        return deviceId == null ? "" : deviceId;
    }

    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // Returns the first non-loopback address in interface order, which may be IPv4
                    // or IPv6; with none, or on any error, the result is an empty string.
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
        return "";
    }

    public static String getAndroidId() {
        String ANDROID_ID = AppPreferences.getInstance().getStringValue("android_id");
        // The id is read from settings only once and then kept in preferences, so a randomly
        // generated replacement stays the same across calls.
        if (TextUtils.isEmpty(ANDROID_ID)) {
            ANDROID_ID = Settings.Secure.getString(getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
            // Known shared id reported by some devices; replace it with a random one
            if ("9774d56d682e549c".equals(ANDROID_ID))
                ANDROID_ID = UUID.randomUUID().toString();
            AppPreferences.getInstance().putString2("android_id", ANDROID_ID);
        }
        return ANDROID_ID;
    }
}
