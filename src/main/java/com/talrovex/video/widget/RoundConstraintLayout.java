/*
 * A ConstraintLayout clipped to a rounded-rectangle outline, with a color resource painted behind
 * its children. Each constructor enables drawing and installs the outline provider before any
 * attributes are read. The provider reads cornerRadius only when the outline is queried, so a
 * radius loaded from XML afterwards still takes effect.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrovex.video.R;
import com.talrovex.video.util.DisplayUtils;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class RoundConstraintLayout extends ConstraintLayout {

    /**
     * Used as-is only by the code-only constructor. The XML constructors overwrite it in
     * loadAttributes, whose own fallback is 5dp rather than this 6dp.
     */
    private int cornerRadius = DisplayUtils.floatDpToPx(6);

    public RoundConstraintLayout(Context context) {
        super(context);
        setWillNotDraw(false);
        initOutline();
    }

    void initOutline() {
        setOutlineProvider(outlineProvider);
        // Clipping to the outline is what rounds the corners of both the fill and the children.
        setClipToOutline(true);
    }

    ViewOutlineProvider outlineProvider = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            Rect rect = new Rect();
            rect.set(0, 0, view.getWidth(), view.getHeight());
            // An alpha of 1 marks the outline fully opaque.
            outline.setAlpha(1);
            outline.setRoundRect(rect, cornerRadius);
        }
    };

    void loadAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RoundConstraintLayout);
        // Attribute index 0 of the styleable, rounded to whole pixels.
        cornerRadius = ta.getDimensionPixelSize(0, DisplayUtils.floatDpToPx(5));

        ta.recycle();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The fill is painted before the children so they draw over it, and the outline clip
        // confines it to the rounded shape.
        canvas.drawColor(getResources().getColor(R.color.bg_FFffff));
        super.dispatchDraw(canvas);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        initOutline();
        loadAttributes(attrs);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        initOutline();
        loadAttributes(attrs);
    }
}
