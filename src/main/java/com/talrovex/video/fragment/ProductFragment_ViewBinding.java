/*
 * Connects each view field of ProductFragment to the view with the matching id in the
 * fragment_product layout, and unbind sets them back to null. findRequiredViewAsType throws when
 * an id is missing or the view has a different type.
 */
package com.talrovex.video.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;
import com.talrovex.video.widget.searchlistview.SearchListViewNoText;

public class ProductFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a later unbind can tell the bindings are gone.
   */
  private ProductFragment target;

  @UiThread
  public ProductFragment_ViewBinding(ProductFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", SearchListViewNoText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", EditText.class);
    target.thumbUp = Utils.findRequiredViewAsType(source, R.id.thumb_up, "field 'thumbUp'", ImageView.class);
    target.bookmark = Utils.findRequiredViewAsType(source, R.id.bookmark, "field 'bookmark'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, calls such as setTitle or setRefreshing would throw.
    target.listView = null;
    target.title = null;
    target.back = null;
    target.comment = null;
    target.thumbUp = null;
    target.bookmark = null;
    target.share = null;
  }
}
