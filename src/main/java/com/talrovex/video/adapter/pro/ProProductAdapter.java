/*
 * Shows product rows with a logo, title, short description, creation date, formatted score, and
 * optional financing and recommended markers, and opens the product's web page on tap. The list
 * comes from setProducts, which does not redraw the view, so the caller must notify afterwards, as
 * ProProductViewHolder.bindProducts does.
 */
package com.talrovex.video.adapter.pro;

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
import com.talrovex.video.bean.Product;
import com.talrovex.video.fragment.WebViewFragment;
import com.talrovex.video.network.Constants;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.NumberFormatter;

import java.util.ArrayList;
import java.util.List;

public class ProProductAdapter extends RecyclerView.Adapter<ProProductAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 before setProducts runs.
     */
    List<Product> products = new ArrayList<>();
    Context context;

    public ProProductAdapter(Context context) {
        this.context = context;
    }




    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_product_all, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // product is final so the click listener below can capture it. Each bind creates a new
        // listener for the current product.
        final Product product = products.get(position);
        GlideUtil.loadRoundedRectanglePic(context, product.getLogo(), holder.avatar);
        holder.title.setText(product.getTitle());
        holder.description.setText(product.getSimple_desc());
        // Visibility is set both ways so a recycled row does not keep a previous product's tag.
        if (product.is_financing()) {
            holder.financingIntention.setVisibility(View.VISIBLE);
        } else {
            holder.financingIntention.setVisibility(View.GONE);
        }
        // Multiplying by 1000L treats the stored time as seconds and converts it to milliseconds
        // in long arithmetic. For example, 1,700,000,000 seconds becomes 1,700,000,000,000 ms,
        // which would overflow an int.
        holder.time.setText(DateTimeUtils.formatChineseDate(product.getTime_created() * 1000L));
        holder.hotNumber.setText(NumberFormatter.formatThousands(product.getScore()));

        holder.proCrown.setVisibility(product.isRecommend() ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host is picked from the debug-mode preference at tap time, so a mode change
                // takes effect without rebinding. The page path is the host, a fixed segment and
                // the product guid.
                String host = AppPreferences.getInstance().getDebugMode() ? Constants.WEBSITE_DEBUG : Constants.WEBSITE_RELEASE;
                // Opening the page casts the context to BaseActivity, so the adapter must be built
                // with one.
                WebViewFragment webViewFragment = WebViewFragment.newInstance(host + "trendmakers/" + product.getGuid());
                ((BaseActivity) context).startFragment(webViewFragment, "WebViewFragment");
            }
        });
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.list_item_product_description)
        TextView description;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.list_item_product_financingIntention)
        TextView financingIntention;
        @BindView(R.id.list_item_product_like)
        TextView hotNumber;
        @BindView(R.id.list_item_product_proCrown)
        ImageView proCrown;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
