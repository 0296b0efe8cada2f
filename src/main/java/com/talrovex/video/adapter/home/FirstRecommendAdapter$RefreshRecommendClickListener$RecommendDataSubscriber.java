/*
 * Receives the reply to a recommendation refresh and writes it into the adapter's list in place.
 * Result i replaces the payload of the Item at listener.position + i; each raw result is turned
 * into a JSONObject, its item_type read, and the whole JSON re-parsed by Gson into Article, Video,
 * Atlas or Word. One notifyDataSetChanged after the loop redraws every row.
 */
package com.talrovex.video.adapter.home;

import com.google.gson.Gson;
import com.talrovex.video.bean.Article;
import com.talrovex.video.bean.Item;
import com.talrovex.video.bean.Video;
import com.talrovex.video.bean.Word;
import com.talrovex.video.bean.atlas.Atlas;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.util.JsonUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class FirstRecommendAdapter$RefreshRecommendClickListener$RecommendDataSubscriber extends BaseSubscriber<ResultList<Object>> {


    FirstRecommendAdapter$RefreshRecommendClickListener$RecommendDataSubscriber(FirstRecommendAdapter$RefreshRecommendClickListener listener) {
        this.listener = listener;
    }

    final FirstRecommendAdapter$RefreshRecommendClickListener listener;

    @Override
    public void onNext(ResultList<Object> objectResultList) {
        super.onNext(objectResultList);
        List<Object> objects = objectResultList.getResultData();
        Gson gson = new Gson();
        for (int i = 0; i < objects.size(); i++) {
            JSONObject jsonObject = JsonUtils.toJsonObject(objects.get(i));
            // Positions count from the row whose refresh button was tapped: position 10 with three
            // results rewrites items 10, 11 and 12. The reply must not hold more entries than
            // remain from that row on, and each target entry must be an Item.
            Item item = (Item) listener.adapter.items.get(listener.position + i);
            Object object = null;
            try {
                String type = jsonObject.getString("item_type");
                if ("post".equals(type)) {
                    object = gson.fromJson(jsonObject.toString(), Article.class);
                } else if ("video_article".equals(type)) {
                    object = gson.fromJson(jsonObject.toString(), Video.class);

                } else if ("atlas".equals(type)) {
                    object = gson.fromJson(jsonObject.toString(), Atlas.class);

                } else if ("word".equals(type)) {
                    object = gson.fromJson(jsonObject.toString(), Word.class);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A missing item_type or a type outside the four handled ones leaves object null, and
            // onBindViewHolder then skips that row.
            item.setItem(object);
        }

        listener.adapter.notifyDataSetChanged();

    }
}
