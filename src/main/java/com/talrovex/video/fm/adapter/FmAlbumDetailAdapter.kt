/*
 * Shows an album's audio tracks as rows with a trailing loading row, and keeps the row of the
 * track the background audio manager is on highlighted. Binding a row checks whether its track is
 * the manager's current one and, if so, stores its id and registers the audio listener once.
 * Manager state changes then reach the listener, which compares the current id with the stored one
 * and sends "playing", "paused" or "stopped" payloads to the affected rows. The payload overload
 * repaints only the play icon and title colour, while a bind without payloads rebinds the whole
 * row. The context is set in onCreateViewHolder, so every method that uses it needs a holder to
 * have been created first.
 */
package com.talrovex.video.fm.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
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
import com.talrovex.video.fm.view.FmAlbumDetailFragment
import com.talrovex.video.util.ImageLoaderUtil
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import com.solrito.skin.SkinCallback
import com.solrito.skin.SkinManager

class FmAlbumDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SkinCallback {

    /**
     * Supplies the no-more-data flag for the footer row; while it is unset, the footer binding
     * skips setting a loading state.
     */
    private var recyclerViewUtil: RecyclerViewUtil? = null
    private var mList: ArrayList<FmAudio> = arrayListOf()
    private lateinit var context: Context
    /**
     * Id of the row shown as current, or -1 for none; it stays set while paused so a later PLAYING
     * event repaints the same row.
     */
    private var playingAudioId: Int = -1

    /**
     * Registers for skin changes at construction, so onChangeSkin can repaint the current row.
     */
    init {
        SkinManager.getInstance().addCallback(this)
    }

