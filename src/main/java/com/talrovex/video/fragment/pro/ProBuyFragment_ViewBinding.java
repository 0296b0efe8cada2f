/*
 * Connects ProBuyFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it into the fragment's fields, and attaches debounced click listeners that call back()
 * and buy(). unbind reverses this by nulling those fields and detaching both listeners, and it may
 * run only once.
 */
package com.talrovex.video.fragment.pro;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class ProBuyFragment_ViewBinding implements Unbinder {
  private ProBuyFragment target;

  /**
   * The back view is kept so unbind can remove its listener; buyView serves the same purpose for
   * buy.
   */
  private View backView;

  private View buyView;

  @UiThread
  public ProBuyFragment_ViewBinding(final ProBuyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in the message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.buyPro = Utils.findRequiredViewAsType(source, R.id.buy_pro, "field 'buyPro'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops a click that follows too soon after the previous one, which
    // prevents a double back() or a double purchase request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.share, "field 'mShare'", ImageView.class);
    target.mLine = Utils.findRequiredViewAsType(source, R.id.line, "field 'mLine'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.buy, "method 'buy'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProBuyFragment target = this.target;
    // target is cleared before the fields, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.buyPro = null;
    target.mPrice = null;
    target.mBack = null;
    target.mTitle = null;
    target.mShare = null;
    target.mLine = null;
    target.mTitleBar = null;

    // Detaching the listeners stops the views from calling back into the released fragment.
    backView.setOnClickListener(null);
    backView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
