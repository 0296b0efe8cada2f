/*
 * Connects the layout's views to NewShareCardFragment's fields by id and wires five clickable
 * views to fragment methods through debounced click listeners. The constructor runs on the UI
 * thread against the inflated root; each lookup requires the view to exist, so a missing id fails
 * during binding. unbind clears every bound field, detaches the five listeners and drops the
 * fragment reference, so a second unbind throws instead of running again.
 */
package com.talrovex.video.fragment.word;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class NewShareCardFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; it also serves as the flag that shows whether
   * bindings have already been cleared.
   */
  private NewShareCardFragment target;

  /**
   * The five clickable views are kept only so unbind can remove their listeners.
   */
  private View savePictureClickListenerView;
  private View copyLinkView;
  private View moreView;
  private View backView;
  private View shareQqView;

  @UiThread
  public NewShareCardFragment_ViewBinding(final NewShareCardFragment target, View source) {
    this.target = target;

    // Required lookups check both presence and type; the quoted text names the field in the error
    // message when either check fails.
    target.mWeek = Utils.findRequiredViewAsType(source, R.id.weekday, "field 'mWeek'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.word_title, "field 'mTitle'", TextView.class);
    target.mMain = Utils.findRequiredViewAsType(source, R.id.main, "field 'mMain'", TextView.class);
    target.mCommentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edittext, "field 'mCommentEdit'", EditText.class);
    target.mCommentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'mCommentLayout'", LinearLayout.class);
    target.mQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.qrcode_layout, "field 'mQrcodeLayout'", LinearLayout.class);
    target.mQrcodeImg = Utils.findRequiredViewAsType(source, R.id.qrcode_img, "field 'mQrcodeImg'", ImageView.class);
    target.mShareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'mShareLayout'", LinearLayout.class);
    target.mShareFriends = Utils.findRequiredViewAsType(source, R.id.share_friends, "field 'mShareFriends'", TextView.class);
    target.mShareWechat = Utils.findRequiredViewAsType(source, R.id.share_wechat, "field 'mShareWechat'", TextView.class);
    target.mShareWeibo = Utils.findRequiredViewAsType(source, R.id.share_weibo, "field 'mShareWeibo'", TextView.class);
    View view;
    // Views that are both a field and a click target are found once, then cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.savePicture, "field 'mSavePicture' and method 'savePicture'");
    target.mSavePicture = Utils.castView(view, R.id.savePicture, "field 'mSavePicture'", TextView.class);
    savePictureClickListenerView = view;
    // Debounced listeners ignore extra clicks that arrive in quick succession, so one tap triggers
    // one save, copy or share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savePicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.copyLink, "field 'mCopyLink' and method 'copyLink'");
    target.mCopyLink = Utils.castView(view, R.id.copyLink, "field 'mCopyLink'", TextView.class);
    copyLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'more'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more();
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.mFragmentTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mFragmentTitle'", TextView.class);
    // The back and QQ views have no fragment field; they are bound only for their click handlers.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'shareToQQ'");
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToQQ();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewShareCardFragment target = this.target;
    // Reading and nulling target first makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeek = null;
    target.mDate = null;
    target.mTitle = null;
    target.mMain = null;
    target.mCommentEdit = null;
    target.mCommentLayout = null;
    target.mQrcodeLayout = null;
    target.mQrcodeImg = null;
    target.mShareLayout = null;
    target.mShareFriends = null;
    target.mShareWechat = null;
    target.mShareWeibo = null;
    target.mSavePicture = null;
    target.mCopyLink = null;
    target.mMore = null;
    target.mScrollView = null;
    target.mEmptyView = null;
    target.mContentLayout = null;
    target.mFragmentTitle = null;

    // Each listener is removed before its view reference is dropped, so later clicks no longer
    // reach the fragment.
    savePictureClickListenerView.setOnClickListener(null);
    savePictureClickListenerView = null;
    copyLinkView.setOnClickListener(null);
    copyLinkView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
  }
}
