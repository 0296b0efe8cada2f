/*
 * Shows one video in a full-page player, with the author, like, bookmark and comment counts and an
 * optional linked course, and keeps playback in step with the fragment lifecycle. The video
 * arrives as a Serializable argument read in onCreate. onViewCreated builds the player, wires
 * every click, progress and seek listener and fills the texts, but returns early when no video was
 * passed. onPause saves the playback position. onResume either resumes from that position or
 * restarts play after a short delay, and does either only when the host activity's lastFragment is
 * a VideoFlipFragment or an AuthorFragment. restoreNormalLayout and applyFullScreenLayout switch
 * between the overlay and the player's own controls, and EventBus messages reset the position,
 * resume play, restore the show button and update the comment count.
 */
package com.talrovex.video.video.fragment

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.ButterKnife
import butterknife.OnClick
import cn.carbs.android.expandabletextview.library.ExpandableTextView
import com.github.like.LikeButton
import com.github.like.OnLikeListener
import com.makeramen.roundedimageview.RoundedImageView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.talrovex.video.R
import com.talrovex.video.account.bean.User
import com.talrovex.video.account.util.VerifyLoginUtil
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.bean.Video
import com.talrovex.video.event.IndexValue
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseNoStatusBarFragment
import com.talrovex.video.fragment.mine.author.AuthorFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.network.service.MineService
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.util.AppUtils
import com.talrovex.video.util.CacheUtil
import com.talrovex.video.util.CommentUtil
import com.talrovex.video.util.DateTimeUtils
import com.talrovex.video.util.EventBusUtil
import com.talrovex.video.util.NumberFormatter
import com.talrovex.video.util.reportAction
import com.talrovex.video.util.UsuallyServiceUtil
import com.talrovex.video.video.entity.ClearPositionEvent
import com.talrovex.video.video.entity.ToolbarStateEvent
import com.talrovex.video.video.fragment.course.NewCourseDetailFragment
import com.talrovex.video.video.util.LinkRouter
import com.talrovex.video.video.widget.LikeLayout
import com.talrovex.video.video.widget.MyVideoPlayer
import com.talrovex.video.video.widget.OrientationUtils
import com.talrovex.video.widget.popwindow.CreateCommentDialogFragement
import com.talrovex.video.widget.popwindow.share.BtShareVideoPopupWindow
import java.io.File
import java.util.HashMap
import kotlin.math.min
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.imageResource

class VideoFragment : BaseNoStatusBarFragment(), GSYStateUiListener {

    private val CACHE_PATH = CacheUtil.BASE_PATH + "video"
    private var url = ""
    @JvmField
    var video: Video? = null
    /**
     * Set once the progress listener has recorded a play for the current loop, and cleared when
     * progress reaches 95, so each loop is recorded at most once.
     */
    private var isRecodePlay = false
    /**
     * Toggled by the show button: true while applyFullScreenLayout has hidden the overlay, false
     * after restoreNormalLayout.
     */
    var isClearedLayout = false
    /**
     * Assigned in onViewCreated; reading it before that throws, because it is lateinit.
     */
    lateinit var cacheFile: File
    private var orientationUtils: OrientationUtils? = null
    /**
     * Saved from the player's manager in onPause and set back to zero when the view is created or
     * a clearing ClearPositionEvent arrives. onResume resumes when it is above zero and starts
     * playback from the beginning otherwise.
     */
    private var mCurrentPosition: Long = 0

    /**
     * Runs after a like request succeeds and marks the video as upvoted; UpvoteRemoveCallback
     * below does the reverse.
     */
    private class UpvoteAddCallback(private val video: Video?, listener: VideoFragment.UpvoteListener?) : UsuallyServiceUtil.Callback {

        override fun callback(id: Long) {
            video!!.setUpvoteState(true)
        }
    }

    private class UpvoteRemoveCallback(private val video: Video?, listener: VideoFragment.UpvoteListener?) : UsuallyServiceUtil.Callback {

        override fun callback(id: Long) {
            video!!.setUpvoteState(false)
        }
    }

