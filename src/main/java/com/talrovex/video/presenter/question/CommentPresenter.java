/*
 * Loads comment pages for an audio, either alone or together with the course audio's detail.
 * loadComments parses the guid into an integer id for CommentService and hands the view the
 * NewComment payload. loadCourseAudioComments first fetches the Audio through QuestionService on
 * the io scheduler, then uses flatMap to request a comment page at the given offset. It collects
 * both into one list with the Audio at index 0.
 */
package com.talrovex.video.presenter.question;

import com.talrovex.video.bean.NewComment;
import com.talrovex.video.bean.question.Audio;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.service.CommentService;
import com.talrovex.video.network.service.question.QuestionService;
import com.talrovex.video.presenter.BasePresenter;
import com.talrovex.video.util.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.functions.Func1;

public class CommentPresenter extends BasePresenter {

    public void loadComments(String guid, int offset) {

        try {
            // parseInt runs before any request is built, so a non-numeric guid such as "x1"
            // reaches the catch block, prints its stack trace and sends nothing to the view.
            Integer integer = Integer.parseInt(guid);
            Map<String, String> params = new HashMap<>(2);
            params.put("limit", "10");
            params.put("offset", String.valueOf(offset));
            Api.createV2RX(CommentService.class)
                    .getNewCommentList(integer, params)
                    .subscribe(new BaseSubscriber<Result<NewComment>>() {
                        @Override
                        public void onNext(Result<NewComment> commentResult) {
                            super.onNext(commentResult);
                            view.onSuccess(commentResult.getResultData());
                        }
                    });

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public void loadCourseAudioComments(final String audioGuid, final String topicGuid, int imageSize, int offset) {
        final List<Object> results = new ArrayList<>();
        //课程内音频详情
        final Map<String, String> params = new HashMap<>(3);
        params.put("fields", "topic;respondent;main;summary;bouns_key;share_title");
        params.put("topic_guid", topicGuid);
        // imageSize is used for both dimensions of the avatar size string built by
        // DisplayUtils.formatSizeString, so a square size is requested.
        params.put("user_avatar_size", DisplayUtils.formatSizeString(imageSize, imageSize));
        //评论列表
        final Map<String, String> commentParams = new HashMap<>(2);
        commentParams.put("limit", "10");
        commentParams.put("offset", String.valueOf(offset));
        Api.createApi(QuestionService.class)
                .getCourseAudioDetail(audioGuid, params)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Result<Audio>, Observable<Result<NewComment>>>() {
                    @Override
                    public Observable<Result<NewComment>> call(Result<Audio> audioResult) {
                        // When the presenter's context is null, the check stops this stage before
                        // the Audio is stored and before any comment request is made.
                        if (context == null)
                            return null;
                        //音频详情
                        results.add(audioResult.getResultData());
                        // audioGuid doubles as the numeric comment target id. If parseInt throws
                        // here, RxJava reports the exception to the subscriber's onError.
                        Integer integer = Integer.parseInt(audioGuid);
                        return Api.createV2RX(CommentService.class)
                                .getNewCommentList(integer, commentParams);
                    }
                })
                .subscribe(new BaseSubscriber<Result<NewComment>>() {
                    @Override
                    public void onLoadAll() {
                        super.onLoadAll();
                        // Delivers the collected list instead of a marker string.
                        view.onSuccess(results);
                    }

                    @Override
                    public void onNext(Result<NewComment> newCommentResult) {
                        super.onNext(newCommentResult);
                        // The same null check guards the second stage: with no context, nothing is
                        // added and the view is not called.
                        if (context == null)
                            return;
                        //评论list
                        results.add(newCommentResult.getResultData());
                        view.onSuccess(results);
                    }
                });
    }
}
