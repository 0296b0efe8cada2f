/*
 * Share sheet for an Atlas item, built entirely in its constructor. The constructor inflates the
 * share layout, binds its views and gives the four social buttons one shared listener; copy link
 * and more get their handlers from the generated binding. A social tap records an analytics event
 * and loads the cover image through Glide. It then sends a ShareContent to the platform matching
 * the tapped id, and a SUCCESS result posts a share-points request. The static
 * MainActivity.isPopWindowShowing flag is set on construction and cleared in onChildDismiss.
 */
package com.talrovex.video.widget.popwindow.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.talrovex.video.R;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.bean.atlas.Atlas;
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
import com.talrovex.video.util.ShareUtil;
import com.talrovex.video.widget.ToastHelper;

public class BtShareAtlasPopWindow extends BasePopWindow {

    /**
     * Maps a button id to the Platform class that handles it. Filled once in the static block and
     * read by shareClickListener; an id with no entry yields null.
     */
    private static SparseArray<Class<? extends Platform>> platformClasses = new SparseArray<>();

    static {
        platformClasses.append(R.id.weckat_friends, WeChatTimelinePlatform.class);
        platformClasses.append(R.id.wechat, WeChatPlatform.class);
        platformClasses.append(R.id.weibo, WeiboPlatform.class);
    }

    View rootView;
    Atlas atlas;
    private Context context;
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
    /**
     * Set from the tracking call on every social tap and sent with postShare. addSharePoints
     * therefore reports the record of the most recent tap.
     */
    String shareRecordId;

    /**
     * Title used for tracking, for the share payload and for the more chooser; worked out once in
     * the constructor.
     */
    String shareTitle;

    @SuppressWarnings("unchecked")
    public BtShareAtlasPopWindow(Context context, Atlas atlas) {
        super(context);
        // Shared static flag, set here and reset in onChildDismiss.
        MainActivity.isPopWindowShowing = true;
        this.atlas = atlas;
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = layoutInflater.inflate(R.layout.pop_window_share, null);
        this.rootView = contentView;
        // Binding must come before the listener lines below, because it is what fills shareFriends
        // and the other fields. It also attaches the copyLink and more handlers.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        // shareClickListener is a field initializer, which Java runs after super() returns and
        // before this body, so it is already non-null here.
        shareFriends.setOnClickListener(shareClickListener);
        shareWechat.setOnClickListener(shareClickListener);
        shareWeibo.setOnClickListener(shareClickListener);
        shareAlipay.setOnClickListener(shareClickListener);
        // Falls back to the plain title when the share title is null or empty. For example, a null
        // share title with title Trip gives Trip.
        shareTitle = TextUtils.isEmpty(atlas.getShareTitle())? atlas.getTitle() : atlas.getShareTitle();
        // A tap on the root area that no child view handles closes the window.
        this.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }



    private final View.OnClickListener shareClickListener = new View.OnClickListener() {
        @SuppressWarnings("unchecked")
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // A raw Class is needed so it can be passed to both the tracker and
            // getAvailablePlatform; null means the tapped id has no platform.
            final Class platformClass = platformClasses.get(id);
            String eventOperation = "\u56fe\u96c6-\u9009\u62e9\u5206\u4eab\u65b9\u5f0f";
            // Tracking runs before the null check, so a tap on an unmapped button is still
            // recorded, with a null class, and then nothing else happens.
            shareRecordId = AnalyticsUtil.trackPlatformEvent(platformClass, shareTitle, String.valueOf(atlas.getGuid()), eventOperation);
            if (platformClass != null) {
                // skipMemoryCache(true) makes Glide bypass its memory cache for this bitmap. The
                // share itself starts only from onResourceReady, after the cover has loaded.
                Glide.with(context).asBitmap().load(atlas.getAtlasCoverImage()).apply(new RequestOptions().skipMemoryCache(true)).into(new MySimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ShareContent shareContent = new ShareContent(shareTitle, atlas.getSummary(), atlas.getAtlasCoverImage(), atlas.getShareLink());
                        // The same loaded bitmap serves as both the large image and the thumbnail.
                        shareContent.setBigImage(resource);
                        shareContent.setThumb_image(resource);
                        shareContent.setType(0);
                        shareContent.setAddition(context);
                        SocialComm.getAvailablePlatform(context, platformClass).share(shareContent, new ShareCallback() {
                            @Override
                            public void callback(Platform.ErrCode errCode, String s) {
                                Log.d("callback", errCode.name());
                                Log.d("callbacK", "callback");
                                // Only SUCCESS leads to addSharePoints. The other codes just show
                                // a toast, and the default case shows the code name and the
                                // message s.
                                switch (errCode) {
                                    case SUCCESS:
                                        ToastHelper.showShortToast("\u5206\u4eab\u6210\u529f");
                                        addSharePoints();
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
    };

    public void addSharePoints() {
        // The request is sent once and its result is not used beyond a log line. onNext calls the
        // base handling first, and errors fall to BaseSubscriber since nothing here overrides
        // them.
        Api.createRX(UsuallyService.class).postShare(String.valueOf(atlas.getGuid()),shareRecordId).subscribe(new BaseSubscriber<Result<Object>>() {
            @Override
            public void onNext(Result<Object> objectResult) {
                super.onNext(objectResult);
                Log.i("tag", "\u6dfb\u52a0\u79ef\u5206");
            }
        });
    }

    @OnClick(R.id.copy_link)
    public void copyLink() {
        // Copies the atlas share link to the clipboard under the clip label share_link. The window
        // is not dismissed here.
        ShareUtil.copyToClipboard(context, "share_link", atlas.getShareLink());

    }

    @OnClick(R.id.more)
    public void more() {
        // Passes this window, the resolved title and the share link to ShareUtil for the wider
        // share chooser.
        ShareUtil.showMoreShare(this, context, shareTitle, atlas.getShareLink());
    }

    @Override
    protected void onChildDismiss() {
        // Base dismissal handling runs first; then the flag set in the constructor is cleared.
        super.onChildDismiss();
        MainActivity.isPopWindowShowing = false;
    }
}
