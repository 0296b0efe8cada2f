/*
 * Builds the tips dialog's content in code as a vertical stack: a title, a tips line that starts
 * hidden, and a row with a cancel and a confirm button. The setters fill in the texts. updateTips
 * and resetTips only switch the tips line's visibility, so its text must come from setTipsTitle.
 * Button taps go to the listener set with setOnTipsDialogListener and are dropped while none is
 * set.
 */
package com.aliyun.rtc.alivcrtcviewcommon.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.rtc.alivcrtcviewcommon.listener.OnTipsDialogListener;

/**
 * Content of the tips dialog: a title, a tips line shown by updateTips and hidden by resetTips,
 * and a cancel and a confirm button that report to the listener.
 */
public class CustomTipsView extends LinearLayout {

    private final TextView titleView;
    private final TextView tipsView;
    private final TextView confirmView;
    private final TextView cancelView;
    /**
     * May be null or replaced at any time; each click reads it again.
     */
    private OnTipsDialogListener listener;

    public CustomTipsView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // 16 dp in pixels, used for the outer padding and for the gap above the buttons; at
        // density 2.0 this is 32 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        titleView = text(context, 17, Color.BLACK);
        tipsView = text(context, 14, Color.GRAY);
        // Hidden and taking no space until updateTips is called.
        tipsView.setVisibility(GONE);
        addView(titleView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(tipsView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        LinearLayout buttons = new LinearLayout(context);
        cancelView = text(context, 15, Color.GRAY);
        confirmView = text(context, 15, 0xFF3A7BFF);
        cancelView.setPadding(0, padding, 0, 0);
        confirmView.setPadding(0, padding, 0, 0);
        // Both buttons have width 0 and weight 1, so they split the row equally; when the cancel
        // button is GONE, the confirm button takes the whole width.
        buttons.addView(cancelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(confirmView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(buttons, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        cancelView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        confirmView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    /**
     * Builds a centred label with its size in sp, so the text follows the user's font scale.
     */
    private static TextView text(Context context, int sizeSp, int color) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(color);
        return textView;
    }

    public void setOnTipsDialogListener(OnTipsDialogListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTipsTitle(String tipsTitle) {
        tipsView.setText(tipsTitle);
    }

    public void setConfirmText(String text) {
        confirmView.setText(text);
    }

    public void setCancelText(String text) {
        cancelView.setText(text);
        // A null text hides the cancel button and leaves a single-button dialog; any non-null
        // text, even an empty one, shows it.
        cancelView.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    public void updateTips() {
        tipsView.setVisibility(VISIBLE);
    }

    public void resetTips() {
        tipsView.setVisibility(GONE);
    }
}