    /**
     * Handles the like button. Each callback does nothing when the fragment has no video or is
     * detached from its context. Otherwise it passes the video guid, the current upvote count and
     * the like-count text view to UsuallyServiceUtil, together with a callback that updates the
     * video's state.
     */
    private class UpvoteListener(private val fragment: VideoFragment?) : OnLikeListener {

        override fun liked(likeButton: LikeButton) {
            val video = fragment!!.video
            if (video != null) {
                val context = fragment.context
                if (context != null) {
                    UsuallyServiceUtil.likeWithText(video.guid.toString(), video.number_of_upvotes.toLong(), fragment.requireView().findViewById(R.id.number_of_like), context, UpvoteAddCallback(video, this))
                }
            }
        }

        override fun unLiked(likeButton: LikeButton) {
            val video = fragment!!.video
            if (video != null) {
                val context = fragment.context
                if (context != null) {
                    UsuallyServiceUtil.unlikeWithText(video.guid.toString(), video.number_of_upvotes.toLong(), fragment.requireView().findViewById(R.id.number_of_like), context, UpvoteRemoveCallback(video, this))
                }
            }
        }
    }

    /**
     * Marks the video as bookmarked once the bookmark request succeeds; CollectRemoveCallback
     * below clears the mark.
     */
    private class CollectAddCallback(private val video: Video?, listener: VideoFragment.CollectListener?) : UsuallyServiceUtil.Callback {

        override fun callback(id: Long) {
            video!!.setCollectState(true)
        }
    }

    private class CollectRemoveCallback(private val video: Video?, listener: VideoFragment.CollectListener?) : UsuallyServiceUtil.Callback {

        override fun callback(id: Long) {
            video!!.setCollectState(false)
        }
    }

    /**
     * Handles the bookmark button in the same way as UpvoteListener, but also requires a login
     * token. Without one, both callbacks open login verification and set the bookmark button to
     * not liked instead of sending any request.
     */
    private class CollectListener(private val fragment: VideoFragment?) : OnLikeListener {

        override fun liked(likeButton: LikeButton) {
            val video = fragment!!.video
            if (video != null) {
                val context = fragment.context
                if (context != null) {
                    if (AppUtils.hasLoginToken()) {
                        UsuallyServiceUtil.bookmarkWithText(video.guid.toString(), video.number_of_bookmarks.toLong(), fragment.requireView().findViewById(R.id.number_of_collect), context, CollectAddCallback(video, this))
                    } else {
                        val context = fragment.requireContext()
                        VerifyLoginUtil.initVerify(context, "")
                        val collect = fragment.requireView().findViewById<LikeButton>(R.id.collect)
                        collect?.setLiked(false)
                    }
                }
            }
        }

        override fun unLiked(likeButton: LikeButton) {
            val video = fragment!!.video
            if (video != null) {
                val context = fragment.context
                if (context != null) {
                    if (AppUtils.hasLoginToken()) {
                        UsuallyServiceUtil.unbookmarkWithText(video.guid.toString(), video.number_of_bookmarks.toLong(), fragment.requireView().findViewById(R.id.number_of_collect), context, CollectRemoveCallback(video, this))
                    } else {
                        val context = fragment.requireContext()
                        VerifyLoginUtil.initVerify(context, "")
                        val collect = fragment.requireView().findViewById<LikeButton>(R.id.collect)
                        collect?.setLiked(false)
                    }
                }
            }
        }
    }

    /**
     * Given to the player as its all-events callback; onPrepared only forwards to the base class.
     */
    private class PlayCallback : GSYSampleCallBack() {

        override fun onPrepared(url: String?, vararg objects: Any) {
            super.onPrepared(url, *objects)
        }

    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reset on every new view, so a recreated view starts from zero instead of resuming an
        // older position.
        mCurrentPosition = 0
        return inflater.inflate(R.layout.fragment_video, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the subscribers below get events for
        // the whole fragment life, not only while the view exists.
        EventBus.getDefault().register(this)

        // Null when no arguments or no "video" entry was given; onViewCreated then returns before
        // setting up anything that needs the video.
        video = arguments?.getSerializable("video") as Video?
    }

