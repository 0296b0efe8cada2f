/*
 * Binds a HowGetWealthAdapter.RuleViewHolder to the views of one rule row. The constructor looks
 * up each id in the source view and stores it as the expected type, and unbind clears those
 * fields. Because target is nulled on the first call, a second unbind throws
 * IllegalStateException.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class HowGetWealthAdapter$RuleViewHolder_ViewBinding implements Unbinder {
    private HowGetWealthAdapter.RuleViewHolder target;

    @UiThread
    public HowGetWealthAdapter$RuleViewHolder_ViewBinding(HowGetWealthAdapter.RuleViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the given field description if the id is missing or
        // the view is not the requested class, so a layout mismatch shows up at bind time.
        target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", TextView.class);
        target.wealth = Utils.findRequiredViewAsType(source, R.id.wealth, "field 'wealth'", TextView.class);
        target.contributtion = Utils.findRequiredViewAsType(source, R.id.contributtion, "field 'contributtion'", TextView.class);
        target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
        // The field named layout is bound to the R.id.rule view.
        target.layout = Utils.findRequiredViewAsType(source, R.id.rule, "field 'layout'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HowGetWealthAdapter.RuleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.action = null;
        target.wealth = null;
        target.contributtion = null;
        target.level = null;
        target.layout = null;
    }
}
