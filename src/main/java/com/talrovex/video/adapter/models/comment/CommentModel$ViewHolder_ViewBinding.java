/*
 * Attaches a CommentModel$ViewHolder to an inflated comment row. The constructor resolves
 * twenty-two views by id from source and writes each into the same-named holder field, and unbind
 * clears every one and forgets the holder. Lookups run in order, so the first missing or mistyped
 * view throws and leaves the later fields unset. Each instance binds once and unbinds once, and a
 * non-null target marks it as still bound.
 */
package com.talrovex.video.adapter.models.comment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.talrovex.video.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.widget.RoundImageView;

public class CommentModel$ViewHolder_ViewBinding implements Unbinder {
  private CommentModel$ViewHolder target;

  /**
   * source should be the row root containing every listed id, because each lookup is required.
   */
  @UiThread
  public CommentModel$ViewHolder_ViewBinding(CommentModel$ViewHolder target, View source) {
    this.target = target;

    target.isStarBar = Utils.findRequiredViewAsType(source, R.id.is_star_bar, "field 'isStarBar'", TextView.class);
    // A view at avatar that is not a RoundImageView fails the type check here.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundImageView.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", FrameLayout.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.isStar = Utils.findRequiredViewAsType(source, R.id.is_star, "field 'isStar'", ImageView.class);
    target.authorLayout = Utils.findRequiredViewAsType(source, R.id.author_layout, "field 'authorLayout'", LinearLayout.class);
    target.likeImage = Utils.findRequiredViewAsType(source, R.id.like_image, "field 'likeImage'", ImageView.class);
    target.numberOfLike = Utils.findRequiredViewAsType(source, R.id.number_of_like, "field 'numberOfLike'", TextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", LinearLayout.class);
    // Uses the same time id as the holder's annotation, resolved through R.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", TextView.class);
    target.commentReply = Utils.findRequiredViewAsType(source, R.id.comment_reply, "field 'commentReply'", TextView.class);
    target.layoutReply = Utils.findRequiredViewAsType(source, R.id.layout_reply, "field 'layoutReply'", LinearLayout.class);
    target.numberOfDislike = Utils.findRequiredViewAsType(source, R.id.number_of_dislike, "field 'numberOfDislike'", TextView.class);
    target.layoutStep = Utils.findRequiredViewAsType(source, R.id.layout_step, "field 'layoutStep'", LinearLayout.class);
    // The conversation control is checked as a RadioButton, so changing it to a plain TextView in
    // the layout breaks binding.
    target.commentConversation = Utils.findRequiredViewAsType(source, R.id.comment_conversation, "field 'commentConversation'", RadioButton.class);
    target.layoutConversation = Utils.findRequiredViewAsType(source, R.id.layout_conversation, "field 'layoutConversation'", LinearLayout.class);
    target.textUp = Utils.findRequiredViewAsType(source, R.id.text_up, "field 'textUp'", TextView.class);
    target.layoutUp = Utils.findRequiredViewAsType(source, R.id.layout_up, "field 'layoutUp'", LinearLayout.class);
    target.textDel = Utils.findRequiredViewAsType(source, R.id.text_del, "field 'textDel'", TextView.class);
    target.layoutDel = Utils.findRequiredViewAsType(source, R.id.layout_del, "field 'layoutDel'", LinearLayout.class);
    // layoutParent is bound last, so it is set only if every earlier lookup succeeded.
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be nulled before the holder's views are cleared.
    CommentModel$ViewHolder target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views, so any later read
    // before a fresh binding gets null.
    target.isStarBar = null;
    target.avatar = null;
    target.imageLayout = null;
    target.author = null;
    target.isStar = null;
    target.authorLayout = null;
    target.likeImage = null;
    target.numberOfLike = null;
    target.like = null;
    target.time = null;
    target.commentContent = null;
    target.commentReply = null;
    target.layoutReply = null;
    target.numberOfDislike = null;
    target.layoutStep = null;
    target.commentConversation = null;
    target.layoutConversation = null;
    target.textUp = null;
    target.layoutUp = null;
    target.textDel = null;
    target.layoutDel = null;
    target.layoutParent = null;
  }
}
