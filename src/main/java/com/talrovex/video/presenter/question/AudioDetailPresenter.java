/*
 * Loads the detail of one course audio by its guid through QuestionService and passes only the
 * unwrapped Audio payload from Result.getResultData to the view.
 */
package com.talrovex.video.presenter.question;

import com.talrovex.video.bean.question.Audio;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.service.question.QuestionService;
import com.talrovex.video.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class AudioDetailPresenter extends BasePresenter {

    public void loadAudioDetail(String audioGuid) {
        Map<String, String> params = new HashMap<>(1);
        // The semicolon-separated list names extra fields requested with the audio. No offset or
        // limit is sent because a single item is fetched.
        params.put("fields", "topic;bouns_key;respondent;topic");
        Api.createRX(QuestionService.class)
                .getCourseAudioDetail(audioGuid, params)
                .subscribe(new BaseSubscriber<Result<Audio>>() {
                    @Override
                    public void onNext(Result<Audio> audioResult) {
                        super.onNext(audioResult);
                        view.onSuccess(audioResult.getResultData());
                    }
                });
    }
}
