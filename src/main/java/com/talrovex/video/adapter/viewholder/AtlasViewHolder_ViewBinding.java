/*
 * Wires the nine view fields of an AtlasViewHolder to the child views of a source view, and clears
 * them again on unbind. The constructor looks up each id with ButterKnife's
 * Utils.findRequiredViewAsType, which fails with an exception naming the quoted field when the
 * view is missing or of another type. The holder is kept so that unbind can null every field it
 * set. Unbinding is one-shot: the first call drops the holder reference, so a second call throws.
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
import com.talrovex.video.widget.RoundConstraintLayout;

public class AtlasViewHolder_ViewBinding implements Unbinder {
  private AtlasViewHolder target;

  @UiThread
  public AtlasViewHolder_ViewBinding(AtlasViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, so the inflated layout must contain all nine ids with matching
    // view types or construction fails here.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.video_play_icon, "field 'play'", ImageView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag_icon, "field 'tag'", ImageView.class);
    target.numberOfView = Utils.findRequiredViewAsType(source, R.id.number_of_view, "field 'numberOfView'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.atlasSide = Utils.findRequiredViewAsType(source, R.id.atlas_side, "field 'atlasSide'", ImageView.class);
    // The layout view must be the app's own RoundConstraintLayout, not a plain ConstraintLayout,
    // or the typed lookup fails.
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", RoundConstraintLayout.class);
    target.atlasImageNum = Utils.findRequiredViewAsType(source, R.id.atlas_image_num, "field 'atlasImageNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AtlasViewHolder target = this.target;
    // A null target means unbind already ran once, so repeated calls are rejected rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that a later call takes the already-cleared
    // path above.
    this.target = null;

    target.image = null;
    target.title = null;
    target.play = null;
    target.tag = null;
    target.numberOfView = null;
    target.time = null;
    target.atlasSide = null;
    target.imageLayout = null;
    target.atlasImageNum = null;
  }
}
