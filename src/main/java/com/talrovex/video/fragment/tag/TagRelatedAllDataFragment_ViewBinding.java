/*
 * Binds the single RecyclerView of a TagRelatedAllDataFragment layout into its recyclerView field
 * and clears it on unbind, which throws if called a second time.
 */
package com.talrovex.video.fragment.tag;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.talrovex.video.R;

public final class TagRelatedAllDataFragment_ViewBinding implements Unbinder {
  private TagRelatedAllDataFragment target;

  @UiThread
  public TagRelatedAllDataFragment_ViewBinding(TagRelatedAllDataFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no view with this id or that view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TagRelatedAllDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
