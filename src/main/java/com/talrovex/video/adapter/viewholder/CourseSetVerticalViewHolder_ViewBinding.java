/*
 * Binds the title, nested list and see-more views of a CourseSetVerticalViewHolder by id, and
 * nulls them on unbind. The divider field is not bound here, because the holder finds it itself. A
 * second unbind throws because the target is already cleared.
 */
package com.talrovex.video.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class CourseSetVerticalViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. Until then it is the holder whose three fields this binding owns.
     */
    private CourseSetVerticalViewHolder target;

    @UiThread
    public CourseSetVerticalViewHolder_ViewBinding(CourseSetVerticalViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.seeMore = Utils.findRequiredViewAsType(source, R.id.see_more, "field 'seeMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseSetVerticalViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.recyclerView = null;
        target.seeMore = null;
    }
}
