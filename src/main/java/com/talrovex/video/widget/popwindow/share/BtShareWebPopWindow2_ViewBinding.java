/*
 * ButterKnife view binding for BtShareWebPopWindow2. The constructor fills six TextView fields
 * from the inflated layout and wires copy_link, share_more and browser_open to the popup's
 * copyLink, more and browserOpen. unbind clears those fields and the three listeners, and can
 * succeed only once.
 */
package com.talrovex.video.widget.popwindow.share;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class BtShareWebPopWindow2_ViewBinding implements Unbinder {
    private BtShareWebPopWindow2 target;
    private View browserOpenView;
    private View copyLinkView;
    private View moreView;

    @UiThread
    public BtShareWebPopWindow2_ViewBinding(final BtShareWebPopWindow2 btShareWebPopWindow2, View view) {
        this.target = btShareWebPopWindow2;
        btShareWebPopWindow2.shareFriends = Utils.findRequiredViewAsType(view, R.id.share_friends, "field 'shareFriends'", TextView.class);
        btShareWebPopWindow2.shareWechat = Utils.findRequiredViewAsType(view, R.id.share_wechat, "field 'shareWechat'", TextView.class);
        btShareWebPopWindow2.shareWeibo = Utils.findRequiredViewAsType(view, R.id.share_weibo, "field 'shareWeibo'", TextView.class);
        // copy_link is both a field and a click target, so a single lookup serves both roles and
        // the view is kept for unbind.
        View copy = Utils.findRequiredView(view, R.id.copy_link, "field 'copyLink' and method 'copyLink'");
        btShareWebPopWindow2.copyLink = Utils.castView(copy, R.id.copy_link, "field 'copyLink'", TextView.class);
        this.copyLinkView = copy;
        // DebouncingOnClickListener ignores further debounced clicks until the current one has
        // been dispatched, so a double tap calls copyLink only once.
        copy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                btShareWebPopWindow2.copyLink();
            }
        });
        // refresh is bound only as a field, and the popup constructor attaches its own onClick to
        // it.
        btShareWebPopWindow2.refresh = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'refresh'", TextView.class);
        View moreButton = Utils.findRequiredView(view, R.id.share_more, "field 'more' and method 'more'");
        btShareWebPopWindow2.more = Utils.castView(moreButton, R.id.share_more, "field 'more'", TextView.class);
        this.moreView = moreButton;
        moreButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                btShareWebPopWindow2.more();
            }
        });
        // browser_open is a click target only and has no field.
        View browserOpen = Utils.findRequiredView(view, R.id.browser_open, "method 'browserOpen'");
        this.browserOpenView = browserOpen;
        browserOpen.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                btShareWebPopWindow2.browserOpen();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The listeners the popup itself set on the platform buttons and refresh are left in
        // place. A second call finds target null and throws IllegalStateException.
        BtShareWebPopWindow2 btShareWebPopWindow2 = this.target;
        if (btShareWebPopWindow2 != null) {
            this.target = null;
            btShareWebPopWindow2.shareFriends = null;
            btShareWebPopWindow2.shareWechat = null;
            btShareWebPopWindow2.shareWeibo = null;
            btShareWebPopWindow2.copyLink = null;
            btShareWebPopWindow2.refresh = null;
            btShareWebPopWindow2.more = null;
            this.copyLinkView.setOnClickListener(null);
            this.copyLinkView = null;
            this.moreView.setOnClickListener(null);
            this.moreView = null;
            this.browserOpenView.setOnClickListener(null);
            this.browserOpenView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
