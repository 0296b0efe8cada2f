/*
 * Sizes and paints gaps below rows of a vertical list, getting each position's model object from
 * the callback. The last row gets 10dp of background. A row followed by an object of the same
 * class gets a 0.5dp divider-color line. A row followed by a different class gets 20dp, painted as
 * 10dp of background over 10dp of block background. getItemOffsets and onDraw share
 * getDividerHeight, so the painted band fills exactly the reserved space.
 */
package com.talrovex.video.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;
import com.talrovex.video.util.DisplayUtils;

public class ShunYanDetailDecoration extends RecyclerView.ItemDecoration {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Context context;
    /**
     * Maps adapter positions to model objects; it is asked for position and position+1 of every
     * row except the last.
     */
    private ShunYanDecorationCallback callback;

    public ShunYanDetailDecoration(Context context, ShunYanDecorationCallback callback) {
        this.context = context;
        this.callback = callback;
    }


    private int getDividerHeight(int position, RecyclerView recyclerView) {
        int divider;
        // The last position is checked before the callback is used, so it is never asked for a
        // position past the end; this needs an adapter set on the RecyclerView.
        if (position == recyclerView.getAdapter().getItemCount() - 1) {
            divider = DisplayUtils.intDpToPx(10);
            return divider;
        }
        Object currentObject = callback.getPositionObject(position);
        Object nextObject = callback.getPositionObject(position + 1);
        // Compares exact runtime classes, so a subclass and its parent count as different and give
        // 20dp.
        if (currentObject.getClass() == nextObject.getClass()) {
            divider = DisplayUtils.floatDpToPx(0.5f);
        } else {
            divider = DisplayUtils.intDpToPx(20);
        }
        return divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Adapter position, the same index onDraw passes, keeps reserved and drawn heights equal.
        int position = parent.getChildAdapterPosition(view);
        outRect.bottom = getDividerHeight(position, parent);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Starts at the child's laid-out bottom edge, without margins or translation.
            float top = child.getBottom();
            int divider = getDividerHeight(position, parent);
            float bottom = top + divider;
            // The case is recovered from the height itself: 10dp marks the last row and 20dp is
            // split at its midpoint.
            if (divider == DisplayUtils.intDpToPx(10)) {
                paint.setColor(ContextCompat.getColor(context, R.color.background_color));
                c.drawRect(left, top, right, bottom, paint);
            } else if (divider == DisplayUtils.intDpToPx(20)) {
                paint.setColor(ContextCompat.getColor(context, R.color.background_color));
                c.drawRect(left, top, right, top + DisplayUtils.intDpToPx(10), paint);
                paint.setColor(ContextCompat.getColor(context, R.color.block_background_color));
                c.drawRect(left, top + DisplayUtils.intDpToPx(10), right, bottom, paint);
            } else {
                paint.setColor(ContextCompat.getColor(context, R.color.divider_color));
                c.drawRect(left, top, right, bottom, paint);
            }
        }

    }

    /**
     * Supplies model objects by adapter position for the class comparison.
     */
    public interface ShunYanDecorationCallback {
        Object getPositionObject(int position);
    }
}
