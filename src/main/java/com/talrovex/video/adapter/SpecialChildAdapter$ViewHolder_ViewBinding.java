/*
 * Binds the four views of a SpecialChildAdapter.ViewHolder row by id and releases them on unbind.
 * Each lookup throws when the id is missing from item_column_post or the view has another type,
 * and unbind clears the references once, failing with an exception on a repeated call.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class SpecialChildAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SpecialChildAdapter.ViewHolder target;

    @UiThread
    public SpecialChildAdapter$ViewHolder_ViewBinding(SpecialChildAdapter.ViewHolder targetx, View source) {
        this.target = targetx;
        targetx.mImage = Utils.findRequiredViewAsType(source, R.id.special_item_image, "field 'mImage'", ImageView.class);
        targetx.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        targetx.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        targetx.mNumber = Utils.findRequiredViewAsType(source, R.id.special_read_num, "field 'mNumber'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        SpecialChildAdapter.ViewHolder targetx = this.target;
        // Clearing target first makes any later unbind take the failing branch.
        if (targetx != null) {
            this.target = null;
            targetx.mImage = null;
            targetx.mTitle = null;
            targetx.mTime = null;
            targetx.mNumber = null;
        } else {
            // Reaching here means unbind already ran for this binding.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
