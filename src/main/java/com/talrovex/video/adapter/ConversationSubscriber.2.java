package com.talrovex.video.adapter;

import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.bean.Comment;
import com.talrovex.video.fragment.ConversationFragment;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;

/**
 * On success, opens the conversation screen for the tapped comment with the fetched thread. The
 * adapter's context must be a BaseActivity.
 */
class ConversationSubscriber extends BaseSubscriber<ResultList<Comment>> {
    final CommentActionListener listener;

    ConversationSubscriber(CommentActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(final ResultList<Comment> resultList) {
        // resultList.getResultData() is passed through as the conversation contents.
        super.onNext(resultList);
        ((BaseActivity) listener.productAdapter.context).
                startFragment(ConversationFragment.newInstance(listener.comment.getComment_id(), resultList.getResultData()), "conversation");
    }
}
