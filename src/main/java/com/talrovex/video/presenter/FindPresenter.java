/*
 * Requests the discovery feed, sending pixel image sizes for each group layout. Each raw group
 * becomes an ItemFind whose payload class depends on its view type. The parsed result is published
 * to two subscribers: one on the main thread copies it into items and notifies the adapter, and
 * one on an io thread caches it under FIND_LIST. Without network, load shows that cached list
 * instead. offset is shared state: at zero a parse starts a fresh list, otherwise parsed groups
 * are appended to a copy of the current rows; refresh sets it back to zero.
 */
package com.talrovex.video.presenter;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrovex.video.account.bean.User;
import com.talrovex.video.activities.OperatorListView;
import com.talrovex.video.adapter.find.FindAdapter2;
import com.talrovex.video.bean.Article;
import com.talrovex.video.bean.Auction;
import com.talrovex.video.bean.Event;
import com.talrovex.video.bean.ExploreTmtEntity;
import com.talrovex.video.bean.ItemFind;
import com.talrovex.video.bean.Tag;
import com.talrovex.video.bean.TagSpecial;
import com.talrovex.video.bean.TopicSubscribeEntity;
import com.talrovex.video.bean.WinkListEntity;
import com.talrovex.video.bean.ad.Ad;
import com.talrovex.video.bean.atlas.Atlas;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.FindService;
import com.talrovex.video.util.CacheUtil;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.JsonUtils;
import com.talrovex.video.util.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Fills the discovery list. The adapter is built around one list, items, which each response
 * updates on the main thread, so the adapter shows new rows once it is notified.
 */
public class FindPresenter extends BasePresenter<OperatorListView> {

    /**
     * Cleared and refilled in place rather than reassigned, so the adapter created in load keeps
     * seeing the same instance.
     */
    List<ItemFind> items = new ArrayList<>();
    public FindAdapter2 adapter;
    /**
     * Number of rows shown after the last successful response; zero makes the next parse start
     * from an empty list instead of a copy of items.
     */
    int offset = 0;
    /**
     * Has to be set through setRecyclerView before load, because load passes it to the new
     * adapter.
     */
    public RecyclerView recyclerView;

