/*
 * Requests one page of the user's messages, with a limit of pageSize and the caller's offset, and
 * passes the list to the view. Both an empty result and BaseSubscriber's onLoadAll callback reach
 * the view as "none".
 */
package com.talrovex.video.presenter.mine;

import com.talrovex.video.bean.MessageBean;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.MineService;
import com.talrovex.video.presenter.BasePresenter;
import com.talrovex.video.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户中心: 消息
 */
public class MessagePresenter extends BasePresenter {
    /**
     * Sent as the limit of every request. With 10, offset 10 starts the second page.
     */
    private int pageSize = 10;

    public void loadMessages(int offset){
        Map<String,String> params = new HashMap<>(2);
        params.put("limit", String.valueOf(pageSize));
        params.put("offset", String.valueOf(offset));
        Api.createRX(MineService.class).getMessage(params)
           .subscribe(new BaseSubscriber<ResultList<MessageBean>>() {
               @Override
               public void onLoadAll() {
                   super.onLoadAll();
                   view.onSuccess("none");
               }

               @Override
               public void onNext(ResultList<MessageBean> messageBeanResultList) {
                   String resultObject = JsonUtils.toJson(messageBeanResultList.getResultData());
                   // Data that serializes to {} is treated as no messages. The view is told before
                   // super.onNext runs.
                   if ("{}".equals(resultObject)) {
                       view.onSuccess("none");
                   } else {
                       view.onSuccess(messageBeanResultList.getResultData());
                   }
                   super.onNext(messageBeanResultList);
               }
           });
    }
}
