/*
 * Feeds a RecyclerView with a category's mixed item list, mapping each Item's numeric type to one
 * of seven holder kinds, plus a trailing load-more row and a zero-height fallback for unmapped
 * types. Binding takes two paths: a full bind fills a holder from its item, while a payload bind
 * only repaints the play icon and title color of an audio row. Audio state lives in
 * playingAudioId, which the bind path seeds from BackgroundAudioManager and audioListener updates
 * as playback changes; rows are found again by scanning mList for a matching audioId. Clicks open
 * fragments through mContext, which must be a BaseActivity, and the adapter registers itself for
 * skin changes on construction.
 */
package com.talrovex.video.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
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
import com.talrovex.video.adapter.viewholder.AtlasViewHolder
import com.talrovex.video.adapter.viewholder.BigImageViewHolder
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder
import com.talrovex.video.adapter.viewholder.TopViewHolder
import com.talrovex.video.audioservice.AudioSource
import com.talrovex.video.audioservice.manager.BackgroundAudioManager
import com.talrovex.video.audioservice.manager.BackgroundAudioManager.AudioState
import com.talrovex.video.bean.Article
import com.talrovex.video.bean.Item
import com.talrovex.video.bean.Video
import com.talrovex.video.bean.Word
import com.talrovex.video.bean.ad.Ad
import com.talrovex.video.bean.atlas.Atlas
import com.talrovex.video.fm.FmAudio
import com.talrovex.video.fm.FmPageJumpUtil
import com.talrovex.video.fm.FmPlayUtil
import com.talrovex.video.fragment.ArticleContentFragment
import com.talrovex.video.fragment.atlas.AtlasDetailParentFragment
import com.talrovex.video.fragment.recommend.HomeCategoryFragment
import com.talrovex.video.fragment.tag.AllTagFragment
import com.talrovex.video.fragment.word.ShunYanDetailFragment
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.ImageLoaderUtil
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import com.talrovex.video.video.fragment.VideoFlipFragment
import com.solrito.skin.SkinCallback
import com.solrito.skin.SkinManager

