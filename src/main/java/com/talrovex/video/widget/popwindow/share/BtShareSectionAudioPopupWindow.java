/*
 * Shows a share popup for one Audio item. The constructor inflates the layout, binds the views,
 * routes the three platform buttons to one shared listener, and builds shareUrl from the audio
 * guid. On a platform click, the vertical cover is loaded as a bitmap, wrapped into ShareContent
 * and shared through the platform looked up in platformClasses; a successful share then posts the
 * tracking text to the server. Copy-link and more reuse shareUrl. The static
 * MainActivity.isPopWindowShowing flag is set on construction and cleared on dismiss.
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
import com.talrovex.video.bean.question.Audio;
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
import com.talrovex.video.util.AnalyticsUtil;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.ShareUtil;
import com.talrovex.video.widget.ToastHelper;

public class BtShareSectionAudioPopupWindow extends BasePopWindow {
    @BindView(R.id.share_top_friends_btn)
    TextView mShareFriends;
    @BindView(R.id.share_top_wechat_btn)
    TextView mShareWechat;
    @BindView(R.id.share_top_weibo_btn)
    TextView mShareWeibo;
    @BindView(R.id.share_copy_link)
    TextView mCopyLink;
    @BindView(R.id.share_more_tv)
    TextView mMore;
    private Audio audio;
    private Context context;
    private String shareText;
    private View contentView;
    private String shareUrl;

    public BtShareSectionAudioPopupWindow(Context context, Audio audio) {
        super(context);
        // The flag stays true until onChildDismiss runs for this popup.
        MainActivity.isPopWindowShowing = true;
        this.context = context;
        this.audio = audio;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.share_pop2,
                null);
        // Binding must come before the setOnClickListener calls below, because the TextView fields
        // stay null until ButterKnife fills them.
        ButterKnife.bind(this, contentView);
        this.setContentView(contentView);
        // The three platform buttons share one listener and are told apart by view id; copy-link
        // and more are wired through @OnClick by the ViewBinding class instead.
        mShareFriends.setOnClickListener(shareClickListener);
        mShareWechat.setOnClickListener(shareClickListener);
        mShareWeibo.setOnClickListener(shareClickListener);
        // shareUrl is fixed at construction, so changing debug mode later leaves an existing popup
        // unchanged. Both branches append the audio guid to the same path, and only the host
        // differs.
        if(AppPreferences.getInstance().getDebugMode() == true){
            shareUrl = "http://staging.media-site.example/audio/" + this.audio.getGuid();
        }else{
            shareUrl = "http://www.media-site.example/audio/" + this.audio.getGuid();
        }
        // A click on the root content view, rather than on a button, closes the popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The tracking text returned by AnalyticsUtil is kept in shareText and sent with postShare
     * after a successful share. The bitmap load is asynchronous, so ShareContent is built and
     * shared only inside onResourceReady. An id with no platform entry gets the tracking call and
     * nothing more.
     */
    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            final Class<? extends Platform> platformClass = platformClasses.get(id);
            shareText = AnalyticsUtil.trackPlatformEvent(platformClass,audio.getTitle(),audio.getGuid(),"每天5分钟-选择分享方式");
            if (platformClass != null) {
                // skipMemoryCache(true) makes every click decode the cover again instead of taking
                // it from Glide's memory cache.
                Glide.with(context)
                        .asBitmap()
                        .load(audio.getAudio_vertical_cover_image())//竖向图片
                        .apply(new RequestOptions()
                                .skipMemoryCache(true))
                        .into(new MySimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // The title puts the column title inside the fixed bracketed
                                // prefix and then appends the audio title, e.g. column A and audio
                                // B give 【72问·A】B.
                                ShareContent shareContent = new ShareContent("【72问·" + audio.getAudio_column().getTitle() + "】" + audio.getTitle(), audio.getSummary(), audio.getAudio_vertical_cover_image(), shareUrl);
                                // The same loaded bitmap serves as both the large image and the
                                // thumbnail.
                                shareContent.setBigImage(resource);
                                shareContent.setThumb_image(resource);
                                shareContent.setType(0);
                                shareContent.setAddition(context);
                                Platform platform = SocialComm.getAvailablePlatform(context, platformClass);
                                platform.share(shareContent, new ShareCallback() {
                                    @Override
                                    public void callback(Platform.ErrCode resultCode, String message) {
                                        // Only SUCCESS reports back to the server. Cancel and auth
                                        // errors show a localized toast, and any other code shows
                                        // its enum name and the message, e.g. code X with message
                                        // m shows X:m. No branch dismisses the popup.
                                        switch (resultCode) {
                                            case SUCCESS: {
                                                ToastHelper.showShortToast(context.getResources().getString(R.string.share_success));
                                                final UsuallyService api = Api.createRX(UsuallyService.class);
                                                // The guid is sent as a string together with
                                                // shareText; only onNext is overridden, so every
                                                // other event falls to BaseSubscriber.
                                                api.postShare(String.valueOf(audio.getGuid()), shareText)
                                                        .subscribe(new BaseSubscriber<Result<Object>>() {
                                                            @Override
                                                            public void onNext(Result<Object> result) {
                                                                super.onNext(result);
                                                                Log.i("tag", "添加积分");
                                                            }
                                                        });
                                            }
                                            break;
                                            case CANCEL:
                                                ToastHelper.showShortToast(context.getResources().getString(R.string.share_cancel));
                                                break;
                                            case AUTH_ERROR:
                                                ToastHelper.showShortToast(context.getResources().getString(R.string.share_auth_error));
                                                break;
                                            default:
                                                ToastHelper.showShortToast(resultCode.name() + ":" + message);
                                                break;
                                        }
                                    }
                                });

                            }

                        });

            }

        }
    };
    // 分享按钮 id 对应的平台
    private static SparseArray<Class<? extends Platform>> platformClasses = new SparseArray<>();

    static {
        // Keys are the button view ids, and get returns null for any other id, which the click
        // listener checks before sharing.
        platformClasses.append(R.id.share_top_friends_btn, WeChatTimelinePlatform.class);
        platformClasses.append(R.id.share_top_wechat_btn, WeChatPlatform.class);
        platformClasses.append(R.id.share_top_weibo_btn, WeiboPlatform.class);
    }

    @OnClick(R.id.share_copy_link)
    public void copyLink() {
        // Passes shareUrl to ShareUtil under the key course_link.
        ShareUtil.copyLink(context, "course_link", shareUrl);
    }

    @OnClick(R.id.share_more_tv)
    public void more() {
         ShareUtil.shareMore(this, context, audio.getTitle(), shareUrl);
    }

    @Override
    protected void onChildDismiss() {
        super.onChildDismiss();
        // Clears the flag raised in the constructor after the base dismiss handling has run.
        MainActivity.isPopWindowShowing = false;
    }
}
