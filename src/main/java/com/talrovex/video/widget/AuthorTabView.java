/*
 * A two-line label that inflates a layout with a top and a bottom text view, reads their initial
 * strings from styled attributes, and shows each line only when its text is nonempty. The strings
 * read in the constructor are applied in onFinishInflate, while the setters apply new text at
 * once.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrovex.video.R;

public class AuthorTabView extends LinearLayout {
    private String topText;
    private String bottomText;
    private TextView topView;
    private TextView bottomView;


    public AuthorTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuthorTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_author_tab_view, this);
        topView = (TextView) findViewById(R.id.topView);
        bottomView = (TextView) findViewById(R.id.bottomView);
        // Only indices present in attrs are visited: index 0 fills the bottom text, index 6 fills
        // the top text, and any other index is ignored.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MineLineTab, defStyleAttr, 0);
        final int N = typedArray.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 0:
                    bottomText = typedArray.getString(attr);
                    break;
                case 6:
                    topText = typedArray.getString(attr);
                    break;
            }
        }
        // Recycling returns the array for reuse, so it must follow the last read.
        typedArray.recycle();
    }

    public void bindText(TextView view, String text) {
        // Null or empty text hides the view entirely instead of leaving a blank row.
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(GONE);
        } else {
            view.setVisibility(VISIBLE);
            view.setText(text);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once inflation from XML completes; a view built in code never gets this call, so
        // its lines keep the layout's defaults until a setter runs.
        bindText(topView,topText);
        bindText(bottomView,bottomText);
    }

    public void setBottomText(String text) {
        bindText(bottomView,text);
    }

    public void setTopText(String text) {
        bindText(topView,text);
    }


}
