/*
 * Connects DataAdapter's center-row holder to its inflated layout. ButterKnife.bind finds this
 * class by the holder's binary name plus the _ViewBinding suffix, so the two names must stay in
 * step. The constructor then fetches the tab strip, pager and see-more label by id, and unbind
 * releases them.
 */
package com.talrovex.video.adapter.data;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.widget.library.PageStripViewPager;
import com.talrovex.video.widget.library.SlidingTabLayout;
import com.talrovex.video.R;

public class DataAdapter$CenterViewHolder_ViewBinding implements Unbinder {
    private DataAdapter.CenterViewHolder target;

    @UiThread
    public DataAdapter$CenterViewHolder_ViewBinding(DataAdapter.CenterViewHolder target, View source) {
        this.target = target;

        // Each lookup is required and cast to the field's type: a missing id or a wrong view type
        // throws at holder creation, naming the field in the message.
        target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.tabstrip, "field 'mTabStrip'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", PageStripViewPager.class);
        target.mSeeMore = Utils.findRequiredViewAsType(source, R.id.see_more, "field 'mSeeMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DataAdapter.CenterViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabStrip = null;
        target.mViewPager = null;
        target.mSeeMore = null;
    }
}
