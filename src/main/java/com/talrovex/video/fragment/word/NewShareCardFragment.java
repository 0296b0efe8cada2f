/*
 * Shows a share card for one Word (weekday, date, title, text, an optional user comment and a QR
 * code of the share link) and lets the user save it as an image or send it to social platforms,
 * QQ, the system share sheet or the clipboard. The word comes from newInstance, and
 * onChildCreateView fills the on-screen card and computes mShareLink, which later saving, QR, copy
 * and share calls all read. Saving and image sharing go through createShareBitmap, which rebuilds
 * the card off screen and renders it to a bitmap. A delayed handler message opens the keyboard on
 * the comment field and installs a layout listener that swaps the share bar for the keyboard;
 * onDestroyView removes both.
 */
package com.talrovex.video.fragment.word;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.tencent.tauth.IUiListener;
import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.bean.Word;
import com.talrovex.video.fragment.BaseFragment;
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
import com.talrovex.video.socialcomm.platform.WeChatTimelinePlatform;
import com.talrovex.video.socialcomm.platform.WeChatPlatform;
import com.talrovex.video.socialcomm.platform.WeiboPlatform;
import com.talrovex.video.util.QrCodeUtil;
import com.talrovex.video.util.ImageSaver;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.BitmapUtils;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.widget.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

@Deprecated
public class NewShareCardFragment extends BaseFragment {
    @BindView(R.id.scroll_view)ScrollView mScrollView;
    @BindView(R.id.comment_layout)LinearLayout mCommentLayout;
    @BindView(R.id.qrcode_layout)LinearLayout mQrcodeLayout;
    @BindView(R.id.share_wechat)TextView mShareWechat;
    @BindView(R.id.share_layout)LinearLayout mShareLayout;
    @BindView(R.id.empty_view)View mEmptyView;
    @BindView(R.id.savePicture)TextView mSavePicture;
    @BindView(R.id.share_weibo)TextView mShareWeibo;
    @BindView(R.id.share_friends) TextView mShareFriends;
    @BindView(R.id.date)TextView mDate;
    @BindView(R.id.weekday)TextView mWeek;
    @BindView(R.id.word_title)TextView mTitle;
    @BindView(R.id.main)TextView mMain;
    @BindView(R.id.comment_edittext)EditText mCommentEdit;
    @BindView(R.id.qrcode_img)ImageView mQrcodeImg;
    @BindView(R.id.copyLink)TextView mCopyLink;
    @BindView(R.id.more)TextView mMore;
    @BindView(R.id.content_layout)LinearLayout mContentLayout;
    @BindView(R.id.title)TextView mFragmentTitle;

    /**
     * Set by newInstance before the view exists; onChildCreateView reads it without a null check,
     * so a fragment built with a null word fails when its view is created.
     */
    private Word mWord;
    private View mView;
    /**
     * Built in onChildCreateView from the word's guid and the debug-mode flag, so it is null until
     * the view has been created; the QR code, copyLink, more and shareToQQ's image all depend on
     * it.
     */
    private String mShareLink;
    /**
     * Created fresh on each shareToQQ call and handed to the QQ SDK both there and in
     * onActivityResult; null before the first QQ share.
     */
    private QqShareListener mQQShareListener;
    /**
     * Kept so onDestroyView can detach it from the activity's decor view, which outlives this
     * fragment's view.
     */
    private View.OnLayoutChangeListener mLayoutChangeListener;

    /**
     * Maps each share button's view id to the Platform class that shareImg asks SocialComm for; a
     * click from an id missing here makes shareImg return without sharing.
     */
    private static SparseArray<Class<? extends Platform>> platformClasses = new SparseArray<>();

    static {
        platformClasses.append(R.id.share_friends, WeChatTimelinePlatform.class);
        platformClasses.append(R.id.share_wechat, WeChatPlatform.class);
        platformClasses.append(R.id.share_weibo, WeiboPlatform.class);
    }

