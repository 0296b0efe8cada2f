/*
 * Handles the fetched open ad: it caches the ad's media for a later launch, records the ad in
 * LocalStore, then swaps the Rx stream for the jump-rule request. SplashFragment uses it as a
 * flatMap step, so the Observable it returns is what AppJumpRuleSubscriber receives.
 */
package com.talrovex.video.fragment

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.talrovex.video.bean.ad.AppJumpRule
import com.talrovex.video.bean.ad.OpenAd
import com.talrovex.video.database.LocalStore
import com.talrovex.video.network.Api
import com.talrovex.video.network.Result
import com.talrovex.video.network.service.AdService
import com.talrovex.video.util.DownloadCacheManager
import com.talrovex.video.util.FileDownloader
import java.io.File
import rx.Observable
import rx.functions.Func1

class OpenAdResolver(private val previousVideoUrl: String?, private val context: Context) : Func1<Result<OpenAd>, Observable<out Result<AppJumpRule>>> {
    public override fun call(openAdResult: Result<OpenAd>?): Observable<out Result<AppJumpRule>> {
        val openAd = openAdResult!!.resultData
        val ad_type = openAd.ad_type
        if ("video" == ad_type) {   //try download video file
            val videoUrl = openAd.getVideoUrl(0)
            if (!TextUtils.isEmpty(videoUrl)) {
                // If the URL matches the one saved on the last run, no second download is queued.
                if (videoUrl != previousVideoUrl) {
                    //download the new video
                    val downloadRequest = DownloadCacheManager.createRenderersFactory()
                    val downloadTracker = DownloadCacheManager.getDownloadTracker()
                    val videoUri = Uri.parse(videoUrl)
                    downloadTracker.download("video", videoUri, "", downloadRequest)
                }
            }
            // For video ads the remote URL is stored, not a file path. SplashFragment looks up the
            // download by this URL and streams the video if no download exists. This save also
            // runs when the URL is empty.
            LocalStore.getInstance(context).saveOpenAd(openAd, videoUrl)
        } else if ("image" == ad_type) {
            val adImage = openAd.ad_image
            val filePath = context.externalCacheDir
            // A missing external cache directory throws here, before anything is saved.
            val path = filePath?.absolutePath ?: throw NullPointerException()
            FileDownloader.downloadFile(adImage, path, Uri.parse(adImage).lastPathSegment)
            // This rebuilds the path the file was downloaded to. For example, a cache dir of
            // /x/cache and an ad_image ending in /a.jpg give /x/cache/a.jpg.
            val file = StringBuilder(path)
                    .append(File.separator)
                    .append(Uri.parse(adImage).lastPathSegment)
                    .toString()
            LocalStore.getInstance(context).saveOpenAd(openAd, file)
        }
        return Api.createApi(AdService::class.java).appJumpRule
    }
}
