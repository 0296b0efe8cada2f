package com.solrito.skin.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.solrito.skin.SkinCallback;

/**
 * The ImageView the skin factory creates for every image view tag. It remembers the resource its
 * image came from, so a skin change reloads that resource for the new day or night mode.
 */
public class SkinImageView extends AppCompatImageView implements SkinCallback {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private int srcResId;

    public SkinImageView(Context context) {
        super(context);
    }

    public SkinImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null && srcResId == 0) {
            srcResId = attrs.getAttributeResourceValue(ANDROID_NS, "src", 0);
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        srcResId = resId;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        srcResId = 0;
        super.setImageDrawable(drawable);
    }

    /**
     * Reloads the remembered image resource; an image set another way stays as it is.
     */
    @Override
    public void onChangeSkin() {
        if (srcResId != 0) {
            super.setImageDrawable(null);
            setImageResource(srcResId);
        }
    }
}
