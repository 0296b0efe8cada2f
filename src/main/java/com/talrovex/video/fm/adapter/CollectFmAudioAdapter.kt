/*
 * Shows a swipeable list of bookmarked or liked FM audio items, followed by a trailing loading
 * row, and keeps each row's play icon and title colour in step with the shared background audio
 * player. A full bind fills a row and calls initPlayingAudioId. That call records the tracked item
 * and registers the audio listener when the player's source is the bookmark fragment. Later player
 * state changes reach that listener, which calls notifyItemChanged with a "playing", "paused" or
 * "stopped" payload. The payload overload of onBindViewHolder turns those payloads into icon and
 * colour changes without a full rebind. The list, loading helper and type should be set before
 * rows are bound, and removeAudioListener detaches the listener when the host no longer needs it.
 */
package com.talrovex.video.fm.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.talrovex.video.R
import com.talrovex.video.adapter.MyCollectChildAdapter
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder
import com.talrovex.video.audioservice.AudioSource
import com.talrovex.video.audioservice.manager.BackgroundAudioManager
import com.talrovex.video.audioservice.manager.BackgroundAudioManager.AudioState
import com.talrovex.video.event.NamedText
import com.talrovex.video.fm.FmAudio
import com.talrovex.video.fm.FmPageJumpUtil
import com.talrovex.video.fm.FmPlayUtil
import com.talrovex.video.fm.view.CollectFmAudiosFragment
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.util.DateTimeUtils
import com.talrovex.video.util.ImageLoaderUtil
import com.talrovex.video.util.NumberFormatter
import com.talrovex.video.util.UsuallyServiceUtil
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import com.solrito.skin.SkinCallback
import org.greenrobot.eventbus.EventBus

class CollectFmAudioAdapter : RecyclerSwipeAdapter<RecyclerView.ViewHolder>(), SkinCallback {


    /**
     * Assigned from the parent in onCreateViewHolder, so it is set before any bind or listener
     * callback reads it.
     */
    private lateinit var context: Context
    /**
     * Replaced wholesale by setList and shrunk in place by the delete callbacks.
     */
    private var mList = ArrayList<FmAudio>()
    /**
     * Supplies the no-more-data flag for the loading row; while it is null, that row is left as
     * inflated.
     */
    private var recyclerViewUtil: RecyclerViewUtil? = null
    /**
     * Chooses the removal call made by the delete button: "collect" unbookmarks, "like" unlikes,
     * and any other value only closes the swipe menu.
     */
    private var type: String? = null

    // 当前播放的fmAudio的id
    private var playingAudioId: Int = -1

    /**
     * Created lazily on the first onCreateViewHolder; the same instance is handed to the player,
     * and the hasAudioListener checks keep it from being added twice.
     */
    private var audioListener: BackgroundAudioManager.EmptyAudioListener? = null

    /**
     * Claims fmAudio as the tracked item only when three things hold: the player is playing or
     * paused, its source title is this fragment's class name, and its current id equals
     * fmAudio.audioId. The listener is then attached if absent; every other item leaves
     * playingAudioId as it was.
     */
    private fun initPlayingAudioId(fmAudio: FmAudio) {
        val manager = BackgroundAudioManager.getInstance(context)
        if (manager.isPlaying() || manager.isPaused()) {
            // 在同一个页面上
            if (AudioSource.getSourceTitle() == CollectFmAudiosFragment::class.java.name) {
                val manager = BackgroundAudioManager.getInstance(context)
                val currentAudioId = manager.getCurrentAudioId()
                if (currentAudioId == fmAudio.audioId) {
                    playingAudioId = currentAudioId
                    if (!BackgroundAudioManager.getInstance(context).hasAudioListener(audioListener)) {
                        BackgroundAudioManager.getInstance(context).addAudioListener(audioListener)
                    }
                }
            }
        }
    }

    /**
     * Linear scan that returns the first matching index, so duplicate ids resolve to the earliest
     * row, and returns -1 when nothing matches.
     */
    private fun getPositionFromAudioId(audioId: Int): Int {
        for (i in mList.indices) {
            val fmAudio = mList[i]
            if (audioId == fmAudio.audioId) {
                return i
            }
        }
        return -1
    }

    /**
     * Keeps the caller's list reference and does not notify, so the caller has to trigger a
     * refresh afterwards.
     */
    fun setList(fmAudios: ArrayList<FmAudio>) {
        this.mList = fmAudios
    }

