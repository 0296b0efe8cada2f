/*
 * Connects the three view fields of FindTagRecommendAdapter.ViewHolder to the views with matching
 * ids in the item layout, and nulls them again on unbind.
 */
package com.talrovex.video.adapter.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;
import com.talrovex.video.widget.RoundConstraintLayout;

public class FindTagRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FindTagRecommendAdapter.ViewHolder target;

    @UiThread
    public FindTagRecommendAdapter$ViewHolder_ViewBinding(FindTagRecommendAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not of the given class; the quoted text names
        // the field in that error.
        target.imageLayout = Utils.findRequiredViewAsType(source, R.id.imageLayout, "field 'imageLayout'", RoundConstraintLayout.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindTagRecommendAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageLayout = null;
        target.image = null;
        target.tag = null;
    }
}
