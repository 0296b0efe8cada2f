/*
 * Wires the views of one parent-comment row into a ParentViewHolder. The constructor looks up each
 * view by its id in the row layout, checks its type and stores it in the matching holder field.
 * unbind clears those fields again. ButterKnife.bind in ParentViewHolder reaches this class by its
 * name, so the name must keep matching the holder class.
 */
package com.talrovex.video.adapter.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class ParentCommentAdapter$ParentViewHolder_ViewBinding implements Unbinder {
    private ParentCommentAdapter.ParentViewHolder target;

    @UiThread
    public ParentCommentAdapter$ParentViewHolder_ViewBinding(ParentCommentAdapter.ParentViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field text only goes into that error message.
        target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
        target.authorTag = Utils.findRequiredViewAsType(source, R.id.author_tag, "field 'authorTag'", ImageView.class);
        target.authorLayout = Utils.findRequiredViewAsType(source, R.id.author_layout, "field 'authorLayout'", LinearLayout.class);
        target.likeImage = Utils.findRequiredViewAsType(source, R.id.like_image, "field 'likeImage'", ImageView.class);
        target.numberOfLike = Utils.findRequiredViewAsType(source, R.id.number_of_like, "field 'numberOfLike'", TextView.class);
        target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", LinearLayout.class);
        target.parentCommentContentItem = Utils.findRequiredViewAsType(source, R.id.parent_comment_content_item, "field 'parentCommentContentItem'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ParentCommentAdapter.ParentViewHolder target = this.target;
        // A second unbind fails loudly instead of nulling the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.author = null;
        target.authorTag = null;
        target.authorLayout = null;
        target.likeImage = null;
        target.numberOfLike = null;
        target.like = null;
        target.parentCommentContentItem = null;
    }
}
