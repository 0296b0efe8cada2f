/*
 * Shows a question group as a titled horizontal list with a see-more link. The constructor sets up
 * the list, its adapter and the hidden buyOneYear view once per holder. bind then feeds new group
 * data to that same adapter and rewires the see-more tap to open the group's full topic page.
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
import com.talrovex.video.adapter.question.QuestionHorizontalAdapter;
import com.talrovex.video.bean.question.QuestionGroup;
import com.talrovex.video.fragment.question.TopicAllFragment;

public class QuestionHorizontalViewHolder  extends RecyclerView.ViewHolder  {

    public QuestionHorizontalViewHolder(Context context, View itemView) {
        super(itemView);
        // Views must be bound before the next lines use recyclerView and buyOneYear; those fields
        // are declared below but filled here.
        ButterKnife.bind(this, itemView);
        this.context = context;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        buyOneYear.setVisibility(View.GONE);
        adapter = new QuestionHorizontalAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Must be a BaseActivity, since the see-more tap casts it to open a page.
     */
    Context context;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.seeMore)
    TextView seeMore;
    @BindView(R.id.buyOneYear)
    TextView buyOneYear;
    QuestionHorizontalAdapter adapter;

    public void bind(final QuestionGroup group) {
        title.setText(group.getItem_title());
        adapter.updateData(group, group.getItems());
        seeMore.setVisibility(View.VISIBLE);
        seeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The topic page receives the "horizontal" argument and the whole group.
                TopicAllFragment fragment = TopicAllFragment.newInstance("horizontal", group);
                ((BaseActivity)context).startFragment(fragment, TopicAllFragment.class.getName());
            }
        });
    }
}
