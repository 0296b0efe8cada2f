/*
 * Lists search results of several kinds (auctions, tag specials, videos, atlases and audio items)
 * as plain title rows followed by a loading footer. Row counting, view types and holder creation
 * use the same footer-at-the-end scheme as SearchAllGridAdapter, with the footer at position
 * items.size(). onBindViewHolder fills the title according to the item's runtime class and
 * attaches a click handler. The handler opens the matching detail screen, or for audio starts
 * playback and then opens its detail page. setRecyclerViewUtil must be called before the footer is
 * bound.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.bean.Auction;
import com.talrovex.video.bean.TagSpecial;
import com.talrovex.video.bean.Video;
import com.talrovex.video.bean.atlas.Atlas;
import com.talrovex.video.fm.FmAudio;
import com.talrovex.video.fm.FmPageJumpUtil;
import com.talrovex.video.fm.FmPlayUtil;
import com.talrovex.video.fragment.AuctionFragment2;
import com.talrovex.video.fragment.atlas.AtlasDetailParentFragment;
import com.talrovex.video.fragment.tag.AllTagFragment;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.video.util.LinkRouter;

import java.util.ArrayList;
import java.util.List;

public class SearchAuctionAdapter extends RecyclerView.Adapter {
    /**
     * Used without a null check when the footer binds, so it must be set through
     * setRecyclerViewUtil before items are shown.
     */
    private RecyclerViewUtil recyclerViewUtil;
    /**
     * Holds the list given to setItems. Elements of any class other than the five handled below
     * get no title or listener from a bind.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Set in onCreateViewHolder. Most click handlers cast it to BaseActivity, so those taps need
     * the list to be hosted in a BaseActivity.
     */
    private Context context;

    @Override
    public int getItemCount() {
        if (items.size() > 0) {
            return items.size() + 1;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == items.size()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Hidden on every bind, since none of the result types here fills in a time.
            viewHolder.time.setVisibility(View.GONE);
            Object object = items.get(position);
            // The checks run in order and the first match wins. Each branch sets the title and the
            // row listener again because holders are recycled.
            if (object instanceof Auction){
                final  Auction auction = (Auction) items.get(position);
                viewHolder.title.setText(auction.getTitle());
                //点击跳转到专辑详情
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AuctionFragment2 auctionFragment =
                                AuctionFragment2.newInstance(auction.getGuid());
                        ((BaseActivity)context).startFragment(
                                auctionFragment,AuctionFragment2.class.getName());


                    }
                });
            }else if (object instanceof TagSpecial) {
                final TagSpecial tagSpecial = (TagSpecial) items.get(position);
                viewHolder.title.setText(tagSpecial.getTitle());
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the same AllTagFragment entry as tag rows elsewhere, but passes the
                        // guid as it is, with the type "specialTag".
                        AllTagFragment allTagFragment = AllTagFragment.Companion.newInstance(
                                tagSpecial.getGuid(),"" , "specialTag");
                        ((BaseActivity)context).startFragment(allTagFragment,
                                AllTagFragment.class.getName());
                    }
                });
            }  else if (object instanceof Video) {
                final Video video = (Video) items.get(position);
                viewHolder.title.setText(video.getTitle());
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Videos open through LinkRouter with the guid turned into a string, not
                        // through startFragment.
                        LinkRouter.INSTANCE.loadVideoDetail(String.valueOf(video.getGuid()), context);
                    }
                });


            }else if (object instanceof Atlas){
                final Atlas atlas = (Atlas) items.get(position);
                viewHolder.title.setText(atlas.getTitle());
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AtlasDetailParentFragment detailParentFragment =
                                AtlasDetailParentFragment.newInstance(atlas.getGuid(),
                                        atlas.getTitle());
                        ((BaseActivity)context).startFragment(detailParentFragment,
                                AtlasDetailParentFragment.class.getName());
                    }
                });


            } else if (object instanceof FmAudio) {
                final FmAudio fmAudio = (FmAudio) object;
                viewHolder.title.setText(fmAudio.getTitle());
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Playback starts before the detail page opens. The third argument is a
                        // fixed literal source label.
                        FmPlayUtil.playSingleFmAudio(fmAudio, context);
                        FmPageJumpUtil.gotoAudioDetailFragment(fmAudio.getGuid(), context, "搜索");
                    }
                });
            }


        } else {
            ProgressBarViewHolder progressBarViewHolder = (ProgressBarViewHolder) holder;
            // 20 items with more data to load pass false; 20 items with no more data, or 23 items,
            // pass true.
            if (items.size() % 10 == 0 && !recyclerViewUtil.isNoMoreData()) {
                progressBarViewHolder.setLoadingState(false);
            } else {
                progressBarViewHolder.setLoadingState(true);
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        this.context = context;
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_search_auction, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_progress_bar_3, parent, false);
            return new ProgressBarViewHolder(view);
        }
    }

    /**
     * Keeps the reference and calls no notify method, so callers must refresh the adapter
     * themselves.
     */
    public void setItems(List<Object> items) {
        this.items = items;
    }

    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil) {
        this.recyclerViewUtil = recyclerViewUtil;
    }


    /**
     * Row holder. The bottom line is made visible once, when the holder is created, and binding
     * never changes it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_title)
        TextView title;
        @BindView(R.id.item_topic_time)
        TextView time;
        @BindView(R.id.id_bottom_line)
        TextView idBottomLine;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            idBottomLine.setVisibility(View.VISIBLE);
        }
    }


}
