/*
 * Keeps an in-memory map from media URI to ExoPlayer Download, filled from the download manager's
 * index at construction and kept current by a listener on the manager. Every change or removal is
 * passed on to registered Listener objects, which are only told that something changed and must
 * read the map themselves. The download method works as a toggle: a URI already in the map is sent
 * to ExoPlayerDownloadService for removal. Otherwise a DownloadHelper for the matching stream type
 * is prepared, and its request is sent to the same service to be added.
 */
package com.talrovex.video.util

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadCursor
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadIndex
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.Util
import com.talrovex.video.widget.service.ExoPlayerDownloadService
import java.io.IOException
import java.util.concurrent.CopyOnWriteArraySet

class ExoDownloadTracker(val context: Context,
                         private val dataSourceFactory: DataSource.Factory,
                         downloadManager: DownloadManager) {

    /**
     * Copy-on-write set, so a listener can be added or removed while a notification loop is
     * iterating over it.
     */
    val listeners: CopyOnWriteArraySet<Listener> = CopyOnWriteArraySet()
    /**
     * Keyed by request URI, so one download is tracked per URI and a later entry for the same URI
     * replaces the earlier one.
     */
    val downloads: HashMap<Uri, Download> = HashMap()
    private val downloadIndex: DownloadIndex = downloadManager.downloadIndex

    private inner class DownloadsListener : DownloadManager.Listener {
        
        override fun onDownloadChanged(downloadManager: DownloadManager,
                                       download: Download, finalException: Exception?) {
            // put overwrites the entry for this URI, so each state update replaces the previous
            // snapshot instead of adding a second entry.
            downloads[download.request.uri] = download
            listeners.iterator().forEach { it.onDownloadsChanged() }
        }

        override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
            downloads.remove(download.request.uri)
            listeners.iterator().forEach { it.onDownloadsChanged() }
        }
    }

    /**
     * The listener is registered before the index is read, so a change the manager reports during
     * or after that read still updates the map.
     */
    init {
        downloadManager.addListener(DownloadsListener())
        loadDownloads()
    }

        
    private fun loadDownloads() {
        val loadedDownloads: DownloadCursor = downloadIndex.getDownloads()
        // close() in finally releases the cursor whether the loop ends normally or an IOException
        // stops it; entries read before the exception stay in the map.
        try {
            while (loadedDownloads.moveToNext()) {
                val download: Download = loadedDownloads.getDownload()
                downloads[download.request.uri] = download
            }
        } catch (e: IOException) {
        } finally {
            loadedDownloads.close()
        }
    }

        
    fun getDownloadRequest(uri: Uri): DownloadRequest? {
        val download = downloads[uri]
        // A failed download yields null just as an unknown URI does, so the two look the same to
        // the caller.
        return if (download != null && download.state != Download.STATE_FAILED) download.request else null
    }

    // Removes a known download, otherwise prepares and starts a new one
    fun download(name: String, uri: Uri, extension: String,
                 renderersFactory: RenderersFactory) {
        val download = downloads[uri]
        // Removal is requested from the service by request id; the map entry is dropped later,
        // when onDownloadRemoved fires. The false argument asks for no foreground start.
        if (download != null) {
            DownloadService.sendRemoveDownload(context, ExoPlayerDownloadService::class.java, 
                    download.request.id, false)
        } else {
            createDownloadHelper(uri, extension, renderersFactory).apply {
                prepare(object : DownloadHelper.Callback {

                    override fun onPrepared(helper: DownloadHelper) {
                        // The name, encoded as UTF-8 bytes, is stored as the request's data; the
                        // request is sent before release() frees the helper.
                        val downloadRequest = getDownloadRequest(Util.getUtf8Bytes(name))
                        DownloadService.sendAddDownload(
                                this@ExoDownloadTracker.context, ExoPlayerDownloadService::class.java, downloadRequest, false)
                        release()
                    }

                    override fun onPrepareError(helper: DownloadHelper, e: IOException) {
                        TODO("not implemented")
                    }
                })
            }
        }
    }

        
    private fun createDownloadHelper(uri: Uri, extension: String,
                                     renderersFactory: RenderersFactory): DownloadHelper {
        // The type is inferred from the URI, with the extension as an override; for example, an
        // extension of m3u8 gives C.TYPE_HLS and picks forHls.
        return when (val type = Util.inferContentType(uri, extension)) {
            C.TYPE_DASH -> DownloadHelper.forDash(context, uri, dataSourceFactory, renderersFactory)
            C.TYPE_SS -> DownloadHelper.forSmoothStreaming(context, uri, dataSourceFactory, renderersFactory)
            C.TYPE_HLS -> DownloadHelper.forHls(context, uri, dataSourceFactory, renderersFactory)
            // Progressive media is built without the data source or renderers factory; any type
            // not matched above throws.
            C.TYPE_OTHER -> DownloadHelper.forProgressive(context, uri)
            else -> throw IllegalStateException("Unsupported type: $type")
        }
    }

        
    interface Listener {
        fun onDownloadsChanged()
    }
}
