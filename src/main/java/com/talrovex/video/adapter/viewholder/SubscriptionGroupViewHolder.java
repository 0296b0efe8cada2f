/*
 * Shows a titled vertical list of courses with a "see more" link that opens the subscription
 * screen. Unlike the question holders, the click listener is set once in the constructor, because
 * it uses nothing that bindData supplies. bindData only sets the title text and gives the course
 * list to the adapter.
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
import com.talrovex.video.adapter.question.SubscriptionGroupAdapter;
import com.talrovex.video.bean.question.Course;
import com.talrovex.video.fragment.question.SubscribeFragment;

import java.util.List;

public class SubscriptionGroupViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.recycle_view)
    public RecyclerView recyclerView;

    public SubscriptionGroupAdapter adapter;
    @BindView(R.id.see_more)
    public TextView seeMore;

    public TextView hiddenView;

    /**
     * context is final because the click listener captures it, and it must be a BaseActivity for
     * the cast in onClick.
     */
    public SubscriptionGroupViewHolder(final Context context, View view) {
        super(view);
        ButterKnife.bind(this, view);
        hiddenView = (TextView) view.findViewById(R.id.buy_one_year);
        // The buy view is optional in the layout, so it is hidden only when the lookup finds it.
        if (hiddenView != null)
            hiddenView.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new SubscriptionGroupAdapter();
        recyclerView.setAdapter(adapter);
        seeMore.setVisibility(View.VISIBLE);
        seeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment is started with the fixed tag "SubscriptionFragment2", whatever
                // group this row shows.
                SubscribeFragment subscribeFragment = SubscribeFragment.newInstance(true);
                ((BaseActivity) context).startFragment(subscribeFragment, "SubscriptionFragment2");

            }
        });
        recyclerView.setNestedScrollingEnabled(false);
    }

    public void bindData(String text, List<Course> data) {
        title.setText(text);
        // Every bind passes true as the adapter's second argument along with the new course list.
        adapter.setCourses(data, true);
    }
}
