/*
 * Handles a successful upvote response when no user unique key is stored. It marks the comment's
 * map entry as upvoted, raises its count by one and adds the comment id to the local "upvote"
 * store. It then posts the whole map on the EventBus; the list itself is not redrawn here.
 */
package com.talrovex.video.adapter.comment;

import com.talrovex.video.bean.Comment;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.event.NotificationMessage;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;

import org.greenrobot.eventbus.EventBus;

class ParentCommentAdapter$LocalUpvoteSubscriber extends BaseSubscriber<Result<Object>> {
    final UpvoteClickListener listener;

    ParentCommentAdapter$LocalUpvoteSubscriber(UpvoteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(Result<Object> o) {
        super.onNext(o);
        Comment newComment = this.listener.adapter.commentMap.get(this.listener.adapter.commentIds.get(this.listener.position));
        newComment.setIf_current_user_upvoted(true);
        newComment.setNumber_of_upvotes(this.listener.comment.getNumber_of_upvotes() + 1);
        this.listener.adapter.commentMap.put(this.listener.adapter.commentIds.get(this.listener.position), newComment);
        // This is the same "upvote" key and id string that hasGuid checks in onBindViewHolder and
        // UpvoteClickListener to choose the liked styling and the cancel path.
        LocalStore.getInstance(this.listener.adapter.context).insertUniqueValue("upvote", String.valueOf(this.listener.comment.getComment_id()));
        EventBus.getDefault().post(new NotificationMessage(NotificationMessage.NOTIFY_TYPE, this.listener.adapter.commentMap));
    }
}
