/*
 * Wires the views of a comment row into the fields of a CommentViewHolder and releases them again.
 * The constructor looks up each view by its resource id inside the given source view and casts it
 * to the field's type. unbind then nulls the same fields and drops the holder reference. The
 * binding must be built before the holder reads any of these fields, and unbind can succeed only
 * once, because a second call finds no target and throws.
 */
package com.talrovex.video.adapter.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;
import com.talrovex.video.widget.RoundImageView;

public class CommentViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. It is set by the constructor and nulled by the first unbind, and
     * that null is how a repeated unbind is detected.
     */
    private CommentViewHolder target;

    @UiThread
    public CommentViewHolder_ViewBinding(CommentViewHolder target, View source) {
        this.target = target;

        // Every lookup is required. If source lacks the id, or the view found is of another type,
        // Butter Knife's Utils throws, and the quoted field name goes into the message so the
        // failing field can be told apart. All fifteen fields are filled before the constructor
        // returns.
        target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
        target.leaveMessageLayout = Utils.findRequiredViewAsType(source, R.id.leave_message_layout, "field 'leaveMessageLayout'", ConstraintLayout.class);
        target.leaveAMessage = Utils.findRequiredViewAsType(source, R.id.leave_a_message, "field 'leaveAMessage'", ImageView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundImageView.class);
        target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", FrameLayout.class);
        target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
        target.authorTag = Utils.findRequiredViewAsType(source, R.id.author_tag, "field 'authorTag'", ImageView.class);
        target.isStar = Utils.findRequiredViewAsType(source, R.id.is_star, "field 'isStar'", ImageView.class);
        target.authorLayout = Utils.findRequiredViewAsType(source, R.id.author_layout, "field 'authorLayout'", LinearLayout.class);
        target.likeImage = Utils.findRequiredViewAsType(source, R.id.like_image, "field 'likeImage'", ImageView.class);
        target.numberOfLike = Utils.findRequiredViewAsType(source, R.id.number_of_like, "field 'numberOfLike'", TextView.class);
        target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", LinearLayout.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.parentComments = Utils.findRequiredViewAsType(source, R.id.parent_comments, "field 'parentComments'", RecyclerView.class);
        target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local before the field is cleared, so the holder's view fields
        // can still be reset after this binding lets go of it.
        CommentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes any later unbind fail at the check above rather than
        // null fields twice.
        this.target = null;

        // Nulling the view fields lets the row's views be collected while the holder object lives
        // on. The holder must not use these fields after unbind.
        target.commentLayout = null;
        target.leaveMessageLayout = null;
        target.leaveAMessage = null;
        target.avatar = null;
        target.imageLayout = null;
        target.author = null;
        target.authorTag = null;
        target.isStar = null;
        target.authorLayout = null;
        target.likeImage = null;
        target.numberOfLike = null;
        target.like = null;
        target.time = null;
        target.parentComments = null;
        target.commentContent = null;
    }
}
