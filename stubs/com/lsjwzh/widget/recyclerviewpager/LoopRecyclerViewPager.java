// Stand-in for RecyclerViewPager's LoopRecyclerViewPager (com.lsjwzh, not served in a form built on
// androidx): a RecyclerView that snaps to one page at a time and repeats its adapter's items
// without end, starting in the middle so it can go either way.
package com.lsjwzh.widget.recyclerviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class LoopRecyclerViewPager extends RecyclerView {

    private static final int LOOP_COUNT = Integer.MAX_VALUE;

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private int startPosition = NO_POSITION;

    public LoopRecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        snapHelper.attachToRecyclerView(this);
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new LoopAdapter(adapter));
        int count = adapter == null ? 0 : adapter.getItemCount();
        startPosition = count == 0 ? NO_POSITION : LOOP_COUNT / 2 - (LOOP_COUNT / 2) % count;
        if (startPosition != NO_POSITION && getLayoutManager() != null) {
            scrollToPosition(startPosition);
        }
    }

    /** The looped position of the page in view (the start page before any layout). */
    public int getCurrentPosition() {
        View page = getLayoutManager() == null ? null : snapHelper.findSnapView(getLayoutManager());
        int position = page == null ? NO_POSITION : getChildAdapterPosition(page);
        return position == NO_POSITION ? startPosition : position;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static final class LoopAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        LoopAdapter(Adapter inner) {
            this.inner = inner;
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        private int real(int position) {
            return position % inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() == 0 ? 0 : LOOP_COUNT;
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(real(position));
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(real(position));
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            inner.onBindViewHolder(holder, real(position));
        }
    }
}
