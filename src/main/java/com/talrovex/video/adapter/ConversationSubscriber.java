/*
 * Open the conversation screen once the server returns the comment thread. The outer class serves
 * CommentListAdapter rows through a CommentItemClickListener, and the nested ForProductAdapter
 * serves CommentActionListener.ForProductAdapter. Both pass the tapped comment's id and the
 * returned list to ConversationFragment.newInstance and start it under the "conversation" tag,
 * casting the adapter's context to BaseActivity, so that context has to be one.
 */
package com.talrovex.video.adapter;

import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.bean.Comment;
import com.talrovex.video.fragment.ConversationFragment;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;

class ConversationSubscriber extends BaseSubscriber<ResultList<Comment>> {

    final CommentItemClickListener listener;

    ConversationSubscriber(CommentItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(ResultList<Comment> commentResultList) {
        super.onNext(commentResultList);
        ((BaseActivity) listener.adapter.context).startFragment(
                ConversationFragment.newInstance(
                        listener.comment.getComment_id(),
                        commentResultList.getResultData()
                ), "conversation"
        );
    }

    static class ForProductAdapter extends BaseSubscriber<ResultList<Comment>> {
        final CommentActionListener.ForProductAdapter listener;

        ForProductAdapter(CommentActionListener.ForProductAdapter listener) {
            this.listener = listener;
        }

        @Override
        public void onNext(final ResultList<Comment> resultList) {
            super.onNext(resultList);
            ((BaseActivity) listener.productAdapter.context).
                    startFragment(ConversationFragment.newInstance(listener.comment.getComment_id(), resultList.getResultData()), "conversation");
        }
    }
}
