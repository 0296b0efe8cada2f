// Stand-in for StickyDecoration (com.gavin.com.library, not served by any registry): an
// ItemDecoration that leaves room above the first item of each group and draws the group's view
// there; the header of the top group sticks to the top until the next group pushes it up.
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.listener.PowerGroupListener;

public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {

    private final PowerGroupListener listener;
    private final int groupHeight;
    private final int divideHeight;
    private final Paint backgroundPaint = new Paint();
    private final SparseArray<View> viewCache = new SparseArray<>();
    private boolean cacheEnable = true;

    private PowerfulStickyDecoration(Builder builder) {
        listener = builder.listener;
        groupHeight = builder.groupHeight;
        divideHeight = builder.divideHeight;
        backgroundPaint.setColor(builder.groupBackground);
    }

    public void clearCache() {
        viewCache.clear();
    }

    /** With the cache off, the listener builds a fresh header view for every draw. */
    public void setCacheEnable(boolean cacheEnable) {
        this.cacheEnable = cacheEnable;
        if (!cacheEnable) {
            viewCache.clear();
        }
    }

    private boolean isFirstInGroup(int position) {
        String name = listener.getGroupName(position);
        return name != null && (position == 0 || !name.equals(listener.getGroupName(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The gap between items of one group is left unpainted here, while the library fills it
        // with its divide color.
        outRect.top = isFirstInGroup(position) ? groupHeight : divideHeight;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            String name = listener.getGroupName(position);
            int bottom;
            if (i == 0 && name != null) {
                // The top group's header stays at the top while its items scroll under it.
                bottom = Math.max(parent.getPaddingTop() + groupHeight, child.getTop());
                if (position + 1 < itemCount && !name.equals(listener.getGroupName(position + 1))) {
                    bottom = Math.min(bottom, child.getBottom());
                }
            } else if (isFirstInGroup(position)) {
                bottom = child.getTop();
            } else {
                continue;
            }
            drawHeader(canvas, position, left, bottom - groupHeight, right);
        }
    }

    private void drawHeader(Canvas canvas, int position, int left, int top, int right) {
        canvas.drawRect(left, top, right, top + groupHeight, backgroundPaint);
        View view = cacheEnable ? viewCache.get(position) : null;
        if (view == null) {
            view = listener.getGroupView(position);
            if (view == null) {
                return;
            }
            view.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, right - left, groupHeight);
            if (cacheEnable) {
                viewCache.put(position, view);
            }
        }
        canvas.save();
        canvas.translate(left, top);
        view.draw(canvas);
        canvas.restore();
    }

    public static class Builder {
        private final PowerGroupListener listener;
        private int groupHeight;
        private int groupBackground;
        private int divideHeight;

        private Builder(PowerGroupListener listener) {
            this.listener = listener;
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupHeight(int groupHeight) {
            this.groupHeight = groupHeight;
            return this;
        }

        public Builder setGroupBackground(int groupBackground) {
            this.groupBackground = groupBackground;
            return this;
        }

        /** The gap left between two items of the same group. */
        public Builder setDivideHeight(int divideHeight) {
            this.divideHeight = divideHeight;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return new PowerfulStickyDecoration(this);
        }
    }
}
