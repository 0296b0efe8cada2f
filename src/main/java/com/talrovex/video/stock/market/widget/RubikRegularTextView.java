/*
 * A skinnable text view that applies the default typeface through FontUtils right after each
 * constructor's super call. The font is therefore set whether the view is built in code or
 * inflated from XML.
 */
package com.talrovex.video.stock.market.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.talrovex.video.textstyle.FontUtils;
import com.solrito.skin.widget.SkinTextView;

public class RubikRegularTextView extends SkinTextView {

    public RubikRegularTextView(Context context) {
        super(context);
        applyTypeface(context);
    }

    public void applyTypeface(Context context) {
        FontUtils.setDefaultTypeface(this,context);
    }

    public RubikRegularTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context);
    }

    public RubikRegularTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface(context);
    }
}
