/*
 * Shows one report group as a title, a horizontal list of the group's items and a "see more" link.
 * The constructor binds the views, sets up the horizontal list with its adapter and hides the buy
 * view. bindData then gives a QuestionGroup to that adapter and sets the link to open
 * ReportAllFragment. The Context passed in must be a BaseActivity, because the click handler casts
 * it to one.
 */
package com.talrovex.video.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.question.Question72GroupAdapter;
import com.talrovex.video.bean.question.QuestionGroup;
import com.talrovex.video.fragment.question.ReportAllFragment;

public class QuestionReportViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.recycle_view)
    public RecyclerView recyclerView;

    public Question72GroupAdapter adapter;

    @BindView(R.id.see_more)
    public TextView seeMore;

    @BindView(R.id.buy_one_year)
    public TextView buyOneYear;

    Context context;

    public QuestionReportViewHolder(Context context, View view) {
        super(view);
        ButterKnife.bind(this, view);
        this.context = context;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The buy view is hidden once here, and bindData never shows it again.
        buyOneYear.setVisibility(View.GONE);
        adapter = new Question72GroupAdapter(view.getContext());
        recyclerView.setAdapter(adapter);
    }


    public void bindData(QuestionGroup group) {
        // The adapter gets the group itself plus its items. notifyDataSetChanged then redraws the
        // inner list, because a recycled holder may still be showing an earlier group.
        adapter.updateData(group, group.getItems());
        adapter.notifyDataSetChanged();
        title.setText(group.getItem_title());
        seeMore.setVisibility(View.VISIBLE);
        // A new listener replaces the old one on each bind. It opens ReportAllFragment with an
        // empty tag and passes no group, so every report row opens the same screen.
        seeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportAllFragment fragment = new ReportAllFragment();
                ((BaseActivity) context).startFragment(fragment, "");
            }
        });

    }
}
