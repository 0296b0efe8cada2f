/*
 * Sets up an activity's or fragment's status bar: its color, transparency, icon shade, and how
 * content is kept clear of it. The translucent setups let the window draw under the bar, add a
 * black mask view with the given alpha to the content, and push a chosen view down by the bar
 * height. That view is marked with tag -123 so later calls don't push it again. On API 19–20 a
 * colored bar is faked with a view in the decor view; from API 21 the window's bar color is set
 * directly. Icon shade follows night mode, using system UI flags plus MIUI and Meizu flags reached
 * by reflection.
 */
package com.talrovex.video.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.fragment.nightmode.NightModeHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import com.talrovex.video.R;

/**
 * 状态栏相关设置
 */
public class StatusBarUtils {
    /**
     * Set a fully transparent status bar and offset the given view below it.
     * Api19
     *
     * @param activity
     * @param translusentView view whose top margin is moved down by the status bar height, may be null
     */
    public static void setTranslucentStatusBar(Activity activity, View translusentView) {
        // Alpha 0 makes the black mask fully transparent, so the bar shows whatever is drawn
        // beneath it.
        applyTranslucentStatusBar(activity, 0, translusentView);
    }

    /**
     * Clears the MIUI / Meizu dark-icon flags and lays the content out under the status bar.
     *
     * @param activity
     */
    @TargetApi(23)
    static void applyDarkStatusBar(Activity activity) {
        // Both vendor calls pass false, which clears their dark-icon flags. The decor flags are
        // then replaced by LAYOUT_FULLSCREEN alone, which also drops LIGHT_STATUS_BAR, so the bar
        // shows light icons over content laid out beneath it.
        if (Build.VERSION.SDK_INT >= 23) {
            setMiuiDarkIcons(activity, false);
            setMeizuDarkIcons(activity, false);
            if (activity != null && activity.getWindow() != null) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    @TargetApi(23)
    static void applyLightStatusBar(Activity activity) {
        // Same steps as applyDarkStatusBar, but the vendor flags are set and LIGHT_STATUS_BAR is
        // added, which asks for dark icons.
        if (Build.VERSION.SDK_INT >= 23) {
            setMiuiDarkIcons(activity, true);
            setMeizuDarkIcons(activity, true);
            if (activity != null && activity.getWindow() != null) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    /**
     * Set status bar color with a fixed alpha of 112
     *
     * @param activity
     * @param title_Color
     */
    public static void setStatusBarColor2(Activity activity, @ColorInt int title_Color) {
        // With alpha 112, colorWithAlpha scales each channel by 1 - 112/255, about 0.56; for
        // example, red 200 becomes 112.
        setStatusBarColorWithAlpha(activity, title_Color, 112);
    }

    /**
     * <pre>
     * Set status bar color with alpha
     * Transparent: 0
     *
     * Compatible from Api19
     * </pre>
     *
     * @param activity
     * @param color
     * @param alpha
     */
    public static void setStatusBarColorWithAlpha(Activity activity, @ColorInt int color, @IntRange(from = 0, to = 0xFF) int alpha) {
        // From API 21 the window paints the bar itself, so the translucent flag is cleared and the
        // blended color is set directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // If api level minimum 21
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // statusBarColor
            activity.getWindow().setStatusBarColor(colorWithAlpha(color, alpha));

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // If api level minimum 19
            // On API 19–20 the bar is made translucent and a fake colored view in the decor view
            // sits behind it. An existing fake view is reused, and shown again if it was gone, so
            // repeat calls don't stack views.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            View statusBarView = decorView.findViewById(R.id.statusbarutil_fake_status_bar_view);
            if (statusBarView != null) {
                if (statusBarView.getVisibility() == View.GONE) {
                    statusBarView.setVisibility(View.VISIBLE);
                }
                statusBarView.setBackgroundColor(colorWithAlpha(color, alpha));
            } else {
                decorView.addView(createStatusBarView(activity, color, alpha));
            }

            // The content children then fit system windows, which pads them below the translucent
            // bar and its fake view.
            setContentFitsSystemWindows(activity);
        }
    }

    /**
     * <pre>
     * Set a fully transparent status bar and offset the given view below it.
     * On Api19 and Api20 the colored status bar view is removed afterwards.
     * </pre>
     *
     * @param activity
     * @param translusentView
     */
    public static void setTranslucentStatusBarLegacy(Activity activity, View translusentView) {
        applyTranslucentStatusBarLegacy(activity, 0, translusentView);
    }

    /**
     * Non-translucent status bar setup for a fragment page
     *
     * @param fragmentActivity
     */
    public static void setFragmentStatusBar(BaseFragment fragmentActivity) {
        applyFragmentStatusBar(fragmentActivity, false, null);
    }

    /**
     * On API 19–20, once the translucent setup is done, the colored fake view from
     * setStatusBarColorWithAlpha is removed and the first content child's padding is reset.
     */
    public static void applyTranslucentStatusBarLegacy(Activity activity, @IntRange(from = 0, to = 0xFF) int alpha, View translucentView) {
        applyTranslucentStatusBar(activity, alpha, translucentView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            removeStatusBarMask(activity);
        }
    }

    public static void applyTranslucentStatusBar(Activity activity,
                                                 @IntRange(from = 0, to = 0xFF) int statusBarAlpha,
                                                 View needOffsetView) {
        // Below API 19 the bar cannot be made translucent, so nothing changes and no view is
        // moved.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        setStatusBarTransparent(activity);
        showStatusBarMask(activity, statusBarAlpha);
        if (needOffsetView != null) {
            // Tag -123 records that the offset was already added. Without this check, each call
            // would push the view down by another bar height.
            Object haveSetOffset = needOffsetView.getTag(-123);
            if (haveSetOffset != null && (Boolean) haveSetOffset) {
                return;
            }
            // The view's layout params are cast to MarginLayoutParams. Example: a topMargin of 10
            // with a 24px bar becomes 34.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            layoutParams.setMargins(
                    layoutParams.leftMargin,
                    layoutParams.topMargin + getStatusBarHeight(activity),
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
            );
            needOffsetView.setTag(-123, Boolean.TRUE);
        }
    }

    private static void showStatusBarMask(Activity activity, @IntRange(from = 0, to = 0xFF) int statusBarAlpha) {
        // The mask lives in the content view under its own id, separate from the decor-level fake
        // bar used by setStatusBarColorWithAlpha. An existing mask is reused and recolored rather
        // than added again.
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        View fakeStatusBarView = contentView.findViewById(R.id.statusbarutil_translucent_view);
        if (fakeStatusBarView != null) {
            if (fakeStatusBarView.getVisibility() == View.GONE) {
                fakeStatusBarView.setVisibility(View.VISIBLE);
            }
            // The mask is black at the given alpha: 0 is invisible and 255 is opaque black.
            fakeStatusBarView.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0));
        } else {
            contentView.addView(createStatusBarMaskView(activity, statusBarAlpha));
        }
    }

