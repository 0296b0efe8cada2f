/*
 * Keeps two matrices for an ImageView: baseMatrix fits the drawable to the view by the scale type,
 * and suppMatrix holds the user's zoom and pan on top of it. Touches feed a ScaleGestureDetector
 * and a GestureDetector, whose handlers change suppMatrix and then call applyMatrix. applyMatrix
 * first pulls the image back into bounds, then sets base followed by supp as the view's matrix.
 * update rebuilds the fit and clears the zoom, so it must run after any change of drawable, view
 * size or scale type. Flings are driven frame by frame by a scroller.
 */
package com.talrovex.video.imagepager;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * Adds zooming to an ImageView: pinch to scale between 1x and the max scale, double tap to zoom
 * in or back out, drag and fling a zoomed image. While the image can still move sideways the
 * parent (a pager) does not get the drag. A single tap goes to the OnViewTapListener.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private static final float MIN_SCALE = 1f;
    private final ImageView imageView;
    /**
     * The fit from drawable to view; only update rebuilds it.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * User zoom and pan, applied after the fit. Its x scale is the zoom that getScale reports,
     * where 1 means not zoomed.
     */
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final float[] values = new float[9];
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    private float maxScale = 3f;
    private OnViewTapListener viewTapListener;
    private View.OnLongClickListener longClickListener;
    /**
     * The scroller of the latest fling; replacing it stops the frame loop of the previous fling.
     */
    private ScrollerCompat scroller;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // Clamps the new zoom to the range MIN_SCALE to maxScale and scales by the ratio
                // about the pinch focus. For example, at 2.5 with a factor of 1.5 and maxScale 3,
                // the target is 3 and the step is 1.2.
                float target = Math.max(MIN_SCALE, Math.min(maxScale, scale * factor));
                suppMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector go on to report scrolls and flings for
                // this gesture.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (viewTapListener != null) {
                    viewTapListener.onViewTap(PhotoViewAttacher.this.imageView, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Toggles the zoom: anything above 1 returns to 1, otherwise it zooms to 2, or to
                // maxScale if that is lower. From 1 with maxScale 3, the step is 2 about the
                // tapped point.
                float target = scale > MIN_SCALE ? MIN_SCALE : Math.min(2f, maxScale);
                suppMatrix.postScale(target / scale, target / scale, e.getX(), e.getY());
                applyMatrix();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (longClickListener != null) {
                    longClickListener.onLongClick(PhotoViewAttacher.this.imageView);
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // During a pinch the scale handler owns the matrix, so the drag is ignored.
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                // distanceX and distanceY are the previous position minus the current one, so
                // translating by their negatives moves the image with the finger.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                RectF rect = getDisplayRect();
                // Measured after applyMatrix has clamped the image. A rightward drag with the left
                // edge already visible, or a leftward drag with the right edge visible, has
                // nothing more to show, so the parent may take over.
                boolean atEdge = rect == null
                        || (distanceX < 0 && rect.left >= 0) || (distanceX > 0 && rect.right <= viewWidth());
                allowParentIntercept(atEdge);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                RectF rect = getDisplayRect();
                // An unzoomed image does not fling; returning false leaves the fling unhandled.
                if (rect == null || getScale() <= MIN_SCALE) {
                    return false;
                }
                startFling(rect, (int) velocityX, (int) velocityY);
                return true;
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.viewTapListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        this.longClickListener = listener;
    }

    public void setMaxScale(float maxScale) {
        // Never below 1. If the current zoom exceeds the new limit, update clears the zoom
        // completely rather than lowering it to the limit: at 3x, setting 2 goes back to 1x.
        this.maxScale = Math.max(MIN_SCALE, maxScale);
        if (getScale() > this.maxScale) {
            update();
        }
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        // Null and MATRIX are ignored, since the attacher needs the view's matrix for itself; any
        // other type refits at once.
        if (scaleType != null && scaleType != ImageView.ScaleType.MATRIX) {
            this.scaleType = scaleType;
            update();
        }
    }

    private int viewWidth() {
        return imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
    }

    private int viewHeight() {
        return imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
    }

    public float getScale() {
        suppMatrix.getValues(values);
        // Reads only supp's x scale, which pans and the base fit do not change.
        return values[Matrix.MSCALE_X];
    }

    private void allowParentIntercept(boolean allow) {
        ViewParent parent = imageView.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(!allow);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // With no drawable the touch is not consumed and no gesture is tracked.
        if (imageView.getDrawable() == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (scroller != null) {
                // A new touch stops a running fling; its frame loop then ends when
                // computeScrollOffset returns false.
                scroller.forceFinished(true);
            }
            // At 1x the parent pager may take the drag from the start; when zoomed, it is blocked
            // until onScroll finds an edge.
            allowParentIntercept(getScale() <= MIN_SCALE);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always consumes the event, so the view's own touch handling does not run.
        return true;
    }

    /**
     * Fits the drawable to the view by the scale type and drops any zoom.
     */
    public void update() {
        Drawable drawable = imageView.getDrawable();
        int viewWidth = viewWidth();
        int viewHeight = viewHeight();
        baseMatrix.reset();
        // Both matrices are reset, so every update drops the user's zoom and pan.
        suppMatrix.reset();
        // Without a drawable, a laid-out view or a known image size there is nothing to fit, so
        // the reset matrices are applied through checkBounds alone.
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            applyMatrix();
            return;
        }
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        float widthScale = viewWidth / dw;
        float heightScale = viewHeight / dh;
        float scale;
        // Example of the default case: in a 1000x2000 view, a 500x500 image gives scales of 2 and
        // 4. FIT_CENTER takes 2, so dx is 0 and dy is 500, which centers the image vertically.
        switch (scaleType) {
            case CENTER:
                scale = 1f;
                break;
            case CENTER_CROP:
                scale = Math.max(widthScale, heightScale);
                break;
            case CENTER_INSIDE:
                // Shrinks to fit but never enlarges: a 500x500 image in a 1000x2000 view stays at
                // scale 1.
                scale = Math.min(1f, Math.min(widthScale, heightScale));
                break;
            case FIT_XY:
                // Stretches each axis on its own and needs no offset, so it returns before the
                // centering below.
                baseMatrix.postScale(widthScale, heightScale);
                applyMatrix();
                return;
            default:
                scale = Math.min(widthScale, heightScale);
                break;
        }
        baseMatrix.postScale(scale, scale);
        float dx = (viewWidth - dw * scale) / 2f;
        float dy = (viewHeight - dh * scale) / 2f;
        // FIT_START pins the image to the top left and FIT_END to the bottom right; all other
        // types stay centered.
        if (scaleType == ImageView.ScaleType.FIT_START) {
            dx = 0;
            dy = 0;
        } else if (scaleType == ImageView.ScaleType.FIT_END) {
            dx = viewWidth - dw * scale;
            dy = viewHeight - dh * scale;
        }
        baseMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    /**
     * Returns the shared displayRect, which the next call overwrites, so callers use it at once.
     */
    private RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(displayRect);
        return displayRect;
    }

    /**
     * Keeps the image filling the view where it is larger than the view, and aligned by the scale
     * type where it is smaller.
     */
    private void checkBounds() {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        float deltaX = 0;
        float deltaY = 0;
        int viewWidth = viewWidth();
        int viewHeight = viewHeight();
        // A dimension no larger than the view is aligned as the scale type says. For example, in a
        // view 1000 high, an image 800 high with its top at 50 is centered by (1000-800)/2-50 =
        // 50, which moves the top to 100.
        if (rect.height() <= viewHeight) {
            if (scaleType == ImageView.ScaleType.FIT_START) {
                deltaY = -rect.top;
            } else if (scaleType == ImageView.ScaleType.FIT_END) {
                deltaY = viewHeight - rect.bottom;
            } else {
                deltaY = (viewHeight - rect.height()) / 2 - rect.top;
            }
        } else if (rect.top > 0) {
            deltaY = -rect.top;
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom;
        }
        if (rect.width() <= viewWidth) {
            if (scaleType == ImageView.ScaleType.FIT_START) {
                deltaX = -rect.left;
            } else if (scaleType == ImageView.ScaleType.FIT_END) {
                deltaX = viewWidth - rect.right;
            } else {
                deltaX = (viewWidth - rect.width()) / 2 - rect.left;
            }
        } else if (rect.left > 0) {
            deltaX = -rect.left;
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right;
        }
        suppMatrix.postTranslate(deltaX, deltaY);
    }

    private void applyMatrix() {
        // Runs before composing, so every matrix set on the view is already in bounds.
        checkBounds();
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
    }

    private void startFling(RectF rect, int velocityX, int velocityY) {
        scroller = ScrollerCompat.create(imageView.getContext());
        // The scroller works in scroll offsets, where a positive offset shows more of the image's
        // right or lower part. So the start is the negative of the display edge, and the velocity
        // is negated.
        int startX = Math.round(-rect.left);
        int startY = Math.round(-rect.top);
        // Offsets run from 0 to how far the image is larger than the view: an image 3000 px wide
        // in a 1000 px view gives 0 to 2000. An axis no larger than the view gets 0 to 0 and does
        // not move.
        int maxX = Math.max(0, Math.round(rect.width() - viewWidth()));
        int maxY = Math.max(0, Math.round(rect.height() - viewHeight()));
        scroller.fling(startX, startY, -velocityX, -velocityY, 0, maxX, 0, maxY, 0, 0);
        final ScrollerCompat flingScroller = scroller;
        FramePoster.postNextFrame(imageView, new Runnable() {
            private int currentX = startX;
            private int currentY = startY;

            @Override
            public void run() {
                // Stops once a newer fling has replaced this scroller or the scroll has finished.
                if (flingScroller != scroller || !flingScroller.computeScrollOffset()) {
                    return;
                }
                int newX = flingScroller.getCurrX();
                int newY = flingScroller.getCurrY();
                // Moves by the change in offset since the last frame, with the sign reversed for
                // the image.
                suppMatrix.postTranslate(currentX - newX, currentY - newY);
                applyMatrix();
                currentX = newX;
                currentY = newY;
                FramePoster.postNextFrame(imageView, this);
            }
        });
    }
}
