/*
 * Requests one page of tags through the subscription service and hands the tag list to the view.
 * Each request asks for the tag image, the description and the following flag, with a limit of
 * pageSize and the caller's offset. onLoadAll is reported to the view as "none".
 */
package com.talrovex.video.presenter.mine;

import com.talrovex.video.bean.Tag;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.fragment.mine.subscription.SubScribeService;
import com.talrovex.video.presenter.BasePresenter;
import com.talrovex.video.util.DisplayUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 标签
 */
public class TagPresenter extends BasePresenter {
    /**
     * Limit sent with every request. With 10, offset 0 covers items 0 to 9 and offset 10 covers
     * the next ten.
     */
    private int pageSize = 10;

    /**
     * type is passed to getSubTag unchanged. Tag images are requested as 50dp squares converted to
     * pixels.
     */
    public void loadTags(String type,int offset){
        Map<String,String> params = new HashMap<>(4);
        params.put("limit", String.valueOf(pageSize));
        params.put("offset", String.valueOf(offset));
        params.put("fields", "tag_image;description;is_current_user_following");
        params.put("tag_image_size", DisplayUtils.formatSizeString(DisplayUtils.intDpToPxViaApp(context, 50), DisplayUtils.intDpToPxViaApp(context, 50)));
        Api.createRX(SubScribeService.class).getSubTag(type,params)
           .subscribe(new BaseSubscriber<ResultList<Tag>>() {
               @Override
               public void onLoadAll() {
                   super.onLoadAll();
                   view.onSuccess("none");
               }

               @Override
               public void onNext(ResultList<Tag> tagResultList) {
                   // The data goes to the view as returned, with no check for a {} result before
                   // it is passed on.
                   view.onSuccess(tagResultList.getResultData());
                   super.onNext(tagResultList);
               }
           });
    }
}