    private static void setStatusBarTransparent(Activity activity) {
        // On Xiaomi devices from API 23, the bar is cleared through
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS instead of the translucent flag. LIGHT_STATUS_BAR is
        // set too, which asks for dark icons.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && "Xiaomi".equals(android.os.Build.MANUFACTURER)) {//小米
            Window window = activity.getWindow();
            window.setStatusBarColor(0);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Color 0 is fully transparent, and LAYOUT_STABLE with LAYOUT_FULLSCREEN lets the
            // content draw beneath the bar.
            activity.getWindow().setStatusBarColor(0);//设置透明
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // API 19–20 cannot set a bar color, so the translucent window flag is used instead.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @TargetApi(19)
    public static void removeStatusBarMask(Activity activity) {
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        View maskView = rootView.findViewById(R.id.statusbarutil_fake_status_bar_view);
        // Only when the decor fake view exists is it removed and the first content child's padding
        // reset to zero, which undoes the padding fitsSystemWindows added. That child is cast to
        // ViewGroup.
        if (maskView != null) {
            rootView.removeView(maskView);
            ViewGroup contentRoot = (ViewGroup) activity.findViewById(android.R.id.content);
            ViewGroup childRoot = (ViewGroup) contentRoot.getChildAt(0);
            childRoot.setPadding(0, 0, 0, 0);
        }
    }

    private static View createStatusBarView(Activity activity, @ColorInt int color, @IntRange(from = 0, to = 0xFF) int alpha) {
        //status bar
        View statusBarView = new View(activity);
        // The view spans the full width at the system bar height and gets the same blended color
        // that API 21+ would use.
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(colorWithAlpha(color, alpha));
        // This id lets setStatusBarColorWithAlpha find and reuse the view, and lets
        // removeStatusBarMask remove it.
        statusBarView.setId(R.id.statusbarutil_fake_status_bar_view);
        return statusBarView;
    }

    /**
     * Reads the platform dimension status_bar_height in pixels; a null context gives 0.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        if (context == null) return result;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        result = context.getResources().getDimensionPixelSize(resourceId);
        return result;
    }

    private static View createStatusBarMaskView(Activity activity, @IntRange(from = 0, to = 255) int alpha) {
        View statusBarView = new View(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeight(activity));
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
        statusBarView.setId(R.id.statusbarutil_translucent_view);
        return statusBarView;
    }

    /**
     * Darkens an RGB color in proportion to alpha rather than making it see-through: each channel
     * is multiplied by 1 - alpha/255 and rounded, and the blended result is opaque. Alpha 0
     * returns the input unchanged; alpha 255 gives opaque black.
     */
    private static int colorWithAlpha(@ColorInt int rgbColor, int alpha) {
        if (alpha == 0) {
            return rgbColor;
        }
        float a = 1 - alpha / 255f;
        int red = rgbColor >> 16 & 0xFF;
        int green = rgbColor >> 8 & 0xFF;
        int blue = rgbColor & 0xFF;
        // Adding 0.5 before the cast rounds to the nearest value: red 200 with alpha 112 gives 200
        // × 0.561 + 0.5 = 112.7, stored as 112.
        red = (int) (red * a + 0.5);
        green = (int) (green * a + 0.5);
        blue = (int) (blue * a + 0.5);
        // 0xFF << 24 sets full alpha, and the 0xFF masks above have already dropped any alpha bits
        // of rgbColor.
        return 0xFF << 24 | (red << 16) | (green << 8) | blue;
    }

    /**
     * Only ViewGroup children change. fitsSystemWindows lets the system pad them clear of the
     * status bar, and clipToPadding keeps their drawing inside that padding.
     */
    private static void setContentFitsSystemWindows(Activity activity) {
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        int count = contentView.getChildCount();
        for (int i = 0; i < count; ++i) {
            View child = contentView.getChildAt(i);//get the child you want

            // check by type
            if (child instanceof ViewGroup) {
                child.setFitsSystemWindows(true);
                ((ViewGroup) child).setClipToPadding(true);
            }
        }
    }

    /**
     * Set status icon mode light and dark depending on night mode
     * <p/>
     * for devices from api 23
     *
     * @param activity
     */
    @TargetApi(23)
    public static void setStatusBarIconMode(Activity activity) {
        // Night mode takes the dark path, which gives light icons; otherwise the light path, which
        // gives dark icons.
        if (NightModeHelper.isNightModeEnabled()) {
            applyDarkStatusBar(activity);
        } else {
            applyLightStatusBar(activity);
        }
    }

    /**
     * Set status icon light mode
     * <p/>
     * for devices from api 23
     *
     * @param activity
     */
    @TargetApi(23)
    public static void setDarkStatusBar(Activity activity) {
        applyDarkStatusBar(activity);
    }

    /**
     * Set status bar mode;
     * <p/>
     * if true, use light icon
     * <p/>
     * false. use dark icon
     *
     * @param activity
     * @param isDark
     */
    public static void setStatusBarMode(Activity activity, boolean isDark) {
        // Night mode or isDark leads to applyDarkStatusBar. Otherwise setStatusBarIconMode runs,
        // and since night mode is off at that point it ends in applyLightStatusBar.
        if (NightModeHelper.isNightModeEnabled()) {
            setDarkStatusBar(activity);
        } else {
            if (isDark) {
                setDarkStatusBar(activity);
            } else {
                setStatusBarIconMode(activity);
            }
        }
    }


    /**
     * 该方式仅限6.0以上的页面使用
     *
     * @param activity
     * @param translucentView
     */
    public static void applyStatusBar(Activity activity, boolean translucent, View translucentView) {

        // Pages below API 23 are left unchanged, since the LIGHT_STATUS_BAR flag used for icon
        // shade was added in API 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        setStatusBarColorCompat(activity, translucent);
        // translucent is passed as isDark, so translucent pages always take the dark path.
        setStatusBarMode(activity, translucent);

        // A non-translucent page keeps its content below the bar through fitsSystemWindows instead
        // of a margin.
        if (!translucent) {
            setContentFitsSystemWindows(activity);
            return;
        }

        if (translucentView != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) translucentView.getLayoutParams();
            // Unlike the tag check in applyTranslucentStatusBar, here the margin is added only
            // while topMargin is below the bar height. With a 24px bar, 0 becomes 24, and a later
            // call sees 24 and leaves it alone. The tag is still set so applyTranslucentStatusBar
            // also skips this view.
            if (layoutParams.topMargin < getStatusBarHeight(activity)) {
                layoutParams.setMargins(
                        layoutParams.leftMargin,
                        layoutParams.topMargin + getStatusBarHeight(activity),
                        layoutParams.rightMargin,
                        layoutParams.bottomMargin
                );
                translucentView.setTag(-123, Boolean.TRUE);
            }
        }
    }

