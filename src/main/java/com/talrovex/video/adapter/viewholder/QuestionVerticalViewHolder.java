/*
 * Shows one question group as a title above a vertical inner list, with a "see more" link that
 * opens the full topic list for that group. The constructor binds the views, hides the optional
 * buy view and creates the vertical adapter. bindData hands the group to the adapter and sets the
 * link. The Context must be a BaseActivity, because the click casts it.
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
import com.talrovex.video.adapter.question.QuestionVerticalAdapter;
import com.talrovex.video.bean.question.QuestionGroup;
import com.talrovex.video.fragment.question.TopicAllFragment;

public class QuestionVerticalViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;

    QuestionVerticalAdapter adapter;
    @BindView(R.id.see_more)
    TextView seeMore;

    /**
     * This view is found by id and null-checked rather than bound, so a layout without a buy view
     * still works.
     */
    TextView hiddenView;
    Context context;

    public QuestionVerticalViewHolder(Context context, View view) {
        super(view);
        ButterKnife.bind(this, view);
        this.context = context;
        hiddenView = (TextView) view.findViewById(R.id.buy_one_year);
        if (hiddenView != null)
            hiddenView.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new QuestionVerticalAdapter(view.getContext());
        recyclerView.setAdapter(adapter);
        seeMore.setVisibility( View.VISIBLE);
        // With nested scrolling off, scroll gestures on this inner list are not passed on as
        // nested scrolls to an outer scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
    }


    /**
     * group is final so the click listener created below can read it after bindData returns.
     */
    public void bindData(final QuestionGroup group) {
        title.setText(group.getItem_title());
        adapter.setGroup(group);

        seeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A group with null item data makes the click do nothing. Otherwise the group is
                // passed to TopicAllFragment with the "vertical" mode, and the fragment's class
                // name is used as its tag.
                if (group.getItem_data() != null) {
                    TopicAllFragment fragment = TopicAllFragment.newInstance("vertical", group);
                    ((BaseActivity) context).startFragment(fragment, TopicAllFragment.class.getName());
                }
            }
        });
    }


}
