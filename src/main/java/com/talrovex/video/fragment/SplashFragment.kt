/*
 * Runs the splash screen, then hands off through goToMainOrLogin. It shows an image or video open
 * ad cached by an earlier launch, or waits two seconds when none is cached. onChildCreateView
 * reads the ad fields from LocalStore and picks a display path. While a context exists, it also
 * calls loadOpenAd, whose OpenAdResolver and AppJumpRuleSubscriber refresh that cache for the next
 * launch. One CountDownTimer, shared by the image and video paths, updates the skip label and
 * finally dismisses the splash. countdownRunning and resumeCountdown let onPause and onResume stop
 * and restart it.
 */
package com.talrovex.video.fragment

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.talrovex.video.R
import com.talrovex.video.account.util.AccountUtil
import com.talrovex.video.account.util.NetworkUtil
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.database.LocalStore
import com.talrovex.video.databinding.ActivitySplashBinding
import com.talrovex.video.fragment.identityandinterest.IdentityAndInterestFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.service.AdService
import com.talrovex.video.util.AppLogger
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.util.AppUtils
import com.talrovex.video.util.CacheUtil
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.DownloadCacheManager
import com.talrovex.video.util.NetworkUtils
import com.talrovex.video.util.StatusBarUtils
import com.talrovex.video.widget.UrlRouter
import com.talrovex.video.widget.service.ExoPlayerDownloadService
import java.io.File
import rx.schedulers.Schedulers

class SplashFragment : BaseFragment(), View.OnClickListener {
    /**
     * Assigned in onChildCreateView. Every later method that touches views assumes that has
     * already run.
     */
    private lateinit var binding: ActivitySplashBinding
    private var listener: SplashFragment.OnDismissListener? = null

    private var player: SimpleExoPlayer? = null

    /**
     * These three are assigned only when a cached ad exists. onClick reads jumpToUrl only for the
     * cover and player views, which get click listeners only on those ad paths.
     */
    private lateinit var showAdGuid: String
    private lateinit var showAdTitle: String
    private lateinit var jumpToUrl: String
    /**
     * Created lazily by showImageAd or showVideoAd and still null on the no-ad path, so the ?.
     * calls on it do nothing there.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * True while the shared ad timer is counting. It is cleared by goToMainOrLogin, by a player
     * error and by an ad click.
     */
    private var countdownRunning = false
    /**
     * Snapshot of countdownRunning taken in onPause, so onResume restarts only a timer that was
     * actually running.
     */
    private var resumeCountdown = false

    fun setOnDismissListener(listener: SplashFragment.OnDismissListener) {
        this.listener = listener
    }

