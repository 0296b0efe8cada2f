/*
 * Feeds a RecyclerView for a tag page from one mixed list. Position 0 is a header built from a
 * Tag, the next positions are Article, Atlas or Video rows, and a progress footer comes last. The
 * header's follow button sends a follow or unfollow request, and on success it patches the same
 * Tag object and header views locally, adjusts a stored feed counter and posts EventBus notices.
 * context is captured in onCreateViewHolder and then read by binding, the button helpers and the
 * listeners, so it is null until the first holder is created. recyclerViewUtil must be set before
 * the footer binds.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talrovex.video.R;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.viewholder.ArticleViewHolder;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.bean.Article;
import com.talrovex.video.bean.Tag;
import com.talrovex.video.bean.Video;
import com.talrovex.video.bean.atlas.Atlas;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.fragment.ArticleContentFragment;
import com.talrovex.video.fragment.VideoDetailFragment;
import com.talrovex.video.fragment.atlas.AtlasDetailParentFragment;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.network.service.MineService;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends RecyclerView.Adapter {
    /**
     * Index 0 must hold the Tag for the header, and every later index holds content, so content
     * position n in the list is adapter position n.
     */
    private List<Object> items = new ArrayList();
    Context context;
    RecyclerViewUtil recyclerViewUtil;


    public TagAdapter() {
    }


    public static class TagTopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.photo)
        RoundedImageView photo;
        @BindView(R.id.photoText)
        TextView photoText;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.des)
        TextView des;
        @BindView(R.id.numFocus)
        TextView numFocus;
        @BindView(R.id.subscription)
        TextView subscription;

        public TagTopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Styles the button for the not-yet-followed state with an outline background and main-colour
     * text, using the adapter context.
     */
    public void showFollowButton(TextView subscription){
        subscription.setText(context.getResources().getString(R.string.focus));
        subscription.setBackgroundResource(R.drawable.icon_circle_attention_empty);
        subscription.setTextColor(ContextCompat.getColor(context, R.color.main_color));
    }
    /**
     * Styles the button for the following state with a filled background and white text.
     */
    public void showFollowingButton(TextView subscription){
        subscription.setText(context.getResources().getString(R.string.btn_following));
        subscription.setBackgroundResource(R.drawable.icon_circle_attention_filled);
        subscription.setTextColor(ContextCompat.getColor(context, R.color.white));
    }


    /**
     * Keeps the Tag and header holder from the bind that created it, so the success handlers
     * update that same Tag object and those same views.
     */
    class FollowClickListener implements View.OnClickListener {
        final TagAdapter adapter;
        final Tag tag;
        final TagTopViewHolder holder;

        FollowClickListener(TagAdapter adapter, Tag tag, TagTopViewHolder holder) {
            this.adapter = adapter;
            this.tag = tag;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // A non-empty stored user key counts as logged in. Without one, no request is sent and
            // the login check opens with the adapter context instead.
            if (!TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                // The Tag's current follow flag decides the request, and both requests identify
                // the tag by its name from getTag().
                if (tag.isCurrentUserFollowing()) {
                    Api.createRX(MineService.class).unFocusTag(tag.getTag())
                            .subscribe(new UnfollowSubscriber(this));
                } else {
                    Api.createRX(MineService.class).focusTag(tag.getTag())
                            .subscribe(new FollowSubscriber(this));
                }
            } else {
                VerifyLoginUtil.initVerify(adapter.context, "");
            }
        }

        /**
         * On success the follower count is patched locally without a refetch: 41 followers becomes
         * 42, and the header text is rebuilt as "42 " plus the followers string.
         */
        private class FollowSubscriber extends BaseSubscriber<Result<Object>> {
            final FollowClickListener listener;

            public FollowSubscriber(FollowClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onNext(Result<Object> objectResult) {
                super.onNext(objectResult);
                listener.adapter.showFollowingButton(listener.holder.subscription);
                listener.tag.setIsCurrentUserFollowing(true);
                listener.tag.setNumberOfFollowers(listener.tag.getNumberOfFollowers() + 1);
                listener.holder.numFocus.setText(listener.tag.getNumberOfFollowers() + " " + listener.adapter.context.getResources().getString(R.string.number_of_followers));
                // Keeps the stored video-topic feed counter in step with the number of followed
                // tags, then notifies listeners of both named events.
                AppPreferences.getInstance().setNumberOfVideoTopicFeeds(AppPreferences.getInstance().getNumberOfVideoTopicFeeds() + 1);
                //feeds数量
                EventBus.getDefault().post(new NamedText("update_num_feeds"));
                EventBus.getDefault().post(new NamedText("refresh_interested"));
            }
        }

        /**
         * Mirrors FollowSubscriber for unfollowing: it restores the outline button and lowers the
         * follower count by one, for example 42 to 41.
         */
        private class UnfollowSubscriber extends BaseSubscriber<Result<Object>> {
            final FollowClickListener listener;

            public UnfollowSubscriber(FollowClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onNext(Result<Object> objectResult) {
                super.onNext(objectResult);
                listener.adapter.showFollowButton(listener.holder.subscription);
                listener.tag.setIsCurrentUserFollowing(false);
                listener.tag.setNumberOfFollowers(listener.tag.getNumberOfFollowers() - 1);
                listener.holder.numFocus.setText(listener.tag.getNumberOfFollowers() + " " + listener.adapter.context.getResources().getString(R.string.number_of_followers));
                // The stored feed counter never drops below zero, so 3 becomes 2 and 0 stays 0.
                if (AppPreferences.getInstance().getNumberOfVideoTopicFeeds() > 0) {
                    AppPreferences.getInstance().setNumberOfVideoTopicFeeds(AppPreferences.getInstance().getNumberOfVideoTopicFeeds() - 1);
                } else {
                    AppPreferences.getInstance().setNumberOfVideoTopicFeeds(0);
                }
                EventBus.getDefault().post(new NamedText("update_num_feeds"));
                EventBus.getDefault().post(new NamedText("refresh_interested"));
            }
        }
    }


    /**
     * Replaces the list reference without notifying the adapter, so callers must trigger a refresh
     * themselves.
     */
    public void setItems(List<Object> items) {
        this.items = items;
    }

    /**
     * The footer row is added only when the list is non-empty. For example, a Tag plus 20 content
     * items gives 22 rows, while an empty list shows nothing, not even the header.
     */
    @Override
    public int getItemCount() {
        if (items.size() > 0) {
            return items.size() + 1;
        } else {
            return items.size();
        }
    }

    /**
     * Position items.size() is the extra footer row: with 21 items, position 0 is the header (0),
     * positions 1 to 20 are content (1) and position 21 is the footer (2).
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == items.size()) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TagTopViewHolder) {
            TagTopViewHolder topViewHolder = (TagTopViewHolder) holder;
            // Casts index 0 to Tag, so a list whose first element is not a Tag fails here.
            Tag t = (Tag) (items.get(position));
            // Without an image URL, the first character of the tag name stands in for the picture,
            // for example "travel" shows "t". This expects a non-empty tag name.
            if (TextUtils.isEmpty(t.getTagImageUrlStr())) {
                topViewHolder.photo.setVisibility(View.GONE);
                topViewHolder.photoText.setVisibility(View.VISIBLE);
                String strphoto = String.valueOf(t.getTag().charAt(0));
                topViewHolder.photoText.setText(strphoto);
            } else {
                topViewHolder.photo.setVisibility(View.VISIBLE);
                // The large corner radius together with loadCirclePic draws the image as a circle.
                topViewHolder.photo.setCornerRadius(200);
                GlideUtil.loadCirclePic(context, t.getTagImageUrlStr(), topViewHolder.photo);
                topViewHolder.photoText.setVisibility(View.GONE);
            }
            topViewHolder.name.setText(t.getTag());
            topViewHolder.des.setText(t.getDescription());
            topViewHolder.numFocus.setText(t.getNumberOfFollowers() + " " + context.getResources().getString(R.string.number_of_followers));
            if (t.isCurrentUserFollowing()) {
                showFollowingButton(topViewHolder.subscription);
            } else {
                showFollowButton(topViewHolder.subscription);
            }
            // A fresh listener on every bind makes a recycled header act on the Tag it currently
            // shows.
            topViewHolder.subscription.setOnClickListener(new FollowClickListener(this, t, topViewHolder));
        } else if (holder instanceof ArticleViewHolder) {
            ArticleViewHolder articleHolder = (ArticleViewHolder) holder;
            // A content item that is none of the three types leaves the recycled row showing its
            // previous data.
            Object date = items.get(position);
            if (date instanceof Article) {
                articleHolder.bindStickyArticle((Article) date);
            } else if (date instanceof Atlas) {
                articleHolder.bindStickyAtlas((Atlas) date);
            } else if (date instanceof Video) {
                articleHolder.bindVideo((Video) date);
            }
        } else {
            ProgressBarViewHolder pbHolder = (ProgressBarViewHolder) holder;
            // The count includes the header Tag, so a remainder of 1 means the content count is a
            // multiple of 10. For example, 21 items with more data available passes false, while
            // 25 items, or any count once there is no more data, passes true.
            if (items.size() % 10 == 1 && !recyclerViewUtil.isNoMoreData()) {
                pbHolder.setLoadingState(false);
            } else {
                pbHolder.setLoadingState(true);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captures the context on every creation, and the other methods use it for resources,
        // image loading and navigation.
        context = parent.getContext();
        int dp130 = DisplayUtils.getDp130(context);
        int dp89 = DisplayUtils.getDp89(context);
        View view;
        // The view types map as 0 to the tag header, 1 to a content row, and anything else to the
        // progress footer.
        if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.tag_view, parent, false);
            return new TagTopViewHolder(view);
        } else if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.row_sticky_article, parent, false);
            final ArticleViewHolder viewHolder = new ArticleViewHolder(view);
            // Set once per holder at creation, so the position is read at click time. The bounds
            // check skips clicks that come while the holder has no position (-1) or that land on
            // the footer index.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (items != null && items.size() > 0) {
                        int adapterPosition = viewHolder.getAdapterPosition();
                        if (adapterPosition >= 0 && adapterPosition < items.size()) {
                            Object object = items.get(adapterPosition);
                            if (object instanceof Article) {
                                ArticleContentFragment articleContentFragment = ArticleContentFragment.newInstance(((Article) object).getPostGuid());
                                articleContentFragment.setSourceZhuge("话题主页");
                                ((BaseActivity) context).startFragment(articleContentFragment,ArticleContentFragment.class.getName());
                            } else if (object instanceof Video) {
                                VideoDetailFragment videoFragment = VideoDetailFragment.newInstance(String.valueOf((((Video) object).getGuid())));
                                ((BaseActivity) context).startFragment(videoFragment,VideoDetailFragment.class.getName());
                                Tag t = (Tag) (items.get(0));
                            } else if (object instanceof Atlas) {
                                Atlas atlas = (Atlas) object;
                                AtlasDetailParentFragment atlasContentFragment = AtlasDetailParentFragment.newInstance(atlas.getGuid(), atlas.getTitle());
                                ((BaseActivity) context).startFragment(atlasContentFragment,AtlasDetailParentFragment.class.getName());
                                Tag t = (Tag) (items.get(0));
                            }
                        }
                    }
                }
            });
            return viewHolder;
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.progressbar, parent, false);
            return new ProgressBarViewHolder(view);
        }
    }


    /**
     * Must be called before the footer binds, because footer binding asks it whether more data
     * exists.
     */
    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil) {
        this.recyclerViewUtil = recyclerViewUtil;
    }
}
