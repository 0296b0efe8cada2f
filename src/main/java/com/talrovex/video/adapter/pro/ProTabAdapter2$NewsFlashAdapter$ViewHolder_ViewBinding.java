/*
 * Binds the four text fields of a news-flash card holder (day, month, weekday and headline) from
 * its row and releases them in unbind. Binding runs from the holder's constructor through
 * ButterKnife.bind, and unbind may run at most once.
 */
package com.talrovex.video.adapter.pro;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.talrovex.video.R;

public class ProTabAdapter2$NewsFlashAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProTabAdapter2.NewsFlashAdapter.ViewHolder target;

  @UiThread
  public ProTabAdapter2$NewsFlashAdapter$ViewHolder_ViewBinding(
      ProTabAdapter2.NewsFlashAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, naming the field, so a
    // layout mismatch surfaces when the holder is created.
    target.mDay = Utils.findRequiredViewAsType(source, R.id.id_pro_nf_day, "field 'mDay'", TextView.class);
    target.mMonth = Utils.findRequiredViewAsType(source, R.id.id_pro_nf_month, "field 'mMonth'", TextView.class);
    target.mWeek = Utils.findRequiredViewAsType(source, R.id.id_pro_nf_week, "field 'mWeek'", TextView.class);
    target.mHeadLine = Utils.findRequiredViewAsType(source, R.id.id_headline, "field 'mHeadLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProTabAdapter2.NewsFlashAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDay = null;
    target.mMonth = null;
    target.mWeek = null;
    target.mHeadLine = null;
  }
}