    /**
     * The orientation is forced to portrait so the activity is not left in landscape. The player
     * was already released in onDestroyView.
     */
    override fun onDestroy() {
        super.onDestroy()
        // When the fragment no longer has a context, the orientation is null, which also counts as
        // not portrait.
        val orientation = context?.resources?.configuration?.orientation

        if (orientation != Configuration.ORIENTATION_PORTRAIT) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventClearPosition(clearPositionEvent: ClearPositionEvent) {
        if (clearPositionEvent.isClear) {
            mCurrentPosition = 0
        }
    }

    /**
     * Showing and hiding a fragment does not run onResume, so becoming visible again calls it
     * directly. Hiding only forces portrait; playback is left as it is.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            val orientation = context?.resources?.configuration?.orientation
            if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } else {
            onResume()
        }
    }

    /**
     * The state listener is detached before pausing and releasing, so teardown state changes no
     * longer reach onStateChanged. This runs while the view, and with it the player, still exists.
     */
    override fun onDestroyView() {
        val detailPlayer = view?.findViewById<MyVideoPlayer>(R.id.videoPlayer)
        detailPlayer?.setGSYStateUiListener(null)
        GSYVideoManager.onPause()
        detailPlayer?.release()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Resets the like layout, then pauses the player and keeps its position so onResume can
        // pick up from there; a missing manager stores 0.
        val likeLayout = requireView().findViewById<LikeLayout>(R.id.likeLayout)
        likeLayout?.reset()

        val detailPlayer = requireView().findViewById<MyVideoPlayer>(R.id.videoPlayer)
        detailPlayer?.onVideoPause()
        val cureentManager = detailPlayer?.gsyVideoManager
        mCurrentPosition = cureentManager?.currentPosition ?: 0
    }

    override fun onResume() {
        super.onResume()
        // Casts the context to BaseActivity, which throws for any other host. Playback is touched
        // only when the activity's lastFragment is one of the two listed types; in every other
        // case onResume leaves the player alone.
        if ((context as BaseActivity).lastFragment is VideoFlipFragment || (context as BaseActivity).lastFragment is AuthorFragment) {
            EventBus.getDefault().post(ToolbarStateEvent(true))
            // A positive position means playback was paused before, so the player resumes instead
            // of starting again.
            if (mCurrentPosition > 0) {
                requireView().findViewById<MyVideoPlayer>(R.id.videoPlayer)?.onVideoResume(false)
            } else {
                val like = requireView().findViewById<MyVideoPlayer>(R.id.videoPlayer)
                // Starts playback after 200 ms, and looks the player up again when the delay runs
                // out.
                like?.postDelayed(object : Runnable {

                    override fun run() {
                        requireView().findViewById<MyVideoPlayer>(R.id.videoPlayer)?.startPlayLogic()
                    }
                }, 200)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        EventBusUtil.register(this)
        if (video == null) return
        // The comment bar opens the shared comment dialog for this video's guid, with an empty map
        // of extra values.
        requireView().findViewById<View>(R.id.comment_bar).setOnClickListener { CommentUtil.showCommentDialog(view, video?.guid, CreateCommentDialogFragement.videoType, HashMap<String, String>()) }
        // The linked-course row is shown only when the video has a course with a guid. Clicking it
        // dismisses the current lastFragment when the previous fragment is already a
        // NewCourseDetailFragment, which returns to that page instead of opening a second copy.
        if (video?.video_course?.guid != null) {
            requireView().findViewById<LinearLayout>(R.id.linked_course_layout).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.linked_course_title).text = video?.video_course!!.title
            (getView()?.findViewById<View>(R.id.linked_course_layout) as LinearLayout).setOnClickListener { if ((context as BaseActivity).preFragment is NewCourseDetailFragment) (context as BaseActivity).lastFragment.dismiss() else NewCourseDetailFragment.newInstance(video?.video_course!!.guid).start(context) }
        } else {
            requireView().findViewById<LinearLayout>(R.id.linked_course_layout).visibility = View.GONE
        }
        val videoPlayer = requireView().findViewById<GSYVideoControlView>(R.id.videoPlayer)
        videoPlayer?.backButton?.visibility = View.GONE
        videoPlayer?.titleTextView?.visibility = View.GONE
        // The cache directory is created under CacheUtil.BASE_PATH and handed to the player
        // options below.
        cacheFile = CacheUtil.getManager().createDir(CacheUtil.BASE_PATH, "video")
        val gsyVideoOption = GSYVideoOptionBuilder()
        val imageView = ImageView(context)
        imageView.id = R.id.thumbImage
        // The thumbnail is loaded only when first_frame_image is present; otherwise the ImageView
        // stays empty.
        video?.first_frame_image?.let {GlideUtil.loadPicWithOutPlaceHolder(requireContext(), it, imageView)}
        // Touch gestures are on in both normal and full-screen mode, automatic rotation is off,
        // and the video loops. Controls hide after 5000 ms, no Wi-Fi prompt is shown, and the
        // options are applied to the player by build.
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setIsTouchWigetFull(true)
                .setSoundTouch(true)
                .setDialogVolumeProgressBar(ContextCompat.getDrawable(requireContext(), R.drawable.dialog_progress))
                .setRotateViewAuto(false)
                .setRotateWithSystem(false)
                .setShowFullAnimation(true)
                .setUrl(url)
                .setCacheWithPlay(false)
                .setCachePath(cacheFile)
                .setLooping(true)
                .setDismissControlTime(5000)
                .setNeedShowWifiTip(false)

                .setVideoAllCallBack(VideoFragment.PlayCallback())
                .build(requireView().findViewById<MyVideoPlayer>(R.id.videoPlayer))
        // Makes this player the global manager's listener, so manager events reach this fragment's
        // player.
        GSYVideoManager.instance().setListener(requireView().findViewById<MyVideoPlayer>(R.id.videoPlayer))

        // The real URL is taken from video_link here and passed to setUpLazy.
        url = video?.video_link.toString()
        (getView()?.findViewById<View>(R.id.videoPlayer) as MyVideoPlayer).setUpLazy(url, false, cacheFile, null, "")
        // The fragment always starts in the normal layout: overlay shown, player controls and seek
        // bar hidden.
        restoreNormalLayout()

        orientationUtils = OrientationUtils(activity, requireView().findViewById<MyVideoPlayer>(R.id.videoPlayer))

        // When orientationStatus is 0, the like layout, overlay, progress bar and show button are
        // hidden, the player is marked full and the cleared layout is applied. For any other
        // status they are shown again and full is cleared. toggleOrientation runs after either
        // branch.
        requireView().findViewById<View>(R.id.full_screen).setOnClickListener {
            if (orientationUtils?.orientationStatus == 0) {
                requireView().findViewById<LikeLayout>(R.id.likeLayout)?.setVisibility(View.GONE)
                requireView().findViewById<MyVideoPlayer>(R.id.videoPlayer)?.full=true
                requireView().findViewById<RelativeLayout>(R.id.floating_layout)?.visibility = View.GONE
                requireView().findViewById<ProgressBar>(R.id.progress_bar)?.visibility=View.GONE
                applyFullScreenLayout()
                requireView().findViewById<ImageView>(R.id.show)?.visibility=View.GONE
            } else {
                requireView().findViewById<MyVideoPlayer>(R.id.videoPlayer)?.full=false
                requireView().findViewById<LikeLayout>(R.id.likeLayout)?.visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.floating_layout)?.visibility = View.VISIBLE
                requireView().findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.show)?.visibility = View.VISIBLE
            }
            orientationUtils?.toggleOrientation()
        }
        // Switches between the two layouts and swaps the show button's icon to match
        // isClearedLayout.
        requireView().findViewById<View>(R.id.show).setOnClickListener {
            if (isClearedLayout) {
                isClearedLayout = false
                restoreNormalLayout()
                requireView().findViewById<ImageView>(R.id.show).setImageResource(R.drawable.ushare_bottom_bg)
            } else {
                isClearedLayout = true
                applyFullScreenLayout()
                requireView().findViewById<ImageView>(R.id.show).setImageResource(R.drawable.icon_play_visible)
            }
        }
        // Clicks the like button only when it is not liked yet, so this gesture can like the video
        // but never unlike it.
        requireView().findViewById<LikeLayout>(R.id.likeLayout)?.onLikeListener = {
            val like = requireView().findViewById<LikeButton>(R.id.like)
            if (!like.isLiked) {
                requireView().findViewById<LikeButton>(R.id.like).performClick()
            }
        }

        // Pauses when the player is playing and resumes in every other state.
        requireView().findViewById<LikeLayout>(R.id.likeLayout)?.onPauseListener = {
            if (requireView().findViewById<GSYVideoView>(R.id.videoPlayer)?.currentState == GSYVideoView.CURRENT_STATE_PLAYING)
                requireView().findViewById<GSYVideoView>(R.id.videoPlayer)?.onVideoPause()
            else
                requireView().findViewById<GSYVideoView>(R.id.videoPlayer)?.onVideoResume()
        }
        (getView()?.findViewById<View>(R.id.videoPlayer) as MyVideoPlayer).setUpLazy(url, false, null, null, "")
        // Gets progress as a percentage and times in milliseconds. The full-screen button is
        // checked until it becomes visible, and appears only for videos wider than they are tall.
        // The current time is capped at the duration: for a duration of 65000 and a position of
        // 66000, the label shows 65 seconds.
        requireView().findViewById<MyVideoPlayer>(R.id.videoPlayer)?.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
            run {
                requireView().findViewById<MyVideoPlayer>(R.id.videoPlayer).findViewById<SeekBar>(R.id.bottom_progressbar).progress = progress
                if (requireView().findViewById<ImageView>(R.id.full_screen).visibility != View.VISIBLE) {
                    requireView().findViewById<MyVideoPlayer>(R.id.videoPlayer)?.let {
                        if (it.gsyVideoManager.currentVideoWidth > it.gsyVideoManager.currentVideoHeight)
                            requireView().findViewById<ImageView>(R.id.full_screen)?.visibility = View.VISIBLE
                        else
                            requireView().findViewById<ImageView>(R.id.full_screen)?.visibility = View.GONE
                    }
                }
                requireView().findViewById<ProgressBar>(R.id.progress_bar).progress = progress
                requireView().findViewById<MyVideoPlayer>(R.id.videoPlayer).findViewById<TextView>(R.id.total).text = DateTimeUtils.formatDuration(duration / 1000L)
                requireView().findViewById<MyVideoPlayer>(R.id.videoPlayer).findViewById<TextView>(R.id.current).text = DateTimeUtils.formatDuration(min(currentPosition.toLong(), duration.toLong()) / 1000L)
                // Record one play per loop; the flag is reset near the end so the next loop is recorded again
                if (progress in 1..94) {
                    if (!isRecodePlay) {
                        LinkRouter.recordVideo2(video?.guid)
                        isRecodePlay = true
                    }
                }
                // Progress 0 never records. A loop that never reports a value from 1 to 94 is not
                // counted.
                if (progress >= 95 && isRecodePlay) {
                    isRecodePlay = false
                }
            }
        }
        // The seek bar listener is bound after the progress listener; both write the same
        // current-time label.
        bindSeekBar()
        // The start button toggles between pause and resume, like the like layout's pause gesture.
        getView()?.findViewById<ImageView>(R.id.start)?.setOnClickListener {
            if (requireView().findViewById<GSYVideoView>(R.id.videoPlayer)?.currentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                requireView().findViewById<GSYVideoView>(R.id.videoPlayer)?.onVideoPause()
            } else {
                requireView().findViewById<GSYVideoView>(R.id.videoPlayer)?.onVideoResume()
            }
        }
        // Attached only now, after setup is done, and detached again in onDestroyView.
        requireView().findViewById<MyVideoPlayer>(R.id.videoPlayer)?.setGSYStateUiListener(this)
        getView()?.findViewById<TextView>(R.id.author)?.text = "@" + video?.author?.username
        getView()?.findViewById<TextView>(R.id.video_title)?.text = video?.title
        getView()?.findViewById<ExpandableTextView>(R.id.description)?.text = video?.main

