/*
 * Connects a MenuModuleViewHolder to its layout: five views are looked up in source by id and cast
 * to the holder's field types, and unbind nulls them again. Several ids differ from their field
 * names: id_title feeds title, and expansion_group, expansion_text and expansion_icon feed group,
 * text and icon.
 */
package com.talrovex.video.adapter.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.widget.HorizontalRecyclerView;
import com.talrovex.video.R;

public class FindAdapter2$MenuModuleViewHolder_ViewBinding implements Unbinder {
  private FindAdapter2.MenuModuleViewHolder target;

  @UiThread
  public FindAdapter2$MenuModuleViewHolder_ViewBinding(FindAdapter2.MenuModuleViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.id_title, "field 'title'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.expansion_group, "field 'group'", LinearLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.expansion_text, "field 'text'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.expansion_icon, "field 'icon'", ImageView.class);
    // The layout must hold a HorizontalRecyclerView under recyclerview, not a plain RecyclerView,
    // or this cast check throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", HorizontalRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindAdapter2.MenuModuleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling target first makes any later unbind call fail at the guard above.
    this.target = null;

    target.title = null;
    target.group = null;
    target.text = null;
    target.icon = null;
    target.recyclerView = null;
  }
}
