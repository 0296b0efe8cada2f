/*
 * Connects an AuthorViewHolder to its layout by finding the title, inner list and see-more views
 * inside source and writing them into the holder. unbind clears them again. unbind nulls target
 * before the fields, so a second call fails at the guard with IllegalStateException.
 */
package com.talrovex.video.adapter.find;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FindAdapter2$AuthorViewHolder_ViewBinding implements Unbinder {
  private FindAdapter2.AuthorViewHolder target;

  @UiThread
  public FindAdapter2$AuthorViewHolder_ViewBinding(FindAdapter2.AuthorViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The id is recyclerview, while the field is recyclerView; the view must be a RecyclerView or
    // the lookup throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.seeMore = Utils.findRequiredViewAsType(source, R.id.see_more, "field 'seeMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindAdapter2.AuthorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.seeMore = null;
  }
}
