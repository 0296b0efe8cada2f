package com.talrovex.video;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talrovex.video.account.util.AccountUtil;
import com.talrovex.video.account.util.NetworkUtil;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.activities.OperatorView;
import com.talrovex.video.audioservice.BackgroundAudioService;
import com.talrovex.video.chat.fragment.CommunityFragment;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.fragment.ArticleContentFragment;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.fragment.MainFragment;
import com.talrovex.video.mine.fragment.MineFragment;
import com.talrovex.video.mine.fragment.SettingFragment;
import com.talrovex.video.presenter.account.LoginPresenter;
import com.talrovex.video.stock.market.widget.StockDetailKLineTopLayout;
import com.talrovex.video.stock.network.base.StockApi;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.video.fragment.VideoRecommendFragment;
import com.talrovex.video.video.fragment.VideoTabFragment;
import com.tencent.captchasdk.TCaptchaDialog;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import okhttp3.HttpUrl;
import retrofit2.Retrofit;
import server.AppServer;

/**
 * Shared steps of the start and job tests: the server replacement, launching MainActivity inside BaseApplication,
 * signing in as a seed user, opening screens on its stack, finding what shows, and letting the main looper run
 * while the app's network calls come back on their own threads.
 */
public final class StartSupport {
    /** The system property network.Constants reads its server addresses from. */
    public static final String SERVER_PROPERTY = "talrovex.server";
    /** Seed user 3001 林小舟's phone; 13800000002 周一, 13800000003 陈老师, 13800000004 王五. */
    public static final String PHONE = "13800000001";
    /** The seed users' password. */
    public static final String PASSWORD = "demo123";
    private static final Duration STEP = Duration.ofMillis(50);

    private StartSupport() {
    }

