/*
 * Shows the parent comments of one thread in a RecyclerView, with each comment's author, text and
 * upvote button. Comment ids come in through updateComments and the Comment objects through
 * setCommentMap; each row looks up its comment in the map by id. While collapsed and holding more
 * than four ids, the list shows four rows: the first two comments, a "show more" row, then the
 * comment at index 3. Tapping the "show more" row expands the list to every id except the last.
 * Each upvote button gets an UpvoteClickListener, whose subscribers change this adapter's map in
 * place.
 */
package com.talrovex.video.adapter.comment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.account.bean.User;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.bean.Comment;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.widget.popwindow.BtNewCommentPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ParentCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned list: updateComments copies the ids into it, so later changes to the caller's list do
     * not reach the adapter.
     */
    List<String> commentIds = new ArrayList<>();
    /**
     * Held by reference from setCommentMap; the upvote subscribers edit and re-put entries in this
     * same map, so the caller sees those edits.
     */
    HashMap<String, Comment> commentMap;
    String currentUserGuid;
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder to pick the
     * layout.
     */
    int parentViewType = 0;
    int moreViewType = 1;
    /**
     * Starts true; only the "show more" click or setCollapsed changes it.
     */
    boolean collapsed = true;
    Context context;
    String sourceId;

    public ParentCommentAdapter(Context context) {
        this.context = context;
    }

    public ParentCommentAdapter(Context context, String sourceId) {
        this.context = context;
    }

    // While collapsed, only the first two rows and the last row hold a comment; the rest is the "show more" row.
    public Comment getComment(int position) {
        if (collapsed && commentIds.size() > 4) {
            if (position == 0 || position == 1 || position == getItemCount() - 1) {
                // Position 3 maps to commentIds index 3, not to the last id; with 6 ids, the rows
                // show indexes 0, 1 and 3.
                return commentMap.get(commentIds.get(position));
            }
        } else {
            return commentMap.get(commentIds.get(position));
        }

        // Reached only for the "show more" position, so callers must handle null, as
        // onBindViewHolder does.
        return null;
    }

    public void setCurrentUserGuid(String currentUserGuid) {
        this.currentUserGuid = currentUserGuid;
    }

    public void setCommentMap(HashMap<String, Comment> commentMap) {
        this.commentMap = commentMap;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public void updateComments(List<String> commentIds) {
        // Replaces the ids and redraws every row; collapsed is left as it was.
        this.commentIds.clear();
        this.commentIds.addAll(commentIds);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: 6 ids collapsed give 4 rows; 6 ids expanded give 5 rows, so index 5 has no row;
        // 1 or 0 ids give 0 rows.
        if (commentIds.size() > 4 && collapsed) {
            return 4;
        } else {
            return Math.max(0, commentIds.size() - 1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // While collapsed, four rows occur only with more than four ids, so the "show more" row
        // then sits at position 2 alone; an expanded list is all parent rows.
        if (getItemCount() > 3) {
            if (!collapsed) {
                return parentViewType;
            } else if (position == 0 || position == 1 || position == getItemCount() - 1) {
                return parentViewType;
            } else {
                return moreViewType;
            }
        }
        return parentViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is re-derived from the holder's adapter position, while the comment below
        // is read by the bound position.
        if (getItemViewType(holder.getAdapterPosition()) == parentViewType) {
            final Comment comment = getComment(position);

            // A null here, for example an id missing from the map, returns early and leaves the
            // recycled row showing what it held before.
            if (comment == null) {
                return;
            }

            User commentUser = comment.getUser();
            // Without a user, no text, styling or upvote listener is set, but the row click below
            // is still set.
            if (commentUser != null) {
                ParentViewHolder parentViewHolder = (ParentViewHolder) holder;
                parentViewHolder.author.setText(commentUser.getUsername());
                // The tag shows only on comments whose author guid equals the guid given to
                // setCurrentUserGuid.
                parentViewHolder.authorTag.setVisibility(commentUser.getUser_guid().equals(currentUserGuid) ? View.VISIBLE : View.GONE);
                // A deleted comment shows a fixed placeholder in light gray and hides the upvote
                // button, though the count below is still set.
                if (comment.isIs_del()) {
                    parentViewHolder.parentCommentContentItem.setTextColor(Color.LTGRAY);
                    parentViewHolder.parentCommentContentItem.setText("该楼层内容已失联~");
                    parentViewHolder.like.setVisibility(View.GONE);
                } else {
                    parentViewHolder.parentCommentContentItem.setTextColor(0xFF666666);
                    parentViewHolder.like.setVisibility(View.VISIBLE);
                    parentViewHolder.parentCommentContentItem.setText(comment.getComment());
                }

                // A zero count hides the label; any other value is shown as plain text.
                parentViewHolder.numberOfLike.setVisibility(comment.getNumber_of_upvotes() == 0 ? View.GONE : View.VISIBLE);
                parentViewHolder.numberOfLike.setText(comment.getNumber_of_upvotes() + "");

                // Without a user unique key, the liked state comes from the local "upvote" store
                // keyed by comment id; with a key, it comes from the comment's own flag. The same
                // split drives UpvoteClickListener.
                if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                    if (LocalStore.getInstance(context).hasGuid("upvote", String.valueOf(comment.getComment_id()))) {
                        parentViewHolder.like.setBackgroundResource(R.drawable.btn_white_stroke_white_bg);
                        parentViewHolder.numberOfLike.setTextColor(ContextCompat.getColor(context, R.color.white));
                        parentViewHolder.likeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bt_unlove));
                    } else {
                        parentViewHolder.like.setBackgroundResource(R.drawable.btn_gray_stroke_white_bg);
                        parentViewHolder.numberOfLike.setTextColor(ContextCompat.getColor(context, R.color.text_c5));
                        parentViewHolder.likeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bt_like));
                    }
                } else {
                    if (comment.isIf_current_user_upvoted()) {
                        parentViewHolder.like.setBackgroundResource(R.drawable.btn_white_stroke_white_bg);
                        parentViewHolder.numberOfLike.setTextColor(ContextCompat.getColor(context, R.color.white));
                        parentViewHolder.likeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bt_unlove));
                    } else {
                        parentViewHolder.like.setBackgroundResource(R.drawable.btn_white_stroke_ripple);
                        parentViewHolder.numberOfLike.setTextColor(ContextCompat.getColor(context, R.color.text_c5));
                        parentViewHolder.likeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bt_like));
                    }
                }

                // The comment and position are captured now; the subscribers later use the
                // position to find the map entry through commentIds.
                parentViewHolder.like.setOnClickListener(new UpvoteClickListener(this, comment, position));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The login check here is isLoggedIn, not the user unique key that the upvote
                    // path uses.
                    if (AppPreferences.getInstance().isLoggedIn()) {
                        BtNewCommentPopWindow btNewCommentPopWindow = new BtNewCommentPopWindow(context, comment, sourceId);
                        btNewCommentPopWindow.showAtLocation(v, 0, 0, 0);
                    } else {
                        VerifyLoginUtil.initVerify(context, "评论时");
                    }

                }
            });
        } else if (getItemViewType(holder.getAdapterPosition()) == moreViewType) {
            ((ShowMoreViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expanding is one-way inside the adapter; with 6 ids, the row count goes from
                    // 4 to 5.
                    setCollapsed(false);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == parentViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_parent_comment, parent, false);
            return new ParentViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parent_show_more, parent, false);
            return new ShowMoreViewHolder(view);
        }
    }

    static class ShowMoreViewHolder extends RecyclerView.ViewHolder {

        ShowMoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class ParentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.author)
        TextView author;
        @BindView(R.id.author_tag)
        ImageView authorTag;
        @BindView(R.id.author_layout)
        LinearLayout authorLayout;
        @BindView(R.id.like_image)
        ImageView likeImage;
        @BindView(R.id.number_of_like)
        TextView numberOfLike;
        @BindView(R.id.like)
        LinearLayout like;
        @BindView(R.id.parent_comment_content_item)
        TextView parentCommentContentItem;

        ParentViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields by finding each id in itemView; onBindViewHolder depends
            // on these fields being set.
            ButterKnife.bind(this, itemView);
        }
    }
}
