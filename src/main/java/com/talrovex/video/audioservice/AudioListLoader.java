/*
 * Pages an audio list from the server and keeps it in one shared in-memory list, which is also
 * handed to EntitiesTable. loadFirstPage replaces the list with the page around a target audio.
 * loadMore extends the list at the bottom, anchored on the last item's id, and loadTopMore extends
 * it at the top, anchored on the first item's id. Both paging calls go through requestAudios and
 * createAudioObservable, which picks the endpoint from AudioSource's sourceType. Each result is
 * merged according to sortOrder and paginationType, and short pages set the end flags. Progress
 * reaches the single notifier and an EventBus "change_order" event.
 */
package com.talrovex.video.audioservice;

import android.content.Context;
import android.util.Log;

import com.talrovex.video.audioservice.manager.BackgroundAudioManager;
import com.talrovex.video.bean.course.EntitiesTable;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.fm.FmAudio;
import com.talrovex.video.fm.FmService;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.util.DisplayUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * 音频列表，根据sourceType判断当前列表是什么
 */
public class AudioListLoader {

    /**
     * 列表加载状态的回调
     */
    public interface AudioListNotifier {
        /**
         * Called after each page has been merged into the list, before the end-of-list check runs.
         */
        void notifyLoadComplete();

        /**
         * Called when a page is short, empty or failed. loadMore and loadTopMore also call it when
         * the matching end has already been reached.
         */
        void notifyLoadAll();

        /**
         * Called on failure right after notifyLoadAll, because onError runs onLoadAll first.
         */
        void notifyError();
    }

    /**
     * Kept in display order. The first item's id anchors loadTopMore and the last item's id
     * anchors loadMore.
     */
    private List<AudioInterface> audioList = new ArrayList<>();

    String orderField = "time_published";//排序字段
    /**
     * Rewritten from AudioSource.ascending by loadFirstPage, loadMore and loadTopMore. The onNext
     * handlers read it to decide where a page is inserted.
     */
    String sortOrder = "desc";
    /**
     * The onNext handlers of both loaders read this field. loadFirstPage sends no pagination_type,
     * yet its insertion branch still uses whatever value earlier calls left here, initially "gte".
     */
    public String paginationType = "gte";// gte、lte
    public int pageSize = 20;
    public int offset = 0;
    public int bottomId = 0;//列表最后一个音频的id
    int topId = 0;//列表第一个音频的id
    /**
     * True while the pending request extends the top of the list. It selects topLoadedAll instead
     * of loadedAll and the reverse-then-insert path in onNext.
     */
    boolean loadingTop = false;
    //本次获取的数量小于pageSize视为loadAll
    public boolean loadedAll = false;
    //loadingTop状态下如果本次加载的数量小于pageSize则视为topLoadAll
    boolean topLoadedAll = false;
    /**
     * Set by createAudioObservable and cleared on each result or error. Only loadMore checks it
     * before starting a request.
     */
    boolean loading = false;
    boolean refreshing = false;//为true时，下次加载结果返回后先清空列表


    /**
     * volatile so the double-checked lazy creation in getInstance publishes a fully built object
     * to other threads.
     */
    private static volatile AudioListLoader instance;

    public static AudioListLoader getInstance() {
        if (instance == null)
            synchronized (AudioListLoader.class) {
                if (instance == null) instance = new AudioListLoader();
            }
        return instance;

    }


