package com.talrovex.video.jobs;

import static com.talrovex.video.StartSupport.idleUntil;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;
import com.talrovex.video.StartSupport;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.fragment.data.DataFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M25: the 数据 screen loads the event changes, then the data variation, and shows their chart rows and range switch. */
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
        month.performClick();
        assertTrue(month.isSelected());
    }
}
