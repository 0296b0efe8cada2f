/*
 * Lets the user pick a cover frame from a local video passed in the fragment arguments. A looping
 * preview player is paused right after it prepares, and below it sits a strip of six thumbnails
 * sampled evenly across the video, with a draggable selector over that strip. Dragging turns the
 * selector's position into a millisecond time in the shared field time and seeks the player there.
 * When scrolling stops, the exact frame at time is pulled out with MediaMetadataRetriever into
 * selectedCover, which the confirm click hands to the registered listener.
 */
package com.talrovex.video.video.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.SeekParameters
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotSaveListener
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.databinding.FragmentCoverPickBinding
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.util.BitmapUtils
import com.talrovex.video.util.CacheUtil
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.StatusBarUtils
import com.talrovex.video.video.bean.LocalVideo
import com.talrovex.video.video.widget.ChoiceCover
import com.talrovex.video.video.widget.PreViewGSYVideoPlayer
import com.talrovex.video.widget.popwindow.BtSelectPicPopupWindow
import com.talrovex.video.R
import kotlin.math.min
import kotlin.math.roundToInt
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import tv.danmaku.ijk.media.exo2.IjkExo2MediaPlayer
import java.io.File

class CoverPickFragment : BaseFragment() {
	private var listener: OnClickListener? = null
	lateinit var binding: FragmentCoverPickBinding
	/**
	 * Chosen cover position in milliseconds; it starts at 0, so the first cover shown is the frame
	 * at the very start.
	 */
	var time: Long = 0
	/**
	 * Upper bound for time; videoDuration is multiplied by 1000, so it is treated as seconds.
	 */
	var duration: Long = 0
	lateinit var localVideo: LocalVideo
	private var mPopWindow: BtSelectPicPopupWindow? = null
	/**
	 * One sixth of the screen width, the same as the adapter's itemSize, so six square thumbnails
	 * span the screen and the selector is one thumbnail tall.
	 */
	val width = DisplayUtils.getScreenWidth() / 6

	class Adapter(val video: LocalVideo, val context: Context) : RecyclerView.Adapter<Adapter.ViewHolder>() {
		private val itemSize = DisplayUtils.getScreenWidth() / 6

		class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
			val image: ImageView = itemView.findViewById(R.id.image)
		}

		override fun onBindViewHolder(holder: Adapter.ViewHolder, position: Int) {
			// For videoDuration 30, positions 0 to 4 give 0, 6000, 12000, 18000 and 24000 ms, and
			// position 5 gives 30000 ms, the last moment.
			val time = if (position != 5) video.videoDuration * 1000 * position / 5 else video.videoDuration * 1000
			// The frame is decoded off the main thread and only handed to the ImageView on the UI
			// thread.
			doAsync {
				val bitmap = getFrame(context, video.videoUri, time.toLong())
				uiThread {
					bitmap?.let {
						holder.image.setImageBitmap(it)
					}
				}
			}
		}

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Adapter.ViewHolder {
			val view = LayoutInflater.from(context).inflate(R.layout.item_cover_image, parent, false)
			view.layoutParams = ViewGroup.LayoutParams(itemSize, itemSize)
			return ViewHolder(view)
		}

