/*
 * Routes taps on six VideoFragment views to four click methods: following, opening the comment
 * list, sharing and opening the author. Sharing and the author are each reached from two views. No
 * field of the fragment is assigned, so unbind only detaches listeners and drops this object's own
 * view references; a second unbind throws.
 */
package com.talrovex.video.video.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public final class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  private View focusView;

  private View commentListView;

  private View shareTextView;

  private View shareLayoutView;

  private View authorHeadView;

  private View authorLayoutView;

  @UiThread
  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    // Each lookup is required and throws if the id is missing; the message names the method the
    // view was meant to call.
    focusView = Utils.findRequiredView(source, R.id.iv_author_focus, "method 'clickFocus'");
    focusView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFocus();
      }
    });
    commentListView = Utils.findRequiredView(source, R.id.tv_video_comment, "method 'gotoCommentList'");
    commentListView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCommentList();
      }
    });
    // The share text and the share layout both call share(), so a tap on either acts the same.
    shareTextView = Utils.findRequiredView(source, R.id.tv_share, "method 'share'");
    shareTextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    shareLayoutView = Utils.findRequiredView(source, R.id.llay_share, "method 'share'");
    shareLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    // The head image and the author layout both lead to gotoAuthor().
    authorHeadView = Utils.findRequiredView(source, R.id.dis_head_img, "method 'gotoAuthor'");
    authorHeadView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAuthor();
      }
    });
    authorLayoutView = Utils.findRequiredView(source, R.id.llay_author, "method 'gotoAuthor'");
    authorLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAuthor();
      }
    });
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    // Clearing target first lets a repeated unbind be detected and rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    focusView.setOnClickListener(null);
    focusView = null;
    commentListView.setOnClickListener(null);
    commentListView = null;
    shareTextView.setOnClickListener(null);
    shareTextView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
    authorHeadView.setOnClickListener(null);
    authorHeadView = null;
    authorLayoutView.setOnClickListener(null);
    authorLayoutView = null;
  }
}
