/*
 * Lists the questions of one QuestionGroup. Each row is filled by a CourseVerticalViewHolder,
 * which also receives the group itself. Until setGroup is called, the list is empty and group is
 * null.
 */
package com.talrovex.video.adapter.question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.adapter.viewholder.CourseVerticalViewHolder;
import com.talrovex.video.bean.question.Question;
import com.talrovex.video.bean.question.QuestionGroup;

import java.util.ArrayList;
import java.util.List;
import com.talrovex.video.R;

public class QuestionVerticalAdapter extends RecyclerView.Adapter<CourseVerticalViewHolder> {

    List<Question> questions = new ArrayList<>();
    QuestionGroup group;
    Context context;

    public QuestionVerticalAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(CourseVerticalViewHolder courseVerticalViewHolder, int i) {
        // Positions index the group's item list directly, with no header or footer offset.
        Question question = questions.get(i);
        courseVerticalViewHolder.bindQuestion(context, group, question);
    }

    @Override
    public CourseVerticalViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_course_vertical, viewGroup, false);
        return new CourseVerticalViewHolder(view);
    }

    public void setGroup(QuestionGroup group) {
        this.group = group;
        // The adapter keeps the group's own list reference rather than a copy of it, then redraws
        // every row.
        questions = group.getItems();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }
}
