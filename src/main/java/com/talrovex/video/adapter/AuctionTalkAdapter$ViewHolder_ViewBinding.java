/*
 * Connects each view field of AuctionTalkAdapter.ViewHolder to a view found by id inside the row,
 * and later clears those fields again. Construction and unbind come in pairs: unbind works once
 * per binding.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.talrovex.video.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.widget.RoundImageView;

public class AuctionTalkAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AuctionTalkAdapter.ViewHolder target;

    @UiThread
    public AuctionTalkAdapter$ViewHolder_ViewBinding(AuctionTalkAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws with a message naming the field if the id is absent from the row or
        // the view has another type, so a layout mismatch surfaces when the holder is created
        // rather than when it is bound.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundImageView.class);
        target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
        target.attitude = Utils.findRequiredViewAsType(source, R.id.attitude, "field 'attitude'", ImageView.class);
        target.authorLayout = Utils.findRequiredViewAsType(source, R.id.author_layout, "field 'authorLayout'", LinearLayout.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", TextView.class);
        target.numberOfUpvote = Utils.findRequiredViewAsType(source, R.id.number_of_upvote, "field 'numberOfUpvote'", TextView.class);
        target.numberOfComment = Utils.findRequiredViewAsType(source, R.id.number_of_comment, "field 'numberOfComment'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AuctionTalkAdapter.ViewHolder target = this.target;
        // The target is cleared before its fields are nulled, so a second unbind call reaches this
        // check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatar = null;
        target.author = null;
        target.attitude = null;
        target.authorLayout = null;
        target.time = null;
        target.commentContent = null;
        target.numberOfUpvote = null;
        target.numberOfComment = null;
    }
}
