// Stand-in for Umeng one-click login (com.umeng.umsdk:verify, not served by any registry): there is
// no carrier gateway to ask, so the environment check answers false and a token request is
// answered through the listener with a failure, which sends the app to its other login.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class UMVerifyHelper {

    /** Failure code of a token request that cannot be served. */
    static final String CODE_UNAVAILABLE = "600011";

    private static UMVerifyHelper instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, UMAuthRegisterViewConfig> registerViews = new LinkedHashMap<>();
    private UMTokenResultListener tokenListener;
    private UMAuthUIControlClickListener uiClickListener;
    private UMAuthUIConfig uiConfig;
    private String sdkInfo;

    private UMVerifyHelper(Context context) {
        this.context = context;
    }

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper(context.getApplicationContext());
        }
        instance.tokenListener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setAuthListener(UMTokenResultListener listener) {
        tokenListener = listener;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    /** One-click login needs the carrier's gateway, which this stand-in cannot reach. */
    public boolean checkEnvAvailable() {
        return false;
    }

    /** Answers the token listener with a failure; no login page is shown. */
    public void getLoginToken(Context context, int timeoutMillis) {
        final UMTokenResultListener listener = tokenListener;
        if (listener == null) {
            return;
        }
        final String result = failure("one-click login is not available");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenFailed(result);
            }
        });
    }

    public void quitLoginPage() {
        // No login page is ever shown.
    }

    public void hideLoginLoading() {
        // No login page is ever shown.
    }

    public void addAuthRegistViewConfig(String id, UMAuthRegisterViewConfig config) {
        registerViews.put(id, config);
    }

    public void removeAuthRegisterViewConfig() {
        registerViews.clear();
    }

    public void removeAuthRegisterXmlConfig() {
        // No XML views can be registered with this stand-in.
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        uiConfig = config;
    }

    /** CMCC, CUCC or CTCC from the SIM's operator code, or "" for any other operator. */
    public String getCurrentCarrierName() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        if (operator == null) {
            return "";
        }
        switch (operator) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return "CMCC";
            case "46001": case "46006": case "46009":
                return "CUCC";
            case "46003": case "46005": case "46011":
                return "CTCC";
            default:
                return "";
        }
    }

    private static String failure(String msg) {
        try {
            return new JSONObject().put("code", CODE_UNAVAILABLE).put("msg", msg).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
