/*
 * Connects WordShareFragment2 to its inflated layout. The constructor finds each required view
 * under source, stores the typed ones in the fragment's fields, and attaches click handlers that
 * forward to the fragment's methods. The views that carry listeners are also kept in private
 * fields so that unbind can detach those listeners later. Create it once the layout exists and
 * call unbind exactly once, because a second call throws.
 */
package com.talrovex.video.fragment.word;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;
import com.talrovex.video.widget.word.CardViewThree;

public class WordShareFragment2_ViewBinding implements Unbinder {
    private WordShareFragment2 target;

    /**
     * These clickable views are held here only so unbind can clear their listeners; the fragment
     * keeps no field for the back, save, copy and more buttons.
     */
    private View viewFriendShare;

    private View viewWeiboShare;

    private View viewWechatShare;

    private View viewBack;

    private View viewSavePicture;

    private View viewCopyLink;

    private View viewMore;

    @UiThread
    public WordShareFragment2_ViewBinding(final WordShareFragment2 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source, and the description string
        // names the field and method in that message; castView likewise fails if the view is not a
        // TextView.
        view = Utils.findRequiredView(source, R.id.friend_share, "field 'mFriendShare' and method 'clickShare'");
        target.mFriendShare = Utils.castView(view, R.id.friend_share, "field 'mFriendShare'", TextView.class);
        viewFriendShare = view;
        // All three share buttons call the same clickShare and pass the clicked view, so the
        // fragment must tell the channels apart from v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickShare(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.weibo_share, "field 'mWeiboShare' and method 'clickShare'");
        target.mWeiboShare = Utils.castView(view, R.id.weibo_share, "field 'mWeiboShare'", TextView.class);
        viewWeiboShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickShare(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wechat_share, "field 'mWechatShare' and method 'clickShare'");
        target.mWechatShare = Utils.castView(view, R.id.wechat_share, "field 'mWechatShare'", TextView.class);
        viewWechatShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickShare(v);
            }
        });
        // These views get no listener, so they are only assigned to the fragment and are not kept
        // here.
        target.mShareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'mShareLayout'", ScrollView.class);
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottomLayout'", LinearLayout.class);
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardViewThree.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.save_picture, "method 'savePicture'");
        viewSavePicture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.savePicture();
            }
        });
        view = Utils.findRequiredView(source, R.id.copy_link, "method 'clickCopyLink'");
        viewCopyLink = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCopyLink();
            }
        });
        view = Utils.findRequiredView(source, R.id.more, "method 'clickMore'");
        viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickMore();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The local copy is needed because the field is cleared before the fragment's fields are
        // nulled; a null target means unbind has already run.
        WordShareFragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFriendShare = null;
        target.mWeiboShare = null;
        target.mWechatShare = null;
        target.mShareLayout = null;
        target.mBottomLayout = null;
        target.mCardView = null;

        // Removing each listener drops the anonymous DebouncingOnClickListener, which holds the
        // fragment through the captured target.
        viewFriendShare.setOnClickListener(null);
        viewFriendShare = null;
        viewWeiboShare.setOnClickListener(null);
        viewWeiboShare = null;
        viewWechatShare.setOnClickListener(null);
        viewWechatShare = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSavePicture.setOnClickListener(null);
        viewSavePicture = null;
        viewCopyLink.setOnClickListener(null);
        viewCopyLink = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
    }
}
