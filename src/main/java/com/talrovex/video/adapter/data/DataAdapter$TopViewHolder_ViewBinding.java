/*
 * Binds the top-row holder of DataAdapter to its segment control, chart pager and two indicator
 * images. The constructor fills the fields and unbind clears them, after which the binding drops
 * its holder reference.
 */
package com.talrovex.video.adapter.data;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.widget.segmentcontrol.SegmentControl;
import com.talrovex.video.R;

public class DataAdapter$TopViewHolder_ViewBinding implements Unbinder {
    private DataAdapter.TopViewHolder target;

    @UiThread
    public DataAdapter$TopViewHolder_ViewBinding(DataAdapter.TopViewHolder target, View source) {
        this.target = target;

        target.mSegmentControl = Utils.findRequiredViewAsType(source, R.id.segment_control, "field 'mSegmentControl'", SegmentControl.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mImgOne = Utils.findRequiredViewAsType(source, R.id.id_img_one, "field 'mImgOne'", ImageView.class);
        target.mImgTwo = Utils.findRequiredViewAsType(source, R.id.id_img_two, "field 'mImgTwo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking the reference and nulling it before touching the fields makes unbind single-use:
        // a repeat call throws IllegalStateException instead of clearing the fields twice.
        DataAdapter.TopViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSegmentControl = null;
        target.mViewPager = null;
        target.mImgOne = null;
        target.mImgTwo = null;
    }
}
