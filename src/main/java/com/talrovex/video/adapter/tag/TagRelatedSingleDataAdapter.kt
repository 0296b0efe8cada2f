/*
 * Shows a tag's related content as one list of articles, words, FM audio, atlases and videos, with
 * a loading footer row added whenever the list is non-empty. setData supplies the items and the
 * RecyclerViewUtil whose no-more-data flag the footer shows. onCreateViewHolder records the
 * Context that the click handlers and audio code read later, so binding and clicks depend on a
 * view holder having been created first. FM rows share playingAudioId with audioListener: binding
 * the row that the background player holds stores its id and registers the listener. The listener
 * then moves the active row's look with partial payloads "playing", "paused" and "stopped", and
 * skin changes rebind that row in full.
 */
package com.talrovex.video.adapter.tag

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.adapter.viewholder.ArticleViewHolder
import com.talrovex.video.adapter.viewholder.BigImageViewHolder
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder
import com.talrovex.video.audioservice.AudioInterface
import com.talrovex.video.audioservice.AudioSource
import com.talrovex.video.audioservice.manager.BackgroundAudioManager
import com.talrovex.video.bean.Article
import com.talrovex.video.bean.Video
import com.talrovex.video.bean.Word
import com.talrovex.video.bean.atlas.Atlas
import com.talrovex.video.fm.FmAudio
import com.talrovex.video.fm.FmPageJumpUtil
import com.talrovex.video.fm.FmPlayUtil
import com.talrovex.video.fragment.ArticleContentFragment
import com.talrovex.video.fragment.atlas.AtlasDetailParentFragment
import com.talrovex.video.fragment.tag.TagRelatedSingleDataFragment
import com.talrovex.video.fragment.word.ShunYanDetailFragment
import com.talrovex.video.util.ImageLoaderUtil
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import com.solrito.skin.SkinCallback
import com.solrito.skin.SkinManager

/**
 * type only picks the label passed to the audio detail page. guid is sent as the source when a tag
 * audio list starts playing.
 */
