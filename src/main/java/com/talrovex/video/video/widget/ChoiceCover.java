/*
 * A drag moves the box by the finger's travel since ACTION_DOWN and clamps it between 0 and the
 * width minus the box size. Then it redraws and reports the new edges. The box position is held
 * only in boxLeft between touches. onDraw rebuilds the box from boxLeft and the view's height on
 * each frame. The bitmap is cropped to its centred square so it fills the square box without
 * stretching.
 */
package com.talrovex.video.video.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The cover selector over the strip of video frames: a square box, as tall as the view, dragged
 * sideways. The box shows the chosen frame (bitmap) and the strip outside it is dimmed. While it
 * moves the listener gets the box's left and right edges in pixels; when the drag ends it hears
 * onScrollStateChange.
 */
public class ChoiceCover extends View {

    /**
     * During each move, OnScrollBorder gets the box's left and right edges in view pixels. The
     * right edge is always the left edge plus the view height.
     */
    public interface OnScrollBorderListener {
        void OnScrollBorder(float leftRatio, float rightRatio);

        void onScrollStateChange();
    }

    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bitmapSrc = new Rect();
    private final RectF boxRect = new RectF();
    private Bitmap bitmap;
    private OnScrollBorderListener onScrollBorderListener;
    /**
     * Left edge of the box in pixels, kept from 0 to the width minus the height by onTouchEvent;
     * it starts at 0.
     */
    private float boxLeft;
    /**
     * Finger x and box left are saved at ACTION_DOWN. Each move is measured from them, so the box
     * follows the finger's total travel.
     */
    private float downX;
    private float downBoxLeft;

    public ChoiceCover(Context context) {
        this(context, null);
    }

    public ChoiceCover(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(0x99000000);
        borderPaint.setColor(0xFFFFFFFF);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setOnScrollBorderListener(OnScrollBorderListener listener) {
        this.onScrollBorderListener = listener;
    }

    /**
     * The box is square, with the view height as its side.
     */
    private float boxSize() {
        return getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downBoxLeft = boxLeft;
                // Returning true on down claims the gesture, so the later move and up events come
                // to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: width 1000 and height 100 give max 900; a box at 850 dragged 80 to the
                // right reaches 930 and is clamped to 900. A view narrower than it is tall gives
                // max 0, so the box stays at 0.
                float max = Math.max(0, getWidth() - boxSize());
                boxLeft = Math.max(0, Math.min(max, downBoxLeft + event.getX() - downX));
                invalidate();
                if (onScrollBorderListener != null) {
                    onScrollBorderListener.OnScrollBorder(boxLeft, boxLeft + boxSize());
                }
                return true;
            // Up and cancel both end the drag, so the listener learns the drag has ended even when
            // the gesture is taken away.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (onScrollBorderListener != null) {
                    onScrollBorderListener.onScrollStateChange();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = boxSize();
        boxRect.set(boxLeft, 0, boxLeft + size, size);
        // Only the strips on either side of the box are dimmed; the box area is covered by the
        // frame drawn next.
        canvas.drawRect(0, 0, boxRect.left, getHeight(), dimPaint);
        canvas.drawRect(boxRect.right, 0, getWidth(), getHeight(), dimPaint);
        if (bitmap != null) {
            // Example: a 160 x 90 frame gives side 90, left 35 and top 0, so its centre 90 x 90
            // square is scaled into the box.
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            int left = (bitmap.getWidth() - side) / 2;
            int top = (bitmap.getHeight() - side) / 2;
            bitmapSrc.set(left, top, left + side, top + side);
            canvas.drawBitmap(bitmap, bitmapSrc, boxRect, null);
        }
        // The border is drawn last so it sits on top of the frame.
        canvas.drawRect(boxRect, borderPaint);
    }
}
