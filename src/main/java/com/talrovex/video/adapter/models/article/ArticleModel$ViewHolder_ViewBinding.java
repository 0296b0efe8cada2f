/*
 * Connects an ArticleModel$ViewHolder to an inflated row. The constructor looks up each of the
 * eight views by id and stores it in the matching holder field. unbind later nulls those fields
 * and drops the holder. Each instance is meant to be unbound once.
 */
package com.talrovex.video.adapter.models.article;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.talrovex.video.R;

public class ArticleModel$ViewHolder_ViewBinding implements Unbinder {
  private ArticleModel$ViewHolder target;

  @UiThread
  public ArticleModel$ViewHolder_ViewBinding(ArticleModel$ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is not the stated class, and the
    // quoted text names the field in that error.
    target.idTag = Utils.findRequiredViewAsType(source, R.id.id_tag, "field 'idTag'", TextView.class);
    target.idWatchMore = Utils.findRequiredViewAsType(source, R.id.id_watch_more, "field 'idWatchMore'", TextView.class);
    target.idHeader = Utils.findRequiredViewAsType(source, R.id.id_header, "field 'idHeader'", RelativeLayout.class);
    target.idDivider = Utils.findRequiredViewAsType(source, R.id.id_divider, "field 'idDivider'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.id_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.id_title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.id_time, "field 'time'", TextView.class);
    target.numOfScan = Utils.findRequiredViewAsType(source, R.id.id_num_scan, "field 'numOfScan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleModel$ViewHolder target = this.target;
    // target is nulled before the fields, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTag = null;
    target.idWatchMore = null;
    target.idHeader = null;
    target.idDivider = null;
    target.image = null;
    target.title = null;
    target.time = null;
    target.numOfScan = null;
  }
}
