/*
 * Connects a CollectVideoViewHolder to the views of a video row. The constructor resolves each
 * child by id into the holder, and unbind clears those references exactly once. The ids match
 * those used for article rows, plus a separate play icon.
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

public class MyCollectChildAdapter$CollectVideoViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; it is set to null on unbind and used to reject a repeated call.
     */
    private MyCollectChildAdapter.CollectVideoViewHolder target;

    @UiThread
    public MyCollectChildAdapter$CollectVideoViewHolder_ViewBinding(MyCollectChildAdapter.CollectVideoViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class makes the lookup throw with the field
        // description in its message.
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeLayout'", SwipeLayout.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.numScan = Utils.findRequiredViewAsType(source, R.id.num_scan, "field 'numScan'", TextView.class);
        // The play icon must exist in the row; the holder shows it right after binding.
        target.videoPlayIcon = Utils.findRequiredViewAsType(source, R.id.video_play_icon, "field 'videoPlayIcon'", ImageView.class);
        target.numCollect = Utils.findRequiredViewAsType(source, R.id.num_collect, "field 'numCollect'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCollectChildAdapter.CollectVideoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the row's views from the holder.
        target.swipeLayout = null;
        target.delete = null;
        target.image = null;
        target.title = null;
        target.time = null;
        target.numScan = null;
        target.videoPlayIcon = null;
        target.numCollect = null;
    }
}
