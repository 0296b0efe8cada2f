/*
 * Fills the four view fields of a QuestionListAdapter.ViewHolder from ids in its item view, and
 * nulls them on unbind; it is the binding that ButterKnife.bind finds for that holder.
 */
package com.talrovex.video.adapter.question;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QuestionListAdapter$ViewHolder_ViewBinding implements Unbinder {

    private QuestionListAdapter.ViewHolder holder;

    @UiThread
    public QuestionListAdapter$ViewHolder_ViewBinding(QuestionListAdapter.ViewHolder viewHolder, View view) {
        holder = viewHolder;
        // Each lookup throws if the id is absent or the view has another type, and the message
        // names the quoted field, so a layout lacking any of these views fails when the holder is
        // built.
        viewHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        viewHolder.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        viewHolder.seeMore = Utils.findRequiredViewAsType(view, R.id.see_more, "field 'seeMore'", TextView.class);
        viewHolder.buyOneYear = Utils.findRequiredViewAsType(view, R.id.buy_one_year, "field 'buyOneYear'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        QuestionListAdapter.ViewHolder viewHolder = holder;
        // holder is null only after an earlier unbind, so a second call fails here.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            holder = null;
            viewHolder.title = null;
            viewHolder.recyclerView = null;
            viewHolder.seeMore = null;
            viewHolder.buyOneYear = null;
        }
    }
}
