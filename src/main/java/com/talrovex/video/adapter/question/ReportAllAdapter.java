/*
 * Shows a paged list of Report rows followed by one footer row. View type 0 is a report, bound by
 * CourseHorizontalViewHolder. View type 1 is the footer, whose state comes from the
 * RecyclerViewUtil given through setRecyclerViewUtil, which must happen before the footer binds.
 * context is taken from the parent in onCreateViewHolder and reused when binding reports.
 */
package com.talrovex.video.adapter.question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.adapter.viewholder.CourseHorizontalViewHolder;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.bean.pro.Report;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;
import com.talrovex.video.R;

public class ReportAllAdapter extends RecyclerView.Adapter{

    private List<Report> reports = new ArrayList<Report>();
    private Context context;
    private RecyclerViewUtil recyclerViewUtil;
    /**
     * Replaces the list without notifying the adapter.
     */
    public void setReports(List<Report> reports) {
        this.reports = reports;
    }

    @Override
    public int getItemCount() {
        // The footer is added only when there is at least one report. For example, 3 reports give
        // 4 rows with the footer at position 3, and an empty list gives 0 rows.
        if (reports.size() > 0) {
            return reports.size() + 1;
        } else {
            return reports.size();
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The slot just past the last report is the footer.
        if (position == reports.size()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            Report report = reports.get(position);
            CourseHorizontalViewHolder courseHorizontalViewHolder = (CourseHorizontalViewHolder) holder;
            courseHorizontalViewHolder.bindReport(context, report);
        } else {
            // Both branches pass the no-more-data flag straight through as the holder's loading
            // state.
            if (recyclerViewUtil.isNoMoreData()) {
                ((ProgressBarViewHolder) holder).setLoadingState(true);
            }else {
                ((ProgressBarViewHolder) holder).setLoadingState(false);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        if (viewType == 0) {
            View viewOne = LayoutInflater.from(context).inflate(R.layout.item_course_horizontal, viewGroup, false);
            return new CourseHorizontalViewHolder(viewOne);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_progress_bar_3, viewGroup, false);
            return new ProgressBarViewHolder(view);
        }
    }

    public void setRecyclerViewUtil(RecyclerViewUtil recyclerViewUtil) {
        this.recyclerViewUtil = recyclerViewUtil;
    }
}
