/*
 * Declares the five share views and the copyLink and more handlers that its binding class fills
 * and calls; it inflates no content view itself and has only a protected no-argument constructor.
 */
package com.talrovex.video.widget.popwindow.share;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrovex.video.R;

public class BtShareCourseSectionListPopupWindow extends BasePopWindow {

    @BindView(R.id.bt_sharefriends)
    TextView mShareFriends;
    @BindView(R.id.bt_sharewechat)
    TextView mShareWechat;
    @BindView(R.id.bt_weibo)
    TextView mShareWeibo;
    @BindView(R.id.tv_copylink)
    TextView mCopyLink;
    @BindView(R.id.tv_more)
    TextView mMore;

    @OnClick
    public void copyLink(){
        throw null;
    }

    @OnClick
    public void more(){
        throw null;
    }

    protected BtShareCourseSectionListPopupWindow() {
        super(null);
    }

}
