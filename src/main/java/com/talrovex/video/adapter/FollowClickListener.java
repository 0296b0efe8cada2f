/*
 * Handles a tap on the special column's follow icon. A logged-in user gets a follow or unfollow
 * request for the column, chosen by its current following flag, and anyone else is sent to login
 * verification. The result of each request goes to a subscriber that receives this listener, so it
 * can reach the adapter and holder kept in the package-visible fields.
 */
package com.talrovex.video.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.service.TagService;
import com.talrovex.video.util.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class FollowClickListener implements View.OnClickListener {
    final SpecialAdapter adapter;
    final RecyclerView.ViewHolder holder;

    FollowClickListener(SpecialAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // An empty stored user key counts as not logged in, which takes the else branch to
        // verification.
        if (!TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
            if (!adapter.column.is_current_user_following()) {
                Map<String, String> body = new HashMap<>(1);
                Api.createRX(TagService.class).tagGuidFollow(adapter.column.getColumn_guid()+"", body)
                        .subscribe(new FollowSubscriber.ForSpecialAdapter(FollowClickListener.this));
            } else {
                Map<String, String> body = new HashMap<>(1);
                Api.createRX(TagService.class).cancelGuidTagFollow(adapter.column.getColumn_guid()+"", body)
                        .subscribe(new UnfollowSubscriber.ForSpecialAdapter(FollowClickListener.this));
            }
        } else VerifyLoginUtil.initVerify(adapter.context, "");
    }
}
