/*
 * ButterKnife view binding for BtShareVideoPopupWindow. The constructor looks up the three
 * platform buttons and the collect button in the inflated view, and wires the collect, copy-link
 * and more buttons to the popup's methods. unbind undoes this and can succeed only once.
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

public class BtShareVideoPopupWindow_ViewBinding implements Unbinder {
    private BtShareVideoPopupWindow target;
    private View shareCollectView;
    private View copyLinkView;
    private View moreView;

    @UiThread
    public BtShareVideoPopupWindow_ViewBinding(final BtShareVideoPopupWindow btShareVideoPopupWindow, View view) {
        this.target = btShareVideoPopupWindow;
        btShareVideoPopupWindow.mShareFriends = Utils.findRequiredViewAsType(view, R.id.share_friends, "field 'mShareFriends'", TextView.class);
        btShareVideoPopupWindow.mShareWechat = Utils.findRequiredViewAsType(view, R.id.share_wechat, "field 'mShareWechat'", TextView.class);
        btShareVideoPopupWindow.mShareWeibo = Utils.findRequiredViewAsType(view, R.id.share_weibo, "field 'mShareWeibo'", TextView.class);
        // share_collect is both a field and the clickCollect target, so one lookup serves both
        // roles and the view is kept for unbind.
        View collect = Utils.findRequiredView(view, R.id.share_collect, "field 'mShareCollect' and method 'clickCollect'");
        btShareVideoPopupWindow.mShareCollect = Utils.castView(collect, R.id.share_collect, "field 'mShareCollect'", TextView.class);
        this.shareCollectView = collect;
        // DebouncingOnClickListener ignores further debounced clicks until the current one has
        // been dispatched, so a double tap calls clickCollect only once.
        collect.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                btShareVideoPopupWindow.clickCollect();
            }
        });
        // copy_link and share_more are click targets only and have no fields.
        View copy = Utils.findRequiredView(view, R.id.copy_link, "method 'copyLink'");
        this.copyLinkView = copy;
        copy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                btShareVideoPopupWindow.copyLink();
            }
        });
        View moreButton = Utils.findRequiredView(view, R.id.share_more, "method 'more'");
        this.moreView = moreButton;
        moreButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                btShareVideoPopupWindow.more();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BtShareVideoPopupWindow btShareVideoPopupWindow = this.target;
        if (btShareVideoPopupWindow != null) {
            this.target = null;
            btShareVideoPopupWindow.mShareFriends = null;
            btShareVideoPopupWindow.mShareWechat = null;
            btShareVideoPopupWindow.mShareWeibo = null;
            btShareVideoPopupWindow.mShareCollect = null;
            this.shareCollectView.setOnClickListener(null);
            this.shareCollectView = null;
            this.copyLinkView.setOnClickListener(null);
            this.copyLinkView = null;
            this.moreView.setOnClickListener(null);
            this.moreView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
