/*
 * Shows subscription groups as cards, each with a title and its tags in a nested list driven by
 * SubScribeAdapter. Even and odd positions use two different card layouts. When a group has more
 * tags than pageSize, a clickable text on the card fetches the next page of tags from
 * ExploreService and replaces the shown tags with it. The offset lives in the holder and wraps to
 * 0 after the last page, so repeated taps cycle through the group. Cards get a wider outer margin
 * at both ends of the list.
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
import com.talrovex.video.adapter.SubScribeAdapter;
import com.talrovex.video.bean.Categories;
import com.talrovex.video.bean.TopicSubscribeEntity;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.ExploreService;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.widget.ShadowLayout2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubScribeGroupAdapter extends RecyclerView.Adapter<SubScribeGroupAdapter.ViewHolder> {
    private Context context;
    /**
     * getItemCount treats null as an empty list.
     */
    private List<TopicSubscribeEntity.ItemsBean> items;
    /**
     * Serves as the limit of each page request and as the tag count a group must exceed to show
     * the paging text.
     */
    int pageSize;
    private int edgeMargin;
    private int itemMargin;

    @Override
    public int getItemViewType(int position) {
        // Even positions use layout 0 and odd ones use layout 1, so cards alternate;
        // onCreateViewHolder handles only these two values.
        if (position % 2 == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Rebinding resets the paging offset to the number of tags the group came with, and
        // refills the nested list's shared tagList before notifying its adapter.
        holder.tagNum = items.get(position).getTags().size();
        holder.title.setText(items.get(position).getTitle());
        holder.tagList.clear();
        holder.tagList.addAll(items.get(position).getTags());
        holder.tagAdapter.notifyDataSetChanged();

        // Worked example with 10 tags, pageSize 4 and 4 tags shown: taps request offsets 4 and
        // then 8. The second request returns 2, so tagNum reaches 10 and wraps to 0, and the next
        // tap starts again from the beginning.
        if (items.get(position).getTags_num() > pageSize) {
            holder.subscriptonText.setVisibility(View.VISIBLE);
            holder.subscriptonText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> querys = new HashMap<>(4);
                    querys.put("fields", "tag_image;is_current_user_following;number_of_followers");
                    querys.put("limit", String.valueOf(pageSize));
                    querys.put("offset", String.valueOf(holder.tagNum));
                    // Asks for tag images 50 by 50 dp, converted to pixels.
                    querys.put("tag_image_size", DisplayUtils.formatSizeString(DisplayUtils.intDpToPxViaApp(context, 50), DisplayUtils.intDpToPxViaApp(context, 50)));

                    Api.createRX(ExploreService.class)
                            .getGuidTagList(items.get(position).getGuid(), querys)
                            .subscribe(new BaseSubscriber<ResultList<Categories>>() {
                                @Override
                                public void onNext(ResultList<Categories> categories) {
                                    super.onNext(categories);
                                    // Drops the response if this holder was rebound to another
                                    // position while the request was running, so a card never
                                    // shows another group's tags.
                                    if (holder.getAdapterPosition() != position) {
                                        return;
                                    }
                                    holder.tagNum = holder.tagNum + categories.getResultData().size();
                                    if (holder.tagNum == items.get(position).getTags_num()) {
                                        holder.tagNum = 0;
                                    }
                                    // Replaces rather than appends, so the card always shows a
                                    // single page.
                                    holder.tagList.clear();
                                    holder.tagList.addAll(categories.getResultData());
                                    holder.tagAdapter.notifyDataSetChanged();
                                }
                            });
                }
            });
        } else {
            holder.subscriptonText.setVisibility(View.GONE);
        }

        // First card gets the edge margin on the left; the last gets the item margin on the left
        // and the edge margin on the right; the others get only the left item margin. Both sides
        // are set each time, so recycled views keep no old values.
        ViewGroup.MarginLayoutParams itemLayoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (position == 0) {
            itemLayoutParams.leftMargin = edgeMargin;
            itemLayoutParams.rightMargin = 0;
        } else if (position == (items.size() - 1)) {
            itemLayoutParams.leftMargin = itemMargin;
            itemLayoutParams.rightMargin = edgeMargin;
        } else {
            itemLayoutParams.leftMargin = itemMargin;
            itemLayoutParams.rightMargin = 0;
        }

        holder.itemView.setLayoutParams(itemLayoutParams);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                View view0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.subscribe_grid_item_layout, parent, false);
                return new ViewHolder(view0);
            case 1:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.subscribe_grid_item_layout1, parent, false);
                return new ViewHolder(view1);
        }
        return null;

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    /**
     * Not static, because its constructor uses the adapter's context.
     */
    public class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        @BindView(R.id.subscriptonLeftIcon)
        ImageView subscriptonLeftIcon;
        @BindView(R.id.subscriptonText)
        TextView subscriptonText;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.subscriptionRightIcon)
        ImageView subscriptionRightIcon;
        @BindView(R.id.shadowLayout)
        ShadowLayout2 shadowLayout;

        private List<Object> tagList = new ArrayList<>();
        private SubScribeAdapter tagAdapter;
        /**
         * The offset for this card's next page request. A bind sets it to the shown tag count, and
         * each fetched page advances it.
         */
        private int tagNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The nested list refuses vertical scrolling, so it does not take vertical scroll
            // gestures itself.
            recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // tagAdapter holds this tagList, so binds and page fetches change what it shows by
            // editing the list and then notifying.
            tagAdapter = new SubScribeAdapter(context, tagList);
            recyclerview.setAdapter(tagAdapter);
        }
    }

}
