/*
 * Reserves and paints a gap below each row of a vertical list, sizing it from the model objects
 * handed in through setItems. Each item is compared with the one after it. getDividerHeight holds
 * the only sizing rule: getItemOffsets reserves that many pixels under a row and onDraw paints the
 * same band, so the items list has to follow the adapter's layout positions. A thin gap becomes an
 * inset line in the divider color. A 15dp gap becomes background color above a 5dp
 * block-background strip.
 */
package com.talrovex.video.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;
import com.talrovex.video.bean.question.Course;
import com.talrovex.video.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class BoughtOrSubscribeDecoration extends RecyclerView.ItemDecoration {
    private final Rect bounds = new Rect();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 15dp gap between groups; onDraw also uses it as the left and right inset of thin lines.
     */
    private final int normalDividerHeight = DisplayUtils.intDpToPx(15);
    private final int thinDividerHeight = DisplayUtils.floatDpToPx(0.5f);
    /**
     * Height of the block-background strip at the bottom of a 15dp gap, leaving 10dp of background
     * above it.
     */
    private final int shadowHeight = DisplayUtils.intDpToPx(5);

    /**
     * Indexed by layout position; setItems replaces the reference rather than copying entries.
     */
    private List<Object> items = new ArrayList<>();

    /**
     * 我购买的和我订阅的的分割 根据需要的要求 分成 normal & shallow 两种
     * <p>
     * normal:不同Item的高度 深色背景的分割
     * shallow:我订阅的和我购买的中分割线的高度 浅色背景分割
     *
     * @param position 当前Item的index
     * @return normal/shallow 高度值
     */
    private int getDividerHeight(int position) {
        // The last row and out-of-range positions get no gap, so with 3 items position 2 returns
        // 0, and a list of 0 or 1 items gives 0 everywhere.
        if (position < 0 || position >= items.size() - 1) return 0;
        Object currentObj = items.get(position);
        Object nextObj = items.get(position + 1);
        // A change of model class marks a group boundary, for example a Course followed by any
        // other type.
        if (currentObj.getClass() != nextObj.getClass()) return normalDividerHeight;
        if (currentObj.getClass() == Course.class) {
            //当前是CouRse类并且当前和下一个Item是同一个topic类型的话 返回 thin
            if (isSameTopic(currentObj, nextObj)) {
                return thinDividerHeight;
            } else {
                return normalDividerHeight;
            }
        }
        // Neighbors of the same non-Course class are always split by a thin line.
        return thinDividerHeight;
    }

    /**
     * True for two non-null objects of one class; for Course the topic types must also match by
     * equals.
     */
    public boolean isSameTopic(Object align, Object obj) {
        if (align == null || obj == null || !align.getClass().equals(obj.getClass())) {
            return false;
        }
        if (align instanceof Course) {
            Course a = (Course) align;
            Course b = (Course) obj;
            return a.getTopic_type().equals(b.getTopic_type());
        }
        return true;
    }


    public void setItems(List<Object> items) {
        this.items = items;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, recyclerView, state);
        // The 0.5dp value survives only when the RecyclerView has no children; otherwise the loop
        // stores getDividerHeight(position).
        int space = DisplayUtils.floatDpToPx(0.5f);
        // Layout position matches the index onDraw uses, so reserved and painted heights agree.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            space = getDividerHeight(position);
        }
        outRect.set(0, 0, 0, space);
    }


    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null) {
            return;
        }
        canvas.save();
        final int left;
        final int right;
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // Adding translationY keeps the gap attached to its row during item animations.
            final int bottom = bounds.bottom + Math.round(child.getTranslationY());
            final int p = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            final int top = bottom - getDividerHeight(p);
            // The thin line is drawn 15dp in from each edge of the RecyclerView, not from the
            // padded left and right.
            if (getDividerHeight(p) == thinDividerHeight) {
                paint.setColor(ContextCompat.getColor(parent.getContext(), R.color.divider_color));
                canvas.drawRect(normalDividerHeight, top, right - normalDividerHeight, bottom, paint);
            } else {
                paint.setColor(ContextCompat.getColor(parent.getContext(), R.color.background_color));
                canvas.drawRect(left, top, right, bottom - shadowHeight, paint);
                paint.setColor(ContextCompat.getColor(parent.getContext(), R.color.block_background_color));
                canvas.drawRect(left, bottom - shadowHeight, right, bottom, paint);
            }

        }
        // Undoes the padding clip set above.
        canvas.restore();
    }

}
