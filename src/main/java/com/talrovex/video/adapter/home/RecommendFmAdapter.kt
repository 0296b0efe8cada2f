/*
 * Shows a list of FM audio titles and keeps one row in step with the shared BackgroundAudioManager
 * player. playingPosition marks the row whose audio the player holds, and onBindViewHolder draws
 * it green with a playing or paused icon. A tap pauses or resumes that row, or starts new playback
 * through playAudio, either as the newest list (album id -1) or as the item's album. A single
 * listener, made in the first onCreateViewHolder, moves playingPosition as the player changes
 * state and unregisters itself once playback leaves this list. restorePlayState scans fmAudioList
 * at each view creation, so the list must be set before views are created.
 */
package com.talrovex.video.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import com.talrovex.video.audioservice.AudioSource
import com.talrovex.video.audioservice.manager.BackgroundAudioManager
import com.talrovex.video.databinding.ItemFmAudioBinding
import com.talrovex.video.fm.FmAudio
import com.talrovex.video.fm.FmPlayUtil
import com.talrovex.video.util.ImageLoaderUtil
import com.solrito.skin.SkinCallback
import com.solrito.skin.SkinManager

/**
 * @包名: com.talrovex.video.adapter.home
 */
class RecommendFmAdapter:RecyclerView.Adapter<RecommendFmAdapter.RecommendFmViewHolder>(),SkinCallback {

    /**
     * Filled in place by updateAudioList, so the adapter keeps the same list object for its whole
     * life.
     */
    private val fmAudioList: ArrayList<FmAudio>
    /**
     * Index in fmAudioList of the row matching the player's current audio, or -1 when no row is
     * current; read by both the bind logic and the click handler.
     */
    private var playingPosition: Int = -1
    /**
     * Stays null until the first onCreateViewHolder, and that null check also keeps the skin
     * callback from being added twice.
     */
    private var audioListener: BackgroundAudioManager.AudioListener? = null
    /**
     * Decides how a tap starts playback and which album id the listener expects for playback to
     * still belong to this list.
     */
    private var newestOnly = false

    init {
        fmAudioList = ArrayList()
    }

    class RecommendFmViewHolder(private val binding:ItemFmAudioBinding):RecyclerView.ViewHolder(binding.root)
    {
        fun bind(fmAudio: FmAudio)
        {
            binding.audioName.text = fmAudio.title
        }

