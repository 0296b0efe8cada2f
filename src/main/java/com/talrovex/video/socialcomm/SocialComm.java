/*
 * Keeps one process-wide registry of share platforms in a SparseArray keyed by the hash of each
 * platform's class name. Platforms join through addPlatform uninitialized and are initialized
 * lazily, once each, by the first lookup or iteration that reaches them. getInstance creates the
 * singleton on first use and rebinds its weak context reference on every call. accessPlatforms
 * walks the entries in ascending key order until an accessor reports the work done.
 */
package com.talrovex.video.socialcomm;

import android.content.Context;
import android.util.SparseArray;
import android.widget.Toast;

import com.talrovex.video.socialcomm.platform.NoOpPlatform;
import com.talrovex.video.socialcomm.platform.Platform;

import java.lang.ref.WeakReference;

public class SocialComm {
    private static SocialComm instance;
    private SparseArray<PlatformEntry> platforms;
    private WeakReference<Context> contextRef;

    private static class PlatformEntry {
        Platform platform;
        boolean initialized;

        PlatformEntry(Platform platform) {
            this.platform = platform;
            this.initialized = false;
        }
    }

    private SocialComm(Context context) {
        contextRef = new WeakReference<Context>(context);
        platforms = new SparseArray<PlatformEntry>();
    }

    /**
     * Synchronized on the class so concurrent first calls create only one instance; the latest
     * caller's context replaces the earlier one.
     */
    public static SocialComm getInstance(Context context) {
        synchronized (SocialComm.class) {
            if (instance == null) {
                instance = new SocialComm(context);
            }
            instance.contextRef = new WeakReference<Context>(context);
            return instance;
        }
    }

    /**
     * Expects the class to be registered; a registered platform whose app is missing or
     * unavailable yields a toast and a NoOpPlatform instead.
     */
    public static <T extends Platform> T getAvailablePlatform(Context context, Class<T> clazz) {
        Platform platform = SocialComm.getInstance(context).findPlatform(SocialComm.getPlatformId(clazz));
        if ((platform.isPlatformAppInstalled()) && (platform.isPlatformAvailable())) {
            return (T) platform;
        }
        Toast.makeText(context, "客户端未安装", Toast.LENGTH_LONG).show();
        return (T) new NoOpPlatform();
    }

    /**
     * The registered platform of the class, whether or not its app is installed; null when it was
     * never added.
     */
    public static <T extends Platform> T getPlatform(Context context, Class<T> clazz) {
        return (T) SocialComm.getInstance(context).findPlatform(SocialComm.getPlatformId(clazz));
    }

    /**
     * Two classes whose names share a hash code map to one slot, so addPlatform would reject the
     * second.
     */
    public static int getPlatformId(Class<? extends Platform> clazz) {
        return clazz.getName().hashCode();
    }

    /**
     * The initialized flag makes initialize run once per entry; an unknown id gives null.
     */
    private Platform findPlatform(int id) {
        PlatformEntry entry = platforms.get(id);
        Platform platform = null;
        if (entry != null) {
            if (!entry.initialized) {
                entry.platform.initialize();
                entry.initialized = true;
            }
            platform = entry.platform;
        }
        return platform;
    }

    public void accessPlatforms(PlatformAccessor accessor) {
        int size = platforms.size();
        for (int i = 0; i < size; ++i) {
            int platformId = platforms.keyAt(i);
            Platform platform = findPlatform(platformId);
            // Unknown ids are skipped, and a true result ends the loop early.
            if (platform != null && accessor.access(platform)) {
                break;
            }
        }
    }

    public int getPlatformCount() {
        return platforms.size();
    }

    public boolean addPlatform(Platform platform) {
        // Rejects null and any platform whose runtime class is already registered, returning
        // false.
        if (platform != null && platforms.get(getPlatformId(platform.getClass())) == null) {
            platforms.put(getPlatformId(platform.getClass()), new PlatformEntry(platform));
            return true;
        }
        return false;
    }

    public boolean removePlatform(Class<? extends Platform> clazz) {
        PlatformEntry entry = platforms.get(getPlatformId(clazz));
        if (entry != null) {
            platforms.remove(getPlatformId(clazz));
            return true;
        } else
            return false;
    }

    public interface PlatformAccessor {
        boolean access(Platform platform);
    }
}
