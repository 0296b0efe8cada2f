/*
 * Shows a RecyclerView list of mixed tag-related items (articles, words, atlases, videos,
 * recommendation rows, ads, events and FM audios), with a loading footer at the end.
 * getItemViewType maps each Item's itemType string to a view-type constant. onCreateViewHolder
 * picks a holder for that type, and onBindViewHolder binds it and sets click handlers that open
 * detail fragments. FM rows share playingAudioId with audioListener. Binding the row of the audio
 * that is playing or paused, when that audio was started from TagRelatedAllDataFragment, records
 * its id and registers the listener. Later player state changes send payload updates that only
 * restyle the play icon and title.
 */
package com.talrovex.video.adapter.tag

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.talrovex.video.R
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.adapter.find.FindArticleRecommendAdapter
import com.talrovex.video.adapter.find.FindAutoPlayArticleRecommendAdapter
import com.talrovex.video.adapter.viewholder.ArticleViewHolder
import com.talrovex.video.adapter.viewholder.BigImageViewHolder
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder
import com.talrovex.video.audioservice.AudioSource
import com.talrovex.video.audioservice.manager.BackgroundAudioManager
import com.talrovex.video.bean.Article
import com.talrovex.video.bean.Event
import com.talrovex.video.bean.Item
import com.talrovex.video.bean.Video
import com.talrovex.video.bean.Word
import com.talrovex.video.bean.ad.Ad
import com.talrovex.video.bean.atlas.Atlas
import com.talrovex.video.fm.FmAudio
import com.talrovex.video.fm.FmPageJumpUtil
import com.talrovex.video.fm.FmPlayUtil
import com.talrovex.video.fragment.ArticleContentFragment
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.fragment.atlas.AtlasDetailParentFragment
import com.talrovex.video.fragment.tag.AllTagFragment
import com.talrovex.video.fragment.tag.TagRelatedAllDataFragment
import com.talrovex.video.fragment.word.ShunYanDetailFragment
import com.talrovex.video.util.ImageLoaderUtil
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import com.talrovex.video.video.fragment.VideoFlipFragment
import com.solrito.skin.SkinCallback
import com.solrito.skin.SkinManager

/**
 * type picks both the title passed to the audio detail page and the fragment type handed to the
 * video player. The context is cast to BaseActivity in click handlers, so it must be one for those
 * clicks to work.
 */
