// Stand-in for ViewPagerBottomSheet (biz.laenger.android:vpbs, not served by any registry): a bottom
// sheet that rests collapsed (peek height showing) or expanded, follows drags on the sheet and
// nested scrolls from whatever list is scrolling inside it (so every ViewPager page works), and
// settles to the nearer state.
package biz.laenger.android.vpbs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ViewPagerBottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    /**
     * No hidden state exists in this stub; the library's behavior also has STATE_HIDDEN and a
     * hideable mode.
     */
    public static final int STATE_COLLAPSED = 4;

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }

    private int peekHeight;
    private int state = STATE_COLLAPSED;
    private int expandedOffset;
    private int collapsedOffset;
    private WeakReference<V> viewRef;
    private ViewDragHelper dragHelper;
    private BottomSheetCallback callback;
    private final List<WeakReference<View>> pagers = new ArrayList<>();
    private boolean touchOnPager;
    private int lastNestedDy;
    private boolean nestedMoved;

    public ViewPagerBottomSheetBehavior() {
    }

    public ViewPagerBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setPeekHeight(int peekHeight) {
        this.peekHeight = Math.max(0, peekHeight);
        V sheet = sheet();
        if (sheet != null) {
            sheet.requestLayout();
        }
    }

    public final int getState() {
        return state;
    }

    /**
     * Any value is accepted here: before layout it is stored as given, and afterwards any value
     * other than STATE_EXPANDED slides the sheet to the collapsed offset but ends in that value.
     * The library rejects STATE_DRAGGING and STATE_SETTLING with an IllegalArgumentException.
     */
    public final void setState(int newState) {
        V sheet = sheet();
        if (sheet == null || dragHelper == null) {
            state = newState;
        } else {
            settle(sheet, newState);
        }
    }

    public void setBottomSheetCallback(BottomSheetCallback callback) {
        this.callback = callback;
    }

    /** Touches that start on this view are left to it and its nested scrolling. */
    void addPager(View pager) {
        pagers.add(new WeakReference<>(pager));
    }

    private V sheet() {
        return viewRef == null ? null : viewRef.get();
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        int savedTop = child.getTop();
        parent.onLayoutChild(child, layoutDirection);
        if (viewRef == null) {
            viewRef = new WeakReference<>(child);
            dragHelper = ViewDragHelper.create(parent, dragCallback);
        }
        expandedOffset = Math.max(0, parent.getHeight() - child.getHeight());
        collapsedOffset = Math.max(expandedOffset, parent.getHeight() - peekHeight);
        int top;
        if (state == STATE_DRAGGING || state == STATE_SETTLING) {
            top = savedTop;
        } else {
            top = state == STATE_EXPANDED ? expandedOffset : collapsedOffset;
        }
        ViewCompat.offsetTopAndBottom(child, top - child.getTop());
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        if (!child.isShown() || dragHelper == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchOnPager = false;
            for (WeakReference<View> ref : pagers) {
                View pager = ref.get();
                if (pager != null && pager.isShown()
                        && parent.isPointInChildBounds(pager, (int) ev.getX(), (int) ev.getY())) {
                    touchOnPager = true;
                }
            }
        }
        return !touchOnPager && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        if (!child.isShown() || dragHelper == null || touchOnPager) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN
                && !parent.isPointInChildBounds(child, (int) ev.getX(), (int) ev.getY())) {
            return false;
        }
        dragHelper.processTouchEvent(ev);
        return true;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, V child, View directTargetChild,
                                       View target, int axes, int type) {
        lastNestedDy = 0;
        nestedMoved = false;
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout parent, V child, View target, int dx, int dy,
                                  int[] consumed, int type) {
        if (type != ViewCompat.TYPE_TOUCH) {
            return;
        }
        int top = child.getTop();
        int move = 0;
        if (dy > 0 && top > expandedOffset) {
            move = Math.min(dy, top - expandedOffset);
        } else if (dy < 0 && top < collapsedOffset && !target.canScrollVertically(-1)) {
            move = Math.max(dy, top - collapsedOffset);
        }
        if (move != 0) {
            ViewCompat.offsetTopAndBottom(child, -move);
            consumed[1] = move;
            nestedMoved = true;
            setStateInternal(STATE_DRAGGING);
            dispatchSlide(child.getTop());
        }
        lastNestedDy = dy;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout parent, V child, View target, int type) {
        if (type != ViewCompat.TYPE_TOUCH || !nestedMoved) {
            return;
        }
        nestedMoved = false;
        int target2;
        if (lastNestedDy > 0) {
            target2 = STATE_EXPANDED;
        } else if (lastNestedDy < 0) {
            target2 = STATE_COLLAPSED;
        } else {
            target2 = nearest(child.getTop());
        }
        settle(child, target2);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout parent, V child, View target,
                                    float velocityX, float velocityY) {
        return state == STATE_DRAGGING;
    }

    private int nearest(int top) {
        return top - expandedOffset < collapsedOffset - top ? STATE_EXPANDED : STATE_COLLAPSED;
    }

    private void settle(View child, int target) {
        int top = target == STATE_EXPANDED ? expandedOffset : collapsedOffset;
        if (dragHelper.smoothSlideViewTo(child, child.getLeft(), top)) {
            setStateInternal(STATE_SETTLING);
            ViewCompat.postOnAnimation(child, new SettleRunnable(child, target));
        } else {
            setStateInternal(target);
        }
    }

    private void setStateInternal(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        V sheet = sheet();
        if (sheet != null && callback != null) {
            callback.onStateChanged(sheet, newState);
        }
    }

    private void dispatchSlide(int top) {
        V sheet = sheet();
        int range = collapsedOffset - expandedOffset;
        if (sheet != null && callback != null) {
            callback.onSlide(sheet, range == 0 ? 1f : (float) (collapsedOffset - top) / range);
        }
    }

    private final ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == sheet();
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            if (dragState == ViewDragHelper.STATE_DRAGGING) {
                setStateInternal(STATE_DRAGGING);
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            dispatchSlide(top);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int target;
            if (yvel < 0) {
                target = STATE_EXPANDED;
            } else if (yvel > 0) {
                target = STATE_COLLAPSED;
            } else {
                target = nearest(releasedChild.getTop());
            }
            int top = target == STATE_EXPANDED ? expandedOffset : collapsedOffset;
            if (dragHelper.settleCapturedViewAt(releasedChild.getLeft(), top)) {
                setStateInternal(STATE_SETTLING);
                ViewCompat.postOnAnimation(releasedChild, new SettleRunnable(releasedChild, target));
            } else {
                setStateInternal(target);
            }
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return Math.max(expandedOffset, Math.min(top, collapsedOffset));
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return child.getLeft();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return collapsedOffset - expandedOffset;
        }
    };

    private class SettleRunnable implements Runnable {
        private final View view;
        private final int target;

        SettleRunnable(View view, int target) {
            this.view = view;
            this.target = target;
        }

        @Override
        public void run() {
            if (dragHelper != null && dragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(view, this);
            } else {
                setStateInternal(target);
            }
        }
    }
}
