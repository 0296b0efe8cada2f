// Stand-in for AndroidSwipeLayout (not served by any registry): a RecyclerView adapter whose rows hold
// a SwipeLayout; at most one row is open, and closeItem(position) closes a row.
package com.daimajia.swipe.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final ItemManager mItemManger = new ItemManager();

    /** The id of the SwipeLayout inside the row at this position. */
    public abstract int getSwipeLayoutResourceId(int position);

    public void closeItem(int position) {
        mItemManger.closeItem(position);
    }

    public class ItemManager {
        private final Map<SwipeLayout, Integer> mBoundLayouts = new WeakHashMap<>();
        private int mOpenPosition = RecyclerView.NO_POSITION;

        /** Ties the row's SwipeLayout to its position; a recycled row comes back closed unless it is the open one. */
        public void bindView(View view, final int position) {
            SwipeLayout swipeLayout = view.findViewById(getSwipeLayoutResourceId(position));
            if (swipeLayout == null) return;
            mBoundLayouts.put(swipeLayout, position);
            swipeLayout.setOnOpenListener(layout -> {
                mOpenPosition = position;
                for (Map.Entry<SwipeLayout, Integer> e : mBoundLayouts.entrySet()) {
                    if (e.getKey() != layout) e.getKey().close();
                }
            });
            if (position == mOpenPosition) swipeLayout.open(); else swipeLayout.close();
        }

        public void closeItem(int position) {
            if (mOpenPosition == position) mOpenPosition = RecyclerView.NO_POSITION;
            for (Map.Entry<SwipeLayout, Integer> e : mBoundLayouts.entrySet()) {
                if (e.getValue() == position) e.getKey().close();
            }
        }
    }
}
