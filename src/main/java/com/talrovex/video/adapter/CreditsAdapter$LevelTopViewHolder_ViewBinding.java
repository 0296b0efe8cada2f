/*
 * Connects the seven views of the level header to the fields of CreditsAdapter.LevelTopViewHolder
 * and later releases them. The constructor fills each field from the view with the matching id
 * under source, and unbind nulls all seven. A binding releases only once: the target reference is
 * cleared on the first unbind, and a second call throws.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talrovex.video.R;

public class CreditsAdapter$LevelTopViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which is how a repeated unbind is detected.
   */
  private CreditsAdapter.LevelTopViewHolder target;

  @UiThread
  public CreditsAdapter$LevelTopViewHolder_ViewBinding(CreditsAdapter.LevelTopViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class throws at once, with the quoted field name in the
    // message, so layout and holder have to stay in step.
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.levelDetail = Utils.findRequiredViewAsType(source, R.id.level_detail, "field 'levelDetail'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.levelNow = Utils.findRequiredViewAsType(source, R.id.level_now, "field 'levelNow'", TextView.class);
    target.levelNext = Utils.findRequiredViewAsType(source, R.id.level_next, "field 'levelNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditsAdapter.LevelTopViewHolder target = this.target;
    // Clearing target before the fields means a second unbind throws here instead of nulling the
    // same fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
    target.name = null;
    target.level = null;
    target.levelDetail = null;
    target.progressBar = null;
    target.levelNow = null;
    target.levelNext = null;
  }
}
