/*
 * Adapter for topic-group cards. Each card shows a title and a small, non-scrolling inner list of
 * tags. When a group has more tags than tagLimit, a text view lets the user page through them.
 * That click goes to TagLoadClickListener, and its subscriber updates the holder's tagOffset and
 * tags. Cards alternate between two layouts by position. The "see more" action opens
 * TopicListFragment.
 */
package com.talrovex.video.adapter.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.SubScribeAdapter;
import com.talrovex.video.bean.TopicSubscribeEntity;
import com.talrovex.video.fragment.TopicListFragment;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.widget.ShadowLayout2;
import com.talrovex.video.widget.recyclerview.SeeMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class SubScribeGroupAdapter2 extends SeeMoreAdapter<TopicSubscribeEntity.ItemsBean> {
    /**
     * Package-private so TagLoadClickListener can read it; it is also cast to BaseActivity in
     * onSeeMore.
     */
    Context context;
    /**
     * Page size sent as the request limit, and the threshold above which the load control is
     * shown.
     */
    int tagLimit = 3;
    /**
     * Both margins are converted from dp once, when the adapter is built.
     */
    private int edgeMargin = DisplayUtils.intDpToPx(15);
    private int itemMargin = DisplayUtils.intDpToPx(8);


    public SubScribeGroupAdapter2(Context context, List<TopicSubscribeEntity.ItemsBean> data) {
        super(context);
        this.context = context;
        // Stores the caller's list reference itself as dataList.
        dataList = data;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder topicHolder = (ViewHolder) holder;

        // Starts the next page after the tags already shown. Each ViewHolder keeps its own offset.
        topicHolder.tagOffset = dataList.get(position).getTags().size();
        topicHolder.title.setText(dataList.get(position).getTitle());

        // A recycled holder may hold another group's tags, so the list is refilled on every bind.
        topicHolder.tags.clear();
        topicHolder.tags.addAll(dataList.get(position).getTags());
        topicHolder.tagAdapter.notifyDataSetChanged();

        // Example with tagLimit 3: a group with 5 tags shows the control, and one with 3 hides it.
        // The listener is replaced on each bind with the current position.
        if (dataList.get(position).getTags_num() > tagLimit) {
            topicHolder.subscriptonText.setVisibility(View.VISIBLE);
            topicHolder.subscriptonText.setOnClickListener(new SubScribeGroupAdapter2$TagLoadClickListener(this, position, topicHolder));
        } else {
            topicHolder.subscriptonText.setVisibility(View.GONE);
        }

        RecyclerView.LayoutParams itemViewLayoutParams = (RecyclerView.LayoutParams) topicHolder.itemView.getLayoutParams();
        // The first card gets a 15dp left edge, the last gets 8dp left and 15dp right, and the
        // others get 8dp left. A one-item list takes the position-0 branch, so it has no right
        // margin.
        if (position == 0) {
            itemViewLayoutParams.leftMargin = edgeMargin;
            itemViewLayoutParams.rightMargin = 0;
        } else if (position == dataList.size() - 1) {
            itemViewLayoutParams.leftMargin = itemMargin;
            itemViewLayoutParams.rightMargin = edgeMargin;
        } else {
            itemViewLayoutParams.leftMargin = itemMargin;
            itemViewLayoutParams.rightMargin = 0;
        }
        topicHolder.itemView.setLayoutParams(itemViewLayoutParams);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Only types 1 and 2 come from getContentItemViewType; any other type falls through to
        // null.
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribe_2, parent, false);
                return new ViewHolder(view);
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribe, parent, false);
                return new ViewHolder(view);

        }
        return null;
    }

    @Override
    public int getContentItemViewType(int position) {
        // Even positions use item_subscribe_2 and odd positions use item_subscribe, so the card
        // layouts alternate.
        if (position % 2 == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Non-static, so the constructor can use the adapter's context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.subscripton_left_icon)
        ImageView subscriptonLeftIcon;
        @BindView(R.id.subscripton_text)
        TextView subscriptonText;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;
        @BindView(R.id.subscripiton_title)
        TextView title;
        @BindView(R.id.subscription_right_icon)
        ImageView subscriptionRightIcon;
        @BindView(R.id.shadow_layout)
        ShadowLayout2 shadowLayout;
        /**
         * This list is also the one given to tagAdapter, so it is changed in place and then
         * followed by notifyDataSetChanged.
         */
        List<Object> tags = new ArrayList<>();
        SubScribeAdapter tagAdapter;
        /**
         * Offset for the next tag request; bind sets it and the subscriber advances or resets it.
         */
        int tagOffset;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // The inner list never scrolls on its own, so all of its tags are laid out within the
            // card.
            recyclerview.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            tagAdapter = new SubScribeAdapter(context, tags);
            recyclerview.setAdapter(tagAdapter);
        }
    }

    @Override
    public void onSeeMore() {
        TopicListFragment topicListFragment = new TopicListFragment();
        ((BaseActivity) context).startFragment(topicListFragment, TopicListFragment.class.getName());
    }
}
