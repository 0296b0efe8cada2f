/*
 * Connects the article fragment's view fields to views in its inflated layout and wires the back
 * view to back(). Each required lookup fails with an exception if the view is missing or has the
 * wrong type. unbind() nulls the fields and removes the click listener; calling it a second time
 * throws.
 */
package com.talrovex.video.fragment.mine.author;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talrovex.video.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AuthorArticleFragment_ViewBinding implements Unbinder {
  private AuthorArticleFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View backView;

  @UiThread
  public AuthorArticleFragment_ViewBinding(final AuthorArticleFragment target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // findRequiredView throws if the layout has no such view.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'back'");
    // Casts the view already found to ImageView, failing if it is another type.
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops rapid repeated clicks before they call back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mRight = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'mRight'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.noContentLinear = Utils.findRequiredViewAsType(source, R.id.id_no_content_linear, "field 'noContentLinear'", LinearLayout.class);
    target.noContentText = Utils.findRequiredViewAsType(source, R.id.id_no_content_text, "field 'noContentText'", TextView.class);
    target.noContentImg = Utils.findRequiredViewAsType(source, R.id.id_no_content_img, "field 'noContentImg'", ImageView.class);
    target.addContent = Utils.findRequiredViewAsType(source, R.id.id_add_content, "field 'addContent'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.id_title_bar, "field 'titleBar'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorArticleFragment target = this.target;
    // target is cleared first, so a second unbind is detected and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are unbound.
    target.mTitle = null;
    target.mBack = null;
    target.mRight = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.noContentLinear = null;
    target.noContentText = null;
    target.noContentImg = null;
    target.addContent = null;
    target.titleBar = null;

    // Removes the listener so the view no longer references the fragment through it.
    backView.setOnClickListener(null);
    backView = null;
  }
}
