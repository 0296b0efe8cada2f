/*
 * Binds the news-flash section holder's card list, see-more link and side image from its row, and
 * clears them in unbind. The constructor runs from ButterKnife.bind before the holder sets up its
 * adapter, so the fields are ready when the holder uses them.
 */
package com.talrovex.video.adapter.pro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.widget.InterceptParentRecyclerView;
import com.talrovex.video.R;

public class ProTabAdapter2$NewsFlashViewHolder_ViewBinding implements Unbinder {
  private ProTabAdapter2.NewsFlashViewHolder target;

  @UiThread
  public ProTabAdapter2$NewsFlashViewHolder_ViewBinding(ProTabAdapter2.NewsFlashViewHolder target,
      View source) {
    this.target = target;

    // The view under this id must be an InterceptParentRecyclerView, not just any RecyclerView, or
    // the typed lookup throws.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_pro_msg_recycler, "field 'mRecyclerView'", InterceptParentRecyclerView.class);
    target.seeMore = Utils.findRequiredViewAsType(source, R.id.see_more, "field 'seeMore'", TextView.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.left_image, "field 'leftImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProTabAdapter2.NewsFlashViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.seeMore = null;
    target.leftImage = null;
  }
}