        // The video cannot be null here because of the early return above, so the !! calls in the
        // rest of this method hold.
        val avatarString = video!!.author?.avatarString
        // Without an avatar address, a built-in avatar picked by the author's user guid is shown.
        if (!TextUtils.isEmpty(avatarString)) {
            GlideUtil.loadCirclePic(context, avatarString, requireView().findViewById<RoundedImageView>(R.id.avatar_image))
        } else {
            requireView().findViewById<RoundedImageView>(R.id.avatar_image).setImageResource(AppUtils.getAvatarResId(video!!.author?.user_guid))
        }
        requireView().findViewById<LikeButton>(R.id.like)?.setLiked(video!!.if_current_user_voted)
        // A count of zero shows a fixed label instead of "0"; the bookmark and comment counts
        // below follow the same rule.
        getView()?.findViewById<View>(R.id.number_of_like)?.findViewById<TextView>(R.id.number_of_like)?.text = if (video!!.number_of_upvotes == 0) "喜欢" else NumberFormatter.formatCount(video!!.number_of_upvotes)

        getView()?.findViewById<View>(R.id.collect)?.findViewById<LikeButton>(R.id.collect)?.setLiked(video!!.if_current_user_bookmarked)
        getView()?.findViewById<View>(R.id.number_of_collect)?.findViewById<TextView>(R.id.number_of_collect)?.text = if (video!!.number_of_bookmarks == 0) "收藏" else NumberFormatter.formatCount(video!!.number_of_bookmarks)

