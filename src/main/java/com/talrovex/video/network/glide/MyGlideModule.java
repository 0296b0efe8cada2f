/*
 * Configures Glide for the whole app: applyOptions sets a 30 MB internal disk cache, a memory
 * cache and a project bitmap pool sized from Glide's computed defaults, and picks the default
 * decode format from current memory pressure. registerComponents routes URL loads through OkHttp.
 * Glide calls applyOptions while building its singleton and registerComponents afterwards, so both
 * run once per process.
 */
package com.talrovex.video.network.glide;

import android.app.ActivityManager;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;

@GlideModule
public class MyGlideModule extends AppGlideModule {
    /**
     * Disk cache ceiling in bytes: 30 * 1024 * 1024 = 31,457,280. It is an instance field, not a
     * constant, so applyOptions reads it from this module instance.
     */
    int DEFAULT_DISK_CACHE_SIZE = 30 * 1024 * 1024;

    /**
     * 配置 ：如存储空间、内存空间的设置
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //磁盘缓存
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, DEFAULT_DISK_CACHE_SIZE));
        //内存缓存
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        // MemorySizeCalculator derives both budgets from the device's memory and screen size, so
        // Glide's default sizes are kept while the cache and pool types are chosen here.
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();

        builder.setMemoryCache(new LruResourceCache(defaultMemoryCacheSize));
        // The pool gets the calculator's default size but uses the project's MyBitmapPool type
        // instead of Glide's default pool.
        builder.setBitmapPool(new MyBitmapPool(defaultBitmapPoolSize));

        //设置 Bitmap 格式
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getSystemService may return null; then no default options are set and Glide keeps its
        // own decode format.
        if(activityManager != null){
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo( info );
            // When the system reports lowMemory at startup, images prefer RGB_565 (2 bytes per
            // pixel, no alpha) over ARGB_8888 (4 bytes). The check runs once, so the choice holds
            // for the whole process.
            builder.setDefaultRequestOptions(
                    RequestOptions.formatOf(info.lowMemory ?
                            DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888));
        }
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // False stops Glide from scanning the manifest for older modules, so only this annotated
        // module configures it.
        return false;

    }

    //类似于模块替换，可以替换自定义组件，如：okhttp
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace drops the existing GlideUrl-to-InputStream loaders, so every URL fetch goes
        // through OkHttp's default client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }
}
