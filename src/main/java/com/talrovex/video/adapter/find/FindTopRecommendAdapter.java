/*
 * Shows a list of mixed items, each a bean held as a plain Object. getItemViewType turns each item
 * into a JSON object and maps its "item_type" string to a view type from 0 to 5. onBindViewHolder
 * then casts the item to the matching bean, picks its background image URL and sets a click
 * listener that opens an article, web page, tag special or auction fragment. Each listener reads
 * the item at the holder's current position, turns it into JSON and parses it back with Gson into
 * the expected bean before taking its guid or link.
 */
package com.talrovex.video.adapter.find;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.bean.Article;
import com.talrovex.video.bean.Auction;
import com.talrovex.video.bean.Event;
import com.talrovex.video.bean.TagSpecial;
import com.talrovex.video.bean.ad.Ad;
import com.talrovex.video.fragment.ArticleContentFragment;
import com.talrovex.video.fragment.AuctionFragment2;
import com.talrovex.video.fragment.WebViewFragment;
import com.talrovex.video.fragment.tag.AllTagFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.JsonUtils;
import com.talrovex.video.widget.OutlineImageView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class FindTopRecommendAdapter extends RecyclerView.Adapter<FindTopRecommendAdapter.ViewHolder> {
    Context context;

    /**
     * Mixed bean list kept by reference; getItemViewType decides how each element is cast, so an
     * element's "item_type" must match its class.
     */
    List<Object> items = new ArrayList<>();

    public FindTopRecommendAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Reset to null at the start of every bind and set by the chosen case; a null value means no
     * image load for this bind.
     */
    String backgroundImageUrl;

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // One Gson per bind, captured by the listeners created below.
        final Gson gson = new Gson();
        backgroundImageUrl = null;
        switch (getItemViewType(position)) {
            // Type 0 is a post: its listener opens the article by post guid with a fixed source
            // label.
            case 0:
                backgroundImageUrl = ((Article) items.get(position)).getThumbImageUrl();

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("FindTopRecommendAdapter", "onClick: POST");
                        // Uses the position at tap time, not at bind time, so after a shift in the
                        // list the tapped item is still the one opened.
                        ArticleContentFragment articleContentFragment = ArticleContentFragment.newInstance(gson.fromJson(JsonUtils.toJsonObject(items.get(holder.getAdapterPosition())).toString(), Article.class).getPostGuid());
                        articleContentFragment.setSourceZhuge("发现banner");
                        ((BaseActivity) context).startFragment(articleContentFragment, "ArticleContentFragment");
                    }
                });
                break;
            // Types 1, 2 and 5 each open their item's link in a WebViewFragment.
            case 1:
                Ad ad = (Ad) items.get(holder.getAdapterPosition());
                backgroundImageUrl = ad.getAdImageUrl();

                ad.getLink();
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("FindTopRecommendAdapter", "onClick: AD");
                        WebViewFragment webViewFragment = WebViewFragment.newInstance(gson.fromJson(JsonUtils.toJsonObject(items.get(holder.getAdapterPosition())).toString(), Ad.class).getLink());
                        ((BaseActivity) context).startFragment(webViewFragment, "WebViewFragment");
                    }
                });
                break;
            case 2:
                Ad duibaAd = (Ad) items.get(holder.getAdapterPosition());
                backgroundImageUrl = duibaAd.getAdImageUrl();

                duibaAd.getLink();
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("FindTopRecommendAdapter", "onClick: DUIBA_GOODS");
                        WebViewFragment webViewFragment = WebViewFragment.newInstance(gson.fromJson(JsonUtils.toJsonObject(items.get(holder.getAdapterPosition())).toString(), Ad.class).getLink());
                        ((BaseActivity) context).startFragment(webViewFragment, "WebViewFragment");
                    }
                });
                break;
            case 3:
                TagSpecial tagSpecial = (TagSpecial) items.get(holder.getAdapterPosition());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("FindTopRecommendAdapter", "onClick: TAG_SPECIAL");
                        TagSpecial tagSpecial = gson.fromJson(JsonUtils.toJsonObject(items.get(holder.getAdapterPosition())).toString(), TagSpecial.class);
                        AllTagFragment allTagFragment = AllTagFragment.Companion.newInstance(tagSpecial.getGuid(), "发现banner", "specialTag");
                        ((BaseActivity) context).startFragment(allTagFragment, AllTagFragment.class.getName());
                    }
                });
                // A tag special without a background URL leaves the field null, so no new image is
                // loaded for it.
                if (tagSpecial.getTagSpecialBackgroundImageUrl() != null) {
                    backgroundImageUrl = tagSpecial.getTagSpecialBackgroundImageUrl();
                }
                break;
            // Auction items open AuctionFragment2 by guid with the same fixed source label.
            case 4:
                Auction auction = (Auction) items.get(holder.getAdapterPosition());
                backgroundImageUrl = auction.getAuctionSpecialBackgroundImageUrl();

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("FindTopRecommendAdapter", "onClick: AUCTION");
                        Auction auction = gson.fromJson(JsonUtils.toJsonObject(items.get(holder.getAdapterPosition())).toString(), Auction.class);
                        AuctionFragment2 auctionFragment = AuctionFragment2.newInstance(auction.getGuid());
                        auctionFragment.setSourceZhuge("发现banner");
                        ((BaseActivity) context).startFragment(auctionFragment, "AuctionFragment2");
                    }
                });
                break;
            case 5:
                Event event = (Event) items.get(holder.getAdapterPosition());
                backgroundImageUrl = event.getEventBannerUrl();

                event.getLink();
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("FindTopRecommendAdapter", "onClick: POST");
                        WebViewFragment webViewFragment = WebViewFragment.newInstance(gson.fromJson(JsonUtils.toJsonObject(items.get(holder.getAdapterPosition())).toString(), Event.class).getLink());
                        ((BaseActivity) context).startFragment(webViewFragment, "WebViewFragment");
                    }
                });
                break;
        }
        // The itemView tag remembers the last URL loaded into this holder. Rebinding with the same
        // URL skips a second load, while a recycled holder that showed another URL reloads and
        // updates the tag.
        if (backgroundImageUrl != null && !backgroundImageUrl.equals(holder.itemView.getTag())) {
            GlideUtil.loadPic(context, backgroundImageUrl, holder.image);
            holder.itemView.setTag(backgroundImageUrl);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.find_top_recommend_item_layout, parent, false);
        int width = DisplayUtils.intDpToPxViaApp(context, 290);
        // Height keeps an 11:25 ratio with integer division; for example, 870 px wide (290 dp at
        // density 3) gives 9570 / 25 = 382 px.
        int height = width * 11 / 25;

        // The cast needs R.id.image in this layout to be an OutlineImageView, and the FrameLayout
        // params fix its size before the holder is built.
        OutlineImageView imageView = (OutlineImageView) view.findViewById(R.id.image);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        imageView.setLayoutParams(params);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // Example: an item whose JSON has "item_type" "auction" gets type 4, and its bind
            // casts it to Auction.
            switch (JsonUtils.toJsonObject(items.get(position)).getString("item_type")) {
                case "post":
                    return 0;
                case "ad":
                    return 1;
                case "duiba-goods":
                    return 2;
                case "tag-special":
                    return 3;
                case "auction":
                    return 4;
                case "event":
                    return 5;
            }
            // An unknown item_type falls back to 1, whose bind casts the item to Ad.
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            // onBindViewHolder sets a new listener on this same view for each of the six view
            // types, replacing this one.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Toast.makeText(view.getContext(), "position = " + getPosition(), Toast.LENGTH_SHORT).show();
        }
    }
}
