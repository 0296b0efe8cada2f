/*
 * Lays out at most the first three adapter items as a centered stack, with position 0 added last
 * so it is drawn on top and is the only card that takes touches. A touch-down on the top card
 * starts an ItemTouchHelper swipe, which CardItemTouchHelperCallBack then animates and completes.
 * Lower cards are shifted diagonally by stackOffset per level.
 */
package com.talrovex.video.widget.promessage;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CardLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Diagonal step in pixels between stacked cards, applied to X and Y alike.
     */
    private int stackOffset = 0;
    private ItemTouchHelper itemTouchHelper;
    private RecyclerView recyclerView;

    public CardLayoutManager(RecyclerView recyclerView, ItemTouchHelper itemTouchHelper, int stackOffset) {
        this.recyclerView = recyclerView;
        this.itemTouchHelper = itemTouchHelper;
        this.stackOffset = stackOffset;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Every layout pass rebuilds the stack from scratch, which is what notifyDataSetChanged
        // after a swipe depends on.
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        // Index of the deepest card drawn: 2 for three or more items, itemCount - 1 otherwise, and
        // -1 for an empty adapter, so the loop below then adds nothing.
        int position = itemCount > 2 ? 2 : itemCount - 1;
        for (int i = position; i >= 0; i--) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            // Any leftover width and height is split evenly so each card is centered in the
            // RecyclerView.
            int widthSpace = getWidth() - view.getMeasuredWidth();
            int heightSpace = getHeight() - view.getMeasuredHeight();
            int left = widthSpace / 2;
            int top = heightSpace / 2;
            layoutDecoratedWithMargins(view, left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight
                    ());
            // Cleared first so that recycled views which were once on top do not keep starting
            // swipes.
            view.setOnTouchListener(null);
            // With fewer than three items, each card is offset by its index, so with stackOffset
            // 20 the second card sits at (20, 20).
            if (position < 2) {
                view.setTranslationX(stackOffset * i);
                view.setTranslationY(stackOffset * i);
                if (i == 0) view.setOnTouchListener(touchListener);
            } else {
                if (i == 0) {
                    view.setOnTouchListener(touchListener);
                } else if (i < position) {
                    view.setTranslationX(stackOffset * i);
                    view.setTranslationY(stackOffset * i);
                } else {
                    // The third card gets the same offset as the second and stays hidden behind it
                    // until the swipe animation moves the second card up.
                    view.setTranslationX(stackOffset * (i - 1));
                    view.setTranslationY((i-1) * stackOffset);
                }
            }
        }
    }

    /**
     * Shared listener attached only to the top card; recyclerView and itemTouchHelper must be the
     * instances this layout manager and the swipe callback are attached to.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(v);
            switch (MotionEventCompat.getActionMasked(event)) {
                case MotionEvent.ACTION_DOWN:
                    itemTouchHelper.startSwipe(childViewHolder);
                    break;
            }
            // The event is not consumed, so the RecyclerView still receives the touch stream that
            // ItemTouchHelper tracks.
            return false;
        }
    };
}
