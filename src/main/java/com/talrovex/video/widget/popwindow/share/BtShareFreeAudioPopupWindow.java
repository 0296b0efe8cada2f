/*
 * Shows a share sheet for one free audio item. It sends the item either through one of three
 * platform classes or to QQ through the Tencent SDK. The constructor inflates and binds the
 * layout, wires the three platform buttons to one listener, builds the link from debug mode and
 * the audio guid, and picks title, summary and image by topic type. A platform tap loads the
 * chosen image as a bitmap, shares once the bitmap is ready, and on success reports the share with
 * the platform name recorded at tap time. shareToQQ sends the same fields in a Bundle. A static
 * MainActivity flag is raised while the popup exists and lowered on dismiss.
 */
package com.talrovex.video.widget.popwindow.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.talrovex.video.R;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.bean.question.Audio;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Constants;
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
import com.talrovex.video.util.AnalyticsUtil;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.ShareUtil;
import com.talrovex.video.widget.ToastHelper;

/**
 * 音频分享弹窗
 */
public class BtShareFreeAudioPopupWindow extends BasePopWindow {

    // 根据ID选择不同的分享方式
    private static SparseArray<Class<? extends Platform>> platformClasses = new SparseArray<>();

    static {
        // Keys are view ids from the share layout; any other id yields null, and no share starts.
        platformClasses.append(R.id.bt_sharefriends, WeChatTimelinePlatform.class);
        platformClasses.append(R.id.bt_sharewechat, WeChatPlatform.class);
        platformClasses.append(R.id.bt_weibo, WeiboPlatform.class);
    }

    /**
     * Built once in the constructor; read by both share paths, copyLink and more.
     */
    private String shareUrl;
    private Context context;
    // 实现分享后统计
    String shareLogName;
    /**
     * shareTitle, shareSummary and shareImageUrl are fixed in the constructor and read by both the
     * platform share and shareToQQ, so both send the same content.
     */
    private String shareTitle;
    private String shareSummary;
    private String shareImageUrl;
    private View contentView;
    private Audio audio;

    public BtShareFreeAudioPopupWindow(Context context, Audio audio) {
        super(context);
        // Raised for the popup's lifetime; onChildDismiss lowers it.
        MainActivity.isPopWindowShowing = true;
        this.context = context;
        this.audio = audio;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.layout_share_pop, null);
        // Must run before the listener lines below, because the three button fields are null until
        // bind fills them.
        ButterKnife.bind(this, contentView);// 优化findViewById
        setContentView(contentView);
        // shareClickListener is a field initializer, so it is already assigned here although it is
        // declared further down.
        mShareFriends.setOnClickListener(shareClickListener);
        mShareWechat.setOnClickListener(shareClickListener);
        mShareWeibo.setOnClickListener(shareClickListener);

        // Debug mode picks the test host, otherwise the production host, with the audio guid
        // appended.
        if (AppPreferences.getInstance().getDebugMode()) {
            shareUrl = "http://test.site.example/try/audio/" + this.audio.getGuid();
        } else {
            shareUrl = "http://www.site.example/try/audio/" + this.audio.getGuid();
        }
        shareTitle = this.audio.getShare_title();
        // The literal is on the left, so a null topic type falls to the else branch instead of
        // throwing, but getTopic itself must return non-null. The 72_question branch reads get(0),
        // so it needs at least one respondent.
        if ("72_question".equals(this.audio.getTopic().getTopic_type())) {
            shareImageUrl = (this.audio.getRespondent().get(0)).getAvatar();
            shareSummary = this.audio.getSummary();
        } else {
            // Other topic types use the topic cover image and the topic main text.
            shareImageUrl = this.audio.getTopic().getTopicCoverImageUrl();
            shareSummary = this.audio.getTopic().getMain();
        }
        // Tapping the content view itself, rather than a button, dismisses the popup without
        // sharing.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private View.OnClickListener shareClickListener = new View.OnClickListener() {