class TagRelatedAllDataAdapter(private val context: Context?, private val type: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SkinCallback {

    /**
     * "specialTag" and "specialColumn" each get their own title, and any other type falls back to
     * the default string.
     */
    private val typeTitle = when (type) {
        "specialTag" -> "专题"
        "specialColumn" -> "特色专栏"
        else -> "话题"
    }

    /**
     * Set by setData and read only when binding the footer. While it is null, the footer's loading
     * state is left as inflated.
     */
    private var recyclerViewUtil: RecyclerViewUtil? = null
    /**
     * Read at bind time by non-horizontal timeline rows through setRefreshPending, so a change
     * only reaches rows bound after it.
     */
    private var autoPlay = false

    /**
     * setData stores the caller's list by reference, so later edits to that list show here once
     * the caller notifies the adapter.
     */
    private var list = ArrayList<Item>()

    /**
     * -1 means no row is marked. Otherwise it is the audioId of the FM row shown as playing or
     * paused. It is set by initPlayingAudioId and by audioListener on PLAYING, and reset to -1 on
     * stop or idle.
     */
    private var playingAudioId = -1

    init {
        // From construction on, SkinManager can call onChangeSkin on this adapter.
        SkinManager.getInstance().addCallback(this)
    }

    /**
     * Holder for timeline rows: a header title, a "see more" link, a container view, and a nested
     * list of recommended articles.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.title)
        lateinit var title: TextView
        @BindView(R.id.recyclerView)
        lateinit var recyclerView: RecyclerView
        @BindView(R.id.see_more)
        lateinit var seeMore: TextView
        @BindView(R.id.m_recommend)
        internal lateinit var mRecommend: LinearLayout

        init {
            // Views must be bound before the layout manager is set on recyclerView.
            ButterKnife.bind(this, itemView)
            // The horizontal layout manager is set once per holder, so rebinding only swaps the
            // nested adapter.
            val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.layoutManager = layoutManager
        }
    }

    /**
     * One extra slot is added for the footer, but only when there is data. For example, 10 items
     * give 11 positions with the footer at 10, and an empty list gives 0 positions, so no footer
     * is shown.
     */
    override fun getItemCount(): Int {
        return if (list.size > 0) {
            list.size + 1
        } else {
            list.size
        }
    }

    /**
     * No notify call is made here, so the caller must refresh the adapter after setting data.
     */
    fun setData(list: ArrayList<Item>, recyclerViewUtil: RecyclerViewUtil) {
        this.list = list
        this.recyclerViewUtil = recyclerViewUtil
    }

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }

    /**
     * The position equal to list.size is the footer. An itemType not listed maps to -1, which
     * onCreateViewHolder treats as an article row and onBindViewHolder leaves unbound.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == list.size) {
            TYPE_FOOTER
        } else {
            when (list[position].itemType) {
                "post" -> TYPE_ARTICLE
                "word" -> TYPE_WORD
                "atlas" -> TYPE_ATLAS
                "video_article" -> TYPE_VIDEO
                "special_report_multi_content_list" -> TYPE_TIMELINE
                "ad" -> TYPE_AD
                "event" -> TYPE_EVENT
                "fm_audios" -> TYPE_FM
                else -> -1
            }
        }
    }

    /**
     * Layouts are inflated with the constructor's context. Every type not named here, including
     * -1, gets an ArticleViewHolder on item_fm_article.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            TYPE_TIMELINE -> ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_recommend, parent, false))
            TYPE_FOOTER -> ProgressBarViewHolder(LayoutInflater.from(context).inflate(R.layout.progress_loading, parent, false))
            TYPE_AD, TYPE_EVENT -> BigImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_big_image, parent, false), parent.context)
            else -> ArticleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fm_article, parent, false))
        }
    }

    /**
     * Each branch casts item.item to the class that its itemType implies, so an Item whose content
     * does not match its itemType throws ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_TIMELINE) {
            val item = list[position]
            val mTimeLine = holder as ViewHolder
            val articles = item.item as List<Article>
            // A "horizontal_scrolling" style uses the plain recommend adapter. Any other style
            // uses the auto-play adapter, configured with the item's refresh flag, the column
            // title and autoPlay.
            if (item.itemStyle == "horizontal_scrolling") {
                val adapter = FindArticleRecommendAdapter(context, articles)
                mTimeLine.recyclerView.adapter = adapter
            } else {
                // Like the horizontal branch, every bind builds a fresh articleAdapter, so a bind
                // never replaces another row's articles and state.
                val articleAdapter = FindAutoPlayArticleRecommendAdapter(context)
                articleAdapter.setStarted(item.isItemNeedRefresh)
                articleAdapter.setArticles(articles, "special_column_posts", item.specialColumnTitle)
                articleAdapter.setRefreshPending(autoPlay)
                mTimeLine.recyclerView.adapter = articleAdapter
            }
            mTimeLine.title.text = item.itemTitle
            mTimeLine.seeMore.visibility = View.VISIBLE
            // "See more" always opens AllTagFragment as "specialTag", using the item's tag_guid,
            // whatever type this adapter was built with.
            mTimeLine.seeMore.setOnClickListener {
                val fragmet = AllTagFragment.newInstance(item.itemData["tag_guid"].toString(), "", "specialTag")
                (context as BaseActivity).startFragment(fragmet, AllTagFragment::class.java.name)
            }
        } else if (getItemViewType(position) == TYPE_VIDEO) {
            val item = list[position]
            val articleViewHolder = holder as ArticleViewHolder
            val video = item.item as Video
            articleViewHolder.bindVideo(video)
            articleViewHolder.itemView.setOnClickListener {
                // Same type mapping as typeTitle, sent to the player as a number.
                val fragmentType = when (type) {
                    "specialTag" -> 3
                    "specialColumn" -> 4
                    else -> 2
                }

                // Videos are gathered in list order at click time, so the player gets every video
                // in the list and starts at the clicked one. For example, with videos at positions
                // 1, 4 and 7, clicking position 4 gives index 1.
                val videos = ArrayList<Video>()
                for (i in 0 until list.size) {
                    if (list[i].item is Video) {
                        videos.add(list[i].item as Video)
                        Log.e("VideoListLoader", "list item is:" + (list[i].item as Video).title)
                    }
                }

                // With a null context no fragment is created, and the click does nothing.
                val videoPlayerFragment: BaseFragment? = context?.let {
                    VideoFlipFragment.getInstance(it, videos, videos.indexOf(video), fragmentType)
                }
                if (videoPlayerFragment != null) {
                    videoPlayerFragment.start(context!!)
                }
            }
        } else if (getItemViewType(position) == TYPE_WORD) {
            val item = list[position]
            val articleViewHolder = holder as ArticleViewHolder
            val word = item.item as Word
            articleViewHolder.bindWord(word)
            articleViewHolder.itemView.setOnClickListener {
                val fragment = ShunYanDetailFragment.newInstance(word.guid)
                (context as BaseActivity).startFragment(fragment, ShunYanDetailFragment::class.java.name)
            }
        } else if (getItemViewType(position) == TYPE_ATLAS) {
            val item = list[position]
            val articleViewHolder = holder as ArticleViewHolder
            val atlas = item.item as Atlas
            articleViewHolder.bindStickyAtlas(atlas)
            articleViewHolder.itemView.setOnClickListener {
                val fragment = AtlasDetailParentFragment.newInstance(atlas.guid, atlas.title)
                (context as BaseActivity).startFragment(fragment, AtlasDetailParentFragment::class.java.name)
            }
        } else if (getItemViewType(position) == TYPE_ARTICLE) {
            val item = list[position]
            val articleViewHolder = holder as ArticleViewHolder
            val article = item.item as Article
            articleViewHolder.bindStickyArticle(article)
            articleViewHolder.itemView.setOnClickListener {
                val fragment = ArticleContentFragment.newInstance(article.postGuid)
                (context as BaseActivity).startFragment(fragment, ArticleContentFragment::class.java.name)
            }
        } else if (getItemViewType(position) == TYPE_AD) {
            val item = list[position]
            val bigImageViewHolder = holder as BigImageViewHolder
            val ad = item.item as Ad
            bigImageViewHolder.bindAd(ad, "")
        } else if (getItemViewType(position) == TYPE_EVENT) {
            val item = list[position]
            val bigImageViewHolder = holder as BigImageViewHolder
            bigImageViewHolder.bindEvent(item.item as Event)
        } else if (getItemViewType(position) == TYPE_FOOTER) {
            val progressBarViewHolder = holder as ProgressBarViewHolder
            recyclerViewUtil?.let {
                progressBarViewHolder.setLoadingState(it.isNoMoreData())
            }
        } else if (getItemViewType(position) == TYPE_FM) {
            val item = list[position]
            val articleViewHolder = holder as ArticleViewHolder
            val audio = item.item as FmAudio
            // Runs before bindFmAudio so the row is drawn against the current playing id.
            initPlayingAudioId(audio)
            articleViewHolder.bindFmAudio(audio, playingAudioId)
            articleViewHolder.itemView.setOnClickListener {
                AudioSource.setSourceTitle(TagRelatedAllDataFragment::class.java.name)

                // A row click only starts playback when this audio is not already the marked one.
                // It then always opens the audio detail page with typeTitle.
                if (audio.audioId != playingAudioId)
                    FmPlayUtil.playFmAudioWithPause(audio, playingAudioId, context, audioListener, TagRelatedAllDataFragment::class.java.name, object : FmPlayUtil.PlayFunctionListener {
                        override fun onPlayFunction() {
                            FmPlayUtil.playSingleFmAudio(audio, context)
                        }
                    })

                FmPageJumpUtil.gotoAudioDetailFragment(audio.guid, context, typeTitle)
            }

            // The play icon calls playFmAudioWithPause with no id check and does not navigate.
            articleViewHolder.fmPlayIcon.setOnClickListener {
                AudioSource.setSourceTitle(TagRelatedAllDataFragment::class.java.name)

                FmPlayUtil.playFmAudioWithPause(audio, playingAudioId, context, audioListener, TagRelatedAllDataFragment::class.java.name, object : FmPlayUtil.PlayFunctionListener {
                    override fun onPlayFunction() {
                        FmPlayUtil.playSingleFmAudio(audio, context)
                    }
                })
            }
        }
    }

    /**
     * Empty payloads mean a full bind. Otherwise only the first payload is read, and the holder is
     * cast to ArticleViewHolder because in this adapter payloads come only from audioListener's
     * notifyItemChanged calls on FM rows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNullOrEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val payload = payloads[0]
            val articleViewHolder = holder as ArticleViewHolder

            // Playing shows the loading image with a red title. Paused shows the play icon with a
            // red title. Stopped, or any other payload, shows the play icon with the normal text
            // colour.
            if (payload == STATE_PLAYING) {
                ImageLoaderUtil.setImage(articleViewHolder.fmPlayIcon, R.drawable.camera_loading_area_white, true, context)
                articleViewHolder.mTitle.setTextColor(ContextCompat.getColor(context!!, R.color.red))
            } else if (payload == STATE_PAUSED) {
                ImageLoaderUtil.setImage(articleViewHolder.fmPlayIcon, R.drawable.player_btn_play_hover, false, context)
                articleViewHolder.mTitle.setTextColor(ContextCompat.getColor(context!!, R.color.red))
            } else {
                ImageLoaderUtil.setImage(articleViewHolder.fmPlayIcon, R.drawable.player_btn_play_hover, false, context)
                articleViewHolder.mTitle.setTextColor(ContextCompat.getColor(context!!, R.color.normal_text_color))
            }
        }
    }

    /**
     * A full rebind of the marked row, without a payload, rereads its colours after a skin change.
     */
    override fun onChangeSkin() {
        if (playingAudioId != -1)
            getPositionFromAudioId(playingAudioId).let {
                if (it != -1)
                    notifyItemChanged(it)
            }
    }

    /**
     * Registered only by initPlayingAudioId. On PLAYING, it looks up the row of the manager's
     * current audio and marks it. For example, if audio 5 at position 2 is marked and the manager
     * starts audio 9 at position 6, position 2 gets STATE_STOPPED, playingAudioId becomes 9, and
     * position 6 gets STATE_PLAYING.
     */
    private val audioListener: BackgroundAudioManager.AudioListener = object : BackgroundAudioManager.EmptyAudioListener() {
        override fun onAudioStateChange(state: BackgroundAudioManager.AudioState?) {
            super.onAudioStateChange(state)
            if (state == BackgroundAudioManager.AudioState.PLAYING) {
                val audioId = BackgroundAudioManager.getInstance(context).currentAudioId
                var isFind = false
                for (i in 0 until list.size) {
                    if (getItemViewType(i) == TYPE_FM) {
                        val audio = list[i].item as FmAudio
                        if (audioId == audio.audioId) {
                            // Nothing was marked before, so the id is just recorded with no stop
                            // update.
                            if (playingAudioId == -1) {
                                playingAudioId = audio.audioId
                            } else if (playingAudioId != audio.audioId) {
                                val position = getPositionFromAudioId(playingAudioId)
                                notifyItemChanged(position, STATE_STOPPED)
                                playingAudioId = audio.audioId
                            }
                            notifyItemChanged(i, STATE_PLAYING)
                            isFind = true
                            break
                        }
                    }
                }
                // The playing audio is not in this list, so the previously marked row is reset and
                // the mark cleared.
                if (!isFind && playingAudioId != -1) {
                    val position = getPositionFromAudioId(playingAudioId)
                    notifyItemChanged(position, STATE_STOPPED)
                    playingAudioId = -1
                }
            } else if (state == BackgroundAudioManager.AudioState.PAUSED) {
                if (playingAudioId != -1) {
                    val position = getPositionFromAudioId(playingAudioId)
                    notifyItemChanged(position, STATE_PAUSED)
                }
            } else if (state == BackgroundAudioManager.AudioState.STOPPED || state == BackgroundAudioManager.AudioState.IDLE) {
                if (playingAudioId != -1) {
                    val position = getPositionFromAudioId(playingAudioId)
                    notifyItemChanged(position, STATE_STOPPED)
                    playingAudioId = -1
                }
            }
        }
    }

    /**
     * Called on every FM bind. It only sets the id, never clears it, and only when the manager is
     * playing or paused, the source title matches this fragment, and the current audio is this
     * row's. The hasAudioListener check keeps repeated binds from adding the listener more than
     * once.
     */
    private fun initPlayingAudioId(audio: FmAudio) {
        if (BackgroundAudioManager.getInstance(context).isPlaying || BackgroundAudioManager.getInstance(context).isPaused) {
            // Only track audio that was started from this list's fragment
            if (AudioSource.getSourceTitle() == TagRelatedAllDataFragment::class.java.name) {
                val audioId = BackgroundAudioManager.getInstance(context).currentAudioId
                if (audioId == audio.audioId) {
                    playingAudioId = audioId
                    if (!BackgroundAudioManager.getInstance(context).hasAudioListener(audioListener))
                        BackgroundAudioManager.getInstance(context).addAudioListener(audioListener)
                }
            }
        }
    }

    /**
     * Linear scan of FM rows. Returns -1 when no row has the id.
     */
    private fun getPositionFromAudioId(audioId: Int): Int {
        for (i in 0 until list.size) {
            if (getItemViewType(i) == TYPE_FM && (list[i].item as FmAudio).audioId == audioId)
                return i
        }
        return -1
    }

    /**
     * Does nothing if the listener is not registered. Without this call, audioListener keeps
     * receiving player updates through the manager.
     */
    fun removeAudioListener() {
        if (BackgroundAudioManager.getInstance(context).hasAudioListener(audioListener))
            BackgroundAudioManager.getInstance(context).removeAudioListener(audioListener)
    }

    companion object {
        /**
         * The view-type values must differ from each other and from -1, because getItemViewType
         * and every bind branch compare against them.
         */
        private const val TYPE_TIMELINE = 4
        private const val TYPE_ARTICLE = 0
        private const val TYPE_FOOTER = 5
        private const val TYPE_WORD = 1
        private const val TYPE_AD = 6
        private const val TYPE_VIDEO = 3
        private const val TYPE_EVENT = 7
        private const val TYPE_FM = 8
        private const val TYPE_ATLAS = 2

        /**
         * Payload strings sent by audioListener and compared by equality in the payload bind.
         */
        private const val STATE_STOPPED = "stopped"
        private const val STATE_PLAYING = "playing"
        private const val STATE_PAUSED = "paused"
    }

}
