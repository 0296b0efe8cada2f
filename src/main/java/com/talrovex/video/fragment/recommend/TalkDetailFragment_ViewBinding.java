/*
 * Binds the fifteen views of a TalkDetailFragment layout to the fragment's fields and clears them
 * again. The constructor looks up each id in the given root view, and unbind nulls every field the
 * constructor set. Both methods must stay in step when a field is added or removed, and unbind may
 * run only once per binding.
 */
package com.talrovex.video.fragment.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class TalkDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills. unbind sets it to null, which is how a second
   * unbind is detected.
   */
  private TalkDetailFragment target;

  @UiThread
  public TalkDetailFragment_ViewBinding(TalkDetailFragment target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if source has no view with the id or
    // if the view is not of the given class, and the quoted field name goes into that error
    // message.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'mBack'", ImageView.class);
    target.mUserPhoto = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'mUserPhoto'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mFocus = Utils.findRequiredViewAsType(source, R.id.comment_btn, "field 'mFocus'", TextView.class);
    target.mCommentTime = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'mCommentTime'", TextView.class);
    target.mCommentConnent = Utils.findRequiredViewAsType(source, R.id.user_comment, "field 'mCommentConnent'", TextView.class);
    target.mLikeLayout = Utils.findRequiredViewAsType(source, R.id.like_layout, "field 'mLikeLayout'", RelativeLayout.class);
    target.mLikeNum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'mLikeNum'", TextView.class);
    // mLikeFlag and mCommentFlag use findRequiredView, which does no cast and returns a plain
    // View, so the fragment can only hold these two as View.
    target.mLikeFlag = Utils.findRequiredView(source, R.id.like_flag_tv, "field 'mLikeFlag'");
    target.mLikeImg = Utils.findRequiredViewAsType(source, R.id.like_flag_img, "field 'mLikeImg'", ImageView.class);
    target.mCommentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'mCommentLayout'", RelativeLayout.class);
    target.mCommentNum = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'mCommentNum'", TextView.class);
    target.mCommentFlag = Utils.findRequiredView(source, R.id.comment_flag_tv, "field 'mCommentFlag'");
    target.mCommentImg = Utils.findRequiredViewAsType(source, R.id.comment_flag_img, "field 'mCommentImg'", ImageView.class);
    target.mWriteComment = Utils.findRequiredViewAsType(source, R.id.write_comment_img, "field 'mWriteComment'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkDetailFragment target = this.target;
    // Reading target into a local and checking it first makes a second unbind fail at once with
    // IllegalStateException instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference means the fragment no longer holds on to this view hierarchy
    // after unbind.
    target.mBack = null;
    target.mUserPhoto = null;
    target.mUserName = null;
    target.mFocus = null;
    target.mCommentTime = null;
    target.mCommentConnent = null;
    target.mLikeLayout = null;
    target.mLikeNum = null;
    target.mLikeFlag = null;
    target.mLikeImg = null;
    target.mCommentLayout = null;
    target.mCommentNum = null;
    target.mCommentFlag = null;
    target.mCommentImg = null;
    target.mWriteComment = null;
  }
}
