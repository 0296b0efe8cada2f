/*
 * Drives the swipe-away card stack laid out by CardLayoutManager through ItemTouchHelper. While a
 * swipe is in progress, onChildDraw tilts the top card by how far it has moved and slides the
 * cards below it toward the top slot. A finished swipe removes the item from the shared data list
 * and triggers a full relayout. Swipes start only from the top card's touch listener, and the
 * listener gets progress, completion and last-card events.
 */
package com.talrovex.video.widget.promessage;

import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CardItemTouchHelperCallBack<T> extends ItemTouchHelper.Callback {

    private final RecyclerView.Adapter adapter;
    private List<T> dataList;
    private OnSwipeListener<T> swipeListener;
    /**
     * Per-level card offset in pixels; it should equal the layout manager's stackOffset so the
     * cards move from their laid-out positions.
     */
    private int swipeOffset = 0;

    public CardItemTouchHelperCallBack(RecyclerView.Adapter adapter, List<T> dataList, OnSwipeListener<T>
            swipeListener,int swipeOffset) {
        this.adapter = adapter;
        this.dataList = dataList;
        this.swipeListener = swipeListener;
        this.swipeOffset = swipeOffset;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Automatic swipe start is disabled; CardLayoutManager calls startSwipe itself on the top
        // card's ACTION_DOWN.
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Dragging is never allowed, and left or right swiping is allowed only under
        // CardLayoutManager.
        return makeMovementFlags(0, recyclerView.getLayoutManager() instanceof CardLayoutManager
                ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView
            .ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Detaches the touch listener from the swiped card; the relayout below gives a listener
        // only to the new top card.
        viewHolder.itemView.setOnTouchListener(null);
        int layoutPosition = viewHolder.getLayoutPosition();
        // The list is never left empty: when the last item is swiped it goes back in and
        // onSwipedClear fires before onSwiped, with the same item.
        T removed = dataList.remove(layoutPosition);
        if (dataList.size()==0) {
            dataList.add(removed);
            swipeListener.onSwipedClear();
        }
        // A full data change makes CardLayoutManager rebuild the stack from scratch.
        adapter.notifyDataSetChanged();
        // 1 = swiped left, 2 = swiped right
        swipeListener.onSwiped(viewHolder, removed, direction == ItemTouchHelper.LEFT ? 1 : 2);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
                            float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Dividing by the swipe threshold distance makes the ratio reach ±1 at the point where
            // ItemTouchHelper counts the swipe as done; with width 1000 and threshold 0.5, dX -250
            // gives -0.5, which is a -7.5 degree tilt.
            float ratio = dX / getSwipeDistance(recyclerView, viewHolder);
            Log.i("tag", String.valueOf(ratio));
            if (ratio > 1) {
                ratio = 1;
            } else if (ratio < -1) {
                ratio = -1;
            }
            itemView.setRotation(ratio * 15);

            int childCount = recyclerView.getChildCount();
            int position = 0;
            // The last child is the top card and is skipped. With three or more children, index 0
            // (the bottom card) is also skipped, because it shares the middle card's offset.
            if (childCount > 2) {
                position = 1;
            }
            for (int i = position; i < childCount - 1; i++) {
                View childAt = recyclerView.getChildAt(i);
                // The offset shrinks linearly toward the next slot up; with three children, child
                // 1 goes from 1×swipeOffset at ratio 0 to 0 at |ratio| 1.
                childAt.setTranslationY(((childCount - i - 1) - Math.abs(ratio)) * swipeOffset);
                childAt.setTranslationX(((childCount - i - 1) - Math.abs(ratio)) * swipeOffset);
            }

            if (swipeListener != null) {
                if (ratio != 0) {
                    // 1 = swiping left, 2 = swiping right
                    swipeListener.onSwiping(viewHolder, ratio, ratio < 0 ? 1 : 2);
                } else {
                    swipeListener.onSwiping(viewHolder, ratio, 0);
                    // A zero ratio reports direction 0 and clears any tilt left from earlier
                    // frames.
                    itemView.setRotation(0);
                }
            }
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Runs when the swipe ends or is cancelled, so a card that snaps back loses its tilt.
        viewHolder.itemView.setRotation(0);
    }

    private float getSwipeDistance(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // getSwipeThreshold is the fraction of width set on ItemTouchHelper.Callback.
        return recyclerView.getWidth() * getSwipeThreshold(viewHolder);
    }
}
