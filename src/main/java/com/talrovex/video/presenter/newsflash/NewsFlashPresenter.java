/*
 * Loads one page of news flash items from the pro API, 10 per page, and passes the list to the
 * inherited view.
 */
package com.talrovex.video.presenter.newsflash;

import com.talrovex.video.bean.pro.NewsFlash;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.ProService;
import com.talrovex.video.presenter.BasePresenter;
import com.talrovex.video.util.DateTimeUtils;

import java.util.HashMap;
import java.util.Map;

public class NewsFlashPresenter extends BasePresenter {

    private int pageSize = 10;

    public void loadNewsFlash(int page) {
        Map<String, String> params = new HashMap<>(2);
        params.put("page", String.valueOf(page));
        params.put("page_size", String.valueOf(pageSize));
        // A fresh encoded timestamp is produced on each call and sent with the request. page is
        // passed through unchanged, so paging goes by page number rather than offset.
        Api.createProRX(ProService.class).getNewsFlash(DateTimeUtils.encodeCurrentTimestamp(), params).
                subscribe(new BaseSubscriber<ResultList<NewsFlash>>() {
                    @Override
                    public void onNext(ResultList<NewsFlash> newsFlashResultList) {
                        super.onNext(newsFlashResultList);
                        view.onSuccess(newsFlashResultList.getResultData());
                    }
                });
    }
}
