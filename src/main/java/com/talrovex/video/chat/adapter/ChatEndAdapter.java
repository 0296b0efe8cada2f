/*
 * Lists chat participants in a RecyclerView, one row per ChatUser with an avatar, a name and a
 * focus icon, followed by a single footer row once there is data. The owning fragment supplies the
 * user list through setUsers and a RecyclerViewUtil through setRecyclerViewUtil, and the footer
 * reads that util to choose its loading state. Tapping a row opens an author page. Focus taps go
 * to FocusClickListener, which reads this adapter's context and the row holder to update the icon
 * once the server answers.
 */
package com.talrovex.video.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.fragment.mine.author.AuthorFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.network.websocket.ChatUser;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatEndAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so getItemCount works before setUsers runs; setUsers then stores the caller's
     * own list object, so whatever the caller later adds shows up on the next redraw.
     */
    private List<ChatUser> users = new ArrayList<>();
    private RecyclerViewUtil recyclerViewUtil;
    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first holder exists.
     * openAuthor casts it to BaseActivity, and the focus listener and subscribers read it
     * directly.
     */
    Context context;

    public void setUsers(List<ChatUser> users) {
        this.users = users;
    }

    @Override
    public int getItemCount() {
        // one extra footer row for the loading indicator when there is data
        if (users.size() > 0) {
            // Example: 12 users give 13 items, with positions 0 to 11 as rows and 12 as the
            // footer; with no users there is no footer either.
            return users.size() + 1;
        } else {
            return users.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position just past the last user is the footer (type 1); every other position
        // is a user row (type 0), matching the two branches of onCreateViewHolder.
        if (position == users.size()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final ChatUser user = users.get(position);
            String name = user.getUsername();
            int dp46 = DisplayUtils.intDpToPx(46);
            // An empty or null avatar URL falls back to a resource picked from the user id, so
            // every row shows a 46dp circular image either way.
            if (!TextUtils.isEmpty(user.getAvatar())) {
                viewHolder.author_photo.setVisibility(View.VISIBLE);
                GlideUtil.loadCirclePic(context, user.getAvatar(), viewHolder.author_photo, dp46, dp46);
            } else {
                GlideUtil.loadCirclePic(context, AppUtils.getAvatarResId(user.getUserId()), viewHolder.author_photo, dp46, dp46);
                viewHolder.author_photo.setVisibility(View.VISIBLE);
            }
            viewHolder.author_name.setText(name);
            // No focus icon is shown for the user whose id matches the stored last user GUID,
            // although the click listener below is still attached.
            if (user.getUserId().equals(AppPreferences.getInstance().getLastUserGuid()))
                viewHolder.focus.setVisibility(View.GONE);
            else {
                viewHolder.focus.setVisibility(View.VISIBLE);
                if (user.is_current_user_following())
                    viewHolder.focus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_recommend_focus_green));
                else
                    viewHolder.focus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_recommend_focus));
            }
            // A new listener is made on each bind and captures this row's user and holder, so a
            // recycled holder acts on the user it currently shows.
            viewHolder.focus.setOnClickListener(new FocusClickListener(this, user, viewHolder));
            viewHolder.itemView.setOnClickListener(view -> openAuthor(user, view));
        } else {
            // A user count that is a multiple of ten, with more data still possible, passes false;
            // anything else passes true. For example, 20 users pass false and 23 pass true.
            // recyclerViewUtil must be set before any footer binds.
            if (users.size() % 10 == 0 && !recyclerViewUtil.isNoMoreData()) {
                ((ProgressBarViewHolder) holder).setLoadingState(false);
            } else {
                ((ProgressBarViewHolder) holder).setLoadingState(true);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        context = parent.getContext();
        if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.chat_layout_allauthor, parent, false);
            return new ViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.swiperefresh_progress_view, parent, false);
            return new ProgressBarViewHolder(view);
        }

    }

    /**
     * Opens the AuthorFragment for the user's id through the hosting BaseActivity; showView is not
     * read.
     */
    private void openAuthor(ChatUser user, View showView) {
        AuthorFragment fragment = AuthorFragment.Companion.newInstance(user.getUserId());
        ((BaseActivity) context).startFragment(fragment, AuthorFragment.class.getName());
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.author_photo)
        RoundedImageView author_photo;
        @BindView(R.id.author_name)
        TextView author_name;
        @BindView(R.id.focus)
        ImageView focus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil) {
        this.recyclerViewUtil = recyclerViewUtil;
    }
}
