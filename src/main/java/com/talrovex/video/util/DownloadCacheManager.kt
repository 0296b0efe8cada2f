/*
 * Holds the single set of ExoPlayer offline objects the app shares: a base directory, a database
 * provider, one SimpleCache under base/downloads, a DownloadManager and its ExoDownloadTracker.
 * Each field starts null and is built on first use. Later builders call the earlier getters, so
 * asking for the manager or tracker creates the directory, database and cache in that order.
 * Downloads fetch over HTTP and write into that cache. getDataSourceFactory gives players a source
 * that reads the same cache and falls back to the network, which is how downloaded media plays
 * without fetching it again.
 */
package com.talrovex.video.util

import android.annotation.SuppressLint
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.offline.ActionFileUpgradeUtil
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.talrovex.video.BaseApplication
import java.io.File

object DownloadCacheManager {

    /**
     * Read once when the object is first accessed, then used as the context for every factory,
     * database and directory below.
     */
    private val application: BaseApplication = DeviceUtil.getApplication()
    /**
     * Assigned only in initDownloadManager, right after downloadManager.
     */
    @SuppressLint("StaticFieldLeak")
    private var downloadTracker: ExoDownloadTracker? = null
    private var cache: Cache? = null
    private var baseDirectory: File? = null
    private var databaseProvider: ExoDatabaseProvider? = null
    private var downloadManager: DownloadManager? = null

    private fun buildHttpDataSourceFactory(): HttpDataSource.Factory {
        // The user agent is built from the app name, and this kind of HTTP factory feeds both
        // playback and downloads.
        return DefaultHttpDataSourceFactory(Util.getUserAgent(application, DeviceUtil.getAppName(application)))
    }

    //构建一个带缓存功能的数据源实例
    private fun createCacheFactory(dataSourceFactory: DataSource.Factory, cache: Cache): CacheDataSourceFactory {
        // Cached spans are read from disk through plain file sources. The null write-sink factory
        // means playback through this factory reads the cache but doesn't write to it.
        val upstreamFactory = com.google.android.exoplayer2.upstream.FileDataSourceFactory()
        // 标志 2：缓存出错时跳过缓存
        return CacheDataSourceFactory(cache, dataSourceFactory, upstreamFactory, null, 2, null)
    }

    // 存储已下载文件的信息
    private fun getDatabaseProvider(): DatabaseProvider {
        // Shared by the SimpleCache and the DefaultDownloadIndex, so both keep their records in
        // one database.
        if (databaseProvider == null) {
            databaseProvider = ExoDatabaseProvider(application)
        }
        return databaseProvider!!
    }

    // ExoPlayer 下载、播放的缓存
    private fun getDownloadCache(): Cache {
        if (cache == null) {
            // SimpleCache allows only one instance per directory at a time, so it is built once
            // and reused. NoOpCacheEvictor never removes entries, so downloaded media stays until
            // it is deleted explicitly.
            val downloadContentDirectory = File(getBaseDirectory(), "downloads")
            cache = SimpleCache(downloadContentDirectory, NoOpCacheEvictor(), getDatabaseProvider())
        }
        return cache!!
    }

    private fun getBaseDirectory(): File {
        if (baseDirectory == null) {
            // getExternalFilesDir returns null when shared storage isn't available. Internal
            // filesDir is the fallback, and the choice is kept for all later calls.
            baseDirectory = application.getExternalFilesDir(null)
            if (baseDirectory == null) {
                baseDirectory = application.filesDir
            }
        }
        return baseDirectory!!
    }

    private fun initDownloadManager() {
        if (downloadManager == null) {
            // Downloaders write into the same cache players read and pull missing data over HTTP.
            val downloaderConstructorHelper = DefaultDownloaderFactory(CacheDataSource.Factory().setCache(getDownloadCache()).setUpstreamDataSourceFactory(buildHttpDataSourceFactory()))
            val factory = DefaultDownloadIndex(getDatabaseProvider())
            // Legacy action files are merged into the index and deleted before the DownloadManager
            // is built on that index.
            upgradeActionFile("actions", factory, false)
            upgradeActionFile("tracked_actions", factory, true)
            downloadManager = DownloadManager(application, factory, downloaderConstructorHelper)
            // A flags value of 0 sets no requirements, so downloads run on any network and without
            // charging or idle conditions.
            downloadManager?.setRequirements(Requirements(0))
            // At most three downloads run at once; the rest wait in the queue.
            downloadManager?.setMaxParallelDownloads(3)
            // The tracker receives the cache-reading playback factory, not the downloader's.
            downloadTracker =
                ExoDownloadTracker(application, getDataSourceFactory(), downloadManager!!)
        }
    }

    private fun upgradeActionFile(fileName: String, downloadIndex: DefaultDownloadIndex, trackedOnly: Boolean) {
        // The arguments after the index are deleteOnFailure, always true here, and
        // addNewDownloadsAsCompleted, fed from trackedOnly. So entries from tracked_actions are
        // recorded as already completed.
        ActionFileUpgradeUtil.upgradeAndDelete(File(getBaseDirectory(), fileName), null, downloadIndex, true, trackedOnly)
    }

    /**
     * Each call builds a new factory, but every one wraps the same cache.
     */
    fun getDataSourceFactory(): DataSource.Factory {
        return createCacheFactory(
            DefaultDataSourceFactory(application, buildHttpDataSourceFactory()),
            getDownloadCache()
        )
    }

    fun createRenderersFactory(): RenderersFactory {
        return DefaultRenderersFactory(application)
    }

    fun getDownloadManager(): DownloadManager {
        // Either public getter may be called first; both run the same lazy setup.
        initDownloadManager()
        return downloadManager!!
    }

    fun getDownloadTracker(): ExoDownloadTracker {
        initDownloadManager()
        return downloadTracker!!
    }
}
