/*
 * Share sheet for an FmAudio item that does its view setup in the onInitView hook and serves as
 * its own click listener for the social buttons. onInitView inflates the share layout, binds the
 * views, wires the listeners and stores the context that the other methods read. A social tap
 * records an analytics event, loads the audio image through Glide and shares it to the platform
 * matching the tapped id. No share points are requested here. The static
 * MainActivity.isPopWindowShowing flag is set in onInitView and cleared in onChildDismiss.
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
import com.talrovex.video.fm.FmAudio;
import com.talrovex.video.network.glide.MySimpleTarget;
import com.talrovex.video.socialcomm.ShareCallback;
import com.talrovex.video.socialcomm.ShareContent;
import com.talrovex.video.socialcomm.SocialComm;
import com.talrovex.video.socialcomm.platform.Platform;
import com.talrovex.video.socialcomm.platform.WeChatPlatform;
import com.talrovex.video.socialcomm.platform.WeChatTimelinePlatform;
import com.talrovex.video.socialcomm.platform.WeiboPlatform;
import com.talrovex.video.util.AnalyticsUtil;
import com.talrovex.video.util.ShareUtil;
import com.talrovex.video.widget.ToastHelper;

public class BtShareAudioPopWindow extends BasePopWindow implements View.OnClickListener {
    /**
     * Maps a button id to its Platform class; onClick gets null for any id without an entry.
     */
    private static SparseArray<Class<? extends Platform>> platformClasses = new SparseArray<>();

    static {
        platformClasses.append(R.id.weckat_friends, WeChatTimelinePlatform.class);
        platformClasses.append(R.id.wechat, WeChatPlatform.class);
        platformClasses.append(R.id.weibo, WeiboPlatform.class);
    }


    /**
     * Assigned in onInitView rather than the constructor. copyLink, more and onClick all read it,
     * so they depend on that hook having run.
     */
    private Context context;
    FmAudio audio;
    View rootView;
    @BindView(R.id.weckat_friends)
    TextView shareFriends;
    @BindView(R.id.wechat)
    TextView shareWechat;
    @BindView(R.id.weibo)
    TextView shareWeibo;
    @BindView(R.id.share_alipay)
    TextView shareAlipay;
    @BindView(R.id.copy_link)
    TextView copyLink;
    @BindView(R.id.more)
    TextView more;

    public BtShareAudioPopWindow(Context context, FmAudio audio) {
        super(context);
        // Only stores the audio; the layout and listeners are set up in onInitView.
        this.audio = audio;
    }

    @OnClick(R.id.copy_link)
    public void copyLink() {
        // Copies the audio share link to the clipboard under the clip label article_link.
        ShareUtil.copyToClipboard(context, "article_link", audio.getShare_link());

    }

    @OnClick(R.id.more)
    public void more() {
        // Hands this window, the audio title and its share link to ShareUtil for the wider share
        // chooser.
        ShareUtil.showMoreShare(this, context, audio.getTitle(), audio.getShare_link());
    }


    @Override
    protected void onChildDismiss() {
        // Base dismissal handling runs first; then the flag set in onInitView is cleared.
        super.onChildDismiss();
        MainActivity.isPopWindowShowing = false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Resolves the platform for the tapped id; null means the id has no mapping.
        final Class platformClass = platformClasses.get(id);
        // Tracking runs before the null check, so even an unmapped tap is recorded. The returned
        // record id is not kept, since this sheet sends no points request.
        AnalyticsUtil.trackPlatformEvent(platformClass, audio.getTitle(), String.valueOf(audio.getGuid()), "FM\u97f3\u9891-\u9009\u62e9\u5206\u4eab\u65b9\u5f0f");
        if (platformClass != null) {
            // The cover is loaded with Glide's memory cache skipped. The share starts only once
            // the bitmap arrives in onResourceReady.
            Glide.with(context).asBitmap().load(audio.getAudioImageUrl()).apply(new RequestOptions().skipMemoryCache(true)).into(new MySimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    ShareContent shareContent = new ShareContent(audio.getTitle(), audio.getDescription(), audio.getAudioImageUrl(), audio.getShare_link());
                    // One bitmap is used both as the large image and as the thumbnail.
                    shareContent.setBigImage(resource);
                    shareContent.setThumb_image(resource);
                    shareContent.setType(0);
                    shareContent.setAddition(context);
                    SocialComm.getAvailablePlatform(context, platformClass).share(shareContent, new ShareCallback() {
                        @Override
                        public void callback(Platform.ErrCode errCode, String s) {
                            Log.d("callback", errCode.name());
                            Log.d("callbacK", "callback");
                            // Every code only shows a toast, and the default case shows the code
                            // name plus the message s.
                            switch (errCode) {
                                case SUCCESS:
                                    ToastHelper.showShortToast("\u5206\u4eab\u6210\u529f");
                                    break;
                                case CANCEL:
                                    ToastHelper.showShortToast("\u53d6\u6d88\u5206\u4eab");
                                    break;
                                case AUTH_ERROR:
                                    ToastHelper.showShortToast("\u6388\u6743\u88ab\u62d2\u7edd");
                                    break;
                                default:
                                    ToastHelper.showShortToast(errCode.name() + ":" + s);
                                    break;
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onInitView(Context context) {
        super.onInitView(context);
        // Shared static flag, reset in onChildDismiss.
        MainActivity.isPopWindowShowing = true;
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = layoutInflater.inflate(R.layout.pop_window_share, null);
        this.rootView = contentView;
        // Setting the content view before binding does not affect ButterKnife, which only searches
        // contentView itself.
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        // Registering this window works because the class implements View.OnClickListener; binding
        // has already filled these fields.
        shareFriends.setOnClickListener(this);
        shareWechat.setOnClickListener(this);
        shareWeibo.setOnClickListener(this);
        shareAlipay.setOnClickListener(this);
        // A tap on the root area that no child view handles closes the window.
        this.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
