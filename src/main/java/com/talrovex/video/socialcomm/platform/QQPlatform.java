/*
 * Shares webpages and local images to QQ through the Tencent SDK and receives the outcome as
 * IUiListener events on this object. share stores the callback twice: in the base map under a new
 * id marked pendingTransaction, and in the callback field. onComplete reads the ret code and
 * reports through the map entry, while onCancel and onError clear that entry and report through
 * the field. handleCallback never claims an intent, so results arrive only through the listener
 * passed to shareToQQ.
 */
package com.talrovex.video.socialcomm.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.tauth.IUiListener;
import com.talrovex.video.network.Constants;
import com.talrovex.video.socialcomm.ShareCallback;
import com.talrovex.video.socialcomm.ShareContent;
import com.talrovex.video.widget.ToastHelper;
import com.talrovex.video.R;

import org.json.JSONException;
import org.json.JSONObject;

public class QQPlatform extends BasePlatform implements IUiListener {

    private Context context;
    private com.tencent.tauth.Tencent tencentApi;

    private String pendingTransaction;
    /**
     * Callback of the latest share that passed the install check.
     */
    ShareCallback callback ;

    public QQPlatform() {
        platformName = "QQ";
    }

    /**
     * Builds the SDK instance with the given appId; getPlatformDefinedInstance falls back to
     * Constants.QQ_APP_ID only when no instance exists.
     */
    public QQPlatform(Context context, String appId) {
        this();
        this.context = context;
        tencentApi = com.tencent.tauth.Tencent.createInstance(appId, this.context);
    }

    /**
     * Only 0 (SUCCESS) and -2 (CANCEL) are told apart; -6 and every other code give FAILED.
     */
    private ErrCode convertErrCode(int errCode) {
        ErrCode errorCode = ErrCode.FAILED;
        switch (errCode) {
            case 0:
                errorCode = ErrCode.SUCCESS;
                break;
            case -2:
                errorCode = ErrCode.CANCEL;
                break;
            case -6:
                errorCode = ErrCode.FAILED;
                break;
            default:
                errorCode = ErrCode.FAILED;
                break;
        }
        return errorCode;
    }

    @Override
    public com.tencent.tauth.Tencent getPlatformDefinedInstance() {
        if (tencentApi == null) {
            tencentApi = com.tencent.tauth.Tencent.createInstance(Constants.QQ_APP_ID, context);
        }
        return tencentApi;
    }

    protected String buildTransaction() {
        return "qq_transaction:" + nextTransactionId();
    }

    @Override
    public boolean handleCallback(Intent intent) {
        return false;
    }

    @Override
    public void initialize() {

    }

    @Override
    public boolean isPlatformAppInstalled() {
        // Like isPlatformAvailable, this casts context to Activity, so the context passed in must
        // be an Activity.
        return getPlatformDefinedInstance().isQQInstalled((Activity) context);
    }

    @Override
    public boolean isPlatformAvailable() {
        return getPlatformDefinedInstance().isQQInstalled((Activity) context);
    }

    @Override
    public void onCancel() {
        // Reports through the field, and removes the map entry for this share.
        removeCallback(pendingTransaction);
        pendingTransaction = null;
        callback.callback(ErrCode.CANCEL, "cancel");
    }

    @Override
    public void onComplete(Object o) {
        Log.d("resp", o.toString());
        try {
            // The result is parsed from its string form, and a ret of 0 maps to SUCCESS. If
            // parsing or the ret lookup throws, the callback is not called, but the pending id is
            // still cleared below.
            JSONObject obj = new JSONObject(o.toString());
            ShareCallback callback = removeCallback(pendingTransaction);
            if (callback != null) {
                callback.callback(convertErrCode(obj.getInt("ret")), "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        pendingTransaction = null;
    }

    @Override
    public void onError(com.tencent.tauth.UiError error) {
        removeCallback(pendingTransaction);
        pendingTransaction = null;
        callback.callback(ErrCode.FAILED, "error");
    }

    @Override
    public void share(ShareContent content, ShareCallback callback) {
        // validate
        if (!tencentApi.isQQInstalled((Activity) context)) {
            // Reads the tencentApi field directly rather than through getPlatformDefinedInstance;
            // no callback is called when QQ is missing.
            ToastHelper.showShortToast("未安装QQ客户端");
            return;
        }
        this.callback = callback ;
        String transaction = buildTransaction();

        Bundle params = new Bundle();
        // appName is taken from the app's string resources.
        params.putString("appName", context.getString(R.string.app_name));

        // Type 0 is a link share using req_type 1; type 1 shares a local image path using req_type
        // 5. Any other type sends only appName.
        if (content.getType() == 0) {
            params.putInt("req_type", 1);

            // validate title
            String title = content.getTitle();
            // Cut to the first 30 chars, so a 45-char title keeps chars 0 to 29; the summary below
            // is cut the same way to 40.
            if (title.length() > 30) {
                title = title.substring(0, 30);
            }
            params.putString("title", title);

            // validate summary
            String summary = content.getContent();
            if (summary.length() > 40) {
                summary = summary.substring(0, 40);
            }
            params.putString("summary", summary);

            params.putString("targetUrl", content.getUrl());
            params.putString("imageUrl", content.getImage_url());
        } else if (content.getType() == 1) {
            params.putString("imageLocalUrl", content.getImage_url());
            params.putInt("req_type", 5);
        }
        // Stored before the call, as its result can arrive while it runs.
        putCallback(transaction, callback);
        pendingTransaction = transaction;
        // Casts context to Activity again; this object receives the outcome as the listener.
        getPlatformDefinedInstance().shareToQQ((Activity) context, params, this);
    }

    @Override
    public boolean validateCallback(Intent intent) {
        if (intent == null) {
            return false;
        }
        if (intent.getExtras() == null) {
            return false;
        }
        // Reads the extras as a WeChat send response and accepts them only when that transaction
        // id is still stored in the map.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp(intent.getExtras());
        boolean hasCallback = false;
        if (resp.transaction != null) {
            hasCallback = hasCallback(resp.transaction);
        }
        return hasCallback;
    }
}
