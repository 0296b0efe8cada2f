/*
 * Fills the nine view fields of a MyArticleChildAdapter.ViewHolder from an inflated row and later
 * clears them again. The constructor looks each id up under the given root view and stores the
 * cast view in the holder's field. unbind() then sets those same fields to null and drops its
 * reference to the holder, so it can run only once.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class MyArticleChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyArticleChildAdapter.ViewHolder target;

  @UiThread
  public MyArticleChildAdapter$ViewHolder_ViewBinding(MyArticleChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing under source or
    // the view is not of the requested class, so the row layout must contain all nine ids with
    // matching widget types.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.integrated = Utils.findRequiredViewAsType(source, R.id.integrated, "field 'integrated'", TextView.class);
    target.upvote = Utils.findRequiredViewAsType(source, R.id.upvote, "field 'upvote'", TextView.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.scan = Utils.findRequiredViewAsType(source, R.id.scan, "field 'scan'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local because the field is nulled before the views are released.
    MyArticleChildAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.summary = null;
    target.time = null;
    target.integrated = null;
    target.upvote = null;
    target.collect = null;
    target.comment = null;
    target.scan = null;
    target.linear = null;
  }
}