    /**
     * @param targetId 目标音频id，为0时不传
     * @param paginationType gte, lte
     * @param sourceId 在user或tag中表示user_id或tag_name
     */
    public void requestAudios(int targetId, String paginationType, String sourceId) {
        // Builds the query from the current fields. An id of 0 means no anchor guid is sent.
        Map<String, String> params = new HashMap<>();
        params.put("orderby", orderField);
        params.put("sort", sortOrder);
        params.put("limit", pageSize + "");
        params.put("offset", offset + "");
        if (targetId != 0) {
            params.put("fm_audio_guid", targetId + "");
            Log.e("audio",targetId + "");
        }
        params.put("pagination_type", paginationType);
        params.put("fields", "number_of_followers;number_of_plays;number_of_audios;is_current_user_following;number_of_bookmarks;fm_albums");

        Observable<ResultList<FmAudio>> call = createAudioObservable(params);

        call.subscribe(new BaseSubscriber<ResultList<FmAudio>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loading = false;
                // An error runs onLoadAll, so the direction being loaded is marked finished. Later
                // calls in that direction only report load-all until loadFirstPage resets both
                // flags.
                onLoadAll();
                if (notifier != null)
                    notifier.notifyError();
                EventBus.getDefault().post(new NamedText("change_order"));
            }

            @Override
            public void onLoadAll() {
                super.onLoadAll();
                if (notifier != null)
                    notifier.notifyLoadAll();
                if (loadingTop)
                    topLoadedAll = true;
                else
                    loadedAll = true;
                loading = false;

                EventBus.getDefault().post(new NamedText("change_order"));
            }

            @Override
            public void onNext(ResultList<FmAudio> resultList) {
                super.onNext(resultList);
                // Set by reverseAudioList, so the reversed list is dropped and replaced by this
                // page.
                if (refreshing) {
                    audioList.clear();
                    refreshing = false;
                }
                // With the fields loadTopMore sets (gte+asc or lte+desc), neither test below
                // matches, so the reversed page is prepended. For example, on list [10,9,8] a
                // returned page [11,12] is reversed to [12,11], giving [12,11,10,9,8].
                if (loadingTop) {
                    Collections.reverse(resultList.getResultData());
                    if (("desc".equals(sortOrder) && paginationType.equals("gte")) || ("asc".equals(sortOrder) && paginationType.equals("lte"))) {
                        audioList.addAll(resultList.getResultData());
                    } else {
                        audioList.addAll(0, resultList.getResultData());
                    }
                } else {
                    // loadMore sets asc+gte or desc+lte, so its pages take the append branch. The
                    // prepend branch runs only when the fields hold another combination.
                    if (("asc".equals(sortOrder) && paginationType.equals("gte")) || ("desc".equals(sortOrder) && paginationType.equals("lte")))
                        audioList.addAll(resultList.getResultData());
                    else
                        audioList.addAll(0, resultList.getResultData());
                }
                logResult(resultList);
                // Passes the same list object on after every merge.
                EntitiesTable.setAudioList(audioList);
                if (notifier != null)
                    notifier.notifyLoadComplete();
                // A page shorter than pageSize ends the list in that direction. With pageSize 20,
                // a page of 7 calls onLoadAll after notifyLoadComplete, while a full page of 20
                // leaves more to load.
                if ("{}".equals(resultList)) {
                    onLoadAll();
                } else if (resultList.getResultData().size() == 0) {
                    onLoadAll();
                } else if (resultList.getResultData().size() < pageSize) {
                    onLoadAll();
                }
                loading = false;
                // Posted after every result, so a short page posts "change_order" twice: once from
                // onLoadAll and once here.
                EventBus.getDefault().post(new NamedText("change_order"));
            }
        });
    }

    public void loadFirstPage(Context context, int targetId) {
        Map<String, String> params = new HashMap<>();
        params.put("orderby", "time_published");
        // The first page's sort follows AudioSource.ascending, but unlike loadMore this method
        // leaves paginationType unchanged.
        sortOrder = AudioSource.ascending ? "asc" : "desc";
        Log.e("audio","sort is:"+sortOrder);
        params.put("sort", sortOrder);
        params.put("target_page", "true");
        params.put("limit", pageSize + "");
        params.put("offset", "0");
        params.put("fields", "number_of_followers;number_of_plays;number_of_audios;is_current_user_following;number_of_bookmarks;fm_albums");
        // A target of 0 falls back to the audio currently playing, so fm_audio_guid is always sent
        // along with target_page.
        if (targetId == 0) targetId = BackgroundAudioManager.getInstance(context).getCurrentAudioId();

        params.put("fm_audio_guid", targetId + "");
        Log.e("audio","================loadFirst=============");
        Log.e("audio","发起请求的guid："+targetId+"，pagination_type："+paginationType+"，sort:"+sortOrder);
        Observable<ResultList<FmAudio>> call = createAudioObservable(params);
        call.subscribe(new BaseSubscriber<ResultList<FmAudio>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loading = false;
                onLoadAll();
                if (notifier != null)
                    notifier.notifyError();
            }

            @Override
            public void onLoadAll() {
                super.onLoadAll();
                loading = false;
                loadedAll = true;
                if (notifier != null)
                    notifier.notifyLoadAll();
            }

            @Override
            public void onNext(ResultList<FmAudio> resultList) {
                super.onNext(resultList);
                // A fresh first page resets both end flags and replaces the whole list.
                loadedAll = false;
                topLoadedAll = false;
                audioList.clear();
                // For example, ascending gives "asc", which with the default "gte" field appends
                // in server order. "desc" with "gte" takes the prepend branch instead.
                if (("asc".equals(sortOrder) && paginationType.equals("gte")) || ("desc".equals(sortOrder) && paginationType.equals("lte"))) {
                    audioList.addAll(resultList.getResultData());
                } else {
                    audioList.addAll(0, resultList.getResultData());
                }
                EntitiesTable.setAudioList(audioList);
                logResult(resultList);
                if (notifier != null)
                    notifier.notifyLoadComplete();

                if ("{}".equals(resultList)) {
                    onLoadAll();
                } else if (resultList.getResultData().size() == 0) {
                    onLoadAll();
                } else if (resultList.getResultData().size() < pageSize) {
                    onLoadAll();
                }
                loading = false;
            }
        });
    }

    public void loadMore() {
        Log.e("audio","isLoadAll:"+loadedAll);
        // A pending request blocks a second one until its result or error handler clears loading.
        if (loading) return;
        if (loadedAll) {
            //显示底部没有更多的提示
            if (notifier != null)
                notifier.notifyLoadAll();
            return;
        }

        Log.e("audio","================loadMore=============");

        loadingTop = false;
        // With an empty list the anchor is 0 and the request carries no guid.
        bottomId = audioList.size() > 0 ? audioList.get(audioList.size() - 1).getAudioId() : 0;
        // Ascending lists ask with gte and asc, descending ones with lte and desc. Both
        // combinations take the append branch in onNext.
        paginationType = AudioSource.ascending ? "gte" : "lte";

        sortOrder = AudioSource.ascending ? "asc" : "desc";

        Map<String, String> params = new HashMap<>();
        params.put("orderby", orderField);
        params.put("sort", sortOrder);
        params.put("limit", pageSize + "");
        params.put("offset", offset + "");
        if (bottomId != 0) params.put("fm_audio_guid", bottomId + "");
        params.put("pagination_type", paginationType);
        params.put("fields", "number_of_followers;number_of_plays;number_of_audios;is_current_user_following;number_of_bookmarks;fm_albums");
        params.put("image_size", "[\"" + DisplayUtils.floatDpToPx(220.0F) + "_" + DisplayUtils.floatDpToPx(220.0F) + "\"]");
        Log.e("audio","发起请求的guid："+bottomId+"，pagination_type："+paginationType+"，sort:"+sortOrder);
        if (AudioSource.getSourceType().equals("user")) {
            requestAudios(bottomId, paginationType, AudioSource.userId);
        } else if (AudioSource.getSourceType().equals("tag")) {
            requestAudios(bottomId, paginationType, AudioSource.tagName);
        } else {
            requestAudios(bottomId, paginationType, null);
        }
    }

    public void loadTopMore() {
        Log.e("audio","isTopLoadAll:"+topLoadedAll);
        // Once a top load comes back short or fails, further top loads only report load-all until
        // loadFirstPage resets the flag.
        if (topLoadedAll) {
            if (notifier != null)
                notifier.notifyLoadAll();
            return;
        }
        Log.e("audio","================loadTopMore=============");

        loadingTop = true;

        // The anchor is the first item's id, or 0 on an empty list.
        topId = audioList.size() > 0 ? audioList.get(0).getAudioId() : 0;
        // Both values are the inverse of loadMore's, and onNext reverses the page before inserting
        // it.
        paginationType = AudioSource.ascending ? "lte" : "gte";

        sortOrder = AudioSource.ascending ? "desc" : "asc";

        Log.e("audio","发起请求的guid："+topId+"，pagination_type："+paginationType+"，sort:"+sortOrder);
        if (AudioSource.getSourceType().equals("user")) {
            requestAudios(topId, paginationType, AudioSource.userId);
        } else if (AudioSource.getSourceType().equals("tag")) {
            requestAudios(topId, paginationType, AudioSource.tagName);
        } else {
            requestAudios(topId, paginationType, null);
        }
    }

    /**
     * The cast in the second loop requires every list item to be an FmAudio with a non-null album.
     */
    public void logResult(ResultList<FmAudio> resultList) {
        //获取了多少条，当前总共多少条
        Log.e("audio", "onNExt：total is" + resultList.getTotal());
        Log.e("audio", "offset is" + offset);
        Log.e("audio", "mList.size() is" + audioList.size());
        for (AudioInterface li : resultList.getResultData()) {
            Log.e("audio", "audio guid is：" + li.getAudioId());
        }
        Log.e("audio","======");
        for (AudioInterface l : audioList) {
            Log.e("audio", "audio guid is：" + l.getAudioId() + ",audio title:" + l.getAudioName());
            Log.e("audio", "audio parent title is：" + l.getAudioParentTitle());
            Log.e("audio", "audio album title is：" + ((FmAudio) l).getFmAlbum().getTitle());
        }
        Log.e("audio", "mList.size()：" + audioList.size());
        Log.e("audio", "total：" + resultList.getTotal());
        Log.e("audio", "offset：" + resultList.getOffset());
    }

    /**
     * 反转当前列表，下次加载结果返回时清空列表
     */
    public void reverseAudioList() {
        // The next requestAudios result clears the list instead of merging into it. loadFirstPage
        // clears the list either way.
        refreshing = true;
        Collections.reverse(audioList);
        // The ends swap after reversal: [3,2,1] becomes [1,2,3], so topId is 1 and bottomId is 3.
        topId = audioList.size() > 0 ? audioList.get(0).getAudioId() : 0;
        bottomId = audioList.size() > 0 ? audioList.get(audioList.size() - 1).getAudioId() : 0;
    }


    /**
     * Created on first use and reused for every later request.
     */
    FmService fmService;

    Observable<ResultList<FmAudio>> createAudioObservable(Map<String, String> params) {
        // Set before the endpoint is chosen. Any sourceType other than the five below, such as
        // "single", clears loading again and returns an empty observable.
        loading = true;
        if (fmService == null)
            fmService = Api.createRX(FmService.class);
        switch (AudioSource.getSourceType()) {
            case "special":
                return fmService.getFmAlbumAudio(AudioSource.albumId + "", params);
            case "bookmark":
                return fmService.getFmAudioBookmarkList(params);
            case "tag":
                return fmService.getTagAudioList(AudioSource.tagName, params);
            case "user":
                return fmService.getUserAudioList(AudioSource.userId, params);
            case "newest":
                return fmService.getFmAudioList(params);

        }
        loading = false;
        return Observable.empty();
    }


    /**
     * Holds a single listener that setNotifier replaces. Every call on it is null-guarded.
     */
    AudioListNotifier notifier;

    public void setNotifier(AudioListNotifier notifier) {
        this.notifier = notifier;
    }


}
