/*
 * Connects the six views of the ChatEndFragment layout to the fragment's fields and clears them on
 * unbind. Each lookup in the constructor searches the root view by id and throws, naming the
 * field, if the view is absent or of another type. The layout must therefore contain all six ids.
 */
package com.talrovex.video.chat.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class ChatEndFragment_ViewBinding implements Unbinder {
  private ChatEndFragment target;

  @UiThread
  public ChatEndFragment_ViewBinding(ChatEndFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.timeline_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.timeline_swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mNoContentLinear = Utils.findRequiredViewAsType(source, R.id.recyclerview_no_content_linear, "field 'mNoContentLinear'", LinearLayout.class);
    target.mNoContentImg = Utils.findRequiredViewAsType(source, R.id.recyclerview_no_content_img, "field 'mNoContentImg'", ImageView.class);
    target.mNoContentText = Utils.findRequiredViewAsType(source, R.id.recyclerview_no_content_text, "field 'mNoContentText'", TextView.class);
    target.mAddContentText = Utils.findRequiredViewAsType(source, R.id.recyclerview_add_content_text, "field 'mAddContentText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatEndFragment target = this.target;
    // The reference is cleared before the fields, so a second unbind finds target already null and
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the fragment holding none of the unbound views.
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mNoContentLinear = null;
    target.mNoContentImg = null;
    target.mNoContentText = null;
    target.mAddContentText = null;
  }
}
