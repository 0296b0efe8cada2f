/*
 * Shows a popup that shares an audio item to the WeChat timeline or a WeChat chat, then reports a
 * successful share to the server. The constructor inflates the layout, binds the two button
 * fields, and sends both buttons to one click listener, while a click on the root view dismisses
 * the popup. On a tap, the listener rebuilds the share URL, title, summary and image URL from the
 * Audio and loads the image with Glide. Only when the bitmap is ready does it pass a ShareContent
 * to the platform chosen by the button id. Construction sets MainActivity.isPopWindowShowing and
 * onChildDismiss clears it.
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
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.widget.ToastHelper;

public class BtShareAudioPopupWindow extends BasePopWindow {
    private View rootView;
    /**
     * View id to platform class; static, so every instance shares the one table filled in the
     * static block below.
     */
    private static SparseArray<Class<? extends Platform>> platformClasses = new SparseArray<>();
    /**
     * Same keys as platformClasses; the value is the platform name passed to postShare, e.g.
     * "wechat" for R.id.share_wechat.
     */
    private static SparseArray<String> platformNames;

    // Maps each share button id to its platform and to the name reported to the server
    static {
        platformClasses.append(R.id.share_friends, WeChatTimelinePlatform.class);
        platformClasses.append(R.id.share_wechat, WeChatPlatform.class);
        platformNames = new SparseArray<>();
        platformNames.append(R.id.share_friends, "wechat_friend_circle");
        platformNames.append(R.id.share_wechat, "wechat");

    }

    /**
     * Used for Glide, string resources and the platform lookup, both at tap time and later inside
     * the asynchronous callbacks.
     */
    private Context context;
    /**
     * Rewritten on every button tap and read again inside the Glide callback, so the share uses
     * the values of the most recent tap.
     */
    private String shareTitle, shareSummary, shareImageUrl, shareUrl;
    private Audio audio;
    @BindView(R.id.share_friends)
    TextView mShareFriends;
    @BindView(R.id.share_wechat)
    TextView mShareWechat;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int id = v.getId();
            // An id missing from the table gives null for both lookups, and the null check below
            // then makes the tap do nothing.
            final Class<? extends Platform> platformClass = platformClasses.get(id);
            final String platformName = platformNames.get(id);
            if (platformClass != null) {
                // Debug mode switches only the host; both URLs end with the audio's bouns_key.
                if (AppPreferences.getInstance().getDebugMode()) {
                    shareUrl = "http://t2.share-test.example/snatch/audio/" + audio.getBouns_key();
                } else {
                    shareUrl = "http://www.share-site.example/snatch/audio/" + audio.getBouns_key();
                }
                shareTitle = audio.getShare_title();
                // Topic type "72_question" shares the first respondent's avatar and the audio
                // summary, so that case needs at least one respondent; any other type shares the
                // topic cover image and main text.
                if ("72_question".equals(audio.getTopic().getTopic_type())) {
                    shareImageUrl = audio.getRespondent().get(0).getAvatar();
                    shareSummary = audio.getSummary();
                } else {
                    shareImageUrl = audio.getTopic().getTopicCoverImageUrl();
                    shareSummary = audio.getTopic().getMain();
                }
                // The cache is skipped so the bitmap is loaded afresh, and sharing starts only
                // from onResourceReady, so nothing is shared until the image arrives.
                Glide.with(context).asBitmap().load(shareImageUrl).apply(new RequestOptions().skipMemoryCache(true)).into(new MySimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The one loaded bitmap serves as both the large image and the thumbnail.
                        ShareContent content = new ShareContent(shareTitle, shareSummary, shareImageUrl, shareUrl);
                        content.setBigImage(resource);
                        content.setThumb_image(resource);
                        content.setType(0);
                        content.setAddition(context);
                        SocialComm.getAvailablePlatform(context, platformClass).share(content, new ShareCallback() {
                            @Override
                            public void callback(Platform.ErrCode ret, String msg) {
                                switch (ret) {
                                    case SUCCESS:
                                        ToastHelper.showShortToast(context.getResources().getString(R.string.share_ok));
                                        // Reports the share under the audio guid and the name from
                                        // platformNames; the popup is not dismissed here on
                                        // success.
                                        Api.createRX(UsuallyService.class).postShare(String.valueOf(audio.getGuid()), platformName)
                                                .subscribe(new BaseSubscriber<Result<Object>>(){
                                            @Override
                                            public void onNext(Result<Object> objectResult) {
                                                super.onNext(objectResult);
                                                Log.i("tag","添加积分");
                                            }
                                        });
                                        break;
                                    case CANCEL:
                                        ToastHelper.showShortToast(context.getResources().getString(R.string.share_cancel));
                                        break;
                                    case AUTH_ERROR:
                                        ToastHelper.showShortToast(context.getResources().getString(R.string.share_grant_fail));
                                        break;
                                    // Any other error code is shown raw as "<enum
                                    // name>:<message>".
                                    default:
                                        ToastHelper.showShortToast(ret.name() + ":" + msg);
                                }
                            }
                        });
                    }
                });
            }
        }
    };

    /**
     * The show flag is set before any view work, so it is already true even if inflation or
     * binding then fails.
     */
    public BtShareAudioPopupWindow(Context context, Audio audio) {
        super(context);
        MainActivity.isPopWindowShowing = true;
        this.context = context;
        this.audio = audio;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the popup window itself hosts the root view.
        rootView = inflater.inflate(R.layout.share_bt_audio_pop_window, null);
        // Binding must come before the setOnClickListener calls, because it is what fills
        // mShareFriends and mShareWechat.
        ButterKnife.bind(this, rootView);
        setContentView(rootView);
        mShareFriends.setOnClickListener(clickListener);
        mShareWechat.setOnClickListener(clickListener);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    @Override
    protected void onChildDismiss() {
        super.onChildDismiss();
        MainActivity.isPopWindowShowing = false;
    }
}
