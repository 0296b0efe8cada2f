/*
 * Loads the paged lists behind an "interested" section (followed-feed articles, authors, popular
 * tags and all tags) through InterestedService, and hands each result to the inherited view
 * through onSuccess. Three of the loaders receive untyped data, serialise it back to JSON and
 * parse each element with Gson, while loadTags receives typed Tag results. A response that
 * serialises to "{}" makes the view receive the string "none". loadHotTags shows a toast for that
 * case instead. The BaseSubscriber onLoadAll callback also sends "none" in the three loaders that
 * override it. A JSONException is only printed, so the view then gets no callback for that
 * request.
 */
package com.talrovex.video.presenter.interested;

import android.content.Context;

import com.google.gson.Gson;
import com.talrovex.video.account.bean.User;
import com.talrovex.video.bean.Article;
import com.talrovex.video.bean.Tag;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.InterestedService;
import com.talrovex.video.presenter.BasePresenter;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.JsonUtils;
import com.talrovex.video.widget.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InterestedPresenter extends BasePresenter {
    /**
     * Page size sent as "limit" by the article, author and tag loaders; loadHotTags takes its
     * limit from the caller instead.
     */
    private int pageSize = 10;

    /**
     * Requests one page of feed articles for the user key stored in AppPreferences, starting at
     * the given offset, so for the third page of 10 a caller passes 20. The context is used only
     * to build the thumbnail size string.
     */
    public void loadFollowedArticles(int offset, Context context) {
        String uid = AppPreferences.getInstance().getUserUniqueKey();
        Map<String, String> params = new HashMap<>(4);
        params.put("fields", "authors;number_of_reads;thumb_image;is_pro_post;number_of_bookmarks");
        params.put("thumb_image_size", DisplayUtils.getSizeString130x89Ctx(context));
        params.put("limit", String.valueOf(pageSize));
        params.put("offset", String.valueOf(offset));
        Api.createRX(InterestedService.class).getFeedsArticle(uid, params).subscribe(new BaseSubscriber<Result<Object>>() {

            @Override
            public void onLoadAll() {
                super.onLoadAll();
                view.onSuccess("none");
            }

            @Override
            public void onNext(Result<Object> objectResult) {
                // The untyped result data is serialised back to JSON so it can be compared with an
                // empty object and then parsed element by element.
                String json = JsonUtils.toJson(objectResult.getResultData());
                if ("{}".equals(json)) {
                    view.onSuccess("none");
                } else {
                    List<Article> list = new ArrayList<>();
                    Gson gson = new Gson();
                    JSONArray jsonArray;
                    try {
                        // The payload is read as a JSON array of objects, and each object becomes
                        // one Article, kept in response order.
                        jsonArray = new JSONArray(json);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Article article = gson.fromJson(String.valueOf((JSONObject) jsonArray.get(i)), Article.class);
                            list.add(article);
                        }
                        view.onSuccess(list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Here the base handling runs only after the view has been given the list, whereas
                // the other loaders call it first.
                super.onNext(objectResult);
            }
        });
    }


    /**
     * Requests one page of authors, with avatars at a fixed 100_100 size and whether the current
     * user follows each one.
     */
    public void loadAuthors(int offset) {
        Map<String, String> params = new HashMap<>(4);
        params.put("limit", String.valueOf(pageSize));
        params.put("offset", String.valueOf(offset));
        params.put("fields", "avatar;signature;is_current_user_following;type_of_verification");
        params.put("avatar_size","[\"100_100\"]");
        Api.createRX(InterestedService.class).getAuthorList(params).subscribe(new BaseSubscriber<Result<Object>>() {
            @Override
            public void onLoadAll() {
                super.onLoadAll();
                view.onSuccess("none");
            }

            @Override
            public void onNext(Result<Object> objectResult) {
                super.onNext(objectResult);
                String json = JsonUtils.toJson(objectResult.getResultData());
                if ("{}".equals(json)) {
                    view.onSuccess("none");
                } else {
                    List<User> users = new ArrayList<>();
                    Gson gson = new Gson();
                    JSONArray jsonArray;
                    try {
                        jsonArray = new JSONArray(json);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            User user = gson.fromJson(String.valueOf((JSONObject) jsonArray.get(i)), User.class);
                            users.add(user);
                        }
                        view.onSuccess(users);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Requests popular tags with a caller-chosen offset and limit. There is no onLoadAll override,
     * so the end of the data is not reported to the view.
     */
    public void loadHotTags(int offset, int limit) {
        Map<String, String> params = new HashMap<>(4);
        params.put("types", "7_popular");
        params.put("offset", String.valueOf(offset));
        params.put("limit", String.valueOf(limit));
        params.put("fields", "is_current_user_following");
        Api.createRX(InterestedService.class).getHotTagList(params).subscribe(new BaseSubscriber<Result<Object>>() {

            @Override
            public void onNext(Result<Object> objectResult) {
                super.onNext(objectResult);
                String json = JsonUtils.toJson(objectResult.getResultData());
                if ("{}".equals(json)) {
                    // An empty result only shows a short toast, and the view is not notified.
                    ToastHelper.showShortToast("最热话题为null");
                } else {
                    List<Tag> tags = new ArrayList<>();
                    Gson gson = new Gson();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(json);
                        // The array sits under the "7_popular" key, the same value sent as
                        // "types". If that key is absent, getJSONArray throws and the error is
                        // only logged.
                        JSONArray jsonArray = jsonObject.getJSONArray("7_popular");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Tag tag = gson.fromJson(String.valueOf((JSONObject) jsonArray.get(i)), Tag.class);
                            tags.add(tag);
                        }
                        view.onSuccess(tags);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Requests one page of all tags ordered by publish time, with tag images 50 dp square
     * converted to pixels.
     */
    public void loadTags(int offset) {
        Map<String, String> params = new HashMap<>(6);
        params.put("categories", "all");
        params.put("orderby", "time_post_published");
        params.put("limit", String.valueOf(pageSize));
        params.put("offset", String.valueOf(offset));
        params.put("fields", "tag_image;description;is_current_user_following");
        params.put("tag_image_size", DisplayUtils.formatSizeString(DisplayUtils.intDpToPxViaApp(context, 50),
                DisplayUtils.intDpToPxViaApp(context, 50)));
        Api.createRX(InterestedService.class).getTagList(params).subscribe(new BaseSubscriber<ResultList<Tag>>() {

            @Override
            public void onLoadAll() {
                super.onLoadAll();
                view.onSuccess("none");
            }

            @Override
            public void onNext(ResultList<Tag> tagResultList) {
                super.onNext(tagResultList);
                // The typed result is serialised only to test for an empty object. Otherwise the
                // list is passed to the view as received.
                String json = JsonUtils.toJson(tagResultList.getResultData());
                if ("{}".equals(json)) {
                    view.onSuccess("none");
                } else {
                    view.onSuccess(tagResultList.getResultData());
                    // After the view has the tags, a "refresh_interested" NamedText is posted on
                    // the default EventBus for any other subscribers.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new NamedText("refresh_interested"));
                }
            }
        });
    }
}
