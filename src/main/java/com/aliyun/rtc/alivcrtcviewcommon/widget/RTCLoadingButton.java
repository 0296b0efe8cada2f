/*
 * A text button styled from fixed resources that can show a loading drawable to the left of its
 * text. Each constructor runs initView, which applies the style and creates the drawable once;
 * showLoading sizes and attaches it, hideLoading removes it.
 */
package com.aliyun.rtc.alivcrtcviewcommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.aliyun.player.alivcrtcviewcommon.R;
import com.aliyun.rtc.alivcrtcviewcommon.view.LoadingDrawable;

public class RTCLoadingButton extends androidx.appcompat.widget.AppCompatTextView {


    private int textSizeRes = R.dimen.alivc_rtc_size_text_18;
    private int textColorRes = R.color.alivc_rtc_color_text_white;
    private int backgroundRes = R.drawable.alivc_rtc_btn_bg_selector;
    private LoadingDrawable loadingDrawable;

    public RTCLoadingButton(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        applyStyle();
        createLoadingDrawable();
    }

    private void createLoadingDrawable() {
        loadingDrawable = new LoadingDrawable();
    }

    /**
     * Runs after the superclass constructor, so these fixed values replace any text color,
     * background or text size given in XML.
     */
    private void applyStyle() {
        setTextColor(getResources().getColor(textColorRes));
        setBackground(getResources().getDrawable(backgroundRes));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(textSizeRes));
    }


    public void hideLoading() {
        setCompoundDrawables(null, null, null, null);
    }


    /**
     * Uses the current size, so before layout both are 0 and the drawable gets empty bounds.
     * Example: width 300 and height 60 give a center of 150 and bounds 90 to 150 by 0 to 60, a
     * square as tall as the button ending at its horizontal center. setCompoundDrawables keeps
     * bounds already set, hence setBounds comes first.
     */
    public void showLoading() {
        int width = this.getWidth();
        int height = this.getHeight();
        int w_center = width / 2;
        loadingDrawable.setBounds(w_center - height, 0, w_center, height);
        setCompoundDrawables(loadingDrawable, null, null, null);
    }


    public RTCLoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RTCLoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


}
