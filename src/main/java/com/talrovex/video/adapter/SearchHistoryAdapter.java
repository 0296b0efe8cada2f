/*
 * Shows a list of search-history strings in a RecyclerView, followed by one footer row that clears
 * the history. setData copies the given strings into the adapter's own list, and getItemCount and
 * getItemViewType treat the index just past the last string as the footer. A tap on a history row
 * goes to the click listener with that row's position. A tap on the footer empties the stored
 * "searchHistory" table through LocalStore, empties the list, refreshes, and then calls the clear
 * listener. Both listeners are optional and are skipped while null.
 */
package com.talrovex.video.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.database.LocalStore;

import java.util.ArrayList;
import java.util.List;
import com.talrovex.video.R;

public class SearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this list: setData and the footer's clear handler change it in place and
     * never replace it.
     */
    private List<String> historyItems = new ArrayList<>();
    private clickItemListener clickListener;
    private clearSearchHistoryListener clearListener;

    public interface clearSearchHistoryListener {
        void clearSearchHistory();
    }

    public interface clickItemListener {
        void clickItem(View view, int position);
    }

    /**
     * Row kinds are handed to RecyclerView as their ordinal: ITEM1 (0) is a history string and
     * ITEM2 (1) is the clear footer.
     */
    public enum ITEM_TYPE {
        ITEM1,
        ITEM2
    }

    /**
     * Replaces the whole list and redraws every row. An empty input also hides the footer, because
     * getItemCount then returns 0. A null list throws at addAll.
     */
    public void setData(List<String> items) {
        historyItems.clear();
        historyItems.addAll(items);
        notifyDataSetChanged();
    }

    public void setClickItemListener(clickItemListener listener) {
        clickListener = listener;
    }

    public void setClearSearchHistoryListener(clearSearchHistoryListener listener) {
        clearListener = listener;
    }

    @Override
    public int getItemCount() {
        // A non-empty history gets one extra row for the "clear" footer
        if (historyItems.size() == 0) {
            return historyItems.size();
        } else {
            return historyItems.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With three strings, positions 0 to 2 are ITEM1, and position 3, which equals the size,
        // is the footer.
        if (position == historyItems.size()) {
            return ITEM_TYPE.ITEM2.ordinal();
        } else {
            return ITEM_TYPE.ITEM1.ordinal();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SearchHistoryHolderOne) {
            ((SearchHistoryHolderOne) holder).searchHistoryText.setText(historyItems.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.clickItem(view, position);
                    }
                }
            });
        } else {
            ((SearchHistoryHolderTwo) holder).clearText.setText("清空历史记录");
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        RecyclerView.ViewHolder viewHolder = null;
        // Any view type other than ITEM1's ordinal builds the footer.
        if (i == ITEM_TYPE.ITEM1.ordinal()) {
            View viewOne = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history_search_history_holder_one, parent, false);
            viewHolder = new SearchHistoryHolderOne(viewOne);
        } else {
            View viewTwo = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history_search_history_holder_two, parent, false);
            viewHolder = new SearchHistoryHolderTwo(viewTwo);
            // The clear handler is attached once, when the footer holder is created, not on each
            // bind.
            viewTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View viewClear) {
                    // The stored table is cleared first and the in-memory list next, so the
                    // refresh below leaves zero rows; the outside listener is told last.
                    LocalStore.getInstance(parent.getContext()).clearTable("searchHistory");
                    historyItems.clear();
                    notifyDataSetChanged();
                    if (clearListener != null) {
                        clearListener.clearSearchHistory();
                    }
                }
            });
        }
        return viewHolder;
    }

    /**
     * Holder for one history string row.
     */
    static class SearchHistoryHolderOne extends RecyclerView.ViewHolder {
        @BindView(R.id.id_search_history)
        TextView searchHistoryText;

        SearchHistoryHolderOne(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the clear footer row.
     */
    static class SearchHistoryHolderTwo extends RecyclerView.ViewHolder {
        @BindView(R.id.id_text)
        TextView clearText;

        public SearchHistoryHolderTwo(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
