/*
 * Fills the title, inner list, link and buy-view fields of a QuestionReportViewHolder with views
 * found by id under a source view, and clears them again on unbind. findRequiredViewAsType fails
 * at bind time if an id is missing or its view has another type.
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

public class QuestionReportViewHolder_ViewBinding implements Unbinder {
  private QuestionReportViewHolder target;

  @UiThread
  public QuestionReportViewHolder_ViewBinding(QuestionReportViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.seeMore = Utils.findRequiredViewAsType(source, R.id.see_more, "field 'seeMore'", TextView.class);
    target.buyOneYear = Utils.findRequiredViewAsType(source, R.id.buy_one_year, "field 'buyOneYear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionReportViewHolder target = this.target;
    // unbind may run only once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the views of the released layout.
    target.title = null;
    target.recyclerView = null;
    target.seeMore = null;
    target.buyOneYear = null;
  }
}