        @Override
        public void onClick(final View v) {
            final int id = v.getId();
            final Class<? extends Platform> platformClass = platformClasses.get(id);
            // Computed before the null check, so an unmapped id still calls getPlatformName2 with
            // null.
            shareLogName = AnalyticsUtil.getPlatformName2(platformClass);
            if (platformClass != null) {

                // The bitmap is not taken from Glide's in-memory cache; the share starts only in
                // onResourceReady, after the bitmap arrives.
                Glide.with(context).asBitmap().load(shareImageUrl).apply(new RequestOptions()
                        .skipMemoryCache(true))
                        .into(new MySimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(final Bitmap bitmap,
                                                        @Nullable Transition<? super Bitmap>
                                                                transition) {
                                // Built from the constructor fields, with the loaded bitmap used
                                // as both large image and thumbnail.
                                final ShareContent content = new ShareContent(shareTitle,
                                        shareSummary, shareImageUrl, shareUrl);
                                content.setBigImage(bitmap);
                                content.setThumb_image(bitmap);
                                content.setType(0);

                                content.setAddition(context);

                                SocialComm.getAvailablePlatform(context, platformClass
                                ).share(content, new ShareCallback() {
                                    @Override
                                    public void callback(Platform.ErrCode errCode, String errMsg) {
                                        switch (errCode) {
                                            case SUCCESS:
                                                // On success the toast is followed by postShare with
                                                // the audio guid as a string and shareLogName; the
                                                // subscriber only logs the result.
                                                ToastHelper.showShortToast(context.getResources
                                                        ().getString(R.string.share_success));
                                                // 分享后增加积分
                                                Api.createRX(UsuallyService.class).postShare
                                                        (String.valueOf(audio.getGuid()),
                                                                shareLogName)
                                                        .subscribe(new
                                                                BaseSubscriber<Result<Object>>() {
                                                                    @Override
                                                                    public void onNext(Result<Object> result) {
                                                                        super.onNext(result);
                                                                        Log.i("tag", "添加积分");
                                                                    }
                                                                });
                                                break;
                                            case CANCEL:
                                                ToastHelper.showShortToast(context.getResources
                                                        ().getString(R.string.share_cancel));
                                                break;
                                            case AUTH_ERROR:
                                                ToastHelper.showShortToast(context.getResources
                                                        ().getString(R.string.share_fail));
                                                break;
                                            default:
                                                // Any other code is shown raw: for a code X with
                                                // message m the toast reads X:m.
                                                ToastHelper.showShortToast(errCode.name() + ":" +
                                                        errMsg);
                                                break;
                                        }
                                    }
                                });
                            }
                        });
            }
        }
    };

    @BindView(R.id.bt_sharefriends)
    TextView mShareFriends;
    @BindView(R.id.bt_sharewechat)
    TextView mShareWechat;
    @BindView(R.id.bt_weibo)
    TextView mShareWeibo;
    @BindView(R.id.bt_shareqq)
    TextView mShareQQ;
    @BindView(R.id.tv_copylink)
    TextView mCopyLink;
    @BindView(R.id.tv_more)
    TextView mMore;

    @OnClick
    public void copyLink() {
        // Copies shareUrl with the label audio_link.
        ShareUtil.copyLink(context, "audio_link", shareUrl);
    }

    @OnClick
    public void more() {
        // Uses the audio title, not shareTitle, together with the link.
        ShareUtil.shareMore(this, context, audio.getTitle(), shareUrl);
    }

    @Override
    protected void onChildDismiss() {
        super.onChildDismiss();
        // Lowers the flag raised in the constructor, after the base dismiss handling.
        MainActivity.isPopWindowShowing = false;
    }

    // 分享到QQ
    @OnClick
    public void shareToQQ() {
        // A new Tencent instance is created on each call from the app id in Constants and this
        // popup's context.
        Tencent mTencent=Tencent.createInstance(Constants.QQ_APP_ID,context);
        final Bundle params = new Bundle();
        // Keys are Tencent share parameter names; the values come from the constructor fields, and
        // appName is the app's name string.
        params.putInt("req_type", 1);
        params.putString("title", shareTitle);
        params.putString("summary", shareSummary);
        params.putString("targetUrl", shareUrl);
        params.putString("imageUrl", shareImageUrl);
        params.putString("appName", context.getResources().getString(R.string
                .app_name));
        // The cast requires the popup to be built with an Activity context; any other Context
        // throws ClassCastException here.
        mTencent.shareToQQ((Activity) context, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                // Each outcome of this path only shows a toast; no postShare call is made.
                ToastHelper.showShortToast(context.getResources().getString(R.string.share_success));
            }

            @Override
            public void onError(UiError uiError) {
                ToastHelper.showShortToast(context.getResources().getString(R.string.share_fail));
            }

            @Override
            public void onCancel() {
                ToastHelper.showShortToast(context.getResources().getString(R.string.share_cancel));
            }
        });
    }
}