    override fun setStatusBar() {
        StatusBarUtils.applyFragmentStatusBar(this,true,binding.titleText)
        StatusBarUtils.setStatusBarIconMode(activity)
    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ActivitySplashBinding.inflate(inflater, container, false)

        val context = context
        if (context != null) {
            val imgUrl = LocalStore.getInstance(context).getOpenAdField("img_url")
            val videoUrl = LocalStore.getInstance(context).getOpenAdField("video_url")

            // Either URL being non-empty counts as a cached ad. If ad_type is neither "image" nor
            // "video", no ad is shown and no countdown starts here.
            if (!TextUtils.isEmpty(imgUrl) || !TextUtils.isEmpty(videoUrl)) {
                showAdGuid = LocalStore.getInstance(context).getOpenAdField("guid")
                showAdTitle = LocalStore.getInstance(context).getOpenAdField("title")
                jumpToUrl = LocalStore.getInstance(context).getOpenAdField("to_url")
                val adType = LocalStore.getInstance(context).getOpenAdField("ad_type")
                val videoHasCover = LocalStore.getInstance(context).getOpenAdField("sync_link")
                val isShowShareCover = LocalStore.getInstance(context).getOpenAdField("display_tag")
                var adDuration = LocalStore.getInstance(context).openAdDuration
                when (adType) {
                    "image" -> {
                        // A stored duration of 0 becomes 3 seconds for image ads only. The video
                        // path passes the stored value through unchanged.
                        if (adDuration == 0) {
                            adDuration = 3
                        }
                        showImageAd(imgUrl, showAdGuid, showAdTitle, adDuration)
                    }
                    "video" -> {
                        showVideoAd(videoUrl, videoHasCover, isShowShareCover, showAdGuid, showAdTitle, adDuration)
                    }
                }
            } else {
                // No cached ad: the skip label and ad views are hidden, and the screen waits two
                // seconds.
                binding.titleText.visibility = View.GONE
                binding.contentGroup.visibility = View.GONE
                binding.closeImage.visibility = View.GONE
                startSkipCountdown()
            }

            // The fetch only refreshes the cache for a later launch. What this launch shows was
            // already decided above.
            loadOpenAd(context)
        }
        reportCategory()
        binding.titleText.setOnClickListener(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing frees ExoPlayer's resources. Nulling the field lets playAdVideo build a fresh
        // player if the view is created again.
        player?.release()
        player = null
    }

    private fun startSkipCountdown() {
        // This 2000 ms timer is not kept in countDownTimer, so onPause and onClick do not cancel
        // it. It calls goToMainOrLogin after two seconds.
        object : CountDownTimer(2000, 1000) {
            override fun onTick(l: Long) {

            }

            override fun onFinish() {
                goToMainOrLogin()
            }
        }.start()
    }

    private fun loadOpenAd(context: Context) {
        // Ad area height is screen height plus status bar minus 120 dp. For example, 1920 + 72 −
        // 360 px (at 3× density) = 1632.
        val imageHeight = (DisplayUtils.getScreenHeight() + DisplayUtils.getStatusBarHeight(context) - DisplayUtils.floatDpToPx(120f)).toInt()
        val imageWidth = DisplayUtils.getScreenWidth()
        val imageSizeString = DisplayUtils.formatSizeString(imageWidth, imageHeight)
        AppLogger.error("SplashFragment", "splash_ad_image_size is " + imageSizeString)

        val opening = HashMap<String, String?>(1)
        opening["position_type"] = "android_opening"
        opening["ad_image_size"] = imageSizeString
        // The download service is started before the request so the video download that
        // OpenAdResolver queues has a service to run in.
        DownloadService.start(context, ExoPlayerDownloadService::class.java)
        // When offline, no request is made and the cached ad stays as it is.
        if (NetworkUtils.getInstance().isNetworkAvailable) {
            // Read before the request so OpenAdResolver can skip re-downloading an unchanged
            // video.
            val previousVideoUrl = LocalStore.getInstance(context).getOpenAdField("video_url")
            // subscribeOn(io) with no observeOn runs the request, OpenAdResolver and the
            // subscriber on an IO thread. None of them touch views.
            Api.createApi(AdService::class.java).getAd(opening)
                    .subscribeOn(Schedulers.io())
                    .flatMap(OpenAdResolver(previousVideoUrl, context))
                    .subscribe(AppJumpRuleSubscriber(context))
        }
    }

    private fun showImageAd(imgUrl: String, guid: String, title: String, duration: Int) {
        //如果文件不存在
        if (!File(imgUrl).exists()) {
            startSkipCountdown()
            return
        }
        // An existing timer is reused. Its length is duration seconds, ticking once per second.
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(duration * 1000L, 1000) {
                override fun onTick(l: Long) {
                    // The label shows whole seconds left as remaining ms / 1000. For example, 2500
                    // ms shows 2.
                    if (l != 0L) {
                        val activity = activity
                        activity?.resources?.let { binding.titleText.text = String.format(it.getString(R.string.splash_jump_count_down), l / 1000) }
                    }
                }

                override fun onFinish() {
                    goToMainOrLogin()
                }
            }
        }
        val context = context
        // Without a context the bitmap is not shown and the timer is not started, though the click
        // listener below is still set.
        if (context != null) {
            val bitmap = BitmapFactory.decodeFile(imgUrl)
            binding.coverImage.setImageBitmap(bitmap)
            binding.coverImage.visibility = View.VISIBLE
            binding.titleText.visibility = View.VISIBLE
            binding.contentGroup.visibility = View.GONE
            binding.closeImage.visibility = View.GONE
            countDownTimer?.start()
            countdownRunning = true
        }
        binding.coverImage.setOnClickListener(this)
    }

