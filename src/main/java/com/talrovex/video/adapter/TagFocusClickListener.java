/*
 * Handles clicks on a tag's follow icon in SearchAllGridAdapter rows. If no user key is stored, it
 * starts login verification with the adapter's context. Otherwise it sends an unfollow or a follow
 * request by tag name, chosen from the tag's current flag. It leaves the icon and flag updates to
 * the subscriber that handles the response.
 */
package com.talrovex.video.adapter;

import android.text.TextUtils;
import android.view.View;

import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.bean.Tag;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.service.MineService;
import com.talrovex.video.util.AppPreferences;

class TagFocusClickListener implements View.OnClickListener {
    /**
     * Package-private, because the subscribers reach the adapter's context, the tag and the holder
     * through this listener.
     */
    final SearchAllGridAdapter adapter;
    final  Tag tag;
    final SearchAllGridAdapter.ViewHolder holder;


    TagFocusClickListener(SearchAllGridAdapter adapter, Tag tag, SearchAllGridAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.tag = tag;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if(TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())){
            VerifyLoginUtil.initVerify(adapter.context,"");

        } else {
            if(tag.isCurrentUserFollowing()){
                Api.
                        createRX(MineService.class).
                        unFocusTag(tag.getTag()).
                        subscribe(new TagUnfollowSubscriber(this));
            }else {
                Api.
                        createRX(MineService.class).
                        focusTag(tag.getTag()).
                        subscribe(new TagFollowSubscriber(this));
            }

        }



    }
}
