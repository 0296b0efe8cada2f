/*
 * Shows auctions as rows with a picture, title, start time and status badge, followed by one
 * footer row that reflects paging state. RecyclerView asks for the count and view type, creates a
 * holder per type, then binds each position. Creating a holder captures the context that binding
 * and clicks reuse. Tapping a row opens an auction fragment through the hosting activity.
 * setRecyclerViewUtil must be called before the footer is bound.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.bean.Auctions;
import com.talrovex.video.fragment.AuctionFragment2;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.List;

public class AuctionsAdapter extends RecyclerView.Adapter {

    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first holder exists.
     * Clicks cast it to BaseActivity.
     */
    private Context context;
    private RecyclerViewUtil recyclerViewUtil;

    private List<Auctions> auctions;

    public AuctionsAdapter(List<Auctions> auctions) {
        this.auctions = auctions;
    }

    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil) {
        this.recyclerViewUtil = recyclerViewUtil;
    }

    // One extra row for the load-more footer
    @Override
    public int getItemCount() {
        // A null list gives no rows, and three auctions give four rows, the last being the footer.
        return null == auctions ? 0 : auctions.size() + 1;
    }

    // 0: auction item, 1: load-more footer
    @Override
    public int getItemViewType(int position) {
        // The footer is the index just past the last auction, e.g. position 3 in a list of three.
        if (position == auctions.size()) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).title.setText(auctions.get(position).getTitle());
            GlideUtil.loadPic(context, auctions.get(position).getHero_image(), ((ViewHolder) holder).image);
            ((ViewHolder) holder).time.setText(DateTimeUtils.formatChineseDate(Long.parseLong(auctions.get(position).getTime_started()) * 1000L));
            // Any status other than these three sets no image, so a recycled row keeps the badge
            // it showed before.
            if ("pre-publish".equals(auctions.get(position).getStatus())){
                ((ViewHolder) holder).status.setImageResource(R.drawable.ic_auction_coming);
            }else if("published".equals(auctions.get(position).getStatus())){
                ((ViewHolder) holder).status.setImageResource(R.drawable.ic_auction_live);
            }else if("closed".equals(auctions.get(position).getStatus())){
                ((ViewHolder) holder).status.setImageResource(R.drawable.ic_auction_closed);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time picks the auction, and its guid string
                    // must parse as an int.
                    AuctionFragment2 auctionFragment = AuctionFragment2.newInstance(Integer.parseInt(auctions.get(position).getAuction_guid()));
                    ((BaseActivity) context).startFragment(auctionFragment, AuctionFragment2.class.getName());
                }
            });

        } else if (holder instanceof ProgressBarViewHolder) {
            // A full page such as 20 auctions with more data expected passes false. A partial page
            // like 23, or a list flagged as having no more data, passes true. The util is read
            // only when the size is a multiple of 10, which includes an empty list.
            if (auctions.size() % 10 == 0 && !recyclerViewUtil.isNoMoreData()) {
                ((ProgressBarViewHolder) holder).setLoadingState(false);
            } else {
                ((ProgressBarViewHolder) holder).setLoadingState(true);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auctions, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress_bar_3, parent, false);
            return new ProgressBarViewHolder(view);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.status)
        ImageView status;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
