/*
 * Requests one page of the newest articles through ArticleService and forwards each outcome to the
 * view inherited from BasePresenter. The query carries offset, limit, the extra fields and a
 * thumbnail size. The view's onSuccess receives either the ResultList itself or the string marker
 * "none" from onLoadAll, so it must tell the two apart by type.
 */
package com.talrovex.video.presenter.article;

import com.talrovex.video.bean.Article;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.ArticleService;
import com.talrovex.video.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class ArticleListPresenter extends BasePresenter {

    public void loadArticles(int offset, int limit, String thumbImage) {
        Map<String, String> paramMap = new HashMap<>(4);
        paramMap.put("offset", String.valueOf(offset));
        paramMap.put("limit", String.valueOf(limit));
        // Two extra fields are joined by a semicolon, giving "thumb_image;number_of_reads".
        paramMap.put("fields", "thumb_image" + ";" + "number_of_reads");
        paramMap.put("thumb_image_size", thumbImage);
        Api.createRX(ArticleService.class)
                .getNewestArticleList(paramMap)
                .subscribe(new BaseSubscriber<ResultList<Article>>() {
                    @Override
                    public void onLoadAll() {
                        super.onLoadAll();
                        // A fixed string is sent here rather than data, so the view can tell this
                        // end signal from a ResultList by its class.
                        view.onSuccess("none");
                    }

                    @Override
                    public void onNext(ResultList<Article> result) {
                        view.onSuccess(result);
                        super.onNext(result);
                    }
                });
    }
}
