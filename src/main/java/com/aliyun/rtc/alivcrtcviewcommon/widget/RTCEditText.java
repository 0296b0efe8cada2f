/*
 * Wraps a single text field inside a TextInputLayout, choosing between a plain EditText and a
 * ChannelEditView from styled attributes and sizing it from dimension resources. Every constructor
 * runs initView, which reads the attributes and adds the child. The widget registers itself as the
 * child's text watcher and focus listener and forwards those events to at most one listener of
 * each kind, set through addTextChangeListener and setOnFocusChangeListener.
 */
package com.aliyun.rtc.alivcrtcviewcommon.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.aliyun.player.alivcrtcviewcommon.R;
import com.aliyun.rtc.alivcrtcviewcommon.view.ChannelEditView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * 编辑输入框封装
 */
public class RTCEditText extends TextInputLayout implements TextWatcher, View.OnFocusChangeListener {

    /**
     * Receives the inner field's focus changes; while null they are dropped.
     */
    private OnFocusChangeListener focusChangeListener;
    /**
     * Single receiver for the inner field's text events; a new registration replaces the old one.
     */
    private OnTextChangedListener textChangedListener;

    /**
     * 程序内调用的方法
     *
     * @param context
     */
    public RTCEditText(Context context) {
        super(context);
        // No attributes are given here, so applyAttributes falls back to every default: type 0, a
        // plain EditText, one line, no hint and no practical length cap.
        initView(context, null);
    }

    private void initView(Context context, AttributeSet attrs) {
        applyAttributes(context, attrs);

    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        // With null attrs the array holds no values and every getter below returns its default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RTCEditText);
        int type = typedArray.getInteger(R.styleable.RTCEditText_rtc_type, 0);
        String rtc_hint = typedArray.getString(R.styleable.RTCEditText_rtc_hint);
        // Size, color and dimension attributes are read as resource IDs, so they are expected to
        // reference resources; the default resource is used when the attribute is absent.
        int rtc_textSize = typedArray.getResourceId(R.styleable.RTCEditText_rtc_textSize, R.dimen.alivc_common_font_14);
        int rtc_maxLines = typedArray.getInteger(R.styleable.RTCEditText_rtc_maxLines, 1);
        // Integer.MAX_VALUE as the default makes the LengthFilter below impose no practical limit.
        int rtc_maxLength = typedArray.getInteger(R.styleable.RTCEditText_rtc_maxLength, Integer.MAX_VALUE);
        int rtc_textColor = typedArray.getResourceId(R.styleable.RTCEditText_rtc_textColor, R.color.alivc_common_bg_black);
        int rtc_width = typedArray.getResourceId(R.styleable.RTCEditText_rtc_width, R.dimen.alivc_common_width_group_300);
        int rtc_height = typedArray.getResourceId(R.styleable.RTCEditText_rtc_height, R.dimen.alivc_common_height_group_40);
        int rtc_cursor_color = typedArray.getResourceId(R.styleable.RTCEditText_rtc_cursor_color, R.color.alivc_rtc_cursor_blue);
        // LinearLayout params fit because TextInputLayout is a LinearLayout; the WRAP_CONTENT
        // values are overwritten right away by the pixel sizes of the width and height resources.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = getResources().getDimensionPixelSize(rtc_width);
        layoutParams.height = getResources().getDimensionPixelSize(rtc_height);
        // Only types 0 and 1 add a field; any other value adds none, so the forwarding listeners
        // below never fire.
        if (type == 0) {
            // The child receives the same attrs, so XML attributes given to this widget also apply
            // to the inner field.
            EditText childView = new EditText(context, attrs);
            childView.setHint(rtc_hint);
            childView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(rtc_textSize));
            childView.setMaxLines(rtc_maxLines);
            // setFilters replaces any filters the child already had, leaving the length cap as its
            // only filter.
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(rtc_maxLength);
            childView.setFilters(filters);
            childView.setTextColor(getResources().getColor(rtc_textColor));
            childView.addTextChangedListener(this);
            childView.setOnFocusChangeListener(this);
            addView(childView, layoutParams);
        } else if (type == 1) {
            ChannelEditView channelEditView = new ChannelEditView(context, attrs);
            channelEditView.setHint(rtc_hint);
            channelEditView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(rtc_textSize));
            channelEditView.setMaxLines(rtc_maxLines);
            channelEditView.setMaxLength(rtc_maxLength);
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(rtc_maxLength);
            channelEditView.setFilters(filters);
            channelEditView.setTextColor(getResources().getColor(rtc_textColor));
            channelEditView.setCursorColor(rtc_cursor_color);
            // The channel field differs from type 0 by accepting only digits and by also taking
            // the cursor color and the max length directly.
            channelEditView.setInputType(InputType.TYPE_CLASS_NUMBER);
            channelEditView.addTextChangedListener(this);
            channelEditView.setOnFocusChangeListener(this);
            addView(channelEditView, layoutParams);
        }
        // Recycled only after every value has been read; the array must not be used afterward.
        typedArray.recycle();
    }

    /**
     * 内容改变监听器
     *
     * @param listener
     */
    public void addTextChangeListener(OnTextChangedListener listener) {
        // Keeps one listener; calling again replaces the previous one, and null stops forwarding.
        this.textChangedListener = listener;
    }


    /**
     * 回调方法，由系统调用
     *
     * @param s
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (textChangedListener != null) {
            textChangedListener.afterTextChanged(s);
        }
    }

    /**
     * 回调方法，由系统调用
     *
     * @param s
     * @param start
     * @param count
     * @param after
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (textChangedListener != null) {
            textChangedListener.beforeTextChanged(s, start, count, after);
        }
    }

    /**
     * 回调方法，由系统调用
     *
     * @param s
     * @param start
     * @param before
     * @param count
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (textChangedListener != null) {
            textChangedListener.onTextChanged(s, start, before, count);
        }
    }


    /**
     * 焦点改变监听器接口
     *
     * @param listener
     */
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        // Takes this class's own listener interface, so it overloads rather than overrides
        // View.setOnFocusChangeListener; the events delivered are the inner field's, not this
        // layout's.
        this.focusChangeListener = listener;
    }

    /**
     * 焦点改变回调方法
     *
     * @param hasFocus 是否获取焦点
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // v is the inner field whose focus changed.
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    /**
     * 内容改变的监听器
     */
    public interface OnTextChangedListener {
        /**
         * 回调方法，由系统调用
         *
         * @param s
         */
        void afterTextChanged(Editable s);

        /**
         * 回调方法，由系统调用
         *
         * @param s
         * @param start
         * @param count
         * @param after
         */
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        /**
         * 回调方法，由系统调用
         *
         * @param s
         * @param start
         * @param before
         * @param count
         */
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    /**
     * 焦点变化监听器
     */
    public interface OnFocusChangeListener {
        void onFocusChange(View v, boolean hasFocus);
    }


    public RTCEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public RTCEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }
}
