/*
 * Shares webpages and local images through the DD share SDK and maps its integer results onto the
 * ErrCode values. The SDK api is created and registered in the two-argument constructor, and
 * getPlatformDefinedInstance creates it again lazily if it is missing. share sends a request,
 * stores the callback under a fresh transaction id and records that id as pendingTransaction. When
 * an intent later reaches handleCallback, the SDK calls onResp, which completes and clears that
 * single pending callback. Only one share is tracked at a time.
 */
package com.talrovex.video.socialcomm.platform;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDAPIEventHandler;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.BaseReq;
import com.android.dingtalk.share.ddsharemodule.message.BaseResp;
import com.android.dingtalk.share.ddsharemodule.message.DDImageMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;
import com.talrovex.video.socialcomm.ShareCallback;
import com.talrovex.video.socialcomm.ShareContent;
import com.talrovex.video.widget.ToastHelper;

import java.io.File;

public class DDPlatform extends BasePlatform implements IDDAPIEventHandler {

    private String appId;
    private Context context;
    /**
     * Id of the one share awaiting a response, or null when none is pending. onResp matches by
     * this field, not by anything in the response.
     */
    private String pendingTransaction;
    private IDDShareApi api;

    public DDPlatform() {
        platformName = "钉钉";
    }

    /**
     * Creates and registers the api eagerly, so share and the availability checks can use it at
     * once.
     */
    public DDPlatform(Context context, String appId) {
        this();
        this.context = context;
        this.appId = appId;
        api = DDShareApiFactory.createDDShareApi(this.context, this.appId);
        api.registerApp(this.appId);
    }

    /**
     * Maps 0 to SUCCESS, -2 to CANCEL, -4 to AUTH_ERROR and -5 to UNSUPPORT; -3 and any other
     * value give FAILED. For example, -4 yields AUTH_ERROR and -7 yields FAILED.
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
            case -3:
                errorCode = ErrCode.FAILED;
                break;
            case -5:
                errorCode = ErrCode.UNSUPPORT;
                break;
            case -4:
                errorCode = ErrCode.AUTH_ERROR;
                break;
            default:
                errorCode = ErrCode.FAILED;
                break;
        }
        return errorCode;
    }

    @Override
    public IDDShareApi getPlatformDefinedInstance() {
        if (this.api == null) {
            this.api = DDShareApiFactory.createDDShareApi(this.context, this.appId);
        }
        return this.api;
    }

    /**
     * Ids look like dd_transaction:0, dd_transaction:1 and so on. The id is never put into the
     * request, so matching relies on pendingTransaction.
     */
    protected String buildTransaction() {
        return "dd_transaction:" + nextTransactionId();
    }

    @Override
    public boolean handleCallback(Intent intent) {
        // Passes this object as the event handler, so a response carried by the intent arrives in
        // onResp.
        return getPlatformDefinedInstance().handleIntent(intent, this);
    }

    @Override
    public void initialize() {

    }

    @Override
    public boolean isPlatformAppInstalled() {
        return getPlatformDefinedInstance().isDDAppInstalled();
    }

    @Override
    public boolean isPlatformAvailable() {
        return getPlatformDefinedInstance().isDDSupportAPI();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d("resp", baseResp.toString());
        // With no pending share the id is null, the lookup finds nothing, and the response is only
        // logged.
        ShareCallback callback = removeCallback(pendingTransaction);
        if (callback != null) {
            callback.callback(convertErrCode(baseResp.mErrCode), baseResp.mErrStr);
        }
        // Cleared so that a later response without a new share finds nothing to call.
        pendingTransaction = null;
    }

    @Override
    public void share(ShareContent content, ShareCallback callback) {
        // validate
        if (!api.isDDAppInstalled()) {
            // Returns without calling callback, so the caller learns of the missing app only
            // through the toast.
            ToastHelper.showShortToast("未安装钉钉客户端");
            return;
        }
        // Built before any check on the content, so the counter advances even when the image is
        // missing or sending fails.
        String transaction = buildTransaction();

        SendMessageToDD.Req req = new SendMessageToDD.Req();

        // webpage baseMessage
        if (content.getType() == 0) {
            // create message
            DDWebpageMessage webpageMessage = new DDWebpageMessage();
            webpageMessage.mUrl = content.getUrl();

            // create mediaMessage
            DDMediaMessage mediaMessage = new DDMediaMessage();
            mediaMessage.mMediaObject = webpageMessage;
            mediaMessage.mTitle = content.getTitle();
            mediaMessage.mContent = content.getContent();
            mediaMessage.mThumbUrl = content.getImage_url();

            // wrap to req
            req.mMediaMessage = mediaMessage;
        } else if (content.getType() == 1) {
            // validate if image exists.
            String imagePath = content.getImage_url();
            // A missing path is reported by toast only: nothing is sent and callback is not
            // called.
            if (!new File(imagePath).exists()) {
                ToastHelper.showShortToast("no pic path = " + imagePath);
                return;
            }
            // create message
            DDImageMessage imageMessage = new DDImageMessage();
            imageMessage.mImagePath = content.getImage_url();

            // create mediaMessage
            DDMediaMessage mediaMessage = new DDMediaMessage();
            mediaMessage.mMediaObject = imageMessage;

            // wrap to req
            req.mMediaMessage = mediaMessage;
        }

        // send
        if (!getPlatformDefinedInstance().sendReq(req)) {
            // When sendReq returns false the failure is reported at once, no callback is stored,
            // and any earlier pending share stays pending.
            callback.callback(ErrCode.FAILED, "error");
        } else {
            // Only the latest share can be matched to a response, so an earlier pending share is
            // completed here.
            ShareCallback previous = pendingTransaction != null ? removeCallback(pendingTransaction) : null;
            if (previous != null) {
                previous.callback(ErrCode.FAILED, "error");
            }
            putCallback(transaction, callback);
            pendingTransaction = transaction;
        }
    }

    @Override
    public boolean validateCallback(Intent intent) {
        if (intent == null) return false;
        if (intent.getExtras() == null) {
            return false;
        }
        // Any non-empty package-name extra makes the intent count as a DD callback; its value is
        // not otherwise checked.
        String package_name = intent.getStringExtra("android.intent.ding.EXTRA_MESSAGE_APP_PACKAGE_NAME");
        return package_name != null && package_name.length() > 0;
    }
}