		/**
		 * The strip always holds exactly six thumbnails.
		 */
		override fun getItemCount() = 6
	}

	override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = FragmentCoverPickBinding.inflate(inflater, container, false)
		// The cast only succeeds if the fragment was built through newInstance, which stores the
		// video under this key.
		localVideo = arguments?.getSerializable("localVideo") as LocalVideo

		duration = localVideo.videoDuration.toLong() * 1000

		val imageView = ImageView(context)
		imageView.scaleType = ImageView.ScaleType.FIT_CENTER
		// Shows the first frame until the player has prepared.
		imageView.setImageBitmap(BitmapUtils.getVideoFirstFrame(context, localVideo.videoUri))
		binding.videoPlayer.thumbImageView = imageView

		binding.back.visibility = View.VISIBLE
		binding.back.setOnClickListener {
			onBackPressed()
		}

		GSYVideoOptionBuilder()
			.setThumbImageView(imageView)
			.setIsTouchWiget(false)
			.setIsTouchWigetFull(false)
			.setSoundTouch(false)
			.setDialogVolumeProgressBar(ContextCompat.getDrawable(context!!, R.drawable.video_volume_progress_bar))
			.setRotateViewAuto(false)
			.setRotateWithSystem(false)
			.setShowFullAnimation(false)
			.setUrl(localVideo.videoUri.toString())
			.setCacheWithPlay(false)
			.setNeedShowWifiTip(false)
			.setLooping(true)
			.setVideoAllCallBack(object : GSYSampleCallBack() {
				override fun onPrepared(url: String?, vararg objects: Any?) {
					super.onPrepared(url, *objects)
					binding.videoPlayer.isSoundEffectsEnabled = false
					// The short delay lets the player show its first frame before it pauses, so
					// later seeks move a still image.
					binding.videoPlayer.postDelayed({
						binding.videoPlayer.onVideoPause()
					}, 10)
				}
			})
			.build(binding.videoPlayer)
		// Starts playback only so that the player prepares and reaches onPrepared.
		binding.videoPlayer.startPlayLogic()

		binding.recyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
		binding.recyclerview.adapter = Adapter(localVideo, context!!)

		// Loads the initial cover at time 0.
		doAsync {
			val bitmap = getFrame(context, localVideo.videoUri, time)
			uiThread {
				bitmap?.let {
					binding.coverImage.setImageBitmap(it)
					binding.coverView.bitmap = bitmap
					selectedCover = bitmap
				}
			}
		}

		binding.coverView.layoutParams.height = width

		// Twice the x22 dimension; together with the selector width, it is subtracted from the
		// cover view width to get the distance the left edge can travel.
		val offset = resources.getDimension(R.dimen.x22) * 2
		var percent = 0f

		var seekTime: Long = 0
		binding.coverView.setOnScrollBorderListener(object : ChoiceCover.OnScrollBorderListener {
			override fun OnScrollBorder(leftRatio: Float, rightRatio: Float) {
				// With a cover view width of 1080, width 180 and offset 60, the track is 840; a
				// leftRatio of 420 gives percent 0.5, and with a duration of 30000 that gives time
				// 15000.
				percent = leftRatio.roundToInt() / (binding.coverView.width - width - offset)
				time = min(duration, (percent * duration).toLong())
				val currentTime = System.currentTimeMillis()
				// Seek the player at most once every 50 ms while scrolling
				if (currentTime - seekTime > 50) {
					seekTime = System.currentTimeMillis()
					((GSYVideoManager.instance().player.mediaPlayer) as IjkExo2MediaPlayer).setSeekParameter(SeekParameters.NEXT_SYNC)
					((GSYVideoManager.instance().player.mediaPlayer) as IjkExo2MediaPlayer).seekTo(time)
					// Hides the still cover so the seeking player shows through.
					binding.coverImage.visibility = View.GONE
				}
				binding.coverImage.visibility = View.GONE
			}

			// Once dragging ends, the exact frame at time replaces the preview, becomes visible
			// again and is stored as selectedCover.
			override fun onScrollStateChange() {
				doAsync {
					val bitmap = getFrame(context, localVideo.videoUri, time)
					uiThread {
						bitmap?.let {
							binding.coverImage.setImageBitmap(it)
							binding.coverView.bitmap = bitmap
							binding.coverImage.visibility = View.VISIBLE
							selectedCover = bitmap
						}
					}
				}
			}
		})

		binding.videoPlayer.setOnSeekCompleteListener(object : PreViewGSYVideoPlayer.OnSeekCompleteListener {
			override fun onSeekComplete() {
				Log.e("seek", "OnSeekComplete")
				Log.e("seek", "time:" + time)
				Log.e("seek", "duration:" + duration)
				Log.e("seek", "percent:" + percent)
			}
		})

		initListeners()

		return binding.root
	}

	/**
	 * Releases every player held by GSYVideoManager along with this fragment.
	 */
	override fun onDestroy() {
		super.onDestroy()
		GSYVideoManager.releaseAllVideos()
	}

	/**
	 * Writes the player's current frame to a new JPEG named by the current milliseconds under the
	 * cache pick folder, then decodes it into the cover view. If decoding returns null, the view
	 * is left as it was, and selectedCover is not changed here.
	 */
	fun saveFrameFromVideoPlayer() {
		doAsync {
			val path = CacheUtil.cacheDir + "video/pick/" + System.currentTimeMillis() + ".jpg"
			val dir = CacheUtil.cacheDir + "video/pick/"
			val dirFile = File(dir)
			val file = File(path)
			if (!dirFile.exists()) {
				dirFile.mkdirs()
			}
			file.createNewFile()

			binding.videoPlayer.saveFrame(file, object : GSYVideoShotSaveListener {
				override fun result(success: Boolean, savedFile: File?) {
					val bitmap = BitmapFactory.decodeFile(path)
					uiThread {
						bitmap?.let {
							binding.coverView.bitmap = bitmap
						}
					}
				}
			})
		}
	}

	/**
	 * The title text acts as the confirm button and passes the current selectedCover, which may
	 * still be null; the empty tip text asks the listener for another selection.
	 */
	private fun initListeners() {
		binding.titleText.setOnClickListener {
			listener?.onClickConfirm(selectedCover)
		}
		binding.emptyTipText.setOnClickListener {
			listener?.onClickSelected()
		}
	}

	private fun onBackPressed() {
		// Detaches the player callback before the activity's lastFragment is dismissed, so the
		// pause in onPrepared no longer runs.
		binding.videoPlayer.setVideoAllCallBack(null)
		(activity as BaseActivity?)?.lastFragment?.dismiss()
	}

	fun setOnClickListener(listener: OnClickListener) {
		this.listener = listener
	}

	/**
	 * Null until a frame has been extracted successfully.
	 */
	internal var selectedCover: Bitmap? = null

	override fun setStatusBar() {
		StatusBarUtils.applyFragmentStatusBar(this, true, binding.topLayout)
		StatusBarUtils.setDarkStatusBar(activity)
	}

	companion object {
		fun newInstance(localVideo: LocalVideo): CoverPickFragment {
			val fragment = CoverPickFragment()
			val bundle = Bundle()
			bundle.putSerializable("localVideo", localVideo)
			fragment.arguments = bundle
			return fragment
		}

		// time is in milliseconds; the retriever expects microseconds
		fun getFrame(context: Context?, uri: Uri?, time: Long): Bitmap? {
			// The retriever is released in finally on every path. Only IllegalArgumentException is
			// caught, and it leads to null; getFrameAtTime can also return null.
			val mediaMetadataRetriever = MediaMetadataRetriever()
			try {
				mediaMetadataRetriever.setDataSource(context, uri)
				return mediaMetadataRetriever.getFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST)
			} catch (e: IllegalArgumentException) {
				e.printStackTrace()
			} finally {
				mediaMetadataRetriever.release()
			}
			return null
		}
	}

	/**
	 * Implemented by the host to receive the confirmed cover or the request to select another.
	 */
	interface OnClickListener {
		fun onClickConfirm(cover: Bitmap?)
		fun onClickSelected()
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
