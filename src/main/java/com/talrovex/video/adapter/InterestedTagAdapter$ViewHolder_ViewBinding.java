/*
 * Binds the background layout, label and tick view of an InterestedTagAdapter.ViewHolder to a
 * row's views, and nulls them on unbind. The holder's constructor reaches it through
 * ButterKnife.bind.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;
import com.talrovex.video.widget.TickView;

public class InterestedTagAdapter$ViewHolder_ViewBinding implements Unbinder {
    private InterestedTagAdapter.ViewHolder target;

    @UiThread
    public InterestedTagAdapter$ViewHolder_ViewBinding(InterestedTagAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
        target.mText = Utils.findRequiredViewAsType(source, R.id.tag_text, "field 'mText'", TextView.class);
        // The tick is bound from R.id.image as a TickView, whose startAnimation both the list
        // binder and FollowSubscriber call.
        target.mImg = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImg'", TickView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        InterestedTagAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind throw instead of running twice.
        this.target = null;

        target.mLayout = null;
        target.mText = null;
        target.mImg = null;
    }
}
