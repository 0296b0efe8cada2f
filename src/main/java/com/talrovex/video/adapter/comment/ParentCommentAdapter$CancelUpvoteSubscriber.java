/*
 * Handles a successful cancel-upvote response for a logged-in user. It clears the upvoted flag on
 * the comment's map entry and sets its count to the clicked comment's count minus one. It then
 * redraws the whole list and posts the updated map on the EventBus.
 */
package com.talrovex.video.adapter.comment;

import com.talrovex.video.event.NotificationMessage;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;

import org.greenrobot.eventbus.EventBus;

class ParentCommentAdapter$CancelUpvoteSubscriber extends BaseSubscriber<Result<Object>> {
    final UpvoteClickListener listener;

    ParentCommentAdapter$CancelUpvoteSubscriber(UpvoteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(Result<Object> o) {
        super.onNext(o);
        this.listener.adapter.commentMap.get(this.listener.adapter.commentIds.get(this.listener.position)).setIf_current_user_upvoted(false);
        // Example: a comment bound with 5 upvotes becomes 4; the count is taken from the comment
        // captured by the listener, which getComment read from this same map.
        this.listener.adapter.commentMap.get(this.listener.adapter.commentIds.get(this.listener.position)).setNumber_of_upvotes(this.listener.comment.getNumber_of_upvotes() - 1);
        this.listener.adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new NotificationMessage(NotificationMessage.NOTIFY_TYPE, this.listener.adapter.commentMap));
    }
}
