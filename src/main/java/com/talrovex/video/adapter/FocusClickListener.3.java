package com.talrovex.video.adapter;

import android.text.TextUtils;
import android.view.View;

import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.bean.Categories;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.service.MineService;
import com.talrovex.video.util.AppPreferences;

/**
 * Toggles follow state for one topic. A blank user key means no one is signed in, so the login
 * prompt runs and no request is sent.
 */
class FocusClickListener implements View.OnClickListener {
    final TopicAdapter adapter;
    final Categories categories;
    final TopicAdapter.ViewHolder holder;

    FocusClickListener(TopicAdapter adapter, Categories categories, TopicAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.categories = categories;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String userUniqueKey = AppPreferences.getInstance().getUserUniqueKey();
        if (TextUtils.isEmpty(userUniqueKey)) {
            //未登录
            VerifyLoginUtil.initVerify(adapter.context, "订阅");
        } else {
            //已登录
            if (categories.isIs_current_user_following()) {
                //已经订阅
                Api.createRX(MineService.class).unFocusTag(categories.getTag())
                        .subscribe(new UnfocusSubscriber(this));
            } else {
                //未订阅
                Api.createRX(MineService.class).focusTag(categories.getTag()).subscribe(new FocusSubscriber(this));
            }
        }
    }
}
