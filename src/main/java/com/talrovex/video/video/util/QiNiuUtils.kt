/*
 * Uploads a local video to Qiniu storage. uploadVideo first asks the app's VideoService for a key
 * and upload token. UploadSubscriber then copies the video into a temporary cache file and gives
 * it to the shared UploadManager. SDK progress and completion reach the caller's
 * OnProgressListener through the handler classes, and the temporary file is deleted before
 * completion is forwarded.
 */
package com.talrovex.video.video.util

import android.net.Uri
import com.qiniu.android.common.FixedZone
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpCancellationSignal
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Constants
import com.talrovex.video.network.Result
import com.talrovex.video.util.AppLogger
import com.talrovex.video.util.DeviceUtil
import com.talrovex.video.video.bean.LocalVideo
import com.talrovex.video.video.bean.QiNiuToken
import com.talrovex.video.video.network.VideoService
import org.json.JSONObject
import java.io.File

object QiNiuUtils {
    private const val UPLOAD_HOST = "https://upload.qiniup.com"

    /**
     * One UploadManager, built on first use, is shared by every upload. The server setting
     * (Constants.server) sends uploads to that server; without it the SDK picks Qiniu's hosts.
     */
    private val uploadManager by lazy {
        val config = Configuration.Builder()
        val upload = Uri.parse(Constants.server(UPLOAD_HOST))
        // When Constants.server returns the default URL, the hosts match and the SDK settings stay
        // unchanged. A different host puts its authority, host plus any port, into a FixedZone,
        // with HTTPS used only when the scheme is https.
        if (upload.host != Uri.parse(UPLOAD_HOST).host) {
            config.zone(FixedZone(arrayOf(upload.authority))).useHttps(upload.scheme == "https")
        }
        UploadManager(config.build())
    }

    fun uploadVideo(localVideo: LocalVideo, isCancelled: Boolean, listener: OnProgressListener) {
        val completeHandler = UploadCompletionHandler(listener)
        val progressHandler = UploadProgressHandler(listener)
        // isCancelled is copied once, so the signal reports the same value for the whole upload,
        // and later changes by the caller are not seen.
        val cancelSignal = CancelSignal(isCancelled)
        // UploadSubscriber overrides only onNext, so a failed token request is left to
        // BaseSubscriber and never reaches the listener.
        Api.createRX(VideoService::class.java).getQiNiuToken().subscribe(UploadSubscriber(localVideo, progressHandler, cancelSignal, completeHandler))
    }

    interface OnProgressListener {
        fun onComplete(response: JSONObject)
        fun onProgress(percent: Double)
        /**
         * The empty default lets listeners ignore failures.
         */
        fun onFailure(info: ResponseInfo?) {}
    }

    private class CancelSignal(private val value: Boolean) : UpCancellationSignal {
        override fun isCancelled(): Boolean = value
    }

    private class UploadProgressHandler(private val listener: OnProgressListener) : UpProgressHandler {
        override fun progress(key: String?, percent: Double) {
            listener.onProgress(percent)
        }
    }

    class UploadCompletionHandler(private val listener: OnProgressListener) : UpCompletionHandler {
        override fun complete(key: String?, info: ResponseInfo?, response: JSONObject?) {
            // Failures, including a null info, are reported to the listener through onFailure.
            when (info?.isOK) {
                true -> listener.onComplete(response!!)
                false -> {
                    AppLogger.info("qiniu", "Upload Fail")
                    listener.onFailure(info)
                }
                // With no ResponseInfo at all, onFailure receives null.
                null -> listener.onFailure(info)
            }
        }
    }

    private class UploadSubscriber(val video: LocalVideo, val progressHandler: UpProgressHandler, val cancelSignal: UpCancellationSignal, val completionHandler: UpCompletionHandler) : BaseSubscriber<Result<QiNiuToken>>() {
        override fun onNext(t: Result<QiNiuToken>) {
            super.onNext(t)
            val token = t.resultData
            val key = token.key
            val uploadToken = token.uploadToken
            // If the resolver returns no stream for the uri, nothing is uploaded and the listener
            // hears nothing.
            DeviceUtil.getApplication().applicationContext.contentResolver.openInputStream(video.videoUri)?.use { _input ->
                val uploadOptions = UploadOptions(null, null, false, progressHandler, cancelSignal)
                // The video is copied to a cache file a buffer at a time and the SDK reads that file
                // in blocks, so its size is not limited by the heap. The copy is deleted when the
                // upload ends.
                val file = File.createTempFile("upload", null, DeviceUtil.getApplication().cacheDir)
                file.outputStream().use { _input.copyTo(it) }
                with(uploadManager) {
                    // The callback deletes the temporary file first, then forwards the key, info
                    // and response unchanged to the completion handler.
                    put(file, key, uploadToken, { k, info, response -> file.delete(); completionHandler.complete(k, info, response) }, uploadOptions)
                }
                _input.close()
            }
        }
    }
}
