/*
 * Handles a successful cancel-upvote response when no user unique key is stored, so upvote state
 * lives on the device. It marks the comment's map entry as not upvoted and drops its count by one.
 * It removes the comment id from the local "upvote" store and posts the whole map on the EventBus.
 */
package com.talrovex.video.adapter.comment;

import com.talrovex.video.bean.Comment;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.event.NotificationMessage;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;

import org.greenrobot.eventbus.EventBus;

class ParentCommentAdapter$LocalCancelUpvoteSubscriber extends BaseSubscriber<Result<Object>> {
    final UpvoteClickListener listener;

    ParentCommentAdapter$LocalCancelUpvoteSubscriber(UpvoteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(Result<Object> o) {
        super.onNext(o);
        Comment newComment = this.listener.adapter.commentMap.get(this.listener.adapter.commentIds.get(this.listener.position));
        newComment.setIf_current_user_upvoted(false);
        newComment.setNumber_of_upvotes(this.listener.comment.getNumber_of_upvotes() - 1);
        // Re-puts the same object under its id, so the map keeps its size; unlike the logged-in
        // path, no notifyDataSetChanged runs here.
        this.listener.adapter.commentMap.put(this.listener.adapter.commentIds.get(this.listener.position), newComment);
        LocalStore.getInstance(this.listener.adapter.context).deleteArticleByGuid("upvote", String.valueOf(this.listener.comment.getComment_id()));
        EventBus.getDefault().post(new NotificationMessage(NotificationMessage.NOTIFY_TYPE, this.listener.adapter.commentMap));
    }
}
