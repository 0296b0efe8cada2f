package com.talrovex.video.adapter;

import android.text.TextUtils;
import android.view.View;

import com.talrovex.video.account.bean.User;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.service.MineService;
import com.talrovex.video.util.AppPreferences;

/**
 * Follow toggle for a user row. It keeps the adapter, user and holder so the response can update
 * that exact row.
 */
class FocusClickListener implements View.OnClickListener {
    final SearchAllGridAdapter adapter;
    final User user;
    final SearchAllGridAdapter.ViewHolder holder;

    FocusClickListener(SearchAllGridAdapter adapter, User user, SearchAllGridAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.user = user;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // An empty stored unique key means no signed-in user, so a login prompt is shown and no
        // request is sent.
        if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
            VerifyLoginUtil.initVerify(adapter.context,"关注");
        } else {
            // The direction comes from the cached flag, so it only works while that flag matches
            // the server.
            if (user.is_current_user_following()) {

                Api.
                        createRX(MineService.class).
                        unfocusUser(user.getUser_guid()).subscribe(new UnfollowSubscriber(this));

            } else {

                Api.
                        createRX(MineService.class).
                        focusUser(user.getUser_guid()).
                        subscribe(new FollowSubscriber(this));

            }
        }

    }
}
