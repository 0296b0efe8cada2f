/*
 * Binds a new login mobile number to the current user by sending the number, the verification code
 * and the country code to the account service under the stored user key. On a successful response
 * it reports "bind_phone_success" to the presenter's view.
 */
package com.talrovex.video.account;

import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.service.MineService;
import com.talrovex.video.presenter.BasePresenter;
import com.talrovex.video.util.AppPreferences;

import java.util.HashMap;
import java.util.Map;

public class BindMobilePresenter extends BasePresenter {

    public void bindMobile2(String countryCode, String phoneNumber, String randomNumber) {
        // The map keys are sent to the server exactly as written. The capacity of 3 matches the
        // three entries.
        Map<String, String> params = new HashMap<>(3);
        params.put("new_login_mobile", phoneNumber);
        params.put("verification_captcha_word", randomNumber);
        params.put("country_code", countryCode);
        String userUniqueKey = AppPreferences.getInstance().getUserUniqueKey();
        Api.createRX(MineService.class).bindMobile(userUniqueKey, params).subscribe(new BaseSubscriber<Result<Object>>() {
            @Override
            public void onNext(Result<Object> result) {
                // The base subscriber handles the result first. The view then receives a tag
                // string, which it must recognise, instead of a message.
                super.onNext(result);
                view.onSuccess("bind_phone_success");
            }
        });
    }
}
