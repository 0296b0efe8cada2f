package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.fragment.data.DataFragment;
import com.talrovex.video.widget.popwindow.BtArticleNightModePopWindow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * M25: the 数据 screen loads the event changes, then the data variation, and shows their chart rows and range switch,
 * then the hot industries and investors under their tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class DataChartJobTest {

    @BeforeClass
    public static void server() {
        StartSupport.startServer();
    }

    @Test
    public void dataScreenShowsTheChartRows() throws Exception {
        MainActivity activity = StartSupport.startMain();

        RecyclerView rows = StartSupport.open(activity, new DataFragment()).getView().findViewById(R.id.recyclerview);

        StartSupport.awaitText(activity, "数据");
        assertTrue(idleUntil(() -> rows.getAdapter().getItemCount() == 4 && rows.getChildCount() > 0));

        TextView month = StartSupport.shownText(rows, "近30天"); // the charts' 7-day/30-day switch
        StartSupport.tap(month);
        assertTrue(month.isSelected());
        // the switch and the link under the charts read light on the black page
        assertTrue("近30天 dark", Color.luminance(month.getCurrentTextColor()) > 0.25f);
        assertTrue("link dark", Color.luminance(StartSupport.shownText(rows, "查看更多热门行业").getCurrentTextColor()) > 0.25f);
        // a day/night switch (the article's display popup) keeps the selected range's own colour
        BtArticleNightModePopWindow display = new BtArticleNightModePopWindow(activity);
        display.showAtLocation(rows, Gravity.NO_GRAVITY, 0, 0);
        display.getContentView().findViewById(R.id.set_day_mode_click).performClick();
        display.dismiss();
        assertEquals("近30天 lost its selected colour", Color.WHITE, month.getCurrentTextColor());

        // each hot list shows its rows under its tab
        assertTrue("industries off the window", StartSupport.awaitText(rows, "消费").getGlobalVisibleRect(new Rect()));
        StartSupport.tap((View) StartSupport.shownText(rows, "三十日热门投资机构").getParent());
        TextView investor = StartSupport.shownText(rows, "示例资本");
        assertTrue(idleUntil(() -> {
            StartSupport.drawFrame(activity);
            return investor.getGlobalVisibleRect(new Rect());
        }));
    }
}
