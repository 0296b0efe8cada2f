/*
 * Shows a paged list of comments in a RecyclerView. The data is a NewComment whose id strings each
 * name a chain of comments joined by "-", and whose map resolves each id to a Comment. A row draws
 * the last comment of its chain and, when the chain is longer, hands the chain to a nested
 * ParentCommentAdapter. The list ends with a footer row, or shows a single empty row when there is
 * no data. Row taps go to a CommentActionListener, whose vote subscribers edit the shared map and
 * call refreshHolder.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.account.bean.User;
import com.talrovex.video.adapter.comment.ParentCommentAdapter;
import com.talrovex.video.adapter.viewholder.EmptyCommentViewHolder;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.bean.Comment;
import com.talrovex.video.bean.NewComment;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.CommentUtil;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.popwindow.CreateCommentDialogFragement;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewCommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Copied into each ParentCommentAdapter when a holder is created, and compared with authors'
     * guids to show the author tag.
     */
    String currentUserGuid;
    /**
     * Holds both the ordered id strings and the id-to-comment map; subscribers of
     * CommentActionListener write into this same map.
     */
    NewComment newComment;
    /**
     * 对于不同的item显示的layout
     */
    int commentViewType = 0;
    int emptyViewType = 1;
    int progressViewType = 2;
    //专门显示没有更多的数据
    RecyclerViewUtil recyclerViewUtil;
    /**
     * 对于不同的评论，是id是不同的，如果是视频，articleID是视频的id，如果详情的评论的话是文章的文章id
     */
    String articleId;
    /**
     * Extra parameters handed to the comment dialog opened from the empty row.
     */
    private Map<String, String> extraParams = new HashMap<>();

    /**
     * Decides the dialog type opened from the empty row and is given to each nested
     * ParentCommentAdapter.
     */
    private String sourceType;


    public NewCommentListAdapter(Context context, String sourceType) {
        this.context = context;
        this.sourceType = sourceType;
    }

    Context context;

    /**
     * Adds a further page to the current data; it does nothing until setNewComment has supplied a
     * first NewComment.
     */
    public void appendComments(NewComment newComment) {
        if (this.newComment != null) {
            this.newComment.addCommentIds(newComment.getCommentIds());
            this.newComment.addComments(newComment.getComments());
        }
    }

    /**
     * sourceType value that makes the empty row open an article comment dialog; any other non-null
     * value opens a video one.
     */
    public static String commentArticleSource = "commentArticle";


    public void setCurrentUserGuid(String currentUserGuid) {
        this.currentUserGuid = currentUserGuid;
    }

    /**
     * Layout inflated for the empty row; change it through setEmptyLayoutId before holders are
     * created, since onCreateViewHolder reads it then.
     */
    int emptyLayoutId = R.layout.activity_null_comment;

    public void setEmptyLayoutId(int emptyLayoutId) {
        this.emptyLayoutId = emptyLayoutId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    /**
     * Replaces the data outright and does not notify the adapter itself.
     */
    public void setNewComment(NewComment newComment) {
        this.newComment = newComment;

    }


    @Override
    public int getItemCount() {
        // With no data, or an id list that is null or empty, there is one item, the empty row;
        // otherwise there is one row per id plus the footer, so 3 ids give 4 items.
        if (newComment == null) {
            return 1;
        }
        if (newComment.getCommentIds() == null || (newComment.getCommentIds() != null && newComment.getCommentIds().size() <= 0)) {
            return 1;
        }
        return newComment.getCommentIds().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount returning 1 covers a null newComment, so the second test never dereferences
        // null; the position equal to the id count, e.g. 3 with 3 ids, is the footer.
        if (getItemCount() == 1 || newComment.getCommentIds() == null) {
            return emptyViewType;
        }
        if (position == newComment.getCommentIds().size()) {
            return progressViewType;
        }
        return commentViewType;
    }

    /**
     * Redraws all rows and re-feeds the holder's nested adapter with the updated map, so chain
     * comments shown there are redrawn from the edited entries too.
     */
    void refreshHolder(ViewHolder viewHolder) {
        notifyDataSetChanged();
        viewHolder.parentCommentAdapter.setCommentMap(newComment.getComments());
        viewHolder.parentCommentAdapter.notifyDataSetChanged();
    }

    View.OnClickListener actionClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // Binding uses the holder's adapter position rather than the position argument to pick the
        // row type and id string.
        if (getItemViewType(holder.getAdapterPosition()) == commentViewType) {
            if (holder instanceof ViewHolder) {

                // For example "12-15-20" gives [12, 15, 20]: comment 20 is drawn in this row and
                // the whole list goes to the nested adapter; a single id hides the nested list.
                List<String> list = Arrays.asList(newComment.getCommentIds().get(holder.getAdapterPosition()).split("-"));
                //根据list.size可以获取前一个评论的id
                if (list.size() > 1) {
                    ((ViewHolder) holder).parentComments.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).parentCommentAdapter.setCommentMap(newComment.getComments());
                    ((ViewHolder) holder).parentCommentAdapter.updateComments(list);
                    ((ViewHolder) holder).parentCommentAdapter.setSourceId(articleId);
                    ((ViewHolder) holder).parentCommentAdapter.notifyDataSetChanged();
                } else {
                    ((ViewHolder) holder).parentComments.setVisibility(View.GONE);
                }

                // If the map has no entry for the last id, the row's text and click listeners are
                // cleared and binding stops here.
                Comment comment = newComment.getComments().get(list.get(list.size() - 1));
                if (comment == null) {
                    ((ViewHolder) holder).author.setText("");
                    ((ViewHolder) holder).time.setText("");
                    ((ViewHolder) holder).commentContent.setText("");
                    ((ViewHolder) holder).commentLayout.setOnClickListener(null);
                    ((ViewHolder) holder).like.setOnClickListener(null);
                    return;
                }
                if (comment.isIs_comment_stared()) {
                    ((ViewHolder) holder).isStar.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder) holder).isStar.setVisibility(View.GONE);
                }
                ((ViewHolder) holder).author.setText(comment.getUser() != null ? comment.getUser().getUsername() : "");

                ((ViewHolder) holder).authorTag.setVisibility(comment.getUser() != null && comment.getUser().getUser_guid().equals(currentUserGuid) ? View.VISIBLE : View.GONE);


                // A user guid of "0" gets the default image; other users without an avatar string
                // get a resource chosen from their guid by AppUtils, and the rest are loaded as
                // circles by Glide. With no user the previous image stays.
                User user = comment.getUser();
                if (user != null) {
                    if ("0".equals(comment.getUser().getUser_guid())) {
                        ((ViewHolder) holder).avatar.setImageResource(R.drawable.ico_imagedefault);
                    } else {
                        if (TextUtils.isEmpty(comment.getUser().getAvatarString())) {
                            ((ViewHolder) holder).avatar.setImageResource(AppUtils.getAvatarResId(comment.getUser().getUser_guid()));
                        } else {
                            GlideUtil.loadCirclePic(context, comment.getUser().getAvatarString(), ((ViewHolder) holder).avatar);
                        }
                    }
                }

                ((ViewHolder) holder).numberOfLike.setText((comment.getNumber_of_upvotes() == 0 ? "0" : comment.getNumber_of_upvotes() + ""));
                // The liked look follows the same split as the like tap: guests use the LocalStore
                // "upvote" record, logged-in users the comment's flag.
                if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                    if (LocalStore.getInstance(context).hasGuid("upvote", String.valueOf(comment.getComment_id()))) {
                        ((ViewHolder) holder).like.setBackgroundResource(R.drawable.share_comment_liked);
                        ((ViewHolder) holder).numberOfLike.setTextColor(ContextCompat.getColor(context, R.color.comment_like));
                        ((ViewHolder) holder).likeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.liked));
                    } else {
                        ((ViewHolder) holder).like.setBackgroundResource(R.drawable.share_comment_like);
                        ((ViewHolder) holder).numberOfLike.setTextColor(ContextCompat.getColor(context, R.color.comment_dislike));
                        ((ViewHolder) holder).likeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.not_liked));
                    }
                } else {
                    if (comment.isIf_current_user_upvoted()) {
                        ((ViewHolder) holder).like.setBackgroundResource(R.drawable.share_comment_liked);
                        ((ViewHolder) holder).numberOfLike.setTextColor(ContextCompat.getColor(context, R.color.comment_like));
                        ((ViewHolder) holder).likeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.liked));
                    } else {
                        ((ViewHolder) holder).like.setBackgroundResource(R.drawable.share_comment_like);
                        ((ViewHolder) holder).numberOfLike.setTextColor(ContextCompat.getColor(context, R.color.comment_dislike));
                        ((ViewHolder) holder).likeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.not_liked));
                    }
                }

                ((ViewHolder) holder).time.setText(DateTimeUtils.formatRelativeTime(comment.getTime_created() * 1000L));
                ((ViewHolder) holder).commentContent.setText(comment.getComment());

                // A new listener per bind carries this row's comment, id chain and holder, so taps
                // and later vote responses act on the row as bound now.
                actionClickListener = new CommentActionListener(this, comment, list, holder);


                ((ViewHolder) holder).commentLayout.setOnClickListener(actionClickListener);

                ((ViewHolder) holder).like.setOnClickListener(actionClickListener);

            }
        } else if (getItemViewType(holder.getAdapterPosition()) == emptyViewType) {
            // When the empty layout has no comment image, no tap handler is attached.
            ImageView imageView = ((EmptyCommentViewHolder) holder).commentImage;
            if (imageView != null) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no sourceType the tap does nothing.
                        if (sourceType != null) {
                            if (sourceType.equals(commentArticleSource)) {
                                CommentUtil.showCommentDialog(v, articleId, CreateCommentDialogFragement.articleType, extraParams);
                            } else {
                                CommentUtil.showCommentDialog(v, articleId, CreateCommentDialogFragement.videoType, extraParams);
                            }
                        }
                    }
                });
            }

        } else {
            // A list whose size is not a multiple of 10, such as 23 ids, or a util reporting no
            // more data, sets the footer's state to true; 20 ids with more data set false.
            // recyclerViewUtil is read only when the size is a multiple of 10, so it must be set
            // before such a list is bound.
            if (newComment.getCommentIds().size() % 10 != 0 || recyclerViewUtil.isNoMoreData()) {
                ((ProgressBarViewHolder) holder).setLoadingState(true);
            } else {
                ((ProgressBarViewHolder) holder).setLoadingState(false);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty row uses emptyLayoutId; any type other than the comment and empty ones gets
        // the progress footer.
        if (viewType == commentViewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_new_comment_one, parent, false));
        } else if (viewType == emptyViewType) {
            return new EmptyCommentViewHolder(LayoutInflater.from(context).inflate(emptyLayoutId, parent, false));
        }

        return new ProgressBarViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_progress_bar, parent, false));
    }

    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil) {
        this.recyclerViewUtil = recyclerViewUtil;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.image_layout)
        FrameLayout imageLayout;
        @BindView(R.id.author)
        TextView author;
        @BindView(R.id.author_tag)
        ImageView authorTag;
        @BindView(R.id.is_star)
        ImageView isStar;
        @BindView(R.id.author_layout)
        LinearLayout authorLayout;
        @BindView(R.id.like_image)
        ImageView likeImage;
        @BindView(R.id.number_of_like)
        TextView numberOfLike;
        @BindView(R.id.like)
        LinearLayout like;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.parent_comments)
        RecyclerView parentComments;
        @BindView(R.id.comment_layout)
        LinearLayout commentLayout;
        @BindView(R.id.comment_content)
        TextView commentContent;
        /**
         * Nested list for the earlier comments of a chain, made once per holder and refilled on
         * each bind.
         */
        ParentCommentAdapter parentCommentAdapter;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row layout; the nested list set up below needs
            // parentComments already bound.
            ButterKnife.bind(this, view);
            // sourceType and currentUserGuid are taken at creation, so holders made before
            // setCurrentUserGuid keep the older guid in their nested adapter.
            parentCommentAdapter = new ParentCommentAdapter(view.getContext(), sourceType);
            parentCommentAdapter.setCurrentUserGuid(currentUserGuid);
            parentComments.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
            parentComments.setAdapter(parentCommentAdapter);
        }
    }
}
