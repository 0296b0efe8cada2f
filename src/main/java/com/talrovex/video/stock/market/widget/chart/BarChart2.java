package com.talrovex.video.stock.market.widget.chart;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.YAxisRenderer;

/**
 * Bar chart built on BarLineChartBase that answers the BarDataProvider flags itself and pads the
 * left axis around the data.
 */
public class BarChart2 extends BarLineChartBase<BarData> implements BarDataProvider {

    /**
     * if set to true, all bars of a stacked bar entry get highlighted at once
     */
    protected boolean highlightFullBar = false;

    private boolean drawValueAboveBar = true;

    public BarChart2(Context context) {
        super(context);
    }

    public BarChart2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();

        // Runs after super.init(), so this renderer and the left axis renderer below replace the ones
        // the base set up.
        mRenderer = new StockBarChartRenderer(this, mAnimator, mViewPortHandler);
        ((StockBarChartRenderer) mRenderer).setXAxis(mXAxis);
        ((StockBarChartRenderer) mRenderer).setLeftAxis(mAxisLeft);
        ((StockBarChartRenderer) mRenderer).setChart(this);
        ((StockBarChartRenderer) mRenderer).setValueTextSize(22);
        // Loaded from assets on every call to init(); a missing font file makes createFromAsset
        // throw.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Rubik-Regular.ttf");
        ((StockBarChartRenderer) mRenderer).setTypeface(typeface);
        ((StockBarChartRenderer) mRenderer).setLabelTextSize(28);

        leftYAxisRenderer = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        leftYAxisRenderer.setLabelXOffset(20);
        setRendererLeftYAxis(leftYAxisRenderer);

        setHighlightFullBarEnabled(false);
        getXAxis().setAxisMinimum(-0.5f);
        getXAxis().setAxisMaximum(5.5f);
    }

    @Override
    public boolean isDrawBarShadowEnabled() {
        return drawBarShadow;
    }

    @Override
    public boolean isDrawValueAboveBarEnabled() {
        return drawValueAboveBar;
    }

    @Override
    public boolean isHighlightFullBarEnabled() {
        return highlightFullBar;
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {

        // Without data there is nothing to hit-test, so a touch yields no highlight.
        if (mData == null) {
            Log.e("MPAndroidChart", "Can't select by touch. No data set.");
            return null;
        } else {
            Highlight high = this.getHighlighter().getHighlight(x, y);
            // for full-bar highlighting, drop the stack index
            return (high == null || !this.isHighlightFullBarEnabled()) ? high : new Highlight(high.getX(), high.getY(), high.getXPx(), high.getYPx(), high.getDataSetIndex(), -1, high.getAxis());
        }
    }

    public void setDrawBarShadow(boolean dbs) {
        drawBarShadow = dbs;
    }

    private boolean drawBarShadow = false;
    YAxisRenderer leftYAxisRenderer;

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBar = enabled;
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    public int getBarIndexAt(float xVal, float yVal) {
        getTransformer(YAxis.AxisDependency.LEFT).getValuesByTouchPoint(xVal, yVal);
        return ((StockBarChartRenderer) mRenderer).getBarIndex(xVal, yVal);
    }

    @Override
    protected void calcMinMax() {
        // With fitBars the x range is widened on each side by half of mData.getBarWidth(); otherwise it runs
        // exactly from mData.getXMin() to mData.getXMax().
        if (fitBars) {
            mXAxis.calculate(
                    mData.getXMin() - mData.getBarWidth() / 2f,
                    mData.getXMax() + mData.getBarWidth() / 2f);
        } else {
            mXAxis.calculate(mData.getXMin(), mData.getXMax());
        }
        // calculate axis range (min / max) according to provided data,
        // padding the left axis by 80% of the largest absolute value
        float min = mData.getYMin(YAxis.AxisDependency.LEFT);
        float max = mData.getYMax(YAxis.AxisDependency.LEFT);
        float scaleSource = 0.8f;
        // Example: min -2 and max 10 give addDistance 8, so the left range is -10 to 18. If both
        // are 0 the padding is 0 and the range collapses to one value.
        float addDistance = Math.max(Math.abs(min), Math.abs(max)) * scaleSource;
        mAxisLeft.calculate(min - addDistance, max + addDistance);
        mAxisRight.calculate(
                mData.getYMin(YAxis.AxisDependency.RIGHT),
                mData.getYMax(YAxis.AxisDependency.RIGHT)
        );
    }

    @Override
    public YAxisRenderer getRendererLeftYAxis() {
        return super.getRendererLeftYAxis();
    }

    /**
     * Off by default and only read in calcMinMax().
     */
    private boolean fitBars = false;

    public void setFitBars(boolean fit) {
        fitBars = fit;
    }
}
