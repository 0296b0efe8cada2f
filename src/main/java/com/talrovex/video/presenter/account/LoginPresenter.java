/*
 * Signs a user in by posting a form to LoginService through one of four routes. The routes are
 * username and password with the app's client credentials, a mobile number with a verification
 * code, a quick-login token, or a QQ authorization result. A successful reply has its LoginMessage
 * saved through AppPreferences.saveLoginMessage before the view receives "login_success". Outcomes
 * reach the view only as strings passed to onSuccess, including "login_error" and "reg_qq". The
 * username and mobile routes deliver callbacks on the Android main thread, while the quick and QQ
 * routes set no scheduler here.
 */
package com.talrovex.video.presenter.account;

import com.talrovex.video.bean.ErrorMessage;
import com.talrovex.video.bean.LoginMessage;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Constants;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.service.LoginService;
import com.talrovex.video.presenter.BasePresenter;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.NetworkUtils;
import com.talrovex.video.widget.ToastHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;
import rx.android.schedulers.AndroidSchedulers;

public class LoginPresenter extends BasePresenter {
    public void loginByUsername(String username, String password) {
        // The result is unused; the login method is always sent as "mobile".
        username.contains("@");

        // Sent as an OAuth-style password grant, with client_id and client_secret taken from
        // Constants.
        Map<String, String> params = new HashMap<>(6);
        params.put("client_id", Constants.APP_KEY);
        params.put("client_secret", Constants.APP_SECRET);
        params.put("username", username);
        params.put("login_method", "mobile");
        params.put("password", password);
        params.put("grant_type", "password");
        Api.createRX(LoginService.class)
                .postLogin(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Result<LoginMessage>>() {
                    @Override
                    public void onNext(Result<LoginMessage> result) {
                        super.onNext(result);
                        AppPreferences.getInstance().saveLoginMessage(result.getResultData());
                        view.onSuccess("login_success");
                    }
                });
    }

    public void loginByMobile(String countryCode, String mobile, String mobileCode) {
        Map<String, String> params = new HashMap<>(7);
        params.put("country_code", countryCode);
        params.put("mobile", mobile);
        // Username and password are not taken from the caller; both are built from
        // generateRandomTag, the username behind a fixed prefix character.
        params.put("username", "\u7898" + AppUtils.generateRandomTag());
        params.put("password", AppUtils.generateRandomTag());
        params.put("verification_captcha_word", mobileCode);
        Api.createRX(LoginService.class)
                .postLoginByMobile(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Result<LoginMessage>>() {
                    // A failure is reported through onSuccess as "login_error", after
                    // BaseSubscriber's own handling.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onSuccess("login_error");
                    }

                    @Override
                    public void onNext(Result<LoginMessage> result) {
                        super.onNext(result);
                        AppPreferences.getInstance().saveLoginMessage(result.getResultData());
                        view.onSuccess("login_success");
                    }
                });
    }

    public void loginByQuick(String token) {
        // Uses the same kind of generated username and password as the mobile route, paired with
        // the token.
        Map<String, String> params = new HashMap<>(3);
        params.put("token", token);
        params.put("username", "\u7898" + AppUtils.generateRandomTag());
        params.put("password", AppUtils.generateRandomTag());
        Api.createRX(LoginService.class)
                .postLoginByQuick(params)
                .subscribe(new BaseSubscriber<Result<LoginMessage>>() {
                    @Override
                    public void onNext(Result<LoginMessage> result) {
                        super.onNext(result);
                        AppPreferences.getInstance().saveLoginMessage(result.getResultData());
                        view.onSuccess("login_success");
                    }
                });
    }

    public void loginByQq(Object authResult) {
        // authResult must be a JSONObject; any other type throws ClassCastException before the try
        // block can catch anything.
        JSONObject jsonObject = (JSONObject) authResult;
        try {
            // The QQ token, expiry and openid are stored before the request is sent; signUpByQq
            // builds its request from QQ values held in AppPreferences.
            AppPreferences.getInstance().saveQqAuth(jsonObject.getString("access_token"), jsonObject.getString("expires_in"), jsonObject.getString("openid"));
            Map<String, String> params = new HashMap<>(3);
            params.put("qq_access_token", jsonObject.getString("access_token"));
            params.put("qq_openid", jsonObject.getString("openid"));
            params.put("qq_expired_in", jsonObject.getString("expires_in"));
            Api.createRX(LoginService.class)
                    .postQQLogin(params)
                    .subscribe(new BaseSubscriber<Result<LoginMessage>>() {
                           @Override
                           public void onNext(Result<LoginMessage> result) {
                               super.onNext(result);
                               AppPreferences.getInstance().saveLoginMessage(result.getResultData());
                               view.onSuccess("login_success");
                           }

                           @Override
                           public void onError(Throwable e) {
                               if (!NetworkUtils.getInstance().isNetworkAvailable()) {
                                   ToastHelper.showShortToast("网络不可用");
                               } else {
                                   if (e instanceof HttpException) {
                                       try {
                                           String errorBody = ((HttpException) e).response().errorBody().string();
                                           JSONObject jsonObject = new JSONObject(errorBody);
                                           String errors = jsonObject.getString("errors");
                                           List<ErrorMessage> list = BaseSubscriber.stringToArray(errors, ErrorMessage[].class);
                                           // An error whose first entry has the field "reg" goes
                                           // to the view as "reg_qq" instead of a toast; any other
                                           // first entry is shown as a toast.
                                           if ("reg".equals(list.get(0).getField())) {
                                               view.onSuccess("reg_qq");
                                           } else {
                                               ToastHelper.showShortToast(list.get(0).getMessage());
                                           }
                                       } catch (IOException e1) {
                                           e1.printStackTrace();
                                       } catch (JSONException e1) {
                                           e1.printStackTrace();
                                       } catch (Exception e1) {
                                           e1.printStackTrace();
                                       }
                                   } else {
                                       e.printStackTrace();
                                   }
                               }
                           }
                       }
                    );
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
