/*
 * Finds the all, bought and pro tab views and the pager in the inflated QuestionAllFragment layout
 * and assigns them to the fragment, and unbind sets those fields back to null. Binding takes the
 * root view on the UI thread; calling unbind a second time throws because the target was already
 * cleared.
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

public class QuestionAllFragment_ViewBinding implements Unbinder {
    private QuestionAllFragment target;

    @UiThread
    public QuestionAllFragment_ViewBinding(QuestionAllFragment target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes the lookup throw with the quoted field
        // name, so all four views are required.
        target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", TextView.class);
        target.bought = Utils.findRequiredViewAsType(source, R.id.bought, "field 'bought'", TextView.class);
        target.pro = Utils.findRequiredViewAsType(source, R.id.pro, "field 'pro'", TextView.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewpager'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionAllFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first is what lets the check above reject a repeated unbind.
        this.target = null;

        target.all = null;
        target.bought = null;
        target.pro = null;
        target.mViewpager = null;
    }
}
