// Stand-in for MPAndroidChart (fork with stockChart; not served by any registry): a chart view with
// an x axis, left and right y axes and data; it fits the axes to the data and draws grid, data,
// limit lines, labels and values on a Canvas. The stand-in does not zoom or drag; a tap can select
// the nearest value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.ChartHighlighter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IDataSet>> extends View {
    protected T mData;
    protected DataRenderer mRenderer;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected XAxis mXAxis;
    protected YAxis mAxisLeft, mAxisRight;
    protected Transformer mLeftAxisTransformer, mRightAxisTransformer;
    protected YAxisRenderer mAxisRendererLeft, mAxisRendererRight;
    protected ChartHighlighter mHighlighter;
    protected ComponentBase mDescription, mLegend;
    /** In dp: the least space around the content. */
    protected float mMinOffset = 15f;
    protected float mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset;
    protected String mNoDataText = "No chart data available.";
    protected boolean mTouchEnabled = true, mHighlightPerTapEnabled = true, mHighlightPerDragEnabled = true;
    protected boolean mDoubleTapToZoomEnabled = true, mPinchZoomEnabled, mDrawMarkers = true;
    protected boolean mDrawGridBackground, mAutoScaleMinMaxEnabled;
    protected float mScaleMinimaX = 1f, mScaleMinimaY = 1f;
    protected float mVisibleYRangeMinimumLeft, mVisibleYRangeMinimumRight;
    protected float mVisibleYRangeMaximumLeft = Float.MAX_VALUE, mVisibleYRangeMaximumRight = Float.MAX_VALUE;
    protected OnChartValueSelectedListener mSelectionListener;
    protected Paint mGridBackgroundPaint, mInfoPaint, mXAxisPaint;

    public BarLineChartBase(Context context) {
        super(context);
        init();
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        mAnimator = new ChartAnimator();
        mViewPortHandler = new ViewPortHandler();
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
        mHighlighter = new ChartHighlighter(this);
        // The description and legend only hold settings, and nothing here draws them, while the
        // library draws both on the chart.
        mDescription = new ComponentBase();
        mLegend = new ComponentBase();
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
        mXAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        if (data != null) notifyDataSetChanged();
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (mData == null) return;
        calcMinMax();
        invalidate();
    }

    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    private boolean drawsXLabels() {
        return mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
    }

    protected void calculateOffsets() {
        float min = Utils.convertDpToPixel(mMinOffset);
        float left = min + Utils.convertDpToPixel(mExtraLeftOffset) + mAxisRendererLeft.getRequiredWidth();
        float right = min + Utils.convertDpToPixel(mExtraRightOffset) + mAxisRendererRight.getRequiredWidth();
        float top = min + Utils.convertDpToPixel(mExtraTopOffset), bottom = min + Utils.convertDpToPixel(mExtraBottomOffset);
        if (drawsXLabels()) {
            float labelHeight = mXAxis.getTextSize() * 1.5f;
            if (mXAxis.getPosition() != XAxis.XAxisPosition.BOTTOM) top += labelHeight;
            if (mXAxis.getPosition() != XAxis.XAxisPosition.TOP) bottom += labelHeight;
        }
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getEntryCount() == 0) {
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            return;
        }
        // Without zoom the whole data is visible, so auto scaling refits the axes to it on every draw.
        if (mAutoScaleMinMaxEnabled) {
            mData.notifyDataChanged();
            calcMinMax();
        }
        calculateOffsets();
        if (mDrawGridBackground) canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        mAxisRendererLeft.renderGridLines(canvas);
        mAxisRendererRight.renderGridLines(canvas);
        drawXAxis(canvas);
        if (mRenderer != null) mRenderer.drawData(canvas);
        mAxisRendererLeft.renderLimitLines(canvas);
        mAxisRendererRight.renderLimitLines(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
        if (mRenderer != null) mRenderer.drawValues(canvas);
    }

    protected void drawXAxis(Canvas c) {
        if (!mXAxis.isEnabled()) return;
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float lineY = top ? mViewPortHandler.contentTop() : mViewPortHandler.contentBottom();
        float[] values = mXAxis.getLabelValues();
        float[] pts = new float[values.length * 2];
        for (int i = 0; i < values.length; i++) pts[i * 2] = values[i];
        mLeftAxisTransformer.pointValuesToPixel(pts);
        mXAxisPaint.setStyle(Paint.Style.STROKE);
        mXAxisPaint.setStrokeWidth(1f);
        if (mXAxis.isDrawGridLinesEnabled()) {
            mXAxisPaint.setColor(mXAxis.getGridColor());
            for (int i = 0; i < pts.length; i += 2) c.drawLine(pts[i], mViewPortHandler.contentTop(), pts[i], mViewPortHandler.contentBottom(), mXAxisPaint);
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mXAxisPaint.setColor(mXAxis.getAxisLineColor());
            c.drawLine(mViewPortHandler.contentLeft(), lineY, mViewPortHandler.contentRight(), lineY, mXAxisPaint);
        }
        if (!drawsXLabels()) return;
        mXAxisPaint.setStyle(Paint.Style.FILL);
        mXAxisPaint.setColor(mXAxis.getTextColor());
        mXAxisPaint.setTextSize(mXAxis.getTextSize());
        mXAxisPaint.setTextAlign(Paint.Align.CENTER);
        // Every position but TOP puts the labels under the bottom edge, while the library draws
        // BOTH_SIDED labels on both edges and places the INSIDE positions within the content.
        float textY = top ? lineY - mXAxis.getTextSize() / 2f : lineY + mXAxis.getTextSize() * 1.2f;
        for (int i = 0; i < values.length; i++) {
            String label = mXAxis.getValueFormatter().getAxisLabel(values[i], mXAxis);
            float x = pts[i * 2], half = mXAxisPaint.measureText(label) / 2f;
            if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                x = Math.max(mViewPortHandler.contentLeft() + half, Math.min(mViewPortHandler.contentRight() - half, x));
            }
            c.drawText(label, x, textY, mXAxisPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return false;
        // Only a lifted touch is acted on, and it just tells the listener. The library also
        // highlights the value on the chart, highlights while dragging, and pans or zooms.
        if (event.getAction() == MotionEvent.ACTION_UP && mHighlightPerTapEnabled && mSelectionListener != null) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            if (h == null) mSelectionListener.onNothingSelected();
            else mSelectionListener.onValueSelected(mData.getDataSetByIndex(h.getDataSetIndex()).getEntryForIndex(
                    mData.getDataSetByIndex(h.getDataSetIndex()).getEntryIndex(h.getX())), h);
        }
        return true;
    }

    public Highlight getHighlightByTouchPoint(float x, float y) {
        return mData == null ? null : getHighlighter().getHighlight(x, y);
    }

    public Entry getEntryByTouchPoint(float x, float y) {
        Highlight h = getHighlightByTouchPoint(x, y);
        if (h == null) return null;
        IDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        return set.getEntryForIndex(set.getEntryIndex(h.getX()));
    }

    public ChartHighlighter getHighlighter() {
        return mHighlighter;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public ComponentBase getDescription() {
        return mDescription;
    }

    public ComponentBase getLegend() {
        return mLegend;
    }

    public YAxisRenderer getRendererLeftYAxis() {
        return mAxisRendererLeft;
    }

    public void setRendererLeftYAxis(YAxisRenderer renderer) {
        mAxisRendererLeft = renderer;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        // Stored only, as is setPinchZoom, and no touch zooms here, while the library zooms on a
        // double tap.
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDrawMarkers(boolean enabled) {
        // Stored only, while the library draws its marker view over a highlighted value when this
        // is on.
        mDrawMarkers = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMaxEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** In dp. */
    public void setMinOffset(float minOffset) {
        mMinOffset = minOffset;
    }

    /** In dp, added to the offsets around the content. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
        invalidate();
    }

    public void setScaleMinima(float scaleX, float scaleY) {
        // Stored only, while the library applies these as the chart's least zoom on each axis.
        mScaleMinimaX = scaleX;
        mScaleMinimaY = scaleY;
    }

    public void setVisibleYRangeMinimum(float minYRange, YAxis.AxisDependency axis) {
        // Stored only, like the maximum below, while the library turns both ranges into zoom
        // limits of the y axis.
        if (axis == YAxis.AxisDependency.LEFT) mVisibleYRangeMinimumLeft = minYRange;
        else mVisibleYRangeMinimumRight = minYRange;
    }

    public void setVisibleYRangeMaximum(float maxYRange, YAxis.AxisDependency axis) {
        if (axis == YAxis.AxisDependency.LEFT) mVisibleYRangeMaximumLeft = maxYRange;
        else mVisibleYRangeMaximumRight = maxYRange;
    }
}
