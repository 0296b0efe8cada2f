/*
 * A settings-style row that inflates its own icon, title, right-hand text, divider and red-dot
 * views. The constructor reads their initial content from XML attributes, and onFinishInflate
 * applies it. The setters later change the child views directly and leave the attribute fields
 * untouched, so those fields only describe the state at inflation.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talrovex.video.R;
import com.talrovex.video.util.DisplayUtils;

public class MineLineView extends RelativeLayout {

    private Drawable icon;
    private boolean lineVisible;
    private boolean redDotVisible;
    private String rightText;
    private Drawable rightDrawable;
    /**
     * -1 marks the color as unset. Because -1 is also opaque white, an explicit white is ignored
     * and the layout's own color is kept.
     */
    private int textColor = -1;
    private String text;
    /**
     * This stays 0 when the attribute is absent, since the loop only visits attributes that were
     * set. The 15dp fallback therefore does not act as a default for rows without the attribute.
     */
    private int horizontalPadding;

    private ImageView iconView;
    private TextView titleView;
    private View lineView;
    private TextView rightTextView;
    private ImageView redDotView;


    public MineLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view first, so the findViewById calls below can find
        // its children.
        LayoutInflater.from(context).inflate(R.layout.mine_line_view, this);

        iconView = findViewById(R.id.image);
        titleView = findViewById(R.id.title);
        lineView = findViewById(R.id.line);
        rightTextView = findViewById(R.id.tv_right);
        redDotView = findViewById(R.id.red_dot);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MineLineView, defStyleAttr, 0);
        int N = a.getIndexCount();
        // Only the indices that were set are walked, so absent attributes keep their field
        // defaults: null drawables and text, and false flags.
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case R.styleable.MineLineView_redDotVisible:
                    redDotVisible = a.getBoolean(attr, false);
                    break;
                case R.styleable.MineLineView_horizontalPadding:
                    horizontalPadding = a.getDimensionPixelSize(attr, DisplayUtils.intDpToPx(15));
                    break;
                case R.styleable.MineLineView_lineVisible:
                    lineVisible = a.getBoolean(attr, false);
                    break;
                case R.styleable.MineLineView_icon:
                    icon = a.getDrawable(attr);
                    break;
                case R.styleable.MineLineView_rightText:
                    rightText = a.getString(attr);
                    break;
                case R.styleable.MineLineView_rightDrawable:
                    rightDrawable = a.getDrawable(attr);
                    break;
                case R.styleable.MineLineView_textColor:
                    textColor = a.getColor(attr, ContextCompat.getColor(context, R.color.color_black_100));
                    break;
                case R.styleable.MineLineView_text:
                    text = a.getString(attr);
                    break;
            }
        }
        a.recycle();
        // Vertical padding is forced to 0, replacing any padding set in XML.
        setPadding(horizontalPadding, 0, horizontalPadding, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (icon == null) {
            iconView.setVisibility(GONE);
        } else {
            iconView.setVisibility(VISIBLE);
            iconView.setImageDrawable(icon);
        }

        // The right text view appears when either a text or a drawable is given. The color only
        // applies alongside them, and the drawable sits to the right of the text.
        if (rightDrawable != null || !TextUtils.isEmpty(rightText)) {
            rightTextView.setVisibility(VISIBLE);

            if (textColor != -1) {
                rightTextView.setTextColor(textColor);
            }
            if (!TextUtils.isEmpty(rightText)) {
                rightTextView.setText(rightText);
            }
            if (rightDrawable != null) {
                rightTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
            }
        } else {
            rightTextView.setVisibility(GONE);
        }

        // An empty or missing title hides the title view rather than showing blank text.
        if (TextUtils.isEmpty(text)) {
            titleView.setVisibility(GONE);
        } else {
            titleView.setVisibility(VISIBLE);
            titleView.setText(text);
        }

        if (lineVisible) {
            lineView.setVisibility(VISIBLE);
        } else {
            lineView.setVisibility(GONE);
        }

        if (redDotVisible) {
            redDotView.setVisibility(VISIBLE);
        } else {
            redDotView.setVisibility(GONE);
        }
    }

    /**
     * This only swaps the image. If no icon attribute was given, the icon view stays GONE after
     * this call.
     */
    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    /**
     * Visibility is left alone, so a row inflated without text keeps its title hidden.
     */
    public void setText(String text) {
        titleView.setText(text);
    }

    public void setLineVisible(boolean lineVisible) {
        if (lineVisible) {
            lineView.setVisibility(VISIBLE);
        } else {
            lineView.setVisibility(GONE);
        }
    }

    public void setRedDotVisible(boolean redDotVisible) {
        if (redDotVisible) {
            redDotView.setVisibility(VISIBLE);
        } else {
            redDotView.setVisibility(GONE);
        }
    }

    /**
     * Unlike setText, this always shows the right text view, even for an empty string.
     */
    public void setRightText(String rightText) {
        rightTextView.setText(rightText);
        rightTextView.setVisibility(VISIBLE);
    }

}
