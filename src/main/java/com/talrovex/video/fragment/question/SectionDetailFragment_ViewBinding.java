/*
 * Binds SectionDetailFragment to its layout. The constructor fills six view fields from required
 * ids and gives four views a click listener each. rl_comment, tv_buy and right_img are stored in
 * fields and also routed to comment(), buy() and share(), while back is only routed to back().
 * Each clickable view is kept in its own field so that unbind() can remove its listener. unbind()
 * also nulls the fragment's fields and throws on a second call.
 */
package com.talrovex.video.fragment.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talrovex.video.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SectionDetailFragment_ViewBinding implements Unbinder {
  private SectionDetailFragment target;

  private View commentView;

  private View buyView;

  private View shareView;

  private View backView;

  @UiThread
  public SectionDetailFragment_ViewBinding(final SectionDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast with castView, so a wrong class fails with the field's name.
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'mCommentLayout' and method 'comment'");
    target.mCommentLayout = Utils.castView(view, R.id.rl_comment, "field 'mCommentLayout'", RelativeLayout.class);
    commentView = view;
    // The anonymous listener captures target, which is why unbind() must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comment();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mToBuyText' and method 'buy'");
    target.mToBuyText = Utils.castView(view, R.id.tv_buy, "field 'mToBuyText'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
    view = Utils.findRequiredView(source, R.id.right_img, "field 'mRightImg' and method 'share'");
    target.mRightImg = Utils.castView(view, R.id.right_img, "field 'mRightImg'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionDetailFragment target = this.target;
    // target is nulled before anything else, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.mCommentLayout = null;
    target.mToBuyText = null;
    target.mRightImg = null;
    target.mSwipeRefresh = null;

    // Listeners are cleared on the kept views, because the fragment's own fields are already null
    // at this point.
    commentView.setOnClickListener(null);
    commentView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
