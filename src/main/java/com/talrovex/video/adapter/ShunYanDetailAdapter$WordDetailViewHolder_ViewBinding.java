/*
 * Finds the five views of the word-detail row, four TextViews and one ImageView, and assigns them
 * to the holder's fields so that bindWord can fill them. A missing id or a view of the wrong class
 * makes the lookup throw, with the field name in the message. Unbind nulls the target and all five
 * fields; a second call throws IllegalStateException because the target is already null.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.talrovex.video.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShunYanDetailAdapter$WordDetailViewHolder_ViewBinding implements Unbinder {
    private ShunYanDetailAdapter.WordDetailViewHolder target;

    @UiThread
    public ShunYanDetailAdapter$WordDetailViewHolder_ViewBinding(ShunYanDetailAdapter.WordDetailViewHolder wordDetailViewHolder, View view) {
        this.target = wordDetailViewHolder;
        // These ids must match the @BindView ids on the holder fields.
        wordDetailViewHolder.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
        wordDetailViewHolder.mTime = Utils.findRequiredViewAsType(view, R.id.time, "field 'mTime'", TextView.class);
        wordDetailViewHolder.mNumScan = Utils.findRequiredViewAsType(view, R.id.num_of_scan, "field 'mNumScan'", TextView.class);
        wordDetailViewHolder.mDetail = Utils.findRequiredViewAsType(view, R.id.detail, "field 'mDetail'", TextView.class);
        // onBindViewHolder later resizes this image through ConstraintLayout.LayoutParams, so the
        // view found here must sit inside a ConstraintLayout.
        wordDetailViewHolder.mImage = Utils.findRequiredViewAsType(view, R.id.image, "field 'mImage'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ShunYanDetailAdapter.WordDetailViewHolder wordDetailViewHolder = this.target;
        if (wordDetailViewHolder != null) {
            this.target = null;
            wordDetailViewHolder.mTitle = null;
            wordDetailViewHolder.mTime = null;
            wordDetailViewHolder.mNumScan = null;
            wordDetailViewHolder.mDetail = null;
            wordDetailViewHolder.mImage = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
