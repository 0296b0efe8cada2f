/*
 * Adds vertical gaps under rows of a list of Item wrappers. A gap is 20dp when the row, or the row
 * after it, holds a list starting with a Course, Word or FmAudio; otherwise it is the intrinsic
 * height of the skin's block divider drawable. getDividerHeight reads that drawable, so onDraw
 * reloads both drawables on each pass and getItemOffsets loads them if layout comes first.
 * getItemOffsets and drawVertical both pass the layout position to getDividerHeight, so reserved
 * space and painted bands line up. Only a vertical orientation is accepted.
 */
package com.talrovex.video.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;
import com.talrovex.video.bean.Item;
import com.talrovex.video.bean.Word;
import com.talrovex.video.bean.question.Course;
import com.talrovex.video.fm.FmAudio;
import com.talrovex.video.util.DisplayUtils;
import com.solrito.skin.SkinManager;

import java.util.ArrayList;
import java.util.List;

public class FirstRecommendDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Its intrinsic height is the default gap, and it is painted for every gap except a 0.5dp one.
     */
    private Drawable dividerDrawable;

    /**
     * Comes from the same resource as dividerDrawable and is painted only for 0.5dp gaps.
     */
    private Drawable highlightDividerDrawable;

    private final Rect bounds = new Rect();

    private int orientation;

    private List<Object> items = new ArrayList<>();

    public FirstRecommendDividerItemDecoration(int orientation, List<Object> items) {
        // Any value other than VERTICAL throws, so HORIZONTAL is rejected despite the message.
        if (orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("Invalid orientation." +
                    "It should be either HORIZONTAL or VERTICAL.");
        }
        this.orientation = orientation;
        this.items = items;
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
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
            // Adding translationY keeps the band under its row while it animates.
            final int bottom = bounds.bottom + Math.round(child.getTranslationY());
            final int p = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            final int top = bottom - getDividerHeight(p);
            // getDividerHeight returns either 20dp or the intrinsic height, so this branch runs
            // only when the intrinsic height equals 0.5dp in pixels.
            if (getDividerHeight(p) == DisplayUtils.floatDpToPx(0.5f)) {
                highlightDividerDrawable.setBounds(left, top, right, bottom);
                highlightDividerDrawable.draw(canvas);
            } else {
                dividerDrawable.setBounds(left, top, right, bottom);
                dividerDrawable.draw(canvas);
            }
        }
        canvas.restore();
    }

    /**
     * Both come from the current skin, so a skin change shows on the next draw.
     */
    void loadDrawables() {
        dividerDrawable = SkinManager.getInstance().getDrawable2(R.drawable.block_divider, "drawable");
        highlightDividerDrawable = SkinManager.getInstance().getDrawable2(R.drawable.block_divider, "drawable");
    }

    /**
     * False for a null or empty list; otherwise it checks only the first element's type.
     */
    public boolean startsWithCard(List<Object> item) {
        boolean result = false;
        if (item != null && item.size() > 0) {
            Object obj = item.get(0);
            if (obj instanceof Course
                    || obj instanceof Word || obj instanceof FmAudio) {
                result = true;
            }
        }
        return result;
    }


    public void setItems(List<Object> items) {
        this.items = items;
    }

    public int getDividerHeight(int position) {
        int result = dividerDrawable.getIntrinsicHeight();
        // The last two positions keep the default height; with 5 items, positions 3 and 4 do. An
        // empty list makes every position default.
        if (position >= items.size() - 2) {
            return result;
        }
        // Only when the next entry is an Item is the current entry also read as an Item.
        if (items.get(position + 1) instanceof Item) {
            Item item = (Item) items.get(position + 1);
            final Item adapterItem = (Item) items.get(position);
            if (adapterItem.getItem() instanceof List) {
                // A current row that starts with a card gets 20dp whatever follows it.
                boolean consume = startsWithCard((List) adapterItem.getItem());
                if (consume) {
                    result = DisplayUtils.intDpToPx(20);
                } else {
                    // Otherwise the next row decides: 20dp if its list starts with a card, the
                    // default if it does not, and the default if it is not a list.
                    if (item.getItem() instanceof List) {
                        boolean isCard = startsWithCard((List) item.getItem());
                        if (isCard) {
                            result = DisplayUtils.intDpToPx(20);
                        } else {
                            result = dividerDrawable.getIntrinsicHeight();
                        }
                    }
                }
            } else {
                // The same next-row rule applies when the current row's payload is not a list.
                if (item.getItem() instanceof List) {
                    boolean isCard = startsWithCard((List) item.getItem());
                    if (isCard) {
                        result = DisplayUtils.intDpToPx(20);
                    } else {
                        result = dividerDrawable.getIntrinsicHeight();
                    }
                }
            }
        }
        return result;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Drawables are normally loaded in onDraw; load them here if layout runs before the first
        // draw.
        if (dividerDrawable == null) {
            loadDrawables();
        }
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (orientation == LinearLayoutManager.VERTICAL) {
            int childCount = parent.getChildCount();
            // The default stays only when the RecyclerView has no children yet.
            int space = dividerDrawable.getIntrinsicHeight();
            for (int i = 0; i < childCount; i++) {
                space = getDividerHeight(position);
            }
            outRect.set(0, 0, 0, space);
        }
    }


    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null) {
            return;
        }
        // Reloaded on every draw; getItemOffsets also loads them if no draw has happened yet.
        loadDrawables();
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(canvas, parent);
        }
    }

}
