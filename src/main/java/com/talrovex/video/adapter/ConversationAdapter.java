/*
 * Shows comments in a RecyclerView, with one extra footer row after them. setComments swaps in a
 * new list and redraws everything, and getItemCount and getItemViewType place the footer right
 * after the last comment. onCreateViewHolder inflates either a comment row or the load-more layout
 * and records the Context used later for images and colours. onBindViewHolder fills comment rows,
 * and sets the footer's loading state from the list size and the RecyclerViewUtil passed to
 * setRecyclerViewUtil.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.bean.Comment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.HtmlUtil;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class ConversationAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference: setComments assigns the caller's list directly, and getItemCount and the
     * binding read from it.
     */
    List<Comment> comments = new ArrayList<>();
    private Context context;
    private RecyclerViewUtil recyclerViewUtil;
    public void setComments(List<Comment> comments){
        this.comments = comments;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // one extra row for the load-more footer when there is data
        return comments.size()>0?comments.size()+1:comments.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits one past the last comment, so with 5 comments it is at index 5 and gets
        // type 1; every other index is type 0.
        if (position == comments.size()){
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder){
            Comment comment = comments.get(position);
            ViewHolder viewHolder = (ViewHolder)holder;
            if(comment.getUser()!=null){
                if (!TextUtils.isEmpty(comment.getUser().getAvatarString())){
                    GlideUtil.loadPic(context,comment.getUser().getAvatarString(),viewHolder.avatar);
                }else {
                    // With an empty avatar URL, a local drawable id is derived from the user's
                    // guid instead of loading a picture.
                    String avatarResUrl = comment.getUser().getUser_guid();
                    viewHolder.avatar.setImageResource(AppUtils.getAvatarResId(avatarResUrl));
                }
            }
            // Seconds become milliseconds here, and the L suffix keeps the product long, so
            // 1,700,000,000 s becomes 1,700,000,000,000 ms without int overflow.
            viewHolder.time.setText(DateTimeUtils.formatRelativeTime(comment.getTime_created()*1000L));
            viewHolder.commentContent.setText(comment.getComment());
            String father_username = comment.getFather_commentator_username();
            // An empty name or the literal text "null" counts as no parent; otherwise the author
            // line reads username, a grey separator word after a non-breaking space, then the
            // parent's name.
            if (!TextUtils.isEmpty(father_username) && !"null".equals(father_username)){
                SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
                // Any exception while building, such as from a null user, is printed, and whatever
                // text was appended before it is still shown.
                try {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                            ContextCompat.getColor(context, R.color.icon_color));

                    spanBuilder.append(comment.getUser().getUsername());
                    spanBuilder.append(HtmlUtil.fromHtml("<font color='#B3B3B3'>&#160;"+"回复 "+"</font>"));
                    // start marks where the parent's name begins, so only that name takes
                    // icon_color; EXCLUSIVE_EXCLUSIVE leaves text added at either edge uncoloured.
                    int start = spanBuilder.length();
                    spanBuilder.append(father_username);
                    spanBuilder.setSpan(colorSpan, start, spanBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }catch (Exception e){
                    e.printStackTrace();
                }
                viewHolder.author.setText(spanBuilder);
            }else{
                viewHolder.author.setText(comment.getUser()!=null?comment.getUser().getUsername():"");
            }
        }else {
            // With 20 comments and more data available the footer gets false; with 23 comments, or
            // once no more data is reported, it gets true.
            if (comments.size() % 10 == 0 && !recyclerViewUtil.isNoMoreData()) {
                ((ProgressBarViewHolder) holder).setLoadingState(false);
            } else {
                ((ProgressBarViewHolder) holder).setLoadingState(true);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Set on every create; binding runs after create, so the image and colour calls in
        // onBindViewHolder always find a Context.
        context = parent.getContext();
        if (viewType==0) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_comment_item, parent, false);
            return  new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_load_more, parent, false);
            return  new ProgressBarViewHolder(view);
        }
    }


    /**
     * Its view fields are filled by ButterKnife.bind through the matching ViewBinding class and
     * are null after unbind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar)RoundImageView avatar;
        @BindView(R.id.author)TextView author;
        @BindView(R.id.time)TextView time;
        @BindView(R.id.comment_content)TextView commentContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Must be set before the footer row is bound, because binding the footer calls isNoMoreData on
     * this object.
     */
    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil){
        this.recyclerViewUtil = recyclerViewUtil;
    }
}
