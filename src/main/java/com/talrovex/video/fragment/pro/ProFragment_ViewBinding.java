/*
 * Connects a ProFragment to its inflated layout. The constructor looks up each required view by
 * id, stores it in the matching fragment field and gives the back view a debounced click listener
 * that calls back(). unbind undoes this by nulling the same fields and removing that listener. It
 * works only once, because it clears target and throws on a second call.
 */
package com.talrovex.video.fragment.pro;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class ProFragment_ViewBinding implements Unbinder {
  private ProFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's mBack field has been
   * cleared.
   */
  private View backView;

  @UiThread
  public ProFragment_ViewBinding(final ProFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is missing or of
    // the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ProAdapter, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.viewflipper, "field 'mViewFlipper'", ViewFlipper.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The back view is looked up with the id from R. Clicking it
    // calls target.back().
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.mNoticeLayout = Utils.findRequiredViewAsType(source, R.id.notice_layout, "field 'mNoticeLayout'", LinearLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mTitleBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mViewFlipper = null;
    target.title = null;
    target.mBack = null;
    target.mNoticeLayout = null;
    target.mTitleBar = null;

    // Removing the listener stops a later click from calling back() on the released fragment.
    backView.setOnClickListener(null);
    backView = null;
  }
}