        getView()?.findViewById<View>(R.id.number_of_comment)?.findViewById<TextView>(R.id.number_of_comment)?.text = if (video!!.number_of_comments == 0) "评论" else NumberFormatter.formatCount(video!!.number_of_comments)
        // The follow icon reflects the author's current following flag. It is skipped when the
        // video has no author.
        video?.author?.let {
            val focused = it.is_current_user_following
            requireView().findViewById<ImageView>(R.id.focus).imageResource = if (focused) R.drawable.ic_concern_has_tint else R.drawable.ic_concern_tint
        }
        // Both listeners keep a reference to this fragment and read its video each time they fire.
        getView()?.findViewById<View>(R.id.like)?.findViewById<LikeButton>(R.id.like)?.setOnLikeListener(VideoFragment.UpvoteListener(this))
        getView()?.findViewById<View>(R.id.collect)?.findViewById<LikeButton>(R.id.collect)?.setOnLikeListener(VideoFragment.CollectListener(this))

        val userGuid = video!!.author?.user_guid
        val appPreferences = AppPreferences.getInstance()
        // The follow button is hidden when the author is the user whose guid AppPreferences stored
        // as lastUserGuid.
        if (userGuid.equals(appPreferences.lastUserGuid)) {
            requireView().findViewById<ImageView>(R.id.focus).visibility = View.GONE
        }

