/*
 * Handles a tap on an interest tag row by sending a follow or an unfollow for that tag, chosen by
 * the tag's current flag. The result goes to FollowSubscriber or UnfollowSubscriber, and both read
 * adapter, tag and holder back from this listener.
 */
package com.talrovex.video.adapter;

import android.view.View;

import com.talrovex.video.bean.Tag;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.service.TagService;
import com.talrovex.video.widget.DebouncedClickListener;

import java.util.HashMap;

class TagFollowClickListener extends DebouncedClickListener {
    final InterestedTagAdapter adapter;
    final Tag tag;
    final InterestedTagAdapter.ViewHolder holder;

    TagFollowClickListener(InterestedTagAdapter adapter, Tag tag, InterestedTagAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.tag = tag;
        this.holder = holder;
    }

    @Override
    protected void onSafeClick(View v) {
        // The flag only changes once a subscriber's onNext runs, so the choice follows the last
        // confirmed state.
        if (!tag.isCurrentUserFollowing()) {
            HashMap<String, String> param = new HashMap<>(1);
            Api.createRX(TagService.class).tagGuidFollow(String.valueOf(tag.getTagGuid()), param).subscribe(new FollowSubscriber(this));
        } else {
            HashMap<String, String> param = new HashMap<>(1);
            Api.createRX(TagService.class).cancelGuidTagFollow(String.valueOf(tag.getTagGuid()), param).subscribe(new UnfollowSubscriber(this));
        }
    }
}
