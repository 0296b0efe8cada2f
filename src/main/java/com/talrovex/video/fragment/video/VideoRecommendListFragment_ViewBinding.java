/*
 * Binds the back button, title, list and header line of a VideoRecommendListFragment layout into
 * its fields, and makes the back view call the fragment's back method. The class is not final and
 * unbind is marked @CallSuper, so a subclass binding must call super.unbind to clear these fields
 * and the listener. Calling unbind twice throws.
 */
package com.talrovex.video.fragment.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class VideoRecommendListFragment_ViewBinding implements Unbinder {
  private VideoRecommendListFragment target;

  private View view2131361940;

  @UiThread
  public VideoRecommendListFragment_ViewBinding(final VideoRecommendListFragment target, View source) {
    this.target = target;

    // One lookup serves both the field and the click handler, and castView checks the type before
    // the view is stored as back.
    View view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131361940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.headerLine = Utils.findRequiredView(source, R.id.header_line, "field 'headerLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoRecommendListFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.headerLine = null;

    // Removing the listener drops the anonymous class that references the fragment.
    view2131361940.setOnClickListener(null);
    view2131361940 = null;
  }
}
