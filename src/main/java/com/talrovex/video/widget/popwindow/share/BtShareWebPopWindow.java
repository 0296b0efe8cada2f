/*
 * Shows a share sheet for a web page described by a JSON string. The constructor inflates
 * popupwindow_share, binds the views, parses title, description and image URL from the JSON, and
 * wires the three platform buttons and refresh. A platform click loads the image URL as a Bitmap;
 * once it arrives, the page link is shared through the Platform mapped to that button, and the
 * popup closes on success or on an unlisted error code. Refresh posts a NamedText event on the
 * default EventBus and then closes the popup. MainActivity.isPopWindowShowing is set on
 * construction and cleared in onChildDismiss.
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
import com.talrovex.video.socialcomm.platform.WeChatPlatform;
import com.talrovex.video.socialcomm.platform.WeChatTimelinePlatform;
import com.talrovex.video.socialcomm.platform.WeiboPlatform;
import com.talrovex.video.util.ShareUtil;
import com.talrovex.video.widget.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BtShareWebPopWindow extends BasePopWindow implements View.OnClickListener {
    private String description;
    @BindView(R.id.refresh)
    TextView refresh;
    /**
     * The id-to-platform map for this class, filled once in the static block and shared by all of
     * its instances.
     */
    private static SparseArray<Class<? extends Platform>> platformClasses = new SparseArray<>();
    @BindView(R.id.share_friends)
    TextView shareFriends;
    @BindView(R.id.share_wechat)
    TextView shareWechat;
    @BindView(R.id.share_weibo)
    TextView shareWeibo;
    @BindView(R.id.copy_link)
    TextView copyLink;
    @BindView(R.id.share_more)
    TextView more;
    private String imageUrl;
    private Context context;
    private String link;
    private String title;

    static {
        platformClasses.append(R.id.share_friends, WeChatTimelinePlatform.class);
        platformClasses.append(R.id.share_wechat, WeChatPlatform.class);
        platformClasses.append(R.id.share_weibo, WeiboPlatform.class);
    }

    /**
     * shareInfo is expected to be a JSON object string with title, description and img keys. link
     * is the page URL that is shared, copied, opened or passed to shareMore.
     */
    public BtShareWebPopWindow(Context context, String shareInfo, String link) {
        super(context);
        this.context = context;
        this.link = link;
        MainActivity.isPopWindowShowing = true;
        View inflate = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.popupwindow_share, null);
        ButterKnife.bind(this, inflate);
        setContentView(inflate);
        parseShareInfo(shareInfo);
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BtShareWebPopWindow.this.dismiss();
            }
        });
        this.shareFriends.setOnClickListener(this.shareClickListener);
        this.shareWechat.setOnClickListener(this.shareClickListener);
        this.shareWeibo.setOnClickListener(this.shareClickListener);
        // refresh uses this class's own onClick, not shareClickListener.
        this.refresh.setOnClickListener(this);
    }

    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Ids that are not in platformClasses return null, and the click does nothing.
            Class<? extends Platform> cls = BtShareWebPopWindow.platformClasses.get(view.getId());
            if (cls != null) {
                // The share starts only inside onResourceReady, so it waits for the bitmap at
                // imageUrl to be delivered.
                Glide.with(BtShareWebPopWindow.this.context).asBitmap().load(BtShareWebPopWindow.this.imageUrl).apply(new RequestOptions().skipMemoryCache(true)).into(new MySimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        // Built from the parsed title, description and imageUrl plus the page
                        // link. The bitmap serves as both the big image and the thumbnail.
                        ShareContent shareContent = new ShareContent(BtShareWebPopWindow.this.title, BtShareWebPopWindow.this.description, BtShareWebPopWindow.this.imageUrl, BtShareWebPopWindow.this.link);
                        shareContent.setBigImage(bitmap);
                        shareContent.setThumb_image(bitmap);
                        shareContent.setType(0);
                        shareContent.setAddition(BtShareWebPopWindow.this.context);
                        SocialComm.getAvailablePlatform(BtShareWebPopWindow.this.context, cls).share(shareContent, new ShareCallback() {
                            @Override
                            public void callback(Platform.ErrCode errCode, String message) {
                                Log.d("callback", errCode.name());
                                Log.d("callbacK", "callback");
                                // SUCCESS and any unlisted code close the popup. CANCEL and
                                // AUTH_ERROR only show a toast and leave the popup open, so the
                                // user can pick another platform.
                                switch (errCode) {
                                    case SUCCESS:
                                        ToastHelper.showShortToast("分享成功");
                                        BtShareWebPopWindow.this.dismiss();
                                        return;
                                    case CANCEL:
                                        ToastHelper.showShortToast("分享失败");
                                        return;
                                    case AUTH_ERROR:
                                        ToastHelper.showShortToast("分享失败");
                                        return;
                                    default:
                                        ToastHelper.showShortToast(errCode.name() + ":" + message);
                                        BtShareWebPopWindow.this.dismiss();
                                        return;
                                }
                            }
                        });
                    }
                });
            }
        }
    };

    /**
     * getString throws on the first missing key, and the keys after it are skipped. For example,
     * with {"title":"A","img":"u"} the title becomes A, description throws, and imageUrl stays
     * null even though img is present. Text that is not valid JSON leaves all three fields null,
     * and the exception is only printed.
     */
    private void parseShareInfo(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            this.title = jsonObject.getString("title");
            this.description = jsonObject.getString("description");
            this.imageUrl = jsonObject.getString("img");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick
    public void browserOpen() {
        // Hands this popup and the page link to ShareUtil.openInBrowser.
        ShareUtil.openInBrowser(this, this.context, this.link);
    }

    @OnClick
    public void copyLink() {
        // The clipboard entry is labelled product_link and holds the page link.
        ShareUtil.copyToClipboard(this.context, "product_link", this.link);
    }

    @OnClick
    public void more() {
        // Passes an empty title here, whereas the video popup passes the video's title.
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
        // Only the refresh view is routed here. It posts a NamedText carrying refresh to any
        // EventBus subscriber, then closes the popup.
        if (view.getId() == R.id.refresh) {
            EventBus.getDefault().post(new NamedText("refresh"));
            dismiss();
        }
    }
}