    /**
     * Runs once, 500 ms after the view is created (see onChildCreateView), so the comment field is
     * laid out before focus and the soft keyboard are requested.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            mCommentEdit.setFocusable(true);
            mCommentEdit.setFocusableInTouchMode(true);
            mCommentEdit.requestFocus();
            InputMethodManager inputMethodManager =(InputMethodManager)mCommentEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(mCommentEdit, 0);

            // The listener decides whether the keyboard is up by comparing the decor view's new
            // bottom with the bottom of the visible display frame; it is attached to the activity
            // window, not this fragment's views.
            getActivity().getWindow().getDecorView().addOnLayoutChangeListener(
                    mLayoutChangeListener = new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            if (getActivity() != null) {
                                Rect rect = new Rect();
                                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

                                int height = bottom;
                                int oldHeight = oldBottom;
                                // Example: bottom 1920 with rect.bottom 1920 gives 0, read as
                                // keyboard closed; rect.bottom 1100 gives 820, read as keyboard
                                // open.
                                int intervalHeight = height - rect.bottom;

                                // A zero new or old bottom also falls into the else branch, so the
                                // first layout pass after attaching is treated as keyboard open.
                                if (height != 0 && oldHeight != 0 && intervalHeight <= 0) {
                                    //软键盘关闭
                                    if (mContentLayout.getChildCount() == 2) {
                                        mContentLayout.addView(mEmptyView);
                                    }
                                    mShareLayout.setVisibility(View.VISIBLE);
                                } else {
                                    //软键盘弹起
                                    if (mContentLayout.getChildCount() == 3) {
                                        mContentLayout.removeView(mEmptyView);
                                    }
                                    mShareLayout.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
            );
        }
    };

    /**
     * The word is stored in a field rather than in fragment arguments, so it is present only on
     * instances built through this method.
     */
    public static NewShareCardFragment newInstance(Word word) {
        NewShareCardFragment fragment = new NewShareCardFragment();
        fragment.setWord(word);
        return fragment;
    }

    private void setWord(Word word) {
        mWord = word;
    }

    /**
     * Builds a second, detached copy of the card instead of capturing the on-screen one, so the
     * scroll view, keyboard and share bar are left out of the image. Returns null when mWord is
     * null; otherwise the caller gets a freshly rendered bitmap on every call.
     */
    private Bitmap createShareBitmap(Word word) {
        mWord = word;

        // Colored wrapper so the rendered image has a solid background around the card.
        RelativeLayout background = new RelativeLayout(getContext());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        background.setLayoutParams(params);

        int color = ContextCompat.getColor(getContext(), R.color.tab_text_color_selected);
        background.setBackgroundColor(color);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.share_wordcard_layout, null);

