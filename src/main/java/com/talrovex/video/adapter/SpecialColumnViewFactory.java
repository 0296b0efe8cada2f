/*
 * Builds one column view per tag, each with a title and a vertical list of that tag's posts that
 * does not scroll. Clicking a title opens the full listing for that tag. Views are added to a list
 * the factory keeps, and that list is returned. The context must be a BaseActivity, because the
 * title click casts it to one.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.bean.Tag;
import com.talrovex.video.fragment.tag.AllTagFragment;

import java.util.ArrayList;
import java.util.List;

public class SpecialColumnViewFactory {

    private Context context;
    private List<Tag> tags;
    private List<View> views = new ArrayList<View>();

    public SpecialColumnViewFactory(Context context, List<Tag> tags) {
        this.context = context;
        this.tags = tags;
    }


    public List<View> createViews() {
        for (int i = 0; i < tags.size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.vertical_column_item, null);
            final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_special_vertical);
            TextView mTvTitle = (TextView) view.findViewById(R.id.tv_special_title);
            // The index is copied into a final local so each click listener reads the tag of its
            // own column, not the value the loop variable ends at.
            final int position = i;
            mTvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AllTagFragment allTagFragment = AllTagFragment.Companion.newInstance(String.valueOf(tags.get(position).getTagGuid()), "", "specialColumn");
                    ((BaseActivity) context).startFragment(allTagFragment, AllTagFragment.class.getName());
                }
            });
            // Refusing vertical scrolling stops touches from scrolling this inner list, and
            // auto-measure lets it size itself from its rows.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    //不允许滑动
                    return false;
                }
            };
            layoutManager.setAutoMeasureEnabled(true);
            recyclerView.setLayoutManager(layoutManager);
            // Each column's adapter gets the posts and the tag of the tag at the same index as the
            // column.
            SpecialChildAdapter verticalChildAdapter = new SpecialChildAdapter(context, tags.get(i).getPosts(), tags.get(i).getTag());
            recyclerView.setAdapter(verticalChildAdapter);
            views.add(view);
        }
        return views;
    }

}
