/*
 * Shows a horizontal banner of mixed Video, VideoCourse and VideoTopic items that moves forward
 * one page every three seconds. The inner adapter reports Int.MAX_VALUE pages for a non-empty list
 * and maps each page to an item by position modulo list size, so paging forward wraps around the
 * list. A main-looper handler runs the auto-advance with message 0, which posts the next message 0
 * each time. Page-scroll callbacks stop this while the user drags and restart it when paging comes
 * to rest, and the attach listener restarts it after a detach paused it. Tapping a page opens a
 * screen chosen by the item's type.
 */
package com.talrovex.video.video.viewholder

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.talrovex.video.bean.Video
import com.talrovex.video.databinding.ItemTopImageTitleBinding
import com.talrovex.video.databinding.ItemViewPager2RecommendBinding
import com.talrovex.video.video.bean.VideoCourse
import com.talrovex.video.video.bean.VideoTopic
import com.talrovex.video.video.fragment.VideoFlipFragment
import com.talrovex.video.video.fragment.VideoTopicFragment
import com.talrovex.video.video.fragment.course.NewCourseDetailFragment
import com.talrovex.video.video.fragment.course.SingleVideoCourseFragment

/**
 * 类说明：ViewPager2 horizontal ViewHolder
 */

class VideoRecommendTopViewHolder(val binding: ItemViewPager2RecommendBinding) : RecyclerView.ViewHolder(binding.root) {

    private val adapter: VideoRecommendTopAdapter by lazy { VideoRecommendTopAdapter() }
    private var listener: OnClickItemListener? = null
    /**
     * Set by the handler when a tick finds the pager detached, so the next attach knows the chain
     * has stopped and must be restarted.
     */
    private var autoScrollPaused = false

    fun setItems(list: List<Any>) {
        adapter.setItems(list)
        list.size
    }

    init {
        // Keeps three pages on each side of the current one laid out, and with clipChildren off
        // the pager's children may draw past its bounds.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.clipChildren = false
        binding.indicator.visibility = View.GONE
        binding.viewPager.adapter = adapter
        binding.viewPager.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Only a chain stopped by a detached tick is restarted here, and the hasMessages
                // check keeps a second chain from being queued beside a pending tick, which would
                // double the advance rate.
                if (autoScrollPaused) {
                    autoScrollPaused = false
                    if (!handler.hasMessages(0)) {
                        handler.sendEmptyMessageDelayed(0, 3000)
                    }
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        })
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // SETTLING is not handled, so a release or a programmatic page change leaves any
                // pending tick as it is.
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        //如果自动位移没准备好则启动自动滚动
                        if (!handler.hasMessages(0)) {
                            handler.sendEmptyMessageDelayed(0, 3000)
                        }
                    }
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        //滚动中停止自动位移
                        if (handler.hasMessages(0)) {
                            // Clears every pending message and callback on this handler, not only
                            // message 0, so advancing stays stopped until the pager is idle again.
                            handler.removeCallbacksAndMessages(null)
                        }
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })
    }

    fun addOnClickItemListener(listener: OnClickItemListener) {
        this.listener = listener
    }

    /**
     * Each message 0 moves one page forward. For example, on page 5 of a three-item list, a tick
     * selects page 6, which shows item 6 % 3 = 0.
     */
    val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Each tick posts the next one, so auto-advance keeps running until a drag removes the
            // pending message or a tick finds the pager detached. Detaching leaves the pending tick
            // queued, so onViewRecycled, which runs after the detach, still sees it and saves the
            // page; attaching again restarts a stopped chain.
            if (msg.what == 0) {
                if (!binding.viewPager.isAttachedToWindow) {
                    autoScrollPaused = true
                    return
                }
                //执行下一张自动位移
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                //间隔3秒后发送自动位移的定时器任务
                sendEmptyMessageDelayed(0, 3000)
            }
        }
    }

    // ================================ Adapter ================================ //

    inner class VideoRecommendTopAdapter : RecyclerView.Adapter<VideoImageTitleViewHolder>() {

        private var items = ArrayList<Any>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoImageTitleViewHolder {
            val context = parent.context
            val inflater = LayoutInflater.from(context)
            val binding = ItemTopImageTitleBinding.inflate(inflater, parent, false)
            val holder = VideoImageTitleViewHolder(binding)
            holder.itemView.setOnClickListener {
                val itemPosition = holder.bindingAdapterPosition
                if (itemPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // Maps the virtual page back into the list. With four items, page 10 maps to item
                // 10 % 4 = 2, which is the same mapping onBindViewHolder uses.
                val realPosition = itemPosition % items.size
                when (val item = items[realPosition]) {
                    is Video -> {
                        countNonVideoBefore(realPosition)
                        // A Video whose video_type is "pay" opens the single-course screen by
                        // guid. Any other Video opens the flip player with the whole object.
                        if (item.video_type == "pay") {
                            SingleVideoCourseFragment.newInstance(item.guid).start(context)
                        } else {
                            VideoFlipFragment.getInstance(item).start(binding.root.context)
                        }
                    }
                    is VideoTopic -> {
                        VideoTopicFragment.start(context, item.guid)
                    }
                    is VideoCourse -> {
                        NewCourseDetailFragment.newInstance(item.guid).start(context)
                    }
                }
            }
            return holder
        }

        fun setItems(list: List<Any>) {
            this.items = list as ArrayList<Any>
        }

        override fun onBindViewHolder(holder: VideoImageTitleViewHolder, position: Int) {
            val index = position % items.size
            val item = items[index]
            var title: String? = null
            var image: String? = null
            // Only Video shows the play icon. An item of another type binds a null image and title
            // and leaves the icon as it was.
            when (item) {
                is Video -> {
                    title = item.title
                    image = item.bannerUrl
                    holder.getBinding().playIcon.visibility = View.VISIBLE
                }
                is VideoCourse -> {
                    title = item.title
                    image = item.videoCoverImageStr
                    holder.getBinding().playIcon.visibility = View.GONE
                }
                is VideoTopic -> {
                    title = item.topic
                    image = item.imageUrl
                    holder.getBinding().playIcon.visibility = View.GONE
                }
            }
            holder.bindImageTitle(image, title)

        }

        // 统计index之前非Video类型条目的个数
        private fun countNonVideoBefore(index: Int): Int {
            var itemIndex = 0
            for (i in 0 until index) {
                if (items[i] !is Video) {
                    itemIndex++
                }
            }
            return itemIndex
        }

        override fun getItemCount(): Int {
            // An empty list reports zero pages, which also keeps the modulo lookups from dividing
            // by zero.
            return if (items.isNotEmpty()) Int.MAX_VALUE else items.size
        }
    }

    interface OnClickItemListener {
        fun onClick(position: Int)
    }
}
