/*
 * Connects the six view fields of SubScribeGroupAdapter.ViewHolder to the views with matching ids
 * and releases them on unbind. ButterKnife.bind in the holder's constructor runs this before the
 * constructor uses recyclerview. Both card layouts are bound through the same holder, so each
 * layout must contain every one of these ids.
 */
package com.talrovex.video.adapter.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;
import com.talrovex.video.widget.ShadowLayout2;

public class SubScribeGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SubScribeGroupAdapter.ViewHolder target;

    @UiThread
    public SubScribeGroupAdapter$ViewHolder_ViewBinding(SubScribeGroupAdapter.ViewHolder target,
                                                        View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another class; the quoted text
        // names the field in the error.
        target.subscriptonLeftIcon = Utils.findRequiredViewAsType(source, R.id.subscriptonLeftIcon, "field 'subscriptonLeftIcon'", ImageView.class);
        target.subscriptonText = Utils.findRequiredViewAsType(source, R.id.subscriptonText, "field 'subscriptonText'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.subscriptionRightIcon = Utils.findRequiredViewAsType(source, R.id.subscriptionRightIcon, "field 'subscriptionRightIcon'", ImageView.class);
        target.shadowLayout = Utils.findRequiredViewAsType(source, R.id.shadowLayout, "field 'shadowLayout'", ShadowLayout2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubScribeGroupAdapter.ViewHolder target = this.target;
        // Clearing target first makes a repeated unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the views.
        target.subscriptonLeftIcon = null;
        target.subscriptonText = null;
        target.recyclerview = null;
        target.title = null;
        target.subscriptionRightIcon = null;
        target.shadowLayout = null;
    }
}
