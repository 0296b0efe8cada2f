/*
 * Binds the three views of a SearchAuctionAdapter.ViewHolder by id into its fields and releases
 * them in unbind. Each lookup fails if the view is missing or is not a TextView. A second unbind
 * throws, because the first one clears the holder reference.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class SearchAuctionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SearchAuctionAdapter.ViewHolder holder;

    @UiThread
    public SearchAuctionAdapter$ViewHolder_ViewBinding(SearchAuctionAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        holder.title = Utils.findRequiredViewAsType(view, R.id.item_title, "field 'title'", TextView.class);
        holder.time = Utils.findRequiredViewAsType(view, R.id.item_topic_time, "field 'time'", TextView.class);
        holder.idBottomLine = Utils.findRequiredViewAsType(view, R.id.id_bottom_line, "field 'idBottomLine'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchAuctionAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before the fields means any repeat call hits the check above.
        this.holder = null;
        holder.title = null;
        holder.time = null;
        holder.idBottomLine = null;
    }
}
