/*
 * Adapts a mixed list of `Item` cards and `FmAudio` rows for the FM home feed, with one
 * progress-bar row after the data. Each position's type picks a holder: a swipeable top-group
 * carousel, ad or event images, album or newest-audio lists, audio rows, or a zero-height row for
 * anything else. Playback state flows from `BackgroundAudioManager` into `audioListener`, which
 * remembers one marked audio in `playingAudioId` and repaints rows through `"playing"`, `"paused"`
 * or `"stopped"` payloads. `context` is only set in `onCreateViewHolder`, so the playback helpers
 * depend on a holder having been created first. The listener is added lazily on bind or tap and
 * removed by `removeAudioListener`.
 */
package com.talrovex.video.fm.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import com.talrovex.video.adapter.viewholder.ArticleViewHolder
import com.talrovex.video.adapter.viewholder.BigImageViewHolder
import com.talrovex.video.adapter.viewholder.FmAlbumAudioViewHolder
import com.talrovex.video.adapter.viewholder.HomePageViewHolder
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder
import com.talrovex.video.audioservice.AudioSource
import com.talrovex.video.audioservice.manager.BackgroundAudioManager
import com.talrovex.video.bean.Event
import com.talrovex.video.bean.Item
import com.talrovex.video.bean.ad.Ad
import com.talrovex.video.databinding.FragmentSmoothRecyclerviewBinding
import com.talrovex.video.databinding.ItemFmAlbumAudioListBinding
import com.talrovex.video.fm.FmAudio
import com.talrovex.video.fm.FmPageJumpUtil
import com.talrovex.video.fm.FmPlayUtil
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.ImageLoaderUtil
import com.talrovex.video.util.JsonUtils
import com.talrovex.video.util.NumberFormatter
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import com.solrito.skin.SkinCallback
import com.solrito.skin.SkinManager

/**
 * Registers itself as a skin callback on first holder creation, so the marked audio row can be
 * rebound after a skin change.
 */
class FmHomePageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SkinCallback {

    /**
     * Values 0 to 3 are the adapter's own types; other values come straight from
     * `Item.getItemViewType`, and only 12, 14, 32 and 33 of those get dedicated holders here.
     */
    companion object {
        private const val TYPE_PROGRESSBAR = 0

        private const val TYPE_TOP_GROUP = 1

        private const val TYPE_FM_AUDIO = 2

        private const val TYPE_UNSUPPORTED = 3
    }

    /**
     * Assigned from the parent view in `onCreateViewHolder`; reading it before any holder exists
     * throws `UninitializedPropertyAccessException`.
     */
    private lateinit var context: Context

    // FM 正在播放的音频 id
    private var playingAudioId = -1

    /**
     * Entries are `Item` or `FmAudio`, and the reference is replaced wholesale by `setList`.
     */
    private var mList = ArrayList<Any>()

    /**
     * Only read by the progress-bar row; while null, that row's loading state is left as inflated.
     */
    private var recyclerViewUtil: RecyclerViewUtil? = null

    /**
     * Linear scan over audio rows only, matching by audio id; returns -1 when no row carries the
     * id.
     */
    private fun getPositionFromAudioId(i: Int): Int {
        for ((position, value) in mList.withIndex()) {
            if (getItemViewType(position) == TYPE_FM_AUDIO) {
                val fmAudio = value as FmAudio
                if (i == fmAudio.audioId) {
                    return position
                }
            }
        }
        return -1
    }