class TagRelatedSingleDataAdapter(type: String, private val guid: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SkinCallback {
    /**
     * Set from the parent in onCreateViewHolder; reading it before the first view holder is
     * created throws, because it is lateinit.
     */
    private lateinit var context: Context
    /**
     * setData stores the caller's list reference, so later changes the caller makes to that list
     * show here after a notify call.
     */
    private var items: ArrayList<Any> = ArrayList()
    private val label: String
    private var recyclerViewUtil: RecyclerViewUtil? = null
    /**
     * Id of the FM audio row shown as active, or -1 when none. initPlayingAudioId and
     * audioListener write it; the click listeners read it to decide whether a tap starts new
     * playback.
     */
    private var playingAudioId: Int = -1

    /**
     * Any type other than the two known keys gets the third, default label.
     */
    init {
        label = when (type) {
            "specialColumn" -> {
                "特色专栏"
            }

            "specialTag" -> {
                "专题"
            }

            else -> {
                "话题"
            }
        }
        // The adapter stays registered until its fragment's view is destroyed, and onChangeSkin
        // then fully rebinds the playing row so its colors follow the new skin.
        SkinManager.getInstance().addCallback(this)
    }

    /**
     * Adds one footer row after the data, e.g. 10 items give 11 rows; an empty list gives 0 rows,
     * so no footer appears.
     */
    override fun getItemCount(): Int {
        return if (items.size > 0) {
            items.size + 1
        } else {
            items.size
        }
    }

    /**
     * The footer sits at index items.size. Article, Word and FmAudio share type 0 and
     * ArticleViewHolder; Atlas is 2 and everything else is 3, and onCreateViewHolder builds the
     * same BigImageViewHolder layout for both 2 and 3.
     */
    override fun getItemViewType(position: Int): Int = if (position == items.size) {
        1
    } else {
        when (items[position]) {
            is Article, is Word, is FmAudio -> 0
            is Atlas -> 2
            else -> 3
        }
    }

    /**
     * Only swaps the references and does not notify, so the caller must call a notify method
     * afterwards.
     */
    fun setData(list: ArrayList<Any>, recyclerViewUtil: RecyclerViewUtil) {
        this.items = list
        // 上拉加载的时候需要用到这个
        this.recyclerViewUtil = recyclerViewUtil
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 1) {
            val footViewHolder = holder as ProgressBarViewHolder
            // With no RecyclerViewUtil from setData, the footer keeps whatever loading state its
            // layout already had.
            recyclerViewUtil?.apply {
                footViewHolder.setLoadingState(isNoMoreData())
            }
        } else {
            val item = items[position]
            if (item is Article) {
                val articleViewHolder = holder as ArticleViewHolder
                articleViewHolder.bindStickyArticle(item)
                holder.itemView.setOnClickListener {
                    val fragment = ArticleContentFragment.newInstance(item.postGuid)
                    val activity = context as BaseActivity
                    activity.startFragment(fragment, ArticleContentFragment::class.java.name)
                }
            } else if (item is Word) {
                val wordViewHolder = holder as ArticleViewHolder
                wordViewHolder.bindWord(item)
                wordViewHolder.itemView.setOnClickListener {
                    val fragment = ShunYanDetailFragment.newInstance(item.guid)
                    val activity = context as BaseActivity
                    activity.startFragment(fragment, ShunYanDetailFragment::class.java.name)
                }
            } else if (item is FmAudio) {
                val viewHolder = holder as ArticleViewHolder
                // Runs before binding so that bindFmAudio sees this row's id when it is the audio
                // the background player holds.
                initPlayingAudioId(item)
                viewHolder.bindFmAudio(item, playingAudioId)
                // Row taps and play-icon taps use separate listeners: the row tap also opens the
                // detail page, while the icon tap only calls the playback helper.
                viewHolder.itemView.setOnClickListener(AudioItemClickListener(this, item))
                viewHolder.fmPlayIcon.setOnClickListener(PlayIconClickListener(this, item))
            } else if (item is Atlas) {
                val atlasViewHolder = holder as BigImageViewHolder
                atlasViewHolder.bindAtlas(item)
                holder.itemView.setOnClickListener {
                    val fragment = AtlasDetailParentFragment.newInstance(item.guid, item.title)
                    val activity = context as BaseActivity
                    activity.startFragment(fragment, AtlasDetailParentFragment::class.java.name)
                }
            } else if (item is Video) {
                val videoViewHolder = holder as BigImageViewHolder
                val videos: MutableList<Video> = mutableListOf()
                // Builds the list handed over with this video from all items, each cast to Video,
                // in list order.
                for (i in 0 until items.size) {
                    videos.add(items[i] as Video)
                }
                videoViewHolder.bindVideoWithList(item, videos)
            }
        }
    }

    /**
     * Partial rebind used by audioListener. With no payload the row is bound in full; otherwise
     * only the last payload counts, e.g. ["playing", "paused"] shows the paused look. "playing"
     * shows the pause icon and a white title, "paused" the start icon and a white title, and any
     * other value, such as "stopped", the start icon and a gray title.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val viewHolder = holder as ArticleViewHolder
            val lastPayload = payloads[payloads.size - 1]
            if (lastPayload == "playing") {
                ImageLoaderUtil.setImage(viewHolder.fmPlayIcon, R.drawable.icon_fm_pause_white, true, context)
                viewHolder.mTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else if (lastPayload == "paused") {
                ImageLoaderUtil.setImage(viewHolder.fmPlayIcon, R.drawable.icon_fm_start_white, false, context)
                viewHolder.mTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                ImageLoaderUtil.setImage(viewHolder.fmPlayIcon, R.drawable.icon_fm_start_white, false, context)
                viewHolder.mTitle.setTextColor(ContextCompat.getColor(context, R.color.grayLow))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Captured here because the adapter is built without a Context; the click handlers and
        // audioListener read it later.
        context = parent.context
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.article_list_item_layout, parent, false)
                ArticleViewHolder(view)
            }

            1 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_progressbar, parent, false)
                ProgressBarViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.video_item_s_layout, parent, false)
                BigImageViewHolder(view, context)
            }
        }
    }

    /**
     * 记录播放的AudioId
     */
    private fun initPlayingAudioId(fmAudio: FmAudio) {
        // Claims the row only when the player is playing or paused, the audio source title was set
        // by this adapter's click listeners, and the ids match; otherwise playingAudioId keeps its
        // prior value. The hasAudioListener check keeps the listener from being added twice as
        // rows rebind.
        val backgroundAudioManager = BackgroundAudioManager.getInstance(context)
        if (backgroundAudioManager.isPlaying() || backgroundAudioManager.isPaused()) {
            if (TagRelatedSingleDataFragment::class.java.name == AudioSource.getSourceTitle()) {
                val audioId = BackgroundAudioManager.getInstance(context).currentAudioId
                if (audioId == fmAudio.audioId) {
                    playingAudioId = audioId
                    if (!BackgroundAudioManager.getInstance(context).hasAudioListener(audioListener)) {
                        BackgroundAudioManager.getInstance(context).addAudioListener(audioListener)
                    }
                }
            }
        }
    }

    /**
     * Takes its own Context rather than the lateinit field, which stays unset if no view holder
     * was ever created.
     */
    fun removeAudioListener(context: Context){
        if (BackgroundAudioManager.getInstance(context).hasAudioListener(audioListener)) {
            BackgroundAudioManager.getInstance(context).removeAudioListener(audioListener)
        }
    }

    /**
     * Tracks the background player for this list. BUFFERING and PLAYING look up the current audio
     * among the FmAudio items. On a match, a different previously active row gets "stopped", the
     * match gets "playing" and its id is stored. If nothing matches, the old row is stopped and
     * playingAudioId is reset. IDLE and STOPPED clear the active row. PAUSED marks it "paused" but
     * keeps the id, so resuming finds it again.
     */
    private val audioListener: BackgroundAudioManager.AudioListener = object : BackgroundAudioManager.EmptyAudioListener() {
        override fun onAudioStateChange(state: BackgroundAudioManager.AudioState?) {
            super.onAudioStateChange(state)
            if (state != null) {
                when (state) {
                    BackgroundAudioManager.AudioState.BUFFERING,
                    BackgroundAudioManager.AudioState.PLAYING -> {
                        val audioId = BackgroundAudioManager.getInstance(context).currentAudioId
                        var hasAudio = false
                        for ((index, any) in items.withIndex()) {
                            if (any is FmAudio) {
                                if (audioId == any.audioId) {
                                    if (playingAudioId == -1) {
                                        playingAudioId = any.audioId
                                    } else {
                                        if (playingAudioId != any.audioId) {
                                            // Example: the item at index 2 is active and the one
                                            // at index 5 starts, so index 2 gets "stopped" before
                                            // index 5 gets "playing".
                                            val currentPosition = getPositionFromAudioId(playingAudioId)
                                            notifyItemChanged(currentPosition, "stopped")
                                            playingAudioId = any.audioId
                                        }
                                    }
                                    notifyItemChanged(index, "playing")
                                    hasAudio = true
                                    break
                                }
                            }
                        }
                        if (!hasAudio) {
                            if (playingAudioId != -1) {
                                val position = getPositionFromAudioId(playingAudioId)
                                notifyItemChanged(position, "stopped")
                                playingAudioId = -1
                            }
                        }
                    }
                    BackgroundAudioManager.AudioState.IDLE,
                    BackgroundAudioManager.AudioState.STOPPED -> {
                        if (playingAudioId != -1) {
                            val position = getPositionFromAudioId(playingAudioId)
                            notifyItemChanged(position, "stopped")
                            playingAudioId = -1
                        }
                    }
                    BackgroundAudioManager.AudioState.PAUSED -> {
                        if (playingAudioId != -1) {
                            val position = getPositionFromAudioId(playingAudioId)
                            notifyItemChanged(position, "paused")
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the audio source title first so initPlayingAudioId later recognises this list as the
     * source. Starts playback only when the tapped audio is not already the active one, then
     * always opens the detail page with the adapter's label.
     */
    class AudioItemClickListener(private val adapter: TagRelatedSingleDataAdapter, private val item: Any) : View.OnClickListener {
        override fun onClick(v: View) {
            AudioSource.setSourceTitle(TagRelatedSingleDataFragment::class.java.name)
            val fmAudio = item as FmAudio
            if (fmAudio.audioId != adapter.playingAudioId) {
                FmPlayUtil.playFmAudioWithPause(fmAudio, adapter.playingAudioId, adapter.context, adapter.audioListener,
                        TagRelatedSingleDataFragment::class.java.name, AudioItemPlayListener())
            }
            FmPageJumpUtil.gotoAudioDetailFragment(fmAudio.guid, adapter.context, adapter.label)
        }

        /**
         * Callback handed to FmPlayUtil; it calls playTagFmAudioList with the adapter's guid as
         * the source and the tapped item.
         */
        inner class AudioItemPlayListener : FmPlayUtil.PlayFunctionListener {
            override fun onPlayFunction() {
                val source = adapter.guid
                FmPlayUtil.playTagFmAudioList(source, item as AudioInterface, adapter.context)
            }
        }
    }

    /**
     * Same playback call as the row tap, but with no id check and no detail page; the current
     * playingAudioId is passed along to playFmAudioWithPause.
     */
    class PlayIconClickListener(private val adapter: TagRelatedSingleDataAdapter, private val item: Any) : View.OnClickListener {
        override fun onClick(v: View) {
            AudioSource.setSourceTitle(TagRelatedSingleDataFragment::class.java.name)
            FmPlayUtil.playFmAudioWithPause(item as FmAudio, adapter.playingAudioId, adapter.context, adapter.audioListener,
                    TagRelatedSingleDataFragment::class.java.name, PlayIconPlayListener())
        }

        inner class PlayIconPlayListener : FmPlayUtil.PlayFunctionListener {
            override fun onPlayFunction() {
                val source = adapter.guid
                FmPlayUtil.playTagFmAudioList(source, item as AudioInterface, adapter.context)
            }
        }
    }

    /**
     * Linear search that returns the list index of the first item with this audio id, or -1 when
     * none matches.
     */
    private fun getPositionFromAudioId(audioId: Int): Int {
        items.forEachIndexed { position, any ->
            if ((any as FmAudio).audioId == audioId) {
                return position
            }
        }
        return -1
    }

    /**
     * Full rebind with no payload, so onBindViewHolder redraws the active row. The -1 checks skip
     * the call when nothing is active or the id is no longer in the list.
     */
    override fun onChangeSkin() {
        if (playingAudioId != -1) {
            val playingPosition = getPositionFromAudioId(playingAudioId)
            if (playingPosition != -1) {
                notifyItemChanged(playingPosition)
            }
        }
    }
}
