/*
 * Shows the share sheet for one article and sends the article to the platform the user taps. The
 * constructor inflates the shared layout, hides the two rows an article does not use, and routes
 * the three platform rows to one click listener. That listener maps the tapped view id to a
 * platform class through the static table, records an analytics event and builds the share
 * content. When the article has an image, it first loads the image as a bitmap and then calls
 * share. share hands the content to the platform and reacts to its result code, reporting a
 * success to the server with the record id kept from the click. The shared flag on MainActivity is
 * raised on construction and lowered in onChildDismiss.
 */
package com.talrovex.video.widget.popwindow.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.talrovex.video.R;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.bean.Article;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.glide.MySimpleTarget;
import com.talrovex.video.network.service.UsuallyService;
import com.talrovex.video.socialcomm.ShareContent;
import com.talrovex.video.socialcomm.SocialComm;
import com.talrovex.video.socialcomm.platform.Platform;
import com.talrovex.video.socialcomm.platform.WeChatPlatform;
import com.talrovex.video.socialcomm.platform.WeChatTimelinePlatform;
import com.talrovex.video.socialcomm.platform.WeiboPlatform;
import com.talrovex.video.util.AnalyticsUtil;
import com.talrovex.video.util.ShareUtil;
import com.talrovex.video.widget.ToastHelper;

/**
 * Share panel for an article: WeChat timeline, WeChat, Weibo, copy link and the system share.
 * It sets MainActivity.isPopWindowShowing while open.
 */
public class BtShareArticlePopWindow extends BasePopWindow {

    /**
     * Maps a row's view id to the platform class that handles it; any id without an entry yields
     * null from get.
     */
    private static final SparseArray<Class<? extends Platform>> platformClasses = new SparseArray<>();

    static {
        platformClasses.append(R.id.weckat_friends, WeChatTimelinePlatform.class);
        platformClasses.append(R.id.wechat, WeChatPlatform.class);
        platformClasses.append(R.id.weibo, WeiboPlatform.class);
    }

    TextView shareFriends;
    TextView shareWechat;
    TextView shareWeibo;
    TextView copyLink;
    TextView more;
    private final Context context;
    private final Article article;
    private final String shareTitle;
    /**
     * Written on each platform click and read by share when it reports a success, so the report
     * carries the id of the latest click.
     */
    private String shareRecordId;

    public BtShareArticlePopWindow(Context context, Article article) {
        super(context);
        // Raised as the window is built and lowered only in onChildDismiss, so it stays up for the
        // window's whole life.
        MainActivity.isPopWindowShowing = true;
        this.context = context;
        this.article = article;
        this.shareTitle = article.getTitle();
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_window_share, null);
        // Fills the view fields from contentView; the setOnClickListener calls below dereference
        // those fields, so binding must come first.
        ButterKnife.bind(this, contentView);
        // The shared sheet's 浏览器打开 and 支付宝 rows serve other windows; an article binds neither.
        contentView.findViewById(R.id.browser_open).setVisibility(View.GONE);
        contentView.findViewById(R.id.share_alipay).setVisibility(View.GONE);
        setContentView(contentView);
        shareFriends.setOnClickListener(shareClickListener);
        shareWechat.setOnClickListener(shareClickListener);
        shareWeibo.setOnClickListener(shareClickListener);
        // A tap on the sheet that no row consumes closes the window.
        contentView.setOnClickListener(v -> dismiss());
    }

    /**
     * Prefers the thumbnail url and falls back to the featured image when the thumbnail is null or
     * empty; the result can still be empty, which the click listener handles by sharing without a
     * bitmap.
     */
    private String imageUrl() {
        return TextUtils.isEmpty(article.getThumbImageUrl()) ? article.getFeaturedImageUrl() : article.getThumbImageUrl();
    }

    private final View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Class<? extends Platform> platformClass = platformClasses.get(v.getId());
            // The event is tracked before the null check, so any view reaching this listener
            // records a selection under the fixed event label; the returned id is kept for the
            // success report.
            shareRecordId = AnalyticsUtil.trackPlatformEvent(platformClass, shareTitle,
                    String.valueOf(article.getPostGuid()), "\u6587\u7ae0-\u9009\u62e9\u5206\u4eab\u65b9\u5f0f");
            if (platformClass == null) {
                return;
            }
            // Title, summary, image url and short link form the content; type 0 and the context as
            // addition are set on it before it is shared.
            final ShareContent content = new ShareContent(shareTitle, article.getSummary(), imageUrl(), article.getShortUrl());
            content.setType(0);
            content.setAddition(context);
            // With no image url the content is shared at once, without any bitmap.
            if (TextUtils.isEmpty(imageUrl())) {
                share(platformClass, content);
                return;
            }
            // skipMemoryCache(true) makes Glide load the bitmap again rather than reuse an
            // in-memory copy; this target calls share only from onResourceReady.
            Glide.with(context).asBitmap().load(imageUrl()).apply(new RequestOptions().skipMemoryCache(true))
                    .into(new MySimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The same bitmap serves as both the large image and the thumbnail.
                            content.setBigImage(resource);
                            content.setThumb_image(resource);
                            share(platformClass, content);
                        }
                    });
        }
    };

    /**
     * Gets an available instance of the platform class and shares through it. The callback's error
     * code decides whether the window closes: success and unexpected codes close it, while cancel
     * and an authorisation error leave it open so another platform can be picked.
     */
    private void share(Class<? extends Platform> platformClass, ShareContent content) {
        SocialComm.getAvailablePlatform(context, platformClass).share(content, (errCode, msg) -> {
            switch (errCode) {
                case SUCCESS:
                    ToastHelper.showShortToast("\u5206\u4eab\u6210\u529f");
                    // A successful share is reported with the article guid and the record id from
                    // the click; the subscriber adds no handling of its own.
                    Api.createRX(UsuallyService.class).postShare(String.valueOf(article.getPostGuid()), shareRecordId)
                            .subscribe(new BaseSubscriber<Result<Object>>() {
                            });
                    dismiss();
                    break;
                case CANCEL:
                    ToastHelper.showShortToast("\u53d6\u6d88\u5206\u4eab");
                    break;
                case AUTH_ERROR:
                    ToastHelper.showShortToast("\u6388\u6743\u88ab\u62d2\u7edd");
                    break;
                default:
                    // Other codes show the enum name and the message joined by a colon.
                    ToastHelper.showShortToast(errCode.name() + ":" + msg);
                    dismiss();
                    break;
            }
        });
    }

    public void copyLink() {
        // Copies the short link to the clipboard under the label share_link.
        ShareUtil.copyToClipboard(context, "share_link", article.getShortUrl());
    }

    public void more() {
        // Passes this window to the system-share helper along with the title and short link.
        ShareUtil.shareMore(this, context, shareTitle, article.getShortUrl());
    }

    @Override
    protected void onChildDismiss() {
        super.onChildDismiss();
        // Lowers the flag raised in the constructor, after the base dismissal work.
        MainActivity.isPopWindowShowing = false;
    }
}
