/*
 * Binds the eleven views of a CourseVerticalViewHolder by resource id and releases them on unbind.
 * Each lookup is required, so any layout used for this holder, such as the course row inflated by
 * CourseSetVerticalViewHolder, must hold every id with a view of the matching type, or
 * construction throws. After unbind all eleven fields are null, and the binding refuses a second
 * call.
 */
package com.talrovex.video.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class CourseVerticalViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null here means the bindings are already gone.
     */
    private CourseVerticalViewHolder target;

    @UiThread
    public CourseVerticalViewHolder_ViewBinding(CourseVerticalViewHolder target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.proPrice = Utils.findRequiredViewAsType(source, R.id.pro_price, "field 'proPrice'", TextView.class);
        target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
        target.bought = Utils.findRequiredViewAsType(source, R.id.bought, "field 'bought'", ImageView.class);
        // The play-count views are required lookups like the rest, so the layout must provide
        // them.
        target.mNumPlay = Utils.findRequiredViewAsType(source, R.id.num_play, "field 'mNumPlay'", TextView.class);
        target.mNumPlayBg = Utils.findRequiredViewAsType(source, R.id.num_play_bg, "field 'mNumPlayBg'", ImageView.class);
        target.priceTag = Utils.findRequiredViewAsType(source, R.id.price_tag, "field 'priceTag'", TextView.class);
        target.originalPrice = Utils.findRequiredViewAsType(source, R.id.price_original, "field 'originalPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local first, so the fields can be nulled after this binding
        // has dropped its reference.
        CourseVerticalViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.title = null;
        target.author = null;
        target.price = null;
        target.proPrice = null;
        target.priceLayout = null;
        target.bought = null;
        target.mNumPlay = null;
        target.mNumPlayBg = null;
        target.priceTag = null;
        target.originalPrice = null;
    }
}
