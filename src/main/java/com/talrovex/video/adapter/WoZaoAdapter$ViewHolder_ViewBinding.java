/*
 * Connects a WoZaoAdapter.ViewHolder to the views of one product row for ButterKnife. The
 * constructor finds the logo, the text views and the flag images by id and writes them into the
 * holder's fields, and unbind sets the same seven fields back to null. unbind detaches the holder
 * first, so a second call finds no target and throws IllegalStateException instead of clearing
 * again.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talrovex.video.R;

public class WoZaoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WoZaoAdapter.ViewHolder target;

  @UiThread
  public WoZaoAdapter$ViewHolder_ViewBinding(WoZaoAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes this lookup throw. item_wo_zao must
    // therefore contain all seven ids with these widget types.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.financing_intention = Utils.findRequiredViewAsType(source, R.id.financing_intention, "field 'financing_intention'", ImageView.class);
    target.number_of_hot = Utils.findRequiredViewAsType(source, R.id.number_of_hot, "field 'number_of_hot'", TextView.class);
    target.is_recommend = Utils.findRequiredViewAsType(source, R.id.is_recommend, "field 'is_recommend'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WoZaoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.description = null;
    target.time = null;
    target.financing_intention = null;
    target.number_of_hot = null;
    target.is_recommend = null;
  }
}
