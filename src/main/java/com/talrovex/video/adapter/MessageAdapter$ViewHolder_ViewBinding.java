/*
 * Connects a MessageAdapter.ViewHolder to the six views of a message row: the constructor looks
 * each one up by id in the source view and assigns it to the matching holder field, and unbind
 * sets those fields back to null. ButterKnife.bind in the holder's constructor finds this class
 * through the holder's name.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class MessageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MessageAdapter.ViewHolder target;

    @UiThread
    public MessageAdapter$ViewHolder_ViewBinding(MessageAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent from the row or its view has a
        // different type, naming the field in the message.
        target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", TextView.class);
        target.titleLine = Utils.findRequiredViewAsType(source, R.id.message_title_line, "field 'titleLine'", RelativeLayout.class);
        target.messageRemind = Utils.findRequiredViewAsType(source, R.id.message_remind, "field 'messageRemind'", ImageView.class);
        target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
        target.messageComment = Utils.findRequiredViewAsType(source, R.id.message_comment, "field 'messageComment'", TextView.class);
        target.messageDate = Utils.findRequiredViewAsType(source, R.id.message_date, "field 'messageDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageAdapter.ViewHolder target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.divider = null;
        target.titleLine = null;
        target.messageRemind = null;
        target.messageTitle = null;
        target.messageComment = null;
        target.messageDate = null;
    }
}
