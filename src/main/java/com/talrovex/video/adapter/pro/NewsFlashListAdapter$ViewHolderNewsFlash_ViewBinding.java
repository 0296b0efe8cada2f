/*
 * Fills the news-flash row holder's three TextView fields by looking each one up by resource id in
 * the row view, and unbind() later clears them; a binding is made once per holder and can be
 * released only once.
 */
package com.talrovex.video.adapter.pro;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class NewsFlashListAdapter$ViewHolderNewsFlash_ViewBinding implements Unbinder {
  private NewsFlashListAdapter.ViewHolderNewsFlash target;

  @UiThread
  public NewsFlashListAdapter$ViewHolderNewsFlash_ViewBinding(NewsFlashListAdapter.ViewHolderNewsFlash target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail while the holder is being
    // built; the quoted field name only appears in that error message.
    target.contentText = Utils.findRequiredViewAsType(source, R.id.text_item_news_flash_content, "field 'contentText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.text_item_news_flash_time, "field 'timeText'", TextView.class);
    target.dividerText = Utils.findRequiredViewAsType(source, R.id.text_item_news_flash_dot, "field 'dividerText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFlashListAdapter.ViewHolderNewsFlash target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentText = null;
    target.timeText = null;
    target.dividerText = null;
  }
}
