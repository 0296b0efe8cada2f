package com.solrito.cardview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

/**
 * The app's card: an androidx CardView whose shadow colours can be set, so the skin can change
 * them for night mode (cardShadowStartColor / cardShadowEndColor).
 */
public class CardView extends androidx.cardview.widget.CardView {

    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The colour of the shadow next to the card (the ambient shadow).
     */
    public void setShadowStartColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setOutlineAmbientShadowColor(color);
        }
        invalidate();
    }

    /**
     * The colour of the shadow's outer edge (the spot shadow).
     */
    public void setShadowEndColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setOutlineSpotShadowColor(color);
        }
        invalidate();
    }
}
