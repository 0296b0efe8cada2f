/*
 * Looks up the three tab text views and the pager in a QuestionAllFragment2 layout and stores them
 * in the fragment's fields; unbind nulls those fields again. The constructor needs the inflated
 * root view, and unbind may run once only, since it clears the target and a repeated call throws.
 */
package com.talrovex.video.fragment.question;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;
import com.talrovex.video.widget.NoScrollViewPager;

public class QuestionAllFragment2_ViewBinding implements Unbinder {
    private QuestionAllFragment2 target;

    @UiThread
    public QuestionAllFragment2_ViewBinding(QuestionAllFragment2 target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is missing or the view has a different
        // type, so the layout must contain all four views.
        target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", TextView.class);
        target.bought = Utils.findRequiredViewAsType(source, R.id.bought, "field 'bought'", TextView.class);
        target.pro = Utils.findRequiredViewAsType(source, R.id.pro, "field 'pro'", TextView.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewpager'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionAllFragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields is what makes a second unbind call fail at the
        // null check above.
        this.target = null;

        target.all = null;
        target.bought = null;
        target.pro = null;
        target.mViewpager = null;
    }
}
