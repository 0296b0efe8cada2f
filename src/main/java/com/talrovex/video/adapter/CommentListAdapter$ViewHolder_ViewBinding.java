/*
 * Fills the view fields of one CommentListAdapter.ViewHolder from the inflated row and clears them
 * again on unbind; ButterKnife.bind in the ViewHolder constructor creates it by its class name.
 * Each lookup uses findRequiredViewAsType, which throws with the field description when an id is
 * absent or the view is of another type. The row layout therefore has to contain every id listed
 * here, and the constructor and unbind have to cover the same set of fields.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;
import com.talrovex.video.widget.RoundImageView;

public class CommentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards marks the binding as cleared.
   */
  private CommentListAdapter.ViewHolder target;

  @UiThread
  public CommentListAdapter$ViewHolder_ViewBinding(CommentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Ids and types match the @BindView annotations on CommentListAdapter.ViewHolder; a view added
    // there needs both a lookup here and a reset in unbind.
    target.isStarBar = Utils.findRequiredViewAsType(source, R.id.commentStarBar, "field 'isStarBar'", TextView.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.course_download_image_layout, "field 'imageLayout'", FrameLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.commentAvatar, "field 'avatar'", RoundImageView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.commentAuthor, "field 'author'", TextView.class);
    target.is_star = Utils.findRequiredViewAsType(source, R.id.is_star, "field 'is_star'", ImageView.class);
    target.numberOfLike = Utils.findRequiredViewAsType(source, R.id.commentLikesNumber, "field 'numberOfLike'", TextView.class);
    target.likeImage = Utils.findRequiredViewAsType(source, R.id.commentLikesImage, "field 'likeImage'", ImageView.class);
    // like is the whole like area: CommentItemClickListener handles it under the commentLikeLayout
    // id, and the adapter restyles its background for the liked state.
    target.like = Utils.findRequiredViewAsType(source, R.id.commentLikeLayout, "field 'like'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.commentContent, "field 'commentContent'", TextView.class);
    target.commentReply = Utils.findRequiredViewAsType(source, R.id.commentReply, "field 'commentReply'", TextView.class);
    target.layoutReply = Utils.findRequiredViewAsType(source, R.id.comment_reply, "field 'layoutReply'", LinearLayout.class);
    target.numberOfDislike = Utils.findRequiredViewAsType(source, R.id.commentDislikesNumber, "field 'numberOfDislike'", TextView.class);
    target.layoutStep = Utils.findRequiredViewAsType(source, R.id.comment_step, "field 'layoutStep'", LinearLayout.class);
    // A RadioButton whose text color the adapter sets to show whether the comment is a reply; its
    // container layoutConversation takes the click.
    target.commentConversation = Utils.findRequiredViewAsType(source, R.id.commentConversation, "field 'commentConversation'", RadioButton.class);
    target.layoutConversation = Utils.findRequiredViewAsType(source, R.id.comment_conversation, "field 'layoutConversation'", LinearLayout.class);
    target.textUp = Utils.findRequiredViewAsType(source, R.id.commentup, "field 'textUp'", TextView.class);
    target.layoutUp = Utils.findRequiredViewAsType(source, R.id.comment_up, "field 'layoutUp'", LinearLayout.class);
    target.textDel = Utils.findRequiredViewAsType(source, R.id.commentDelete, "field 'textDel'", TextView.class);
    target.layoutDel = Utils.findRequiredViewAsType(source, R.id.comment_del, "field 'layoutDel'", LinearLayout.class);
    // layoutParent is the action bar that the adapter shows only on the selected row.
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.comment_parent, "field 'layoutParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails fast instead of resetting the
    // holder again.
    this.target = null;

    // Each field set in the constructor is reset, so the holder keeps no references to the row's
    // views.
    target.isStarBar = null;
    target.imageLayout = null;
    target.avatar = null;
    target.author = null;
    target.is_star = null;
    target.numberOfLike = null;
    target.likeImage = null;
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
