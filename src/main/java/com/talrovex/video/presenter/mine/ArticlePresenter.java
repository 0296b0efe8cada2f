/*
 * Requests one page of the current user's articles, filtered by status, and forwards the result to
 * the view. The status decides which extra fields and which sort key go with the request. The page
 * size is fixed at 10, starting at the caller's offset. An empty result reaches the view as the
 * string "none".
 */
package com.talrovex.video.presenter.mine;

import com.talrovex.video.bean.Article;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.MineService;
import com.talrovex.video.presenter.BasePresenter;
import com.talrovex.video.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的文章
 */
public class ArticlePresenter extends BasePresenter {
    public void loadMyArticles(String status, int offset){
        Map<String,String> params = new HashMap<>(5);
        params.put("status", status);
        // Rejected articles add the rejection message field and sort by creation time. Published
        // ones add the counter and score fields and sort by publish time. Every other status only
        // sorts by creation time.
        if ("rejected".equals(status)) {
            params.put("fields", "reject_msg");
            params.put("orderby", "time_created");
        } else if ("published".equals(status)) {
            params.put("fields", "number_of_upvotes;number_of_bookmarks;number_of_comments;number_of_reads;score;");
            params.put("orderby", "time_published");
        } else {
            params.put("orderby", "time_created");
        }
        params.put("limit", String.valueOf(10));
        params.put("offset", String.valueOf(offset));
        Api.createRX(MineService.class).getMyArticle(params)
           .subscribe(new BaseSubscriber<ResultList<Article>>() {
               @Override
               public void onLoadAll() {
                   super.onLoadAll();
                   view.onSuccess("none");
               }

               @Override
               public void onNext(ResultList<Article> articleResultList) {
                   String resultObject = JsonUtils.toJson(articleResultList.getResultData());
                   // Result data that serializes to the text {} counts as an empty page, so the
                   // view gets "none" instead of the data. The view is notified before
                   // super.onNext runs.
                   if ("{}".equals(resultObject)) {
                       view.onSuccess("none");
                   } else {
                       view.onSuccess(articleResultList.getResultData());
                   }
                   super.onNext(articleResultList);
               }
           });
    }

}
