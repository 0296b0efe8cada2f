/*
 * Lists the courses of one topic as horizontal or vertical cards, chosen by topicType, and adds a
 * loading footer after the last course when the list is not empty. setData stores the list, the
 * layout kind and a RecyclerViewUtil whose isNoMoreData flag the footer shows. It does not notify,
 * so the caller must refresh the adapter afterwards. Both onCreateViewHolder and onBindViewHolder
 * choose the card type from topicType, so changing topicType needs a full refresh so that the
 * holders and the binds stay matched.
 */
package com.talrovex.video.adapter.question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;
import com.talrovex.video.adapter.viewholder.CourseHorizontalViewHolder;
import com.talrovex.video.adapter.viewholder.CourseVerticalViewHolder;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.bean.question.Course;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

public class TopicAllAdapter extends RecyclerView.Adapter {
    /**
     * Course rows use view type 0.
     */
    private static final int TYPE_FOOTER = 1;

    private List<Course> courses = new ArrayList<>();
    private String topicType;
    private RecyclerViewUtil footerUtil;
    private Context context;

    public void setData(List<Course> courses, String topicType, RecyclerViewUtil footerUtil) {
        this.courses = courses;
        this.topicType = topicType;
        this.footerUtil = footerUtil;
    }

    @Override
    public int getItemCount() {
        // An empty list shows no footer. For example, 3 courses give 4 items with the footer at
        // index 3.
        if (courses.size() == 0)
            return courses.size();
        return courses.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer always takes the index just past the last course.
        if (position == courses.size()) {
            return TYPE_FOOTER;
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            Course course = courses.get(position);
            if ("horizontal".equals(topicType)) {
                CourseHorizontalViewHolder courseViewHolder = (CourseHorizontalViewHolder) holder;
                courseViewHolder.bindCourse(context, course);
            } else {
                CourseVerticalViewHolder courseViewHolder = (CourseVerticalViewHolder) holder;
                courseViewHolder.bindCourse(context, course);
            }
        } else {
            ProgressBarViewHolder footerViewHolder = (ProgressBarViewHolder) holder;
            // footerUtil must have been set through setData before a footer is bound.
            footerViewHolder.setLoadingState(footerUtil.isNoMoreData());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for bindCourse, which receives it on every bind.
        context = parent.getContext();
        if (viewType == TYPE_FOOTER) {
            View layout = LayoutInflater.from(context).inflate(R.layout.item_progress_footer, parent, false);
            return  new ProgressBarViewHolder(layout);
        }
        if ("horizontal".equals(topicType)) {
            View layout = LayoutInflater.from(context).inflate(R.layout.item_category_horizontal, parent, false);
            return new CourseHorizontalViewHolder(layout);
        } else {
            View layout = LayoutInflater.from(context).inflate(R.layout.item_category_vertical, parent, false);
            return new CourseVerticalViewHolder(layout);
        }

    }
}
