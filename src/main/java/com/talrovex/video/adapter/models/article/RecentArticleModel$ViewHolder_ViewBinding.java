/*
 * Binds and releases the five views of RecentArticleModel.ViewHolder. ButterKnife.bind in that
 * holder's constructor finds this class by the holder's binary name plus _ViewBinding. The
 * constructor resolves the image, title, time, scan-count and collect views from source, and
 * unbind nulls them.
 */
package com.talrovex.video.adapter.models.article;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class RecentArticleModel$ViewHolder_ViewBinding implements Unbinder {
  private RecentArticleModel.ViewHolder target;

  @UiThread
  public RecentArticleModel$ViewHolder_ViewBinding(RecentArticleModel.ViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The id is number_of_scan, matching the holder's annotation rather than the field name.
    target.numOfScan = Utils.findRequiredViewAsType(source, R.id.number_of_scan, "field 'numOfScan'", TextView.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentArticleModel.ViewHolder target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.time = null;
    target.numOfScan = null;
    target.collect = null;
  }
}