    /**
     * Keeps the top-group page indicator in step with its nested carousel; one instance is
     * attached per holder at creation.
     */
    inner class HomePageScrollListener(
        private val holder: HomePageViewHolder
    ) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            val scrollState = recyclerView.layoutManager
            if (scrollState is LinearLayoutManager) {
                // While no page is fully visible, as mid-swipe, this gives `NO_POSITION` and the
                // indicator keeps its last page until a later state change such as settling.
                val centerPos = scrollState.findFirstCompletelyVisibleItemPosition()
                if (centerPos != RecyclerView.NO_POSITION) {
                    holder.binding.indicator.setCurrentPosition(centerPos)
                }
            }
            super.onScrollStateChanged(recyclerView, newState)
        }
    }

    /**
     * Translates background playback state into row repaints; `playingAudioId` is the only memory
     * of which row is marked.
     */
    private val audioListener: BackgroundAudioManager.AudioListener = object : BackgroundAudioManager.EmptyAudioListener() {
        override fun onAudioStateChange(state: BackgroundAudioManager.AudioState?) {
            super.onAudioStateChange(state)
            when (state) {
                BackgroundAudioManager.AudioState.BUFFERING,
                BackgroundAudioManager.AudioState.PLAYING -> {
                    val currentAudioId = BackgroundAudioManager.getInstance(context).currentAudioId
                    var isCurrentFmPlaying = false
                    for ((position, value) in mList.withIndex()) {
                        if (getItemViewType(position) == TYPE_FM_AUDIO) {
                            val fmAudio = value as FmAudio
                            if (currentAudioId == fmAudio.audioId) {
                                // Moving the mark, e.g. from id 7 to id 9, sends `"stopped"` to
                                // row 7 and then `"playing"` to row 9; if the id is unchanged,
                                // only the `"playing"` payload goes out.
                                when {
                                    playingAudioId == -1 -> {
                                        playingAudioId = fmAudio.audioId
                                    }
                                    playingAudioId != fmAudio.audioId -> {
                                        val index = getPositionFromAudioId(playingAudioId)
                                        notifyItemChanged(index, "stopped")
                                        playingAudioId = fmAudio.audioId
                                    }
                                }
                                notifyItemChanged(position, "playing")
                                isCurrentFmPlaying = true
                                break
                            }
                        }
                    }

                    // The audio now playing is not in this list, so the old mark is cleared and
                    // its row reset.
                    if (!isCurrentFmPlaying && playingAudioId != -1) {
                        val index = getPositionFromAudioId(playingAudioId)
                        notifyItemChanged(index, "stopped")
                        playingAudioId = -1
                    }
                }
                // Paused keeps `playingAudioId`, so a later tap on the same row resumes instead of
                // restarting.
                BackgroundAudioManager.AudioState.PAUSED -> {
                    if (playingAudioId != -1) {
                        val index = getPositionFromAudioId(playingAudioId)
                        notifyItemChanged(index, "paused")
                    }
                }
                // Idle or stopped drops the mark entirely, so the next tap starts the list anew.
                BackgroundAudioManager.AudioState.IDLE,
                BackgroundAudioManager.AudioState.STOPPED -> {
                    if (playingAudioId != -1) {
                        val index = getPositionFromAudioId(playingAudioId)
                        notifyItemChanged(index, "stopped")
                        playingAudioId = -1
                    }
                }
                else -> {
                }
            }
        }
    }

    // 初始化标记当前正在播放的 fmAudio
    private fun initPlayingFmAudioId(fmAudio: FmAudio) {
        // Only marks a row while the manager is playing or paused.
        if (!BackgroundAudioManager.getInstance(context).isPaused && !BackgroundAudioManager.getInstance(context).isPlaying) return
        // It also bails out unless `AudioSource.getAlbumId()` is -1.
        if (AudioSource.getAlbumId() != -1) return
        // 如果后台正在播放的音频 Id 与当前音频 Id 一致，则记录状态
        val currentAudioId = BackgroundAudioManager.getInstance(context).currentAudioId
        if (fmAudio.audioId == currentAudioId) {
            playingAudioId = fmAudio.audioId
            // Binding runs on every scroll, so the presence check keeps the listener from being
            // added twice.
            if (!BackgroundAudioManager.getInstance(context).hasAudioListener(audioListener)) {
                BackgroundAudioManager.getInstance(context).addAudioListener(audioListener)
            }
        }
    }

    // 最新播单
    private fun playNewestFmAudioList(fmAudio: FmAudio) {
        // Tapping the marked audio toggles it: pause() while playing, resume() while paused. Only
        // a stopped audio restarts the list.
        if (fmAudio.audioId == playingAudioId) {
            if (BackgroundAudioManager.getInstance(context).isPlaying) {
                BackgroundAudioManager.getInstance(context).pause()
            } else if (BackgroundAudioManager.getInstance(context).isPaused) {
                // 不另外设置 playingAudioId 和 listener
                BackgroundAudioManager.getInstance(context).resume()
            } else {
                if (BackgroundAudioManager.getInstance(context).isPlaying ||
                    BackgroundAudioManager.getInstance(context).isPaused) {
                    BackgroundAudioManager.getInstance(context).stop()
                }
                // Starts the newest list from this audio; the listener is attached afterwards so
                // row repaints follow the new playback.
                FmPlayUtil.playNewestFmAudioList(fmAudio, context, true)
                if (!BackgroundAudioManager.getInstance(context).hasAudioListener(audioListener)) {
                    BackgroundAudioManager.getInstance(context).addAudioListener(audioListener)
                }
            }
        } else {
            // A different audio was tapped: any playing or paused audio is stopped before the new
            // list starts.
            if (BackgroundAudioManager.getInstance(context).isPlaying || BackgroundAudioManager.getInstance(context).isPaused) {
                BackgroundAudioManager.getInstance(context).stop()
            }
            FmPlayUtil.playNewestFmAudioList(fmAudio, context, true)
            if (!BackgroundAudioManager.getInstance(context).hasAudioListener(audioListener)) {
                BackgroundAudioManager.getInstance(context).addAudioListener(audioListener)
            }
        }
    }

    /**
     * An empty list yields 0 rows, with no progress bar; 5 entries yield 6 rows, the last being
     * the progress bar at position 5.
     */
    override fun getItemCount(): Int {
        return if (mList.isEmpty()) mList.size else mList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Checked first because `mList[mList.size]` would be out of bounds.
            position == mList.size -> {
                TYPE_PROGRESSBAR
            }
            mList[position] is Item -> {
                // Only `fm_top_group` items become the carousel; every other `Item` takes the type
                // its own classifier returns.
                if ((mList[position] as Item).itemType == "fm_top_group") TYPE_TOP_GROUP
                else Item.getItemViewType(mList[position] as Item)
            }
            mList[position] is FmAudio -> {
               TYPE_FM_AUDIO
            }
            else -> TYPE_UNSUPPORTED
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                  position: Int,
                                  payloads: MutableList<Any>) {
        // Without payloads this falls through to the full bind.
        if (payloads.isNullOrEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Only the last payload counts, so several queued state changes collapse into the
            // newest one; `"stopped"` and any other string take the reset branch.
            when (payloads[payloads.size - 1] as String) {
                "playing" -> {
                    holder as ArticleViewHolder
                    ImageLoaderUtil.setImage(holder.fmPlayIcon, R.mipmap.ic_fm_play, true, context)
                    holder.mTitle.setTextColor(ContextCompat.getColor(context, R.color.talrovex_redTxtColor))
                }
                "paused" -> {
                    holder as ArticleViewHolder
                    // Paused keeps the red title of the marked row but swaps back to the
                    // background play icon.
                    ImageLoaderUtil.setImage(holder.fmPlayIcon, R.mipmap.ic_home_fm_play_bg, false, context)
                    holder.mTitle.setTextColor(ContextCompat.getColor(context, R.color.talrovex_redTxtColor))
                }
                else -> {
                    holder as ArticleViewHolder
                    ImageLoaderUtil.setImage(holder.fmPlayIcon, R.mipmap.ic_home_fm_play_bg, false, context)
                    holder.mTitle.setTextColor(ContextCompat.getColor(context, R.color.black))
                }
            }
        }
    }

    /**
     * Full bind, also reached from `onChangeSkin` since that notify has no payload.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_PROGRESSBAR -> {
                holder as ProgressBarViewHolder
                recyclerViewUtil?.let {
                    holder.setLoadingState(it.isNoMoreData())
                }
            }

            TYPE_FM_AUDIO -> {
                val fmAudio = mList[position] as FmAudio
                holder as ArticleViewHolder
                // Runs before `bindFmAudio`, so the holder receives an up-to-date mark.
                initPlayingFmAudioId(fmAudio)
                holder.bindFmAudio(fmAudio, playingAudioId)
                // The icon toggles pause/resume for the marked audio and starts the list for any
                // other.
                holder.fmPlayIcon.setOnClickListener {
                    playNewestFmAudioList(fmAudio)
                }
                // A row tap starts playback only for an unmarked audio, so it never pauses, and it
                // always opens the detail page.
                holder.itemView.setOnClickListener {
                    if (fmAudio.audioId != playingAudioId) playNewestFmAudioList(fmAudio)
                    FmPageJumpUtil.gotoAudioDetailFragment(
                        fmAudio.guid,
                        context,
                        "FM主页信息流"
                    )
                }

            }

            TYPE_TOP_GROUP -> {
                val item = mList[position] as Item
                // The cast shares the item's own collection, so the filter below removes entries
                // from `item.item` and the card stays filtered on later binds.
                val subItemList = item.item as Collection<Any>
                holder as HomePageViewHolder

                // 筛选掉不支持的卡片类型
                val iterator = subItemList.iterator() as MutableIterator<Any>
                while (iterator.hasNext()) {
                    // Each entry is turned into a JSON object to read `item_type`; only ad, event,
                    // fm_audios and fm_albums survive.
                    val itemType = JsonUtils.toJsonObject(iterator.next()).getString("item_type")
                    if ("ad" != itemType && "event" != itemType
                        && "fm_audios" != itemType && "fm_albums" != itemType) {
                            iterator.remove()
                    }
                }


                // The indicator shows only for more than one page; e.g. 3 kept entries set 3 pages
                // and make it visible.
                if (subItemList.size > 1) {
                    holder.binding.indicator.setTotalPageCount(subItemList.size)
                    holder.binding.indicator.visibility = View.VISIBLE
                } else {
                    holder.binding.indicator.visibility = View.GONE
                }

                holder.adapter?.setData(subItemList as List<Any>, "fmHomePage", "")

                // recycler view 已经绑定过就不用再绑了
                if (holder.binding.recyclerview.onFlingListener == null) {
                    holder.snapHelper.attachToRecyclerView(holder.binding.recyclerview)
                }
            }

            // 广告
            12 -> {
                holder as BigImageViewHolder
                // The 12 branch expects the `Item` payload to be an `Ad`, as the 14 branch expects
                // an `Event`.
                val ad = (mList[position] as Item).item as Ad
                holder.bindAd(ad, "首页推荐位")
            }

            // 活动
            14 -> {
                holder as BigImageViewHolder
                val event = (mList[position] as Item).item as Event
                holder.bindEvent(event)
            }

            32, 33 -> {
                holder as FmAlbumAudioViewHolder
                val item = mList[position] as Item
                // 33 为最新音频列表，32 为专辑
                val isNewest = getItemViewType(position) == 33
                // The newest list hides the count text, divider and play count; the album variant
                // shows all three.
                holder.binding.fmAudioNew.visibility = if (isNewest) View.GONE else View.VISIBLE
                holder.binding.verticalLine.visibility = if (isNewest) View.GONE else View.VISIBLE
                holder.binding.playbackVolume.visibility = if (!isNewest) View.VISIBLE else View.GONE
                holder.binding.fmAudioTitle.text = item.itemTitle
                // Requires a non-empty audio list; the newest variant also needs a non-null
                // author, since `!!` throws otherwise.
                val fmAudio = (item.item as List<FmAudio>)[0]
                if (!isNewest) {
                    GlideUtil.loadCirclePic(context, JsonUtils.asString(item.itemData["image"]), holder.binding.fmAudioImage)
                    holder.binding.fmAudioNew.text = String.format(
                        context.resources.getString(R.string.updateFmAudioHolder),
                        item.itemData["number_of_audios"]
                    )
                    holder.binding.playbackVolume.text =
                        NumberFormatter.formatThousandsLong(item.itemData["number_of_plays"].toString().toDouble().toLong())
                } else {
                    GlideUtil.loadCirclePic(context, fmAudio.author!!.avatarString, holder.binding.fmAudioImage)
                }
                val list = item.item as MutableList<FmAudio>
                holder.binding.fmPlayAll.setOnClickListener {
                    // Play all always starts from the first audio of the card's list.
                    holder.adapter.playAudio(context, isNewest, list[0])
                }
                holder.itemView.setOnClickListener {
                    // Only album cards navigate; a tap on a newest-list card does nothing.
                    if (!isNewest) {
                        FmPageJumpUtil.gotoAlbumDetailFragment(item.itemData["guid"].toString(), context)
                    }
                }
                // The nested adapter receives its mode and list on every bind, so recycled holders
                // switch between album and newest correctly.
                holder.adapter.setNewestOnly(isNewest)
                holder.adapter.updateAudioList(list, "fmHomePage")
            }

            // Nothing is bound; such rows were created with zero height.
            TYPE_UNSUPPORTED -> {

            }
        }
    }

    override fun onChangeSkin() {
        // 换肤后重新绑定正在播放的条目
        if (playingAudioId != -1) notifyItemChanged(getPositionFromAudioId(playingAudioId))
    }

    /**
     * The context is refreshed from each parent and the skin callback is registered once.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        if (!SkinManager.getInstance().hasCallback(this)) SkinManager.getInstance().addCallback(this)

        when (viewType) {
            TYPE_PROGRESSBAR -> {
                val view = LayoutInflater.from(context).inflate(R.layout.progress_bar, parent, false)
                return ProgressBarViewHolder(view)
            }
            TYPE_FM_AUDIO -> {
                val view = LayoutInflater.from(context).inflate(R.layout.layout_article_list_item, parent, false)
                return ArticleViewHolder(view)
            }
            TYPE_TOP_GROUP -> {
                val recyclerView = FragmentSmoothRecyclerviewBinding.inflate(LayoutInflater.from(context), parent, false)
                // Added once per holder here, not at bind, so listeners do not pile up.
                return HomePageViewHolder(recyclerView).also {
                    it.binding.recyclerview.addOnScrollListener(HomePageScrollListener(it))
                }
            }
            12, 14 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.layout_big_image_item, parent, false)
                // Adds 15dp of horizontal padding on the home background color around ad and event
                // images.
                view.setPadding(DisplayUtils.dpToPxInt(15f), 0, DisplayUtils.dpToPxInt(15f), 0)
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.homePageBackground))
                return BigImageViewHolder(view, context, true)
            }
            // Types 32 and 33 share a layout; which variant shows is decided in bind.
            32 -> {
                val binding = ItemFmAlbumAudioListBinding.inflate(LayoutInflater.from(context), parent, false)
                return FmAlbumAudioViewHolder(binding)
            }
            33 -> {
                val binding = ItemFmAlbumAudioListBinding.inflate(LayoutInflater.from(context), parent, false)
                return FmAlbumAudioViewHolder(binding)
            }
            else -> {
                // 不支持的类型用高度为 0 的条目隐藏
                val view = LayoutInflater.from(context).inflate(R.layout.layout_article_list_item, parent, false)
                // Zero height keeps unsupported rows in the list but hides them.
                val info = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0)
                view.layoutParams = info
                return ArticleViewHolder(view)
            }
        }
    }

    /**
     * Replaces the reference without notifying, so the view updates only once the caller notifies.
     */
    fun setList(list: ArrayList<Any>) {
        this.mList = list
    }

    fun setRecyclerViewUtil(recyclerViewUtil: RecyclerViewUtil) {
        this.recyclerViewUtil = recyclerViewUtil
    }

    /**
     * Uses the passed context rather than the `lateinit` field, which exists only after a holder
     * was created.
     */
    fun removeAudioListener(context: Context) {
        if (BackgroundAudioManager.getInstance(context)
                .hasAudioListener(audioListener)
        ) {
            BackgroundAudioManager.getInstance(context).removeAudioListener(audioListener)
        }
    }
}
