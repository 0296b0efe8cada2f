/*
 * Shares webpages and images to WeChat through the WeChat open SDK and handles the requests and
 * responses WeChat sends back. share tags each request with an id from buildTransaction and a
 * scene from getScene, both of which subclasses override, and stores the callback under that id
 * once sendReq succeeds. Incoming intents go through handleCallback to the SDK, which calls onReq
 * or onResp on this object. onResp finds the callback by the response's own transaction id, so
 * several shares can be pending at once, and onReq opens links carried in messages from WeChat in
 * MainActivity.
 */
package com.talrovex.video.socialcomm.platform;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.socialcomm.ShareCallback;
import com.talrovex.video.socialcomm.ShareContent;
import com.talrovex.video.widget.ToastHelper;

/**
 * 微信好友
 */
public class WeChatPlatform extends BasePlatform implements IWXAPIEventHandler {

    private Context context;
    private IWXAPI api;
    private String appId;

    public WeChatPlatform() {
        platformName = "微信";
    }

    /**
     * Friend-chat scene; WeChatTimelinePlatform overrides it, and share reads it for every
     * request.
     */
    protected int getScene() {
        return SendMessageToWX.Req.WXSceneSession;
    }

    /**
     * Does not create the api; getPlatformDefinedInstance builds it lazily from context and appId.
     */
    public WeChatPlatform(Context context) {
        this();
        this.context = context;
    }

    /**
     * Creates and registers the api at once, because share reads the api field directly.
     */
    public WeChatPlatform(Context context, String appId) {
        this(context);
        this.appId = appId;
        api = WXAPIFactory.createWXAPI(this.context, this.appId);
        api.registerApp(this.appId);
    }

    /**
     * Maps by SDK constant: ERR_OK to SUCCESS, ERR_USER_CANCEL to CANCEL, ERR_UNSUPPORT to
     * UNSUPPORT and ERR_AUTH_DENIED to AUTH_ERROR. ERR_SENT_FAILED, ERR_COMM and any unknown code
     * give FAILED.
     */
    private ErrCode convertErrCode(int errCode) {
        ErrCode errorCode = ErrCode.FAILED;
        switch (errCode) {
            case com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_OK:
                errorCode = ErrCode.SUCCESS;
                break;
            case com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_USER_CANCEL:
                errorCode = ErrCode.CANCEL;
                break;
            case com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_SENT_FAILED:
                errorCode = ErrCode.FAILED;
                break;
            case com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_COMM:
                errorCode = ErrCode.FAILED;
                break;
            case com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_UNSUPPORT:
                errorCode = ErrCode.UNSUPPORT;
                break;
            case com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_AUTH_DENIED:
                errorCode = ErrCode.AUTH_ERROR;
                break;
            default:
                errorCode = ErrCode.FAILED;
                break;
        }
        return errorCode;
    }

    /**
     * A webpage share carries the url, title, description, and the thumbnail Bitmap set through
     * setThumbImage.
     */
    private WXMediaMessage buildWebpageMessage(ShareContent content) {
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = content.getUrl();
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = content.getTitle();
        msg.description = content.getContent();
        msg.setThumbImage(content.getThumb_image());
        return msg;
    }

    /**
     * The image object is built from the thumbnail Bitmap and is also given the local image path;
     * the message gets only a title.
     */
    private WXMediaMessage buildImageMessage(ShareContent content) {
        WXImageObject webPage = new WXImageObject(content.getThumb_image());
        webPage.imagePath = content.getImage_url();
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.mediaObject = webPage;
        msg.title = content.getTitle();
        return msg;
    }

