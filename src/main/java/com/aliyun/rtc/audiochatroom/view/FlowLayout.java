/*
 * Lays children out left to right in wrapped rows and lets a tap select one child. onMeasure
 * measures each visible child, groups children into Line rows that fit the content width, stops
 * once maxLines rows exist, and sums row heights plus gaps for its height. onLayout then places
 * each Line's views using the alignment setting, centring each view vertically within its row.
 * Taps reach a GestureDetector through onTouchEvent; a single tap hit-tests children by screen
 * position, updates selectedPosition and notifies the listener. bindItems inflates one child per
 * item and lets an ItemBinder fill it.
 */
package com.aliyun.rtc.audiochatroom.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup implements GestureDetector.OnGestureListener{

    /**
     * Lives on the layout, not on the holder: each ViewHolder constructor replaces it with a new
     * empty map, and findView on any holder reads and writes this one map.
     */
    private SparseArray<View> viewCache;
     OnItemSelectedListener  onItemSelectedChangeListener;

     interface OnItemSelectedListener {
         void onItemSelected(View view, int position);
     }

    /**
     * Values for alignment; LEFT is the default.
     */
    public interface AlienState {
        int RIGHT = 0;
        int LEFT = 1;
        int CENTER = 2;
    }

    /**
     * Converts density-independent pixels to pixels and truncates: 8dp at density 2.0 gives 16.
     */
    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }


    protected class ViewHolder {
        View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            viewCache = new SparseArray<>();
        }
        /**
         * Looks a view up by id, caches it by id, and casts to whatever type the caller assigns it
         * to, so a wrong type fails with ClassCastException at the call site.
         */
        public <T extends View> T findView(int viewId) {
            View view = viewCache.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                viewCache.put(viewId, view);
            }
            return (T) view;
        }
        public void setText2(int viewId, String msg){
            TextView tv = findView(viewId);
            tv.setText(msg);
        }
    }

    /**
     * One row: width is the sum of its views' measured widths without gaps, and height is the
     * tallest view.
     */
    protected class Line {
        int width = 0;
        int height = 0;
        List<View> views = new ArrayList<>();
        public void addView2(View view) {
            views.add(view);
            width += view.getMeasuredWidth();
            int viewHeight = view.getMeasuredHeight();
            height = height >= viewHeight ? height : viewHeight;
        }
        public int getCount() {
            return views.size();
        }
        public void layoutLine(int l, int t) {
            int count = getCount();
            // Free space left in the row after views and gaps. Example: measured width 320,
            // padding 10 each side, views 200 wide in total, 3 views, spacing 20: 300 - 200 - 40 =
            // 60, so CENTER shifts by 30. A negative value leaves the row unplaced.
            int averageWidth = (getMeasuredWidth()  - getPaddingLeft() - getPaddingRight() - width ) - (horizontalSpacing) * (count - 1);
            if(averageWidth<0)return;
            for (int i = 0; i < count; i++) {
                View view = views.get(i);
                int vWidth = view.getMeasuredWidth();
                int vHeight = view.getMeasuredHeight();
                // Rounds half up: row height 50 and view height 35 give 7.5 + 0.5, so top is 8.
                int top = (int) ((height - vHeight) / 2.0 + 0.5);
                if(top<0)top=0;
                // Only the first view sets the start x. CENTER shifts by half the free space,
                // RIGHT by all of it, and LEFT or any other value starts at the left padding.
                if (0 == i) {
                    switch (alignment) {
                        case AlienState.CENTER: {
                            l = l + (averageWidth / 2);
                        }
                        break;
                        case AlienState.RIGHT: {
                            l = l + averageWidth;
                        }
                        break;
                        default: {
                            l = getPaddingLeft();
                        }
                        break;
                    }
                }
                view.layout(l, top + t, l + vWidth, top + t + vHeight);
                // The next view starts after this one plus one horizontal gap.
                l += vWidth + horizontalSpacing;
            }
        }
    }

    private GestureDetector gestureDetector = null;
    private Line currentLine = null;

    private int horizontalSpacing = 20;
    private int verticalSpacing = 20;

    private int currentLineWidth = 0;
    /**
     * Rebuilt by every onMeasure through reset; onLayout only reads it, so positions come from the
     * most recent measure.
     */
    private final List<Line> lines = new ArrayList<Line>();
    private int alignment = AlienState.LEFT;
    /**
     * Integer.MAX_VALUE means no row limit.
     */
    private int maxLines = Integer.MAX_VALUE;

    /**
     * -1 means nothing is selected.
     */
    int selectedPosition = -1;

    public FlowLayout(Context context) {
         this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(getContext(), this);
    }

    /**
     * Adds the current row to lines and opens a new one only while fewer than maxLines rows exist.
     * A false result makes onMeasure stop placing children, with currentLine still pointing at the
     * row just added.
     */
    private boolean startNewLine() {
        lines.add(currentLine);
        if(lines.size()<maxLines){
            currentLine = new Line();
            currentLineWidth = 0;
            return true;
        }
        return false;
    }

    /**
     * Posts requestLayout to the main looper, so it runs after the current call returns and can be
     * triggered from any thread.
     */
    private void postRequestLayout() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }

    private void reset() {
        lines.clear();
        currentLine = new Line();
        currentLineWidth = 0;
    }

    /**
     * Replaces all children with one inflated view per item, first setting both spacings to 8dp; a
     * null list leaves the current children in place. Inflating with a null parent drops the item
     * root's XML layout params, so addView gives it default ones.
     */
    public <T> void bindItems(List<? extends T> items, int layoutId, ItemBinder<T> binder) {
        if (items == null) return;
        removeAllViews();
        int spacing = FlowLayout.dp2px(getContext(), 8);
        setHorizontalSpacing(spacing);
        setVerticalSpacing(spacing);
        int size = items.size();
        for (int i = 0; i < size; i++) {
            T item = items.get(i);
            View view = LayoutInflater.from(getContext()).inflate(layoutId, null);
            binder.bind(item, new ViewHolder(view), view, i);
            addView(view);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are repositioned on every pass. Selected state is refreshed on
        // every pass.
        {
            int top = getPaddingTop();
            int left = getPaddingLeft();
            int lineCount = lines.size();
            for (int i = 0; i < lineCount; i++) {
                Line line = lines.get(i);
                line.layoutLine(left, top);
                // Rows stack downward, each adding its tallest view plus the vertical gap.
                top += line.height + verticalSpacing;
            }
        }
        //update  selected status
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == selectedPosition);
        }
        postRequestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        // 测量出的宽度
        int measuredWidth = sizeWidth;
        // 测量出的高度
        int measuredHeight = sizeHeight;

        int width = measuredWidth - getPaddingRight() - getPaddingLeft();
        int height = measuredHeight - getPaddingTop() - getPaddingBottom();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        reset();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view.getVisibility() == View.GONE) {
                continue;
            }
            // An EXACTLY parent size reaches children as AT_MOST, so they can wrap narrower than
            // the content area; other modes pass through with the content size.
            int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY == widthMode ? MeasureSpec.AT_MOST : widthMode);
            int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY == heightMode ? MeasureSpec.AT_MOST : heightMode);
            view.measure(widthSpec, heightSpec);

            if (null == currentLine) {
                currentLine = new Line();
            }

            int viewMeasuredWidth = view.getMeasuredWidth();
            // The view's width is counted before the fit test and a gap is added once it fits, so
            // the total marks where the next view would start. Example: content width 300, spacing
            // 20, views 120 and 150: 120 fits, giving 140; 140 + 150 = 290 fits, giving 310, which
            // is at least 300, so a new row starts.
            currentLineWidth = currentLineWidth + viewMeasuredWidth;
            if (currentLineWidth <= width) {
                currentLine.addView2(view);
                currentLineWidth += horizontalSpacing;

                //行已满，换行 如果行不够 退出
                if (currentLineWidth >= width) {
                    if(!startNewLine()) break;
                }
            } else {

                // 一个view都塞不进去，强行塞进去，换行
                if (currentLine.getCount() == 0){
                    currentLine.addView2(view);
                    if(!startNewLine()) break;

                }else{
                    // 放不下啦，换行
                    if(!startNewLine()) break;
                    currentLine.addView2(view);
                    // The moved view opens the fresh row, whose width startNewLine reset to 0, so
                    // its width and one gap are counted.
                    currentLineWidth+=(viewMeasuredWidth+horizontalSpacing);
                }
            }
        }
        boolean shouldAddLine = currentLine != null && currentLine.getCount() > 0;
        //当前行还包含view 就添加进去
        if (shouldAddLine && !lines.contains(currentLine)) {
            lines.add(currentLine);
        }
        measuredWidth =  MeasureSpec.getSize(widthMeasureSpec);
        int totalHeight = 0;
        int size = lines.size();
        for (int i = 0; i < size; i++) {
            Line line = lines.get(i);
            totalHeight += line.height;
        }
        // One vertical gap between each pair of rows plus top and bottom padding; with no rows
        // only the padding remains. Width is always the spec size, and resolveSize clamps the
        // height to an AT_MOST limit or takes an EXACTLY size.
        totalHeight += Math.max(size - 1, 0) * verticalSpacing + getPaddingTop() + getPaddingBottom();
        measuredHeight = totalHeight;

        setMeasuredDimension(measuredWidth, resolveSize(measuredHeight, heightMeasureSpec));

    }


    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Raw coordinates match getLocationOnScreen, so the tap and each child's bounds are both
        // in screen space.
        float x = e.getRawX();
        float y = e.getRawY();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int[] loc = new int[2];
            child.getLocationOnScreen(loc);
            int viewX = loc[0];
            int viewY = loc[1];
            int viewXMax = viewX + child.getMeasuredWidth();
            int viewYMax = viewY + child.getMeasuredHeight();
            if (y >= viewY && y <= viewYMax && x >= viewX && x <= viewXMax) {
                // Tapping the child that is already selected fires no callback.
                if (selectedPosition == i) continue;
                child.setSelected(true);
                // On the first selection the index is -1 and getChildAt returns null, which the
                // check below covers.
                View preView = getChildAt(selectedPosition);
                if (preView != null) {
                    preView.setSelected(false);
                }
                selectedPosition = i;
                if (onItemSelectedChangeListener != null) {
                    onItemSelectedChangeListener.onItemSelected(this,selectedPosition);
                }
                postRequestLayout();
                break;
            }
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * bind is package-private, so subclasses that implement it must be in this package.
     */
    public abstract static class ItemBinder<T> {
        abstract void bind(T item, ViewHolder holder, View convertView, int position);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch is consumed, so the detector sees the whole gesture, including the up event
        // that triggers onSingleTapUp.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Accepts any AlienState value, not only CENTER; any value other than CENTER or RIGHT lays
     * rows out from the left padding.
     */
    public void setAlignByCenter(int alignCenter) {
        this.alignment = alignCenter;
        postRequestLayout();
    }

    /**
     * A relayout is scheduled only when the value changes; setVerticalSpacing behaves the same
     * way.
     */
    public void setHorizontalSpacing(int horizontalSpacing) {
        if (this.horizontalSpacing != horizontalSpacing) {
            this.horizontalSpacing = horizontalSpacing;
            postRequestLayout();
        }
    }

    public void setOnItemSelectedChangeListener(OnItemSelectedListener onItemSelectedChangeListener) {
        this.onItemSelectedChangeListener = onItemSelectedChangeListener;
    }

    /**
     * No range check: an index with no child leaves every child unselected on the next layout.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        postRequestLayout();
    }

    public void setVerticalSpacing(int verticalSpacing) {
        if (this.verticalSpacing != verticalSpacing) {
            this.verticalSpacing = verticalSpacing;
            postRequestLayout();
        }
    }
}
