/*
 * Binds the title TextView and the icon ImageView of a GuessYouLikeAudioRecyclerAdapter.ViewHolder
 * by resource id. unbind clears both fields. The binding drops its reference to the holder on the
 * first unbind, and any later call throws.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.talrovex.video.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GuessYouLikeAudioRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GuessYouLikeAudioRecyclerAdapter.ViewHolder target;

  @UiThread
  public GuessYouLikeAudioRecyclerAdapter$ViewHolder_ViewBinding(GuessYouLikeAudioRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup of each id throws if that id is missing from the source view or has the wrong
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessYouLikeAudioRecyclerAdapter.ViewHolder target = this.target;
    // This guard makes unbind usable only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.icon = null;
  }
}
