/*
 * Shows interest tags in a RecyclerView, styling each row as followed or not from its Tag model.
 * Each row also gets a TagFollowClickListener that follows or unfollows its tag. followRandomTags
 * follows three tags picked at random, one from each group of four among the first twelve, sending
 * the requests one after another and marking each tag as its response arrives. Each success raises
 * the stored topic feed count and posts update_num_feeds, the same steps FollowSubscriber takes
 * for a single tag.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.bean.Tag;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.service.TagService;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.widget.TickView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.functions.Func1;

public class InterestedTagAdapter extends RecyclerView.Adapter {

    /**
     * Set from the parent in onCreateViewHolder and also read by the follow and unfollow
     * subscribers, so it is null until the first holder is created.
     */
    Context context;
    private List<Tag> tags;

    public InterestedTagAdapter(){
        tags = new ArrayList<>();
    }

    /**
     * Needs at least twelve tags, since the indices come from 0-3, 4-7 and 8-11. For example,
     * draws of 2, 1 and 3 give tags 2, 5 and 11, and a shorter list throws
     * IndexOutOfBoundsException before any request is sent.
     */
    public void followRandomTags(){
        final Random random = new Random();
        final int firstIndex = random.nextInt(4);
        final int secondIndex = random.nextInt(4) + 4;
        final int thirdIndex = random.nextInt(4) + 8;
        List<String> guids = new ArrayList<>();
        guids.add(String.valueOf(tags.get(firstIndex).getTagGuid()));
        guids.add(String.valueOf(tags.get(secondIndex).getTagGuid()));
        guids.add(String.valueOf(tags.get(thirdIndex).getTagGuid()));
        // concatMap subscribes to the next follow call only after the previous one completes,
        // which is what lets onNext pair responses with followedIndices by counting.
        Observable.from(guids)
                .subscribeOn(Schedulers.io())
                .concatMap(new Func1<String, Observable<Result<Object>>>() {
                    @Override
                    public Observable<Result<Object>> call(String tagGuid) {
                        // Each request sends an empty parameter map, so the tag is identified only
                        // by the guid in the call.
                        HashMap<String, String> param = new HashMap<>(1);

                        return Api.createApi(TagService.class).tagGuidFollow(tagGuid, param);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<Result<Object>>(){
            private final int[] followedIndices = {firstIndex, secondIndex, thirdIndex};
            // Counts responses received so far and is used as the index into followedIndices.
            private int responseCount;

            @Override
            public void onNext(Result<Object> result) {
                super.onNext(result);
                // Responses arrive in request order, so each one marks only the tag it answers.
                tags.get(followedIndices[responseCount++]).setIsCurrentUserFollowing(true);
                // Redrawing the whole list lets the bound row pick up the followed style in
                // onBindViewHolder, with no tick animation.
                notifyDataSetChanged();
                //更新我的页面关注标签数据
                int numTopicFeeds = AppPreferences.getInstance().getNumberOfVideoTopicFeeds();
                // A negative stored count is treated as 0 before one is added for this tag.
                if (numTopicFeeds < 0){
                    numTopicFeeds = 0;
                }
                numTopicFeeds = numTopicFeeds + 1;
                AppPreferences.getInstance().setNumberOfVideoTopicFeeds(numTopicFeeds);
                // setFlag(true) happens only on this random-follow path, not when a single row is
                // tapped.
                AppPreferences.getInstance().setFlag(true);
                NamedText updateNumFeeds = new NamedText("update_num_feeds");
                EventBus.getDefault().post(updateNumFeeds);
            }
        });
    }

    public void setTags(List<Tag> tags) {
        // Replaces the empty list made in the constructor; the list is kept by reference.
        this.tags = tags;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final Tag tag = tags.get(position);
        viewHolder.mText.setText(tag.getTag());

        // Both branches set visibility, text color and background, because a recycled holder may
        // still show the other state.
        if (tag.isCurrentUserFollowing()) {
            viewHolder.mImg.setVisibility(View.VISIBLE);
            // Passing 0 shows the tick at once on a rebind, whereas a fresh follow through
            // FollowSubscriber passes 300.
            viewHolder.mImg.startAnimation(0);
            viewHolder.mText.setTextColor(ContextCompat.getColor(context, R.color.trc_text_color_black));
            viewHolder.mLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rectangle_tag_follow));
        } else {
            viewHolder.mImg.setVisibility(View.GONE);
            viewHolder.mText.setTextColor(ContextCompat.getColor(context, R.color.trc_color_9CA6AE));
            viewHolder.mLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rectangle_frame_tag_unfollow));
        }

        // A new listener on each bind ties the click to this position's Tag and holder.
        viewHolder.itemView.setOnClickListener(new TagFollowClickListener(this, tag, viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.interested_tag_item_view, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout) RelativeLayout mLayout;
        @BindView(R.id.tag_text) TextView mText;
        @BindView(R.id.image) TickView mImg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
