/*
 * Builds its whole view tree in code: one vertical container holding a header row (title and page
 * count) and the description. The setters only change text. Both count setters rebuild the label
 * from both fields, so they can be called in either order.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The caption over an atlas image: title, "current/total" page count and description on a dark
 * translucent background, scrolling when the description is long.
 */
public class HoverScrollView extends ScrollView {

    private final LinearLayout content;
    private final TextView titleView;
    private final TextView numView;
    private final TextView descriptionView;
    private int currentNum;
    private int totalNum;

    public HoverScrollView(Context context) {
        this(context, null);
    }

    public HoverScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HoverScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0x99000000);
        // 15 dp is turned into pixels with the screen density.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        titleView = createText(context, 16);
        numView = createText(context, 14);
        descriptionView = createText(context, 14);
        // Zero width with weight 1 lets the title take the space left over, so the count keeps its
        // own width at the right.
        header.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(numView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        content.addView(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        content.addView(descriptionView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A ScrollView takes a single direct child, so everything sits inside content.
        addView(content, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    private static TextView createText(Context context, int sizeSp) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return textView;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setDescription(String description) {
        descriptionView.setText(description);
    }

    public void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
        // If setTotalNum has not been called yet, this shows, for example, "3/0".
        numView.setText(currentNum + "/" + totalNum);
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
        numView.setText(currentNum + "/" + totalNum);
    }

    /**
     * Height of the caption's content, which may be taller than the view itself.
     */
    public int getContentHeight() {
        // The height stays 0 until content has been laid out.
        return content.getHeight();
    }
}
