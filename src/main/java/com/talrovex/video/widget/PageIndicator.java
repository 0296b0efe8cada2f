/*
 * Draws a centred row of rounded blocks, one per page, in measure and draw passes that share
 * blockWidth and contentWidth. The selected index picks both the brighter colour and, in BITMAP
 * mode, the wider block. Block height and gap both start at 6dp, converted to pixels.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page markers centred in the view, the current page's marker highlighted. CIRCLE draws
 * dots; BITMAP draws short bars, the current one twice as wide.
 */
public class PageIndicator extends View {

    public enum BlockType {
        CIRCLE, BITMAP
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int totalPageCount;
    private int currentSelection;
    private BlockType blockType = BlockType.CIRCLE;
    private int blockSize;
    private int blockGap;
    private int selectedColor = 0xFFFFFFFF;
    private int unselectedColor = 0x66FFFFFF;

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // blockSize is the height of every block and the width of a CIRCLE block. Its half is used
        // as the corner radius, which turns a CIRCLE block into a dot.
        blockSize = (int) (6 * density);
        blockGap = (int) (6 * density);
    }

    public void setTotalPageCount(int totalPageCount) {
        this.totalPageCount = totalPageCount;
        // An out-of-range selection is reset to the first page. With a count of 0 the selection
        // becomes 0, but nothing is drawn.
        if (currentSelection >= totalPageCount) {
            currentSelection = 0;
        }
        requestLayout();
        invalidate();
    }

    public void setCurrentSelection(int currentSelection) {
        // There is no range check here. An index outside 0 to count-1 simply highlights no block.
        this.currentSelection = currentSelection;
        invalidate();
    }

    public void setCurrentPosition(int position) {
        setCurrentSelection(position);
    }

    public void setBlockType(BlockType blockType) {
        this.blockType = blockType;
        invalidate();
    }

    public void setBlockGap(int blockGap) {
        this.blockGap = blockGap;
        requestLayout();
        invalidate();
    }

    private int blockWidth(int index) {
        if (blockType == BlockType.BITMAP) {
            // With blockSize 6 px, the other bars are 12 px wide and the current bar is 24 px.
            return index == currentSelection ? blockSize * 4 : blockSize * 2;
        }
        return blockSize;
    }

    private int contentWidth() {
        int width = 0;
        for (int i = 0; i < totalPageCount; i++) {
            width += blockWidth(i);
        }
        // Gaps sit only between blocks. Three 6 px dots with 6 px gaps give 18 + 12 = 30.
        return width + Math.max(0, totalPageCount - 1) * blockGap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(contentWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(blockSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The row is centred in the full view width. Padding affects only measuring, not where the
        // row is drawn.
        float x = (getWidth() - contentWidth()) / 2f;
        float top = (getHeight() - blockSize) / 2f;
        for (int i = 0; i < totalPageCount; i++) {
            paint.setColor(i == currentSelection ? selectedColor : unselectedColor);
            int width = blockWidth(i);
            rect.set(x, top, x + width, top + blockSize);
            canvas.drawRoundRect(rect, blockSize / 2f, blockSize / 2f, paint);
            x += width + blockGap;
        }
    }
}
