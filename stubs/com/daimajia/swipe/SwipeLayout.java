// Stand-in for AndroidSwipeLayout (not served by any registry): a FrameLayout whose last child (the
// surface) slides left with a horizontal drag to reveal the first child (the bottom view, shown only
// while open or dragging). LayDown leaves the bottom view in place; PullOut slides it in with the surface.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    public enum ShowMode { LayDown, PullOut }

    public interface OnOpenListener {
        void onOpen(SwipeLayout layout);
    }

    private ShowMode mShowMode = ShowMode.PullOut;
    private OnOpenListener mOnOpenListener;
    private final int mTouchSlop;
    private float mDownX, mDownY, mStartOffset;
    private boolean mDragging;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ShowMode getShowMode() {
        return mShowMode;
    }

    public void setShowMode(ShowMode mode) {
        mShowMode = mode;
        setOffset(getSurfaceView() == null ? 0 : getSurfaceView().getTranslationX());
    }

    public void setOnOpenListener(OnOpenListener listener) {
        mOnOpenListener = listener;
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public View getCurrentBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOffset(0);
    }

    private float openOffset() {
        View bottom = getCurrentBottomView();
        return bottom == null ? 0 : -bottom.getWidth();
    }

    /** Places the surface (and in PullOut the bottom view) for a surface offset between openOffset() and 0. */
    private void setOffset(float offset) {
        View surface = getSurfaceView(), bottom = getCurrentBottomView();
        if (surface == null || bottom == null) return;
        surface.setTranslationX(offset);
        bottom.setTranslationX(mShowMode == ShowMode.PullOut ? bottom.getWidth() + offset : 0);
        bottom.setVisibility(offset == 0 ? INVISIBLE : VISIBLE);
    }

    public void open() {
        if (getCurrentBottomView() == null) return;
        // Moves the surface to the open offset at once, while the library's open() slides it there
        // with an animation.
        setOffset(openOffset());
        if (mOnOpenListener != null) mOnOpenListener.onOpen(this);
    }

    public void close() {
        // Snaps shut at once, while the library's close() animates the surface back.
        setOffset(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only a leftward swipe is handled; the library also supports dragging from the other
        // edges.
        if (getCurrentBottomView() == null) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mStartOffset = getSurfaceView().getTranslationX();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - mDownX, dy = ev.getY() - mDownY;
            if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                mDragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getCurrentBottomView() == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mStartOffset = getSurfaceView().getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                setOffset(Math.max(openOffset(), Math.min(0, mStartOffset + ev.getX() - mDownX)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // Past half of the bottom view it opens, otherwise it closes.
                if (getSurfaceView().getTranslationX() < openOffset() / 2) open(); else close();
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
