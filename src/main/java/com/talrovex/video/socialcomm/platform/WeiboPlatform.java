/*
 * Shares webpages and images to Weibo through the Weibo SDK and reports results through
 * WbShareCallback events on this object. Each constructed instance creates and registers its own
 * api and also publishes it as the static sharedApi, which onAuthorizeResult uses to pass
 * authorization results to the SDK. share needs the Activity to launch from in the content's
 * addition and stores the callback under a new id marked pendingTransaction. The later onComplete,
 * onCancel or onError then removes that callback and calls it. handleCallback hands intents to the
 * SDK, which then raises those events.
 */
package com.talrovex.video.socialcomm.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.talrovex.video.network.Constants;
import com.talrovex.video.socialcomm.ShareCallback;
import com.talrovex.video.socialcomm.ShareContent;
import com.talrovex.video.util.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class WeiboPlatform extends BasePlatform implements WbShareCallback {

    private IWBAPI api;

    /**
     * Id of the latest share stored with a callback. The result events never clear it, so a
     * repeated event finds nothing once the entry has been removed.
     */
    private String pendingTransaction;

    /**
     * Public flag, reset to false each time onAuthorizeResult runs.
     */
    public static boolean authorizing = false;

    private static IWBAPI sharedApi;

    /**
     * Set to the api of the most recently constructed instance, or built once from the context of
     * the first call when no instance has been constructed.
     */
    private static IWBAPI getSharedApi(Context context) {
        if (sharedApi != null) {
            return sharedApi;
        }
        AuthInfo authInfo = new AuthInfo(context, Constants.SINA_APP_KEY, Constants.SINA_REDIRECT_URL, "");
        sharedApi = WBAPIFactory.createWBAPI(context);
        sharedApi.registerApp(context, authInfo);
        return sharedApi;
    }

    /**
     * The context is cast to Activity, so it must be one; the flag is reset after the SDK has
     * handled the result.
     */
    public static void onAuthorizeResult(Context context, int requestCode, int responseCode, Intent intent) {
        getSharedApi(context).authorizeCallback((Activity) context, requestCode, responseCode, intent);
        authorizing = false;
    }

    private WeiboMultiMessage buildWebpageMessage(ShareContent content) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        WebpageObject mediaObject = new WebpageObject();
        // A random UUID gives each webpage object its own identifier.
        mediaObject.identify = UUID.randomUUID().toString();
        mediaObject.title = content.getTitle();
        mediaObject.description = content.getContent();
        Bitmap bitmap = content.getThumb_image();
        ByteArrayOutputStream os = null;
        try {
            os = new ByteArrayOutputStream();
            // The thumbnail is compressed to JPEG at quality 85 into thumbData. If this throws,
            // which includes a null Bitmap, the error is printed and thumbData stays unset, and
            // the stream is still closed in finally.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, os);
            mediaObject.thumbData = os.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        mediaObject.actionUrl = content.getUrl();
        mediaObject.defaultText = "Webpage 默认文案";

        TextObject textObject = new TextObject();
        // The title in 【】 brackets followed by the content, so title A and content B give 【A】B. It
        // goes to truncateByBytes with a limit of 280 and the GBK charset, and text stays null if
        // that charset is rejected.
        String fullText = "【" + content.getTitle() + "】" + content.getContent();
        String text = null;
        try {
            text = AppUtils.truncateByBytes(fullText, 280, "GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        textObject.text = text;

        weiboMessage.mediaObject = mediaObject;
        weiboMessage.textObject = textObject;

        // The big image is attached only when it is present.
        if (content.getBigImage() != null) {
            ImageObject img = new ImageObject();
            img.setImageData(content.getBigImage());
            weiboMessage.imageObject = img;
        }

        return weiboMessage;
    }

    private WeiboMultiMessage buildImageMessage(ShareContent content) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        // 图片数据
        ImageObject mediaObject = new ImageObject();
        // The big image becomes the mediaObject rather than the imageObject, and this message has
        // no text.
        mediaObject.setImageData(content.getBigImage());
        weiboMessage.mediaObject = mediaObject;

        return weiboMessage;
    }

    public WeiboPlatform() {
        super();
        this.platformName = "新浪微博";
    }

    public WeiboPlatform(Context context) {
        this();
        // Registers with the app key and redirect url from Constants and an empty scope, then
        // replaces the static sharedApi with this api.
        AuthInfo authInfo = new AuthInfo(context, Constants.SINA_APP_KEY, Constants.SINA_REDIRECT_URL, "");
        api = WBAPIFactory.createWBAPI(context);
        api.registerApp(context, authInfo);
        sharedApi = api;
    }

    @Override
    public IWBAPI getPlatformDefinedInstance() {
        return api;
    }

    protected String buildTransaction() {
        return "weibo_transaction:" + nextTransactionId();
    }

    @Override
    public boolean handleCallback(Intent intent) {
        // Returns true whatever the intent holds.
        api.doResultIntent(intent, this);
        return true;
    }

    @Override
    public void initialize() {

    }

    @Override
    public boolean isPlatformAppInstalled() {
        return getPlatformDefinedInstance().isWBAppInstalled();
    }

    @Override
    public boolean isPlatformAvailable() {
        // Availability means the installed app supports multiple images; share repeats this check
        // before sending.
        return getPlatformDefinedInstance().isWBAppSupportMultipleImage();
    }


    @Override
    public void onCancel() {
        ShareCallback callback = removeCallback(pendingTransaction);
        if (callback != null) {
            callback.callback(ErrCode.CANCEL, "");
        }
    }

    @Override
    public void onComplete() {
        ShareCallback callback = removeCallback(pendingTransaction);
        if (callback != null) {
            callback.callback(ErrCode.SUCCESS, "");
        }
    }

    @Override
    public void onError(UiError uiError) {
        ShareCallback callback = removeCallback(pendingTransaction);
        if (callback != null) {
            callback.callback(ErrCode.FAILED, uiError.errorMessage);
        }
    }

    @Override
    public void share(ShareContent content, ShareCallback callback) {
        // The Activity comes from the content's addition, not from a stored context. Without it
        // the callback gets FAILED and nothing is sent.
        if (content.getAddition() == null || !(content.getAddition() instanceof Activity)) {
            if (callback != null) {
                callback.callback(ErrCode.FAILED, "must pass Activity instance");
            }
            return;
        }
        String transaction = buildTransaction();
        // Types other than 0 and 1 send this empty message.
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        if (content.getType() == 0) {
            weiboMessage = buildWebpageMessage(content);
        } else if (content.getType() == 1) {
            weiboMessage = buildImageMessage(content);
        }
        // The message is handed to the SDK only after the support check passes.
        if (getPlatformDefinedInstance().isWBAppSupportMultipleImage()) {
            // With a null callback nothing is stored and pendingTransaction keeps its previous
            // value.
            if (callback != null) {
                putCallback(transaction, callback);
                pendingTransaction = transaction;
            }
            api.shareMessage((Activity) content.getAddition(), weiboMessage, true);
        } else {
            if (callback != null) {
                // When the support check fails, the message is built but never sent.
                callback.callback(ErrCode.FAILED, "failed");
            }
        }
    }

    @Override
    public boolean validateCallback(Intent intent) {
        if (intent != null && intent.getAction() != null) {
            // Only the SDK's request-activity action counts as a Weibo callback; extras are not
            // examined.
            return "com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY".equals(intent.getAction());
        } else {
            return false;
        }
    }
}
