/*
 * Variant of the web share sheet that takes its title directly rather than from JSON, and shares
 * using an image loaded from the bundled yuanqi drawable. It inflates the same popupwindow_share
 * layout, shows share_more, hides the view with id more, and wires the three platform buttons and
 * refresh. A platform click loads that drawable as a Bitmap, builds a ShareContent with the title
 * and link, and passes it to the Platform mapped to the button. Result handling, refresh and the
 * MainActivity.isPopWindowShowing flag work the same way as in BtShareWebPopWindow.
 */
package com.talrovex.video.widget.popwindow.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.talrovex.video.R;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.network.glide.MySimpleTarget;
import com.talrovex.video.socialcomm.ShareCallback;
import com.talrovex.video.socialcomm.ShareContent;
import com.talrovex.video.socialcomm.SocialComm;
import com.talrovex.video.socialcomm.platform.Platform;
import com.talrovex.video.socialcomm.platform.QQPlatform;
import com.talrovex.video.socialcomm.platform.WeChatPlatform;
import com.talrovex.video.socialcomm.platform.WeChatTimelinePlatform;
import com.talrovex.video.socialcomm.platform.WeiboPlatform;
import com.talrovex.video.util.ShareUtil;
import com.talrovex.video.widget.ToastHelper;

import org.greenrobot.eventbus.EventBus;

public class BtShareWebPopWindow2 extends BasePopWindow implements View.OnClickListener {
    private String description;
    private String imageUrl;
    private String link;
    @BindView(R.id.share_more)
    TextView more;
    @BindView(R.id.refresh)
    TextView refresh;
    @BindView(R.id.share_friends)
    TextView shareFriends;
    @BindView(R.id.share_wechat)
    TextView shareWechat;
    @BindView(R.id.share_weibo)
    TextView shareWeibo;
    @BindView(R.id.copy_link)
    TextView copyLink;
    private String title;
    /**
     * Maps view ids to Platform classes. Unlike the other share popups, this map also has a
     * share_qq entry.
     */
    private static SparseArray<Class<? extends Platform>> platformClasses = new SparseArray<>();
    private Context context;

    static {
        platformClasses.append(R.id.share_friends, WeChatTimelinePlatform.class);
        platformClasses.append(R.id.share_wechat, WeChatPlatform.class);
        platformClasses.append(R.id.share_weibo, WeiboPlatform.class);
        platformClasses.append(R.id.share_qq, QQPlatform.class);
    }

    /**
     * title becomes the share title, and link is what gets shared, copied, opened in the browser
     * or passed to shareMore.
     */
    public BtShareWebPopWindow2(Context context, String title, String link) {
        super(context);
        this.context = context;
        this.link = link;
        MainActivity.isPopWindowShowing = true;
        this.title = title;
        this.link = link;
        View inflate = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.popupwindow_share, null);
        // Must run before the visibility calls and listener setup below, because they all go
        // through bound fields.
        ButterKnife.bind(this, inflate);
        // The layout shows BtShareWebPopWindow's 更多 (more); this popup's is share_more.
        this.more.setVisibility(View.VISIBLE);
        // findViewById returns null if the inflated layout has no view with id more, and this call
        // would then throw NullPointerException.
        inflate.findViewById(R.id.more).setVisibility(View.GONE);
        setContentView(inflate);
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BtShareWebPopWindow2.this.dismiss();
            }
        });
        this.shareFriends.setOnClickListener(this.shareClickListener);
        this.shareWechat.setOnClickListener(this.shareClickListener);
        this.shareWeibo.setOnClickListener(this.shareClickListener);
        // refresh is handled by this class's own onClick rather than by shareClickListener.
        this.refresh.setOnClickListener(this);
    }

    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Ids that are not in platformClasses return null, and the click does nothing.
            Class<? extends Platform> cls = BtShareWebPopWindow2.platformClasses.get(view.getId());
            if (cls != null) {
                // Passing Integer.valueOf selects Glide's resource-id overload, so the image comes
                // from the bundled drawable rather than a URL. skipMemoryCache(true) bypasses the
                // memory cache, and the share starts only in onResourceReady.
                Glide.with(BtShareWebPopWindow2.this.context).asBitmap().load(Integer.valueOf(R.drawable.yuanqi)).apply(new RequestOptions().skipMemoryCache(true)).into(new MySimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        // Built from title and link together with the current description and
                        // imageUrl fields. The drawable bitmap is used as both the big image and
                        // the thumbnail.
                        ShareContent shareContent = new ShareContent(BtShareWebPopWindow2.this.title, BtShareWebPopWindow2.this.description, BtShareWebPopWindow2.this.imageUrl, BtShareWebPopWindow2.this.link);
                        shareContent.setBigImage(bitmap);
                        shareContent.setThumb_image(bitmap);
                        shareContent.setType(0);
                        shareContent.setAddition(BtShareWebPopWindow2.this.context);
                        SocialComm.getAvailablePlatform(BtShareWebPopWindow2.this.context, cls).share(shareContent, new ShareCallback() {
                            @Override
                            public void callback(Platform.ErrCode errCode, String message) {
                                Log.d("callback", errCode.name());
                                Log.d("callbacK", "callback");
                                // SUCCESS and any unlisted code close the popup. CANCEL and
                                // AUTH_ERROR only show a toast and keep the popup open for another
                                // attempt.
                                switch (errCode) {
                                    case SUCCESS:
                                        ToastHelper.showShortToast("分享成功");
                                        BtShareWebPopWindow2.this.dismiss();
                                        return;
                                    case CANCEL:
                                        ToastHelper.showShortToast("分享失败");
                                        return;
                                    case AUTH_ERROR:
                                        ToastHelper.showShortToast("分享失败");
                                        return;
                                    default:
                                        ToastHelper.showShortToast(errCode.name() + ":" + message);
                                        BtShareWebPopWindow2.this.dismiss();
                                        return;
                                }
                            }
                        });
                    }
                });
            }
        }
    };

    @OnClick
    public void browserOpen() {
        // Hands this popup and the link to ShareUtil.openInBrowser.
        ShareUtil.openInBrowser(this, this.context, this.link);
    }

    @OnClick
    public void copyLink() {
        // The clipboard entry is labelled product_link and holds the link.
        ShareUtil.copyToClipboard(this.context, "product_link", this.link);
    }

    @OnClick
    public void more() {
        // Passes an empty title to ShareUtil.shareMore, even though this popup holds a title.
        ShareUtil.shareMore(this, this.context, "", this.link);
    }

    @Override
    protected void onChildDismiss() {
        // Clears the shared flag that the constructor set, after the base class's dismiss
        // handling.
        super.onChildDismiss();
        MainActivity.isPopWindowShowing = false;
    }

    @Override
    public void onClick(View view) {
        // Posts a NamedText carrying refresh on the default EventBus, then closes the popup.
        if (view.getId() == R.id.refresh) {
            EventBus.getDefault().post(new NamedText("refresh"));
            dismiss();
        }
    }
}
