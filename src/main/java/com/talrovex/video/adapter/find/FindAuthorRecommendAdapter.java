/*
 * Shows a row of recommended authors, each with a circular avatar, name and signature, and opens
 * that author's page when a card is tapped. onBindViewHolder fills a card from the user at its
 * position, attaches a fresh click listener that captures that user, and calls bindMargins to give
 * the first and last cards a wider outer gap. The source label from setSourceZhuge reaches the
 * author page only when it is not empty.
 */
package com.talrovex.video.adapter.find;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.talrovex.video.account.bean.User;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.fragment.mine.author.AuthorFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.AppLogger;
import com.talrovex.video.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;
import com.talrovex.video.R;

public class FindAuthorRecommendAdapter extends RecyclerView.Adapter<FindAuthorRecommendAdapter.ViewHolder> {

    /**
     * Starts empty; a list passed to a constructor is kept by reference, so setUsers then changes
     * the caller's list in place.
     */
    List<User> users = new ArrayList<>();
    private String sourceZhuge = null; // 埋点：来源
    Context context;
    /**
     * Both sizes are 75dp in pixels and go together to the circle loader for each avatar.
     */
    final int avatarSize = DisplayUtils.intDpToPx(75);
    final int avatarSizeMax = DisplayUtils.intDpToPx(75);

    public FindAuthorRecommendAdapter(Context context) {
        this.context = context;
    }

    public FindAuthorRecommendAdapter(RequestManager requestManager, Context context, List<User> users) {
        this.context = context;
        this.users = users;
    }

    public FindAuthorRecommendAdapter(Context context, List<User> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_find_author_recommend, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * With three users, position 0 gets 15dp left and 0 right, position 1 gets 8dp left and 0
     * right, and position 2 gets 8dp left and 15dp right; a single user is position 0 and so gets
     * no right margin.
     */
    public void bindMargins(ViewHolder holder, int position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (position == 0) {
            layoutParams.leftMargin = DisplayUtils.intDpToPx(15);
            layoutParams.rightMargin = 0;
        } else {
            layoutParams.leftMargin = DisplayUtils.intDpToPx(8);
            if (position == users.size() - 1) {
                layoutParams.rightMargin = DisplayUtils.intDpToPx(15);
            } else {
                layoutParams.rightMargin = 0;
            }
        }
        holder.itemView.setLayoutParams(layoutParams);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final User user = users.get(position);
        GlideUtil.loadCirclePic(context, user.getAvatarString(),
                holder.avatar, avatarSize, avatarSizeMax);
        holder.username.setText(user.getUsername());
        // TextUtils.isEmpty treats null as empty, so a missing or blank signature shows the
        // no-description string.
        if (TextUtils.isEmpty(user.getSignature())) {
            holder.signature.setText(R.string.no_description);
        } else {
            holder.signature.setText(user.getSignature());
        }
        // A new listener on each bind captures this bind's user, so a recycled holder opens the
        // author it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.debug("RecyclerView", FindAuthorRecommendAdapter.this.getClass().getSimpleName());
                AuthorFragment authorFragment = AuthorFragment.Companion.newInstance(user.getUser_guid());
                // An empty label is skipped, so the author page keeps whatever source it had by
                // default.
                if (!TextUtils.isEmpty(sourceZhuge)) {
                    authorFragment.setSourceZhuge(sourceZhuge);
                }
                ((BaseActivity) context).startFragment(authorFragment, AuthorFragment.class.getSimpleName());
            }
        });
        bindMargins(holder, position);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * Copies into the existing list and sends no change notification; the caller must notify the
     * adapter afterwards.
     */
    public void setUsers(List<User> users) {
        this.users.clear();
        this.users.addAll(users);
    }

    // 埋点
    public void setSourceZhuge(String sourceZhuge) {
        this.sourceZhuge = sourceZhuge;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView username;
        TextView signature;

        public ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            username = itemView.findViewById(R.id.author);
            // The signature text goes into the view with id number_of_focus.
            signature = itemView.findViewById(R.id.number_of_focus);
        }
    }
}