class HomeCategoryAdapter
/**
 * 当前分类标题 用于各种统计使用
 * 当前是否是卡片样式
 */
    (private val mContext: Context, list: List<Item>?, private val mRecyclerViewUtil: RecyclerViewUtil, private val categoryTitle: String, private val hasCardStyle: Boolean, private val showDivider: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SkinCallback {
    // Holds a copy of the items; adapter positions 0 to size-1 map onto it, and position size is
    // the load-more footer.
    private val mList = ArrayList<Item>()
    // Handed to every auto-play special-column row on bind. Changing it does not rebind rows by
    // itself.
    private var needRefresh: Boolean = false

    // Audio id of the row currently drawn as playing or paused, or -1 when no row in this list is.
    private var playingAudioId = -1

    // Keeps the audio rows in step with the player without full rebinds. It sends "playing",
    // "paused" or "stopped" payloads to single positions, which the payload overload of
    // onBindViewHolder turns into icon and title color changes. It is registered either from
    // initPlayingAudioId or by passing it to FmPlayUtil when a row is tapped.
    private var audioListener: BackgroundAudioManager.AudioListener = object : BackgroundAudioManager.EmptyAudioListener() {
        override fun onAudioStateChange(state: AudioState) {
            super.onAudioStateChange(state)
            if (state == AudioState.PLAYING || state == AudioState.BUFFERING) {
                val manager = BackgroundAudioManager.getInstance(mContext)
                val audioId = manager.currentAudioId
                val count = mList.size
                var findPlaying = false
                for (i in 0 until count) {
                    val type = Item.getItemViewType(mList[i])
                    // Items of type 34 hold an FmAudio, so the cast below relies on that pairing.
                    if (type == 34) {
                        val item = mList[i].item as FmAudio
                        if (audioId == item.audioId) {
                            findPlaying = true
                            // On the first match, the id is only recorded. If another id was
                            // already marked, playback has moved. For example, with id 5 marked at
                            // position 2 and id 9 now playing at position 6, position 2 gets
                            // "stopped", playingAudioId becomes 9, and position 6 gets "playing".
                            if (playingAudioId == -1) {
                                playingAudioId = item.audioId
                            } else if (playingAudioId != item.audioId) {
                                val cid = getPositionFromAudioId(playingAudioId)
                                notifyItemChanged(cid, "stopped")
                                playingAudioId = item.audioId
                            }
                            //关于播放和停止的icon，交由payload方式处理就好了
                            notifyItemChanged(i, "playing")
                            // Only the first row carrying the playing id is repainted. Any
                            // duplicate row with the same id keeps its old look.
                            break
                        }
                    }
                }
                // The player runs an audio that is not in this list, so the previously marked row
                // is reset and the mark is cleared.
                if (!findPlaying && playingAudioId != -1) {
                    val cid = getPositionFromAudioId(playingAudioId)
                    notifyItemChanged(cid, "stopped")
                    playingAudioId = -1
                }
            } else if (state == AudioState.PAUSED) {
                // The id is kept while paused, so a later PLAYING event finds the same id and only
                // repaints that row as playing.
                if (playingAudioId != -1) {
                    val cid = getPositionFromAudioId(playingAudioId)
                    notifyItemChanged(cid, "paused")
                }
            } else if (state == AudioState.STOPPED || state == AudioState.IDLE) {
                if (playingAudioId != -1) {
                    val cid = getPositionFromAudioId(playingAudioId)
                    notifyItemChanged(cid, "stopped")
                    playingAudioId = -1
                }
            }
        }


    }

    // Property initializers and init blocks run in declaration order, so mList already exists
    // here. Moving this block above mList would make setItems touch an uninitialized list.
    init {
        SkinManager.getInstance().addCallback(this)
        setItems(list)
    }

    // A footer row is added only when there is data. For example, 10 items give 11 positions, with
    // position 10 as the footer, while an empty list shows no rows at all.
    override fun getItemCount(): Int {
        return if (mList.size != 0) {
            mList.size + 1
        } else {
            mList.size
        }
    }

    //将条目类型映射为列表的视图类型，末尾一项为加载更多
    override fun getItemViewType(position: Int): Int {
        // The footer position is checked first because mList[position] would be out of range
        // there.
        if (position == mList.size) {
            return 1
        }

        // The same item type can map differently per style. Type 8 becomes 3 (big image) with
        // cards and 2 (article row) without. `when` takes the first matching branch, so in the
        // non-card table type 22 yields 2. Unlisted types give -1.
        if (hasCardStyle) {
            when (Item.getItemViewType(mList[position])) {
                23, 8, 9, 12, 27, 29 -> return 3
                25 -> return 4
                22, 24 -> return 5
                15 -> return 6
                31 -> return 7
                34 -> return 2
                else -> return -1
            }
        } else {
            when (Item.getItemViewType(mList[position])) {
                8, 22, 27, 34 -> return 2
                24, 22 -> return 5
                9, 23, 29, 12 -> return 3
                15 -> return 6
                25 -> return 4
                31 -> return 7
                else -> return -1
            }
        }
    }

    // Linear scan by audio id that returns -1 when the audio is not in mList. Its result goes
    // straight to notifyItemChanged in most callers.
    private fun getPositionFromAudioId(audioId: Int): Int {
        val size = mList.size
        for (i in 0 until size) {
            val viewType = Item.getItemViewType(mList[i])
            if (viewType == 34) {
                val fmAudio = mList[i].item as FmAudio
                if (audioId == fmAudio.audioId) {
                    return i
                }
            }
        }
        return -1
    }

    // Recovers the playing mark when rows are bound while audio is already playing or paused. This
    // happens only when that audio was started from this fragment's source title, no row is marked
    // yet, and the bound audio is the player's current one. The hasAudioListener check keeps
    // repeated binds from registering the listener more than once.
    private fun initPlayingAudioId(audio: FmAudio) {
        //根据业务逻辑进行返回
        val isPlayingOrPause = BackgroundAudioManager.getInstance(mContext).isPlaying || BackgroundAudioManager.getInstance(mContext).isPaused
        if (!isPlayingOrPause) {
            return
        }
        if (HomeCategoryFragment::class.java.name == AudioSource.getSourceTitle()) {
            if (playingAudioId == -1) {
                val audioId = BackgroundAudioManager.getInstance(mContext).currentAudioId
                if (audioId == audio.audioId) {
                    playingAudioId = audioId
                    if (!BackgroundAudioManager.getInstance(mContext).hasAudioListener(audioListener)) {
                        BackgroundAudioManager.getInstance(mContext).addAudioListener(audioListener)
                    }
                }
            }
        }
    }

    fun setNeedRefresh(needRefresh: Boolean) {
        this.needRefresh = needRefresh
    }

    // Replaces the contents in place; the argument must not be null, since !! throws on null. No
    // notify call is made, so once the adapter is attached the caller has to notify the
    // RecyclerView itself.
    fun setItems(list: List<Item>?) {
        this.mList.clear()
        this.mList.addAll(list!!)
    }

    // The position is read when the click happens, not when the listener is set, because a
    // recycled holder can move. NO_POSITION (-1) and the footer position (mList.size) are both
    // rejected before indexing.
    fun setItemClickListener(viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mList.size > 0) {
                    val position = viewHolder.bindingAdapterPosition
                    if (position < 0 || position >= mList.size) {
                        return
                    }
                    val itemViewType = Item.getItemViewType(mList[position])
                    if (itemViewType == 8) {
                        val article = mList[position].item as Article
                        val fragment = ArticleContentFragment.newInstance(article.postGuid)
                        (mContext as BaseActivity).startFragment(fragment, ArticleContentFragment::class.java.name)
                    } else if (itemViewType == 15) {
                        //简版顺言
                        val word = mList[position].item as Word
                        val fragment = ShunYanDetailFragment.newInstance(word.guid)
                        (mContext as BaseActivity).startFragment(fragment, ShunYanDetailFragment::class.java.name)
                    } else if (itemViewType == 22) {
                        val atlas = mList[position].item as Atlas
                        val fragment = AtlasDetailParentFragment.newInstance(atlas.guid, atlas.title)
                        (mContext as BaseActivity).startFragment(fragment, AtlasDetailParentFragment::class.java.name)
                    } else if (itemViewType == 27) {
                        val video = mList[position].item as Video
                        VideoFlipFragment.getInstance(video).start(mContext)
                    } else if (itemViewType == 34) {
                        //其他栏目的声音条目
                        val audio = mList[position].item as FmAudio

                        // The source title is set before playback so later binds can match it in
                        // initPlayingAudioId.
                        AudioSource.setSourceTitle(HomeCategoryFragment::class.java.name)

                        // Tapping the row that is already marked skips playback but still opens
                        // the detail page below.
                        if (playingAudioId != audio.audioId) {
                            FmPlayUtil.playFmAudioWithPause(audio, playingAudioId, mContext, audioListener, HomeCategoryFragment::class.java.name, object : FmPlayUtil.PlayFunctionListener {
                                override fun onPlayFunction() {
                                    FmPlayUtil.playSingleFmAudio(audio, mContext)
                                }
                            })
                        }

                        //跳转到音频详情页
                        FmPageJumpUtil.gotoAudioDetailFragment(audio.guid, mContext, "其他栏目信息流")
                    }
                }
            }
        })
    }


    // Full bind; the payload overload delegates here when it has no payloads.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemType = getItemViewType(position)
        if (itemType == 1) {
            val progressBarViewHolder = holder as ProgressBarViewHolder
            // The footer only mirrors mRecyclerViewUtil's no-more-data flag into the holder's
            // loading state.
            if (mRecyclerViewUtil.isNoMoreData()) {
                progressBarViewHolder.setLoadingState(true)
            } else {
                progressBarViewHolder.setLoadingState(false)
            }
        } else {
            val item = mList[position]
            if (itemType == 2) {
                val articleViewHolder = holder as ArticleViewHolder
                val viewType = Item.getItemViewType(item)
                when (viewType) {
                    8 -> {
                        val recommendArticle = item.item as Article
                        articleViewHolder.bindRecommendArticle(recommendArticle)
                    }
                    22 -> {
                        val atlas = item.item as Atlas
                        articleViewHolder.bindAtlas(atlas)
                    }
                    27 -> {
                        val video = item.item as Video
                        articleViewHolder.bindFlowVideo(video)
                    }
                    34 -> {
                        val audio = item.item as FmAudio
                        // Runs before bindFmAudio so the holder receives the id that was just
                        // seeded and can draw its playing state on the first bind.
                        initPlayingAudioId(audio)
                        articleViewHolder.bindFmAudio(audio, playingAudioId)
                        articleViewHolder.fmPlayIcon.setOnClickListener(FmAudioClickListener(audio))
                    }
                }
                // Set on every type-2 bind, replacing the listener left by the holder's previous
                // item.
                setItemClickListener(articleViewHolder)
            } else if (itemType == 5) {
                val atlasViewHolder = holder as AtlasViewHolder
                val atlas = item.item as Atlas
                atlasViewHolder.bindAtlas(atlas, "home_category", categoryTitle)
            } else if (itemType == 3) {
                val bigImageViewHolder = holder as BigImageViewHolder

                // Padding is reset on every bind because holders are reused. Cards get 15dp on all
                // sides; otherwise it is 15dp left and right and 30dp top and bottom.
                if (hasCardStyle) {
                    bigImageViewHolder.itemView.setPadding(DisplayUtils.floatDpToPx(15f),
                            DisplayUtils.floatDpToPx(15f),
                            DisplayUtils.floatDpToPx(15f),
                            DisplayUtils.floatDpToPx(15f))
                } else {
                    bigImageViewHolder.itemView.setPadding(DisplayUtils.floatDpToPx(15f),
                            DisplayUtils.floatDpToPx(30f),
                            DisplayUtils.floatDpToPx(15f),
                            DisplayUtils.floatDpToPx(30f))

                }
                val imageViewType = Item.getItemViewType(item)
                when (imageViewType) {
                    9, 8 -> {
                        val article = item.item as Article
                        bigImageViewHolder.bindArticle(article)
                    }
                    23, 27 -> {
                        val video = item.item as Video
                        bigImageViewHolder.bindVideoFull(video, "home_category", categoryTitle)
                    }
                    12 -> {
                        val ad = item.item as Ad
                        bigImageViewHolder.bindAd(ad, categoryTitle)
                    }
                    29 -> {
                        val videoAd = item.item as Ad
                        bigImageViewHolder.bindVideoAd(videoAd, categoryTitle)
                    }
                }
            } else if (itemType == 4) {
                val topViewHolder = holder as TopViewHolder
                // Type-25 items carry a list that is handed to the holder unchecked.
                val banners = item.item as List<Any?>
                topViewHolder.bindItems(banners)
            } else if (itemType == 6) {
                val articleViewHolder = holder as ArticleViewHolder
                // A null Word leaves the holder showing whatever it was last bound with.
                val word = item.item as Word?
                if (word != null) {
                    articleViewHolder.bindWordSimple(word)
                    articleViewHolder.itemView.setOnClickListener {
                        val fragment = ShunYanDetailFragment.newInstance(word.guid)
                        (mContext as BaseActivity).startFragment(fragment, ShunYanDetailFragment::class.java.name)
                    }
                }
            } else if (itemType == 7) {
                val viewHolder = holder as ViewHolder
                val audio = item.item as List<*>
                // Only Article elements are kept; any other element of the item's list is dropped,
                // and an empty list leaves the row with no articles.
                var fmAudios: MutableList<Article> = ArrayList()
                if (!audio.isEmpty()) {
                    for (article in audio) {
                        if (article is Article) {
                            fmAudios.add(article)
                        }
                    }
                }
                val recommendAdapter: FindArticleRecommendAdapter
                // Horizontal rows get a new adapter on every bind. Each auto-play row keeps its own
                // adapter on its holder, so its state follows only the item bound to that row.
                if ("horizontal_scrolling" == item.itemStyle) {
                    //如果是横向滚动
                    recommendAdapter = FindArticleRecommendAdapter(mContext, fmAudios)
                    viewHolder.recyclerView.adapter = recommendAdapter
                } else {
                    //如果是自动播放
                    val autoPlayAdapter = viewHolder.recyclerView.adapter as? FindAutoPlayArticleRecommendAdapter
                            ?: FindAutoPlayArticleRecommendAdapter(mContext)
                    autoPlayAdapter.setStarted(item.isItemNeedRefresh)
                    autoPlayAdapter.setArticles(fmAudios, "special_column_posts", item.specialColumnTitle)
                    // Passes the flag set through setNeedRefresh, so the row's adapter sees the
                    // value current at bind time.
                    autoPlayAdapter.setRefreshPending(needRefresh)
                    viewHolder.recyclerView.adapter = autoPlayAdapter
                }
                viewHolder.title.text = item.itemTitle
                viewHolder.seeMore.visibility = View.VISIBLE
                viewHolder.seeMore.setOnClickListener {
                    //跳转到专题栏目里
                    val itemData = item.itemData
                    // If "tag_guid" is missing, toString on the null value gives the text "null",
                    // which is then passed as the id.
                    val id = itemData["tag_guid"]
                    val allTagFragment = AllTagFragment.newInstance(id.toString(),
                            "",
                            "specialTag")
                    (mContext as BaseActivity).startFragment(allTagFragment, AllTagFragment::class.java.name)
                }
            }
        }
    }

    // Rebinds only the marked audio row so its icon and title color are drawn again under the new
    // skin. The bind is skipped when the marked audio is no longer in the list.
    override fun onChangeSkin() {
        if (playingAudioId != -1) {
            val cid = getPositionFromAudioId(playingAudioId)
            if (cid != -1) {
                notifyItemChanged(cid)
            }
        }
    }

    // Handler for the small play icon of an audio row. Unlike the row click, it only starts or
    // pauses playback and does not navigate. Because it is an inner class, it reads playingAudioId
    // at click time rather than at bind time.
    private inner class FmAudioClickListener(private val audio: FmAudio) : View.OnClickListener {

        override fun onClick(v: View?) {
            AudioSource.setSourceTitle(HomeCategoryFragment::class.java.name)
            FmPlayUtil.playFmAudioWithPause(audio, playingAudioId, mContext, audioListener, HomeCategoryFragment::class.java.name, FmPlayCallback())
        }

        /**
         * Passed to FmPlayUtil as the action that starts this single audio.
         */
        inner class FmPlayCallback : FmPlayUtil.PlayFunctionListener {
            override fun onPlayFunction() {
                FmPlayUtil.playSingleFmAudio(audio, mContext)
            }
        }
    }


    // Each view type from getItemViewType gets its own layout. Types 2 and 6 share the article
    // layout, and any other value, including -1, falls to the else branch.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder

        when (viewType) {
            1 -> {
                val artView = LayoutInflater.from(mContext).inflate(R.layout.item_recycleview_recommend_art, parent, false)
                holder = ProgressBarViewHolder(artView)
            }
            2 -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_article, parent, false)
                holder = ArticleViewHolder(view)
            }
            3 -> {
                val imageView = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_large_image, parent, false)
                holder = BigImageViewHolder(imageView, mContext)
            }
            4 -> {
                val topView = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_top, parent, false)
                holder = TopViewHolder(topView, categoryTitle)
            }
            5 -> {
                val atlasView = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_atlas, parent, false)
                holder = AtlasViewHolder(atlasView, mContext)
            }
            6 -> {
                //简版顺言
                val shunYanView = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_article, parent, false)
                holder = ArticleViewHolder(shunYanView)
            }
            7 -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_home_special_column, parent, false)
                holder = ViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_article, parent, false)
                // Height 0 keeps rows of unmapped item types in the list without showing them.
                val flParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0)
                view.layoutParams = flParams
                holder = ArticleViewHolder(view)
            }
        }
        return holder
    }

    // Partial bind for the audio payloads that audioListener sends; it is used instead of a full
    // bind whenever any payload is queued.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Only the first queued payload is applied, and holders other than ArticleViewHolder
            // ignore payloads.
            val payload = payloads[0]
            if (holder is ArticleViewHolder) {
                if (payload == "playing") {
                    val articleViewHolder = holder
                    ImageLoaderUtil.setImage(articleViewHolder.fmPlayIcon, R.drawable.ic_radio_selected, true, mContext)
                    articleViewHolder.mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.red_theme_color))
                } else if (payload == "paused") {
                    val articleViewHolder = holder
                    ImageLoaderUtil.setImage(articleViewHolder.fmPlayIcon, R.drawable.ic_smalllistplay, false, mContext)
                    articleViewHolder.mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.red_theme_color))
                } else {
                    val articleViewHolder = holder
                    ImageLoaderUtil.setImage(articleViewHolder.fmPlayIcon, R.drawable.ic_smalllistplay, false, mContext)
                    articleViewHolder.mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.article_title_text_color))
                }
            }
        }
    }

    // Holder for special-column rows: a title, a nested horizontal list and a see-more link.
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.title)
        lateinit var title: TextView
        @BindView(R.id.recycler_view)
        lateinit var recyclerView: RecyclerView
        @BindView(R.id.see_more)
        lateinit var seeMore: TextView
        @BindView(R.id.rl_item_recommend)
        lateinit var mRecommend: LinearLayout

        init {
            // ButterKnife has to bind first, because recyclerView is lateinit and is used on the
            // next lines. The horizontal layout manager is set once per holder, so binds only swap
            // adapters.
            ButterKnife.bind(this, itemView)
            val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.layoutManager = layoutManager
        }
    }
}
