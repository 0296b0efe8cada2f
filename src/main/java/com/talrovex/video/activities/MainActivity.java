/*
 * Runs the app's main screen and coordinates its startup, push links, back navigation and
 * lifecycle side effects. onCreate saves and replaces the system Wi-Fi sleep policy, starts
 * ForegroundService, attaches a ButterKnifePresenter, and requests server time so that
 * MainFragment is added on success or error. It then reads the launch intent, asks for permissions
 * and registers social platforms on a disk-IO thread. A push link that arrives while
 * getMainFragment() gives null is parked in pushType and pushParams. The back key is resolved
 * against the top of fragmentStack before a two-press exit, and onDestroy undoes the platform and
 * Wi-Fi changes.
 */
package com.talrovex.video.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.google.gson.internal.LinkedTreeMap;
import com.igexin.sdk.PushManager;
import com.tencent.tauth.Tencent;
import com.talrovex.video.AppExecutors;
import com.talrovex.video.R;
import com.talrovex.video.account.fragment.LoginFragment;
import com.talrovex.video.audioservice.manager.BackgroundAudioManager;
import com.talrovex.video.chat.fragment.ChatRoomFragment;
import com.talrovex.video.chat.fragment.RoundTableDetailFragment;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.fragment.ArticleContentFragment;
import com.talrovex.video.fragment.MainFragment;
import com.talrovex.video.fragment.WebViewFragment;
import com.talrovex.video.fragment.identityandinterest.IdentityAndInterestFragment;
import com.talrovex.video.fragment.mine.TMoneyFragment;
import com.talrovex.video.fragment.mine.WebviewFragment;
import com.talrovex.video.fragment.pro.ProWebviewFragmentWithTitle;
import com.talrovex.video.fragment.word.NewShareCardFragment;
import com.talrovex.video.fragment.word.WordViewpagerFragment;
import com.talrovex.video.mine.fragment.AccountInfoFragment;
import com.talrovex.video.mine.fragment.MakeComplaintsFragment;
import com.talrovex.video.mine.fragment.UserMessageFragment;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Constants;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.service.ServerService;
import com.talrovex.video.presenter.ButterKnifePresenter;
import com.talrovex.video.socialcomm.SocialComm;
import com.talrovex.video.socialcomm.platform.DDPlatform;
import com.talrovex.video.socialcomm.platform.QQPlatform;
import com.talrovex.video.socialcomm.platform.WeChatPlatform;
import com.talrovex.video.socialcomm.platform.WeChatTimelinePlatform;
import com.talrovex.video.socialcomm.platform.WeiboPlatform;
import com.talrovex.video.util.AnalyticsUtil;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.ExitGuard;
import com.talrovex.video.video.util.LinkRouter;
import com.talrovex.video.util.PermissionUtil;
import com.talrovex.video.util.WeakActivityFinisher;
import com.talrovex.video.util.weakhandler.WeakFragmentHandler;
import com.talrovex.video.video.fragment.PreviewVideoFragment;
import com.talrovex.video.video.fragment.UploadVideoInfoFragment;
import com.talrovex.video.video.fragment.VideoFlipFragment;
import com.talrovex.video.widget.ToastHelper;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Method;

public class MainActivity extends BaseActivity implements OperatorView {

