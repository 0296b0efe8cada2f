/*
 * Connects a NewCommentListAdapter.ViewHolder's view fields to the children of its row layout and
 * disconnects them later. The constructor runs when the holder calls ButterKnife.bind, looking up
 * each field's view by id in the inflated row. unbind nulls the same fields so the holder no
 * longer keeps the views. The pair has a fixed order: bind once, then unbind at most once.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewCommentListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null afterwards marks the binding as released.
     */
    private NewCommentListAdapter.ViewHolder target;

    @UiThread
    public NewCommentListAdapter$ViewHolder_ViewBinding(NewCommentListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the id is absent from the row
        // or the view has another type, so layout and field declarations must stay in step.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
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
        target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
        target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewCommentListAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this instance lets go of the holder while the fields are
        // then nulled one by one.
        this.target = null;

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
        target.commentLayout = null;
        target.commentContent = null;

    }
}
