/*
 * Looks up eight views of a ColumnAudioAllAdapter.ViewHolderTwo by id in the row view and assigns
 * them to the holder's fields. unbind releases them again. The constructor has to run before
 * unbind, and unbind may run only once.
 */
package com.talrovex.video.adapter.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class ColumnAudioAllAdapter$ViewHolderTwo_ViewBinding implements Unbinder {
  private ColumnAudioAllAdapter.ViewHolderTwo target;

  @UiThread
  public ColumnAudioAllAdapter$ViewHolderTwo_ViewBinding(ColumnAudioAllAdapter.ViewHolderTwo target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in the message, when source lacks the id or
    // holds a view of another type. The layout and the holder's fields must therefore stay in
    // step.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mNumPlay = Utils.findRequiredViewAsType(source, R.id.num_play, "field 'mNumPlay'", TextView.class);
    target.mAuthorName = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'mAuthorName'", TextView.class);
    target.mGeneralPrice = Utils.findRequiredViewAsType(source, R.id.general_price, "field 'mGeneralPrice'", TextView.class);
    target.mProPrice = Utils.findRequiredViewAsType(source, R.id.pro_price, "field 'mProPrice'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mBought = Utils.findRequiredViewAsType(source, R.id.bought, "field 'mBought'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnAudioAllAdapter.ViewHolderTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this field before the holder's fields means any further unbind call hits the check
    // above.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.mImg = null;
    target.mTitle = null;
    target.mNumPlay = null;
    target.mAuthorName = null;
    target.mGeneralPrice = null;
    target.mProPrice = null;
    target.mTime = null;
    target.mBought = null;
  }
}
