/*
 * Sends like, unlike and word-list requests through services built by Api.createRX and reports
 * each outcome to the inherited view through onSuccess, as a marker string or the loaded data.
 * Every subscriber override calls its super method before notifying the view, so BaseSubscriber's
 * own handling runs first; only emitted results and the load-all signal reach the view from here.
 */
package com.talrovex.video.presenter.wordlike;

import com.talrovex.video.bean.Word;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.UsuallyService;
import com.talrovex.video.network.service.WordService;
import com.talrovex.video.presenter.BasePresenter;
import com.talrovex.video.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

public class WordLikePresenter extends BasePresenter {
    public void unlike(String aid) {
        Api.createRX(UsuallyService.class)
                .deleteLike(aid)
                .subscribe(new BaseSubscriber<Result<Object>>() {

                    @Override
                    public void onNext(Result<Object> objectResult) {
                        super.onNext(objectResult);
                        view.onSuccess("unlike_success");
                    }
                });
    }

    /**
     * Requests words ordered by time_published, paged by limit and offset; for example limit 10
     * and offset 20 send the strings "10" and "20" as query values.
     */
    public void loadWords(int limit, int offset) {
        String orderby = "time_published";
        Map<String,String> params = new HashMap<>(4);
        params.put("orderby", orderby);
        params.put("limit", String.valueOf(limit));
        params.put("offset", String.valueOf(offset));
        params.put("platform","app");
        Api.createRX(WordService.class)
                .getWordList(params)
                .subscribe(new BaseSubscriber<ResultList<Word>>() {

                    // Reports the same "none" marker as an empty page, so the view handles both
                    // alike.
                    @Override
                    public void onLoadAll() {
                        super.onLoadAll();
                        view.onSuccess("none");
                    }
                    @Override
                    public void onNext(ResultList<Word> wordResultList) {
                        super.onNext(wordResultList);
                        // The data is serialized to JSON and an empty object, "{}", counts as no
                        // words; any other content goes to the view as is.
                        if("{}".equals(JsonUtils.toJson(wordResultList.getResultData()))){
                            view.onSuccess("none");
                        }else view.onSuccess(wordResultList.getResultData());
                    }
                });
    }

    public void like(String aid) {
        Api.createRX(UsuallyService.class)
                .postlike(aid)
                .subscribe(new BaseSubscriber<Result<Object>>() {

                    @Override
                    public void onNext(Result<Object> objectResult) {
                        super.onNext(objectResult);
                        view.onSuccess("like_success");
                    }
                });
    }

}
