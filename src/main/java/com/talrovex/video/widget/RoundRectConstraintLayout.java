/*
 * A ConstraintLayout clipped to a rounded rectangle whose radius comes from XML. All constructors
 * lead to the three-argument one, which reads the attributes. An instance built in code without
 * attributes gets no outline provider and no clipping.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrovex.video.R;

public class RoundRectConstraintLayout extends ConstraintLayout {


    /**
     * Read once at construction and copied into the provider, so a later change to this field does
     * not change the outline.
     */
    private int cornerRadius = 0;

    public RoundRectConstraintLayout(@NonNull Context context) {
        this(context, null);
    }

    private void applyAttributes(Context context, AttributeSet attributeSet) {

        if (attributeSet != null) {
            TypedArray typedArray =
                    context.obtainStyledAttributes(attributeSet, R.styleable.RoundRectLayout);
            // Index 0 of the styleable, truncated to whole pixels. It is 0 when unset, which gives
            // square corners but still clips.
            cornerRadius = typedArray.getDimensionPixelOffset(0, 0);

            setOutlineProvider(new RoundRectOutlineProvider(cornerRadius));
            setClipToOutline(true);
            typedArray.recycle();
        }
    }

    public RoundRectConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    /**
     * Sizes the outline to the view's current width and height each time it is queried, always
     * with the fixed radius it was built with.
     */
    static class RoundRectOutlineProvider extends ViewOutlineProvider {

        private float radius;

        public RoundRectOutlineProvider(float radius) {
            this.radius = radius;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
        }
    }
}