    @Override
    public void load() {
        // Each load call builds a new adapter, always around the same items list.
        adapter = new FindAdapter2(context, items);

        adapter.setRecyclerView(recyclerView);

        // Offline, the last cached feed is shown; if nothing was cached, the list stays empty and
        // the adapter is not notified.
        if (NetworkUtils.getInstance().isNetworkAvailable()) {
            loadExploration();
        } else {
            // The cache returns whatever was saved under FIND_LIST, which the io subscriber in
            // loadExploration writes as the parsed List<ItemFind>.
            List<ItemFind> cache = (List<ItemFind>) CacheUtil.getInstance().getObject("FIND_LIST");
            if (cache != null) {
                items.addAll(cache);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void loadExploration() {

        // A one-element JSON array string holding the two converted sizes joined by an underscore.
        String ratio = "[\"" + DisplayUtils.intDpToPxViaApp(context, 324) + "_" + DisplayUtils.intDpToPxViaApp(context, 143) + "\"]";

        Map<String, String> params = new HashMap<>(14);
        params.put("fields", "cover_image");
        params.put("discovery_top_group_image_size", ratio);
        params.put("discovery_article_group_image_size", DisplayUtils.formatSizeString(DisplayUtils.intDpToPxViaApp(context, 155), DisplayUtils.intDpToPxViaApp(context, 90)));
        params.put("discovery_tivitv_group_image_size", DisplayUtils.formatSizeString(DisplayUtils.intDpToPxViaApp(context, 155), DisplayUtils.intDpToPxViaApp(context, 90)));
        params.put("discovery_tag_group_image_size", DisplayUtils.formatSizeString(DisplayUtils.intDpToPxViaApp(context, 155), DisplayUtils.intDpToPxViaApp(context, 95)));
        // Event images span the screen width at a height of width * 11 / 25 in integer math; for a
        // width of 1080 the height is 11880 / 25 = 475 after truncation.
        params.put("discovery_event_group_image_size", DisplayUtils.formatSizeString(DisplayUtils.getScreenWidth(), DisplayUtils.getScreenWidth() * 11 / 25));

        params.put("discovery_characteristic_polymerization_group_image_size", DisplayUtils.formatSizeString(DisplayUtils.intDpToPxViaApp(context, 133), DisplayUtils.intDpToPxViaApp(context, 92)));

        params.put("discovery_novel_group_image_size", DisplayUtils.formatSizeString(DisplayUtils.getScreenWidth(), DisplayUtils.intDpToPxViaApp(context, 50)));


        // Ad, auction and tag-special backgrounds use height = width * 330 / 750; for a width of
        // 1080 that is 356400 / 750 = 475 after truncation.
        params.put("ad_image_size", DisplayUtils.formatSizeString(DisplayUtils.getScreenWidth(), DisplayUtils.getScreenWidth() * 330 / 750));
        params.put("auction_background_image_size", DisplayUtils.formatSizeString(DisplayUtils.getScreenWidth(), DisplayUtils.getScreenWidth() * 330 / 750));
        params.put("tag_special_background_image_size", DisplayUtils.formatSizeString(DisplayUtils.getScreenWidth(), DisplayUtils.getScreenWidth() * 330 / 750));
        params.put("is_enrollment", "true");

        String listCoverRatio = DisplayUtils.formatSizeString(DisplayUtils.intDpToPxViaApp(context, 200), DisplayUtils.intDpToPxViaApp(context, 120));
        params.put("hotlist_post_image_size", listCoverRatio);
        params.put("tivitv_post_image_size", listCoverRatio);

        String authorImageRatio = DisplayUtils.formatSizeString(DisplayUtils.intDpToPxViaApp(context, 75), DisplayUtils.intDpToPxViaApp(context, 75));
        params.put("discovery_author_group_image_size", authorImageRatio);

        String tagImageRatio = DisplayUtils.formatSizeString(DisplayUtils.intDpToPxViaApp(context, 27), DisplayUtils.intDpToPxViaApp(context, 27));
        params.put("tag_image_size", tagImageRatio);

        // Only builds the request; it is sent when connect subscribes the shared chain at the end
        // of this method.
        Observable<ResultList<Object>> explorationList = Api.createRX(FindService.class).getExplorationList(params);

        // subscribeOn runs the request and this parsing map on an io thread; publish turns the
        // chain into a ConnectableObservable, so the two subscribers below share one request and
        // one parsed result.
        rx.observables.ConnectableObservable<ResultList<ItemFind>> resultListObservable = explorationList.subscribeOn(Schedulers.io()).map(new Func1<ResultList<Object>, ResultList<ItemFind>>() {
            @Override
            public ResultList<ItemFind> call(ResultList<Object> objectList) {
                // At offset zero the parsed groups form the whole new list; otherwise they follow
                // a copy of the rows already shown, so onNext, which replaces items with this
                // list, keeps the old rows. Example: after a first load of 8 groups offset is 8,
                // so the next call returns those 8 followed by the new ones.
                List<ItemFind> newItems = offset == 0 ? new ArrayList<ItemFind>() : new ArrayList<ItemFind>(items);
                try {
                    int itemCount = objectList.getResultData().size();
                    Gson json = new Gson();
                    for (int i = 0; i < itemCount; i++) {
                        // Each element arrives as a generic object; it is written back to JSON
                        // once, so it can be read both as an ItemFind for its type and as a
                        // JSONObject for its payload fields.
                        String item = json.toJson(objectList.getResultData().get(i));
                        if (item != null) {
                            ItemFind itemFind = json.fromJson(item, ItemFind.class);
                            if (itemFind != null) {
                                Object object = null;
                                JSONObject raw = new JSONObject(item);
                                // getItemViewType maps the group's item type to a case number that
                                // picks the payload class; a number with no case leaves object
                                // null, and the group is dropped.
                                switch (ItemFind.getItemViewType(itemFind.getItemType())) {
                                    // A mixed group in which each child's item_type picks its
                                    // class; children of any other type are skipped. If reading a
                                    // child's item_type throws JSONException, object stays null
                                    // and the whole group is dropped.
                                    case 0:
                                        if (raw.has("items")) {
                                            List array = json.fromJson(raw.getJSONArray("items").toString(), List.class);
                                            List<ItemFind> itemFindList = new ArrayList<>();
                                            try {
                                                for (int j = 0; j < array.size(); j++) {

                                                    ItemFind find = new ItemFind();

                                                    String itemType = JsonUtils.toJsonObject(array.get(j)).getString("item_type");
                                                    if ("post".equals(itemType)) {
                                                        find.setItem(json.fromJson(JsonUtils.toJsonObject(array.get(j)).toString(), Article.class));
                                                        find.setItemType("post");
                                                        itemFindList.add(find);
                                                    } else if ("tag-special".equals(itemType)) {
                                                        find.setItem(json.fromJson(JsonUtils.toJsonObject(array.get(j)).toString(), TagSpecial.class));
                                                        find.setItemType("tag-special");
                                                        itemFindList.add(find);
                                                    } else if ("ad".equals(itemType)) {
                                                        find.setItem(json.fromJson(JsonUtils.toJsonObject(array.get(j)).toString(), Ad.class));
                                                        find.setItemType("ad");
                                                        itemFindList.add(find);
                                                    } else if ("duiba-goods".equals(itemType)) {
                                                        find.setItem(json.fromJson(JsonUtils.toJsonObject(array.get(j)).toString(), Ad.class));
                                                        find.setItemType("duiba-goods");
                                                        itemFindList.add(find);
                                                    } else if ("auction".equals(itemType)) {
                                                        find.setItem(json.fromJson(JsonUtils.toJsonObject(array.get(j)).toString(), Auction.class));
                                                        find.setItemType("auction");
                                                        itemFindList.add(find);
                                                    } else if ("event".equals(itemType)) {
                                                        find.setItem(json.fromJson(JsonUtils.toJsonObject(array.get(j)).toString(), Event.class));
                                                        find.setItemType("event");
                                                        itemFindList.add(find);
                                                    } else if ("atlas".equals(itemType)) {
                                                        find.setItem(json.fromJson(JsonUtils.toJsonObject(array.get(j)).toString(), Atlas.class));
                                                        find.setItemType("atlas");
                                                        itemFindList.add(find);
                                                    }
                                                }
                                                object = itemFindList;
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        break;
                                    // In this and the other list cases, a group without an items
                                    // array leaves object null and is skipped below.
                                    case 1:
                                        if (raw.has("items")) {
                                            object = json.fromJson(raw.getJSONArray("items").toString(), new TypeToken<List<User>>() {
                                            }.getType());
                                        }
                                        break;
                                    // formCoverImage runs on every tag here, on the io thread,
                                    // before the adapter ever sees the list.
                                    case 2:
                                        object = null;
                                        List<Tag> tags = null;
                                        if (raw.has("items")) {
                                            tags = json.fromJson(raw.getJSONArray("items").toString(), new TypeToken<List<Tag>>() {
                                            }.getType());
                                            object = tags;
                                        }
                                        if (tags != null) {
                                            for (int j = 0; j < tags.size(); j++) {
                                                tags.get(j).formCoverImage();
                                            }
                                        }
                                        break;
                                    // Types 3, 7 and 12 all carry article lists; when the list is
                                    // not empty, its first article is logged for debugging.
                                    case 3:
                                    case 7:
                                    case 12:
                                        List<Article> article = null;
                                        if (raw.has("items")) {
                                            article = json.fromJson(raw.getJSONArray("items").toString(), new TypeToken<List<Article>>() {
                                            }.getType());
                                        }
                                        object = article;
                                        if (object != null && object instanceof List) {
                                            if (((List) object).size() > 0)
                                                Log.d("item", "type:" + itemFind.getItemType() + ", object:" + ((List) object).get(0).toString());
                                        }
                                        break;
                                    // Unlike case 2, each tag here gets both formTagImage and
                                    // formCoverImage.
                                    case 4:
                                        List<Tag> tagList = null;
                                        if (raw.has("items")) {
                                            tagList = json.fromJson(raw.getJSONArray("items").toString(), new TypeToken<List<Tag>>() {
                                            }.getType());
                                        }
                                        object = tagList;
                                        if (object != null) {
                                            for (int j = 0; j < tagList.size(); j++) {
                                                Tag tag = tagList.get(j);
                                                tag.formTagImage();
                                                tag.formCoverImage();
                                            }
                                        }
                                        object = tagList;
                                        break;
                                    case 5:
                                        if (raw.has("items")) {
                                            object = json.fromJson(raw.getJSONArray("items").toString(), new TypeToken<List<Event>>() {
                                            }.getType());
                                        }
                                        break;
                                    case 6:
                                        if (raw.has("items")) {
                                            object = json.fromJson(raw.getJSONArray("items").toString(), new TypeToken<List<Ad>>() {
                                            }.getType());
                                        }
                                        break;
                                    // Cases 8 to 11 and 13 to 15 are single-object groups: the
                                    // whole raw element, not an items array, is parsed into the
                                    // payload class.
                                    case 8:
                                    case 9:
                                        object = json.fromJson(raw.toString(), Ad.class);
                                        break;
                                    case 10:
                                        object = json.fromJson(raw.toString(), Auction.class);
                                        break;
                                    case 11:
                                        object = json.fromJson(raw.toString(), TagSpecial.class);
                                        break;
                                    case 13:
                                        object = json.fromJson(raw.toString(), WinkListEntity.class);
                                        break;
                                    case 14:
                                        object = json.fromJson(raw.toString(), ExploreTmtEntity.class);
                                        break;
                                    case 15:
                                        object = json.fromJson(raw.toString(), TopicSubscribeEntity.class);
                                        break;
                                }
                                // Only groups whose payload parsed to a non-null value reach the
                                // new list.
                                if (object != null) {
                                    itemFind.setItem(object);
                                    newItems.add(itemFind);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any other failure, such as a JSONException on an outer element, aborts the
                    // whole page: it is rethrown, both subscribers get onError, and items keeps
                    // its current rows.
                    e.printStackTrace();
                    throw new RuntimeException(e);
                }
                ResultList<ItemFind> itemFindResultList = new ResultList<>();
                // The result holds a new list with everything the adapter is to show; items is
                // replaced with it on the main thread.
                itemFindResultList.setResultData(newItems);
                return itemFindResultList;
            }
        }).publish();

        // Both subscribers are attached before connect starts the request, so neither misses the
        // single emission; this one runs on the main thread, which keeps all changes to items and
        // the adapter there.
        resultListObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<ResultList<ItemFind>>() {
            @Override
            public void onError(Throwable e) {
                // On failure only the refresh indicator stops; items and offset stay as they were.
                super.onError(e);
                view.setRefreshing(false);
            }

            @Override
            public void onNext(ResultList<ItemFind> itemFindResultList) {
                super.onNext(itemFindResultList);
                view.setRefreshing(false);
                // Refilled rather than reassigned, because the adapter holds this same list
                // object.
                items.clear();
                items.addAll(itemFindResultList.getResultData());
                adapter.notifyDataSetChanged();
                // Records how many rows are now shown, so the next loadExploration appends to them
                // unless refresh has reset offset to zero.
                offset = items.size();
            }
        });

        // Saves the same parsed list on an io thread so that load can show it offline; this
        // subscriber's error handler only prints the stack trace.
        resultListObservable.observeOn(Schedulers.io()).map(new Func1<ResultList<ItemFind>, ResultList<ItemFind>>() {
            @Override
            public ResultList<ItemFind> call(ResultList<ItemFind> itemFindResultList) {
                CacheUtil.getInstance().saveObject(itemFindResultList.getResultData(), "FIND_LIST");
                return itemFindResultList;
            }
        }).subscribe(new Action1<ResultList<ItemFind>>() {
            // Nothing to do per result; the save happens in the map above.
            @Override
            public void call(ResultList<ItemFind> itemFindResultList) {
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                e.printStackTrace();
            }
        });

        // Starts the shared request
        resultListObservable.connect();
    }

    /**
     * With offset at zero, the next parse starts from an empty list, so the response replaces
     * every shown row instead of appending to them.
     */
    public void refresh() {
        offset = 0;
        loadExploration();
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
