package com.talrovex.video.socialcomm.platform;

import android.content.Intent;

import com.talrovex.video.socialcomm.ShareCallback;
import com.talrovex.video.socialcomm.ShareContent;

/**
 * Each share target implements this contract. Results go back to the ShareCallback given to share,
 * usually kept per transaction id by BasePlatform.
 */
public interface Platform {

    /**
     * Each platform maps its SDK's own result codes onto these values before calling
     * ShareCallback. Unknown codes become FAILED.
     */
    enum ErrCode {
        SUCCESS/* 成功    */,
        CANCEL/* 用户取消    */,
        FAILED/* 发送失败    */,
        UNSUPPORT/* 不支持    */,
        AUTH_ERROR/* 认证失败    */,
    }

    String getPlatformName();

    boolean isPlatformAvailable();

    boolean isPlatformAppInstalled();

    void initialize();

    void share(ShareContent content, ShareCallback callback);

    /**
     * @param intent
     * @return true if the intent is a callback for this platform
     */
    boolean validateCallback(Intent intent);

    /**
     * handle callback intent
     * @param intent
     * @return true if current platform handle this intent
     */
    boolean handleCallback(Intent intent);

    <T> T getPlatformDefinedInstance();
}