    /**
     * The timer is built here but not started. playAdVideo starts it once playback is actually
     * ready, so buffering time does not count.
     */
    private fun showVideoAd(videoUrl: String, syncLink: String, displayTag: String, showAdGuid: String, showAdTitle: String, duration: Int) {
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(duration * 1000L, 1000) {
                override fun onTick(l: Long) {
                    if (l != 0L) {
                        val activity = activity
                        activity?.resources?.let { binding.titleText.text = String.format(it.getString(R.string.splash_jump_count_down), l / 1000) }
                    }
                }

                override fun onFinish() {
                    goToMainOrLogin()
                }
            }
        }
        playAdVideo(videoUrl, syncLink, displayTag, showAdGuid, showAdTitle)
        binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT)
        binding.playerView.setOnClickListener(this)
    }

    private fun playAdVideo(videoUrl: String, syncLink: String, displayTag: String, showAdGuid: String, showAdTitle: String) {
        // An existing player is reused and none of the setup below runs again.
        if (player == null) {
            val trackSelector = DefaultTrackSelector(AdaptiveTrackSelection.Factory())
            player = SimpleExoPlayer.Builder(context!!).setTrackSelector(trackSelector).build()
            // The video is muted and loops, so it keeps playing until the countdown ends.
            player!!.volume = 0.0f
            player!!.repeatMode = Player.REPEAT_MODE_ONE
            val dataSourceFactory = DownloadCacheManager.getDataSourceFactory()
            val downloadTracker = DownloadCacheManager.getDownloadTracker()
            val videoUri = Uri.parse(videoUrl)
            //if video file not downloaded just stream online
            val downloadRequest = downloadTracker.getDownloadRequest(videoUri)
            val mediaSource: MediaSource
            mediaSource = downloadRequest?.let { ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(it.toMediaItem()) }
                    ?: ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(videoUrl))

            player!!.prepare(mediaSource)
            binding.playerView.player = player
            // Captured by the listener so that only the first ready state starts the timer and
            // reveals the views. Later ready states, such as after rebuffering, do nothing.
            var adStarted = false
            player!!.addListener(object : Player.EventListener {
                // On a player error the ad timer stops and the two-second fallback takes over.
                override fun onPlayerError(error: ExoPlaybackException) {
                    //if error occurs just start countdown for a while
                    countDownTimer?.cancel()
                    countdownRunning = false
                    startSkipCountdown()
                }

                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    if (playWhenReady && playbackState == Player.STATE_READY && !adStarted) {
                        adStarted = true
                        // media actually playing
                        countDownTimer?.start()
                        countdownRunning = true
                        binding.contentGroup.visibility = View.VISIBLE
                        binding.shareImage.visibility = View.GONE
                        binding.titleText.visibility = View.VISIBLE
                        binding.coverImage.visibility = View.GONE
                        // Boolean.valueOf is true only for "true", ignoring case. Any other value,
                        // including an empty one, hides the close image.
                        binding.closeImage.visibility = if (java.lang.Boolean.valueOf(displayTag)) View.VISIBLE else View.GONE
                        // syncLink is sent once, when the video first starts playing.
                        AccountUtil.sendUserAgentRequest(syncLink)
                    }
                }
            })
            player!!.playWhenReady = true
        }
    }

    private fun goToMainOrLogin() {
        countdownRunning = false
        // If the identity flag is unset, user info is fetched first. The main screen follows
        // whether the fetch succeeds or fails.
        val isIdentityTagged = AppPreferences.getInstance().getBooleanValue(AppPreferences.identityTagKey)
        if (!isIdentityTagged) {
            AccountUtil.fetchAllUserInfo(object : NetworkUtil.GetUserAllInfoListener {
                override fun onSuccess() = gotoMainFragment()

                override fun onError() = gotoMainFragment()
            })
        } else {
            gotoMainFragment()
        }
    }

    /**
     * Opens IdentityAndInterestFragment with "home" and removes this splash fragment from the
     * activity.
     */
    fun gotoIdentityAndInterestFragment() {
        val f = IdentityAndInterestFragment.newInstance("home")
        val baseActivity = activity as BaseActivity?
        baseActivity?.startFragment(f, f.javaClass.name)
        baseActivity?.removeFragment(this)
    }

    /**
     * Dismisses the activity's last fragment, then tells the listener the splash is done.
     */
    fun gotoMainFragment() {
        val activity = activity as BaseActivity?
        activity?.lastFragment?.dismiss()
        listener?.onDismiss()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The skip label cancels the ad timer. goToMainOrLogin then clears countdownRunning.
            R.id.titleText -> {
                countDownTimer?.cancel()
                goToMainOrLogin()
            }
            // Ad clicks do nothing when jumpToUrl is empty. Otherwise the link opens and the
            // splash is removed a second later through removeFragment, so goToMainOrLogin and the
            // dismiss listener are not called.
            R.id.player_view, R.id.coverImage -> if (!TextUtils.isEmpty(jumpToUrl)) {
                countDownTimer?.cancel()
                countdownRunning = false
                //跳转到活动链接
                UrlRouter.openUrl(context, jumpToUrl)
                //延时一秒移除闪屏页
                Handler().postDelayed({ (activity as BaseActivity?)?.removeFragment(this@SplashFragment) }, 1000)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The flag is saved before cancelling, because the timer's running state is not kept
        // elsewhere.
        resumeCountdown = countdownRunning
        // CountDownTimer.start after cancel begins again from the full length. For example, a
        // 5-second ad paused at 2 seconds left restarts at 5.
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        if (resumeCountdown) {
            resumeCountdown = false
            countDownTimer?.start()
        }
    }

    /**
     * Implemented by the host to learn when the splash has been dismissed through
     * gotoMainFragment.
     */
    interface OnDismissListener {
        fun onDismiss()
    }

    /**
     * If the running app version is newer than the stored one, the cached "CATEGORY" entry is
     * dropped. The stored version is not updated here.
     */
    private fun reportCategory() {
        val appVersionName = AppUtils.getAppVersionName()
        val appPreferences = AppPreferences.getInstance()
        val versionGreater = AppUtils.isVersionGreater(appVersionName, appPreferences.appVersion)
        if (versionGreater) {
            CacheUtil.getInstance().remove("CATEGORY")
        }
    }
}
