/*
 * Shows a share sheet for one course and sends the course to the platform the user picks. The
 * constructor inflates the share layout, binds its views, hooks the three platform buttons to one
 * shared listener, and builds the course link from the debug-mode setting and the course guid. A
 * tap resolves a platform class from the tapped view's id and loads the course topic image as a
 * bitmap. Once the bitmap is ready, it shares the title, main text, image and link. A successful
 * share is then reported to the server with the analytics label recorded at tap time. A static
 * MainActivity flag stays raised from construction until dismiss.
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
import com.talrovex.video.bean.question.Course;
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

public class BtShareCoursePopupWindow extends BasePopWindow {
    // 根据ID选择不同的分享方式
    private static SparseArray<Class<? extends Platform>> platformClasses = new SparseArray<>();

    static {
        // Keys are view ids from the share layout; a view whose id is not one of these three gets
        // null from get, and nothing is shared.
        platformClasses.append(R.id.bt_sharefriends, WeChatTimelinePlatform.class);
        platformClasses.append(R.id.bt_sharewechat, WeChatPlatform.class);
        platformClasses.append(R.id.bt_weibo, WeiboPlatform.class);
    }

    /**
     * Overwritten on every platform tap and read later, when the share callback reports success.
     */
    private String shareText;
    private View contentView;
    // 课程实体类
    private Course course;
    private Context context;

    /**
     * Built once in the constructor and used by the share content, copyLink and more.
     */
    private String shareUrl;

    public BtShareCoursePopupWindow(Context context, Course course) {
        super(context);
        // Raised for the popup's lifetime; onChildDismiss lowers it.
        MainActivity.isPopWindowShowing = true;
        this.context = context;
        this.course = course;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.layout_share_pop, null);
        // Must run before the setOnClickListener calls below, since bind fills mShareFriends,
        // mShareWechat and mShareWeibo from contentView and they are null until then.
        ButterKnife.bind(this, contentView);// 优化findViewById
        setContentView(contentView);

        // shareClickListener is a field initializer, so it is already assigned when the
        // constructor body runs, even though it is declared further down.
        mShareFriends.setOnClickListener(shareClickListener);

        mShareWechat.setOnClickListener(shareClickListener);

        mShareWeibo.setOnClickListener(shareClickListener);

        // Debug mode picks the test host, otherwise the production host; both append the course
        // guid to the same path.
        if (AppPreferences.getInstance().getDebugMode()) {
            shareUrl = "http://test.site.example/askcourse/" + this.course.getGuid();
        } else {
            shareUrl = "http://www.site.example/askcourse/" + this.course.getGuid();
        }
        // 点击PopupWindow正文区域时取消分享
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private View.OnClickListener shareClickListener = new View.OnClickListener() {

        @Override
        public void onClick(final View v) {
            final int id = v.getId();
            final Class<? extends Platform> platformClass = platformClasses.get(id);
            // Tracking runs before the null check, so it is called with whatever get returned,
            // including null for an unmapped id.
            shareText = AnalyticsUtil.trackPlatformEvent(platformClass, course.getTitle(), course
                    .getGuid(), "课程-选择分享方式");
            if (platformClass != null) {

                // The bitmap is not taken from Glide's in-memory cache; sharing starts only in
                // onResourceReady, after the bitmap is available.
                Glide.with(context).asBitmap().load(course.getTopicImageUrl()).apply(new RequestOptions()
                        .skipMemoryCache(true))
                        .into(new MySimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(final Bitmap bitmap,
                                                        @Nullable Transition<? super Bitmap>
                                                                transition) {
                                final ShareContent content = new ShareContent(course.getShare_title(),
                                        course.getMain(), course.getTopicImageUrl(), shareUrl);
                                // The same bitmap serves as both the large image and the
                                // thumbnail.
                                content.setBigImage(bitmap);
                                content.setThumb_image(bitmap);
                                content.setType(0);

                                content.setAddition(context);

                                // An instance of the chosen platform class does the share; the
                                // callback maps its result code to a toast.
                                SocialComm.getAvailablePlatform(context,
                                        platformClass
                                ).share(content, new ShareCallback() {
                                    @Override
                                    public void callback(Platform.ErrCode errCode, String errMsg) {
                                        switch (errCode) {
                                            case SUCCESS:
                                                // On success the toast is followed by postShare with
                                                // the course guid as a string and the tap-time
                                                // label; the subscriber only logs the result.
                                                ToastHelper.showShortToast(context.getResources
                                                        ().getString(R.string.share_success));
                                                // 分享后增加积分
                                                Api.createRX(UsuallyService.class).postShare
                                                        (String.valueOf(course.getGuid()),
                                                                shareText)
                                                        .subscribe(new
                                                                BaseSubscriber<Result<Object>>() {
                                                                    @Override
                                                                    public void onNext(Result<Object> result) {
                                                                        super.onNext(result);
                                                                        Log.i("tag", "添加积分");
                                                                    }
                                                                });
                                                break;
                                            case CANCEL:
                                                ToastHelper.showShortToast(context.getResources
                                                        ().getString(R.string.share_cancel));
                                                break;
                                            case AUTH_ERROR:
                                                ToastHelper.showShortToast(context.getResources
                                                        ().getString(R.string.share_fail));
                                                break;
                                            default:
                                                // Any other code is shown raw: for a code X with
                                                // message m the toast reads X:m.
                                                ToastHelper.showShortToast(errCode.name() + ":" +
                                                        errMsg);
                                                break;
                                        }
                                    }
                                });
                            }
                        });
            }
        }
    };
    /**
     * Filled by ButterKnife.bind in the constructor and null before that call.
     */
    @BindView(R.id.bt_sharefriends)
    TextView mShareFriends;
    @BindView(R.id.bt_sharewechat)
    TextView mShareWechat;
    @BindView(R.id.bt_weibo)
    TextView mShareWeibo;
    /**
     * mCopyLink and mMore get no listener in the constructor; the binding class routes their
     * clicks to copyLink and more.
     */
    @BindView(R.id.tv_copylink)
    TextView mCopyLink;
    @BindView(R.id.tv_more)
    TextView mMore;

    @OnClick
    public void copyLink() {
        // Copies shareUrl with the label course_link.
        ShareUtil.copyLink(context, "course_link", shareUrl);
    }

    @OnClick
    public void more() {
        // Passes this popup along with the course share title and link.
        ShareUtil.shareMore(this, context, course.getShare_title(), shareUrl);
    }

    @Override
    protected void onChildDismiss() {
        // Runs the base dismiss handling before lowering the flag raised in the constructor.
        super.onChildDismiss();
        MainActivity.isPopWindowShowing = false;
    }
}
