package com.talrovex.video.adapter;

import android.text.TextUtils;
import android.view.View;

import com.talrovex.video.account.bean.User;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.service.MineService;
import com.talrovex.video.util.AppPreferences;

/**
 * Holds the row's user, holder and adapter. The subscribers reach the icon, the flag and the
 * context through these fields.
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
     * The request type is chosen from the user's flag at tap time. The subscribers change that
     * flag only after a successful response.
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
}
