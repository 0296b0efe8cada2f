// Stand-in for MPAndroidChart (fork with stockChart; not served by any registry): entries drawn as
// a line, optionally dashed, with circles and a fill.
package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * Adds line style, circles and fill settings to a data set.
 */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    /**
     * Only two of the library's line modes; stepped and horizontal Bezier are absent here.
     */
    public enum Mode { LINEAR, CUBIC_BEZIER }

    private Mode mMode = Mode.LINEAR;
    private float mLineWidth = Utils.convertDpToPixel(2.5f);
    private DashPathEffect mDashPathEffect;
    private boolean mDrawCircles = true, mDrawFilled;
    private int mFillColor = 0xff8cebff, mFillAlpha = 85;
    private Drawable mFillDrawable;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public Mode getMode() { return mMode; }

    public void setMode(Mode mode) { mMode = mode; }

    public float getLineWidth() { return mLineWidth; }

    /**
     * No limit on the width here, whereas the library caps it at 10 dp before converting.
     */
    public void setLineWidth(float width) { mLineWidth = Utils.convertDpToPixel(width); }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getDashPathEffect() { return mDashPathEffect; }

    public boolean isDrawCirclesEnabled() { return mDrawCircles; }

    public void setDrawCircles(boolean enabled) { mDrawCircles = enabled; }

    public boolean isDrawFilledEnabled() { return mDrawFilled; }

    public void setDrawFilled(boolean filled) { mDrawFilled = filled; }

    public int getFillColor() { return mFillColor; }

    public void setFillColor(int color) { mFillColor = color; mFillDrawable = null; }

    public int getFillAlpha() { return mFillAlpha; }

    public void setFillAlpha(int alpha) { mFillAlpha = alpha; }

    public Drawable getFillDrawable() { return mFillDrawable; }

    public void setFillDrawable(Drawable drawable) { mFillDrawable = drawable; }
}
