/*
 * Adapts a list of items to a RecyclerView and always appends one extra position that shows a
 * fixed, tappable see-more label. Each adapter callback first checks whether the position is that
 * last one and otherwise forwards to a second hook (the *2 methods). By default that hook forwards
 * again to the *Item hooks, and a subclass may override either layer. Tapping the label goes
 * through openMore to onSeeMore, which does nothing by default.
 */
package com.talrovex.video.widget.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list whose last position is a "查看更多" (see more) item; tapping it calls openMore. Subclasses
 * bind the other positions through the *2 or *Item hooks.
 */
public class SeeMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Reserved for the see-more row; view types returned by getContentItemViewType must differ
     * from it.
     */
    public static final int TYPE_SEE_MORE = -1;

    protected Context context;
    protected List<T> dataList = new ArrayList<>();

    public SeeMoreAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public List<T> getList() {
        return dataList;
    }

    public List<T> getMList() {
        return dataList;
    }

    /**
     * Replaces the list reference without notifying the adapter, so a notify call is needed for
     * the change to show.
     */
    public void setMList(List<T> list) {
        dataList = list;
    }

    /**
     * The data items plus the see-more item.
     */
    @Override
    public int getItemCount() {
        // The see-more row is counted even for a null or empty list, so an empty adapter still
        // shows one row; for example, 3 items give 4 positions, and position 3 is the see-more
        // row.
        return (dataList == null ? 0 : dataList.size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return TYPE_SEE_MORE;
        }
        return getItemViewType2(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SEE_MORE) {
            TextView textView = new TextView(parent.getContext());
            // 15dp of padding converted to pixels, for example 30px at density 2.
            int padding = (int) (15 * parent.getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.GRAY);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setText("查看更多");
            // Width wraps the label and height fills the parent.
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(textView) {
            };
        }
        return onCreateViewHolder2(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_SEE_MORE) {
            // The listener is set on every bind, replacing any earlier one on a recycled view.
            holder.itemView.setOnClickListener(v -> openMore());
        } else {
            onBindViewHolder2(holder, position);
        }
    }

    public int getItemViewType2(int position) {
        return getContentItemViewType(position);
    }

    public RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    public void onBindViewHolder2(RecyclerView.ViewHolder holder, int position) {
        onBindItemViewHolder(holder, position);
    }

    public void openMore() {
        onSeeMore();
    }

    public int getContentItemViewType(int position) {
        return 0;
    }

    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // A subclass that shows content rows must override this or onCreateViewHolder2, or
        // creating a content row throws.
        throw new IllegalStateException("onCreateItemViewHolder is not implemented for view type " + viewType);
    }

    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    public void onSeeMore() {
    }
}
