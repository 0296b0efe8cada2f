/*
 * Connects a QuestionListFragment to its inflated layout. The constructor looks up five required
 * views by id, stores them in the fragment's fields, and routes clicks on the back view to
 * target.back(). unbind() reverses that, and only the first call succeeds because it clears
 * target.
 */
package com.talrovex.video.fragment.question;

import android.view.View;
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

public class QuestionListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind(), which is how a second call is detected.
   */
  private QuestionListFragment target;

  private View backView;

  @UiThread
  public QuestionListFragment_ViewBinding(final QuestionListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view is of another class, so the
    // layout must contain all five views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.question_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.shadow_title, "field 'mTitleBar'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'mRightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // The click calls back() on the fragment passed in, which is captured as final for the
    // anonymous class.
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
    QuestionListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mTitleBar = null;
    target.mTitle = null;
    target.mRightText = null;

    // The listener holds the captured fragment, so removing it drops that reference from the view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
