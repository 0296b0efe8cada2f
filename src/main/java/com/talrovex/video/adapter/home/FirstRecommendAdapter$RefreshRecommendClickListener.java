/*
 * Click handler for the refresh button of a personalized-recommendation row. It keeps the adapter
 * and the row's position, requests fresh home recommendation data on click, and hands the reply to
 * a RecommendDataSubscriber, which reads both fields back to overwrite entries starting at that
 * position.
 */
package com.talrovex.video.adapter.home;

import android.view.View;

import com.talrovex.video.network.Api;
import com.talrovex.video.network.service.QingLanRecommendService;
import com.talrovex.video.util.DisplayUtils;

import java.util.HashMap;
import java.util.Map;

class FirstRecommendAdapter$RefreshRecommendClickListener implements View.OnClickListener {
    final FirstRecommendAdapter adapter;
    final int position;

    FirstRecommendAdapter$RefreshRecommendClickListener(FirstRecommendAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Nine query entries: the adapter's zhugeSource as type, the fields wanted for each of the
        // four content types, and one image size per type, all four sizes computed the same way
        // from the adapter's context.
        Map<String, String> param = new HashMap<>(9);
        param.put("type", adapter.zhugeSource);
        param.put("post_fields", "number_of_reads;thumb_image");
        param.put("atlas_fields", "number_of_reads;atlas_cover_image");
        param.put("video_article_fields", "number_of_reads;banner");
        param.put("word_fields", "number_of_reads;word_cover_image");
        param.put("thumb_image_size", DisplayUtils.getSizeString130x89Ctx(adapter.context));
        param.put("atlas_cover_image_size", DisplayUtils.getSizeString130x89Ctx(adapter.context));
        param.put("banner_image_size", DisplayUtils.getSizeString130x89Ctx(adapter.context));
        param.put("word_cover_image_size", DisplayUtils.getSizeString130x89Ctx(adapter.context));
        Api.createRX(QingLanRecommendService.class).getHomeRecommendData(param).subscribe(new FirstRecommendAdapter$RefreshRecommendClickListener$RecommendDataSubscriber(this));
    }

}
