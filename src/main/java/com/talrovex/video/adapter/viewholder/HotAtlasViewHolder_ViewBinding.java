/*
 * Binds a HotAtlasViewHolder's cover and title fields to their views by id and nulls both again on
 * unbind.
 */
package com.talrovex.video.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class HotAtlasViewHolder_ViewBinding implements Unbinder {
  private HotAtlasViewHolder target;

  @UiThread
  public HotAtlasViewHolder_ViewBinding(HotAtlasViewHolder target, View source) {
    this.target = target;

    // These lookups are required: a missing atlas_cover or a view of another type fails with a
    // message naming the field.
    target.atlasCoverImg = Utils.findRequiredViewAsType(source, R.id.atlas_cover, "field 'atlasCoverImg'", ImageView.class);
    target.atlasTitle = Utils.findRequiredViewAsType(source, R.id.atlas_title, "field 'atlasTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotAtlasViewHolder target = this.target;
    // Unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atlasCoverImg = null;
    target.atlasTitle = null;
  }
}
