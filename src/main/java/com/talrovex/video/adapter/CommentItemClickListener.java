/*
 * Click handler that CommentListAdapter builds for one comment row and its action areas, holding
 * the adapter, the comment, its bind position and the holder. onClick dispatches on view id to
 * vote, downvote, conversation, reply, star, delete, or a plain row tap that moves the selected
 * row. Guests, who have no user unique key, get vote state from LocalStore "upvote" and
 * "downUpvote" records that the subscribers keep up to date. Logged-in users go by the comment's
 * own flags and the adapter's toggle methods. The subscribers read this listener's fields when the
 * response arrives.
 */
package com.talrovex.video.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.bean.Comment;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.fragment.CommentFragment;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.service.CommentService;
import com.talrovex.video.network.service.WoZaoService;
import com.talrovex.video.util.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class CommentItemClickListener implements View.OnClickListener {

    /**
     * All four are captured in onBindViewHolder; the vote subscribers index the adapter's comments
     * with position, so a list change before a response arrives makes them update whatever entry
     * is at that index by then.
     */
    final CommentListAdapter adapter;
    final Comment comment;
    final int position;
    final RecyclerView.ViewHolder holder;

    CommentItemClickListener(CommentListAdapter adapter, Comment comment, int position,
                             RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 需要判断的，当前点赞也需要判断
            case R.id.comment_step: {
                // Guest path: whether the guest already downvoted is read from the local
                // "downUpvote" record, not from the comment, so the tap either cancels that
                // downvote or sends a new one.
                if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                    if (LocalStore.getInstance(adapter.context)
                            .hasGuid("downUpvote", comment.getComment_id() + "")) {
                        Api.createRX(WoZaoService.class).cancelDownvote(comment.getComment_id())
                                .subscribe(new CancelDownvoteSubscriber(this));//取消踩
                    } else {
                        Api.createRX(WoZaoService.class).downvote(comment.getComment_id())
                                .subscribe(new DownvoteSubscriber(this));//点踩
                    }

                } else {
                    // Logged-in path: an active upvote is cancelled first and
                    // CancelUpvoteThenReplySubscriber then calls toggleDownvote; with no upvote,
                    // toggleDownvote runs directly and picks downvote or cancel from the comment's
                    // flag.
                    if (comment.isIf_current_user_upvoted()) {//因为会点亮踩，所以存在既点赞又踩了
                        Api.createRX(WoZaoService.class).cancelVote(comment.getComment_id())
                                .subscribe(new CancelUpvoteThenReplySubscriber(this));//取消点赞,
                    } else {//已登陆后才能点击点踩，未点赞的状态
                        adapter.toggleDownvote((CommentListAdapter.ViewHolder) holder, comment, position);
                    }
                }

                break;
            }
            case R.id.comment_conversation: {//查看对话
                String fatherAuthorString = comment.getFather_commentator_username();
                // The conversation is fetched only for a reply, that is a comment whose father
                // commentator name is neither empty nor the text "null".
                if (!TextUtils.isEmpty(fatherAuthorString) && !"null".equals(fatherAuthorString)) {
                    Api.createRX(CommentService.class).getConversation(comment.getComment_id())
                            .subscribe(new ConversationSubscriber(this));
                }
                break;
            }
            case R.id.comment_reply: {
                // Guests are routed to the login check instead of the reply screen.
                if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                    VerifyLoginUtil.initVerify(adapter.context, "评论时");

                } else {
                    // The reply screen gets the adapter's articleId, which stays 0 unless
                    // setArticleId was called.
                    CommentFragment fragment = CommentFragment.newInstance(adapter.articleId,
                            comment.getComment_id(), "article");
                    ((BaseActivity) adapter.context).startFragment(fragment, "comment_fragment");
                }
                break;
            }
            case R.id.comment_up: {
                // Star state is read from the comment's flag; the star subscribers move the
                // comment to the top and the unstar one moves it back to the head of the unstarred
                // section.
                if (!comment.isIs_comment_stared()) {
                    Api.createRX(CommentService.class).starComment(comment.getComment_id())
                            .subscribe(new StarCommentSubscriber(this));
                } else {
                    Api.createRX(CommentService.class).cancelStarComment(comment.getComment_id())
                            .subscribe(new UnstarCommentSubscriber(this));
                }
                break;
            }
            // 需要判断的，当前点赞也需要判断
            case R.id.commentLikeLayout: {//点赞
                // Guest upvotes mirror the guest downvote path, using the local "upvote" record to
                // choose cancel or vote.
                if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {//isGuest
                    //是否再点击，取消点赞
                    if (LocalStore.getInstance(adapter.context).hasGuid("upvote", comment.getComment_id() + "")) {
                        Api.createRX(WoZaoService.class).cancelVote(comment.getComment_id())
                                .subscribe(new CancelUpvoteSubscriber.ForCommentListAdapter(this));//取消点赞
                    } else {                                                        //未登未点赞
                        Api.createRX(WoZaoService.class).vote(comment.getComment_id())
                                .subscribe(new UpvoteSubscriber.ForCommentListAdapter(this));//点赞
                    }
                } else {                                                                  //已登录
                    // Logged-in path: an active downvote is cancelled first and
                    // VoteAfterCancelDownvoteSubscriber then calls toggleUpvote; otherwise
                    // toggleUpvote votes or cancels from the upvote flag.
                    if (comment.isIf_current_user_downvotes()) {
                        Api.createRX(WoZaoService.class).cancelDownvote(comment.getComment_id())
                                .subscribe(new VoteAfterCancelDownvoteSubscriber(this));
                    } else {
                        adapter.toggleUpvote(comment, position);
                    }
                }
                break;
            }
            case R.id.comment_del: {
                Map<String, String> map = new HashMap<>(1);
                map.put("comment_id", comment.getComment_id() + "");
                // The id goes out as a one-entry map; DeleteCommentSubscriber removes the comment
                // object from the list on success.
                Api.createRX(CommentService.class).deleteComment(map)
                        .subscribe(new DeleteCommentSubscriber(this));
                break;
            }
            default:
                // Any other view, the row itself included, toggles the action bar: tapping the
                // selected row clears the selection, tapping another row moves it there. From
                // NO_POSITION (-2) the first branch selects; from the initial -1 the second branch
                // also gives position, since -1 matches no row.
                if (adapter.selectedPosition == CommentListAdapter.NO_POSITION) {
                    adapter.selectedPosition = position;
                } else {
                    adapter.selectedPosition =
                            (adapter.selectedPosition == position) ? CommentListAdapter.NO_POSITION : position;
                }
                // Full refresh because both the previously selected and the newly selected rows
                // change.
                adapter.notifyDataSetChanged();
        }

    }

}
