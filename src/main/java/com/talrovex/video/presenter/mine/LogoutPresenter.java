/*
 * Tells the server to delete the current login and reports "logout_success" to the view once a
 * response reaches onNext. The device is identified by the push client id that PushManager holds
 * for this context.
 */
package com.talrovex.video.presenter.mine;

import com.igexin.sdk.PushManager;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.service.MineService;
import com.talrovex.video.presenter.BasePresenter;

/**
 * 注销
 */

public class LogoutPresenter extends BasePresenter {
    public void logout(){
        Api.createRX(MineService.class)
            .deleteLogin(PushManager.getInstance().getClientid(context))
                .subscribe(new BaseSubscriber<Result<Object>>() {
                    @Override
                    public void onNext(Result<Object> objectResult) {
                        super.onNext(objectResult);
                        view.onSuccess("logout_success");
                    }
                });
    }
}
