/*
 * Click handler that requests the next page of tags for the topic group at a fixed position. It
 * asks for adapter.tagLimit tags, starting at the holder's current tagOffset. The response goes to
 * TagListSubscriber, which updates that same holder.
 */
package com.talrovex.video.adapter.find;

import android.view.View;

import com.talrovex.video.network.Api;
import com.talrovex.video.network.service.ExploreService;
import com.talrovex.video.util.DisplayUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the adapter, the bound position and the holder, so the subscriber can check that the
 * response still applies.
 */
class SubScribeGroupAdapter2$TagLoadClickListener implements View.OnClickListener {
    final SubScribeGroupAdapter2 adapter;
    final int position;
    final SubScribeGroupAdapter2.ViewHolder holder;

    SubScribeGroupAdapter2$TagLoadClickListener(SubScribeGroupAdapter2 adapter, int position, SubScribeGroupAdapter2.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Map<String, String> params = new HashMap<>(4);
        // Field names are sent as one string separated by semicolons.
        params.put("fields", "tag_image;is_current_user_following;number_of_followers");
        params.put("limit", String.valueOf(adapter.tagLimit));
        // The offset is read at click time, so each click continues from where the previous
        // response left it.
        params.put("offset", String.valueOf(holder.tagOffset));
        // Requests tag images 50dp square, converted to pixels for the current display.
        params.put("tag_image_size", DisplayUtils.formatSizeString(DisplayUtils.intDpToPxViaApp(adapter.context, 50), DisplayUtils.intDpToPxViaApp(adapter.context, 50)));
        // The group's guid, looked up by position in the adapter's list, chooses which group's
        // tags are fetched.
        Api.createRX(ExploreService.class)
                .getGuidTagList(adapter.getList().get(position).getGuid(), params)
                .subscribe(new SubScribeGroupAdapter2$TagLoadClickListener$TagListSubscriber(this));
    }
}
