/*
 * Binds the title and desc fields of a HowGetWealthAdapter.TextViewHolder to their views in a row,
 * and clears them on unbind.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class HowGetWealthAdapter$TextViewHolder_ViewBinding implements Unbinder {
    private HowGetWealthAdapter.TextViewHolder target;

    @UiThread
    public HowGetWealthAdapter$TextViewHolder_ViewBinding(HowGetWealthAdapter.TextViewHolder target, View source) {
        this.target = target;

        // Both lookups are required, and a missing id stops binding with an exception that names
        // the field.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HowGetWealthAdapter.TextViewHolder target = this.target;
        // Nulling target first makes unbind single-use: a repeat call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.desc = null;
    }
}
