/*
 * Binds the four views of one reward row to a RewardAdapter.ViewHolder by id. On unbind it nulls
 * those fields so the holder no longer points at them.
 */
package com.talrovex.video.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.talrovex.video.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RewardListFragment$RewardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RewardListFragment.RewardAdapter.ViewHolder target;

  @UiThread
  public RewardListFragment$RewardAdapter$ViewHolder_ViewBinding(RewardListFragment.RewardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view is not the requested
    // type, so item_reward_list must contain all four views.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.articleTitle = Utils.findRequiredViewAsType(source, R.id.article_title, "field 'articleTitle'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardListFragment.RewardAdapter.ViewHolder target = this.target;
    // The target is checked and then cleared before any field is touched, so a second unbind fails
    // fast instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.articleTitle = null;
    target.name = null;
    target.time = null;
  }
}
