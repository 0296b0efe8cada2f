/*
 * Fetches one page of atlases through AtlasService using the caller's cover size, offset, limit
 * and field list, and hands the outcome to the inherited view. Each ResultList delivered to onNext
 * reaches view.onSuccess after the base handler runs. onLoadAll sends null instead, so the view
 * must treat a null argument as the end signal rather than as data.
 */
package com.talrovex.video.presenter.atlas;

import com.talrovex.video.bean.atlas.Atlas;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.atlas.AtlasService;
import com.talrovex.video.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class AtlasListPresenter extends BasePresenter {

    public void loadAtlases(String coverImageSize, int offset, int limit, String fields) {
        Map<String, String> paramMap = new HashMap<>(4);
        paramMap.put("atlas_cover_image_size", coverImageSize);
        paramMap.put("offset", String.valueOf(offset));
        paramMap.put("limit", String.valueOf(limit));
        // fields is passed through unchanged, and a null value is stored in the HashMap as it is.
        paramMap.put("fields", fields);
        Api.createRX(AtlasService.class)
                .getAtlasList(paramMap)
                .subscribe(new BaseSubscriber<ResultList<Atlas>>() {
                    @Override
                    public void onLoadAll() {
                        super.onLoadAll();
                        view.onSuccess(null);
                    }

                    @Override
                    public void onNext(ResultList<Atlas> atlasResultList) {
                        super.onNext(atlasResultList);
                        view.onSuccess(atlasResultList);
                    }
                });
    }
}
