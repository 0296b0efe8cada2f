/*
 * Finds RecentReadFragment's six header and list views by id and assigns them to its fields. It
 * sends clicks on the back and rightText views to back() and clearRecent() through debouncing
 * listeners, which ignore rapid repeat clicks. The two clickable views are also kept in their own
 * fields, so unbind can remove their listeners after it has cleared the fragment's fields. If any
 * view is missing or has the wrong type, the constructor throws.
 */
package com.talrovex.video.fragment.recommend;

import android.view.View;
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

public class RecentReadFragment_ViewBinding implements Unbinder {
  private RecentReadFragment target;

  /**
   * Kept apart from target.back so that unbind can still reach the view after setting that field
   * to null.
   */
  private View viewBack;

  private View viewRightText;

  @UiThread
  public RecentReadFragment_ViewBinding(final RecentReadFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are separate calls because the same view is needed both as the
    // typed field and as the click source. The description text names both the field and the
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // doClick runs only for clicks that are not debounced, and it forwards them to the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.rightImg, "field 'rightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'clearRecent'");
    target.rightText = Utils.castView(view, R.id.rightText, "field 'rightText'", TextView.class);
    viewRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearRecent();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'listview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentReadFragment target = this.target;
    // Setting target to null first means a repeated unbind reaches this check and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rightImg = null;
    target.rightText = null;
    target.swipeRefreshLayout = null;
    target.listview = null;

    // Removing the listeners stops the views from calling back into a fragment that has released
    // them.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRightText.setOnClickListener(null);
    viewRightText = null;
  }
}
