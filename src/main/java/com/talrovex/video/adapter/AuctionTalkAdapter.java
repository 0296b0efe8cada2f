/*
 * Renders a list of talks, each with author, relative time, text, and comment and upvote counts,
 * followed by a footer row, and routes taps to author, talk detail and comment list screens.
 * setTalks replaces the list and refreshes everything; setRecyclerViewUtil supplies the paging
 * state the footer reads. The upvote count gets a TalkUpvoteListener per bind, which sends the
 * like or unlike request and, through UpvoteSubscriber or CancelUpvoteSubscriber, flips the talk's
 * flag, adjusts its count and redraws the icon on the same holder. Without a stored user key,
 * upvoted talk ids are kept in LocalStore under "upvote" and applied to each talk at bind time.
 */
package com.talrovex.video.adapter;

import android.content.Context;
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
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.bean.Talk;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.fragment.NewCommentListFragment;
import com.talrovex.video.fragment.mine.author.AuthorFragment;
import com.talrovex.video.fragment.recommend.TalkDetailFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.NumberFormatter;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class AuctionTalkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    List<Talk> talks = new ArrayList<>();
    int talkViewType=0;

    int progressViewType=1;

    /**
     * Used for inflation, image loading, LocalStore and as the BaseActivity that starts fragments;
     * the upvote subscribers also reach it through the adapter.
     */
    Context context;

    public AuctionTalkAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so no footer is shown; five talks give six rows.
        if(talks.size()>0){
            return talks.size()+1;
        }else {
            return talks.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(position==talks.size()){
            return progressViewType;
        }
        return talkViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Talk positions get a ViewHolder, so the holder's class identifies a talk row and
        // everything else is the footer.
        if (holder instanceof ViewHolder) {
            final Talk talk = talks.get(position);
            if (talk.getUser() != null) {
                final User user = talk.getUser();
                // An empty avatar string falls back to a drawable chosen from the user's guid
                // instead of loading an image.
                if (TextUtils.isEmpty(user.getAvatarString())) {
                    ((ViewHolder) holder).avatar.setImageResource(AppUtils.getAvatarResId(user.getUser_guid()));
                } else {
                    GlideUtil.loadDefault(context,user.getAvatarString(), ((ViewHolder) holder).avatar);
                }
                ((ViewHolder) holder).author.setText(user.getUsername());
                // A guid of "0" has its listener removed rather than just skipped, because a
                // recycled row would otherwise keep the previous author's listener.
                if (!"0".equals(user.getUser_guid())) {
                    ((ViewHolder) holder).authorLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AuthorFragment authorFragment = AuthorFragment.Companion.newInstance(user.getUser_guid());
                            ((BaseActivity)context).startFragment(authorFragment,AuthorFragment.class.getName());
                        }
                    });
                } else {
                    ((ViewHolder) holder).authorLayout.setOnClickListener(null);
                }
            }

            // Visibility is set in both branches so a reused row never keeps another talk's
            // marker.
            if (talk.is_comment_stared()) {
                ((ViewHolder) holder).attitude.setVisibility(View.VISIBLE);
            } else {
                (( ViewHolder ) holder).attitude.setVisibility(View.GONE);
            }

            (( ViewHolder ) holder).time.setText(DateTimeUtils.formatRelativeTime(talk.getTime_created() * 1000L));
            (( ViewHolder ) holder).commentContent.setText(talk.getTalk());
            ((ViewHolder) holder).numberOfComment.setText(NumberFormatter.formatThousands(talk.getComment_num()));
            ((ViewHolder) holder).numberOfUpvote.setText(NumberFormatter.formatThousands(talk.getLike_num()));

            // Each listener captures this bind's talk, so binding a reused holder replaces it with
            // one for the current talk.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TalkDetailFragment talkDetailFragment = TalkDetailFragment.newInstance(talk.getTalk_guid());
                    ((BaseActivity)context).startFragment(talkDetailFragment, TalkDetailFragment.class.getName());
                }
            });
            ((ViewHolder) holder).numberOfComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewCommentListFragment commentListFragment = NewCommentListFragment.newInstance(talk.getTalk_guid());
                    ((BaseActivity) context).startFragment(commentListFragment, "CommentListFragment");
                }
            });

            // Without a logged-in user, upvotes are tracked locally
            if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                LocalStore localStore = LocalStore.getInstance(context);
                // The local record overrides the flag on the talk object itself, so both the icon
                // chosen below and the next TalkUpvoteListener click see it.
                if (localStore.hasGuid("upvote",String.valueOf(talk.getTalk_guid()))) {
                    talk.setIf_current_user_upvoted(true);
                } else {
                    talk.setIf_current_user_upvoted(false);
                }
            }

            // R.drawable.ic_talk_upvoted marks an upvoted talk and R.drawable.ic_talk_upvote one that is not upvoted.
            // The subscribers set the same two ids after a request succeeds.
            if (talk.isIf_current_user_upvoted()) {
                ((ViewHolder) holder).numberOfUpvote.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_talk_upvoted), null, null, null);
            } else {
                ((ViewHolder) holder).numberOfUpvote.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context,R.drawable.ic_talk_upvote), null, null, null);
            }

            ((ViewHolder) holder).numberOfUpvote.setOnClickListener(new TalkUpvoteListener(this,talk,holder));

            // Returning false leaves the long press unconsumed.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    return false;
                }
            });

        } else {
            // False is passed only when the talk count is a multiple of ten and more data is
            // expected, e.g. 30 talks with more data pass false and 31 pass true. The util must
            // already be set through setRecyclerViewUtil.
            if (talks.size() % 10 == 0&&!recyclerViewUtil.isNoMoreData()) {
                ((ProgressBarViewHolder) holder).setLoadingState(false);
            } else {
                ((ProgressBarViewHolder) holder).setLoadingState(true);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than talkViewType builds the footer holder.
        if(viewType==talkViewType){
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_auction_talk, parent, false);
            ViewHolder viewHolder = new ViewHolder(inflate);
            return viewHolder;
        }else {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_progress_bar_3, parent, false);
            ProgressBarViewHolder viewHolder = new ProgressBarViewHolder(inflate);
            return viewHolder;
        }
    }
    /**
     * Its fields are filled by ButterKnife.bind in the constructor and read directly by this
     * adapter and by both upvote subscribers.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.author)
        TextView author;
        @BindView(R.id.avatar)
        RoundImageView avatar;
        @BindView(R.id.authorLayout)
        LinearLayout authorLayout;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.attitude)
        ImageView attitude;
        @BindView(R.id.commentContent)
        TextView commentContent;
        @BindView(R.id.numberOfUpvote)
        TextView numberOfUpvote;
        @BindView(R.id.numberOfComment)
        TextView numberOfComment;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * The caller's list is stored as is, so later changes to it show only after another notify.
     */
    public void setTalks(List<Talk> talks){
        this.talks = talks;
        this.notifyDataSetChanged();
    }

    RecyclerViewUtil recyclerViewUtil;

    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil) {
        this.recyclerViewUtil = recyclerViewUtil;
    }
}
