/*
 * Process-wide holder of the skin state: the attached context, whether lookups return day or night
 * values, and the registered skin listeners. A switch attaches a context, sets the mode and
 * rewrites the uiMode of that context's resources; colour and drawable lookups then resolve
 * against it, and listeners are notified on request.
 */
package com.solrito.skin;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class SkinManager {

    /**
     * Null until attach; while null, lookups return null or 0 and no configuration is built.
     */
    Context context;
    private static SkinManager instance;
    private Resources resources;
    private String packageName;
    private boolean dayMode = true;
    List<SkinCallback> callbacks = new ArrayList<>();

    public static SkinManager getInstance() {//对外提供单例
        if (instance == null) {
            instance = new SkinManager();
        }
        return instance;
    }

    /**
     * Only the night bits of uiMode change: with uiMode 33 (normal type 1 plus night-yes 32), a
     * day switch yields 33 & ~48 | 16 = 17.
     */
    public Configuration createNightConfiguration(boolean isNight) {//生成日/夜间资源

        if (context == null) {
            return null;
        }

        final Resources res = context.getResources();
        Configuration configuration = new Configuration(res.getConfiguration());
        // The day and night values below are computed only for the log lines.
        int uiModeNightNO = Configuration.UI_MODE_NIGHT_NO;
        int day = (res.getConfiguration().uiMode & (~Configuration.UI_MODE_NIGHT_MASK)) | uiModeNightNO;
        int uiModeNightYES = Configuration.UI_MODE_NIGHT_YES;
        int night = (res.getConfiguration().uiMode & (~Configuration.UI_MODE_NIGHT_MASK)) | uiModeNightYES;
        int uiModeNightModeValue = isNight ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;

        Log.e("configuration", "isNight：" + isNight);
        Log.e("configuration", "night：" + night);
        Log.e("configuration", "day：" + day);
        Log.e("configuration", "uiModeNightModeValue取值：" + uiModeNightModeValue);
        Log.e("configuration", "系统 configuration.uiMode：" + configuration.uiMode + "  " + (configuration.uiMode == 33 ? "night" : "day"));

        configuration.uiMode = ((res.getConfiguration().uiMode & (~Configuration.UI_MODE_NIGHT_MASK)) | uiModeNightModeValue);
        Log.e("configuration", "操作后 configuration.uiMode：" + configuration.uiMode + "  " + (configuration.uiMode == 33 ? "night" : "day"));

        // Pushes the new uiMode into the context's shared Resources, so later lookups through it
        // pick night-qualified values.
        res.updateConfiguration(configuration, null);
        return configuration;
    }

    /**
     * In day mode the id is resolved directly; in night mode its entry name is looked up as a
     * colour in the attached resources and package, falling back to the id's own colour when no
     * match (identifier 0) is found.
     */
    public int getColor2(int resResId) {
        if (context == null) {
            return 0;
        }
        if (dayMode) {
            return ContextCompat.getColor(context, resResId);
        } else {
            int defaultColor;
            try {
                context.getResources().getColor(resResId);
            } catch (Resources.NotFoundException ignored) {
            }
            if (resources != null) {
                String resourceEntryName = context.getResources().getResourceEntryName(resResId);
                int identifier = resources.getIdentifier(resourceEntryName, "color", packageName);
                if (identifier > 0) {
                    defaultColor = resources.getColor(identifier);
                } else {
                    defaultColor = ContextCompat.getColor(context, resResId);
                }
            } else {
                defaultColor = resResId;
            }
            return defaultColor;
        }
    }


    /**
     * Same mapping as getColor2 but for drawables, searched under the given type name; with no
     * attached resources or no match, the drawable for the original id is returned.
     */
    public Drawable getDrawable2(int resDrawableId, String resType) {//获取日/夜间drawable
        if (context == null) {
            return null;
        }
        if (dayMode) {
            return ContextCompat.getDrawable(context, resDrawableId);
        } else {
            Drawable drawable = context.getResources().getDrawable(resDrawableId);
            if (resources == null) {
                return drawable;
            }
            String resourceEntryName = context.getResources().getResourceEntryName(resDrawableId);

            int identifier = resources.getIdentifier(resourceEntryName, resType, packageName);

            if (identifier > 0) {
                drawable = resources.getDrawable(identifier);
            }
            return drawable;
        }

    }


    /**
     * Must be called before any lookup; a later call replaces the context, resources and package
     * used by all of them.
     */
    public void attach(Context context) {
        this.context = context;
        resources = context.getResources();
        packageName = context.getPackageName();
    }


    public boolean hasCallback(SkinCallback skinCallback) {//是否包含
        return callbacks.contains(skinCallback);
    }


    public void notifyCallbacks() {//发送切换夜间模式的通知
        if (callbacks.size() > 0) {
            for (SkinCallback callback : callbacks) {
                callback.onChangeSkin();
            }
        }
    }

    /**
     * Duplicates are not checked, so a listener added twice is notified twice; hasCallback lets
     * callers test first, and removeCallback drops one occurrence.
     */
    public void addCallback(SkinCallback skinCallback) {
        callbacks.add(skinCallback);
    }

    /**
     * Takes the night flag and stores its inverse: setDayMode(true) selects night lookups.
     */
    public void setDayMode(boolean isNightMode) {//设置日/夜间模式
        this.dayMode = !isNightMode;
    }

    public void removeCallback(SkinCallback skinCallback) {
        callbacks.remove(skinCallback);
    }
}
