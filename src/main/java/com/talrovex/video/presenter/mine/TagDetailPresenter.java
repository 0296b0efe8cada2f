/*
 * Loads the data behind a tag or special-column detail screen: tag and special-tag headers, a
 * special column with its subscribers, and pages of related content mixing posts, atlases and
 * video articles. Related content arrives as untyped objects, and convertItems turns each into an
 * Article, Atlas or Video by its "item_type". buildRelatedParams supplies the query shared by the
 * paged loader and the combined first load. Two methods chain or zip createApi requests, run them
 * on the io scheduler and deliver on the Android main thread, while the others subscribe to
 * createRX observables. Results reach the view through onSuccess.
 */
package com.talrovex.video.presenter.mine;

import com.google.gson.Gson;
import com.talrovex.video.account.bean.User;
import com.talrovex.video.bean.Article;
import com.talrovex.video.bean.SpecialColumn;
import com.talrovex.video.bean.Tag;
import com.talrovex.video.bean.TagSpecial;
import com.talrovex.video.bean.Video;
import com.talrovex.video.bean.atlas.Atlas;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.MineService;
import com.talrovex.video.network.service.TagService;
import com.talrovex.video.presenter.BasePresenter;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.functions.Func1;
import rx.functions.Func2;

public class TagDetailPresenter extends BasePresenter {
    /**
     * Builds the query for mixed related content. Each of the three content types gets its own
     * field list, and one size string is reused for post thumbnails, atlas covers and video
     * banners. Results are ordered by publish time from the given offset.
     */
    private Map buildRelatedParams(String tag, String atlasImageSize, int offset, int limit) {
        Map params = new HashMap(10);
        params.put("guid", tag);
        params.put("limit", String.valueOf(limit));
        params.put("post_fields", "number_of_reads;thumb_image;number_of_bookmarks");
        params.put("atlas_fields", "number_of_reads;atlas_cover_image;number_of_bookmarks");
        params.put("video_article_fields", "number_of_reads;banner;number_of_bookmarks");
        params.put("thumb_image_size", atlasImageSize);
        params.put("atlas_cover_image_size", atlasImageSize);
        params.put("banner_image_size", atlasImageSize);
        params.put("orderby", "time_published");
        params.put("offset", String.valueOf(offset));
        return params;
    }

