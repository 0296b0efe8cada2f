/*
 * Feeds the looping banner pager at the top of the WoZaoAdapter list, one page per product. Each
 * bind loads the banner image and logo through GlideUtil, shows the title and the score formatted
 * in thousands, and picks a tag drawable from the product's recommend type. It also sets a click
 * handler that opens a ProductFragment for that product. The product list is held by reference
 * and, in WoZaoAdapter, is set through setProducts before this adapter is given to the pager.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.bean.Product;
import com.talrovex.video.fragment.ProductFragment;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.NumberFormatter;
import com.talrovex.video.widget.OutlineImageView;

import java.util.ArrayList;
import java.util.List;

public class WoZaoTopRecyclerViewAdapter extends RecyclerView.Adapter<WoZaoTopRecyclerViewAdapter.ViewHolder> {
    List<Product> products = new ArrayList<>();
    Context context;

    public WoZaoTopRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position indexes products directly, with no header offset, so the page count equals
        // products.size().
        final Product product = products.get(position);
        GlideUtil.loadPic(context,product.getBannerUrl(),holder.banner);
        GlideUtil.loadPic(context,product.getLogo(),holder.icon);
        holder.title.setText(product.getTitle());
        holder.numberOfHot.setText(NumberFormatter.formatThousands(product.getScore()));
        String recommend_type = product.getRecommend_type();
        // A null recommend_type is treated as an unknown type. An unknown type clears
        // recommendTag, so a recycled page does not keep the previous page's tag.
        switch (recommend_type == null ? "" : recommend_type){
            case "is_recommend": {
                holder.recommendTag.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_tag_recommend));
            } break;
            case "news_recommend": {
                holder.recommendTag.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_tag_news_recommend));
            } break;
            case "editor_recommend": {
                holder.recommendTag.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_tag_editor_recommend));
            } break;
            default: {
                holder.recommendTag.setImageDrawable(null);
            } break;
        }
        // The listener reads products.get(position) at click time rather than the product captured
        // above, so it uses whatever list is held at that moment. The product is passed as a
        // Serializable argument under the key "product".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductFragment productFragment = new ProductFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("product",products.get(position));
                productFragment.setArguments(bundle);
                productFragment.setSourceZhuge("banner");
                ((BaseActivity)context).startFragment(productFragment,"ProductFragment");
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_wo_zao_top_recycler_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Stores the reference without notifying. WoZaoAdapter calls this on a fresh adapter before
     * setting it on the pager.
     */
    public void setProducts(List<Product> products) {
        this.products = products;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Static holder whose fields ButterKnife.bind fills through
     * WoZaoTopRecyclerViewAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        ImageView banner;
        @BindView(R.id.image_black)
        ImageView imageBlack;
        @BindView(R.id.icon)
        OutlineImageView icon;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.number_of_hot)
        TextView numberOfHot;
        @BindView(R.id.recommend_tag)
        ImageView recommendTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
