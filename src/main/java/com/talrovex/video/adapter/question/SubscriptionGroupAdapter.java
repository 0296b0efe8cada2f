/*
 * Shows a list of courses in a RecyclerView, using a full course row for the topic type
 * "72_question" and a mini course row for every other topic type. Each row shows a section header
 * with its topic title only when its topic type differs from the row before it, so adjacent
 * courses of one topic type form a group under one header. setCourses swaps the list and redraws
 * everything. Tapping a row opens a fragment through the hosting activity, so the RecyclerView
 * must live in a BaseActivity. The context is taken from the parent when holders are created and
 * is read later by the click listeners.
 */
package com.talrovex.video.adapter.question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.viewholder.BoughtCourseViewHolder;
import com.talrovex.video.adapter.viewholder.BoughtMiniCourseViewHolder;
import com.talrovex.video.bean.pro.Report;
import com.talrovex.video.bean.question.Course;
import com.talrovex.video.fragment.pro.ProWebviewFragmentWithTitle;
import com.talrovex.video.fragment.question.CourseDetailFragment;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.widget.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionGroupAdapter extends RecyclerView.Adapter {
    /**
     * View type values returned by getItemViewType, which onCreateViewHolder and onBindViewHolder
     * use to pick the layout and holder.
     */
    private static final int TYPE_COURSE = 0;
    private static final int TYPE_LARGE_IMG = 1;
    private static final int TYPE_MINI_COURSE = 2;

    /**
     * Starts empty so getItemCount returns 0 before setCourses is first called.
     */
    private List<Course> courses = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder and cast to BaseActivity when a row is tapped.
     */
    private Context context;
    /**
     * Passed to every holder's bindCourse on each bind.
     */
    private boolean compactMode;

    /**
     * Keeps the caller's list reference, which must not be null because getItemCount calls size on
     * it.
     */
    public void setCourses(List<Course> courses, boolean compactMode) {
        this.courses = courses;
        this.compactMode = compactMode;

        // A full refresh is needed because each row's header depends on the row above it.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (courses.get(position) instanceof Course) {
            Course course = courses.get(position);
            // Example: topic type "72_question" gives TYPE_COURSE (0); any other value, null
            // included, gives TYPE_MINI_COURSE (2).
            if ("72_question".equals(course.getTopic_type())) {
                return TYPE_COURSE;
            }
            return TYPE_MINI_COURSE;
        }

        return TYPE_MINI_COURSE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_COURSE) {
            BoughtCourseViewHolder holder1 = (BoughtCourseViewHolder) holder;
            Course course = courses.get(position);
            holder1.bindCourse(course, compactMode);

            // The header shows at position 0 and wherever the previous topic type differs, so
            // types [A, A, B] get headers at positions 0 and 2 only. The previous course's topic
            // type must be non-null because equals is called on it.
            Object dataSource = position > 0 ? courses.get(position - 1) : null;
            if (dataSource instanceof Course) {
                Course preCourse = (Course) dataSource;
                if (preCourse.getTopic_type().equals(course.getTopic_type())) {
                    holder1.setHeaderVisible(false);
                } else {
                    holder1.setHeaderVisible(true);
                    holder1.setHeaderTitle(course.getTopicTitle());
                }
            } else {
                holder1.setHeaderVisible(true);
                holder1.setHeaderTitle(course.getTopicTitle());
            }
        } else if (getItemViewType(position) == TYPE_MINI_COURSE) {
            BoughtMiniCourseViewHolder holder2 = (BoughtMiniCourseViewHolder) holder;
            Course course = courses.get(position);
            holder2.bindCourse(course, compactMode);

            // Same header rule as the full rows, applied to mini rows.
            Object dataSource = position > 0 ? courses.get(position - 1) : null;
            if (dataSource instanceof Course) {
                Course preCourse = (Course) dataSource;
                if (preCourse.getTopic_type().equals(course.getTopic_type())) {
                    holder2.setHeaderVisible(false);
                } else {
                    holder2.setHeaderVisible(true);
                    holder2.setHeaderTitle(course.getTopicTitle());
                }
            } else {
                holder2.setHeaderVisible(true);
                holder2.setHeaderTitle(course.getTopicTitle());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overwritten on every holder creation, so the listeners use the context of the latest
        // parent.
        context = parent.getContext();
        // Both values share the full course layout and holder.
        if (viewType == TYPE_LARGE_IMG || viewType == TYPE_COURSE) {
            View layout = LayoutInflater.from(context).inflate(R.layout.item_subscription_list_course, parent, false);
            BoughtCourseViewHolder viewHolder = new BoughtCourseViewHolder(layout);

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time so it matches the current list. A
                    // negative value (the holder has no position) or an index past a shorter list
                    // ends the click.
                    int adapterPosition = viewHolder.getAdapterPosition();
                    if (adapterPosition < 0 || adapterPosition >= courses.size())
                        return;

                    Object dataSource = courses.get(adapterPosition);
                    if (dataSource instanceof Course) {
                        Course course = (Course) dataSource;
                        // Courses with status "shelve" don't open. A short toast is shown instead.
                        if (!"shelve".equals(course.getStatus())) {
                            CourseDetailFragment fragment = CourseDetailFragment.newInstance(course.getGuid());
                            ((BaseActivity)context).startFragment(fragment, CourseDetailFragment.class.getName());
                        } else {
                            ToastHelper.showShortToast("该课程已下架");
                        }
                    } else if (dataSource instanceof Report) {
                        Report report = (Report) dataSource;
                        // The debug-mode preference picks one of two base addresses, and the
                        // report guid is appended to it.
                        ProWebviewFragmentWithTitle fragmentWithTitle = ProWebviewFragmentWithTitle.newInstance(
                                AppPreferences.getInstance().getDebugMode() ?
                                "http://t2.report-staging.example/pro/report/research/" + report.getGuid() :
                                "http://www.report-portal.example/pro/report/research/" + report.getGuid()
                                ,"");
                        ((BaseActivity)context).startFragment(fragmentWithTitle, ProWebviewFragmentWithTitle.class.getName());
                    }
                }
            });

            return viewHolder;
        } else {

            // Every other view type gets the mini layout. Its rows open the detail without the
            // status check.
            View layout = LayoutInflater.from(context).inflate(R.layout.item_subscription_list_mini_course, parent, false);
            BoughtMiniCourseViewHolder viewHolder = new BoughtMiniCourseViewHolder(layout);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = viewHolder.getAdapterPosition();
                    if (adapterPosition < 0 || adapterPosition >= courses.size())
                        return;

                    Object dataSource = courses.get(adapterPosition);
                    if (dataSource instanceof Course) {
                        CourseDetailFragment fragment = CourseDetailFragment.newInstance(((Course) dataSource).getGuid());
                        ((BaseActivity)context).startFragment(fragment, CourseDetailFragment.class.getName());
                    }
                }
            });

            return viewHolder;

        }
    }

}