        // Reports "show" at once and "detailPageShow" 3000 ms later, and does both only when the
        // video carries a context value.
        if (video?.context != null) {
            reportAction("video", video?.guid.toString(), video?.context!!, "show")

            view.postDelayed({ reportAction("video", video?.guid.toString(), video?.context!!, "detailPageShow") }, 3000L)
        }
    }

    /**
     * Hides the overlay and the thin progress bar and shows the player's own controls and seek
     * bar. restoreNormalLayout below reverses each step and also shows the like layout again.
     */
    private fun applyFullScreenLayout() {
        requireView().findViewById<MyVideoPlayer>(R.id.videoPlayer)?.layoutCleared = true
        requireView().findViewById<RelativeLayout>(R.id.floating_layout)?.visibility = View.GONE
        requireView().findViewById<MyVideoPlayer>(R.id.videoPlayer)?.setControlsVisibility(View.VISIBLE)
        requireView().findViewById<MyVideoPlayer>(R.id.videoPlayer)?.findViewById<SeekBar>(R.id.bottom_progressbar)?.visibility = View.VISIBLE
        requireView().findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.GONE
    }

    /**
     * The seek bar works in percent, and seekProgress is shared by the two callbacks. With
     * progress 40 and a duration of 120000 ms, the label shows 40*120000/1000/100 = 48 seconds,
     * and releasing seeks to 40*120000/100 = 48000 ms.
     */
    private fun bindSeekBar() {
        val detailPlayer = requireView().findViewById<MyVideoPlayer>(R.id.videoPlayer)
        var seekProgress = 0
        detailPlayer?.findViewById<SeekBar>(R.id.bottom_progressbar)?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progressPercent: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Only user drags update seekProgress; progress set by the player itself
                    // leaves it unchanged.
                    seekProgress = progressPercent
                    requireView().findViewById<MyVideoPlayer>(R.id.videoPlayer).findViewById<TextView>(R.id.current).text = DateTimeUtils.formatDuration((seekBar?.progress!! * requireView().findViewById<MyVideoPlayer>(R.id.videoPlayer).duration / 1000).toLong() / 100L)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // Seeks to the last dragged percentage and sets the label from the bar's current
            // progress.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                requireView().findViewById<MyVideoPlayer>(R.id.videoPlayer).seekTo((seekProgress * requireView().findViewById<MyVideoPlayer>(R.id.videoPlayer).duration).toLong() / 100L)
                requireView().findViewById<MyVideoPlayer>(R.id.videoPlayer).findViewById<TextView>(R.id.current).text = DateTimeUtils.formatDuration(seekBar?.progress!! * requireView().findViewById<MyVideoPlayer>(R.id.videoPlayer).duration / 1000 / 100L)
            }
        })
    }

    private fun restoreNormalLayout() {
        requireView().findViewById<RelativeLayout>(R.id.floating_layout)?.visibility = View.VISIBLE
        requireView().findViewById<MyVideoPlayer>(R.id.videoPlayer)?.layoutCleared = false
        requireView().findViewById<MyVideoPlayer>(R.id.videoPlayer)?.setControlsVisibility(View.GONE)
        requireView().findViewById<MyVideoPlayer>(R.id.videoPlayer)?.findViewById<SeekBar>(R.id.bottom_progressbar)?.visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.VISIBLE
        requireView().findViewById<LikeLayout>(R.id.likeLayout)?.visibility = View.VISIBLE
    }

    /**
     * Going back to portrait always restores the normal layout; changing to landscape leaves the
     * layout as it is.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            restoreNormalLayout()
        }
    }

    /**
     * Without a userUniqueKey, it opens login verification instead. Otherwise it shows the comment
     * list, and Integer.parseInt throws NumberFormatException when the guid is not a decimal
     * integer.
     */
    @OnClick
    fun gotoCommentList() {
        if (TextUtils.isEmpty(AppPreferences.getInstance().userUniqueKey)) {
            context?.let { VerifyLoginUtil.initVerify(it, "") }
        } else {
            val guid = video?.guid
            if (guid != null) {
                val comment_id = Integer.parseInt(guid)
                val videoCommentListFragment = VideoCommentListFragment.newInstance(comment_id)
                val manager = fragmentManager
                if (manager != null) {
                    videoCommentListFragment.show(manager, "VideoCommentListFragment")
                }
            }

        }
    }

    /**
     * Unfollows the author. Only on success does it reset the icon and the author's flag, lower
     * the stored following count without going below zero (1 becomes 0, and 0 stays 0), and post
     * two refresh events.
     */
    private fun cancelFocus(user: User) {
        val mineService = Api.createRX(MineService::class.java)
        mineService.unfocusUser(user.user_guid).subscribe(object : BaseSubscriber<Result<Any?>?>() {
            override fun onNext(anyResult: Result<Any?>?) {
                super.onNext(anyResult)
                requireView().findViewById<ImageView>(R.id.focus).imageResource = R.drawable.ic_concern_tint
                user.is_current_user_following = false
                if (AppPreferences.getInstance().numberOfFollowings > 1)
                    AppPreferences.getInstance().numberOfFollowings = AppPreferences.getInstance().numberOfFollowings - 1
                else
                    AppPreferences.getInstance().numberOfFollowings = 0

                EventBus.getDefault().post(NamedText("update_focus"))
                EventBus.getDefault().post(NamedText("refresh_interested"))
            }
        })
    }

    /**
     * Follows the author. On success it sets the filled icon and the author's flag, adds one to
     * the stored following count and posts the same two refresh events as cancelFocus.
     */
    fun focus(user: User) {
        val mineService = Api.createRX(MineService::class.java)
        mineService.focusUser(user.user_guid).subscribe(object : BaseSubscriber<Result<Any?>?>() {
            override fun onNext(anyResult: Result<Any?>?) {
                super.onNext(anyResult)
                requireView().findViewById<ImageView>(R.id.focus).imageResource = R.drawable.ic_concern_has_tint
                user.is_current_user_following = true
                AppPreferences.getInstance().numberOfFollowings = AppPreferences.getInstance().numberOfFollowings + 1
                EventBus.getDefault().post(NamedText("update_focus"))
                EventBus.getDefault().post(NamedText("refresh_interested"))
            }
        })
    }

    /**
     * When the video has no author guid, null is passed to startFragment in place of an
     * AuthorFragment.
     */
    @OnClick
    fun gotoAuthor() {
        val user = video?.author
        val authorId = user?.user_guid
        val f = if (authorId != null) AuthorFragment.newInstanceToPage(authorId, "视频") else null
        (context as BaseActivity).startFragment(f, AuthorFragment::class.java.name)
    }

    /**
     * Picks unfollow or follow from the author's current flag, which changes only after the
     * request succeeds.
     */
    @OnClick
    fun clickFocus() {
        if (video?.author?.is_current_user_following!!) {
            cancelFocus(video?.author!!)
        } else {
            focus(video?.author!!)
        }
    }

    /**
     * The share popup is placed at offset 0,0 relative to the root view, with gravity 0.
     */
    @OnClick
    fun share() {
        BtShareVideoPopupWindow(context, video, BtShareVideoPopupWindow.videoListKey)
                .showAtLocation(requireView().findViewById<RelativeLayout>(R.id.root_view), 0, 0, 0)
    }

    /**
     * The start button is visible only for player state 5 and hidden for every other state.
     */
    override fun onStateChanged(state: Int) {
        if (state != 5) {
            requireView().findViewById<ImageView>(R.id.start)?.visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.start)?.visibility = View.VISIBLE
        }
    }

    /**
     * Calls onResume directly, so the lastFragment check in onResume still decides whether
     * anything plays.
     */
    @Subscribe
    fun videoResume(namedText: NamedText) {
        if ("video_resume" == namedText.getUrl())
            onResume()
    }

    /**
     * Brings back the show button, which the full-screen click had hidden.
     */
    @Subscribe
    fun backFromFullScreen(namedText: NamedText) {
        if ("video_back" == namedText.getUrl()) {
            requireView().findViewById<ImageView>(R.id.show).visibility = View.VISIBLE
        }
    }

    /**
     * For index 0, shows the stored comment count plus one. The video's own count is not changed,
     * so a repeated event shows the same number.
     */
    @Subscribe
    fun commentUpdate(indexValue: IndexValue) {
        if (indexValue.getIndex() == 0)
            requireView().findViewById<TextView>(R.id.number_of_comment).text = NumberFormatter.formatCount(video!!.number_of_comments+1)
    }


    companion object {
        /**
         * A semicolon-separated list of Video field names, kept as one constant.
         */
        const val fields = "first_frame_image;video_course;is_free_trial;number_of_upvotes;number_of_reads;number_of_comments;number_of_bookmarks;if_current_user_voted;if_current_user_bookmarked;banner;duration;share_link;general_price;reject_msg;time_created;video_link;status;timing_publish_time;authors;main;title;video_classify"

        @JvmStatic
        fun getNewInstance(video: Video?): VideoFragment {
            return newInstance(video)
        }

        /**
         * Puts the video, which may be null, under the "video" key that onCreate reads back.
         */
        fun newInstance(video: Video?): VideoFragment {
            val fragment = VideoFragment()
            val bundle = Bundle()
            bundle.putSerializable("video", video)
            fragment.arguments = bundle
            return fragment
        }

    }
}
