/*
 * Feeds a RecyclerView with a list of Course objects. For each position it picks a vertical or
 * horizontal row from the course's topic type and hands binding to the matching holder class.
 * context and courses are package-visible fields with no setter here, so they must be assigned
 * before the adapter is used.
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
import com.talrovex.video.bean.question.Course;

import java.util.List;

public class CourseVerticalAdapter extends RecyclerView.Adapter {
    Context context;
    List<Course> courses;

    private static int verticalViewType = 1;
    private static int horizontalViewType = 0;

    @Override
    public int getItemCount() {
        return courses.size();
    }

    @Override
    public int getItemViewType(int position) {
        Course course = courses.get(position);
        // Only "classic_course" gets the vertical layout. Any other topic type, including null,
        // gets the horizontal one, because equals is called on the literal.
        if ("classic_course".equals(course.getTopic_type())) {
            return verticalViewType;
        } else {
            return horizontalViewType;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Course course = courses.get(position);
        // Uses the same type decision as onCreateViewHolder, so each cast matches the holder
        // created for that view type.
        if (getItemViewType(position) == verticalViewType) {
            CourseVerticalViewHolder viewholder = (CourseVerticalViewHolder) holder;
            viewholder.bindCourse(context, course);
        } else {
            CourseHorizontalViewHolder viewholder = (CourseHorizontalViewHolder) holder;
            viewholder.bindCourse(context, course);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == verticalViewType) {
            // Inflates with the context field, not the parent's context, so that field must
            // already be set.
            View view = LayoutInflater.from(context).inflate(R.layout.item_vertical_course, parent, false);
            return new CourseVerticalViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_horizontal_course, parent, false);
            return new CourseHorizontalViewHolder(view);
        }
    }
}
