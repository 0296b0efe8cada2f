/*
 * Shows one comment in a threaded comment list, with its parent chain in a nested list, author
 * info, like state and time. Each item's entry in NewComment is a dash-separated chain of comment
 * ids; the last id is this row's comment and the whole chain goes to a ParentCommentAdapter when
 * it has more than one id. Comments are looked up in the shared id-to-comment map. Tapping like
 * sends a vote or cancel request, and on success updates the map entry and calls the
 * NotifyListener so the owner can redraw. Tapping the avatar opens the author page and tapping the
 * row opens a comment pop-up.
 */
package com.talrovex.video.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.account.bean.User;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.comment.ParentCommentAdapter;
import com.talrovex.video.bean.Comment;
import com.talrovex.video.bean.NewComment;
import com.talrovex.video.fragment.mine.author.AuthorFragment;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.network.service.CommentService;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.DisplaySettings;
import com.talrovex.video.widget.RoundImageView;
import com.talrovex.video.widget.popwindow.BtNewCommentPopWindow;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The bound views are public so that the adapter that owns the holder can reach them directly.
 */
public class CommentViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.comment_layout) public LinearLayout commentLayout; //包住评论的layout
    @BindView(R.id.avatar) public RoundImageView avatar;
    @BindView(R.id.author) public TextView author;
    @BindView(R.id.author_layout) public LinearLayout authorLayout;
    @BindView(R.id.leave_message_layout) public ConstraintLayout leaveMessageLayout;
    @BindView(R.id.liker_tag) public ImageView authorTag;
    @BindView(R.id.like) public LinearLayout like;
    @BindView(R.id.number_of_like)
    public TextView numberOfLike;
    @BindView(R.id.time) public TextView time;
    @BindView(R.id.comment_content) public TextView commentContent;
    @BindView(R.id.imageLayout) public FrameLayout imageLayout;
    @BindView(R.id.leave_a_message) public ImageView leaveAMessage;
    @BindView(R.id.like_image) public ImageView likeImage;
    @BindView(R.id.is_star) public ImageView isStar;

    private Context context;
    /**
     * Called after a successful vote or cancel so the owner can refresh the list; it may stay
     * null, in which case nothing is notified.
     */
    private NotifyListener notifyListener;
    @BindView(R.id.parentComments) public RecyclerView parentComments;
    /**
     * Renders the parent comments of this row's chain in the nested RecyclerView.
     */
    public ParentCommentAdapter adapter;

    public void setNotifyListener(NotifyListener notifyListener){
        this.notifyListener=notifyListener;
    }

    /**
     * Seeds the adapter with a comment map up front; bindComment later replaces it with the map
     * from the bound data.
     */
    public CommentViewHolder(View itemView, HashMap<String, Comment> map) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
        adapter = new ParentCommentAdapter(itemView.getContext());
        adapter.setCommentMap(map);
        parentComments.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
        parentComments.setAdapter(adapter);
    }

    /**
     * Leaves the adapter without a map until bindComment supplies one.
     */
    public CommentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
        adapter = new ParentCommentAdapter(itemView.getContext());
        parentComments.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
        parentComments.setAdapter(adapter);
    }

    public void bindComment(NewComment comment, int position, int firstPosition, String sourceId) {
        //父评论
        String[] pComments = comment.getCommentIds().get(position - firstPosition).split("-");
        HashMap<String, Comment> comments = comment.getComments();
        // The map is set on every bind so the nested list resolves ids against the current data,
        // not an earlier one.
        adapter.setCommentMap(comments);
        List<String> ids = Arrays.asList(pComments);
        // A chain with one id has no parents, so the nested list is hidden; longer chains pass
        // every id to the adapter along with the source id.
        if (ids.size() > 1) {
            parentComments.setVisibility(View.VISIBLE);
            adapter.updateComments(ids);
            adapter.setSourceId(sourceId);
        }else {
            parentComments.setVisibility(View.GONE);
        }
        // the last id of the chain is the comment shown by this item
        final Comment cc = comments.get(ids.get(ids.size() - 1));
        // When the comment is not in the map the method returns here, so the views below keep
        // their previous values and listeners.
        if (cc == null) {
            return;
        }
        // The surrounding comment layout is visible only for the row at firstPosition and hidden
        // on every later row.
        if (position == firstPosition) {
            commentLayout.setVisibility(View.VISIBLE);
        } else {
            commentLayout.setVisibility(View.GONE);
        }
        // A count of zero hides the number, leaving only the like icon.
        if (cc.getNumber_of_upvotes() == 0) {
            numberOfLike.setVisibility(View.GONE);
        } else {
            numberOfLike.setVisibility(View.VISIBLE);
            numberOfLike.setText("" + cc.getNumber_of_upvotes());
        }
        // The liked state swaps background, text color and icon together so the three always
        // agree.
        if (cc.isIf_current_user_upvoted()) {
            like.setBackgroundResource(R.drawable.bg_comment_liked);
            numberOfLike.setTextColor(ContextCompat.getColor(context, R.color.white));
            likeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_comment_liked));
        } else {
            like.setBackgroundResource(R.drawable.bg_comment_like);
            numberOfLike.setTextColor(ContextCompat.getColor(context, R.color.title_black));
            likeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_comment_like));
        }
        if (cc.isIs_comment_stared()) {
            isStar.setVisibility(View.VISIBLE);
        } else {
            isStar.setVisibility(View.GONE);
        }
        final User user = cc.getUser();
        boolean userInfoShown = DisplaySettings.getInstance().isUserInfoShown();
        // Author info is shown when the user has not hidden it in preferences, or when display
        // settings force it on, and only if the comment has a user.
        if ((!AppPreferences.getInstance().isUserInfoHidden() || userInfoShown) && user != null) {
            // A guid of "0" stands for an anonymous user; an empty avatar string falls back to a
            // built-in avatar picked from the guid; otherwise the remote avatar is loaded as a
            // circle.
            if ("0".equals(user.getUser_guid())) {
                GlideUtil.loadPic(context, R.drawable.ic_avatar_anonymous, avatar);
            } else if (TextUtils.isEmpty(user.getAvatarString())) {
                GlideUtil.loadPic(context, AppUtils.getAvatarResId(user.getUser_guid()), avatar);
            } else {
                GlideUtil.loadCirclePic(context, user.getAvatarString(), avatar);
            }
            author.setText(user.getUsername());
        }
        // Only non-anonymous users get an author-page link; the listener is cleared otherwise so a
        // recycled row keeps no earlier target.
        if (user != null && !"0".equals(user.getUser_guid())) {
            // The context is cast to BaseActivity, so this holder must sit inside a BaseActivity
            // for the click to work.
            avatar.setOnClickListener(v->{
                //跳转作者页
                AuthorFragment fragment = AuthorFragment.Companion.newInstance(user.getUser_guid());
                ((BaseActivity) context).startFragment(fragment, AuthorFragment.class.getName());
            });
        } else {
            avatar.setOnClickListener(null);
        }
        // The upvote state is read from cc when tapped, and the request is chosen by it: vote when
        // not yet upvoted, cancel otherwise.
        like.setOnClickListener(v ->{
            if(!cc.isIf_current_user_upvoted()){
                Api.createRX(CommentService.class).vote(cc.getComment_id()).subscribe(new BaseSubscriber<Result<Object>>() {
                    @Override
                    public void onNext(Result<Object> response) {
                        super.onNext(response);
                        // The map entry must exist under the comment id as text; starting at 4
                        // upvotes, a vote stores 5. The views change only once the listener
                        // redraws the list.
                        comments.get("" + cc.getComment_id()).setIf_current_user_upvoted(true);
                        comments.get("" + cc.getComment_id()).setNumber_of_upvotes(cc.getNumber_of_upvotes() + 1);
                        if (notifyListener!=null)notifyListener.notifyData();
                    }
                });
            }else {
                Api.createRX(CommentService.class).cancelVote(cc.getComment_id()).subscribe(new BaseSubscriber<Result<Object>>() {
                    @Override
                    public void onNext(Result<Object> response) {
                        super.onNext(response);
                        // Cancelling stores the count one lower, so 5 becomes 4, and clears the
                        // upvoted flag.
                        comments.get("" + cc.getComment_id()).setIf_current_user_upvoted(false);
                        comments.get("" + cc.getComment_id()).setNumber_of_upvotes(cc.getNumber_of_upvotes() - 1);
                        if (notifyListener!=null)notifyListener.notifyData();
                    }
                });
            }
        });
        // The creation time is in seconds and becomes milliseconds as a long before relative
        // formatting.
        time.setText(DateTimeUtils.formatRelativeTime(cc.getTime_created()*1000L ));
        // The author tag is hidden on every bind.
        authorTag.setVisibility(View.GONE);
        commentContent.setText(cc.getComment());
        // Tapping the row opens the comment pop-up for this comment and source id, placed with no
        // gravity at offset 0,0 relative to the tapped view's window.
        itemView.setOnClickListener(v-> new BtNewCommentPopWindow(context, cc, sourceId)
                .showAtLocation(v,Gravity.NO_GRAVITY,0,0));
    }

    /**
     * Lets the owner of the list redraw after a vote changes the shared comment map.
     */
    public interface NotifyListener {
        void notifyData();
    }
}
