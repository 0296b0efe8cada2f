package com.aliyun.rtc.alivcrtcviewcommon.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The channel-number field: an EditText with a length limit and a cursor colour.
 */
public class ChannelEditView extends AppCompatEditText {

    public ChannelEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxLength(int maxLength) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * colorRes is a colour resource; the cursor becomes a 2 dp bar of that colour.
     */
    public void setCursorColor(int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            GradientDrawable cursor = new GradientDrawable();
            cursor.setColor(getResources().getColor(colorRes));
            cursor.setSize((int) (2 * getResources().getDisplayMetrics().density), (int) getTextSize());
            setTextCursorDrawable(cursor);
        }
    }
}
