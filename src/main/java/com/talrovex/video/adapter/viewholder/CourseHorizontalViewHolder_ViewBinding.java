/*
 * Binds the seven image and price views of a CourseHorizontalViewHolder by id on construction and
 * nulls them on unbind. The lookups are required, so a layout missing any of these ids, or holding
 * a view of another type there, makes construction throw. unbind succeeds once, and after it the
 * holder's view fields are null.
 */
package com.talrovex.video.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class CourseHorizontalViewHolder_ViewBinding implements Unbinder {
    /**
     * Held only until unbind. Its null value marks the binding as already cleared.
     */
    private CourseHorizontalViewHolder target;

    @UiThread
    public CourseHorizontalViewHolder_ViewBinding(CourseHorizontalViewHolder target, View source) {
        this.target = target;

        target.mImg = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImg'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_title, "field 'mTitle'", TextView.class);
        target.mBought = Utils.findRequiredViewAsType(source, R.id.id_buy, "field 'mBought'", ImageView.class);
        target.mProPrice = Utils.findRequiredViewAsType(source, R.id.pro_price, "field 'mProPrice'", TextView.class);
        target.mActivityPrice = Utils.findRequiredViewAsType(source, R.id.id_activity_price, "field 'mActivityPrice'", TextView.class);
        target.mOriginalPrice = Utils.findRequiredViewAsType(source, R.id.id_original_price, "field 'mOriginalPrice'", TextView.class);
        target.mPriceTag = Utils.findRequiredViewAsType(source, R.id.price_tag, "field 'mPriceTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the holder's fields be nulled after the reference held here is
        // dropped.
        CourseHorizontalViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImg = null;
        target.mTitle = null;
        target.mBought = null;
        target.mProPrice = null;
        target.mActivityPrice = null;
        target.mOriginalPrice = null;
        target.mPriceTag = null;
    }
}
