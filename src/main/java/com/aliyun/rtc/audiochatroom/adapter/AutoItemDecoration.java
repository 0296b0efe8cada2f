/*
 * Spreads the items of a horizontal LinearLayoutManager list across the parent width by giving
 * each one a right offset.
 */
package com.aliyun.rtc.audiochatroom.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * item 宽度自适应
 */
public class AutoItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;

    public AutoItemDecoration(int spanCount) {
        this.spanCount = spanCount;
    }

    /**
     * Only horizontal linear layouts with a positive spanCount get an offset; every other case
     * leaves outRect unchanged.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager mLayoutManager = parent.getLayoutManager();

        if (mLayoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mLayoutManager;
            //获取方向
            int orientation = linearLayoutManager.getOrientation();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                //横向滚动的元素占屏幕宽度的的比例
                if (spanCount > 0) {
                    int parentWidth = parent.getMeasuredWidth();
                    int itemWidth = view.getMeasuredWidth();
                    if (itemWidth == 0) {
                        // A zero spec is UNSPECIFIED, so an item not yet measured gets its natural
                        // size.
                        view.measure(0, 0);
                        itemWidth = view.getMeasuredWidth();
                    }
                    int gap = 0;
                    // Only when spanCount items fit with room left, spanCount is above 1 (avoiding
                    // division by zero) and fewer than spanCount children are attached. Example:
                    // parent 1080, item 300, spanCount 3 gives (1080 - 900) / 2 = 90 to the right
                    // of each item.
                    if (spanCount * itemWidth < parentWidth && spanCount > 1 && parent.getChildCount() < spanCount) {
                        gap = (parentWidth - itemWidth * spanCount) / (spanCount - 1);
                    }
                    outRect.right = gap;
                }

            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }
}
