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
    protected void m() {
        super.m();

        // Runs after super.m(), so this renderer and the left axis renderer below replace the ones
        // the base set up.
        r = new StockBarChartRenderer(this, u, t);
        ((StockBarChartRenderer) r).setXAxis(i);
        ((StockBarChartRenderer) r).setLeftAxis(d0);
        ((StockBarChartRenderer) r).setChart(this);
        ((StockBarChartRenderer) r).setValueTextSize(22);
        // Loaded from assets on every call to m(); a missing font file makes createFromAsset
        // throw.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Rubik-Regular.ttf");
        ((StockBarChartRenderer) r).setTypeface(typeface);
        ((StockBarChartRenderer) r).setLabelTextSize(28);

        leftYAxisRenderer = new com.github.mikephil.charting.charts.a.a(t, d0, h0);
        leftYAxisRenderer.n(20);
        setRendererLeftYAxis(leftYAxisRenderer);

        setHighlightFullBarEnabled(false);
        getXAxis().N(-0.5f);
        getXAxis().M(5.5f);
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
    public Highlight h(float x, float y) {

        // Without data there is nothing to hit-test, so a touch yields no highlight.
        if (b_3 == null) {
            Log.e("MPAndroidChart", "Can't select by touch. No data set.");
            return null;
        } else {
            Highlight high = this.getHighlighter().getHighlight(x, y);
            // for full-bar highlighting, drop the stack index
            return (high == null || !this.isHighlightFullBarEnabled()) ? high : new Highlight(high.h(), high.j(), high.i(), high.k(), high.d(), -1, high.b());
        }
    }

    public void setDrawBarShadow(boolean dbs) {
        drawBarShadow = dbs;
    }

    private boolean drawBarShadow = false;
    com.github.mikephil.charting.charts.a.a leftYAxisRenderer;

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBar = enabled;
    }

    @Override
    public BarData getBarData() {
        return b_3;
    }

    public int getBarIndexAt(float xVal, float yVal) {
        getTransformer(YAxis.AxisDependency.LEFT).h(xVal, yVal);
        return ((StockBarChartRenderer) r).getBarIndex(xVal, yVal);
    }

    @Override
    protected void A() {
        // With fitBars the x range is widened on each side by half of b_3.x(); otherwise it runs
        // exactly from b_3.o() to b_3.n().
        if (fitBars) {
            i.k(
                    b_3.o() - b_3.x() / 2f,
                    b_3.n() + b_3.x() / 2f);
        } else {
            i.k(b_3.o(), b_3.n());
        }
        // calculate axis range (min / max) according to provided data,
        // padding the left axis by 80% of the largest absolute value
        float min = b_3.s(YAxis.AxisDependency.LEFT);
        float max = b_3.q(YAxis.AxisDependency.LEFT);
        float scaleSource = 0.8f;
        // Example: min -2 and max 10 give addDistance 8, so the left range is -10 to 18. If both
        // are 0 the padding is 0 and the range collapses to one value.
        float addDistance = Math.max(Math.abs(min), Math.abs(max)) * scaleSource;
        d0.k(min - addDistance, max + addDistance);
        e0.k(
                b_3.s(YAxis.AxisDependency.RIGHT),
                b_3.q(YAxis.AxisDependency.RIGHT)
        );
    }

    @Override
    public YAxisRenderer getRendererLeftYAxis() {
        return super.getRendererLeftYAxis();
    }

    /**
     * Off by default and only read in A().
     */
    private boolean fitBars = false;

    public void setFitBars(boolean fit) {
        fitBars = fit;
    }
}
