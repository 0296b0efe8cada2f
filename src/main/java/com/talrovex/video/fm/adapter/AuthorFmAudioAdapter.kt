/*
 * RecyclerView adapter that lists a user's FM audio items with a load-more footer row, and keeps
 * the row of the audio playing in the background audio manager highlighted. The row marking rests
 * on playingAudioId, which is read and written by full binding, the audio listener and the skin
 * callback. Clicking a row starts playback through FmPlayUtil with the listener attached. Later
 * state changes send "playing", "paused" or "stopped" payloads to cheap partial rebinds. Context
 * is set only when the first holder is created, so playback and listener code depend on that
 * happening first.
 */
package com.talrovex.video.fm.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import com.talrovex.video.adapter.viewholder.ArticleViewHolder
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder
import com.talrovex.video.audioservice.AudioSource
import com.talrovex.video.audioservice.manager.BackgroundAudioManager
import com.talrovex.video.fm.FmAudio
import com.talrovex.video.fm.FmPageJumpUtil
import com.talrovex.video.fm.FmPlayUtil
import com.talrovex.video.fm.view.AuthorFmAudioFragment
import com.talrovex.video.util.ImageLoaderUtil
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import com.solrito.skin.SkinCallback
import com.solrito.skin.SkinManager

class AuthorFmAudioAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SkinCallback {
    private lateinit var context: Context
    private var mList = ArrayList<FmAudio>()
    private var recyclerViewUtil: RecyclerViewUtil? = null

    private var userGuid: String? = null

    /**
     * Holds an audioId, not a position; -1 means no row of this list is marked.
     */
    private var playingAudioId = -1        //播放的FmAudio的id

    /**
     * Linear scan returning the first index whose audioId matches, or -1 when the id is absent.
     */
    private fun getPositionFromAudioId(audioId: Int): Int {
        mList.forEachIndexed { i, fmAudio ->
            if (fmAudio.audioId == audioId) {
                return i
            }
        }
        return -1
    }


    /**
     * Marks this item as playing only when the manager is playing or paused, the audio came from
     * this fragment's source title, and the ids match. The hasAudioListener check keeps repeated
     * binds from registering the listener more than once.
     */
    private fun initPlayingFmAudioId(fmAudio: FmAudio) {
        if (BackgroundAudioManager.getInstance(context).isPaused || BackgroundAudioManager.getInstance(context).isPlaying) {
            if (AudioSource.getSourceTitle() == AuthorFmAudioFragment::class.java.name) {
                if (fmAudio.audioId == BackgroundAudioManager.getInstance(context).currentAudioId) {
                    playingAudioId = fmAudio.audioId

                    if (!BackgroundAudioManager.getInstance(context).hasAudioListener(audioListener))
                        BackgroundAudioManager.getInstance(context).addAudioListener(audioListener)
                }
            }
        }
    }


    private fun playAuthorFmAudioList(fmAudio: FmAudio) {
        // Copied into locals so the smart cast and the lambda use values fixed at click time;
        // nothing happens while userGuid is null.
        val tempUserGuid = userGuid
        if (tempUserGuid != null) {
            val tempPlayingAudioId = playingAudioId
            // Passes the current marked id and this fragment's class name as source; the trailing
            // lambda plays the user's list starting from fmAudio.
            FmPlayUtil.playFmAudioWithPause(fmAudio, tempPlayingAudioId, context, audioListener, AuthorFmAudioFragment::class.java.name) { FmPlayUtil.playUserFmAudioList(tempUserGuid, fmAudio, context) }
        }
    }

    private val audioListener = object : BackgroundAudioManager.EmptyAudioListener() {
        override fun onAudioStateChange(audioState: BackgroundAudioManager.AudioState?) {
            super.onAudioStateChange(audioState)
            if (audioState != null) {
                when (audioState) {
                    // Example: row 2 marked with id 7, manager now on id 9 at row 5. Row 2 gets
                    // "stopped", playingAudioId becomes 9, then row 5 gets "playing".
                    BackgroundAudioManager.AudioState.BUFFERING, BackgroundAudioManager.AudioState.PLAYING -> {
                        var isContains = false
                        val currentAudioId = BackgroundAudioManager.getInstance(context).currentAudioId
                        for ((index, fmAudio) in mList.withIndex()) {
                            if (currentAudioId == fmAudio.audioId) {
                                isContains = true
                                if (playingAudioId == -1) {
                                    playingAudioId = fmAudio.audioId
                                } else if (playingAudioId != fmAudio.audioId) {
                                    val oldPos = getPositionFromAudioId(playingAudioId)
                                    notifyItemChanged(oldPos, "stopped")
                                    playingAudioId = fmAudio.audioId
                                }
                                notifyItemChanged(index, "playing")

                                break
                            }
                        }

                        // The manager is playing audio outside this list, so the old mark is
                        // cleared.
                        if (!isContains && playingAudioId != -1) {
                            val oldPos = getPositionFromAudioId(playingAudioId)
                            notifyItemChanged(oldPos, "stopped")
                            playingAudioId = -1
                        }
                    }
                    BackgroundAudioManager.AudioState.IDLE, BackgroundAudioManager.AudioState.STOPPED -> {
                        if (playingAudioId != -1) {
                            val oldPos = getPositionFromAudioId(playingAudioId)
                            notifyItemChanged(oldPos, "stopped")
                            playingAudioId = -1
                        }
                    }
                    // playingAudioId is kept, so a later PLAYING for the same id only sends
                    // "playing" to that row.
                    BackgroundAudioManager.AudioState.PAUSED -> {
                        if (playingAudioId != -1) {
                            val oldPos = getPositionFromAudioId(playingAudioId)
                            notifyItemChanged(oldPos, "paused")
                        }
                    }
                }
            }
        }
    }

