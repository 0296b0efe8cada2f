/*
 * Infers soft keyboard visibility from the layout passes of one view and tells registered
 * listeners when it opens or closes. It registers itself with the view tree in the constructor and
 * keeps an open flag, so each change is reported once.
 */
package com.talrovex.video.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> listeners = new LinkedList<SoftKeyboardStateListener>();
    private final View view;
    private boolean keyboardOpen;

    public SoftKeyboardStateHelper(View view) {
        this(view, false);
    }

    /**
     * Pass true when the keyboard is already showing, so that the first close is reported.
     */
    public SoftKeyboardStateHelper(View view, boolean isKeyboardOpen) {
        this.view = view;
        keyboardOpen = isKeyboardOpen;
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void addListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);

        int screenHeight = view.getRootView().getHeight();
        // The height hidden below the visible frame; for example, a 2000 px root with a frame from
        // 0 to 1200 gives 800, above the 100 px mark, so listeners receive 800.
        int keypadHeight = screenHeight - (r.bottom - r.top);

        // Exactly 100 px changes nothing, and repeated passes in the same state send no further
        // events.
        if (!keyboardOpen && keypadHeight > 100) {
            keyboardOpen = true;
            notifyKeyboardOpened(keypadHeight);
        } else if (keyboardOpen && keypadHeight < 100) {
            keyboardOpen = false;
            notifyKeyboardClosed();
        }
    }

    private void notifyKeyboardOpened(int keypadHeight) {
        for (SoftKeyboardStateListener listener : listeners) {
            // Null entries added through addListener are skipped.
            if (listener != null) {
                listener.onSoftKeyboardOpened(keypadHeight);
            }
        }
    }

    private void notifyKeyboardClosed() {
        for (SoftKeyboardStateListener listener : listeners) {
            if (listener != null) {
                listener.onSoftKeyboardClosed();
            }
        }
    }


}