    /**
     * 该方式仅限6.0以上的 fragment 页面使用
     *
     * @param translucentView
     */
    public static void applyFragmentStatusBar(BaseFragment baseFragment, boolean translucent, View translucentView) {

        // A fragment with no activity has no window to change, so it is ignored.
        if (baseFragment == null || baseFragment.getActivity() == null) {
            return;
        }
        FragmentActivity activity = baseFragment.getActivity();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        if (activity == null) {
            return;
        }

        setStatusBarColorCompat(activity, translucent);
        setStatusBarMode(activity, translucent);

        if (translucent) {
            if (translucentView != null) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) translucentView.getLayoutParams();
                if (layoutParams.topMargin < getStatusBarHeight(activity)) {
                    layoutParams.setMargins(
                            layoutParams.leftMargin,
                            layoutParams.topMargin + getStatusBarHeight(activity),
                            layoutParams.rightMargin,
                            layoutParams.bottomMargin
                    );
                    translucentView.setTag(-123, Boolean.TRUE);
                }
            }
        } else {
            // A non-translucent fragment gets a white background, and its child layouts are moved
            // below the bar by margin.
            setFragmentBackground(baseFragment);
        }
    }

    /**
     * Sets the fragment background and moves its child layouts below the status bar
     */
    public static void setFragmentBackground(BaseFragment baseFragment) {

        if (baseFragment == null || baseFragment.getActivity() == null) {
            return;
        }

        ViewGroup layoutView = baseFragment.getFragmentLayout();

        // layoutView 设置背景
        layoutView.setBackgroundColor(baseFragment.getResources().getColor(R.color.white));

        int count = layoutView.getChildCount();
        for (int i = 0; i < count; ++i) {
            View child = layoutView.getChildAt(i);//get the child you want

            // check by type
            if (child instanceof ViewGroup) {
                // Each ViewGroup child's top margin is set to the bar height, not added to it, so
                // repeat calls leave it unchanged. Its layout params are cast to
                // MarginLayoutParams.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                layoutParams.setMargins(
                        layoutParams.leftMargin,
                        getStatusBarHeight(baseFragment.getActivity()),
                        layoutParams.rightMargin,
                        layoutParams.bottomMargin
                );
            }
        }
    }

    /**
     * 对系统做的基础状态栏设置，包含对不带透明度的状态栏控制
     *
     * @param activity
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setStatusBarColorCompat(Activity activity, boolean translucent) {
        // From API 21 the bar color is set directly: white only for a non-translucent page in
        // night mode, transparent otherwise. Older versions get only the translucent flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // 夜间模式
            if (NightModeHelper.isNightModeEnabled() && !translucent) {
                activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.white));
            } else {
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 设置MIUI状态栏图标和字体的颜色
     *
     * @param activity  activity
     * @param lightMode true为黑色,false为白色
     */
    private static void setMiuiDarkIcons(@NonNull Activity activity,
                                         boolean lightMode) {
        // The MIUI class, field and method are looked up by reflection. On other systems one of
        // these steps throws, and the exception is swallowed, leaving the window unchanged.
        try {
            Window window = activity.getWindow();
            Class clazz = activity.getWindow().getClass();
            int darkModeFlag;
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags gets the dark-mode flag as both arguments to set it, or 0 with the
            // flag as the second argument to clear it.
            if (lightMode) {
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
            } else {
                extraFlagField.invoke(window, 0, darkModeFlag);
            }
        } catch (Exception ignore) {
        }
    }


    private static void setMeizuDarkIcons(@NonNull Activity activity,
                                          boolean dark) {
        try {
            // The flag bit comes from a static field, hence getInt(null), and is set or cleared in
            // the meizuFlags field of the current attributes. Those attributes must be written
            // back with setAttributes for the change to apply. Where the fields don't exist, the
            // exception is swallowed.
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
        }
    }
}