    init {
        SkinManager.getInstance().addCallback(this)
    }

    override fun getItemCount(): Int {
        // The footer is added only for a non-empty list: 3 items give 4 rows, 0 items give 0.
        return if (!mList.isEmpty()) mList.size + 1 else mList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The position just past the last item is the footer.
        return if (position == mList.size) TYPE_PROGRESSBAR else TYPE_CONTENT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProgressBarViewHolder) {
            recyclerViewUtil?.let {
                // Without a RecyclerViewUtil the footer's loading state is left unchanged.
                holder.setLoadingState(it.isNoMoreData())
            }
        } else if (holder is ArticleViewHolder) {
            // Runs before bindFmAudio so the holder sees the updated playingAudioId.
            initPlayingFmAudioId(mList[position])
            holder.bindFmAudio(mList[position], playingAudioId)

            val fmAudio = mList[position]
            // The title both plays and opens the detail page, while the icon only plays.
            holder.mTitle.setOnClickListener {
                playAuthorFmAudioList(fmAudio)
                FmPageJumpUtil.gotoAudioDetailFragment(fmAudio.guid, context, "作者")
            }
            holder.fmPlayIcon.setOnClickListener {
                playAuthorFmAudioList(fmAudio)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind; payloads come only from the listener's
        // notifyItemChanged calls.
        if(payloads.isEmpty()){
            onBindViewHolder(holder, position)
        }else{
            // Assumes payloads reach only content rows, because the listener's positions come from
            // mList.
            holder as ArticleViewHolder
            // Only the first payload decides the look.
            when(payloads[0]){
                "playing"->{//播放
                    ImageLoaderUtil.setImage(holder.fmPlayIcon, R.drawable.ic_pause_author_circle_blue, true, context)
                    holder.mTitle.setTextColor(ContextCompat.getColor(context, R.color.black))
                }
                "paused"->{//暂停
                    ImageLoaderUtil.setImage(holder.fmPlayIcon, R.drawable.ic_play_circle_solid, false, context)
                    holder.mTitle.setTextColor(ContextCompat.getColor(context, R.color.black))
                }
                else->{//其他,未播放
                    ImageLoaderUtil.setImage(holder.fmPlayIcon, R.drawable.ic_play_circle_solid, false, context)
                    holder.mTitle.setTextColor(ContextCompat.getColor(context, R.color.nav_font))
                }
            }
        }
    }

    /**
     * Every holder creation overwrites context with the parent's.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // context is set here, so methods using it need at least one holder to exist first.
        // removeAudioListener returns early when no holder was ever created.
        context = parent.context
        return if (viewType == TYPE_CONTENT) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_author_fm_audio, parent, false)
            ArticleViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.recycler_view_item_news_list_load_more, parent, false)
            ProgressBarViewHolder(view)
        }
    }

    /**
     * Detaches the listener from the manager. The guard skips this when no holder was ever
     * created, since context would be unset.
     */
    fun removeAudioListener() {
        if (!::context.isInitialized) return
        if (BackgroundAudioManager.getInstance(context).hasAudioListener(audioListener)) {
            BackgroundAudioManager.getInstance(context).removeAudioListener(audioListener)
        }
    }

    fun setList(list: ArrayList<FmAudio>) {
        // Keeps the caller's list reference and does not notify, so the caller must refresh the
        // adapter itself.
        this.mList = list
    }

    fun setRecyclerViewUtil(recyclerViewUtil: RecyclerViewUtil) {
        this.recyclerViewUtil = recyclerViewUtil
    }


    fun setUserGuid(userGuid: String) {
        this.userGuid = userGuid
    }


    companion object {
        const val TYPE_CONTENT = 0
        const val TYPE_PROGRESSBAR = 1
    }


    /**
     * Runs a full rebind without payload for the marked row so it picks up the new skin; nothing
     * happens when no row is marked or the id is no longer in the list.
     */
    override fun onChangeSkin() {
        if (playingAudioId != -1) {
            val position = getPositionFromAudioId(playingAudioId)
            if (position != -1) {
                notifyItemChanged(position)
            }
        }
    }

}
