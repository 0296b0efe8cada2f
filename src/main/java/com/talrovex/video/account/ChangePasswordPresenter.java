/*
 * Sends a new password for the user identified by the stored user key. On a successful response it
 * reports "change_success" to the presenter's view.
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

public class ChangePasswordPresenter extends BasePresenter {

    public void changePassword2(String password) {
        String userUniqueKey = AppPreferences.getInstance().getUserUniqueKey();
        // The only parameter is the new password, sent in the form it was passed in.
        Map<String, String> params = new HashMap<>(1);
        params.put("new_password", password);
        Api.createRX(MineService.class).changePassword(userUniqueKey, params).subscribe(new BaseSubscriber<Result<Object>>() {
            @Override
            public void onNext(Result<Object> result) {
                // The base subscriber's handling runs before the view is told the change
                // succeeded.
                super.onNext(result);
                view.onSuccess("change_success");
            }
        });
    }
}