        // Fixes the card width to the screen width so the offscreen render measures the same as
        // the on-screen card.
        int screenWidth = DisplayUtils.getScreenWidth();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);
        background.addView(layout);

        TextView weekday = (TextView) layout.findViewById(R.id.weekday);
        TextView date = (TextView) layout.findViewById(R.id.date);
        TextView title = (TextView) layout.findViewById(R.id.word_title);
        TextView main = (TextView) layout.findViewById(R.id.main);
        LinearLayout commentLayout = (LinearLayout) layout.findViewById(R.id.comment_layout);
        EditText commentEdit = (EditText) layout.findViewById(R.id.comment_edittext);
        LinearLayout qrcodeLayout = (LinearLayout) layout.findViewById(R.id.qrcode_layout);
        ImageView qrcodeImg = (ImageView) layout.findViewById(R.id.qrcode_img);
        TextView qrcodetext = (TextView) layout.findViewById(R.id.qrcode_text);
        View emptyView = layout.findViewById(R.id.empty_view);


        // The spacer used for keyboard handling would only add blank space to the image.
        emptyView.setVisibility(View.GONE);

        if (mWord != null) {
            // The publish time is multiplied as a long to get milliseconds; e.g. 1,600,000,000
            // seconds becomes 1,600,000,000,000 ms, which does not fit in an int.
            weekday.setText(DateTimeUtils.formatWeekdayName(mWord.getTime_published() * 1000L));
            date.setText(DateTimeUtils.formatSlashDate(mWord.getTime_published() * 1000L));
            title.setText(mWord.getTitle());

            // Detail text takes precedence; main is the fallback when detail is null or empty,
            // matching onChildCreateView.
            if (!TextUtils.isEmpty(mWord.getDetail())) {
                main.setText(mWord.getDetail());
            } else {
                main.setText(mWord.getMain());
            }

            // The comment is copied from the on-screen edit box, so whatever the user has typed at
            // the moment of saving or sharing ends up on the image.
            String comment = mCommentEdit.getText().toString();
            if (!TextUtils.isEmpty(comment)) {
                commentLayout.setVisibility(View.VISIBLE);
                commentEdit.setText(comment);
            } else {
                commentLayout.setVisibility(View.GONE);
            }

            // The QR code encodes mShareLink, so this must run after onChildCreateView has set it.
            Bitmap bitmap = QrCodeUtil.createQrCode(mShareLink);
            qrcodeImg.setImageBitmap(bitmap);
            qrcodetext.setText("扫码查看详情");
            qrcodeLayout.setVisibility(View.VISIBLE);

            // Renders the detached background view, including the card, into a bitmap.
            Bitmap shareBitmap = AppUtils.getViewBitmap(background);
            return shareBitmap;
        }
        return null;
    }

    /**
     * Builds the card bitmap and writes it to the gallery on the io scheduler, then reports on the
     * main thread: onCompleted shows the saved toast, onError the failure toast; the emitted item
     * is ignored.
     */
    private void saveShareCard() {
        Observable<Object> observable = Observable
                .create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(rx.Subscriber<? super Object> subscriber) {
                AppUtils.saveBitmapToGallery(getActivity(), createShareBitmap(mWord));
                subscriber.onNext(createShareBitmap(mWord));
                subscriber.onCompleted();
            }
        });
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        ToastHelper.showShortToast(getResources().getString(R.string.save_photo_comp));
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastHelper.showShortToast("保存失败");
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });
    }

    /**
     * Turns the QQ SDK's three outcomes into toasts; it receives results only when
     * onActivityResult forwards them.
     */
    private static class QqShareListener implements IUiListener {
        @Override
        public void onCancel() {
            ToastHelper.showShortToast("分享取消");
        }

        @Override
        public void onComplete(Object o) {
            ToastHelper.showShortToast("分享成功");
        }

        @Override
        public void onError(com.tencent.tauth.UiError uiError) {
            ToastHelper.showShortToast("分享失败");
        }
    }


    /**
     * Dismisses the host activity's last fragment; the host must be a BaseActivity or the cast
     * throws.
     */
    @OnClick
    public void back() {
        ((BaseActivity)getActivity()).getLastFragment().dismiss();
    }

    @OnClick
    public void copyLink() {
        // Copies mShareLink under the clip label app_link; the link is null if the view was never
        // created.
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
// 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("app_link", mShareLink));
        ToastHelper.showShortToast("复制链接成功");
    }

    /**
     * Builds one ACTION_SEND text intent per installed text/plain share target, skipping two
     * packages, and shows them in a single chooser. If no activity handles text/plain at all, the
     * method returns without any feedback.
     */
    @OnClick
    public void more() {
        //直接用系统分享
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        PackageManager pm = getContext().getPackageManager();
        List<ResolveInfo> resInfo = pm.queryIntentActivities(intent, 0);
        if (!resInfo.isEmpty()) {
            List<Intent> targetedShareIntents = new ArrayList<>();

            for (ResolveInfo info : resInfo) {
                Intent targeted = new Intent(Intent.ACTION_SEND);
                targeted.setType("text/plain");
                ActivityInfo activityInfo = info.activityInfo;
                if ("com.sina.weibo".equals(activityInfo.packageName) || "com.tencent.mm".equals(activityInfo.packageName)) {
                    //这里过滤掉微信和新浪微博
                } else {
                    // Each target gets the same text: the title in brackets, the main text, the
                    // app tag and the share link.
                    String text = "【" + mWord.getTitle() + "】 " + mWord.getMain() + "【碘视频】 " + mShareLink;
                    targeted.putExtra("android.intent.extra.TEXT", text);
                    targeted.setPackage(activityInfo.packageName);
                    targetedShareIntents.add(targeted);
                }
            }
            if (targetedShareIntents.isEmpty()) {
                ToastHelper.showShortToast("不可以进行分享");
                return;
            }
            // The chooser needs one base intent; the first targeted intent is taken out of the
            // list and the rest are added as initial intents. Example: four resolvers with one
            // skipped give three intents, the first as base and two extras.
            Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "分享到");
            if (null == chooserIntent) {
                return;
            }

            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
            try {
                getContext().startActivity(chooserIntent);
            } catch (ActivityNotFoundException ex) {
                ToastHelper.showShortToast("不可以进行分享");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the QQ SDK so it can call mQQShareListener with the share outcome.
        com.tencent.tauth.Tencent.onActivityResultData(requestCode, resultCode, data, mQQShareListener);
    }

    /**
     * Binds views, fills the on-screen card from mWord, picks the share link by debug mode,
     * schedules the keyboard message and wires the three social share buttons to one listener.
     */
    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_share_wordcard, container, false);
        ButterKnife.bind(this, mView);

        mFragmentTitle.setText(getContext().getResources().getString(R.string.words_share_fragment_title));
        String dayInfo = DateTimeUtils.formatWeekdayName(mWord.getTime_published() * 1000L);
        mWeek.setText(dayInfo);
        String dateInfo = DateTimeUtils.formatSlashDate(mWord.getTime_published() * 1000L);
        mDate.setText(dateInfo);

        mTitle.setText(mWord.getTitle());

        if (!TextUtils.isEmpty(mWord.getDetail())) {
            mMain.setText(mWord.getDetail());
        } else {
            mMain.setText(mWord.getMain());
        }

        // The debug flag chooses between a test host and the live host; only the guid and the
        // .html suffix are shared between the two forms.
        if (AppPreferences.getInstance().getDebugMode()) {
            mShareLink = "http://t2.share-test.example/nictation/" + mWord.getGuid() + ".html";
        } else {
            mShareLink = "http://www.share-site.example/nictation/" + mWord.getGuid() + ".html";
        }

        // Message 0 is the only message this handler receives; onDestroyView removes it if the
        // view goes away within the 500 ms delay.
        handler.sendEmptyMessageDelayed(0, 500);

        // These three buttons get their listener here rather than through the generated binding;
        // the listener passes each to shareImg by view id.
        mShareFriends.setOnClickListener(mShareButtonClickListener);
        mShareWechat.setOnClickListener(mShareButtonClickListener);
        mShareWeibo.setOnClickListener(mShareButtonClickListener);

        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops a still-pending keyboard message and detaches the decor-view listener, whose
        // callbacks touch this fragment's views.
        handler.removeMessages(0);
        if (mLayoutChangeListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().removeOnLayoutChangeListener(mLayoutChangeListener);
        }
        mLayoutChangeListener = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        setStatusBar();
    }

    @OnClick
    public void savePicture()
    {
        requestStoragePermissionAndSave();
    }

    /**
     * Saves right away when write-storage permission is already granted; otherwise optionally
     * shows a rationale toast, requests the permission through RxPermissions and saves only if it
     * is granted.
     */
    private void requestStoragePermissionAndSave() {
        int isPermissionGranted = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (isPermissionGranted != PackageManager.PERMISSION_GRANTED) {
            // 此方法用来判断是否显示声明权限的解释
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ToastHelper.showShortToast("保存瞬眼天下图片需要您对权限弹出窗点击允许");
            }

            //然后通过RxPermissions申请相应的权限
            RxPermissions rxPermissions = new RxPermissions(getActivity());
            rxPermissions
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new rx.Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastHelper.showShortToast("您需要在系统应用管理中开启此权限才可以进行保存");
                        }

                        @Override
                        public void onNext(Boolean granted) {
                            // A denial shows the same message as a failed request, pointing the
                            // user to system settings.
                            if (granted) {
                                ToastHelper.showShortToast("权限申请成功");
                                saveShareCard();
                            } else {
                                ToastHelper.showShortToast("您需要在系统应用管理中开启此权限才可以进行保存");
                            }
                        }
                    });
        } else {
            saveShareCard();
        }
    }

    /**
     * Writes the rendered card into the cache under a name built from the current second, then
     * shares that local file through the QQ SDK. Two taps within the same second reuse the same
     * file name.
     */
    @OnClick
    public void shareToQQ() {
        long currentTime = System.currentTimeMillis();
        long time = currentTime / 1000;
        String imgName = time + ".png";
        ImageSaver.getInstance(getContext()).saveJpegToCache(imgName, createShareBitmap(mWord));
        // The path given to the SDK is assembled here on its own, apart from the save call, so it
        // has to match the directory the cached image is written to.
        String imgPath = Environment.getExternalStorageDirectory()+ "/btmedia/fileCache/images/";

        //使用SDK分享
        mQQShareListener = new QqShareListener();
        String imgLocalPath = imgPath + imgName;

        com.tencent.tauth.Tencent mTencent = com.tencent.tauth.Tencent.createInstance(Constants.QQ_APP_ID, getContext());
        Bundle params = new Bundle();
        params.putString("appName", getContext().getString(R.string.app_name));
        params.putString("imageLocalUrl", imgLocalPath);
        params.putInt("req_type", 5);

        params.putInt("cflag", 2);
        // getContext() is cast to Activity, so the fragment must be attached to an activity when
        // this runs.
        mTencent.shareToQQ((Activity) getContext(), params, mQQShareListener);
    }

    /**
     * Shared by the three social buttons; it sets a static flag on MainActivity before starting
     * the image share.
     */
    private View.OnClickListener mShareButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MainActivity.isWordhareFragment = true;
            shareImg(v);
        }
    };

    /**
     * Renders the card to PNG bytes, picks the Platform class by the clicked view's id, has Glide
     * decode the bytes back into a Bitmap and shares that image; on success it reports a share
     * type for the word to the server.
     */
    public void shareImg(View view) {
        // The bitmap is rendered and encoded before the id check, so an unmapped id still pays
        // that cost.
        final byte[] bytes = BitmapUtils.bitmapToPng(createShareBitmap(mWord), false);
        final int viewId = view.getId();
        Class<? extends Platform> platformClazz = platformClasses.get(viewId);
        if (platformClazz == null) {
            return;
        }

        Glide.with(getContext())
                .asBitmap()
                .load(bytes)
                .apply(new RequestOptions().skipMemoryCache(true))
                .into(new MySimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        // Text fields are empty; only the image is shared, used both as the large
                        // image and as the thumbnail.
                        ShareContent content = new ShareContent("", "", "", "");
                        content.setBigImage(bitmap);
                        content.setThumb_image(bitmap);
                        content.setType(1);
                        content.setAddition(getActivity());

                        String temp = "";

                        // Maps the same three ids as platformClasses to the share type string sent
                        // with postShare; any other id would leave it empty.
                        switch (viewId) {
                            case R.id.share_friends:
                                temp = "wechat_friend_circle";
                                break;
                            case R.id.share_wechat:
                                temp = "wechat";
                                break;
                            case R.id.share_weibo:
                                temp = "sina_weibo";
                                break;
                        }

                        final String postShareType = temp;

                        SocialComm.getAvailablePlatform(getActivity(), platformClazz).share(content, new ShareCallback() {
                            @Override
                            public void callback(Platform.ErrCode errCode, String errMsg) {
                                switch (errCode) {
                                    case SUCCESS:
                                        ToastHelper.showShortToast("分享成功");
                                        // Only a successful share posts the word's guid and share
                                        // type; the response is logged only in debug mode.
                                        Api.createRX(UsuallyService.class).postShare(String.valueOf(mWord.getGuid()), postShareType).subscribe(new BaseSubscriber<Result<Object>>() {
                                            @Override
                                            public void onNext(Result<Object> objectResult) {
                                                super.onNext(objectResult);
                                                if (AppPreferences.getInstance().getDebugMode()) {
                                                    Log.i("tag", "添加积分");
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
                                        ToastHelper.showShortToast(errCode.name() + ":" + errMsg);
                                        break;
                                }
                            }
                        });
                    }
                });
    }
}
