/*
 * Wraps single talk actions as one-shot requests: like, unlike, follow or unfollow a user, and
 * load a talk's detail. Success is reported through the inherited view. Likes go through
 * UsuallyService and the rest through TalkService, and failures get no handling beyond
 * BaseSubscriber.
 */
package com.talrovex.video.presenter.interested;

import com.talrovex.video.bean.Talk;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.service.TalkService;
import com.talrovex.video.network.service.UsuallyService;
import com.talrovex.video.presenter.BasePresenter;

public class TalkPresenter extends BasePresenter {

    /**
     * Each action reports a distinct fixed string, so a view that receives every result through
     * onSuccess can tell which request finished.
     */
    public void unlikeTalk(String id) {
        Api.createRX(UsuallyService.class).deleteLike(id).subscribe(new BaseSubscriber<Result<Object>>() {
            @Override
            public void onNext(Result<Object> objectResult) {
                super.onNext(objectResult);
                view.onSuccess("unlike_talk_success");
            }
        });
    }

    public void focusUser2(String id) {
        Api.createRX(TalkService.class).focusUser(id).subscribe(new BaseSubscriber<Result<Object>>() {
            @Override
            public void onNext(Result<Object> objectResult) {
                super.onNext(objectResult);
                view.onSuccess("focus_user_success");
            }
        });
    }

    /**
     * This passes the Talk object itself to the view, where the other methods pass a fixed string.
     */
    public void loadTalkDetail(String uid) {
        Api.createRX(TalkService.class).getTalkDetail(uid).subscribe(new BaseSubscriber<Result<Talk>>() {
            @Override
            public void onNext(Result<Talk> talkResult) {
                super.onNext(talkResult);
                view.onSuccess(talkResult.getResultData());
            }
        });
    }

    /**
     * The id goes straight to postlike. The response body is ignored and only success is reported.
     */
    public void likeTalk(String id) {
        Api.createRX(UsuallyService.class).postlike(id).subscribe(new BaseSubscriber<Result<Object>>() {
            @Override
            public void onNext(Result<Object> objectResult) {
                super.onNext(objectResult);
                view.onSuccess("like_talk_success");
            }
        });
    }

    public void unfocusUser2(String id) {
        Api.createRX(TalkService.class).unfocusUser(id).subscribe(new BaseSubscriber<Result<Object>>() {
            @Override
            public void onNext(Result<Object> objectResult) {
                super.onNext(objectResult);
                view.onSuccess("unfocus_user_success");
            }
        });
    }
}
