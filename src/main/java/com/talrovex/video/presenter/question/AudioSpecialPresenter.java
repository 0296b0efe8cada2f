/*
 * Serves an audio special and its sections: each method builds a query map, calls QuestionService
 * or CommentService, and pushes results to the inherited view. Single requests hand over the
 * unwrapped payload. The combined loaders chain a detail request into a list request with flatMap
 * and collect both into one List<Object>, with the detail added first. Several list loaders also
 * send the string "loadAll" from onLoadAll, so one onSuccess receives payloads, aggregated lists
 * and marker strings alike.
 */
package com.talrovex.video.presenter.question;

import android.util.Log;

import com.talrovex.video.bean.Albumlist;
import com.talrovex.video.bean.NewComment;
import com.talrovex.video.bean.question.Audio;
import com.talrovex.video.bean.question.AudioColumn;
import com.talrovex.video.bean.question.Course;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.CommentService;
import com.talrovex.video.network.service.question.QuestionService;
import com.talrovex.video.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.functions.Func1;

public class AudioSpecialPresenter extends BasePresenter {

    /**
     * Requests a fixed page of 10 courses of one audio special starting at offset.
     * audioSpecialGuid + "" turns the int into its decimal text, so 42 becomes "42".
     */
    public void loadSpecialCourses(int offset, String sizeCover, String sizeName, int audioSpecialGuid) {
        Map<String, String> params = new HashMap<>(5);
        params.put("offset", String.valueOf(offset));
        params.put("limit", String.valueOf(10));
        params.put("audio_special_guid", audioSpecialGuid + "");
        params.put("topic_cover_image_size", sizeCover);
        params.put("topic_image_size", sizeName);
        params.put("fields", "respondent;is_buy;have_audio");
        Api.createRX(QuestionService.class)
                .getCourseList(params)
                .subscribe(new BaseSubscriber<ResultList<Course>>() {
                    @Override
                    public void onLoadAll() {
                        super.onLoadAll();
                        view.onSuccess("loadAll");
                    }

                    @Override
                    public void onNext(ResultList<Course> data) {
                        super.onNext(data);
                        view.onSuccess(data.getResultData());
                    }
                });
    }

