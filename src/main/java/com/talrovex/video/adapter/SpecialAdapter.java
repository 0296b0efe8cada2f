/*
 * Lists a special column in a RecyclerView: a header row with the column's cover, title, summary,
 * first author, subscriber avatars, follower count and follow icon, then one row per article,
 * atlas or video, then a loading footer. The owner hands in the column, users and items through
 * setData, a tag id for loadFollowers, and a RecyclerViewUtil whose no-more-data state the footer
 * shows. Header and footer take the first and last positions, so item positions are shifted by one
 * in both binding and clicks. Taps open author, article, video or atlas screens through the
 * hosting BaseActivity, and the follow icon delegates to FollowClickListener.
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.account.bean.User;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.viewholder.ArticleViewHolder;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.bean.Article;
import com.talrovex.video.bean.SpecialColumn;
import com.talrovex.video.bean.Video;
import com.talrovex.video.bean.atlas.Atlas;
import com.talrovex.video.fragment.ArticleContentFragment;
import com.talrovex.video.fragment.VideoDetailFragment;
import com.talrovex.video.fragment.atlas.AtlasDetailParentFragment;
import com.talrovex.video.fragment.mine.author.AuthorFragment;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.network.service.TagService;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.NumberFormatter;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.RoundImageView;
import com.talrovex.video.widget.RoundImageViewSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Tag whose subscribers loadFollowers requests; set it through setTagId before that call.
     */
    int tagId;
    Context context;
    LayoutInflater inflater;
    // 显示在顶部的view
    int typeTop = 0;
    // 文章、图集、视频
    int typeArticle = 1;
    // footer，ProgressBar
    int typeProgress = 2;
    /**
     * Starts as an empty column so the header can bind before setData; FollowClickListener reads
     * its guid and following flag from here.
     */
    SpecialColumn column = new SpecialColumn();
    List<Object> items = new ArrayList<>();
    List<User> users = new ArrayList<>();

    public SpecialAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    /**
     * Replaces the lists by reference and does not notify, so the caller must call a notify method
     * for the rows to change.
     */
    public void setData(SpecialColumn column, List<User> users, List<Object> items) {
        this.column = column;
        this.users = users;
        this.items = items;
    }

    public void loadFollowers() {
        Map<String, String> params = new HashMap<>(2);
        params.put("fields", "avatar");
        // Avatars are requested at 25dp converted to pixels, so with a 75px result the parameter
        // becomes ["75_75"].
        int size = DisplayUtils.intDpToPxViaApp(context, 25);
        params.put("avatar_size", "[\"" + size + "_" + size + "\"]");
        Api.createRX(TagService.class).getTagSubscribers(String.valueOf(tagId), params)
                .subscribe(new BaseSubscriber<ResultList<User>>() {
                    @Override
                    public void onNext(ResultList<User> userResultList) {
                        super.onNext(userResultList);
                        // The fetched list replaces the users wholesale, and a full refresh
                        // redraws the header's avatar set.
                        users = userResultList.getResultData();
                        notifyDataSetChanged();
                    }
                });
    }

    @Override
    public int getItemCount() {
        // 顶部item或footer
        return items.size() > 0 ? items.size() + 2 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer test comes first; it cannot clash with position 0 because an empty item list
        // yields no rows at all.
        if (position == items.size() + 1) return typeProgress;
        return position == 0 ? typeTop : typeArticle;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopViewHolder) {
            TopViewHolder topViewHolder = (TopViewHolder) holder;
            // The header frame's height is 11/25 of the screen width in integer math, so a 1080px
            // wide screen gives 475px.
            topViewHolder.mFrameLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.getScreenWidth()*11/25));
            if (!TextUtils.isEmpty(column.getColumnCoverImageUrl()))
                GlideUtil.loadPic(context, column.getColumnCoverImageUrl(), topViewHolder.banner);
            topViewHolder.title.setText(column.getColumn_title());
            topViewHolder.description.setText(column.getColumn_summary());
            if (column.getFirstAuthor() != null) {
                int size = DisplayUtils.intDpToPxViaApp(context, 35);
                GlideUtil.loadCirclePic(context, column.getFirstAuthor().getAvatarString(), topViewHolder.avatar, size, size);
                topViewHolder.host.setText(column.getFirstAuthor().getUsername());
            }
            topViewHolder.avatarSet.setUsers(users, context);
            topViewHolder.avatarSet.setClickable(false);
            topViewHolder.numberOfFollow.setText(NumberFormatter.formatThousands(column.getNumber_of_followers()) + context.getResources().getString(R.string.act_subscription));
            // Author name and avatar share one listener, which does nothing while the column has
            // no first author and otherwise needs context to be a BaseActivity for the cast.
            View.OnClickListener click = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (column.getFirstAuthor() == null) return;
                    AuthorFragment fragment = AuthorFragment.Companion.newInstance(column.getFirstAuthor().getUser_guid());
                    ((BaseActivity) context).startFragment(fragment, "AuthorFragment");
                }
            };
            topViewHolder.host.setOnClickListener(click);
            topViewHolder.avatar.setOnClickListener(click);
            // The filled icon marks a followed column and the outlined one an unfollowed column;
            // the listener attached below reads the same flag when tapped.
            if (column.is_current_user_following()) {
                topViewHolder.follow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.little_loves));
            } else {
                topViewHolder.follow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.little_loves_out));
            }
            topViewHolder.follow.setOnClickListener(new FollowClickListener(this, holder));
        } else if (holder instanceof ArticleViewHolder) {
            // Index 0 is the header, so adapter position 1 maps to items index 0.
            Object object = items.get(position - 1);
            ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
            // An item that is none of these three types is not bound.
            if (object instanceof Article) {
                articleViewHolder.bindStickyArticle((Article) object);
            } else if (object instanceof Atlas) {
                articleViewHolder.bindStickyAtlas((Atlas) object);
            } else if (object instanceof Video) {
                articleViewHolder.bindVideo((Video) object);
            }
        } else if (holder instanceof ProgressBarViewHolder) {
            ((ProgressBarViewHolder) holder).setLoadingState(recyclerViewUtil.isNoMoreData());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than header or footer gets an article row, so the item's class only
        // decides how it is bound, not its layout.
        if (viewType == typeTop) {
            return new TopViewHolder(inflater.inflate(R.layout.item_special_top, parent, false));
        } else if (viewType == typeProgress) {
            return new ProgressBarViewHolder(inflater.inflate(R.layout.item_state, parent, false));
        } else {
            final ArticleViewHolder articleHolder = new ArticleViewHolder(inflater.inflate(R.layout.item_sticky, parent, false));
            // The click listener is set once per created holder and reads the position at tap
            // time, so it follows the row as it is recycled or moved.
            articleHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (items == null || items.size() <= 0) return;
                    // Subtracting the header gives the items index; a holder with no adapter
                    // position yields -1, so -2 here, and the range check below drops it.
                    final int position = articleHolder.getAdapterPosition() - 1;
                    if (position < 0 || position >= items.size()) return;
                    Object item = items.get(position);
                    if (item instanceof Article) {
                        ArticleContentFragment fragment = ArticleContentFragment.newInstance(((Article) item).getPostGuid());
                        fragment.setSourceZhuge("特色栏目页");
                        ((BaseActivity) context).startFragment(fragment, ArticleContentFragment.class.getName());
                    } else if (item instanceof Video) {
                        VideoDetailFragment fragment = VideoDetailFragment.newInstance(String.valueOf(((Video) item).getGuid()));
                        ((BaseActivity) context).startFragment(fragment, VideoDetailFragment.class.getName());
                    } else if (item instanceof Atlas) {
                        Atlas atlas = (Atlas) item;
                        AtlasDetailParentFragment fragment = AtlasDetailParentFragment.newInstance(atlas.getGuid(), atlas.getTitle());
                        ((BaseActivity) context).startFragment(fragment, AtlasDetailParentFragment.class.getName());
                    }
                }
            });
            return articleHolder;
        }
    }

    /**
     * Must be set before a footer row binds, since that bind reads its no-more-data state without
     * a null check.
     */
    RecyclerViewUtil recyclerViewUtil;

    public void setRecyclerViewUtil(RecyclerViewUtil util) {
        recyclerViewUtil = util;
    }

    /**
     * Holds the header row's views; ButterKnife.bind fills the annotated fields from the inflated
     * layout, so each field is null until the constructor returns.
     */
    static class TopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fl)
        FrameLayout mFrameLayout;

        @BindView(R.id.special_cover)
        ImageView banner;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.special_summary)
        TextView description;
        @BindView(R.id.special_author_avatar)
        RoundImageView avatar;
        @BindView(R.id.special_author)
        TextView host;
        @BindView(R.id.user_avatare_view)
        RoundImageViewSet avatarSet;
        @BindView(R.id.subscribe_num)
        TextView numberOfFollow;
        @BindView(R.id.follow)
        ImageView follow;

        TopViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
