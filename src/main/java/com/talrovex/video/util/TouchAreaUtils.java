package com.talrovex.video.util;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Widens the area that reacts to taps on a small view, through a TouchDelegate on its parent.
 * Several views of one parent can each be widened.
 */
public class TouchAreaUtils {

    private static final int DEFAULT_DP = 10;

    public static void expandTouchArea(View view) {
        expandTouchArea(view, DEFAULT_DP);
    }

    /**
     * Extends the view's tappable area by dp on every side, once the parent has laid it out.
     */
    public static void expandTouchArea(final View view, final int dp) {
        if (view == null || !(view.getParent() instanceof View)) {
            return;
        }
        final View parent = (View) view.getParent();
        parent.post(() -> {
            Rect bounds = new Rect();
            view.getHitRect(bounds);
            int extra = DisplayUtils.dpToPxViaApp(view.getContext(), dp);
            bounds.inset(-extra, -extra);
            TouchDelegate current = parent.getTouchDelegate();
            Delegates delegates = current instanceof Delegates ? (Delegates) current : new Delegates(parent, current);
            delegates.add(new TouchDelegate(bounds, view));
            parent.setTouchDelegate(delegates);
        });
    }

    /**
     * Hands each touch to the widened views in turn until one takes it.
     */
    private static class Delegates extends TouchDelegate {
        private final List<TouchDelegate> delegates = new ArrayList<>();

        Delegates(View parent, TouchDelegate existing) {
            super(new Rect(), parent);
            if (existing != null) {
                delegates.add(existing);
            }
        }

        void add(TouchDelegate delegate) {
            delegates.add(delegate);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            for (TouchDelegate delegate : delegates) {
                float x = event.getX();
                float y = event.getY();
                boolean handled = delegate.onTouchEvent(event);
                event.setLocation(x, y);
                if (handled) {
                    return true;
                }
            }
            return false;
        }
    }
}
