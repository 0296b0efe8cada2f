/*
 * Every constructor runs init. init takes the right-hand compound drawable as the clear icon, or a
 * system icon if there is none, sizes it and hides it. A focus listener and a text watcher then
 * show or hide the icon on each focus change and each edit. onTouchEvent only treats a finger
 * lifted inside the icon's area as a tap on it, and only while the icon is showing.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText with a clear icon at its right end, shown while it has focus and text. Tapping the
 * icon empties the field and tells the ClickCloseListener.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable clearDrawable;
    private ClickCloseListener clickCloseListener;

    public interface ClickCloseListener {
        void onClickClose();
    }

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 of getCompoundDrawables is the right-hand drawable, for example one set in XML.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        // The icon is a square 1.2 times the text size, so 40 px text gives a 48 px icon. Bounds
        // must be set because setCompoundDrawables uses the drawable's own bounds.
        int size = (int) (getTextSize() * 1.2f);
        clearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
        // Losing focus hides the icon. Gaining focus shows it only if the field already holds
        // text.
        setOnFocusChangeListener((v, hasFocus) -> setClearIconVisible(hasFocus && length() > 0));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs after every edit, so clearing the text by typing hides the icon again.
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setClickCloseListener(ClickCloseListener listener) {
        this.clickCloseListener = listener;
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Only the right slot changes; the other three compound drawables are kept as they are.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The check reads the current right drawable, so taps over a hidden icon fall through to
        // normal handling.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The icon lies between the total right padding, which includes the drawable and its
            // gap, and the plain right padding.
            boolean touchedIcon = event.getX() > getWidth() - getTotalPaddingRight()
                    && event.getX() < getWidth() - getPaddingRight();
            if (touchedIcon) {
                setText("");
                if (clickCloseListener != null) {
                    clickCloseListener.onClickClose();
                }
                // Returning true skips the EditText's own handling of this up event.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
