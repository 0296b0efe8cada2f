/*
 * Fills the six view fields of a SubScribeGroupAdapter2.ViewHolder from its item view and clears
 * them again on unbind. Binding happens once, in the constructor. unbind may be called only once.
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

public class SubScribeGroupAdapter2$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private SubScribeGroupAdapter2.ViewHolder holder;

    @UiThread
    public SubScribeGroupAdapter2$ViewHolder_ViewBinding(SubScribeGroupAdapter2.ViewHolder holder, View source) {
        this.holder = holder;
        holder.subscriptonLeftIcon = Utils.findRequiredViewAsType(source, R.id.subscripton_left_icon, "field 'subscriptonLeftIcon'", ImageView.class);
        holder.subscriptonText = Utils.findRequiredViewAsType(source, R.id.subscripton_text, "field 'subscriptonText'", TextView.class);
        holder.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        holder.title = Utils.findRequiredViewAsType(source, R.id.subscripiton_title, "field 'title'", TextView.class);
        holder.subscriptionRightIcon = Utils.findRequiredViewAsType(source, R.id.subscription_right_icon, "field 'subscriptionRightIcon'", ImageView.class);
        holder.shadowLayout = Utils.findRequiredViewAsType(source, R.id.shadow_layout, "field 'shadowLayout'", ShadowLayout2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubScribeGroupAdapter2.ViewHolder holder = this.holder;
        // A second unbind call hits this branch and throws instead of clearing the fields again.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The holder reference is dropped before the fields are cleared, so any repeat call
            // fails the check above.
            this.holder = null;
            holder.subscriptonLeftIcon = null;
            holder.subscriptonText = null;
            holder.recyclerview = null;
            holder.title = null;
            holder.subscriptionRightIcon = null;
            holder.shadowLayout = null;

        }
    }
}