    /**
     * Turns raw related items into typed beans by "item_type": "post" becomes Article, "atlas"
     * becomes Atlas and "video_article" becomes Video, and any other type is dropped. Null or
     * empty input gives a new empty list. For example, items typed post, quiz and video_article
     * yield [Article, Video].
     */
    public List<Object> convertItems(List<Object> objects) {
        List<Object> items = new ArrayList<>();
        if (objects == null || objects.size() <= 0) {
            return items;
        }
        Gson gson = new Gson();
        for (int i = 0; i < objects.size(); i++) {
            Object object = objects.get(i);
            JSONObject jsonObject = JsonUtils.toJsonObject(object);
            String remainJsonStr;
            try {
                // An item without "item_type" throws here. The exception is logged, only that item
                // is skipped, and the loop continues.
                String type = jsonObject.getString("item_type");
                if ("post".equals(type)) {
                    remainJsonStr = JsonUtils.toJsonObject(object).toString();
                    Article article = gson.fromJson(remainJsonStr, Article.class);
                    items.add(article);
                } else if ("atlas".equals(type)) {
                    remainJsonStr = JsonUtils.toJsonObject(object).toString();
                    Atlas atlas = gson.fromJson(remainJsonStr, Atlas.class);
                    items.add(atlas);
                } else if ("video_article".equals(type)) {
                    remainJsonStr = JsonUtils.toJsonObject(object).toString();
                    Video atlas = gson.fromJson(remainJsonStr, Video.class);
                    items.add(atlas);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return items;
    }

    /**
     * Loads a special column and then the subscribers of the same tag, in that order, collecting
     * both into results so that the view normally receives [SpecialColumn, List<User>].
     */
    public void loadSpecialColumn(String tag) {
        List<Object> results = new ArrayList<>();
        Map params = new HashMap(4);
        params.put("fields", "number_of_followers;is_current_user_following;number_of_posts;number_of_words;number_of_atlas;number_of_videos;number_of_fm_audio;share_link;column_authors");
        int width = DisplayUtils.getScreenWidth();
        // The cover is requested at screen width with an 11:25 height ratio using integer
        // division. For example, a width of 1080 gives a height of 475 and the string
        // ["1080_475"].
        int height = width * 11 / 25;
        String url = "[\"" + width + "_" + height + "\"]";
        params.put("special_column_cover_image_size", url);
        int size = DisplayUtils.oneDpPx(35);
        params.put("avatar_size", DisplayUtils.formatSizeString(size, size));
        // flatMap makes the subscriber request wait for the column response. The column is added
        // to results before the second request starts, which places it at index 0.
        Api.createApi(TagService.class).getSpecialColumn(String.valueOf(tag), params).subscribeOn(Schedulers.io()).flatMap(new Func1<com.talrovex.video.network.Result<SpecialColumn>, Observable<ResultList<User>>>() {
            @Override
            public Observable<ResultList<User>> call(com.talrovex.video.network.Result<SpecialColumn> result) {
                SpecialColumn specialColumn = result.getResultData();
                results.add(specialColumn);
                Map params = new HashMap(2);
                params.put("fields", "avatar");
                // Subscriber avatars are requested at 25 dp, smaller than the 35 dp column avatars
                // above.
                int size = DisplayUtils.oneDpPx(25);
                params.put("avatar_size", "[\"" + size + "_" + size + "\"]");
                return Api.createApi(TagService.class).getTagSubscribers(tag, params);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<ResultList<User>>() {
            // A failure in either request ends here with an empty user list appended. If the
            // column request failed, results holds only that empty list and no SpecialColumn. The
            // base error handling is not called.
            @Override
            public void onError(Throwable e) {
                List<User> users = new ArrayList<>();
                results.add(users);
                view.onSuccess(results);
            }

            @Override
            public void onNext(ResultList<User> userResultList) {
                super.onNext(userResultList);
                final List<User> users = userResultList.getResultData();
                results.add(users);
                view.onSuccess(results);
            }
        });
    }

    /**
     * Loads the special-tag header. is_tag_guid marks guid as a tag guid, and the background image
     * is requested at the caller's size.
     */
    public void loadTagSpecialInfo(String guid, String tagImageSize) {
        Map<String, String> params = new HashMap<>(3);
        params.put("fields", "tag_special_background_image;number_of_followers;is_current_user_following;share_link;img_share_title;" +
                "number_of_posts;number_of_words;number_of_atlas;number_of_videos;number_of_fm_audio");
        params.put("tag_special_background_image_size", tagImageSize);
        params.put("is_tag_guid", String.valueOf(true));
        Api.createRX(TagService.class).getSpecialTagInfo(guid, params).subscribe(new BaseSubscriber<com.talrovex.video.network.Result<TagSpecial>>() {
            @Override
            public void onNext(com.talrovex.video.network.Result<TagSpecial> tagSpecialBeanResult) {
                super.onNext(tagSpecialBeanResult);
                TagSpecial tagSpecial = tagSpecialBeanResult.getResultData();
                view.onSuccess(tagSpecial);
            }
        });
    }

    /**
     * Loads the plain tag header, sending the tag both as the path argument and in the query map,
     * and requesting the post, word, atlas, video and audio counts.
     */
    public void loadTagInfo(String tag, String tagImageSize) {
        Map<String, String> map = new HashMap<>(4);
        map.put("tag", tag);
        map.put("is_tag_guid", String.valueOf(true));
        map.put("tag_image_size", tagImageSize);
        map.put("fields", "tag_image;number_of_followers;is_current_user_following;description;share_link;number_of_posts;" +
                "number_of_words;number_of_atlas;number_of_videos;number_of_fm_audio");
        Api.createRX(MineService.class).getTagInfo(tag, map).subscribe(new BaseSubscriber<com.talrovex.video.network.Result<Tag>>() {

            @Override
            public void onNext(com.talrovex.video.network.Result<Tag> result) {
                super.onNext(result);
                Tag tagBean = result.getResultData();
                view.onSuccess(tagBean);
            }
        });
    }

    /**
     * Loads related articles using a query map built entirely by the caller. onLoadAll gives the
     * view "none".
     */
    public void loadTagRelatedArticles(String tag, HashMap<String, String> tagRelatedMap) {
        Api.createRX(MineService.class).getTagRelateArticle(tag, tagRelatedMap).subscribe(new BaseSubscriber<ResultList<Article>>() {

            @Override
            public void onLoadAll() {
                super.onLoadAll();
                view.onSuccess("none");

            }

            @Override
            public void onNext(ResultList<Article> articleResultList) {
                super.onNext(articleResultList);
                List<Article> articles = articleResultList.getResultData();
                view.onSuccess(articles);
            }
        });
    }

    /**
     * Loads a further page of mixed related content, and the items go through convertItems before
     * reaching the view.
     */
    public void loadTagRelatedData(String tag, String atlasImageSize, int offset, int count) {
        Map params = buildRelatedParams(tag, atlasImageSize, offset, count);
        Api.createRX(MineService.class).getTagRelateData(params).subscribe(new BaseSubscriber<ResultList<Object>>() {

            // End of data is reported as an empty list rather than "none", so the view receives a
            // list either way.
            @Override
            public void onLoadAll() {
                super.onLoadAll();
                view.onSuccess(new ArrayList<Object>());
            }

            @Override
            public void onNext(ResultList<Object> resultList) {
                super.onNext(resultList);
                List<Object> objects = resultList.getResultData();
                List<Object> items = convertItems(objects);
                view.onSuccess(items);
            }
        });

    }

    /**
     * First load of a tag screen. It fetches the tag header and the first related page (offset 0)
     * together, then delivers one list with the Tag at index 0 followed by the converted items,
     * for example [Tag, Article, Video].
     */
    public void loadTagWithData(final String tag, String tagImageSize, String atlasImageSize, int count) {
        Map<String, String> map = new HashMap<>(4);
        map.put("tag", tag);
        map.put("is_tag_guid", String.valueOf(true));
        map.put("tag_image_size", tagImageSize);
        map.put("fields", "tag_image;number_of_followers;is_current_user_following;description;share_link");
        Map params = buildRelatedParams(tag, atlasImageSize, 0, count);
        // zip waits for both responses. A failed related-data request is replaced by an empty
        // result so the header still arrives, while a failed tag request fails the whole zip.
        Observable.zip(Api.createApi(MineService.class).getTagInfo(tag, map), Api.createApi(MineService.class).getTagRelateData(params).onErrorReturn(new Func1<Throwable, ResultList<Object>>() {
            @Override
            public ResultList<Object> call(Throwable throwable) {
                ResultList<Object> objects = new ResultList<>();
                objects.setResultData(new ArrayList<Object>());
                return objects;
            }
        }), new Func2<com.talrovex.video.network.Result<Tag>, ResultList<Object>, ResultList<Object>>() {
            @Override
            public ResultList<Object> call(com.talrovex.video.network.Result<Tag> tagBeanResult, ResultList<Object> objectResultList) {
                List<Object> saveAll = new ArrayList<>();
                saveAll.add(0, tagBeanResult.getResultData());
                List<Object> remainList = convertItems(objectResultList.getResultData());
                saveAll.addAll(remainList);
                ResultList<Object> newResultList = new ResultList<>();
                newResultList.setResultData(saveAll);
                return newResultList;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<ResultList<Object>>() {
            // A failed tag request ends here, and the view receives an empty list with no Tag at
            // index 0.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onSuccess(new ArrayList<Object>());
            }

            @Override
            public void onNext(ResultList<Object> resultList) {
                super.onNext(resultList);
                List<Object> objects = resultList.getResultData();
                view.onSuccess(objects);
            }
        });
    }
}
