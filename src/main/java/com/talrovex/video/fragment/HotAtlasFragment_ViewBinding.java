/*
 * Binds HotAtlasFragment's two view fields and three click handlers to the inflated layout. The
 * back view is both a field and a click target, while atlas_list and re_reat have only handlers.
 * Their views are kept in fields here only so unbind can remove the listeners. Each lookup throws
 * if an id is missing or the view type does not match.
 */
package com.talrovex.video.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class HotAtlasFragment_ViewBinding implements Unbinder {
  private HotAtlasFragment target;

  private View viewBack;

  private View viewAtlasList;

  private View viewReread;

  @UiThread
  public HotAtlasFragment_ViewBinding(final HotAtlasFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap does
    // not dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // This lookup has no matching field on the fragment, so the view is kept only in viewAtlasList
    // for unbind.
    view = Utils.findRequiredView(source, R.id.atlas_list, "method 'toAtlasList'");
    viewAtlasList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAtlasList();
      }
    });
    // The re_reat view is kept only in viewReread; it also debounces, so a quick double tap resets
    // the pagers once.
    view = Utils.findRequiredView(source, R.id.re_reat, "method 'reread'");
    viewReread = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reread();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotAtlasFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws instead of touching the nulled views.
    this.target = null;

    target.mRecyclerView = null;
    target.mBack = null;

    // Each stored view loses its listener, which breaks the listener's reference to the fragment.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAtlasList.setOnClickListener(null);
    viewAtlasList = null;
    viewReread.setOnClickListener(null);
    viewReread = null;
  }
}
