/*
 * Shows financial reports as a table in a five-column grid. The first row holds five fixed titles,
 * and each report then takes one row: its date in column 0, followed by four cells for the report
 * periods. The adapter works out each cell's view type, report and period from the position alone,
 * so the item count, the view types and the binding must stay in step with the column count of
 * five.
 */
package com.talrovex.video.stock.market.widget.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;
import com.talrovex.video.databinding.GridReportItemImageBinding;
import com.talrovex.video.databinding.GridReportItemTextBinding;
import com.talrovex.video.fragment.nightmode.NightModeHelper;
import com.talrovex.video.stock.bean.FinanceReport;
import com.talrovex.video.widget.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GridReportLayout extends GridLayout<FinanceReport> {
    List<FinanceReport> reports = new ArrayList<>();
    ReportAdapter adapter4;

    public GridReportLayout(@NonNull Context context) {
        super(context);

    }

    @Override
    public void initLayout(Context context) {
        super.initLayout(context);
        // This replaces the three-column manager set by super.initLayout with a five-column one;
        // this.context has just been set by that super call.
        layoutManager = new GridLayoutManager(this.context, 5);
        setLayoutManager(layoutManager);
        adapter4 = new ReportAdapter();
        // Inflating from a layout runs this twice, so the divider of the first run is removed.
        if (itemDecoration != null) removeItemDecoration(itemDecoration);
        itemDecoration = new DividerGridItemDecoration(getContext());
        addItemDecoration(itemDecoration);
        // The border drawable is picked from the night mode setting each time this runs, so
        // updateBackground must be called again for a theme change to show.
        updateBackground();
        setAdapter(adapter4);
    }

    public void updateBackground() {
        if (NightModeHelper.isNightModeEnabled()) {
            setBackgroundResource(R.drawable.shape_border_finance_night);
        } else {
            setBackgroundResource(R.drawable.shape_border_finance_day);
        }
    }

    public GridReportLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridReportLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setList(@Nullable List<FinanceReport> reports) {
        // A null list is ignored and the current table is kept; otherwise the caller's list is
        // kept by reference.
        if (reports != null) {
            this.reports = reports;
            adapter4.notifyDataSetChanged();
        }
    }

    class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The three view types split cells into header titles, row dates and period images; titles
         * and dates share the text holder.
         */
        int titleViewType = 0;
        int dateViewType = 1;
        int imageViewType = 2;

        @Override
        public int getItemCount() {
            // With no reports the header row is hidden too, so the grid is empty.
            if (reports.size() == 0) {
                return 0;
            }
            // One header row plus one row per report, five cells each; with 2 reports this gives
            // (2 + 1) * 5 = 15 cells, where positions 0 to 4 are the header, 5 to 9 the first
            // report and 10 to 14 the second.
            return (reports.size() + 1) * 5;
        }

        @Override
        public int getItemViewType(int position) {
            // Positions 0 to 4 are the header row; after that, a position divisible by 5 starts a
            // row and holds the date, and every other position is a period cell.
            if (position < 5) {
                return titleViewType;
            } else if ((position % 5) == 0) {
                return dateViewType;
            } else {
                return imageViewType;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Header positions 0 to 4 get fixed titles: column 0 titles the date column, and 1 to
            // 4 title the periods in the same order as getFirst, getHalf, getThree and getAll
            // below.
            if (getItemViewType(position) == titleViewType) {
                if (position == 0) {
                    ((GridFinanceTextViewHolder) holder).bind("年份");
                } else if (position == 1) {
                    ((GridFinanceTextViewHolder) holder).bind("一季报");
                } else if (position == 2) {
                    ((GridFinanceTextViewHolder) holder).bind("中报");
                } else if (position == 3) {
                    ((GridFinanceTextViewHolder) holder).bind("三季报");
                } else {
                    ((GridFinanceTextViewHolder) holder).bind("年报");
                }
            } else if (getItemViewType(position) == dateViewType) {
                // The row is position / 5, and subtracting 1 skips the header; for example,
                // position 10 gives 10 / 5 - 1 = 1, the second report.
                FinanceReport report = reports.get(position / 5 - 1);
                ((GridFinanceTextViewHolder) holder).bind(report.getDate());
            } else {
                // For example, position 7 gives report 7 / 5 - 1 = 0 and column 7 % 5 = 2, so it
                // binds the first report's getHalf value.
                FinanceReport report = reports.get(position / 5 - 1);
                // column within the row selects the report period
                if (position % 5 == 1) {
                    ((GridFinanceImageViewHolder) holder).bind(report.getFirst());

                } else if (position % 5 == 2) {
                    ((GridFinanceImageViewHolder) holder).bind(report.getHalf());
                } else if (position % 5 == 3) {
                    ((GridFinanceImageViewHolder) holder).bind(report.getThree());
                } else if (position % 5 == 4) {
                    ((GridFinanceImageViewHolder) holder).bind(report.getAll());
                }
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The holder class must match the cast in onBindViewHolder: title and date cells get
            // the text holder, and period cells get the image holder.
            if (viewType == titleViewType || viewType == dateViewType) {
                return new GridFinanceTextViewHolder(GridReportItemTextBinding.inflate(LayoutInflater.from(getContext()), parent, false));
            } else {
                return new GridFinanceImageViewHolder(GridReportItemImageBinding.inflate(LayoutInflater.from(getContext()), parent, false));
            }

        }
    }
}