    private var audioListener = object : BackgroundAudioManager.EmptyAudioListener() {
        override fun onAudioStateChange(state: BackgroundAudioManager.AudioState?) {
            super.onAudioStateChange(state)
            when (state) {
                // Scans the list for the manager's current id. When it is found and differs from
                // the stored id, the old row gets "stopped" and the new one "playing"; with stored
                // 7 and current 9, the row of 7 is stopped and the row of 9 is playing. The result
                // flag means only the first match counts.
                BackgroundAudioManager.AudioState.BUFFERING, BackgroundAudioManager.AudioState.PLAYING -> {
                    val id = BackgroundAudioManager.getInstance(context).currentAudioId
                    var result = false
                    mList.forEachIndexed { index, fmAudio ->
                        if (!result && id == fmAudio.audioId) {
                            if (playingAudioId == -1) {
                                playingAudioId = fmAudio.audioId
                            } else if (playingAudioId != fmAudio.audioId) {
                                val previousPlayPosition = getPositionFromAudioId(playingAudioId)
                                notifyItemChanged(previousPlayPosition, "stopped")
                                playingAudioId = fmAudio.audioId
                            }
                            notifyItemChanged(index, "playing")
                            result = true
                        }
                    }
                    // The current track is not in this list, so the highlight is cleared.
                    if (!result && playingAudioId != -1) {
                        val previousPlayPosition = getPositionFromAudioId(playingAudioId)
                        notifyItemChanged(previousPlayPosition, "stopped")
                        playingAudioId = -1
                    }
                }
                // The stored id is kept so resuming reuses the same row.
                BackgroundAudioManager.AudioState.PAUSED -> {
                    if (playingAudioId != -1) {
                        val previousPlayPosition = getPositionFromAudioId(playingAudioId)
                        notifyItemChanged(previousPlayPosition, "paused")
                    }
                }
                BackgroundAudioManager.AudioState.IDLE, BackgroundAudioManager.AudioState.STOPPED -> {
                    if (playingAudioId != -1) {
                        val previousPlayPosition = getPositionFromAudioId(playingAudioId)
                        notifyItemChanged(previousPlayPosition, "stopped")
                        playingAudioId = -1
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Linear search giving the first row index with this id, or -1 when no track matches.
     */
    private fun getPositionFromAudioId(audioId: Int): Int {
        mList.forEachIndexed { index, fmAudio ->
            if (fmAudio.audioId == audioId) {
                return index
            }
        }
        return -1
    }

    private fun initPlayingFmAudioId(fmAudio: FmAudio) {
        // Returns unless the manager is paused or playing, so an idle manager's id is never
        // adopted.
        if (!BackgroundAudioManager.getInstance(context).isPaused() && !BackgroundAudioManager.getInstance(context).isPlaying()) {
            return
        }
        if (AudioSource.getAlbumId() == fmAudio.audioParentId) {
            val currentAudioId = BackgroundAudioManager.getInstance(context).currentAudioId
            if (fmAudio.audioId == currentAudioId) {
                playingAudioId = fmAudio.audioId
                // The check stops the listener being added again each time a matching row is
                // rebound.
                if (!BackgroundAudioManager.getInstance(context).hasAudioListener(audioListener)) {
                    BackgroundAudioManager.getInstance(context).addAudioListener(audioListener)
                }
            }
        }
    }

    /**
     * With 10 tracks the count is 11 and position 10 is the footer; an empty list gives 0 rows, so
     * no footer appears.
     */
    override fun getItemCount(): Int {
        if (mList.isNotEmpty()) {
            return mList.size + 1//最后一个为加载更多
        } else {
            return mList.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == mList.size) {
            TYPE_PROGRESSBAR
        } else {
            TYPE_CONTENT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProgressBarViewHolder) {
            recyclerViewUtil?.let { holder.setLoadingState(it.isNoMoreData()) }
        } else if (holder is ArticleViewHolder) {
            val clickAudio = mList[position]
            // Must run before bindFmAudio so the holder receives the up-to-date playing id.
            initPlayingFmAudioId(clickAudio)
            holder.bindFmAudio(mList[position], playingAudioId)
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Tapping the row starts playback only for a different track, then always
                    // opens the detail page; the play icon instead always calls
                    // playFmAlbumAudioList.
                    if (playingAudioId != clickAudio.audioId) {
                        playFmAlbumAudioList(clickAudio)
                    }
                    FmPageJumpUtil.gotoAudioDetailFragment(clickAudio.guid, context, clickAudio.audioParentTitle)
                }
            })
            holder.fmPlayIcon.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    playFmAlbumAudioList(clickAudio)
                }
            })
        }
    }

    /**
     * A full rebind without payload reloads the current row's colours under the new skin.
     */
    override fun onChangeSkin() {
        if (playingAudioId != -1) {
            val playPosition = getPositionFromAudioId(playingAudioId)
            if (playPosition != -1) {
                this@FmAlbumDetailAdapter.notifyItemChanged(playPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val holder: RecyclerView.ViewHolder
        if (viewType == TYPE_CONTENT) {
            holder = ArticleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fm_album_detail, parent, false))
        } else {
            holder = ProgressBarViewHolder(LayoutInflater.from(context).inflate(R.layout.item_progress_bar, parent, false))
        }
        return holder
    }

    fun playFmAlbumAudioList(fmAudio: FmAudio) {
        // Hands FmPlayUtil the stored playing id and this adapter's listener, with album-list
        // playback supplied as the play callback.
        FmPlayUtil.playFmAudioWithPause(fmAudio, playingAudioId, context, audioListener, FmAlbumDetailFragment::class.java.name, object : FmPlayUtil.PlayFunctionListener {
            override fun onPlayFunction() {
                FmPlayUtil.playAlbumFmAudioList(fmAudio, context)
            }
        })
    }

    /**
     * Owners should call this on teardown; the check avoids removing a listener that was never
     * added.
     */
    fun removeAudioListener(context: Context) {
        if (BackgroundAudioManager.getInstance(context).hasAudioListener(audioListener)) {
            BackgroundAudioManager.getInstance(context).removeAudioListener(audioListener)
        }
    }

    companion object {
        const val TYPE_PROGRESSBAR = 0x0001
        const val TYPE_CONTENT = 0x0000
    }

    /**
     * Replaces the list reference without notifying; the caller must notify the adapter
     * afterwards.
     */
    fun setList(list: ArrayList<FmAudio>) {
        this.mList = list
    }

    fun setRecyclerViewUtil(recyclerViewUtil: RecyclerViewUtil) {
        this.recyclerViewUtil = recyclerViewUtil
    }

    /**
     * Payloads reach only content rows, because every notified position comes from a list index,
     * which is what makes the cast hold. Only the last payload counts: ["paused", "playing"]
     * paints the playing icon. Any other value, including "stopped", restores the idle icon and
     * black title.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val articleViewHolder = holder as ArticleViewHolder
            val playStatusX = payloads[payloads.size - 1]
            if (playStatusX == "playing") {
                ImageLoaderUtil.setImage(articleViewHolder.fmPlayIcon, R.drawable.icon_fm_playing, true, context)
                articleViewHolder.mTitle.setTextColor(ContextCompat.getColor(context, R.color.color_f08300))
            } else if (playStatusX == "paused") {
                ImageLoaderUtil.setImage(articleViewHolder.fmPlayIcon, R.drawable.icon_fm_play_left, false, context)
                articleViewHolder.mTitle.setTextColor(ContextCompat.getColor(context, R.color.color_f08300))
            } else {
                ImageLoaderUtil.setImage(articleViewHolder.fmPlayIcon, R.drawable.icon_fm_play_left, false, context)
                articleViewHolder.mTitle.setTextColor(ContextCompat.getColor(context, R.color.text_black))
            }
        }
    }

}
