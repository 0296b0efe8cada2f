/*
 * Resolves the four views of a report row (icon, description, title and more label) for
 * ReportAdapter.ViewHolder. The holder calls ButterKnife.bind in its constructor, so each holder
 * gets its views once, and unbind sets them back to null.
 */
package com.talrovex.video.adapter.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.talrovex.video.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReportAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ReportAdapter.ViewHolder target;

    @UiThread
    public ReportAdapter$ViewHolder_ViewBinding(ReportAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: a layout without one of these ids fails when the holder is
        // created, and the quoted field name appears in the error.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.description = null;
        target.title = null;
        target.more = null;
    }
}