    /**
     * Starts the server replacement in this JVM once and points the app at it. network.Constants reads the
     * property when it is first loaded, so every test class that reaches the network calls this in @BeforeClass.
     * The first server stays up for the JVM's life (Robolectric sandboxes share the JVM's system properties).
     */
    public static synchronized void startServer() {
        if (System.getProperty(SERVER_PROPERTY) == null) {
            AppServer server = AppServer.start(0);
            System.setProperty(SERVER_PROPERTY,
                    "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.port());
        }
    }

    /**
     * Has the native graphics runtime cache its JNI classes now, on this thread: it does so once, on first use, with
     * the JNIEnv of whichever thread came last, so a first use from two threads at once (image loaders decoding in the
     * background) can fail to find java.nio.FloatBuffer and abort the JVM.
     */
    public static void loadJniClasses() {
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
    }

    /**
     * Waits until BaseApplication's start-up task on the network pool (toasts, network state, crash handler)
     * has run: the pool has three threads, and three tasks that wait for each other can only all start once
     * every thread is free.
     */
    public static void awaitStartTasks() throws InterruptedException {
        Executor pool = AppExecutors.getInstance().getNetworkExecutor();
        CountDownLatch started = new CountDownLatch(3);
        for (int i = 0; i < 3; i++) {
            pool.execute(() -> {
                started.countDown();
                try {
                    started.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
        }
        started.await(10, TimeUnit.SECONDS);
    }

    /**
     * Runs the main looper in short steps until the condition holds (at most about 15 s); true if it did. Each
     * step also moves Robolectric's clock on by the time it waited, so frames (layout, drawing), animations and
     * delayed messages run as they would on a device.
     */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(STEP);
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(STEP.toMillis());
        }
        return false;
    }

    /** Points the stock service at a port where nothing listens; returns the Retrofit to put back in StockApi.retrofit. */
    public static Retrofit stockServiceOutOfReach() throws IOException {
        Retrofit up = StockApi.getInstance();
        try (ServerSocket closed = new ServerSocket(0)) {
            StockApi.retrofit = up.newBuilder().baseUrl(HttpUrl.get(System.getProperty(SERVER_PROPERTY))
                    .newBuilder().port(closed.getLocalPort()).build()).build();
        }
        return up;
    }

    /** Lets the given time pass on the wall clock and on Robolectric's clock, running what falls due. */
    public static void letTimePass(Duration duration) throws InterruptedException {
        Thread.sleep(duration.toMillis());
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Launches MainActivity as the launcher does and waits until MainFragment shows. */
    public static MainActivity startMain() throws InterruptedException {
        return startController().get();
    }

    /** Launches MainActivity with the intent (launcher, push, deep link) and waits until MainFragment shows. */
    public static MainActivity startMain(Intent intent) throws InterruptedException {
        return start(intent).get();
    }

    /** As startMain(), keeping the controller to drive the activity's later life (new intent, pause, destroy). */
    public static ActivityController<MainActivity> startController() throws InterruptedException {
        return start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /**
     * Starts the server, grants the manifest's permissions, gives the device an ANDROID_ID (the app's device id
     * falls back to it; Robolectric's is unset), lets bindService reach the audio service, re-arms ButterKnife's
     * click debounce, launches MainActivity with the intent and waits until MainFragment is resumed with its view.
     */
    private static ActivityController<MainActivity> start(Intent intent) throws InterruptedException {
        startServer();
        loadJniClasses();
        grantDeclaredPermissions();
        installDecoders();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                "5f3a9c2e7b1d4e60");
        awaitStartTasks();
        connectAudioService();
        freshClickDebounce();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        assertTrue("MainFragment did not show", idleUntil(() -> activity.getMainFragment() instanceof MainFragment
                && activity.getMainFragment().isResumed() && activity.getMainFragment().getView() != null));
        return controller;
    }

    /**
     * Grants the manifest's permissions as a user who allowed them once: the app asks for them at start and the
     * system screen Robolectric records would never answer. A test of a denial denies the permission itself.
     */
    private static void grantDeclaredPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Gives the host the decoders a device has for the kinds of media the server serves (H.264 video, MP3 audio):
     * Robolectric lists no codec, and its MediaCodec hands each sample through, so the players reach playing.
     */
    public static void installDecoders() {
        MediaCodecInfo.CodecProfileLevel baseline = new MediaCodecInfo.CodecProfileLevel();
        baseline.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline;
        baseline.level = MediaCodecInfo.CodecProfileLevel.AVCLevel52;
        addDecoder("c2.android.avc.decoder", MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
                .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[]{baseline})
                .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}));
        addDecoder("c2.android.mp3.decoder", MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_MPEG, 48000, 2)));
    }

    private static void addDecoder(String name, MediaCodecInfoBuilder.CodecCapabilitiesBuilder capabilities) {
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setCapabilities(capabilities.build()).build());
        ShadowMediaCodec.addDecoder(name, new ShadowMediaCodec.CodecConfig(100_000, 100_000, (in, out) -> out.put(in)));
    }

    /** Starts the app as a guest: a sign-in left by an earlier test in this sandbox is signed out first. */
    public static MainActivity startAsGuest() throws InterruptedException {
        AppPreferences.getInstance().logout();
        return startMain();
    }

    /** The background audio service that binds reach since the last start. */
    public static BackgroundAudioService audioService;

    /**
     * Lets a bind to the background audio service reach that service's own Messenger, as the system does;
     * Robolectric otherwise hands bound clients no binder.
     */
    static void connectAudioService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, BackgroundAudioService.class);
        audioService = Robolectric.buildService(BackgroundAudioService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BackgroundAudioService.class),
                audioService.onBind(bind));
    }

    /**
     * ButterKnife's click debounce is a static flag re-armed by a message on the main looper; Robolectric keeps
     * the flag across tests but drops the message when a test ends, so each start re-arms it as a new process would.
     */
    private static void freshClickDebounce() {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                    .getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets AppPreferences open this test's preferences: its singleton outlives a test in the shared sandbox and would
     * keep the previous test's application's preferences (and so its login).
     */
    public static void freshPreferences() throws ReflectiveOperationException {
        java.lang.reflect.Field instance = AppPreferences.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Signs in as the seed user with this phone (password demo123) through the login screen's steps: its presenter
     * sends the login and stores the answer, then AccountUtil.fetchAllUserInfo stores the profile and wallet and
     * NamedText("login_success") tells the screens already open.
     */
    public static void signIn(String phone) throws InterruptedException {
        startServer();
        boolean[] done = new boolean[1];
        LoginPresenter presenter = new LoginPresenter();
        presenter.attachView(new OperatorView() {
            @Override
            public void initView() {
            }

            @Override
            public void onSuccess(Object result) {
                AccountUtil.fetchAllUserInfo(new NetworkUtil.GetUserAllInfoListener() {
                    @Override
                    public void onSuccess() {
                        EventBus.getDefault().post(new NamedText("login_success"));
                        done[0] = true;
                    }

                    @Override
                    public void onError() {
                    }
                });
            }
        }, RuntimeEnvironment.getApplication());
        presenter.loginByUsername(phone, PASSWORD);
        assertTrue("sign-in did not finish", idleUntil(() -> done[0]));
    }

    /** Taps the button with this text on the captcha the app shows (我不是机器人 passes it, 关闭 closes it). */
    public static void answerCaptcha(String button) {
        Dialog captcha = ShadowDialog.getLatestDialog();
        assertTrue("no captcha shown", captcha instanceof TCaptchaDialog && captcha.isShowing());
        findText(captcha.getWindow().getDecorView(), button).performClick();
    }

    /** True if AppPreferences holds a signed-in user. */
    public static boolean loggedIn() {
        String key = AppPreferences.getInstance().getUserUniqueKey();
        return key != null && !key.isEmpty();
    }

    /** GET on the server (path from its root, "/v1/...") with the app's stored token, if any; the parsed answer. */
    public static JsonObject serverGet(String path) {
        return call("GET", path, null);
    }

    /** POST of a form on the server with the app's stored token, if any (a step the user took before the test). */
    public static JsonObject serverPost(String path, String form) {
        return call("POST", path, form);
    }

    /** An int field of the server's answer to GET path (resultData.field). */
    public static int serverInt(String path, String field) {
        return serverGet(path).getAsJsonObject("resultData").get(field).getAsInt();
    }

    private static JsonObject call(String method, String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty(SERVER_PROPERTY) + path).openConnection();
            c.setRequestMethod(method);
            String token = AppPreferences.getInstance().getAccessToken();
            if (token != null && !token.isEmpty()) c.setRequestProperty("Authorization", "Bearer " + token);
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                in.transferTo(bytes);
            }
            return JsonParser.parseString(bytes.toString(StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Puts the fragment on the activity's stack as the app's own callers do and waits until it shows. */
    public static <T extends BaseFragment> T open(MainActivity activity, T fragment) throws InterruptedException {
        activity.startFragment(fragment);
        return shown(fragment);
    }

    /** Starts the app as a guest and opens the fragment on its stack. */
    public static <T extends BaseFragment> T open(T fragment) throws InterruptedException {
        return open(startAsGuest(), fragment);
    }

    /** Waits until the screen (opened by the app's own launcher) is resumed with its view. */
    public static <T extends BaseFragment> T shown(T fragment) throws InterruptedException {
        assertTrue(fragment.getClass().getSimpleName() + " did not show",
                idleUntil(() -> fragment.isResumed() && fragment.getView() != null));
        return fragment;
    }

    /** Waits until the fragment on top of the stack is of the given class and shown; returns it. */
    public static <T extends BaseFragment> T awaitTop(MainActivity activity, Class<T> type) throws InterruptedException {
        assertTrue(type.getSimpleName() + " is not on top", idleUntil(() -> type.isInstance(activity.getLastFragment())
                && activity.getLastFragment().isResumed() && activity.getLastFragment().getView() != null));
        return type.cast(activity.getLastFragment());
    }

    /** Taps the 我的 tab and returns the Mine page once it shows. */
    public static MineFragment openMine(MainActivity activity) throws InterruptedException {
        BaseFragment main = activity.getMainFragment();
        tap(main.getView().findViewById(R.id.tab5));
        MineFragment[] mine = new MineFragment[1];
        assertTrue("Mine page did not show", idleUntil(() -> {
            for (Fragment f : main.getChildFragmentManager().getFragments()) {
                if (f instanceof MineFragment && f.isResumed() && f.getView() != null && f.getView().isShown()) {
                    mine[0] = (MineFragment) f;
                }
            }
            return mine[0] != null;
        }));
        return mine[0];
    }

    /** Shows the 我的 tab, scrolls to the entry with the given id and taps it; the screen it opens once it shows. */
    public static BaseFragment openFromMine(MainActivity activity, int entryId) throws InterruptedException {
        MineFragment mine = openMine(activity);
        BaseFragment before = activity.getLastFragment();
        tap(reveal(mine.getView().findViewById(entryId)));
        assertTrue("nothing opened", idleUntil(() -> activity.getLastFragment() != before
                && activity.getLastFragment().getView() != null));
        return activity.getLastFragment();
    }

    /** Waits until the home feed shows its first video and returns it. */
    public static VideoRecommendFragment homeFeed(MainActivity activity) throws InterruptedException {
        VideoTabFragment home = (VideoTabFragment) ((MainFragment) activity.getMainFragment()).getFragments().get(0);
        assertTrue("no home pages", idleUntil(() -> !home.getFragments().isEmpty()));
        VideoRecommendFragment feed = (VideoRecommendFragment) home.getFragments().get(0);
        assertTrue("feed: " + texts(home.getView()), idleUntil(() -> feed.getView() != null
                && shownText(feed.getView(), "城市夜景延时摄影") != null));
        return feed;
    }

    /** The feed's video card (a row with a like button) showing the title. */
    public static View videoCard(View list, String title) {
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (row.findViewById(R.id.like) != null && shownText(row, title) != null) return row;
        }
        throw new AssertionError("no video card " + title + ": " + texts(list));
    }

    /** Waits until the 知识社区 tab's CommunityFragment shows the text (open the tab first); that text view. */
    public static TextView communityText(MainActivity activity, String text) throws InterruptedException {
        TextView[] found = new TextView[1];
        boolean shown = idleUntil(() -> {
            for (Fragment f : activity.getMainFragment().getChildFragmentManager().getFragments()) {
                if (f instanceof CommunityFragment && f.getView() != null) {
                    found[0] = shownText(f.getView(), text);
                }
            }
            return found[0] != null;
        });
        assertTrue("\"" + text + "\" not shown in 知识社区: " + texts(activity.getWindow().getDecorView()), shown);
        return found[0];
    }

    /**
     * Waits until the article's HTML is in its web view, reports the page shown and finished as the web engine
     * does on a device (Robolectric's WebView loads nothing and calls no client back), and waits for the parts
     * drawn after it.
     */
    public static void awaitArticleDrawn(ArticleContentFragment article) throws InterruptedException {
        com.tencent.smtt.sdk.WebView web = article.getView().findViewById(R.id.web);
        WebView system = (WebView) web.getView();
        ShadowWebView shadow = shadowOf(system);
        assertTrue("article not loaded", idleUntil(() -> shadow.getLastLoadDataWithBaseURL() != null));
        String url = shadow.getLastLoadDataWithBaseURL().historyUrl;
        shadow.getWebViewClient().onPageCommitVisible(system, url);
        shadow.getWebViewClient().onPageFinished(system, url);
        assertTrue("article not drawn", idleUntil(() -> article.getView().findViewById(R.id.weibo) != null));
    }

    /** Taps each K-line tab of a stock's or index's page (分时 五日 日K 周K 月K) and waits until its page draws a line. */
    public static void awaitKLines(StockDetailKLineTopLayout kLines) throws InterruptedException {
        String[] tabs = {"分时", "五日", "日K", "周K", "月K"};
        for (int i = 0; i < tabs.length; i++) {
            int page = i;
            tap(awaitText(kLines.getView(), tabs[i]));
            assertTrue(idleUntil(() -> kLines.getViewPager().getCurrentItem() == page));
            View chartPage = ((FragmentStatePagerAdapter) kLines.getViewPager().getAdapter()).getItem(i).getView();
            LineChart chart = chartPage.findViewById(i < 2 ? R.id.chart : R.id.combinedchart);
            assertTrue(tabs[i] + " not drawn", idleUntil(() -> chart.isShown() && chart.getData() != null
                    && chart.getData().getEntryCount() > 0));
        }
    }

    /**
     * Draws the activity's window once, as a device does every frame: Robolectric lays views out but draws none, so
     * views that move while they are drawn (a ViewPager turning to a tapped tab) move only then.
     */
    public static void drawFrame(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /**
     * Scrolls the lists and scroll views holding the view until it is on screen, as a user's swipe does, sideways too
     * (a tab strip or HorizontalScrollView row brings its title or item into sight); the view. The rectangle is in the
     * view's scrolled coordinates: a one-line text (a tab title) keeps its text far off to the side of its bounds.
     */
    public static View reveal(View view) throws InterruptedException {
        int x = view.getScrollX(), y = view.getScrollY();
        view.requestRectangleOnScreen(new Rect(x, y, x + view.getWidth(), y + view.getHeight()), true);
        idleUntil(() -> true);
        return view;
    }

    /**
     * Taps the view as a finger does: it fails unless the view is shown, has a size and lies at least in part on
     * its window, so a control that a user cannot reach fails the test that taps it.
     */
    public static void tap(View view) {
        reachable(view);
        view.performClick();
    }

    /** Holds a finger on the view (a long press), with the checks of tap. */
    public static void press(View view) {
        reachable(view);
        view.performLongClick();
    }

    /** A finger put down on the view at x px from its left, halfway down, and lifted there, with the checks of tap. */
    public static void touch(View view, float x) {
        reachable(view);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, view.getHeight() / 2f, 0));
    }

    /** A finger on the bar at the fraction of its track, lifted there. */
    public static void drag(SeekBar bar, float fraction) {
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        touch(bar, x);
    }

    /** Taps 设置's 退出登录 and returns its confirm dialog once it shows. */
    public static DialogFragment askToLogOut(SettingFragment settings) throws InterruptedException {
        tap(settings.getView().findViewById(R.id.quit));
        assertTrue(idleUntil(() -> settings.getChildFragmentManager().findFragmentByTag("退出登录弹窗") != null));
        DialogFragment confirm = (DialogFragment) settings.getChildFragmentManager().findFragmentByTag("退出登录弹窗");
        assertTrue(idleUntil(() -> confirm.getDialog() != null && confirm.getDialog().isShowing()));
        return confirm;
    }

    /** Fails unless the views with these ids stand one under another on screen, in this order, as a user reads down. */
    public static void readsDown(View root, int... ids) {
        int above = Integer.MIN_VALUE;
        for (int id : ids) {
            View view = root.findViewById(id);
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            assertTrue(view.getResources().getResourceEntryName(id) + " out of order", at[1] >= above);
            above = at[1] + view.getHeight();
        }
    }

    /** True if the whole view lies on its window, as laid out: no part of it is cut off by an edge or a parent. */
    public static boolean wholeOnWindow(View view) {
        Rect shown = new Rect();
        return view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth() && shown.height() == view.getHeight();
    }

    /** True if the picture draws the drawable's bitmap (the worded placeholders are told apart so). */
    public static boolean draws(ImageView picture, int drawable) {
        Drawable shown = picture.getDrawable();
        return shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().sameAs(
                ((BitmapDrawable) picture.getResources().getDrawable(drawable, null)).getBitmap());
    }

    private static void reachable(View view) {
        assertTrue("no view to tap", view != null);
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size: " + view.getWidth() + "x" + view.getHeight(), view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(name + " lies off its window", view.getGlobalVisibleRect(new Rect()));
    }

    /** The first TextView under root (any visibility) whose text equals text, or null. */
    public static TextView findText(View root, String text) {
        return first(root, false, t -> text.contentEquals(t.getText()));
    }

    /** The first shown TextView under root whose text contains the given text, or null. */
    public static TextView shownText(View root, String text) {
        return first(root, false, t -> t.isShown() && t.getText().toString().contains(text));
    }

    /** True if a TextView under root, visible as far as root, contains the text. */
    public static boolean shows(View root, String text) {
        return root != null && first(root, true, t -> t.getText().toString().contains(text)) != null;
    }

    /** Waits until a shown TextView under root contains the text; fails listing the shown texts. */
    public static TextView awaitText(View root, String text) throws InterruptedException {
        assertTrue("\"" + text + "\" not shown; shown: " + texts(root), idleUntil(() -> shownText(root, text) != null));
        return shownText(root, text);
    }

    /** As awaitText(root, text) under the activity's window. */
    public static TextView awaitText(Activity activity, String text) throws InterruptedException {
        return awaitText(activity.getWindow().getDecorView(), text);
    }

    /** The shown texts under root, for failure messages. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        first(root, false, t -> {
            if (t.isShown() && t.getText().length() > 0) out.append('[').append(t.getText()).append(']');
            return false;
        });
        return out.toString();
    }

    /** The list row (child of a RecyclerView) holding the view, or null. */
    public static View rowOf(View v) {
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    /**
     * True if a row of a list under root, bound by the list's own adapter as the list would bind it on screen,
     * shows the text. Rows off screen count too, so a false answer means no row of the list holds the text.
     */
    @SuppressWarnings("unchecked")
    public static boolean listShows(View root, String text) {
        if (root instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) root;
            RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
            for (int i = 0; a != null && i < a.getItemCount(); i++) {
                try {
                    RecyclerView.ViewHolder holder = a.createViewHolder(rv, a.getItemViewType(i));
                    a.bindViewHolder(holder, i);
                    if (first(holder.itemView, true, t -> text.contentEquals(t.getText())) != null) return true;
                } catch (RuntimeException e) {
                    // a row type that cannot be bound off screen (footer, loader) is skipped
                }
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (listShows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Waits until the list with the id under root holds at least the given number of rows. */
    public static RecyclerView awaitRows(View root, int listId, int rows) throws InterruptedException {
        RecyclerView list = root.findViewById(listId);
        boolean loaded = idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= rows);
        assertTrue("list has " + (list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()) + " rows", loaded);
        return list;
    }

    /** The first web view under the root, or null. */
    public static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** True if a toast with this text was shown in this test. */
    public static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    /** The popup window shown last, or null. */
    public static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The first TextView under v (in tree order) that matches; with visibleOnly, a view not VISIBLE hides its children. */
    private static TextView first(View v, boolean visibleOnly, Predicate<TextView> match) {
        if (visibleOnly && v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && match.test((TextView) v)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = first(((ViewGroup) v).getChildAt(i), visibleOnly, match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
