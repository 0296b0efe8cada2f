package com.talrovex.video.adapter;

import com.talrovex.video.database.LocalStore;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.service.WoZaoService;

/**
 * Guest upvote. The comment id goes into LocalStore so the liked state survives a refresh. If the
 * guest had downvoted, that downvote is then cancelled as a second request.
 */
class UpvoteSubscriber extends BaseSubscriber<Result<Object>> {

    final CommentItemClickListener listener;

    UpvoteSubscriber(CommentItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(Result<Object> objectResult) {
        super.onNext(objectResult);
        listener.adapter.comments.get(listener.position).setIf_current_user_upvoted(true);
        listener.adapter.comments
                .get(listener.position).setNumber_of_upvotes(listener.comment.getNumber_of_upvotes() + 1);

        // 将点赞后的id存入本地,避免未登录后，刷新后看不到点赞
        LocalStore.getInstance(listener.adapter.context).insertUniqueValue("upvote", listener.comment.getComment_id() + "");

        // Only one branch refreshes the row. When a downvote must be cancelled, the follow-up
        // subscriber does the refresh after both changes.
        if (LocalStore.getInstance(listener.adapter.context).hasGuid("downUpvote", listener.comment.getComment_id() + "")) {
            Api.createRX(WoZaoService.class).cancelDownvote(listener.comment.getComment_id())
                    .subscribe(new CancelDownvoteAfterUpvoteSubscriber(this));
        } else {
            listener.adapter.notifyItemChanged(listener.position);
        }
    }
}
