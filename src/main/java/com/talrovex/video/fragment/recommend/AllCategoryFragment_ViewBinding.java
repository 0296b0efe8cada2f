/*
 * Connects the views of AllCategoryFragment to its fields by resource id and sends clicks on the
 * close icon to clickClose. unbind clears those fields and the listener again. It throws if it is
 * called a second time.
 */
package com.talrovex.video.fragment.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class AllCategoryFragment_ViewBinding implements Unbinder {
  private AllCategoryFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View closeView;

  @UiThread
  public AllCategoryFragment_ViewBinding(final AllCategoryFragment target, View source) {
    this.target = target;

    View view;
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // One lookup serves both the mClose field and the click handler, so the view is fetched once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.right_image, "field 'mClose' and method 'clickClose'");
    target.mClose = Utils.castView(view, R.id.right_image, "field 'mClose'", ImageView.class);
    closeView = view;
    // The debouncing listener drops rapid repeat taps, so clickClose is not run twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClose();
      }
    });
    target.categoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'categoryRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCategoryFragment target = this.target;
    // Nulling target below marks the binding as used up, which makes a second call fail here
    // instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mClose = null;
    target.categoryRecyclerView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
