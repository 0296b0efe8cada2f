/*
 * An image view that fills the offered width and derives its height from the drawable's aspect
 * ratio, ignoring the height spec.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ResizableImageView extends AppCompatImageView {
    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if (d != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // For example, a 400x300 drawable in a 1080-pixel width gives ceil(1080 * 300 / 400) =
            // 810 pixels of height.
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d
                    .getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
