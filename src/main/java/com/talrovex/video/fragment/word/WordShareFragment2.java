/*
 * Shows a Word on a card with share actions, and builds a shareable image of it off-screen.
 * createShareBitmap makes a fresh card using the on-screen card's selected background, adds a QR
 * code block and a caption, and renders that layout into a bitmap with convertViewToBitmap. Every
 * action reuses that bitmap. The three platform buttons pass it through Glide to SocialComm,
 * "more" saves it and hands its file Uri to ShareUtil, and save_picture writes it to the gallery
 * after a storage permission check. The card and most actions read mWord, so setWord belongs
 * before the view is created. setCommentString only decides whether a word_has_shared event is
 * posted.
 */
package com.talrovex.video.fragment.word;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.bean.Word;
import com.talrovex.video.event.StringPair;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.glide.MySimpleTarget;
import com.talrovex.video.network.service.UsuallyService;
import com.talrovex.video.socialcomm.ShareCallback;
import com.talrovex.video.socialcomm.ShareContent;
import com.talrovex.video.socialcomm.SocialComm;
import com.talrovex.video.socialcomm.platform.Platform;
import com.talrovex.video.socialcomm.platform.WeChatTimelinePlatform;
import com.talrovex.video.socialcomm.platform.WeChatPlatform;
import com.talrovex.video.socialcomm.platform.WeiboPlatform;
import com.talrovex.video.util.QrCodeUtil;
import com.talrovex.video.util.ImageSaver;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.ShareUtil;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.BitmapUtils;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.widget.ToastHelper;
import com.talrovex.video.widget.word.CardViewThree;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class WordShareFragment2 extends BaseFragment {
    @BindView(R.id.card_view)
    CardViewThree mCardView;
    @BindView(R.id.bottom_layout)
    LinearLayout mBottomLayout;
    @BindView(R.id.share_layout)
    ScrollView mShareLayout;
    @BindView(R.id.share_wechat)
    TextView mWechatShare;
    @BindView(R.id.share_moments)
    TextView mFriendShare;
    @BindView(R.id.share_weibo)
    TextView mWeiboShare;
    /**
     * Root of the inflated layout, used as the binding source.
     */
    RelativeLayout mView;
    private Word mWord = null;
    /**
     * Non-empty only after setCommentString; when it is set, a successful share or save also posts
     * a word_has_shared event.
     */
    private String mCommentString;
    /**
     * Maps each share button id to the Platform class that handles it; shareImage looks up the
     * clicked view's id here, so an unmapped id shares nothing.
     */
    private static SparseArray<Class<? extends Platform>> platformClasses = new SparseArray<>();
    private boolean keyBoardShown;

    static {
        platformClasses.append(R.id.share_moments, WeChatTimelinePlatform.class);
        platformClasses.append(R.id.share_wechat, WeChatPlatform.class);
        platformClasses.append(R.id.share_weibo, WeiboPlatform.class);
    }

    private Bitmap createShareBitmap() {
        // The image is as wide as the screen; its height comes from measuring the content.
        final int width = DisplayUtils.getScreenWidth();
        RelativeLayout shareContentLayout = new RelativeLayout(getContext());
        shareContentLayout.setId(R.id.fragment_share_word);
        shareContentLayout.setBackgroundColor(Color.WHITE);
        shareContentLayout.setLayoutParams(new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A separate card is built instead of drawing mCardView; it copies the selected background
        // through getCurrentBgPosition and shows the same word.
        CardViewThree cardView = new CardViewThree(getContext(), mCardView.getCurrentBgPosition());
        cardView.setWord(mWord);
        cardView.setId(R.id.fragment_share_card_view);
        // The QR block is added only when mWord is non-null.
        fillCardAppLink(cardView);
        cardView.setLayoutParams(new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        shareContentLayout.addView(cardView);

        TextView textView = new TextView(getActivity());
        textView.setText("分享自碘视频App");
        textView.setTextColor(0xff999999);
        textView.setTextSize(11);
        // 20dp converted to pixels, used as the caption's right and bottom padding.
        int btnPaddingRB = DisplayUtils.intDpToPxViaApp(getActivity(), 20);
        textView.setPadding(0, 0, btnPaddingRB, btnPaddingRB);


        Drawable rightDrawable = ContextCompat.getDrawable(getContext(), R.drawable.milk_tea);
        // setCompoundDrawables uses the bounds as given, so this 10x10 pixel box fixes the icon
        // size whatever the drawable's own size.
        rightDrawable.setBounds(new Rect(0, 0, 10, 10));
        textView.setCompoundDrawables(rightDrawable, null, null, null);
        textView.setCompoundDrawablePadding(10);


        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Aligning the caption's right and bottom edges to the card overlays it on the card's
        // lower part instead of stacking it below.
        layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, cardView.getId());
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, cardView.getId());
        textView.setLayoutParams(layoutParams);
        shareContentLayout.addView(textView);
        return convertViewToBitmap(shareContentLayout);
    }

    private void fillCardAppLink(CardViewThree cardView) {
        if (mWord != null) {
            // A QR code for a fixed app download page is generated each time a share image is
            // built.
            Bitmap appQrCode = QrCodeUtil.createQrCode("http://www.newsapp.example/apps");
            cardView.setImageAndText(appQrCode, "24小时全球TMT快讯\n识别二维码下载App");
        }
    }

    /**
     * Single entry point for the three platform buttons, reached through clickShare.
     */
    private View.OnClickListener mShareButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            shareFromButton(v);
        }
    };


    @Override
    protected View onChildCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        mView = (RelativeLayout) inflater.inflate(R.layout.fragment_share_word, container, false);
        ButterKnife.bind(this, mView);
        // Without a word set beforehand, the card is left as inflated.
        if (mWord != null) {
            mCardView.setWord(mWord);
        }
        return mView;
    }

    private void shareFromButton(View view) {
        // Sets a static flag on MainActivity before sharing; nothing in this class resets it.
        MainActivity.isWordhareFragment = true;
        shareImage(view);
    }

    public void setWord(Word word) {
        mWord = word;
    }

    public void shareImage(View platformViewId) {
        // The bitmap is encoded to PNG bytes and decoded again by Glide below; skipMemoryCache
        // stops Glide from returning an earlier decode from memory.
        Bitmap bitmap = createShareBitmap();
        byte[] bytes = BitmapUtils.bitmapToPng(bitmap, false);
        String eventValue = "";
        // Maps the button id to the label later sent with postShare; an unknown id leaves it
        // empty, but platformClass is then null too, so nothing is shared.
        switch (platformViewId.getId()) {
            case R.id.share_moments:
                eventValue = "wechat_friend_circle";
                break;
            case R.id.share_wechat:
                eventValue = "wechat";
                break;
            case R.id.share_weibo:
                eventValue = "sina_weibo";
                break;
        }
        Class<? extends Platform> platformClass = platformClasses.get(platformViewId.getId());
        if (platformClass != null) {
            // Copied into an effectively final local so the nested callbacks can capture it.
            String finalEventValue = eventValue;
            Glide.with(getActivity()).asBitmap().load(bytes).apply(new RequestOptions().skipMemoryCache(true))
                    .into(new MySimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            ShareContent content = new ShareContent("", "", "", "");
                            // The decoded image is saved under a timestamp-based file name, and
                            // that path becomes the image URL; the bitmap itself is attached as
                            // well.
                            content.setImage_url(ImageSaver.getInstance(getContext())
                                    .saveJpegAndGetPath(System.currentTimeMillis() + ".png", resource));
                            content.setBigImage(resource);
                            content.setType(1);

                            content.setAddition(getActivity());
                            SocialComm.getAvailablePlatform(getActivity(), platformClass)
                                    .share(content, new ShareCallback() {
                                        @Override
                                        public void callback(Platform.ErrCode code, String message) {
                                            switch (code) {
                                                // Only a successful share reports to the server with
                                                // the word's guid and platform label; the event bus
                                                // notice follows the server reply, and only when a
                                                // comment string was set.
                                                case SUCCESS:
                                                    ToastHelper.showShortToast("分享成功");
                                                    Api.createRX(UsuallyService.class).postShare(String.valueOf(mWord.getGuid()), finalEventValue)
                                                            .subscribe(new BaseSubscriber<Result<Object>>() {
                                                                @Override
                                                                public void onNext(Result<Object> result) {
                                                                    super.onNext(result);
                                                                    Log.i("tag", "添加积分");
                                                                    if (!TextUtils.isEmpty(mCommentString)) {
                                                                        EventBus.getDefault().post(new StringPair("word_has_shared", mWord.getGuid()));
                                                                    }
                                                                }
                                                            });
                                                    break;
                                                case CANCEL:
                                                    ToastHelper.showShortToast("分享取消");
                                                    break;
                                                case AUTH_ERROR:
                                                    ToastHelper.showShortToast("分享被拒绝");
                                                    break;
                                                default:
                                                    // Any other code shows its enum name together with
                                                    // the platform's message.
                                                    ToastHelper.showShortToast(code.name() + ":" + message);
                                                    break;
                                            }
                                        }
                                    });
                        }
                    });
        }

    }

    @OnClick(R.id.back)
    public void back() {
        ((BaseActivity) getActivity()).getLastFragment().dismiss();
    }

    @OnClick(R.id.copy_link)
    public void clickCopyLink() {
        // Debug mode picks the staging host and otherwise the production host; both build the link
        // from the word's guid, so mWord must be set.
        String link = AppPreferences.getInstance().getDebugMode() ?
                "http://t2.staging-site.example/nictation/" + mWord.getGuid() + ".html"
                : "http://www.newsapp.example/nictation/" + mWord.getGuid() + ".html";
        ShareUtil.copyToClipboard(getContext(), "wordLink", link);
    }

    @OnClick(R.id.more)
    public void clickMore() {
        // Runs on the calling thread, unlike saveCardToGallery, which builds the bitmap on an io
        // thread.
        Bitmap bitmap = createShareBitmap();
        String imgPath = ImageSaver.getInstance(getContext())
                .saveJpegAndGetPath(System.currentTimeMillis() + ".png", bitmap);

        // Uri.fromFile gives a file-scheme Uri for the saved image.
        Uri uriForFile = Uri.fromFile(new File(imgPath));
        ShareUtil.shareImageUri(getContext(), uriForFile);
    }

    @OnClick({R.id.share_wechat, R.id.share_moments, R.id.share_weibo})
    public void clickShare(View view) {
        // All three buttons go through mShareButtonClickListener, so shareFromButton sets the
        // MainActivity flag for each of them.
        mShareButtonClickListener.onClick(view);
    }

    @OnClick(R.id.save_picture)
    public void savePicture() {
        // If permission is already granted, the card is saved at once; otherwise RxPermissions
        // asks the user, and the save runs only when onNext reports true.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The rationale toast appears only when the user has refused before; the request is
            // made either way.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ToastHelper.showShortToast("保存瞬眼天下图片需要您对权限弹出窗点击允许");
            }
            RxPermissions rxPermission = new RxPermissions(getActivity());
            rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error from the permission stream is answered the same way as a
                            // denial.
                            Toast.makeText(getActivity(), "您需要在系统应用管理中开启此权限才可以进行保存", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onNext(Boolean hasPermission) {
                            if (hasPermission) {
                                Toast.makeText(getActivity(), "权限申请成功", Toast.LENGTH_LONG).show();
                                saveCardToGallery();
                            } else {
                                Toast.makeText(getActivity(), "您需要在系统应用管理中开启此权限才可以进行保存", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
        } else {
            saveCardToGallery();
        }
    }

    private void saveCardToGallery() {
        // Building and saving the bitmap runs on an io thread through subscribeOn, and the result
        // is delivered on the main thread through observeOn; an exception thrown inside call ends
        // up in onError.
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                Bitmap bitmap = createShareBitmap();
                AppUtils.saveBitmapToGallery(getActivity(), bitmap);
                subscriber.onNext(new Object());
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("WordShareFragment2", "save picture failed", e);
                        ToastHelper.showShortToast("保存失败");
                    }

                    @Override
                    public void onNext(Object object) {
                        ToastHelper.showShortToast(getResources().getString(R.string.save_success));
                        // Same condition as in the share callback: the event is posted only when a
                        // comment string was set.
                        if (!TextUtils.isEmpty(mCommentString)) {
                            EventBus.getDefault().post(new StringPair("word_has_shared", mWord.getGuid()));
                        }
                    }
                });

    }

    /**
     * 将视图转换为图片
     */
    public Bitmap convertViewToBitmap(View view) {
        // Both specs are UNSPECIFIED, so the view takes the size its content asks for; in the
        // share layout, the width comes from the card's screen-width params.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // layout must follow measure, or getWidth and getHeight stay 0 and createBitmap would
        // throw.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // The view's top and bottom padding is added to its laid-out height; the share layout sets
        // no padding, so for it this equals getHeight.
        int height = view.getPaddingTop() + view.getPaddingBottom() + view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), height, Bitmap.Config.ARGB_8888);
        // Drawing onto a canvas backed by the bitmap renders the whole tree, since it was laid out
        // at the origin.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public void setCommentString(String commentString) {
        mCommentString = commentString;
    }
}
