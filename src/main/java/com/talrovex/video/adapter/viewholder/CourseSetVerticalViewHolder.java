/*
 * Shows a titled section whose body is a nested vertical list of courses. The constructor binds
 * the views, hides the optional divider, shows the see-more label and attaches one CourseAdapter.
 * setData then replaces the title and the course list on each bind. Each nested row is a
 * CourseVerticalViewHolder filled by its bindCourse.
 */
package com.talrovex.video.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.bean.question.Course;

import java.util.ArrayList;
import java.util.List;

public class CourseSetVerticalViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.see_more)
    public TextView seeMore;

    public TextView hiddenView;

    public CourseAdapter adapter;

    public CourseSetVerticalViewHolder(Context context, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The divider is looked up directly, outside the bindings, because a layout may lack it.
        // findViewById then returns null and the hide is skipped.
        hiddenView = itemView.findViewById(R.id.divider);
        if (hiddenView != null) {
            hiddenView.setVisibility(View.GONE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CourseAdapter(context);
        recyclerView.setAdapter(adapter);
        seeMore.setVisibility(View.VISIBLE);
        // With nested scrolling off, the inner list moves with the outer scroll instead of taking
        // the scroll gesture itself.
        recyclerView.setNestedScrollingEnabled(false);
    }

    public void setData(String courseName, List<Course> list) {
        title.setText(courseName);
        adapter.setCourses(list);
    }

    static class CourseAdapter extends RecyclerView.Adapter<CourseVerticalViewHolder> {

        /**
         * Starts empty, so getItemCount returns zero before setCourses is first called.
         */
        List<Course> courses = new ArrayList<>();

        Context context;

        public CourseAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(CourseVerticalViewHolder holder, int position) {
            Course course = courses.get(position);
            holder.bindCourse(context, course);
        }

        @Override
        public CourseVerticalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_list_course, parent, false);
            return new CourseVerticalViewHolder(view);
        }

        /**
         * Keeps the caller's list by reference and redraws every row. The list must not be null,
         * since getItemCount calls size on it.
         */
        public void setCourses(List<Course> courses) {
            this.courses = courses;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return courses.size();
        }
    }
}
