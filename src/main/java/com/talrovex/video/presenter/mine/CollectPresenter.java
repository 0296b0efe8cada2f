/*
 * Loads one page of the user's collected items of a given subtype and gives the view a mixed list
 * of typed beans. The request carries the offset, a limit of 10, the subtype, and image size
 * parameters chosen by subtype. The response data is serialized back to JSON text and walked as an
 * array. Each element is decoded with Gson into the bean class named by its own subtype field. The
 * view then receives the list, followed by the total count.
 */
package com.talrovex.video.presenter.mine;

import com.google.gson.Gson;
import com.talrovex.video.bean.Article;
import com.talrovex.video.bean.Product;
import com.talrovex.video.bean.Video;
import com.talrovex.video.bean.Word;
import com.talrovex.video.bean.atlas.Atlas;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.service.MineService;
import com.talrovex.video.presenter.BasePresenter;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectPresenter extends BasePresenter {


    /**
     * subtype may be a single value or the combined "post;atlas". Values other than the four
     * handled below add no image size parameters.
     */
    public void loadCollects(String subtype, int offset) {
        Map<String, String> params = new HashMap<>(6);
        params.put("offset", String.valueOf(offset));
        params.put("limit", String.valueOf(10));
        if ("product_show".equals(subtype)) {
            // Product logos are requested as 55dp squares, converted to pixels on this device.
            params.put("logo_image_size", DisplayUtils.formatSizeString(DisplayUtils.intDpToPxViaApp(context, 55), DisplayUtils.intDpToPxViaApp(context, 55)));
        } else if ("post;atlas".equals(subtype) || "word".equals(subtype)) {
            params.put("thumb_image_size",DisplayUtils.getSizeString130x89Ctx(context));
            params.put("atlas_cover_image_size",DisplayUtils.getSizeString130x89Ctx(context));
        } else if ("video_article".equals(subtype)) {
            params.put("banner_image_size",DisplayUtils.getSizeString130x89Ctx(context));
            // Video articles also name every field the response should include, as a
            // semicolon-separated list.
            params.put("video_article_fields","first_frame_image;video_course;is_free_trial;number_of_upvotes;number_of_reads;number_of_comments;number_of_bookmarks;if_current_user_voted;if_current_user_bookmarked;banner;duration;share_link;general_price;reject_msg;time_created;video_link;status;timing_publish_time;authors;main;title;video_classify");
        }
        params.put("subtype", subtype);
        Api.createRX(MineService.class)
           .getCollect(params)
           .subscribe(new BaseSubscriber<Result<Object>>() {
               @Override
               public void onLoadAll() {
                   super.onLoadAll();
                   view.onSuccess("none");
               }

               @Override
               public void onNext(Result<Object> collectResult) {
                   // super.onNext runs first here, before any parsing or view call.
                   super.onNext(collectResult);
                   List<Object> collects = new ArrayList<>();
                   Gson gson = new Gson();
                   String collectResultArray = JsonUtils.toJson(collectResult.getResultData());
                   // Data that serializes to {} is an empty result. The view gets "none" and
                   // receives no list and no total.
                   if ("{}".equals(collectResultArray)) {
                       view.onSuccess("none");
                   } else {
                       try {
                           JSONArray jsonArray = new JSONArray(collectResultArray);
                           for (int i = 0; i < jsonArray.length(); i++) {
                               JSONObject dataObject = (JSONObject) jsonArray.get(i);
                               // Each element must carry a string subtype. Otherwise getString
                               // throws JSONException and the whole page is dropped.
                               String subType = dataObject.getString("subtype");
                               // Elements are matched on their own subtype, not the requested one.
                               // A "post;atlas" request can therefore yield both Article and Atlas
                               // beans in one list. Elements of any other subtype are left out.
                               if ("post".equals(subType)) {
                                   Article article = gson.fromJson(String.valueOf(dataObject), Article.class);
                                   collects.add(article);
                               } else if ("product_show".equals(subType)) {
                                   Product product = gson.fromJson(String.valueOf(dataObject), Product.class);
                                   collects.add(product);
                               } else if ("video_article".equals(subType)) {
                                   Video video = gson.fromJson(String.valueOf(dataObject), Video.class);
                                   collects.add(video);
                               } else if ("atlas".equals(subType)) {
                                   Atlas atlas = gson.fromJson(String.valueOf(dataObject), Atlas.class);
                                   collects.add(atlas);
                               } else if ("word".equals(subType)) {
                                   Word word = gson.fromJson(String.valueOf(dataObject), Word.class);
                                   collects.add(word);
                               }
                           }
                           // These are two separate onSuccess calls in this order: first the list,
                           // then the total from the result.
                           view.onSuccess(collects);
                           view.onSuccess(collectResult.getTotal());
                       } catch (JSONException e) {
                           e.printStackTrace();
                       }
                   }
               }
           });
    }
}
