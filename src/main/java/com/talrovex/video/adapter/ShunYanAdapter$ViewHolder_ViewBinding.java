/*
 * Binds the views of a ShunYanAdapter.ViewHolder to its fields and releases them again. The
 * constructor looks up fourteen child views of the item view by resource id, casts each to its
 * declared type and stores it on the holder. unbind hands the holder back by nulling the same
 * fourteen fields and may run only once per binding.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class ShunYanAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is set to null by unbind, and a null value marks the bindings as
   * already cleared.
   */
  private ShunYanAdapter.ViewHolder target;

  @UiThread
  public ShunYanAdapter$ViewHolder_ViewBinding(ShunYanAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup passes a field description that ButterKnife puts in the exception it throws when
    // the id is not in the layout.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.playAnim = Utils.findRequiredViewAsType(source, R.id.play_anim, "field 'playAnim'", ImageView.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.play_button, "field 'playButton'", ImageView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    target.foldLayout = Utils.findRequiredViewAsType(source, R.id.fold_layout, "field 'foldLayout'", LinearLayout.class);
    target.fold = Utils.findRequiredViewAsType(source, R.id.fold, "field 'fold'", ImageView.class);
    target.foldText = Utils.findRequiredViewAsType(source, R.id.fold_text, "field 'foldText'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.commentRecyclerview = Utils.findRequiredViewAsType(source, R.id.comment_recyclerview, "field 'commentRecyclerview'", RecyclerView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.upvote = Utils.findRequiredViewAsType(source, R.id.upvote, "field 'upvote'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", TextView.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShunYanAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails at the check above.
    this.target = null;

    target.time = null;
    target.title = null;
    target.playAnim = null;
    target.playButton = null;
    target.detail = null;
    target.foldLayout = null;
    target.fold = null;
    target.foldText = null;
    target.image = null;
    target.commentRecyclerview = null;
    target.comment = null;
    target.upvote = null;
    target.share = null;
    target.collect = null;
  }
}
