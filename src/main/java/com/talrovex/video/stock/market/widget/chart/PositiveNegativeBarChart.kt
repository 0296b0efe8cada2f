/*
 * Draws a bar chart, built on BarChart2, in which each bar's colour follows the sign of its value.
 * Every constructor runs initChart, which sets the look once. It turns off highlighting and
 * double-tap zoom, hides the legend, description, right axis and axis labels, and keeps a gray
 * zero line on the left axis. Callers then pass ChartItem lists to setData, which turns them into
 * bar entries and per-bar colours. It either refreshes the chart's first data set or builds a new
 * BarData, and setXAxis installs an XAxisFormatter over the same list.
 */
package com.talrovex.video.stock.market.widget.chart

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.talrovex.video.R
import kotlin.math.max
import kotlin.math.min

open class PositiveNegativeBarChart : BarChart2 {

    constructor(context: Context) : super(context) {
        initChart()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initChart()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initChart()
    }

    /**
     * Runs from each constructor before any data exists. Touch stays on while every highlight path
     * is off, so taps and drags never select a bar.
     */
    fun initChart() {
        setTouchEnabled(true)
        isHighlightFullBarEnabled = false
        isHighlightPerTapEnabled = false
        isHighlightPerDragEnabled = false
        isSelected = false
        setDoubleTapToZoomEnabled(false)
        setOnChartValueSelectedListener(null)
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        setDrawBarShadow(false)
        setDrawValueAboveBar(true)
        setDrawMarkers(false)
        description.setEnabled(false)
        // scaling can now only be done on x- and y-axis separately
        setPinchZoom(false)

        setDrawGridBackground(false)
        val xAxis: XAxis = getXAxis()
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawGridLines(false)
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.stock_detail_summary))
        xAxis.setTextSize(10f)
        xAxis.setLabelCount(6)
        xAxis.setGranularityEnabled(true)
        xAxis.setAvoidFirstLastClipping(true)
        xAxis.setGranularity(1f)
        xAxis.setDrawLabels(false)
        mMinOffset = 15f

        // Horizontal zoom is bounded between half size and double size; no vertical scale limit is
        // set here.
        mViewPortHandler.setMaximumScaleX(2f)
        mViewPortHandler.setMinimumScaleX(0.5f)

        val leftAxis = axisLeft
        leftAxis.setDrawLabels(false)
        leftAxis.setDrawGridLines(false)
        leftAxis.setDrawAxisLine(false)
        // Only the left axis zero line stays visible, giving the baseline that positive bars rise
        // above and negative bars fall below.
        leftAxis.setDrawZeroLine(true)
        leftAxis.setZeroLineColor(Color.GRAY)
        leftAxis.setZeroLineWidth(0.7f)
        val rightAxis: YAxis = axisRight
        rightAxis.setEnabled(false)

        // hide the legend
        val l = legend
        l.setEnabled(false)
        data = data
    }

    /**
     * Builds one BarEntry and one colour per item in list order, so colour i belongs to entry i.
     * An empty list gives an empty data set.
     */
    open fun setData(dataList: List<ChartItem>) {
        val yVals1 = ArrayList<BarEntry>()
        val colors: MutableList<Int> = ArrayList()
        val upColor = Color.rgb(247, 97, 53)
        val downColor = Color.rgb(4, 194, 137)
        val zeroColor = Color.rgb(170, 170, 170)
        for (item in dataList) {
            yVals1.add(
                BarEntry(
                    item.xPosition,
                    item.value
                )
            )
            // Strictly positive values take upColor, exactly 0f takes zeroColor, and the rest,
            // negatives and NaN included, take downColor. For example, values 1.5, 0 and -2 give
            // up, zero and down.
            if (item.value > 0) {
                colors.add(upColor)
            } else if (item.value == 0.0f) {
                colors.add(zeroColor)
            } else {
                colors.add(downColor)
            }
        }
        val set1: BarDataSet?
        if (data != null && data?.getDataSetCount() ?: 0 > 0) {
            set1 = data?.getDataSetByIndex(0) as BarDataSet
            set1.setEntries(yVals1)
            set1.setColors(colors)
            // Value labels reuse the bar colours, so each label matches its bar.
            set1.setValueTextColors(colors)
            setXAxis(dataList)
            // Both the data and the chart are told of the change so that ranges are recomputed
            // before the next draw.
            data?.notifyDataChanged()
            notifyDataSetChanged()
        } else {
            set1 = BarDataSet(
                yVals1,
                "Values"
            )

            // set the color
            set1.setColors(colors)
            set1.setValueTextColors(colors)
            val data = BarData(set1)
            data.setValueTextSize(13f)
            data.setValueFormatter(BarValueFormatter())
            setXAxis(dataList)
            // Bars fill 0.8 of each x unit, which leaves a gap between neighbours one unit apart.
            data.setBarWidth(0.8f)
            setData(data)

            invalidate()
        }
    }

    /**
     * Replaces the x axis formatter so that labels follow the newest list; setData calls it on
     * both paths.
     */
    fun setXAxis(dataList: List<ChartItem>) {
        val xAxis: XAxis = getXAxis()
        xAxis.setValueFormatter(XAxisFormatter(dataList))
    }

    /**
     * xPosition is the bar's x value, value gives its height and colour, and xAxisValue is the
     * label that XAxisFormatter returns.
     */
    class ChartItem(val xPosition: Float, val value: Float, val xAxisValue: String) {

    }

    class BarValueFormatter : ValueFormatter() {
        override fun getBarLabel(entry: BarEntry): String {
            // The base formatter renders the y value, and a fixed unit suffix is appended to it.
            return getFormattedValue(entry.y) + "亿"
        }
    }

    class XAxisFormatter(private val list: List<ChartItem>) :
        ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            // The axis value is truncated to an int, shifted up by one and capped at the last
            // index. For a three-item list, 0.0 maps to index 1 and 5.0 maps to index 2.
            return list[min(value.toInt() + 1, max(0, list.size - 1))].xAxisValue
        }
    }

    interface OnItemClickListener {
        fun onClick(position: Int)
    }
}
