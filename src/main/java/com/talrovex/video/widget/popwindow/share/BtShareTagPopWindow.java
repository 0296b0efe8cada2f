/*
 * Shows a share popup for either an Auction or a Tag. The constructor inflates the layout and
 * binds the views, then lets bindData copy the title, summary, image URL and link out of the data
 * object. After that it routes the three platform buttons to one listener. A platform click builds
 * ShareContent from those fields, using a bundled default cover when there is no image URL and
 * otherwise loading the image with Glide first, and shares through the platform looked up in
 * platformClasses. Copy-link, browser-open and more reuse shareLink and title.
 * MainActivity.isPopWindowShowing stays true from construction until onChildDismiss.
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
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.bean.Auction;
import com.talrovex.video.bean.Tag;
import com.talrovex.video.network.glide.MySimpleTarget;
import com.talrovex.video.socialcomm.ShareCallback;
import com.talrovex.video.socialcomm.ShareContent;
import com.talrovex.video.socialcomm.SocialComm;
import com.talrovex.video.socialcomm.platform.Platform;
import com.talrovex.video.socialcomm.platform.WeChatPlatform;
import com.talrovex.video.socialcomm.platform.WeChatTimelinePlatform;
import com.talrovex.video.socialcomm.platform.WeiboPlatform;
import com.talrovex.video.util.HtmlUtil;
import com.talrovex.video.util.ShareUtil;
import com.talrovex.video.widget.ToastHelper;

public class BtShareTagPopWindow extends BasePopWindow {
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
    /**
     * Filled only by bindData; these stay null when data is neither an Auction nor a Tag.
     */
    private String title;
    private String summary;
    private String imageUrl;
    private Object data;
    private String shareLink;

    private Context context;

    public BtShareTagPopWindow(Context context, Object data) {
        super(context);
        this.context = context;
        // Set before the view is built and cleared only in onChildDismiss.
        MainActivity.isPopWindowShowing=true;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.house_share_tag_pop,
                null);
        // Must run before the setOnClickListener calls below, because the bound TextView fields
        // are null until then.
        ButterKnife.bind(this, contentView);
        // 设置PopupWindow的View
        this.setContentView(contentView);
        // 点击弹窗背景时关闭
        contentView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // bindData runs before the listeners are attached, so every share, copy or open action
        // sees the fields it fills.
        bindData(data);
        shareFriends.setOnClickListener(shareClickListener);
        shareWechat.setOnClickListener(shareClickListener);
        shareWeibo.setOnClickListener(shareClickListener);
    }

    /**
     * Handles the three platform buttons and tells them apart by view id. Both branches build
     * ShareContent from the same four fields and differ only in the bitmap. An empty or null
     * imageUrl uses the bundled share_defaultcover drawable at once, while a set URL waits for
     * Glide to deliver the bitmap before sharing.
     */
    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            final Class<? extends Platform> platformClass = platformClasses.get(id);
            if (platformClass != null) {
                // TextUtils.isEmpty treats null and "" alike, so data without an image URL takes
                // this branch.
                if (TextUtils.isEmpty(imageUrl)) {
                    ShareContent content = new ShareContent(title, summary, imageUrl, shareLink);
                    // The drawable is decoded twice, once for the large image and once for the
                    // thumbnail.
                    content.setBigImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.share_defaultcover));
                    content.setThumb_image(BitmapFactory.decodeResource(context.getResources(), R.drawable.share_defaultcover));
                    content.setType(0);
                    content.setAddition(context);
                    Platform platform = SocialComm.getAvailablePlatform(context, platformClass);
                    platform.share(content, new ShareCallback() {
                        @Override
                        public void callback(Platform.ErrCode resultCode, String message) {
                            Log.d("callback", resultCode.name());
                            Log.d("callbacK", "callback");
                            // Success and any unlisted code both dismiss the popup, while cancel
                            // and auth error only show a toast and leave the popup open.
                            switch (resultCode) {
                                case SUCCESS:
                                    ToastHelper.showShortToast("分享成功");
                                    dismiss();

                                    break;
                                case CANCEL:
                                    ToastHelper.showShortToast("分享失败");
                                    break;
                                case AUTH_ERROR:
                                    ToastHelper.showShortToast("分享失败");
                                    break;
                                default:
                                    // Joins the enum name and the platform message with a colon,
                                    // e.g. code X with message m shows X:m.
                                    ToastHelper.showShortToast(resultCode.name() + ":" + message);
                                    dismiss();

                                    break;
                            }
                        }
                    });

                } else {
                    Glide.with(context)
                            .asBitmap()
                            .load(imageUrl)
                            .apply(new RequestOptions()
                                    .skipMemoryCache(true))
                            .into(new MySimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                    ShareContent shareContent;
                                    shareContent = new ShareContent(title, summary, imageUrl, shareLink);
                                    shareContent.setBigImage(resource);
                                    shareContent.setThumb_image(resource);
                                    shareContent.setType(0);
                                    shareContent.setAddition(context);
                                    Platform platform = SocialComm.getAvailablePlatform(context, platformClass);
                                    platform.share(shareContent, new ShareCallback() {
                                        @Override
                                        public void callback(Platform.ErrCode resultCode, String message) {
                                            Log.d("callback", resultCode.name());
                                            Log.d("callbacK", "callback");
                                            switch (resultCode) {
                                                case SUCCESS:
                                                    ToastHelper.showShortToast("分享成功");
                                                    dismiss();

                                                    break;
                                                case CANCEL:
                                                    ToastHelper.showShortToast("分享失败");
                                                    break;
                                                case AUTH_ERROR:
                                                    ToastHelper.showShortToast("分享失败");
                                                    break;
                                                default:
                                                    ToastHelper.showShortToast(resultCode.name() + ":" + message);
                                                    dismiss();

                                                    break;
                                            }

                                        }
                                    });
                                }
                            });


                }
            }
        }
    };
    // 分享按钮 id 对应的平台
    private static SparseArray<Class<? extends Platform>> platformClasses = new SparseArray<>();

    static {
        platformClasses.append(R.id.share_top_friends_btn, WeChatTimelinePlatform.class);
        platformClasses.append(R.id.share_top_wechat_btn, WeChatPlatform.class);
        platformClasses.append(R.id.share_top_weibo_btn, WeiboPlatform.class);
    }

    /**
     * Copies the share fields out of data according to its runtime type. For an Auction, the
     * summary goes through HtmlUtil.fromHtml and is stored via toString, while a Tag's description
     * is used as it is. Any other type, including null, leaves all four fields as they were.
     */
    private void bindData(Object data) {
        this.data = data;
        if (data instanceof Auction) {
            Auction auction = (Auction) data;
            title = auction.getTitle();
            summary = HtmlUtil.fromHtml(auction.getSummary()).toString();
            imageUrl = auction.getHeroImageUrl();
            shareLink = auction.getShare_link();
        } else if (data instanceof Tag) {
            Tag tag = (Tag) data;
            title = tag.getTag();
            summary = tag.getDescription();
            imageUrl = tag.getTagImageUrl();
            shareLink = tag.getShareLink();
        }
    }


    @OnClick(R.id.share_full)
    public void browserOpen() {
        // Every link action here reads the shareLink set by bindData, which is null when data was
        // of another type.
        ShareUtil.openInBrowser(this, context, shareLink);
    }

    @OnClick(R.id.share_copy_link)
    public void copyLink() {
        // Passes shareLink to ShareUtil under the key product_link, where the audio popup uses
        // course_link.
        ShareUtil.copyLink(context, "product_link", shareLink);
    }

    @OnClick(R.id.share_more_tv)
    public void more() {
        ShareUtil.shareMore(this, context, title, shareLink);
    }

    @Override
    protected void onChildDismiss() {
        super.onChildDismiss();
        // Clears the flag raised in the constructor after the base dismiss handling has run.
        MainActivity.isPopWindowShowing=false;
    }
}
