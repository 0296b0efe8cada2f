/*
 * Fills the title, inner-list and link fields of a QuestionVerticalViewHolder with views found by
 * id, and clears them on unbind. The buy view is not bound here; the holder looks it up itself and
 * allows it to be absent.
 */
package com.talrovex.video.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class QuestionVerticalViewHolder_ViewBinding implements Unbinder {
  private QuestionVerticalViewHolder target;

  @UiThread
  public QuestionVerticalViewHolder_ViewBinding(QuestionVerticalViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.seeMore = Utils.findRequiredViewAsType(source, R.id.see_more, "field 'seeMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionVerticalViewHolder target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.seeMore = null;
  }
}
