/*
 * Hosts a horizontally scrolling list of Video cards inside one row of an outer list. The outer
 * code passes videos in through setVideos and registers a click listener. The inner adapter binds
 * each video with VideoSpecialListChildViewHolder and forwards a tap to that listener as the
 * card's index in the list. A LinearSnapHelper settles each fling on a single card.
 */
package com.talrovex.video.video.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.bean.Video
import com.talrovex.video.databinding.ItemGroupReommendBinding
import com.talrovex.video.databinding.ItemVideoSpecialVideoListChildBinding
import com.talrovex.video.extensions.dpToPx

class VideoSpecialVideoListViewHolder(val binding: ItemGroupReommendBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created on first use, which is the init block assigning it to the RecyclerView.
     */
    private val adapter: VideoSpecialVideoListAdapter by lazy { VideoSpecialVideoListAdapter() }
    /**
     * Only one listener is held, so a later call to addOnClickItemListener replaces the earlier
     * one.
     */
    private var listener: OnClickItemListener? = null

    init {
        val context = binding.root.context
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // Once scrolling stops, the card nearest the centre is moved so that it sits centred.
        val gravitySnapHelper = LinearSnapHelper()
        gravitySnapHelper.attachToRecyclerView(binding.recyclerView);
        val itemViewLayoutParams = binding.recyclerView.layoutParams
        // Only the left side gets 15dp of padding, which insets the first card from the edge.
        binding.recyclerView.setPadding(dpToPx(15), 0, 0, 0)
        binding.recyclerView.layoutParams = itemViewLayoutParams
    }

    fun addOnClickItemListener(listener: OnClickItemListener) {
        this.listener = listener
    }

    /**
     * Replaces the whole data set and redraws every card, since no per-item change is worked out.
     */
    fun setVideos(list: List<Video>) {
        adapter.setVideos(list)
        adapter.notifyDataSetChanged()
    }

    // =============================================== Adapter =============================================== //

    inner class VideoSpecialVideoListAdapter : RecyclerView.Adapter<VideoSpecialListChildViewHolder>() {

        private var videos = ArrayList<Video>()

        override fun onBindViewHolder(holder: VideoSpecialListChildViewHolder, position: Int) {
            val video = videos[position]
            holder.bind(video)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoSpecialListChildViewHolder {
            val binding = ItemVideoSpecialVideoListChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val holder = VideoSpecialListChildViewHolder(binding)
            holder.itemView.setOnClickListener {
                // Reported as an adapter position; none is reported while the holder is not bound.
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onClick(position)
            }
            return holder
        }

        fun setVideos(list: List<Video>) {
            // The list object itself is kept, not copied, and the cast requires the caller to pass
            // an ArrayList.
            this.videos = list as ArrayList<Video>
        }

        override fun getItemCount(): Int {
            return videos.size
        }
    }

    interface OnClickItemListener {
        fun onClick(position: Int)
    }
}
