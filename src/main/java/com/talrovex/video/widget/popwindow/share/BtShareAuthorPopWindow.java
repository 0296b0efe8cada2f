/*
 * Shows a share sheet for a User that offers the WeChat timeline, a WeChat chat, Weibo, copy link
 * and "more". The constructor inflates the shared sheet layout, hides its browser-open button,
 * copies the user's name, signature, avatar URL and link through bindData, and attaches one
 * listener to the three platform buttons. Copy link and more are connected through @OnClick. On a
 * tap, the listener records an analytics event, builds a ShareContent with the bundled default
 * head image, replaces that image with the avatar once Glide loads it if there is one, and then
 * calls shareWith. shareWith reports success to the server and closes the popup on success and on
 * unrecognised errors.
 */
package com.talrovex.video.widget.popwindow.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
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
import com.talrovex.video.account.bean.User;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.glide.MySimpleTarget;
import com.talrovex.video.network.service.UsuallyService;
import com.talrovex.video.socialcomm.ShareCallback;
import com.talrovex.video.socialcomm.ShareContent;
import com.talrovex.video.socialcomm.SocialComm;
import com.talrovex.video.socialcomm.platform.Platform;
import com.talrovex.video.socialcomm.platform.WeChatPlatform;
import com.talrovex.video.socialcomm.platform.WeChatTimelinePlatform;
import com.talrovex.video.socialcomm.platform.WeiboPlatform;
import com.talrovex.video.util.ShareUtil;
import com.talrovex.video.util.AnalyticsUtil;
import com.talrovex.video.widget.ToastHelper;

public class BtShareAuthorPopWindow extends BasePopWindow {
    private Context context;
    @BindView(R.id.share_friends)
    TextView shareFriends;
    /**
     * Holds the value returned by trackPlatformEvent, which shareWith later sends to postShare as
     * the share source.
     */
    String shareText;
    @BindView(R.id.share_wechat)
    TextView shareWechat;
    @BindView(R.id.share_weibo)
    TextView shareWeibo;
    @BindView(R.id.copy_link)
    TextView copyLink;
    @BindView(R.id.more)
    TextView more;
    /**
     * Filled only by bindData, and only when the constructor's object is a User; otherwise they
     * stay null.
     */
    private String username, signature, avatarUrl, shareLink;
    private User user;
    private static SparseArray<Class<? extends Platform>> platformClasses = new SparseArray<>();

    // Maps each share button id to its platform
    static {
        platformClasses.append(R.id.share_friends, WeChatTimelinePlatform.class);
        platformClasses.append(R.id.share_wechat, WeChatPlatform.class);
        platformClasses.append(R.id.share_weibo, WeiboPlatform.class);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            final Class<? extends Platform> platformClass = platformClasses.get(id);
            // Runs before the platform null check, using the user's name and guid; its result
            // becomes the source reported to the server on success.
            shareText = AnalyticsUtil.trackPlatformEvent(platformClass, user.getUsername(), user.getUser_guid(), "作者-选择分享方式");
            final ShareContent content = new ShareContent(username, signature, avatarUrl, shareLink);

            // Both images start as the bundled default head, decoded separately, and they stay in
            // place when there is no avatar URL to load.
            Bitmap bitmapOk = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_head);
            content.setBigImage(BitmapFactory.decodeResource(context.getResources(),R.drawable.default_head));
            content.setThumb_image(bitmapOk);
            content.setAddition(context);
            if (platformClass != null) {
                // With a null or empty avatar URL, the content is marked type 0 and shared at
                // once; with a URL, sharing waits for Glide, and type is left unset on that path.
                if (TextUtils.isEmpty(avatarUrl)) {
                    content.setType(0);
                    shareWith(platformClass, content,shareText);
                } else {
                    Glide.with(context)
                            .asBitmap()
                            .load(avatarUrl)
                            .apply(new RequestOptions()
                                    .skipMemoryCache(true))
                            .into(new MySimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    // The loaded avatar replaces both default images before
                                    // sharing.
                                    content.setBigImage(resource);
                                    content.setThumb_image(resource);
                                    shareWith(platformClass, content,shareText);
                                }
                            });
                }
            }
        }
    };

    public BtShareAuthorPopWindow(Context context, Object object, String shareLink) {
        super(context);
        this.context = context;
        MainActivity.isPopWindowShowing = true;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.share_bt_pop_window, null);
        ButterKnife.bind(this, view);
        // Only the column window binds the sheet's 浏览器打开.
        view.findViewById(R.id.browser_open).setVisibility(View.GONE);
        // A click on the sheet outside the buttons reaches this listener on the root view and
        // dismisses the popup.
        setContentView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bindData(object, shareLink);
        shareFriends.setOnClickListener(clickListener);
        shareWechat.setOnClickListener(clickListener);
        shareWeibo.setOnClickListener(clickListener);
    }

    /**
     * Any object that is not a User is ignored, leaving every share field and user null.
     */
    private void bindData(Object object, String shareLink) {
        if (object instanceof User) {
            user = (User) object;
            this.username = user.getUsername();
            this.signature = user.getSignature();
            this.avatarUrl = user.getAvatarString();
            this.shareLink = shareLink;
        }
    }

    @OnClick(R.id.copy_link)
    public void copyLink() {
        // Copies shareLink to the clipboard under the label "product_link".
        ShareUtil.copyToClipboard(context,"product_link",shareLink);
    }

    /**
     * Resolves the platform instance from its class and shares. On SUCCESS it toasts, posts the
     * share with the user guid and shareSource, and dismisses. CANCEL and AUTH_ERROR only toast a
     * failure and keep the popup open. Any other code toasts "<name>:<message>" and dismisses.
     */
    public <T extends Platform> void shareWith(final Class<T> platformClass, ShareContent content,final String shareSource) {
        final Platform platform = SocialComm.getAvailablePlatform(context, platformClass);
        platform.share(content, new ShareCallback() {
            @Override
            public void callback(Platform.ErrCode ret, String msg) {
                Log.d("callback",ret.name());
                Log.d("callbacK","callback");
                switch (ret) {
                    case SUCCESS:
                        ToastHelper.showShortToast("分享成功");
                        Api.createRX(UsuallyService.class).postShare(String.valueOf(user.getUser_guid()), shareSource)
                                .subscribe(new BaseSubscriber<Result<Object>>(){
                            @Override
                            public void onNext(Result<Object> objectResult) {
                                super.onNext(objectResult);
                                Log.i("tag","添加积分");
                            }
                        });
                        dismiss();
                        break;
                    case CANCEL:
                        ToastHelper.showShortToast("分享失败");
                        break;
                    case AUTH_ERROR:
                        ToastHelper.showShortToast("分享失败");
                        break;
                    default:
                        ToastHelper.showShortToast(ret.name() + ":" + msg);
                        dismiss();
                }
            }
        });
    }

    @OnClick(R.id.more)
    public void more() {
        ShareUtil.shareMore(this,context,username,shareLink);
    }

    @Override
    protected void onChildDismiss() {
        // Clears the show flag set in the constructor, after the base dismiss handling.
        super.onChildDismiss();
        MainActivity.isPopWindowShowing = false;
    }
}
