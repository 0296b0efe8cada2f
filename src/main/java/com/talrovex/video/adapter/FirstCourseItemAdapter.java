/*
 * Shows one row per course, built from each course's first audio. setCourses stores the list and a
 * flag, and onCreateViewHolder inflates the single row layout and records the Context.
 * onBindViewHolder fills the title texts, picks a label from the flag, hides the separator on the
 * last row, and makes a tap open the course detail screen.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.bean.question.Course;
import com.talrovex.video.fragment.question.CourseDetailFragment;
import com.talrovex.video.util.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class FirstCourseItemAdapter extends RecyclerView.Adapter {
    private List<Course> courses = new ArrayList<>();
    private Context context;
    private boolean audioRecommend;

    public void setCourses(List<Course> courses, boolean audioRecommend) {
        // Both values are stored without notifying observers, so rows change only on a later bind
        // or when the caller sends a notify.
        this.courses = courses;
        this.audioRecommend = audioRecommend;
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // Every row is an AudioViewHolder, so the cast below needs no type check.
        Course course = courses.get(i);
        AudioViewHolder audioViewHolder = (AudioViewHolder) holder;
        // Each course must have at least one audio; an empty list throws IndexOutOfBoundsException
        // here and in the date line below.
        audioViewHolder.mSection.setText(course.getAudios().get(0).getTitle());
        // time_published is in seconds and is a long before ×1000. The text reads
        // "<month-day> • <course title>".
        StringBuffer sb = new StringBuffer()
                .append(DateTimeUtils.formatChineseMonthDay(course.getAudios().get(0).getTime_published() * 1000))
                .append(" • ").append(course.getTitle());
        audioViewHolder.mCourse.setText(sb.toString());
        audioViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this row's course, and the context must be a BaseActivity
                // for the cast to succeed.
                CourseDetailFragment courseDetailFragment = CourseDetailFragment.newInstance(course.getGuid());
                ((BaseActivity) context).startFragment(courseDetailFragment,
                        CourseDetailFragment.class.getName());
            }
        });
        // The flag applies to every row alike: true selects the audio string, and false selects
        // the end string.
        audioViewHolder.isAudioRecommend.setText(audioRecommend ? R.string.audio : R.string.end);
        // Only the last row hides its separator line; with 4 courses, index 3 hides it and indices
        // 0–2 show it.
        if (i == (getItemCount() - 1)) {
            audioViewHolder.mLine.setVisibility(View.GONE);
        } else {
            audioViewHolder.mLine.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Binding runs after creation, so the click handler always has a Context to cast.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_course, parent, false);
        return new AudioViewHolder(view);
    }

    /**
     * Its fields are filled by ButterKnife.bind and cleared by the matching binding's unbind.
     */
    static class AudioViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.header)
        LinearLayout mHeader;
        @BindView(R.id.course)
        TextView mCourse;
        @BindView(R.id.sub_course)
        TextView mSection;
        @BindView(R.id.more)
        TextView mMore;
        @BindView(R.id.line)
        ImageView mLine;
        @BindView(R.id.is_audio_recommend)
        TextView isAudioRecommend;

        public AudioViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
