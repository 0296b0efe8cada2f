/*
 * Requests one page of the current user's credit records and passes it to the view. The user key
 * is read from AppPreferences at call time and sent with a limit of pageSize and the caller's
 * offset. An empty result reaches the view as "none".
 */
package com.talrovex.video.presenter.mine;

import com.talrovex.video.bean.CreditsBean;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.MineService;
import com.talrovex.video.presenter.BasePresenter;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的T币
 */

public class CreditsPresenter extends BasePresenter {
    /**
     * Sent as the limit of every request. With 10, an offset of 20 asks for the third page.
     */
    private int pageSize = 10;

    public void loadCredits(int offset){
        Map<String,String> params = new HashMap<>(2);
        params.put("limit", String.valueOf(pageSize));
        params.put("offset", String.valueOf(offset));
        String userId = AppPreferences.getInstance().getUserUniqueKey();
        Api.createRX(MineService.class).getTMoney(userId, params)
           .subscribe(new BaseSubscriber<ResultList<CreditsBean>>() {
               @Override
               public void onLoadAll() {
                   super.onLoadAll();
                   view.onSuccess("none");
               }

               @Override
               public void onNext(ResultList<CreditsBean> creditsBeanResultList) {

                   String resultObject = JsonUtils.toJson(creditsBeanResultList.getResultData());
                   // Data that serializes to {} means there are no records, so the view gets
                   // "none" instead of the data.
                   if ("{}".equals(resultObject)) {
                       view.onSuccess("none");
                   } else {
                       view.onSuccess(creditsBeanResultList.getResultData());
                   }

                   super.onNext(creditsBeanResultList);
               }
           });
    }
}