    /**
     * Static flags shared by every instance and checked first in onKeyDown: while
     * isPopWindowShowing is true each back press is swallowed, and isWordhareFragment swallows
     * exactly one press before resetting itself to false.
     */
    public static boolean isWordhareFragment = false;
    public static boolean isPopWindowShowing = false;
    long startTime;
    /**
     * Passed as one array to PermissionUtil in askOtherPermission2; the success callback of that
     * request is what initializes the analytics SDK.
     */
    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION};
    ButterKnifePresenter presenter;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 puts the first press
     * outside the 2000 ms window, because the current epoch time is far larger.
     */
    private long lastBackPressTime = 0;
    /**
     * Deferred push link, filled by dealWithPush only while the main fragment is absent, and
     * exposed through the public getters and setters below.
     */
    private String pushParams;
    private String pushType;
    /**
     * Dispatches on the message code: onResume posts 0 for MobclickAgent.onResume, onPause posts 1
     * for MobclickAgent.onPause, and code 2 resets the recreate preference to false.
     */
    @SuppressLint("HandlerLeak")
    WeakFragmentHandler<Activity> handler = new WeakFragmentHandler<Activity>(this) {

        @Override
        public void dealWithMessage(Message msg) {
            int what = msg.what;
            if (what == 0) {
                MobclickAgent.onResume(MainActivity.this);
            } else if (what == 1) {
                MobclickAgent.onPause(MainActivity.this);
            } else if (what == 2) {
                AppPreferences.getInstance().putBoolean2("recreate", false);
            }
        }
    };
    /**
     * Created lazily by acquireWakeLock and nulled by releaseWakeLock, so every resume after a
     * pause builds a new lock that is held only between onResume and onPause.
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * A partial wake lock keeps the CPU running while the screen may turn off; acquire() has no
     * timeout here, so the lock stays held until releaseWakeLock runs in onPause.
     */
    private void acquireWakeLock() {
        if (this.wakeLock == null) {
            PowerManager powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            this.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "diantv:lock");
        }
        this.wakeLock.acquire();
    }

    /**
     * From API 23 this calls Context.checkSelfPermission through reflection, and any reflection or
     * invocation exception yields false. On older versions it asks the PackageManager whether the
     * context's package holds the permission.
     */
    public static boolean checkPermission(Context context, String permission) {
        // 判断Android M（23）以上的机器
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                Class<?> clazz = Class.forName("android.content.Context");
                Method method = clazz.getMethod("checkSelfPermission", String.class);
                int result = (int) method.invoke(context, permission);
                return result == PackageManager.PERMISSION_GRANTED;
            } catch (Exception e) {
                return false;
            }
        } else {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Only the success callback does anything, initializing the analytics SDK with its config; the
     * error, failure and earlier-refusal callbacks are empty. The elapsed time is logged under the
     * tag application.
     */
    private void askOtherPermission2() {
        long t = System.currentTimeMillis();
        // requests the whole permission list once per entry
        for (int i = 0; i < permissions.length; i++) {
            PermissionUtil.INSTANCE.requestPermissions(this, new PermissionUtil.OnRequestPermissionListener() {
                @Override
                public void onRequestSuccess() {
                    AnalyticsUtil.initSdkWithConfig(MainActivity.this);
                }

                @Override
                public void onRequestError(Throwable e) {

                }

                @Override
                public void onRequestFailed() {

                }

                @Override
                public void onRefuseBefore(String permission) {

                }
            }, permissions);
        }
        Log.e("application", "askOtherPermission():" + (System.currentTimeMillis() - t));
    }

    /**
     * Turns the current intent into a push route. onCreate and onNewIntent both call it, the
     * latter after setIntent, so getIntent() returns the newest intent. An intent with no action
     * does nothing.
     */
    private void dealWithIntents2() {
        long t = System.currentTimeMillis();

        String action = getIntent().getAction();
        if (action != null) {
            // A VIEW intent carries its target in the data URI's query, so a URI ending in
            // ?type=a&guid=42 becomes dealWithPush("a", "42").
            if (Intent.ACTION_VIEW.equals(action)) {
                Uri uri = getIntent().getData();
                String guid = uri.getQueryParameter("guid");
                String type = uri.getQueryParameter("type");
                dealWithPush(type, guid);
            }
            // OPPO厂商push
            if ("android.intent.action.oppopush".equals(action)) {
                // For this action the route comes from the extras. A push_type of url sends the
                // url extra as the second argument; any other type sends the guid extra when it is
                // non-empty, and null otherwise.
                Bundle bundle = getIntent().getExtras();
                String type = bundle.getString("push_type");
                String guid = null;
                if ("url".equals(type)) {
                    guid = bundle.getString("url");
                } else {
                    if (!TextUtils.isEmpty(bundle.getString("guid"))) {
                        guid = bundle.getString("guid");
                    }
                }
                dealWithPush(type, guid);
            }
        }
        Log.e("application", "dealWithIntents():" + (System.currentTimeMillis() - t));
    }

    /**
     * Registers five sharing platforms with the SocialComm singleton. lazyInit runs it on the
     * disk-IO executor, so it can finish after onCreate returns, and the thread-priority change
     * applies to that worker thread, not to the main thread.
     */
    private void initSocialPlatforms(Context context) {
        System.currentTimeMillis();
        android.os.Process.setThreadPriority(10);
        SocialComm.getInstance(getApplicationContext()).addPlatform(new QQPlatform(context, Constants.QQ_APP_ID));
        SocialComm.getInstance(getApplicationContext()).addPlatform(new DDPlatform(context, Constants.DD_APP_ID));
        SocialComm.getInstance(getApplicationContext()).addPlatform(new WeiboPlatform(context));
        SocialComm.getInstance(getApplicationContext()).addPlatform(new WeChatPlatform(context, Constants.WECHAT_APP_ID));
        SocialComm.getInstance(getApplicationContext()).addPlatform(new WeChatTimelinePlatform(context, Constants.WECHAT_APP_ID));
        Log.e("application", "MainActivity lazyInit():" + (System.currentTimeMillis() - startTime));
    }

    /**
     * Releases the lock only when it is held, because releasing a lock that is not held throws.
     * Nulling the field makes the next acquireWakeLock create a fresh lock.
     */
    private void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        wakeLock = null;
    }

    /**
     * Ignores a null or empty type. With the main fragment present it routes at once through
     * LinkRouter; otherwise it stores type and target, replacing any earlier deferred link.
     * onCreate reads the launch intent right after initView starts the request that adds
     * MainFragment, so a launch link can land in the deferred branch.
     */
    private void dealWithPush(String type, String urlOrGuid) {
        if (!TextUtils.isEmpty(type)) {
            if (getMainFragment() != null) {
                LinkRouter.INSTANCE.route(type, urlOrGuid, MainActivity.this);
            } else {
                pushType = type;
                pushParams = urlOrGuid;
            }
        }
    }

    public String getPushParams() {
        return pushParams;
    }

    public String getPushType() {
        return pushType;
    }

    /**
     * Both onNext and onError add a new MainFragment, so the main screen appears even when the
     * server-time request fails; only a successful request stores the time difference.
     */
    @Override
    public void initView() {
        ServerService service = Api.createRX(ServerService.class);
        service.getServerTime()
                .subscribe(new BaseSubscriber<Result<Object>>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        addMainFragment(new MainFragment());
                    }

                    @Override
                    public void onNext(Result<Object> objectResult) {
                        super.onNext(objectResult);
                        // Gson maps an untyped JSON object to a LinkedTreeMap and its numbers to
                        // Double, so t = 1234567890 arrives as 1.23456789E9 and longValue()
                        // returns 1234567890.
                        LinkedTreeMap<String, Double> maps = (LinkedTreeMap<String, Double>) objectResult.getResultData();
                        long serverTime = maps.get("t").longValue();
                        AppPreferences.getInstance().setTimeDifference(serverTime);
                        addMainFragment(new MainFragment());
                    }
                });
    }

    public void lazyInit(final Context context) {
        AppExecutors.getInstance().getDiskIoExecutor().execute(() -> initSocialPlatforms(context));
    }

    /**
     * The first matching branch decides. 10103 and 10104 go to the Tencent handler with the
     * registered QQPlatform. 11101 reaches the top fragment only when that fragment is a
     * LoginFragment or AccountInfoFragment, and 145, 146 and 149 reach a UserMessageFragment or
     * UploadVideoInfoFragment on top. Any other code, including 11101 with a different top
     * fragment, goes to a NewShareCardFragment on top, or else to WeiboPlatform while it is
     * authorizing. So 145 with NewShareCardFragment on top reaches nothing.
     */
    @TargetApi(23)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10103 || requestCode == 10104) {
            Tencent.handleResultData(data, SocialComm.getPlatform(this, QQPlatform.class));
        } else if (requestCode == 11101 && getLastFragment() instanceof LoginFragment) {
            this.getLastFragment().onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 11101 && getLastFragment() instanceof AccountInfoFragment) {
            this.getLastFragment().onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 145 || requestCode == 149 || requestCode == 146) {
            if (getLastFragment() instanceof UserMessageFragment) {
                ((UserMessageFragment) getLastFragment()).onActivityResult(requestCode, resultCode, data);
            } else if (getLastFragment() instanceof UploadVideoInfoFragment) {
                ((UploadVideoInfoFragment) getLastFragment()).onActivityResult(requestCode, resultCode, data);
            }
        } else if (this.getLastFragment() instanceof NewShareCardFragment) {
            this.getLastFragment().onActivityResult(requestCode, resultCode, data);
        } else if (WeiboPlatform.authorizing) {
            WeiboPlatform.onAuthorizeResult(this, requestCode, resultCode, data);
        }
    }

    /**
     * Order matters here. setWifiDormancy saves the old policy before replacing it, and the
     * presenter is attached and loaded before initView. The intent is read only after initView has
     * started adding MainFragment, and the push SDK is initialized last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        setContentView(R.layout.activity_main);
        setWifiDormancy(this);
        startService(new Intent(this, ForegroundService.class));
        Log.e("application", "MainActivity setContentView():" + (System.currentTimeMillis() - startTime));
        presenter = new ButterKnifePresenter();
        presenter.attachView(this, this);
        presenter.load();
        initView();
        dealWithIntents2();
        askOtherPermission2();
        lazyInit(this);
        PushManager.getInstance().initialize(this);
        Log.e("application", "MainActivity onCreate():" + (System.currentTimeMillis() - startTime));
    }

    /**
     * Undoes what creation set up. It removes the five platforms added in initSocialPlatforms and
     * unregisters from EventBus. Background audio is stopped and released only while its manager
     * reports being bound, and the saved Wi-Fi sleep policy is written back before
     * super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        SocialComm.getInstance(this).removePlatform(QQPlatform.class);
        SocialComm.getInstance(this).removePlatform(DDPlatform.class);
        SocialComm.getInstance(this).removePlatform(WeChatPlatform.class);
        SocialComm.getInstance(this).removePlatform(WeiboPlatform.class);
        SocialComm.getInstance(this).removePlatform(WeChatTimelinePlatform.class);
        EventBus.getDefault().unregister(this);
        AnalyticsUtil.initSdk(this);
        if (BackgroundAudioManager.getInstance(getApplicationContext()).isBound()) {
            BackgroundAudioManager.getInstance(getApplicationContext()).stop();
            BackgroundAudioManager.getInstance(getApplicationContext()).release();
        }
        restoreWifiDormancy(this);
        super.onDestroy();
    }

    /**
     * Only the back key is handled; other keys go straight to super. The first match in a fixed
     * order decides: the two static flags, then the type of getLastFragment(), then any fragment
     * left on fragmentStack. Only with an empty or null stack, and ExitGuard not blocking, does it
     * check the fragment in R.id.fragment_main and apply the two-press exit. When ExitGuard
     * blocks, super.onKeyDown handles the press.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isPopWindowShowing) {
                return true;
            }
            if (isWordhareFragment) {
                isWordhareFragment = false;
                return true;
            }
            // The web fragments decide for themselves: their onKey result is returned directly, so
            // a false result reports the key as unhandled without reaching super.onKeyDown.
            if (getLastFragment() instanceof WebviewFragment) {
                return ((WebviewFragment) getLastFragment()).onKey(null, keyCode, event);
            }
            if (getLastFragment() instanceof WebViewFragment) {
                return ((WebViewFragment) getLastFragment()).onKey(null, keyCode, event);
            }

            if (getLastFragment() instanceof ProWebviewFragmentWithTitle) {
                ((ProWebviewFragmentWithTitle) getLastFragment()).back();
                return true;
            }
            if (getLastFragment() instanceof TMoneyFragment) {
                ((TMoneyFragment) getLastFragment()).back();
                return true;
            }
            if (getLastFragment() instanceof LoginFragment) {
                ((LoginFragment) getLastFragment()).back();
                return true;
            }
            if (getLastFragment() instanceof ArticleContentFragment) {
                getLastFragment().dismiss();
                return true;
            }
            if (getLastFragment() instanceof WordViewpagerFragment) {
                ((WordViewpagerFragment) getLastFragment()).back();
                return true;
            }
            if (getLastFragment() instanceof MakeComplaintsFragment) {
                ((MakeComplaintsFragment) getLastFragment()).back();
                return true;
            }
            if (getLastFragment() instanceof IdentityAndInterestFragment) {
                ((IdentityAndInterestFragment) getLastFragment()).clickPhysicalBack();
                return true;
            }
            if (getLastFragment() instanceof PreviewVideoFragment) {
                ((PreviewVideoFragment) getLastFragment()).onBackPressed();
                return true;
            }
            if (getLastFragment() instanceof UploadVideoInfoFragment) {
                ((UploadVideoInfoFragment) getLastFragment()).onBackPressed();
                return true;
            }
            // A press outside portrait first switches the screen back to portrait and keeps the
            // fragment; a press that is already in portrait dismisses it.
            if (getLastFragment() instanceof VideoFlipFragment) {
                if (this.getResources().getConfiguration().orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    getLastFragment().dismiss();
                }
                return true;
            }

            if (getLastFragment() instanceof ChatRoomFragment) {

                ((ChatRoomFragment) getLastFragment()).onBackPressed();
                return true;
            }
            if (getLastFragment() instanceof RoundTableDetailFragment) {
                ((RoundTableDetailFragment) getLastFragment()).onBackPressed();
                return true;
            }
            if (this.fragmentStack != null && !this.fragmentStack.isEmpty()) {
                getLastFragment().dismiss();
                return true;
            }
            if (!ExitGuard.blocksExit(this.getApplicationContext())) {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_main);
                if (fragment instanceof IdentityAndInterestFragment) {
                    ((IdentityAndInterestFragment) fragment).clickPhysicalBack();
                    return true;
                } else if (fragment instanceof WebViewFragment) {
                    return ((WebViewFragment) fragment).onKey(null, keyCode, event);
                } else {
                    // Example: the first press at time T, with the previous stamp at 0, gives a
                    // difference above 2000, so the toast shows and T is stored. A second press at
                    // T+1500 gives 1500, so the exit runs. A second press at T+2500 instead shows
                    // the toast again and restarts the window.
                    final long lastBackPressTimeDiff = System.currentTimeMillis() - lastBackPressTime;
                    if (lastBackPressTimeDiff > 2000) {
                        ToastHelper.showShortToast("\u518d\u6309\u4e00\u6b21\u8fd4\u56de\u952e\u9000\u51fa\u7898\u89c6\u9891");
                        lastBackPressTime = System.currentTimeMillis();
                        return true;
                    } else {
                        // The exit path posts a NamedText quit event, clears the has-read flags in
                        // LocalStore, finishes this activity and sets AppPreferences.flagEnabled.
                        // There is no return here, so the press still reaches super.onKeyDown.
                        NamedText e = new NamedText("quit");
                        EventBus.getDefault().post(e);
                        LocalStore.getInstance(this).clearHasReadFlags();
                        WeakActivityFinisher.create(this).finishActivity();
                        AppPreferences.flagEnabled = true;
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * setIntent must come before dealWithIntents2, which reads getIntent(); without it, the
     * original launch intent would be handled again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        dealWithIntents2();
    }

    @Override
    protected void onPause() {
        super.onPause();
        long t = System.currentTimeMillis();
        handler.sendEmptyMessage(1);
        releaseWakeLock();
        Log.e("application", "MainActivity onPause():" + (System.currentTimeMillis() - t));
    }

    /**
     * Mirrors onPause: it posts the analytics resume message and takes the wake lock that onPause
     * releases.
     */
    @Override
    protected void onResume() {
        super.onResume();
        long t = System.currentTimeMillis();
        handler.sendEmptyMessage(0);
        acquireWakeLock();
        Log.e("application", "MainActivity onResume():" + (System.currentTimeMillis() - t));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSuccess(Object any) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        long splashTime = AppPreferences.getInstance().getLong("splash_time");
        Log.e("application", "MainActivity start time:" + (System.currentTimeMillis() - splashTime));
        Log.e("application", "MainActivity onCreate-onWindowFocus:" + (System.currentTimeMillis() - startTime));
    }

    /**
     * Writes back the policy that setWifiDormancy saved; if nothing was saved, the default 0 is
     * written.
     */
    public void restoreWifiDormancy(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("wifi_sleep_policy", Activity.MODE_PRIVATE);
        int old_sleep_policy = sharedPreferences.getInt("wifi_sleep_policy", 0);
        Settings.System.putInt(context.getContentResolver(), android.provider.Settings.System.WIFI_SLEEP_POLICY, old_sleep_policy);
    }

    public void setPushParams(String pushParams) {
        this.pushParams = pushParams;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }


    /**
     * Saves the current system Wi-Fi sleep policy (0 when unset) into private preferences, then
     * sets the system value to 2 unless it already is 2. commit() writes synchronously, so the old
     * value is stored before the system setting changes. Example: a current 0 is saved and
     * replaced by 2, and onDestroy later writes 0 back; a current 2 is saved and no write happens.
     */
    public void setWifiDormancy(Context context) {
        int old_sleep_policy = Settings.System.getInt(context.getContentResolver(), Settings.System.WIFI_SLEEP_POLICY, 0);
        Log.d("application", "setWifiDormancy() returned: " + old_sleep_policy);

        SharedPreferences sharedPreferences = context.getSharedPreferences("wifi_sleep_policy", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("wifi_sleep_policy", old_sleep_policy);
        editor.commit();
        int set_sleep_policy = 2;
        if (set_sleep_policy != old_sleep_policy) {
            Settings.System.putInt(context.getContentResolver(), Settings.System.WIFI_SLEEP_POLICY, set_sleep_policy);
        }
    }
} /* end of class MainActivity */
