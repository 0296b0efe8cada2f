/*
 * Connects an AuctionViewHolder to its layout. The constructor looks up the image, tag and title
 * views by id inside source and stores them in the holder's fields. unbind sets those fields back
 * to null so the holder stops referring to the views.
 */
package com.talrovex.video.adapter.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class FindAdapter2$AuctionViewHolder_ViewBinding implements Unbinder {
  private FindAdapter2.AuctionViewHolder target;

  @UiThread
  public FindAdapter2$AuctionViewHolder_ViewBinding(FindAdapter2.AuctionViewHolder target,
      View source) {
    this.target = target;

    // The quoted text only names the field in the exception that is thrown when the id is absent
    // from source or the view there has a different type.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindAdapter2.AuctionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.tag = null;
    target.title = null;
  }
}
