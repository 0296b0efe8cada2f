package com.talrovex.video.adapter.pro;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the day, month, weekday and headline text views of a news-flash card.
 */
public class ProTabAdapter2$NewsFlashAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProTabAdapter2.NewsFlashAdapter.ViewHolder target;

  @UiThread
  public ProTabAdapter2$NewsFlashAdapter$ViewHolder_ViewBinding(
      ProTabAdapter2.NewsFlashAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mDay = Utils.findRequiredViewAsType(source, 2131362571, "field 'mDay'", TextView.class);
    target.mMonth = Utils.findRequiredViewAsType(source, 2131362572, "field 'mMonth'", TextView.class);
    target.mWeek = Utils.findRequiredViewAsType(source, 2131362573, "field 'mWeek'", TextView.class);
    target.mHeadLine = Utils.findRequiredViewAsType(source, 2131362506, "field 'mHeadLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProTabAdapter2.NewsFlashAdapter.ViewHolder target = this.target;
    // Unbind may run once. After it, the fields no longer reference the card's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDay = null;
    target.mMonth = null;
    target.mWeek = null;
    target.mHeadLine = null;
  }
}