    fun setRecyclerViewUtil(recyclerViewUtil: RecyclerViewUtil) {
        this.recyclerViewUtil = recyclerViewUtil
    }

    fun setType(type: String?) {
        this.type = type
    }

    /**
     * The extra loading row is appended only when data exists, so an empty list shows nothing.
     * Example: 3 audios give 4 rows, with 0 to 2 as content and 3 as the progress bar.
     */
    override fun getItemCount(): Int {
        return if (mList.isNotEmpty()) mList.size + 1 else mList.size
    }

    /**
     * Index mList.size is the trailing loading row; every earlier index is content.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == mList.size) TYPE_PROGRESSBAR else TYPE_CONTENT
    }

    /**
     * Full bind, used for fresh rows and by the payload overload when it receives no payloads.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is ProgressBarViewHolder) {
            if (holder is MyCollectChildAdapter.CollectArticleViewHolder) {

                val fmAudio = mList[position]

                // Has to run before setFmAudioStatus, which compares against the playingAudioId
                // this call may set.
                initPlayingAudioId(fmAudio)
                // Lets the swipe adapter's item manager track whether this position's menu is open
                // or closed.
                mItemManger.bindView(holder.itemView, position)
                holder.swipeLayout.showMode = SwipeLayout.ShowMode.LayDown

                holder.title.text = fmAudio.title
                fmAudio.getAudioImageUrl()?.let {
                    GlideUtil.loadPic(context, it, holder.image)
                }

                // time_published is multiplied by 1000, so it is read as seconds and formatted as
                // milliseconds.
                holder.time.text = DateTimeUtils.formatRelativeTime(fmAudio.time_published * 1000)
                holder.numScan.visibility = View.GONE

                holder.playBackVolume.visibility = View.VISIBLE
                holder.playBackVolume.text =
                    NumberFormatter.formatThousandsLong(fmAudio.number_of_plays.toLong())


                holder.atalsIcon.visibility = View.GONE

                holder.fmPlayIcon.visibility = View.VISIBLE

                holder.fmDuration.visibility = View.VISIBLE
                holder.fmDuration.text = DateTimeUtils.formatDuration(fmAudio.duration)

                // A count of zero or less hides the bookmark counter rather than showing 0.
                val collectNum = fmAudio.number_of_bookmarks
                if (collectNum > 0) {
                    holder.numCollect.text = NumberFormatter.formatThousandsLong(collectNum.toLong())
                    holder.numCollect.visibility = View.VISIBLE
                } else {
                    holder.numCollect.visibility = View.GONE
                }

                setFmAudioStatus(position, holder)

                // The menu closes first; the item leaves mList only inside the service callback,
                // which then refreshes the whole list.
                holder.delete.setOnClickListener {
                    closeItem(position)
                    if ("collect" == type) {
                        // 取消收藏
                        UsuallyServiceUtil.unbookmark(fmAudio.guid!!, 0, object: UsuallyServiceUtil.Callback {
                            override fun callback(result: Long) {
                                mList.remove(fmAudio)
                                notifyDataSetChanged()
                            }
                        })
                        // Posted straight after the request is issued, without waiting for its
                        // callback.
                        EventBus.getDefault().post(NamedText("cancel_collect"))
                    } else if ("like" == type) {
                        // 取消喜欢
                        UsuallyServiceUtil.unlike(fmAudio.guid, 0, object: UsuallyServiceUtil.Callback {
                            override fun callback(result: Long) {
                                mList.remove(fmAudio)
                                notifyDataSetChanged()
                            }
                        })
                    }

                }

                // Passes the tapped item and the current playingAudioId to FmPlayUtil with this
                // fragment's class name as source, the same name initPlayingAudioId checks; the
                // fallback plays the bookmark list starting from this item.
                holder.fmPlayIcon.setOnClickListener {
                    FmPlayUtil.playFmAudioWithPause(
                        fmAudio,
                        playingAudioId,
                        context,
                        audioListener,
                        CollectFmAudiosFragment::class.java.name,
                        object : FmPlayUtil.PlayFunctionListener {
                            override fun onPlayFunction() {
                                FmPlayUtil.playBookmarkFmAudioList(fmAudio, context)
                            }
                        }
                    )
                }

                // A tap on the row surface closes an open delete menu; otherwise it may start
                // playback and then always opens the detail page.
                holder.swipeLayout.surfaceView
                    .setOnClickListener {
                        // 检查是否隐藏删除
                        val currentBottomView = holder.swipeLayout.currentBottomView
                        if (currentBottomView!!.visibility == View.VISIBLE) {
                            closeItem(position)
                        } else {
                            // Skipped when this item is already the tracked one, so tapping it
                            // only navigates.
                            if (playingAudioId != fmAudio.audioId) {
                                FmPlayUtil.playFmAudioWithPause(
                                    fmAudio,
                                    playingAudioId,
                                    context,
                                    audioListener,
                                    CollectFmAudiosFragment::class.java.name,
                                    object : FmPlayUtil.PlayFunctionListener {
                                        override fun onPlayFunction() {
                                            FmPlayUtil.playBookmarkFmAudioList(fmAudio, context)
                                        }
                                    }
                                )
                            }
                            FmPageJumpUtil.gotoAudioDetailFragment(
                                fmAudio.guid,
                                context,
                                "收藏"
                            )
                        }
                    }

            }
        } else {
            // Puts the loading row into its end-of-list state when the helper reports no more
            // data.
            recyclerViewUtil?.let {
                holder.setLoadingState(it.isNoMoreData())
            }
        }
    }

    /**
     * Chooses icon and title colour in three cases. Tracked and paused gives the stop icon with an
     * orange title. Tracked and playing gives the playing drawable with an orange title. Anything
     * else gives the stop icon with a grey title. These match the "paused", "playing" and
     * "stopped" payloads.
     */
    private fun setFmAudioStatus(position: Int, holder: MyCollectChildAdapter.CollectArticleViewHolder) {
        val fmAudio = mList[position]
        if (fmAudio.audioId == playingAudioId) {
            // 是正在播放的
            val manager = BackgroundAudioManager.getInstance(context)
            if (manager.isPaused()) {
                ImageLoaderUtil.setImage(
                    holder.fmPlayIcon,
                    R.drawable.selector_play_status_icon_stop,
                    false,
                    context
                )
                holder.title.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.orange
                    )
                )
            } else {
                val manager = BackgroundAudioManager.getInstance(context)
                if (manager.isPlaying()) {
                    ImageLoaderUtil.setImage(
                        holder.fmPlayIcon,
                        R.drawable.library_fm_play_bg,
                        true,
                        context
                    )
                    holder.title.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.orange
                        )
                    )
                } else {
                    ImageLoaderUtil.setImage(
                        holder.fmPlayIcon,
                        R.drawable.selector_play_status_icon_stop,
                        false,
                        context
                    )
                    holder.title.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_3b3b3b
                        )
                    )
                }
            }
        } else {
            ImageLoaderUtil.setImage(
                holder.fmPlayIcon,
                R.drawable.selector_play_status_icon_stop,
                false,
                context
            )
            holder.title.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.gray_3b3b3b
                )
            )
        }
    }

    /**
     * The listener is built only once per adapter, while context is refreshed from every parent
     * passed in.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (audioListener == null) initAudioListener()
        context = parent.context
        when (viewType) {
            TYPE_CONTENT -> {
                val view = LayoutInflater
                    .from(context)
                    .inflate(
                        R.layout.item_collect_article,
                        parent, false
                    )
                return MyCollectChildAdapter.CollectArticleViewHolder(view)
            }
            TYPE_PROGRESSBAR -> {
                val view = LayoutInflater
                    .from(context)
                    .inflate(
                        R.layout.layout_progressbar_bottom,
                        parent, false
                    )
                return ProgressBarViewHolder(view)
            }
            else -> {
                val view = LayoutInflater
                    .from(context)
                    .inflate(
                        R.layout.layout_progressbar_bottom,
                        parent,
                        false
                    )
                // Unknown view types get a loading view shrunk to zero width and height, so the
                // row takes no space.
                val layoutParams =
                    view.layoutParams
                layoutParams.height = 0
                layoutParams.width = 0
                view.layoutParams = layoutParams
                return ProgressBarViewHolder(view)
            }
        }
    }

    /**
     * Every content row uses the same swipe layout id.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipeLayout

    }

    /**
     * Detaches only when attached; the context argument is used only to reach the player instance.
     */
    fun removeAudioListener(context: Context) {
        if (BackgroundAudioManager.getInstance(context).hasAudioListener(audioListener)) {
            BackgroundAudioManager.getInstance(context).removeAudioListener(audioListener)
        }
    }

    /**
     * Converts player state into row payloads. PLAYING or BUFFERING moves tracking to the current
     * audio if it is in mList and marks the previous row stopped. PAUSED marks the tracked row
     * paused. IDLE and STOPPED mark it stopped and clear tracking.
     */
    private fun initAudioListener() {
        audioListener = object : BackgroundAudioManager.EmptyAudioListener() {
            override fun onAudioStateChange(audioState: AudioState?) {
                super.onAudioStateChange(audioState)
                when (audioState) {
                    AudioState.PLAYING,
                    AudioState.BUFFERING -> {
                        val manager = BackgroundAudioManager.getInstance(context)
                        val currentAudioId = manager.getCurrentAudioId()
                        var isExist = false
                        // Example: tracked id 5 sits at index 1 and the player switches to id 8 at
                        // index 3. Index 1 gets "stopped", playingAudioId becomes 8, and index 3
                        // gets "playing".
                        for ((index, fmAudio) in mList.withIndex()) {
                            if (currentAudioId == fmAudio.audioId) {
                                // 找到了
                                isExist = true
                                // 校正playingAudioId
                                if (playingAudioId == -1) {
                                    playingAudioId = fmAudio.audioId
                                } else if (playingAudioId != fmAudio.audioId) {
                                    // 当前列表中的播放状态要结束
                                    notifyItemChanged(
                                        getPositionFromAudioId(playingAudioId),
                                        "stopped"
                                    )
                                    playingAudioId = fmAudio.audioId
                                }
                                notifyItemChanged(index, "playing")
                                break
                            }
                        }
                        // The current audio is not in this list, so any tracked row here is
                        // stopped and tracking is cleared.
                        if (!isExist) {
                            // 当前播放的音乐不在列表中，结束所有playing的音频
                            if (playingAudioId != -1) {
                                notifyItemChanged(
                                    getPositionFromAudioId(playingAudioId),
                                    "stopped"
                                )
                                playingAudioId = -1
                            }
                        }
                    }
                    // Tracking is kept while paused, so a later PLAYING event finds the same row
                    // again.
                    AudioState.PAUSED -> {
                        if (playingAudioId != -1) {
                            notifyItemChanged(
                                getPositionFromAudioId(playingAudioId),
                                "paused"
                            )
                        }
                    }
                    AudioState.IDLE,
                    AudioState.STOPPED -> {
                        if (playingAudioId != -1) {
                            notifyItemChanged(
                                getPositionFromAudioId(playingAudioId),
                                "stopped"
                            )
                            playingAudioId = -1

                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * View type codes returned by getItemViewType and dispatched in onCreateViewHolder.
     */
    companion object {
        const val TYPE_CONTENT = 0
        const val TYPE_PROGRESSBAR = 1
    }

    /**
     * Rebinds only the tracked row in full, so its colours are read again from resources after a
     * skin change.
     */
    override fun onChangeSkin() {
        val playingId = playingAudioId
        if (playingId != -1) {
            notifyItemChanged(getPositionFromAudioId(playingId))
        }
    }

    /**
     * Applies only the last payload, since several queued updates can arrive together and the last
     * is the newest state; empty payloads fall back to the full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val payload = payloads[payloads.size - 1]
            // Unrecognised payloads and the loading row are left unchanged on this path.
            if (holder is MyCollectChildAdapter.CollectArticleViewHolder) {
                if (payload == "stopped") {
                    ImageLoaderUtil.setImage(
                        holder.fmPlayIcon,
                        R.drawable.selector_play_status_icon_stop,
                        false,
                        context
                    )
                    holder.title.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_3b3b3b
                        )
                    )
                } else if (payload == "paused") {
                    ImageLoaderUtil.setImage(
                        holder.fmPlayIcon,
                        R.drawable.selector_play_status_icon_stop,
                        false,
                        context
                    )
                    holder.title.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.orange
                        )
                    )
                } else if (payload == "playing") {
                    ImageLoaderUtil.setImage(
                        holder.fmPlayIcon,
                        R.drawable.library_fm_play_bg,
                        true,
                        context
                    )
                    holder.title.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.orange
                        )
                    )
                }
            }
        }
    }
}
