/*
 * Wires the views of a SpecialTagShareFragment layout into the fragment's fields and routes seven
 * clickable views to its handler methods. The constructor looks up each view in the given root. It
 * stores the sixteen field views on the target and keeps the clickable ones in this object's own
 * fields, and unbind later clears both. The binding must be built on the UI thread after the
 * layout exists, and unbind may run only once, since a second call throws. Keeping the clickable
 * views here lets unbind detach their listeners without going through the target.
 */
package com.talrovex.video.fragment.tag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class SpecialTagShareFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private SpecialTagShareFragment target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; each is non-null between
   * the constructor and unbind.
   */
  private View view2131361940;

  private View view2131363228;

  private View view2131363234;

  private View view2131363235;

  private View view2131362173;

  private View view2131362840;

  private View view2131363170;

  @UiThread
  public SpecialTagShareFragment_ViewBinding(final SpecialTagShareFragment target, View source) {
    this.target = target;

    // Reused for each clickable-view lookup below before being copied into its matching field.
    View view;
    // Each lookup throws if source has no view with this id or the view has another type, and the
    // quoted text names the field in the error, so a layout change fails at bind time rather than
    // later as a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'headerTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.shareTitle = Utils.findRequiredViewAsType(source, R.id.share_title, "field 'shareTitle'", TextView.class);
    target.specialTagImg = Utils.findRequiredViewAsType(source, R.id.special_tag_img, "field 'specialTagImg'", ImageView.class);
    target.specialMark = Utils.findRequiredViewAsType(source, R.id.special_mark, "field 'specialMark'", ImageView.class);
    target.specialTitle = Utils.findRequiredViewAsType(source, R.id.special_title, "field 'specialTitle'", TextView.class);
    target.numOfSubscribes = Utils.findRequiredViewAsType(source, R.id.num_of_subscribes, "field 'numOfSubscribes'", TextView.class);
    target.specialDescription = Utils.findRequiredViewAsType(source, R.id.special_description, "field 'specialDescription'", TextView.class);
    target.recyclerTitleLayout = Utils.findRequiredViewAsType(source, R.id.recycler_title_layout, "field 'recyclerTitleLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerGroup = Utils.findRequiredViewAsType(source, R.id.recycler_group, "field 'recyclerGroup'", Group.class);
    target.qrCodeImg = Utils.findRequiredViewAsType(source, R.id.qr_code_img, "field 'qrCodeImg'", ImageView.class);
    target.qrCodeText = Utils.findRequiredViewAsType(source, R.id.qr_code_text, "field 'qrCodeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'clickBack'");
    view2131361940 = view;
    // DebouncingOnClickListener filters taps that arrive in quick succession before calling
    // doClick, so a burst of taps does not all reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // Three share buttons all call clickShareFriends and pass the tapped view, so the fragment
    // must tell the channels apart from that view, for example by its id.
    view = Utils.findRequiredView(source, R.id.share_friends, "method 'clickShareFriends'");
    view2131363228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShareFriends(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat, "method 'clickShareFriends'");
    view2131363234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShareFriends(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_weibo, "method 'clickShareFriends'");
    view2131363235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShareFriends(p0);
      }
    });
    // Copy link, more and save picture each call a handler that takes no view, since each has
    // exactly one button.
    view = Utils.findRequiredView(source, R.id.copy_link, "method 'clickCopyLink'");
    view2131362173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCopyLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'clickImageMore'");
    view2131362840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickImageMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_picture, "method 'clickSavePicture'");
    view2131363170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSavePicture();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local lets the null check and the clearing work on one reference after
    // the field is emptied.
    SpecialTagShareFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it holding views from a destroyed layout; any later use
    // of them fails with a null reference.
    target.titleBar = null;
    target.headerTitle = null;
    target.scrollView = null;
    target.avatar = null;
    target.username = null;
    target.shareTitle = null;
    target.specialTagImg = null;
    target.specialMark = null;
    target.specialTitle = null;
    target.numOfSubscribes = null;
    target.specialDescription = null;
    target.recyclerTitleLayout = null;
    target.recyclerView = null;
    target.recyclerGroup = null;
    target.qrCodeImg = null;
    target.qrCodeText = null;

    // Detaching each listener breaks the link from the view back to its anonymous listener, which
    // holds the fragment.
    view2131361940.setOnClickListener(null);
    view2131361940 = null;
    view2131363228.setOnClickListener(null);
    view2131363228 = null;
    view2131363234.setOnClickListener(null);
    view2131363234 = null;
    view2131363235.setOnClickListener(null);
    view2131363235 = null;
    view2131362173.setOnClickListener(null);
    view2131362173 = null;
    view2131362840.setOnClickListener(null);
    view2131362840 = null;
    view2131363170.setOnClickListener(null);
    view2131363170 = null;
  }
}
