/*
 * Each show or hide method leads to showKeyboard or hideKeyboard. Both get the input method
 * service through manager() and skip the call when it returns null.
 */
package com.talrovex.video.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard for a view. A null view does nothing.
 */
public class KeyboardUtil {

    public static void showKeyboard(View view) {
        InputMethodManager manager = manager(view);
        if (manager != null) {
            // The view takes focus before showSoftInput, because the request acts on the view that
            // holds input focus.
            view.requestFocus();
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showSoftKeyboard(View view) {
        showKeyboard(view);
    }

    public static void show(View view) {
        showKeyboard(view);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = manager(view);
        if (manager != null) {
            // Hiding is keyed on the window token rather than on the view, so any view in the same
            // window can close the keyboard; flags 0 puts no condition on when it hides.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftKeyboard(View view) {
        hideKeyboard(view);
    }

    public static void hideSoftInput(View view) {
        hideKeyboard(view);
    }

    public static void hide(View view) {
        hideKeyboard(view);
    }

    /**
     * Looks the service up from the view's own context, and returns null for a null view so
     * callers need only one check.
     */
    private static InputMethodManager manager(View view) {
        if (view == null) {
            return null;
        }
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
