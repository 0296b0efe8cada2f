package com.talrovex.video.adapter;

import com.talrovex.video.database.LocalStore;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.service.WoZaoService;

/**
 * Guest downvote. It stores the id under "downUpvote". If LocalStore also holds an upvote for this
 * comment, a cancelVote request follows so the row does not keep both.
 */
class DownvoteSubscriber extends BaseSubscriber<Result<Object>> {

    final CommentItemClickListener listener;

    DownvoteSubscriber(CommentItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);
        listener.adapter.comments.get(listener.position).setIf_current_user_downvotes(true);
        listener.adapter.comments.get(listener.position).setNumber_of_downvotes(
                listener.comment.getNumber_of_downvotes() + 1
        );

        // 将点踩的id存入本地,避免未登录后，刷新后看不到点踩
        LocalStore.getInstance(listener.adapter.context).insertUniqueValue("downUpvote", listener.comment.getComment_id() + "");

        // 判断本地之前是否存过点赞
        if (LocalStore.getInstance(listener.adapter.context).hasGuid("upvote", listener.comment.getComment_id() + "")) {
            Api.createRX(WoZaoService.class).cancelVote(listener.comment.getComment_id())
                    .subscribe(new CancelUpvoteAfterDownvoteSubscriber(this));//取消点赞
        } else {
            // The refresh is skipped on the chained path, because
            // CancelUpvoteAfterDownvoteSubscriber refreshes after removing the upvote.
            listener.adapter.notifyItemChanged(listener.position);
        }
    }
}
