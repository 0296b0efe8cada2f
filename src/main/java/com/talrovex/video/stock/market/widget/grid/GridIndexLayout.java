/*
 * Shows stock indexes in the three-column grid that GridLayout sets up, one cell per index.
 * initLayout creates and attaches the adapter, and setList swaps in a new list and rebinds every
 * cell from it.
 */
package com.talrovex.video.stock.market.widget.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.databinding.GridIndexItemBinding;
import com.talrovex.video.stock.bean.StockIndex;

import java.util.ArrayList;
import java.util.List;

public class GridIndexLayout extends GridLayout<StockIndex> {
    List<StockIndex> indexes = new ArrayList<>();
    /**
     * Left without an initializer so that the value set by initLayout during the superclass
     * constructor is not reset to null afterwards.
     */
    IndexAdapter adapter3;

    public GridIndexLayout(@NonNull Context context) {
        super(context);

    }

    @Override
    public void initLayout(Context context) {
        super.initLayout(context);
        adapter3 = new IndexAdapter();
        setAdapter(adapter3);
    }

    class IndexAdapter extends RecyclerView.Adapter<GridIndexViewHolder> {
        @Override
        public void onBindViewHolder(@NonNull GridIndexViewHolder holder, int position) {
            holder.bind(indexes.get(position));
        }

        @NonNull
        @Override
        public GridIndexViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GridIndexViewHolder(GridIndexItemBinding.inflate(LayoutInflater.from(getContext()), parent, false));
        }

        @Override
        public int getItemCount() {
            return indexes.size();
        }
    }

    public GridIndexLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridIndexLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setList(List<StockIndex> list) {
        // The caller's list is kept by reference instead of being copied into the base class's
        // items list, so the adapter reads exactly the list last passed in.
        indexes = list;
        adapter3.notifyDataSetChanged();
    }
}
