/*
 * Connects CourseDetailFragment's annotated fields to views in the inflated layout by id, and
 * routes clicks on back, share, free-listen, buy-now and buy-pro to the matching fragment methods.
 * The constructor does all the lookups at once and keeps each clickable view so unbind can detach
 * its listener. unbind then clears the fragment's view fields, and it may run only once.
 */
package com.talrovex.video.fragment.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class CourseDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where setting it to null also marks the binding as cleared.
   */
  private CourseDetailFragment target;

  private View backView;

  private View shareView;

  private View freeListenView;

  private View buyNowView;

  private View buyProView;

  @UiThread
  public CourseDetailFragment_ViewBinding(final CourseDetailFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the id is missing or the view has the wrong type;
    // the quoted string names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", Toolbar.class);
    // Views with a click handler are first found as a plain View, so one reference can be cast
    // into the field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops repeat clicks in quick succession, so a double tap does not
    // run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // Looked up by R.id.title, so the layout's title view must use that id.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mShare, "field 'mShare' and method 'share'");
    target.mShare = Utils.castView(view, R.id.mShare, "field 'mShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    target.mLine = Utils.findRequiredViewAsType(source, R.id.mLine, "field 'mLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mFreeListen, "field 'mFreeListen' and method 'jumpToFreeListen'");
    target.mFreeListen = Utils.castView(view, R.id.mFreeListen, "field 'mFreeListen'", TextView.class);
    freeListenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToFreeListen();
      }
    });
    target.mVerticleLine = Utils.findRequiredViewAsType(source, R.id.mVerticleLine, "field 'mVerticleLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBuyNow, "field 'mBuyNow' and method 'buy'");
    target.mBuyNow = Utils.castView(view, R.id.mBuyNow, "field 'mBuyNow'", TextView.class);
    buyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buy();
      }
    });
    view = Utils.findRequiredView(source, R.id.mBuyPro, "field 'mBuyPro' and method 'buyPro'");
    target.mBuyPro = Utils.castView(view, R.id.mBuyPro, "field 'mBuyPro'", TextView.class);
    buyProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buyPro();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailFragment target = this.target;
    // A second unbind throws here, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitleBar = null;
    target.mBack = null;
    target.mTitle = null;
    target.mShare = null;
    target.mLine = null;
    target.mFreeListen = null;
    target.mVerticleLine = null;
    target.mBuyNow = null;
    target.mBuyPro = null;

    // Removes listeners that capture the fragment, so the views no longer reach it after
    // unbinding.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    freeListenView.setOnClickListener(null);
    freeListenView = null;
    buyNowView.setOnClickListener(null);
    buyNowView = null;
    buyProView.setOnClickListener(null);
    buyProView = null;
  }
}
