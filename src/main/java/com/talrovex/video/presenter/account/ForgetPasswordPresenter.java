/*
 * Sends a password reset, made up of a mobile number, a verification code and the new password
 * twice, to LoginService and reports "ok" to the view when the server accepts it. Failures go to
 * short toasts instead: one fixed text when the network is down, or the first message in the
 * server's error list for an HTTP error.
 */
package com.talrovex.video.presenter.account;

import com.talrovex.video.bean.ErrorMessage;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.service.LoginService;
import com.talrovex.video.presenter.BasePresenter;
import com.talrovex.video.util.NetworkUtils;
import com.talrovex.video.widget.ToastHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

public class ForgetPasswordPresenter extends BasePresenter {
    public void forgetPassword(String countryCode, String mobile, String mobileCode, String
            password, String passwordRepeat) {
        Map<String, String> params = new HashMap<>(5);
        params.put("login", mobile);
        params.put("code", mobileCode);
        params.put("new_password", password);
        params.put("new_password_repeat", passwordRepeat);
        params.put("country_code", countryCode);
        Api.createRX(LoginService.class)
                .postForgetPasswordByMobile(params)
                .subscribe(new BaseSubscriber<Result<Object>>() {
                    @Override
                    public void onNext(Result<Object> result) {
                        super.onNext(result);
                        view.onSuccess("ok");
                    }

                    // Overrides onError without calling super.onError, so BaseSubscriber's own
                    // error handling is skipped for this request.
                    @Override
                    public void onError(Throwable e) {
                        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
                            ToastHelper.showShortToast("网络不可用");
                        } else {
                            if (e instanceof HttpException) {
                                try {
                                    // Reading errorBody() consumes the response body; the JSON
                                    // must hold an "errors" string that parses into an array of
                                    // ErrorMessage.
                                    String errorBody = ((HttpException) e).response().errorBody().string();
                                    JSONObject jsonObject = new JSONObject(errorBody);
                                    String errors = jsonObject.getString("errors");
                                    List<ErrorMessage> list = BaseSubscriber.stringToArray(errors, ErrorMessage[].class);
                                    ToastHelper.showShortToast(list.get(0).getMessage());
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            } else {
                                // A non-HTTP error while the network is up produces no toast.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}
