/*
 * Holds an event group's title, nested list and see-more views; the annotated fields stay null
 * until an EventViewHolder_ViewBinding is constructed for this holder.
 */
package com.talrovex.video.adapter.find;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrovex.video.R;

public class EventViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.see_more)
    TextView seeMore;

    protected EventViewHolder(View itemView) {
        super(itemView);
    }
}
