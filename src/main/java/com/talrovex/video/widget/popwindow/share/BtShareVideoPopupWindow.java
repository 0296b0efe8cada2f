/*
 * Shows a share sheet for one Video, with three platform buttons, a bookmark toggle, copy-link and
 * a more action. The constructor inflates the layout and lets ButterKnife fill the @BindView
 * fields and hook up the click methods. It then attaches shareClickListener to the platform
 * buttons and sets the bookmark icon from the video's flag. A platform click maps the button id to
 * a Platform class and loads the video banner as a Bitmap; only after that does it hand a
 * ShareContent to SocialComm, and a successful share posts the guid and platform name to
 * UsuallyService. The static MainActivity.isPopWindowShowing is set true on construction and
 * cleared again in onChildDismiss.
 */
package com.talrovex.video.widget.popwindow.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.talrovex.video.R;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.bean.Video;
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
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.ShareUtil;
import com.talrovex.video.util.UsuallyServiceUtil;
import com.talrovex.video.widget.ToastHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class BtShareVideoPopupWindow extends BasePopWindow {
    /**
     * Maps a button view id to the Platform class it shares to. It is filled once in the static
     * block and shared by every instance of this popup.
     */
    private static SparseArray<Class<? extends Platform>> platformClasses;
    @BindView(R.id.share_collect)
    TextView mShareCollect;
    @BindView(R.id.share_friends)
    TextView mShareFriends;
    @BindView(R.id.share_wechat)
    TextView mShareWechat;
    @BindView(R.id.share_weibo)
    TextView mShareWeibo;
    /**
     * Analytics name of the platform picked by the latest mapped click. The share callback reads
     * it when the result arrives, so it holds whatever the most recent click stored at that
     * moment.
     */
    private String platformName;
    private Video video;
    public static String videoListKey = "videoList";
    public static String videoDetailKey = "videoDetail";
    private Context context;
    private View contentView;

    static {
        SparseArray<Class<? extends Platform>> sparseArray = new SparseArray<>();
        platformClasses = sparseArray;
        sparseArray.append(R.id.share_friends, WeChatTimelinePlatform.class);
        platformClasses.append(R.id.share_wechat, WeChatPlatform.class);
        platformClasses.append(R.id.share_weibo, WeiboPlatform.class);
    }

    public BtShareVideoPopupWindow(final Context context, Video video, String source) {
        super(context);
        MainActivity.isPopWindowShowing = true;
        this.context = context;
        this.video = video;
        // Inflated with no parent. The root view also serves as the tap area that dismisses the
        // popup below.
        View inflate = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.popupwindow_bt_share_video, null);
        this.contentView = inflate;
        // This must run before the setOnClickListener calls below. Until bind returns,
        // mShareFriends, mShareWechat, mShareWeibo and mShareCollect are still null.
        ButterKnife.bind(this, inflate);
        setContentView(this.contentView);
        this.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BtShareVideoPopupWindow.this.dismiss();
            }
        });
        // shareClickListener is already non-null here, because instance field initializers run
        // after super(context) and before the rest of this constructor body.
        this.mShareFriends.setOnClickListener(this.shareClickListener);
        this.mShareWechat.setOnClickListener(this.shareClickListener);
        this.mShareWeibo.setOnClickListener(this.shareClickListener);
        // The icon starts from the flag the Video arrived with, and clickCollect keeps it in step
        // afterwards.
        if (video.getIf_current_user_bookmarked()) {
            showBookmarkedIcon();
        } else {
            showUnbookmarkedIcon();
        }
    }

    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Ids that are not in platformClasses return null, so no image is loaded and nothing
            // is shared.
            Class<? extends Platform> cls = BtShareVideoPopupWindow.platformClasses.get(id);
            if (cls != null) {
                BtShareVideoPopupWindow btShareVideoPopupWindow = BtShareVideoPopupWindow.this;
                btShareVideoPopupWindow.platformName = AnalyticsUtil.getPlatformName2(cls);
                // skipMemoryCache(true) makes Glide bypass its memory cache for this bitmap. The
                // share is started only from onResourceReady, so no ShareContent is built unless
                // the banner bitmap is delivered.
                Glide.with(BtShareVideoPopupWindow.this.context).asBitmap().load(BtShareVideoPopupWindow.this.video.getBannerUrl()).apply(new RequestOptions().skipMemoryCache(true)).into(new MySimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        // Built from the video's title, main text, banner URL and share link. The
                        // loaded bitmap is used as both the big image and the thumbnail.
                        ShareContent shareContent = new ShareContent(BtShareVideoPopupWindow.this.video.getTitle(), BtShareVideoPopupWindow.this.video.getMain(), BtShareVideoPopupWindow.this.video.getBannerUrl(), BtShareVideoPopupWindow.this.video.getShare_link());
                        shareContent.setBigImage(bitmap);
                        shareContent.setThumb_image(bitmap);
                        shareContent.setType(0);
                        shareContent.setAddition(BtShareVideoPopupWindow.this.context);
                        // getAvailablePlatform turns the class picked above into a platform
                        // object, and the callback receives that platform's ErrCode and message.
                        SocialComm.getAvailablePlatform(BtShareVideoPopupWindow.this.context, cls).share(shareContent, new ShareCallback() {
                            @Override
                            public void callback(Platform.ErrCode errCode, String message) {
                                switch (errCode) {
                                    case SUCCESS:
                                        ToastHelper.showShortToast("分享成功");
                                        // Only a SUCCESS result reports the share to
                                        // UsuallyService. The guid is converted to a string and
                                        // sent with platformName as read at callback time; onNext
                                        // only logs.
                                        Api.createRX(UsuallyService.class).postShare(String.valueOf(BtShareVideoPopupWindow.this.video.getGuid()), BtShareVideoPopupWindow.this.platformName).subscribe(new BaseSubscriber<Result<Object>>() {
                                            @Override
                                            public void onNext(Result<Object> result) {
                                                super.onNext(result);
                                                Log.i("tag", "添加积分");
                                            }
                                        });
                                        JSONObject properties = new JSONObject();
                                        try {
                                            properties.put("视频标题", BtShareVideoPopupWindow.this.video.getTitle());
                                            properties.put("guid", String.valueOf(BtShareVideoPopupWindow.this.video.getGuid()));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        return;
                                    case CANCEL:
                                        ToastHelper.showShortToast("分享取消");
                                        return;
                                    case AUTH_ERROR:
                                        ToastHelper.showShortToast("授权被拒绝");
                                        return;
                                    default:
                                        ToastHelper.showShortToast(errCode.name() + ":" + message);
                                        return;
                                }
                            }
                        });
                    }
                });
            }
            // Runs on every click, right after the image load is queued and before any share
            // result. It therefore records the chosen channel whether or not the share later
            // succeeds.
            BtShareVideoPopupWindow popupWindow = BtShareVideoPopupWindow.this;
            popupWindow.trackShare(popupWindow.platformName);
        }
    };

    /**
     * Called from the bookmark callback in clickCollect. Setting the flag to true makes the next
     * collect click unbookmark, and the icon switches to the collected drawable.
     */
    private void addBookmark(long bookmarkCount) {
        this.video.setIf_current_user_bookmarked(true);
        showBookmarkedIcon();
        ToastHelper.showLongToast("收藏成功");
    }

    /**
     * The counterpart of addBookmark, called from the unbookmark callback. Clearing the flag makes
     * the next collect click bookmark again.
     */
    private void cancelBookmark(long bookmarkCount) {
        this.video.setIf_current_user_bookmarked(false);
        showUnbookmarkedIcon();
        ToastHelper.showLongToast("取消收藏成功");
    }

    /**
     * With a login token, this chooses unbookmark or bookmark from the Video's current flag and
     * passes its guid and stored count to UsuallyServiceUtil. The flag and icon change only when
     * the callback calls cancelBookmark or addBookmark. Without a token, it closes the popup first
     * and then starts login verification.
     */
    @OnClick
    public void clickCollect() {
        if (AppUtils.hasLoginToken()) {
            if (this.video.getIf_current_user_bookmarked()) {
                UsuallyServiceUtil.INSTANCE.unbookmark(this.video.getGuid(), this.video.getNumber_of_bookmarks(), bookmarkCount -> {
                    cancelBookmark(bookmarkCount);
                });
                return;
            } else {
                UsuallyServiceUtil.INSTANCE.bookmark(this.video.getGuid(), this.video.getNumber_of_bookmarks(), bookmarkCount -> {
                    addBookmark(bookmarkCount);
                });
                return;
            }
        }
        dismiss();
        VerifyLoginUtil.initVerify(this.context, "");
    }

    @OnClick
    public void copyLink() {
        // The clipboard entry is labelled video_link and holds the video's share link.
        ShareUtil.copyToClipboard(this.context, "video_link", this.video.getShare_link());
        trackShare("复制链接");
    }

    /**
     * context must be a BaseActivity, or the cast in this method throws ClassCastException. The
     * drawable goes above the text and is also reported to updateSkinItem under the attribute name
     * drawableTop.
     */
    public void showUnbookmarkedIcon() {
        Drawable drawable = ContextCompat.getDrawable(this.context, R.drawable.share_uncollected);
        this.mShareCollect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        ((BaseActivity) this.context).updateSkinItem(this.mShareCollect, "drawableTop", R.drawable.share_uncollected);
    }

    /**
     * Same steps as showUnbookmarkedIcon, but using the share_collected drawable.
     */
    public void showBookmarkedIcon() {
        Drawable drawable = ContextCompat.getDrawable(this.context, R.drawable.share_collected);
        this.mShareCollect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        ((BaseActivity) this.context).updateSkinItem(this.mShareCollect, "drawableTop", R.drawable.share_collected);
    }

    /**
     * Gathers title, guid and channel into share-event properties. channel is either a platform
     * name from shareClickListener or the copy-link label.
     */
    public void trackShare(String channel) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("视频标题", this.video.getTitle());
            properties.put("guid", this.video.getGuid());
            properties.put("渠道", channel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick
    public void more() {
        // Hands this popup, the video title and the share link to ShareUtil.shareMore.
        ShareUtil.shareMore(this, this.context, this.video.getTitle(), this.video.getShare_link());
    }

    @Override
    protected void onChildDismiss() {
        super.onChildDismiss();
        MainActivity.isPopWindowShowing = false;
    }
}
