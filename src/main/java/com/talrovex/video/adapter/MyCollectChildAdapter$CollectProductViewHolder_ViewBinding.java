/*
 * Connects a CollectProductViewHolder to the views of a product row. The constructor resolves each
 * child by id into the holder's fields, and unbind clears them. unbind may be called only once per
 * instance. The image is requested as a RoundedImageView, so the product layout must use that
 * class under the image id.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talrovex.video.R;

public class MyCollectChildAdapter$CollectProductViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; it is cleared on unbind so that a second call can be refused.
     */
    private MyCollectChildAdapter.CollectProductViewHolder target;

    @UiThread
    public MyCollectChildAdapter$CollectProductViewHolder_ViewBinding(MyCollectChildAdapter.CollectProductViewHolder target, View source) {
        this.target = target;

        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeLayout'", SwipeLayout.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
        // The lookup throws if the image id resolves to a view that is not a RoundedImageView.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.financingIntention = Utils.findRequiredViewAsType(source, R.id.financing_intention, "field 'financingIntention'", ImageView.class);
        target.numHot = Utils.findRequiredViewAsType(source, R.id.num_hot, "field 'numHot'", TextView.class);
        // The divider_in view is requested as a TextView, so the layout must declare it as one.
        target.dividerIn = Utils.findRequiredViewAsType(source, R.id.divider_in, "field 'dividerIn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCollectChildAdapter.CollectProductViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All nine fields are nulled, which drops the holder's references to the row's views.
        target.swipeLayout = null;
        target.delete = null;
        target.image = null;
        target.title = null;
        target.description = null;
        target.time = null;
        target.financingIntention = null;
        target.numHot = null;
        target.dividerIn = null;
    }
}
