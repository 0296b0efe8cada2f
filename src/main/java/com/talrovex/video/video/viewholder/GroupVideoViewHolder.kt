/*
 * Shows a recommended-videos section whose inner list is either a two-column grid of video cells
 * or one large first card followed by plain rows. setLayoutType picks the layout type and installs
 * the matching layout manager and adapter. updateVideos then casts that adapter by the stored type
 * and hands it the list, so the calls must come in that order. Card taps are forwarded as adapter
 * positions to the OnClickItemListener, and the "more" text posts two events on the default
 * EventBus.
 */
package com.talrovex.video.video.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.bean.Video
import com.talrovex.video.databinding.ItemGroupReommendBinding
import com.talrovex.video.databinding.ItemSingleVideoBigBinding
import com.talrovex.video.databinding.ItemSingleVideoBinding
import com.talrovex.video.databinding.ItemSingleVideoGridBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.video.fragment.bought.SeeMoreCourseEvent
import org.greenrobot.eventbus.EventBus

class GroupVideoViewHolder(val binding: ItemGroupReommendBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * 0 means grid and any other value means large-first list; only setLayoutType changes it,
     * together with the adapter, so the casts in updateVideos hold.
     */
    private var layoutType = 0
    /**
     * Null until addOnClickItemListener runs; until then the lambdas below forward nothing, and a
     * second call replaces the first listener.
     */
    private var clickListener: OnClickItemListener? = null

    fun addOnClickItemListener(listener: OnClickItemListener) {
        clickListener = listener
    }

    fun updateVideos(videos: List<Video>) {
        with(binding) {

            val adapter = recyclerView.adapter
            // Before setLayoutType there is no adapter, so the videos are dropped, but the
            // more-text listener is still attached.
            if (adapter != null) {
                if (layoutType == 0) (adapter as GridAdapter).setItems(videos) else (adapter as Reverse7Adapter).setItems(
                    videos
                )
                adapter.notifyDataSetChanged() //刷新
            }
            moreText.setOnClickListener(VideoClickListener)
        }
    }


    /**
     * 刷新布局 ,0 grid, 1 reverse7
     */
    fun setLayoutType(layoutType: Int) {
        this.layoutType = layoutType
        // Each call builds a new layout manager and an empty adapter, so updateVideos must run
        // again afterwards to show anything.
        if (layoutType == 0) {
            val layoutManager = GridLayoutManager(binding.root.context, 2)
            binding.recyclerView.layoutManager = layoutManager
            val gridAdapter = GridAdapter()
            binding.recyclerView.adapter = gridAdapter
            //设置相同的item 间距
            val margin = DisplayUtils.intDpToPx(10)
            // Equal padding on the left and right edges only, so the two grid columns sit evenly
            // in the section.
            binding.recyclerView.setPadding(margin, 0, margin, 0)
        } else {
            val layoutManager = LinearLayoutManager(
                binding.root.context, RecyclerView.VERTICAL, false
            )
            binding.recyclerView.layoutManager = layoutManager
            val adapter = Reverse7Adapter()
            binding.recyclerView.adapter = adapter
        }
    }


    inner class GridAdapter : RecyclerView.Adapter<GridVideoViewHolder>() {


        private var items = ArrayList<Video>()

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): GridVideoViewHolder {
            val binding = ItemSingleVideoGridBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            val holder = GridVideoViewHolder(binding)
            // itemView is the cell binding's root, so the listener GridVideoViewHolder.bindVideo
            // sets on bind replaces this one for grid cells.
            holder.itemView.setOnClickListener {
                // The position is read when tapped. It can be RecyclerView.NO_POSITION (-1) if the
                // holder is no longer bound, and it is forwarded as is.
                val position = holder.bindingAdapterPosition
                clickListener?.onClick(position)
            }
            return holder
        }

        override fun onBindViewHolder(holder: GridVideoViewHolder, position: Int) {
            val video = items[position]
            holder.bindVideo(video)
        }

        fun setItems(videos: List<Video>) {
            // Stores the caller's list by reference; a List that is not an ArrayList at runtime
            // makes this cast throw ClassCastException.
            this.items = videos as ArrayList<Video>
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    inner class Reverse7Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var items = ArrayList<Video>()

        private val bigViewType = 0

        private val listViewType = 1

        fun setItems(videos: List<Video>) {
            this.items = videos as ArrayList<Video>
        }


        override fun getItemCount(): Int = items.size

        override fun getItemViewType(position: Int): Int {
            // Position 0 alone gets the big card; six videos give one big card and five rows.
            return if (position == 0) bigViewType else listViewType
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast depends on getItemViewType giving position 0 the big holder, so the two
            // methods must change together.
            if (position == 0) {
                (holder as BigVideoViewHolder).bind(items[position])
            } else {
                (holder as VideoListViewHolder).bindClickable(items[position])
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == bigViewType) {
                val binding = ItemSingleVideoBigBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                val holder = BigVideoViewHolder(binding)
                holder.itemView.setOnClickListener {
                    // Positions count the big card, so the first plain row reports 1 to the
                    // listener.
                    val position = holder.bindingAdapterPosition
                    clickListener?.onClick(position)
                }
                return holder
            } else {
                val binding = ItemSingleVideoBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                val holder = VideoListViewHolder(binding)
                holder.itemView.setOnClickListener {
                    val position = holder.bindingAdapterPosition
                    clickListener?.onClick(position)
                }
                return holder
            }
        }
    }


    /**
     * Stateless, so one instance is shared by every holder; each tap posts both events, the
     * SeeMoreCourseEvent first.
     */
    private object VideoClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            // Posts the events that open the full video list
            EventBus.getDefault().post(SeeMoreCourseEvent("video"))
            EventBus.getDefault().post(NamedText("to_course"))
        }
    }

    /**
     * Gets the tapped card's adapter position within the inner list, starting at 0.
     */
    interface OnClickItemListener {
        fun onClick(position: Int)
    }


}
