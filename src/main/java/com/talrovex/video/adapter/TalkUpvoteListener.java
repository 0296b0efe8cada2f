/*
 * Click handler for a talk's upvote count that chooses between liking and unliking from the talk's
 * current flag, and hands itself to the matching subscriber so the response can update the same
 * talk, holder and adapter.
 */
package com.talrovex.video.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.bean.Talk;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.service.UsuallyService;

class TalkUpvoteListener implements View.OnClickListener {

    final Talk talk;
    final RecyclerView.ViewHolder holder;
    final AuctionTalkAdapter adapter;

    TalkUpvoteListener(AuctionTalkAdapter auctionTalkAdapter, Talk talk, RecyclerView.ViewHolder holder) {
        adapter = auctionTalkAdapter;
        this.talk = talk;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The flag is read at click time and only the subscribers change it, so the tap after a
        // successful response sends the opposite request.
        if (!talk.isIf_current_user_upvoted()) {
            Api.createRX(UsuallyService.class).postlike(talk.getTalk_guid() + "").subscribe(new UpvoteSubscriber(this));
        } else {
            Api.createRX(UsuallyService.class).deleteLike(talk.getTalk_guid() + "").subscribe(new CancelUpvoteSubscriber(this));
        }
    }
}
