/*
 * Sets up the app process in two phases. attachBaseContext, which Android calls before onCreate,
 * wires preferences, multidex, skin and night mode, and records a start timestamp. onCreate then
 * initialises the web view core, pushes analytics and crash handling onto a background pool
 * thread, configures push, video player options and Lottie, and logs how long startup took. Every
 * Resources lookup has its font scale pinned to 1.0, and memory-pressure callbacks are forwarded
 * to Glide's cache. The static instance is set only once onCreate begins, so getInstance returns
 * null before that.
 */
package com.talrovex.video;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Process;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.airbnb.lottie.Lottie;
import com.airbnb.lottie.LottieConfig;
import com.bumptech.glide.Glide;
import com.igexin.sdk.PushManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.talrovex.video.fragment.nightmode.NightModeHelper;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.CrashHandler;
import com.talrovex.video.util.NetworkUtils;
import com.talrovex.video.widget.ToastHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.solrito.skin.SkinManager;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class BaseApplication extends Application {
    static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * Queues the SDK setup on the shared network pool and returns at once, so onCreate carries on
     * without waiting and these SDKs may not be ready when later lines run. The worker thread is
     * lowered to background priority so this setup competes less with the UI thread.
     */
    void initSdks(final Context context) {
        AppExecutors.getInstance().getNetworkExecutor().execute(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            MobclickAgent.setDebugMode(false);
            CrashHandler.getInstance().init(context);
            ToastHelper.init(context);
            NetworkUtils.getInstance().setContext(context);
            UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, "");
        });
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The context has to be set before the getInstance call on the next line. The timestamp
        // saved there is read back at the end of onCreate.
        AppPreferences.setAppContext(base);
        AppPreferences.getInstance().putLong2("app_start_time", System.currentTimeMillis());
        MultiDex.install(this);

        // Skin
        SkinManager.getInstance().attach(base);
        NightModeHelper.refreshNightMode(getApplicationContext());
        // Night mode state is refreshed before the skin manager builds its night configuration, so
        // that configuration follows the current setting.
        SkinManager.getInstance().createNightConfiguration(NightModeHelper.isNightModeEnabled());
    }

    // 忽略系统字体缩放，始终使用 fontScale 1.0
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // The configuration is rewritten only when the scale differs, so calls after the first
        // correction skip updateConfiguration. For example, a system scale of 1.3 is reset to 1.0
        // once, and later calls see 1.0 and return directly.
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            android.content.res.Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // The callback only logs whether the X5 web view finished initialising; nothing in this
        // method waits on it.
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                Log.d("app", " onViewInitFinished is " + b);
            }

            @Override
            public void onCoreInitFinished() {

            }
        });

        initSdks(this);


        PushManager.getInstance().initialize(this);

        ///////////////////////////////////////////////////////////////////////////
        // Video player option
        ///////////////////////////////////////////////////////////////////////////
        VideoOptionModel videoOptionModel =
                new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);
        VideoOptionModel videoOptionModel1 =
                new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "accurate-seek-timeout", 100);
        VideoOptionModel videoOptionModel2 =
                new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 5);
        VideoOptionModel videoOptionModel3 =
                new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", 1);
        VideoOptionModel videoOptionModel4 =
                new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzemaxduration", 100);
        VideoOptionModel videoOptionModel5 =
                new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 10240);
        VideoOptionModel videoOptionModel6 =
                new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "packet-buffering", 1);
        VideoOptionModel videoOptionModel7 =
                new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "fastseek");
        VideoOptionModel videoOptionModel8 =
                new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "render-wait-start", 1);
        VideoOptionModel videoOptionModel9 =
                new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1);
        VideoOptionModel videoOptionModel10 =
                new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "max-fps", 60);

        List<VideoOptionModel> list = new ArrayList<>();
        list.add(videoOptionModel2);
        list.add(videoOptionModel3);
        list.add(videoOptionModel4);
        list.add(videoOptionModel5);
        list.add(videoOptionModel6);
        list.add(videoOptionModel7);
        list.add(videoOptionModel8);
        list.add(videoOptionModel9);
        list.add(videoOptionModel10);
        GSYVideoManager.instance().setOptionModelList(list);

        // 使用 ExoPlayer 作为播放内核
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);

        // Startup time in milliseconds since attachBaseContext stored the timestamp. For example,
        // a stored value of 1000 read back at 1350 logs 350.
        long time = AppPreferences.getInstance().getLong("app_start_time");
        Log.e("application", "application oncreate:" + (System.currentTimeMillis() - time));

        LottieConfig.Builder builder = new LottieConfig.Builder();
        // Systrace markers make Lottie's animation work visible in system traces.
        builder.setEnableSystraceMarkers(true);
        Lottie.initialize(builder.build());
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Drops Glide's in-memory image cache when the system reports low memory.
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Passes the trim level through unchanged so Glide decides how much of its memory cache to
        // release for that level.
        Glide.get(this).trimMemory(level);
    }
}
