/*
 * Handles taps on a row's focus icon. Without a stored user unique key it starts the login check;
 * otherwise it sends a focus or unfocus request for the row's user. The subscriber receives this
 * listener so it can reach the same user, holder and adapter when the response arrives.
 */
package com.talrovex.video.chat.adapter;

import android.text.TextUtils;
import android.view.View;

import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.service.MineService;
import com.talrovex.video.network.websocket.ChatUser;
import com.talrovex.video.util.AppPreferences;

class FocusClickListener implements View.OnClickListener {
    final ChatUser user;
    final ChatEndAdapter.ViewHolder holder;
    final ChatEndAdapter adapter;

    FocusClickListener(ChatEndAdapter adapter, ChatUser user, ChatEndAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.user = user;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
            VerifyLoginUtil.initVerify(adapter.context, "关注");
        } else {
            // The request is chosen from the user's flag at tap time, and only the subscribers
            // flip that flag after a response.
            if (user.is_current_user_following()) {
                Api.createRX(MineService.class).unfocusUser(user.getUserId()).subscribe(new UnfocusSubscriber(this));
            } else {
                Api.createRX(MineService.class).focusUser(user.getUserId()).subscribe(new FocusSubscriber(this));
            }

        }
    }
}
