/*
 * Wires the nine view fields of a BigImageViewHolder, including a player container and an
 * ExoPlayer time bar, to the child views of a source view, and nulls them on unbind. Each view is
 * fetched through ButterKnife's Utils.findRequiredViewAsType, which fails with an exception naming
 * the quoted field if the id is absent or the type differs. The stored holder reference lets
 * unbind clear every field it set. After the first unbind the reference is null, and any further
 * call throws IllegalStateException.
 */
package com.talrovex.video.adapter.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.talrovex.video.R;

public class BigImageViewHolder_ViewBinding implements Unbinder {
  private BigImageViewHolder target;

  @UiThread
  public BigImageViewHolder_ViewBinding(BigImageViewHolder target, View source) {
    this.target = target;

    // All lookups are required, so the item layout must define each of these ids with the matching
    // view class.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.imageMask = Utils.findRequiredViewAsType(source, R.id.image_mask, "field 'imageMask'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", ImageView.class);
    target.numberOfView = Utils.findRequiredViewAsType(source, R.id.number_of_view, "field 'numberOfView'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The FrameLayout found here is the slot the holder's player view is placed into.
    target.playerViewContainer = Utils.findRequiredViewAsType(source, R.id.player_view_container, "field 'playerViewContainer'", FrameLayout.class);
    // The progress view must be an ExoPlayer DefaultTimeBar, not a generic progress bar, or this
    // typed lookup fails.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", DefaultTimeBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigImageViewHolder target = this.target;
    // Guards against unbinding twice, since the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.imageMask = null;
    target.title = null;
    target.play = null;
    target.tag = null;
    target.numberOfView = null;
    target.time = null;
    target.playerViewContainer = null;
    target.progressBar = null;
  }
}
