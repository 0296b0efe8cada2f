/*
 * Wraps OverScroller behind an abstract fling-and-poll API so callers never touch the platform
 * class directly. Callers obtain an instance from create(), start motion with fling(), then on
 * each animation step call computeScrollOffset() and read getCurrX()/getCurrY() until it returns
 * false. forceFinished() stops the motion early. The only implementation, ScrollerImpl, forwards
 * every call unchanged, so the shared state is the wrapped scroller's position and velocity.
 */
package com.talrovex.video.imagepager;

import android.annotation.TargetApi;
import android.content.Context;
import android.widget.OverScroller;

public abstract class ScrollerCompat {
    /**
     * Always returns a ScrollerImpl, whatever the API level, holding a new OverScroller built from
     * this context.
     */
    public static ScrollerCompat create(Context context) {

        return new ScrollerImpl(context);

    }

    public abstract void fling(int startX,
                               int startY,
                               int vX,
                               int vY,
                               int minX,
                               int maxX,
                               int minY,
                               int maxY,
                               int overX,
                               int overY);

    public abstract int getCurrX();

    public abstract int getCurrY();

    public abstract void forceFinished(boolean finish);

    /**
     * Advances the fling and returns true while it is still moving; the current position is only
     * updated by this call.
     */
    public abstract boolean computeScrollOffset();

    @TargetApi(9)
    private static class ScrollerImpl extends ScrollerCompat {
        private OverScroller scroller;

        public ScrollerImpl(Context context) {
            scroller = new OverScroller(context);
        }

        @Override
        public boolean computeScrollOffset() {
            return scroller.computeScrollOffset();
        }

        @Override
        public void fling(int startX, int startY, int vX, int vY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
            scroller.fling(startX, startY, vX, vY, minX, maxX, minY, maxY, overX, overY);
        }

        @Override
        public void forceFinished(boolean finish) {
            scroller.forceFinished(finish);
        }

        @Override
        public int getCurrX() {
            return scroller.getCurrX();
        }

        @Override
        public int getCurrY() {
            return scroller.getCurrY();
        }
    }
}
