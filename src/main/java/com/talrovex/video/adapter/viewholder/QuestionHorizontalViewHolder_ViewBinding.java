/*
 * Attaches a QuestionHorizontalViewHolder to its layout by finding four required views by id
 * (title, list, seeMore and buyOneYear) and clears them on unbind.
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

public class QuestionHorizontalViewHolder_ViewBinding implements Unbinder {
  private QuestionHorizontalViewHolder target;

  @UiThread
  public QuestionHorizontalViewHolder_ViewBinding(QuestionHorizontalViewHolder target,
      View source) {
    // ButterKnife.bind in the holder's constructor runs this, so these fields are set before the
    // constructor's later lines use them.
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.seeMore = Utils.findRequiredViewAsType(source, R.id.seeMore, "field 'seeMore'", TextView.class);
    target.buyOneYear = Utils.findRequiredViewAsType(source, R.id.buyOneYear, "field 'buyOneYear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionHorizontalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw.
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.seeMore = null;
    target.buyOneYear = null;
  }
}
