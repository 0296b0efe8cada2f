/*
 * Joins an image view to PhotoViewAttacher, which handles the touches and writes the image matrix.
 * The view itself stays fixed at the MATRIX scale type. The scale type that callers set or read
 * belongs to the attacher. Each new image or size change makes the attacher fit the image again.
 */
package com.talrovex.video.imagepager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose image can be zoomed and moved (see PhotoViewAttacher). The scale type sets
 * how the image first fits the view.
 */
public class PhotoView extends AppCompatImageView {

    private PhotoViewAttacher attacher;
    /**
     * Holds a scale type set while the superclass constructor runs, before attacher exists; it has
     * no initializer, so it keeps that value once super() returns.
     */
    private ScaleType pendingScaleType;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Creating the attacher also makes it this view's OnTouchListener.
        attacher = new PhotoViewAttacher(this);
        // Calls the superclass directly, because the attacher's matrix only draws in MATRIX mode.
        // This class's own setScaleType would hand MATRIX to the attacher, which ignores it.
        super.setScaleType(ScaleType.MATRIX);
        if (pendingScaleType != null) {
            attacher.setScaleType(pendingScaleType);
            pendingScaleType = null;
        }
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Null during the superclass constructor, which can set the scale type from XML.
        if (attacher == null) {
            pendingScaleType = scaleType;
        } else {
            attacher.setScaleType(scaleType);
        }
    }

    @Override
    public ScaleType getScaleType() {
        return attacher == null ? super.getScaleType() : attacher.getScaleType();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The attacher refits the new image and drops any zoom; the null check covers images set
        // during the superclass constructor.
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Refits only when the view's bounds really changed, since the fit depends on the view
        // size.
        if (changed && attacher != null) {
            attacher.update();
        }
        return changed;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        // The long press is reported by the attacher's gesture detector, not by the view's own
        // click handling.
        attacher.setOnLongClickListener(listener);
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        attacher.setOnViewTapListener(listener);
    }

    public void setMaxScale(float maxScale) {
        attacher.setMaxScale(maxScale);
    }
}