        fun getBinding() = binding
    }
    /**
     * Builds the listener but does not register it; playAudio and restorePlayState add it to the
     * manager when it is not already there.
     */
    private fun createAudioListener(context: Context)
    {
        audioListener = object : BackgroundAudioManager.EmptyAudioListener(){
            override fun onAudioStateChange(newState: BackgroundAudioManager.AudioState?) {
                super.onAudioStateChange(newState)
                newState?.let {
                    when(it){
                        BackgroundAudioManager.AudioState.PLAYING -> {
                            // Linear scan for the row whose audioId equals the player's current
                            // one; the break means only the first match counts.
                            var currentAudioId = BackgroundAudioManager.getInstance(context).currentAudioId
                            var hasEqual = false
                            for ((index, audio) in fmAudioList.withIndex()) {
                                if(currentAudioId == audio.audioId)
                                {
                                    hasEqual = true
                                    // Both branches end with playingPosition equal to index, e.g.
                                    // the current audio at index 3 gives playingPosition 3 before
                                    // the full redraw.
                                    if(playingPosition == -1){
                                        playingPosition = index
                                    }else if(playingPosition != index){
                                        playingPosition = index
                                    }
                                    notifyDataSetChanged()
                                    break
                                }
                            }
                            // No row matched while one was highlighted, so playback moved to audio
                            // outside this list: the highlight is cleared and the listener removes
                            // itself until a tap or restorePlayState registers it again.
                            if(!hasEqual && playingPosition != -1)
                            {
                                playingPosition = -1
                                notifyDataSetChanged()
                                BackgroundAudioManager.getInstance(context).removeAudioListener(this)
                            }
                        }
                        // A pause keeps the row highlighted, so it redraws with the paused icon;
                        // STOPPED and IDLE clear the highlight.
                        BackgroundAudioManager.AudioState.PAUSED,BackgroundAudioManager.AudioState.IDLE,BackgroundAudioManager.AudioState.STOPPED ->{
                            if(playingPosition != -1)
                            {
                                if(it == BackgroundAudioManager.AudioState.STOPPED || it == BackgroundAudioManager.AudioState.IDLE)
                                {
                                    playingPosition = -1
                                    // stop listening when the current playback no longer belongs to this list
                                    if(newestOnly && AudioSource.getAlbumId() != -1)
                                    {
                                        BackgroundAudioManager.getInstance(context).removeAudioListener(this)
                                    }else if(AudioSource.getAlbumId() != fmAudioList.firstOrNull()?.audioParentId && !newestOnly){
                                        BackgroundAudioManager.getInstance(context).removeAudioListener(this)
                                    }
                                }
                                // Redraws only when a row was highlighted, so state events for
                                // unrelated playback cost nothing here.
                                notifyDataSetChanged()
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }
    /**
     * Acts only while the player is playing or paused; a row matches only when both its audioId
     * and its audioParentId agree with the player and AudioSource. The listener is attached so
     * that later state changes reach the restored row.
     */
    private fun restorePlayState(context: Context)
    {
        if(BackgroundAudioManager.getInstance(context).isPaused || BackgroundAudioManager.getInstance(context).isPlaying)
        {
            val currentAudioId = BackgroundAudioManager.getInstance(context).currentAudioId
            for((index,audio) in fmAudioList.withIndex())
            {
                if(currentAudioId == audio.audioId && AudioSource.getAlbumId() == audio.audioParentId)
                {
                    playingPosition = index
                    if(!BackgroundAudioManager.getInstance(context).hasAudioListener(audioListener))
                        BackgroundAudioManager.getInstance(context).addAudioListener(audioListener)
                    return
                }
            }
        }

    }
    override fun onBindViewHolder(holder: RecommendFmViewHolder, position: Int) {
        val audio = fmAudioList[position]
        holder.bind(audio)
        // Three looks: current and playing gives the playing icon in green, current and paused
        // gives the paused icon in green, anything else gives the paused icon in the deep_shadow
        // colour.
        if(position == playingPosition)
        {
            if(BackgroundAudioManager.getInstance(holder.itemView.context).isPlaying){
                ImageLoaderUtil.setImage(holder.getBinding().iconImage,R.drawable.audio_playing,true,holder.itemView.context)
                holder.getBinding().audioName.setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.green))
            }
            else if(BackgroundAudioManager.getInstance(holder.itemView.context).isPaused){
                ImageLoaderUtil.setImage(holder.getBinding().iconImage,R.drawable.audio_paused,false,holder.itemView.context)
                holder.getBinding().audioName.setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.green))
            }else
            {
                ImageLoaderUtil.setImage(holder.getBinding().iconImage,R.drawable.audio_paused,false,holder.itemView.context)
                holder.getBinding().audioName.setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.deep_shadow))
            }
        }else
        {
            ImageLoaderUtil.setImage(holder.getBinding().iconImage,R.drawable.audio_paused,false,holder.itemView.context)
            holder.getBinding().audioName.setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.deep_shadow))
        }
        // A new listener is set on every bind and captures that bind's position, which is compared
        // with playingPosition when tapped.
        holder.itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                var context = holder.itemView.context
                // A tap on the current row toggles pause and resume; if the player is neither
                // playing nor paused, the item starts again from scratch.
                if(position == playingPosition)
                {
                    if(BackgroundAudioManager.getInstance(context).isPlaying){
                        BackgroundAudioManager.getInstance(context).pause()
                    }
                    else if(BackgroundAudioManager.getInstance(context).isPaused){
                        BackgroundAudioManager.getInstance(context).resume()
                    }
                    else{
                        playAudio(context,newestOnly,audio)
                    }
                }else{
                    playAudio(context,newestOnly,audio)
                }
            }

        })
    }

    override fun getItemCount(): Int {
        return fmAudioList.size
    }

    /**
     * Creating views is the first point where a Context exists, so the listener and skin callback
     * are set up here; the play state is re-read on every creation.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendFmViewHolder {
        if(audioListener == null)
        {
            createAudioListener(parent.context)
            SkinManager.getInstance().addCallback(this)
        }
        restorePlayState(parent.context)
        var binding = ItemFmAudioBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return RecommendFmViewHolder(binding)
    }

    /**
     * Stops any current playback first, then sets AudioSource's album id before starting, since
     * the listener and restorePlayState compare against that id. The listener is re-added because
     * it may have removed itself earlier.
     */
    fun playAudio(context: Context,newestOnly: Boolean,fmAudio: FmAudio)
    {
        if(BackgroundAudioManager.getInstance(context).isPlaying){
            BackgroundAudioManager.getInstance(context).stop()
        }
        else if(BackgroundAudioManager.getInstance(context).isPaused){
            BackgroundAudioManager.getInstance(context).stop()
        }
        if(newestOnly)
        {
            AudioSource.setAlbumId(-1)
            FmPlayUtil.playNewestFmAudioList(fmAudio,context,true)
        }else
        {
            AudioSource.setAlbumId(fmAudio.audioParentId)
            FmPlayUtil.playAlbumFmAudioList(fmAudio,context)
        }
        if(!BackgroundAudioManager.getInstance(context).hasAudioListener(audioListener))
        {
            BackgroundAudioManager.getInstance(context).addAudioListener(audioListener)
        }
    }
    /**
     * Replaces the contents without notifying the adapter and without resetting playingPosition.
     */
    fun updateAudioList(list: List<FmAudio>, source:String)
    {
        fmAudioList.clear()
        fmAudioList.addAll(list)
    }

    fun setNewestOnly(newestOnly: Boolean)
    {
        this.newestOnly = newestOnly
    }

    /**
     * Only the highlighted row is rebound on a skin change.
     */
    override fun onChangeSkin() {
        if(playingPosition!=-1)
        {
            notifyItemChanged(playingPosition)
        }
    }
}