    @Override
    public IWXAPI getPlatformDefinedInstance() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, appId);
        }
        return api;
    }

    /**
     * 微信接收请求
     *
     * @param intent
     * @return
     */
    @Override
    public boolean handleCallback(Intent intent) {
        return getPlatformDefinedInstance().handleIntent(intent, this);
    }

    protected String buildTransaction() {
        return "wx_transaction:" + nextTransactionId();
    }

    @Override
    public void initialize() {
        // Registers with the stored appId again, through the lazily built api if the constructor
        // made none.
        getPlatformDefinedInstance().registerApp(appId);
    }

    @Override
    public boolean isPlatformAppInstalled() {
        return getPlatformDefinedInstance().isWXAppInstalled();
    }

    @Override
    public boolean isPlatformAvailable() {
        // Compares the installed app's supported API level with a fixed minimum; the timeline
        // subclass uses a higher one.
        return (getPlatformDefinedInstance().getWXAppSupportAPI() >= 553713665);
    }

    /**
     * 暂作用是接收分享内容中的url
     *
     * @param baseReq
     */
    @Override
    public void onReq(BaseReq baseReq) {
        Log.d("req", baseReq.toString());
        // Only type 4 requests of class ShowMessageFromWX.Req open a link. Requests without
        // messageExt are ignored, because Uri.parse rejects null.
        if (baseReq.getType() == 4 && baseReq instanceof ShowMessageFromWX.Req) {
            ShowMessageFromWX.Req showMessageReq = (ShowMessageFromWX.Req) baseReq;
            String url = showMessageReq.message.messageExt;
            if (url == null) {
                return;
            }
            Log.d("req", url);
            // The link goes to MainActivity as an ACTION_VIEW intent with the parsed url as its
            // data, started from the stored context.
            Intent intent = new Intent(context, MainActivity.class);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d("resp", baseResp.toString());
        Log.d("transaction", String.valueOf(baseResp.transaction));
        if (baseResp != null && baseResp.transaction != null) {
            // Removing by the response's own id lets several shares wait at once; responses
            // without an id are only logged.
            ShareCallback callback = removeCallback(baseResp.transaction);
            // A transaction named login is treated as an auth response, and the code from
            // SendAuth.Resp is passed in place of errStr.
            if ("login".equals(baseResp.transaction)) {
                SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                String code = resp.code;
                callback.callback(convertErrCode(baseResp.errCode), code);
            } else {
                if (callback != null) {
                    callback.callback(convertErrCode(baseResp.errCode), baseResp.errStr);
                }
            }
        }
    }

    @Override
    public void share(ShareContent content, ShareCallback callback) {
        // valid api
        if (!api.isWXAppInstalled()) {
            ToastHelper.showShortToast("未安装微信客户端");
            return;
        }
        // build transaction
        String transaction = buildTransaction();
        // init req and wrap content
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        // Type 0 is a webpage and type 1 an image; any other type sends the request with no
        // message.
        if (content.getType() == 0) {
            req.message = buildWebpageMessage(content);
        } else if (content.getType() == 1) {
            req.message = buildImageMessage(content);
        }
        // Scene defined in subclass overrode.
        req.scene = getScene();
        // send item
        if (!getPlatformDefinedInstance().sendReq(req)) {
            // When sendReq returns false the failure is reported at once.
            callback.callback(ErrCode.FAILED, "error");
        } else {
            // Stored only after a successful send, so a failed send leaves no entry in the map.
            putCallback(transaction, callback);
        }
    }

    @Override
    public boolean validateCallback(Intent intent) {
        if (intent == null) {
            return false;
        }
        if (intent.getExtras() == null) {
            return false;
        }
        // The same extras are read both as a response and as a request. Either a known response id
        // or any request id makes the intent count as a WeChat callback.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp(intent.getExtras());
        SendMessageToWX.Req req = new SendMessageToWX.Req(intent.getExtras());

        boolean hasCallback = false;
        if (resp.transaction != null) {
            hasCallback = hasCallback(resp.transaction);
        }

        boolean hasApi = false;
        if (req.transaction != null) {
            hasApi = true;
        }

        return (hasApi || hasCallback);
    }
}
