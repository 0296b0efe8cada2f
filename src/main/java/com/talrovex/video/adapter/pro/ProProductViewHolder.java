/*
 * Holds a titled block containing an inner vertical list of products. The constructor binds the
 * views and gives the inner RecyclerView a layout manager and its own ProProductAdapter.
 * bindProducts then hands that adapter a new list and redraws the whole list.
 */
package com.talrovex.video.adapter.pro;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.bean.Product;

import java.util.List;

public class ProProductViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.list_item_product_all_recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.list_item_product_all_title)
    public TextView title;
    @BindView(R.id.list_item_product_all_see_more)
    public TextView seeMore;
    public ProProductAdapter adapter;
    Context context;

    public ProProductViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is disabled on the inner list, so it does not take part in nested
        // scrolling with the enclosing scrolling view.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new ProProductAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    public void bindProducts(List<Product> products) {
        adapter.setProducts(products);
        adapter.notifyDataSetChanged();
    }
}
