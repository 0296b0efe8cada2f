/*
 * Declares a share popup's five TextView fields and its copy-link, more and picture click handlers
 * as targets for its ViewBinding class. The protected constructor passes null to BasePopWindow.
 */
package com.talrovex.video.widget.popwindow.share;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrovex.video.R;

public class BtShareSpecialTagPopWindow extends BasePopWindow {


    @BindView(R.id.share_top_friends_btn)
    TextView shareFriends;
    @BindView(R.id.share_top_wechat_btn)
    TextView shareWechat;
    @BindView(R.id.share_top_weibo_btn)
    TextView shareWeibo;

    @BindView(R.id.share_copy_link)
    TextView copyLink;
    @BindView(R.id.share_more_tv)
    TextView more;


    @OnClick(R.id.share_copy_link)
    public void copyLink() {
        throw null;
    }

    @OnClick(R.id.share_more_tv)
    public void more() {
        throw null;
    }

    @OnClick(R.id.share_word)
    public void sharePicture() {
        throw null;
    }

    protected BtShareSpecialTagPopWindow() {
        super(null);
    }

}
