/*
 * Asks the server to send a verification email for the current user and reports
 * "send_verify_success" to the view once a response reaches onNext. The user's key is read from
 * AppPreferences at call time.
 */
package com.talrovex.video.presenter.mine;

import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.service.MineService;
import com.talrovex.video.presenter.BasePresenter;
import com.talrovex.video.util.AppPreferences;

public class VerifyEmailPresenter extends BasePresenter {
    public void sendVerifyEmail(){
        String userId = AppPreferences.getInstance().getUserUniqueKey();
        Api.createRX(MineService.class).postVerifyEmail(userId).subscribe(new BaseSubscriber<Result<Object>>() {
            @Override
            public void onNext(Result<Object> objectResult) {
                super.onNext(objectResult);
                view.onSuccess("send_verify_success");
            }
        });
    }
}
