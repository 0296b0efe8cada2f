/*
 * Fills a comment row holder with views from an inflated comment layout and can later release
 * them. The constructor runs through ButterKnife.bind from ViewHolder's constructor and resolves
 * each id under source into the field of the declared class. unbind nulls every field and forgets
 * target, after which it cannot be called again.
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

public class ProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private ProductAdapter.ViewHolder target;

  /**
   * image_layout is taken here as a FrameLayout, while the header binding takes the same id as a
   * LinearLayout. Each binding only checks the layout it is given, and the two holders are
   * inflated from different row layouts.
   */
  @UiThread
  public ProductAdapter$ViewHolder_ViewBinding(ProductAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each call throws IllegalStateException if the id is not found under source or the view is
    // not of the given class. Every one of these views must therefore exist in the comment row
    // layout.
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", FrameLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundImageView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.attitude = Utils.findRequiredViewAsType(source, R.id.attitude, "field 'attitude'", ImageView.class);
    target.numberOfLike = Utils.findRequiredViewAsType(source, R.id.number_of_like, "field 'numberOfLike'", TextView.class);
    target.likeImage = Utils.findRequiredViewAsType(source, R.id.like_image, "field 'likeImage'", ImageView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", TextView.class);
    target.commentReply = Utils.findRequiredViewAsType(source, R.id.comment_reply, "field 'commentReply'", TextView.class);
    target.layoutReply = Utils.findRequiredViewAsType(source, R.id.layout_reply, "field 'layoutReply'", LinearLayout.class);
    target.numberOfDislike = Utils.findRequiredViewAsType(source, R.id.number_of_dislike, "field 'numberOfDislike'", TextView.class);
    target.layoutStep = Utils.findRequiredViewAsType(source, R.id.layout_step, "field 'layoutStep'", LinearLayout.class);
    // comment_conversation is bound as a RadioButton, so the layout must declare that view as a
    // RadioButton or a subclass of it.
    target.commentConversation = Utils.findRequiredViewAsType(source, R.id.comment_conversation, "field 'commentConversation'", RadioButton.class);
    target.layoutConversation = Utils.findRequiredViewAsType(source, R.id.layout_conversation, "field 'layoutConversation'", LinearLayout.class);
    target.textUp = Utils.findRequiredViewAsType(source, R.id.text_up, "field 'textUp'", TextView.class);
    target.layoutUp = Utils.findRequiredViewAsType(source, R.id.layout_up, "field 'layoutUp'", LinearLayout.class);
    target.textDel = Utils.findRequiredViewAsType(source, R.id.text_del, "field 'textDel'", TextView.class);
    target.layoutDel = Utils.findRequiredViewAsType(source, R.id.layout_del, "field 'layoutDel'", LinearLayout.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local, then clears the field before touching the holder, so the binding
    // is marked spent even as its views are released.
    ProductAdapter.ViewHolder target = this.target;
    // Repeat calls stop here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder keeps no reference to the row's views, and reading any of
    // these fields yields null.
    target.commentLayout = null;
    target.imageLayout = null;
    target.avatar = null;
    target.author = null;
    target.attitude = null;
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
