/*
 * Fills a QuestionHorizontalAdapter.ViewHolder with the views of one item. The constructor finds
 * eleven ids within source, casts each view to its field's type and stores it. unbind later sets
 * all eleven fields and the stored target to null. The holder's call to ButterKnife.bind builds
 * this object, so every field is set before onBindViewHolder runs.
 */
package com.talrovex.video.adapter.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class QuestionHorizontalAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private QuestionHorizontalAdapter.ViewHolder target;

  @UiThread
  public QuestionHorizontalAdapter$ViewHolder_ViewBinding(QuestionHorizontalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is not under source or the view is not of the requested class, and the
    // quoted text names the field in that error.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
    target.proPrice = Utils.findRequiredViewAsType(source, R.id.pro_price, "field 'proPrice'", TextView.class);
    target.priceTag = Utils.findRequiredViewAsType(source, R.id.price_tag, "field 'priceTag'", TextView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
    target.bought = Utils.findRequiredViewAsType(source, R.id.bought, "field 'bought'", ImageView.class);
    target.leftLine = Utils.findRequiredViewAsType(source, R.id.left_line, "field 'leftLine'", TextView.class);
    target.rightLine = Utils.findRequiredViewAsType(source, R.id.right_line, "field 'rightLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionHorizontalAdapter.ViewHolder target = this.target;
    // Blocks a second unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping the item's views after unbinding.
    target.image = null;
    target.title = null;
    target.time = null;
    target.price = null;
    target.originalPrice = null;
    target.proPrice = null;
    target.priceTag = null;
    target.priceLayout = null;
    target.bought = null;
    target.leftLine = null;
    target.rightLine = null;
  }
}
