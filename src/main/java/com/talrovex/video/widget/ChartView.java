/*
 * Draws one bar per entry of the list given to setList, in list order, each scaled against the
 * largest value in the list. setList keeps its own list and asks for a redraw. onDraw works out
 * the whole layout again on every pass from the view's current size and padding. valueOf sets the
 * bar heights and labelOf the text above the bars, and both switch on showInvestment, which is
 * fixed at construction.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.LinearLayout;

import com.talrovex.video.bean.data.EventChange;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar chart of financing data by date: the number of events, or with showInvestment the total
 * amount invested. Each bar carries its value above and its date below.
 */
public class ChartView extends LinearLayout {

    private final boolean showInvestment;
    private final List<EventChange> events = new ArrayList<>();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ChartView(Context context, boolean showInvestment) {
        super(context);
        this.showInvestment = showInvestment;
        // ViewGroups such as LinearLayout skip onDraw by default, so without this call the chart
        // would never be painted.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        barPaint.setColor(showInvestment ? 0xFFFF8A3D : 0xFF3D8AFF);
        textPaint.setColor(Color.GRAY);
        // 10 is scaled by the screen density, so the text keeps the same physical size on every
        // screen.
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setList(List<EventChange> list) {
        // The chart holds its own list of the entries, so a null list just empties the chart.
        events.clear();
        if (list != null) {
            events.addAll(list);
        }
        invalidate();
    }

    private double valueOf(EventChange event) {
        return showInvestment ? event.getToTalInvestment() : event.getEvent_count();
    }

    private String labelOf(EventChange event) {
        if (showInvestment) {
            // The label is the text from getTotal_investment, not the number that sets the bar
            // height.
            return event.getTotal_investment();
        }
        // The cast drops any fractional part, so the count is shown as a whole number.
        return String.valueOf((long) event.getEvent_count());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = events.size();
        if (count == 0) {
            return;
        }
        // max starts at 0, so a negative value never becomes the maximum. When every value is 0,
        // the guard below gives flat bars.
        double max = 0;
        for (EventChange event : events) {
            max = Math.max(max, valueOf(event));
        }
        // One and a half text sizes are kept free above the bars for the value labels, and the
        // same below them for the dates.
        float textHeight = textPaint.getTextSize() * 1.5f;
        float chartTop = getPaddingTop() + textHeight;
        float chartBottom = getHeight() - getPaddingBottom() - textHeight;
        // The content width is split into equal slots with each bar half a slot wide and centred
        // in it. For example, 300 px and 3 entries give slots of 100 px, bars of 50 px, and
        // centres at 50, 150 and 250 px past the left padding.
        float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        float barWidth = slot * 0.5f;
        for (int i = 0; i < count; i++) {
            EventChange event = events.get(i);
            float centerX = getPaddingLeft() + slot * i + slot / 2;
            // Heights are in proportion to the maximum. A value of 5 with a maximum of 10 and a
            // chart 200 px high gives a bar 100 px tall. The max > 0 check avoids dividing by
            // zero.
            float barHeight = max > 0 ? (float) (valueOf(event) / max * (chartBottom - chartTop)) : 0f;
            float top = chartBottom - barHeight;
            canvas.drawRect(centerX - barWidth / 2, top, centerX + barWidth / 2, chartBottom, barPaint);
            // The value sits half a text size above the top of its bar, and the date baseline sits
            // 1.2 text sizes below the chart bottom.
            canvas.drawText(labelOf(event), centerX, top - textPaint.getTextSize() / 2, textPaint);
            canvas.drawText(event.getDate(), centerX, chartBottom + textPaint.getTextSize() * 1.2f, textPaint);
        }
    }
}
