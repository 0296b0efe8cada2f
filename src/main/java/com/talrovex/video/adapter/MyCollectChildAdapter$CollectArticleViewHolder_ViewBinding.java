/*
 * Connects a CollectArticleViewHolder to the views inside its row. The constructor looks up each
 * required child of the row view by id and stores it in the matching holder field. unbind later
 * drops all of those references. The constructor must run before the holder reads any field.
 * unbind may run only once per instance, because the first call clears the stored target.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.talrovex.video.R;

public class MyCollectChildAdapter$CollectArticleViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields get filled; it becomes null once unbind has run, and that is how a
     * second unbind is detected.
     */
    private MyCollectChildAdapter.CollectArticleViewHolder target;

    @UiThread
    public MyCollectChildAdapter$CollectArticleViewHolder_ViewBinding(MyCollectChildAdapter.CollectArticleViewHolder target, View source) {
        // The target is stored before any lookup, so a lookup that throws still leaves this object
        // pointing at the partly filled holder.
        this.target = target;

        // Each lookup throws, with the quoted field description in its message, when the id is
        // missing from the row or the view is not of the requested class. A layout lacking any of
        // these views therefore fails here instead of leaving the holder half bound.
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeLayout'", SwipeLayout.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.numScan = Utils.findRequiredViewAsType(source, R.id.num_scan, "field 'numScan'", TextView.class);
        target.playBackVolume = Utils.findRequiredViewAsType(source, R.id.play_back_volume, "field 'playBackVolume'", TextView.class);
        target.atalsIcon = Utils.findRequiredViewAsType(source, R.id.atals_icon, "field 'atalsIcon'", ImageView.class);
        target.fmPlayIcon = Utils.findRequiredViewAsType(source, R.id.fm_play_icon, "field 'fmPlayIcon'", ImageView.class);
        target.fmDuration = Utils.findRequiredViewAsType(source, R.id.fm_duration, "field 'fmDuration'", TextView.class);
        target.numCollect = Utils.findRequiredViewAsType(source, R.id.num_collect, "field 'numCollect'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCollectChildAdapter.CollectArticleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the holder no longer references the row's views, and any holder
        // code that runs later will see nulls.
        target.swipeLayout = null;
        target.delete = null;
        target.image = null;
        target.title = null;
        target.time = null;
        target.numScan = null;
        target.playBackVolume = null;
        target.atalsIcon = null;
        target.fmPlayIcon = null;
        target.fmDuration = null;
        target.numCollect = null;
    }
}