    /**
     * This chain sets its threads explicitly: the request runs on the io scheduler and results
     * arrive on the Android main thread, where view.onSuccess is called.
     */
    public void loadAlbumHeader(String albumGuid) {
        Map<String, String> params = new HashMap<>(1);
        params.put("fields", "audio_special_image;share_title;share_image");
        Api.createApi(QuestionService.class)
                .getAudioSpecialHeader(albumGuid, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Result<Albumlist>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base handling, the error is only logged under the tag "TAG".
                        // This method makes no view call for a failed header request.
                        Log.e("TAG", e.toString());
                    }

                    @Override
                    public void onNext(Result<Albumlist> albumlistResult) {
                        super.onNext(albumlistResult);
                        view.onSuccess(albumlistResult.getResultData());
                    }
                });
    }

    public void loadSectionWithAudios(String sectionGuid, String sectionImageSize, String audioImageSize) {
        // Shared by both stages of the chain. The flatMap step adds the section detail first, and
        // onNext then appends the audio entries, so index 0 holds the AudioColumn payload.
        final List<Object> resultData = new ArrayList<>();
        //专栏详情
        final Map<String, String> sectionParams = new HashMap<>(2);
        sectionParams.put("fields", "is_buy;share_title");
        sectionParams.put("section_image_size;available", sectionImageSize);
        //专栏目录
        final Map<String, String> audioParams = new HashMap<>(4);
        // The audio list in this combined load starts at offset 0 with at most 10 entries.
        // loadSectionAudios takes an explicit offset and limit for other pages.
        audioParams.put("limit", String.valueOf(10));
        audioParams.put("offset", String.valueOf(0));
        audioParams.put("fields", "audio_vertical_cover_image;respondent;audio_column;is_buy;available");
        audioParams.put("audio_vertical_cover_image_size", audioImageSize);
        Api.createApi(QuestionService.class)
                .getSectionDetail(sectionGuid, sectionParams)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Result<AudioColumn>, Observable<ResultList<Audio>>>() {
                    // flatMap waits for the section detail, records it, and only then starts the
                    // audio list request, so the two calls run in sequence. An error in the first
                    // request means this function is never called.
                    @Override
                    public Observable<ResultList<Audio>> call(Result<AudioColumn> audioColumnResult) {
                        //专栏详情data
                        resultData.add(audioColumnResult.getResultData());
                        return Api.createApi(QuestionService.class)
                                .getSectionAudioList(sectionGuid, audioParams);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResultList<Audio>>() {
                    // observeOn follows flatMap, so these callbacks run on the Android main thread
                    // even though the requests were subscribed on io.
                    @Override
                    public void onLoadAll() {
                        super.onLoadAll();
                        view.onSuccess("loadAll");
                    }

                    @Override
                    public void onNext(ResultList<Audio> data) {
                        super.onNext(data);
                        //专栏目录 data[]
                        resultData.addAll(data.getResultData());
                        view.onSuccess(resultData);
                    }
                });
    }

    /**
     * Fetches a page of a section's audios with a caller-chosen offset and limit, and hands the
     * view only the list payload, not the ResultList wrapper. For example, offset 10 with limit 10
     * asks for items starting after the first ten.
     */
    public void loadSectionAudios(String sectionGuid, int offset, int limit, String audioImageSize) {
        Map<String, String> params = new HashMap<>(4);
        params.put("offset", String.valueOf(offset));
        params.put("limit", String.valueOf(limit));
        params.put("fields", "audio_vertical_cover_image;respondent;audio_column");
        params.put("audio_vertical_cover_image_size", audioImageSize);
        Api.createRX(QuestionService.class)
                .getSectionAudioList(sectionGuid, params)
                .subscribe(new BaseSubscriber<ResultList<Audio>>() {
                    @Override
                    public void onLoadAll() {
                        super.onLoadAll();
                        view.onSuccess("loadAll");
                    }

                    @Override
                    public void onNext(ResultList<Audio> data) {
                        super.onNext(data);
                        view.onSuccess(data.getResultData());
                    }
                });
    }

    /**
     * The audio is addressed by articleGuid as the call's first argument, while the section guid
     * is sent as the audio_column_guid parameter.
     */
    public void loadSectionAudioDetail(String sectionGuid, String articleGuid, String imageSize) {
        Map<String, String> params = new HashMap<>(3);
        params.put("audio_column_guid", sectionGuid);
        params.put("fields", "audio_vertical_cover_image;respondent;is_buy;notice;audio_column;discount_notes;is_play;share_title");
        params.put("audio_vertical_cover_image_size", imageSize);
        Api.createRX(QuestionService.class)
                .getSectionAudioDetail(articleGuid, params)
                .subscribe(new BaseSubscriber<Result<Audio>>() {
                    @Override
                    public void onNext(Result<Audio> data) {
                        super.onNext(data);
                        view.onSuccess(data.getResultData());
                    }
                });
    }

    /**
     * The comment service takes a numeric id, so guid must be decimal integer text. For "abc",
     * parseInt throws NumberFormatException, the stack trace is printed and no request is made, so
     * the view gets no callback.
     */
    public void loadNewComments(String guid, int offset) {
        Map<String, String> params = new HashMap<>(2);
        params.put("limit", "10");
        params.put("offset", String.valueOf(offset));

        try {

            Integer integer = Integer.parseInt(guid);
            Api.createV2RX(CommentService.class)
                    .getNewCommentList(integer, params)
                    .subscribe(new BaseSubscriber<Result<NewComment>>() {
                        @Override
                        public void onLoadAll() {
                            super.onLoadAll();
                        }

                        @Override
                        public void onNext(Result<NewComment> data) {
                            super.onNext(data);
                            view.onSuccess(data.getResultData());
                        }
                    });

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    public void loadSectionAudioComments(String sectionGuid, String articleGuid, String imageSize, int offset) {
        // Collects the audio detail and then one page of comments into a single list, so after
        // onNext the view holds Audio at index 0 followed by the NewComment payload.
        final List<Object> resultData = new ArrayList<>();
        //加载详情内容
        final Map<String, String> params = new HashMap<>(3);
        params.put("audio_column_guid", sectionGuid);
        params.put("fields", "audio_vertical_cover_image;respondent;audio_column;is_buy");
        params.put("audio_vertical_cover_image_size", imageSize);

        //加载评论列表
        final Map<String, String> commentParams = new HashMap<>(2);
        commentParams.put("limit", "10");
        commentParams.put("offset", String.valueOf(offset));
        Api.createApi(QuestionService.class)
                .getSectionAudioDetail(articleGuid, params)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Result<Audio>, Observable<Result<NewComment>>>() {
                    @Override
                    public Observable<Result<NewComment>> call(Result<Audio> audioResult) {

                        resultData.add(audioResult.getResultData());
                        // A non-numeric articleGuid makes parseInt throw inside the flatMap
                        // function, and RxJava delivers that to the subscriber's onError rather
                        // than to the caller.
                        Integer integer = Integer.parseInt(articleGuid);
                        //请求评论信息
                        return Api.createV2RX(CommentService.class)
                                .getNewCommentList(integer, commentParams);
                    }
                })
                .subscribe(new BaseSubscriber<Result<NewComment>>() {
                    // This chain adds no observeOn of its own, so the callback thread depends on
                    // the Observable returned by Api.createV2RX.
                    @Override
                    public void onLoadAll() {
                        super.onLoadAll();
                        // The accumulated list itself is passed here instead of a marker string.
                        view.onSuccess(resultData);
                    }

                    @Override
                    public void onNext(Result<NewComment> data) {
                        super.onNext(data);
                        resultData.add(data.getResultData());
                        view.onSuccess(resultData);

                    }
                });
    }
}
