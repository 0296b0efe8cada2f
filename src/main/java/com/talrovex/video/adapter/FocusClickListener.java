/*
 * Click handlers for follow buttons. Each one first checks for a stored user key and opens the
 * login prompt when the key is empty. Otherwise it calls the follow or unfollow endpoint, choosing
 * by the item's current following flag. The outer class serves FocusAdapter user rows, and the
 * nested classes do the same for SearchAllGridAdapter users and TopicAdapter categories (tags).
 * Each handler passes itself to a subscriber, which reads the adapter, item and holder kept here
 * when the response arrives.
 */
package com.talrovex.video.adapter;

import android.text.TextUtils;
import android.view.View;

import com.talrovex.video.account.bean.User;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.service.MineService;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.bean.Categories;

/**
 * These three references exist so the subscribers can update this row's icon, the user's flag and
 * the adapter context on success.
 */
class FocusClickListener implements View.OnClickListener {
    final User user;
    final FocusAdapter.ViewHolder holder;
    final FocusAdapter adapter;

    FocusClickListener(FocusAdapter adapter, User user, FocusAdapter.ViewHolder holder) {
        this.user = user;
        this.holder = holder;
        this.adapter = adapter;
    }

    /**
     * The direction is read from the flag at tap time. Because subscribers flip that flag on
     * success, the next tap after a response sends the opposite request.
     */
    @Override
    public void onClick(View v) {
        // not logged in: ask the user to log in first
        if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey()))
            VerifyLoginUtil.initVerify(adapter.context, "关注");
        else if (user.is_current_user_following())
            Api.createRX(MineService.class).unfocusUser(user.getUser_guid())
                    .subscribe(new UnfocusSubscriber(this));
        else Api.createRX(MineService.class).focusUser(user.getUser_guid())
                .subscribe(new FocusSubscriber(this));
    }

    /**
     * Same flow as the outer class, but for SearchAllGridAdapter rows, using the subscriber
     * classes nested under ForSearchAllGridAdapter.
     */
    static class ForSearchAllGridAdapter implements View.OnClickListener {
        final SearchAllGridAdapter adapter;
        final User user;
        final SearchAllGridAdapter.ViewHolder holder;

        ForSearchAllGridAdapter(SearchAllGridAdapter adapter, User user, SearchAllGridAdapter.ViewHolder holder) {
            this.adapter = adapter;
            this.user = user;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                VerifyLoginUtil.initVerify(adapter.context,"关注");
            } else {
                if (user.is_current_user_following()) {

                    Api.
                            createRX(MineService.class).
                            unfocusUser(user.getUser_guid()).subscribe(new UnfollowSubscriber.ForSearchAllGridAdapter(this));

                } else {

                    Api.
                            createRX(MineService.class).
                            focusUser(user.getUser_guid()).
                            subscribe(new FollowSubscriber.ForSearchAllGridAdapter(this));

                }
            }

        }
    }

    /**
     * Follows or unfollows a category's tag instead of a user. It prompts with a different login
     * label from the user handlers.
     */
    static class ForTopicAdapter implements View.OnClickListener {
        final TopicAdapter adapter;
        final Categories categories;
        final TopicAdapter.ViewHolder holder;

        ForTopicAdapter(TopicAdapter adapter, Categories categories, TopicAdapter.ViewHolder holder) {
            this.adapter = adapter;
            this.categories = categories;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            String userUniqueKey = AppPreferences.getInstance().getUserUniqueKey();
            // An empty key means no logged-in user, so no request is sent.
            if (TextUtils.isEmpty(userUniqueKey)) {
                //未登录
                VerifyLoginUtil.initVerify(adapter.context, "订阅");
            } else {
                //已登录
                if (categories.isIs_current_user_following()) {
                    //已经订阅
                    Api.createRX(MineService.class).unFocusTag(categories.getTag())
                            .subscribe(new UnfocusSubscriber.ForTopicAdapter(this));
                } else {
                    //未订阅
                    Api.createRX(MineService.class).focusTag(categories.getTag()).subscribe(new FocusSubscriber.ForTopicAdapter(this));
                }
            }
        }
    }
}
