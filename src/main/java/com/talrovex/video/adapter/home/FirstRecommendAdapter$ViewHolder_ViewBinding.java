/*
 * Fills the four views of the carousel group ViewHolder, title, nested list, seeMore and the
 * m_recommend LinearLayout, and nulls them on unbind. ButterKnife.bind in that holder's
 * constructor reaches this class by its name, before the constructor sets the nested list's layout
 * manager.
 */
package com.talrovex.video.adapter.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class FirstRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FirstRecommendAdapter.ViewHolder target;

  @UiThread
  public FirstRecommendAdapter$ViewHolder_ViewBinding(FirstRecommendAdapter.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.seeMore = Utils.findRequiredViewAsType(source, R.id.seeMore, "field 'seeMore'", TextView.class);
    // All four views are required, so every layout inflated for this holder must also contain an
    // m_recommend LinearLayout.
    target.mRecommend = Utils.findRequiredViewAsType(source, R.id.m_recommend, "field 'mRecommend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstRecommendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.seeMore = null;
    target.mRecommend = null;
  }
}
