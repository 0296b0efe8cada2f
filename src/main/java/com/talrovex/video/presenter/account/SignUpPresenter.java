/*
 * Registers an account tied to a QQ, Sina Weibo or WeChat login. Each method pairs that provider's
 * token, id and expiry, read from AppPreferences, with the caller's mobile, code, username and
 * password, and posts them to the provider's LoginService endpoint. A success notifies the view
 * twice: first with a provider-specific sign-up string, then with "login_success" after the
 * returned LoginMessage is saved. Any failure goes through BaseSubscriber's onError and then
 * reaches the view as "sign_up_error".
 */
package com.talrovex.video.presenter.account;

import com.talrovex.video.bean.LoginMessage;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.service.LoginService;
import com.talrovex.video.presenter.BasePresenter;
import com.talrovex.video.util.AppPreferences;

import java.util.HashMap;
import java.util.Map;

public class SignUpPresenter extends BasePresenter {
    public void signUpByQq(String countryCode, String mobile, String password, String username,
                           String mobileCode) {
        // The QQ values are whatever AppPreferences holds at call time; LoginPresenter.loginByQq
        // stores them through saveQqAuth.
        Map<String, String> params = new HashMap<>(8);
        params.put("qq_access_token", AppPreferences.getInstance().getQqAccessToken());
        params.put("qq_openid", AppPreferences.getInstance().getQqOpenId());
        params.put("qq_expired_in", AppPreferences.getInstance().getQqExpiresIn());
        params.put("mobile", mobile);
        params.put("username", username);
        params.put("password", password);
        params.put("verification_captcha_word", mobileCode);
        params.put("country_code", countryCode);
        Api.createRX(LoginService.class)
                .postQQSignUp(params)
                .subscribe(new BaseSubscriber<Result<LoginMessage>>() {
                    @Override
                    public void onNext(Result<LoginMessage> result) {
                        super.onNext(result);
                        // The view receives this before saveLoginMessage runs, so only the later
                        // "login_success" comes after the save.
                        view.onSuccess("sign_up_success_qq");
                        AppPreferences.getInstance().saveLoginMessage(result.getResultData());
                        view.onSuccess("login_success");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error goes to BaseSubscriber first, then to the view as
                        // "sign_up_error".
                        super.onError(e);
                        view.onSuccess("sign_up_error");
                    }
                });
    }

    /**
     * Parameter order differs from the QQ and WeChat methods: username comes before password here,
     * so callers must pass them in this order.
     */
    public void signUpBySina(String countryCode, String mobile, String username, String password,
                             String mobileCode) {
        Map<String, String> params = new HashMap<>(9);
        params.put("weibo_access_token", AppPreferences.getInstance().getSinaToken());
        params.put("weibo_uid", AppPreferences.getInstance().getSinaUid());
        params.put("weibo_expired_in", AppPreferences.getInstance().getSinaExpiresIn());
        params.put("mobile", mobile);
        params.put("username", username);
        params.put("password", password);
        // Only the Sina request also sends is_email_changed, as the string "true".
        params.put("is_email_changed", String.valueOf(true));
        params.put("verification_captcha_word", mobileCode);
        params.put("country_code", countryCode);
        Api.createRX(LoginService.class)
                .postSinaSignUp(params)
                .subscribe(new BaseSubscriber<Result<LoginMessage>>() {
                    @Override
                    public void onNext(Result<LoginMessage> result) {
                        super.onNext(result);
                        view.onSuccess("sign_up_success_sina");
                        AppPreferences.getInstance().saveLoginMessage(result.getResultData());
                        view.onSuccess("login_success");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onSuccess("sign_up_error");
                    }
                });
    }

    public void signUpByWechat(String countryCode, String mobile, String password, String username,
                               String mobileCode) {
        // Same shape as signUpByQq, with the WeChat token, openid and expiry read from
        // AppPreferences.
        Map<String, String> params = new HashMap<>(8);
        params.put("wechat_access_token", AppPreferences.getInstance().getWechatAccessToken());
        params.put("wechat_openid", AppPreferences.getInstance().getWechatOpenId());
        params.put("wechat_expired_in", AppPreferences.getInstance().getWechatExpiresIn());
        params.put("mobile", mobile);
        params.put("username", username);
        params.put("password", password);
        params.put("verification_captcha_word", mobileCode);
        params.put("country_code", countryCode);
        Api.createRX(LoginService.class)
                .postWechatSignUp(params)
                .subscribe(new BaseSubscriber<Result<LoginMessage>>() {
                    @Override
                    public void onNext(Result<LoginMessage> result) {
                        super.onNext(result);
                        view.onSuccess("sign_up_success_wechat");
                        AppPreferences.getInstance().saveLoginMessage(result.getResultData());
                        view.onSuccess("login_success");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onSuccess("sign_up_error");
                    }
                });
    }
}
