/*
 * Shows mixed search results in one RecyclerView. Each entry of the shared list is either a single
 * video, topic or course, or a nested list of one of those kinds. getItemViewType maps each
 * position to a numeric type, onCreateViewHolder turns that type into a holder with its click
 * handler, and onBindViewHolder casts the entry back and hands it to the matching holder. Nested
 * lists go to three wrapper holders, each running its own inner adapter. A loading footer follows
 * the last entry, and its state comes from the RecyclerViewUtil passed in through
 * setRecyclerViewUtil.
 */
package com.talrovex.video.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder
import com.talrovex.video.bean.Video
import com.talrovex.video.databinding.ItemCourseBinding
import com.talrovex.video.databinding.ItemSingleVideoBinding
import com.talrovex.video.databinding.ItemVideoTopicSmallBinding
import com.talrovex.video.databinding.ItemWarpRecyclerviewBinding
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import com.talrovex.video.video.bean.VideoCourse
import com.talrovex.video.video.bean.VideoTopic
import com.talrovex.video.video.fragment.VideoTopicFragment
import com.talrovex.video.video.fragment.course.NewCourseDetailFragment
import com.talrovex.video.video.util.LinkRouter
import com.talrovex.video.video.viewholder.CourseViewHolder
import com.talrovex.video.video.viewholder.VideoListViewHolder
import com.talrovex.video.video.viewholder.VideoTopicSmallViewHolder

/**
 * 搜索结果
 */
class SearchChildAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * The caller's list is kept by reference, not copied, so after changing it the caller must
     * notify this adapter to keep counts and positions in step.
     */
    private val list: MutableList<Any>
    /**
     * Compared in getItemViewType to choose between the priced and unpriced single-video row; only
     * types computed after it is set see the new value.
     */
    private var payType: String? = null
    fun setPayType(payType: String?) {
        this.payType = payType
    }

    constructor(list: MutableList<Any>) {
        this.list = list
    }
    /**
     * Null until setRecyclerViewUtil is called; while null, binding a footer leaves its loading
     * state unchanged.
     */
    private var recyclerViewUtil: RecyclerViewUtil? = null
    /**
     * Assigned from the parent in every onCreateViewHolder call, so click handlers that use it
     * always find it set.
     */
    private lateinit var mContext: Context
    /**
     * An empty list yields zero rows and no footer; otherwise one extra row is added, e.g. 3
     * entries give 4 rows with the footer at position 3.
     */
    override fun getItemCount(): Int {
        return if (list.isEmpty())
            list.size
        else
            list.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The position one past the last entry is the footer, type 7; getItemCount only adds
            // that row when the list is non-empty.
            position == list.size -> {
                7
            }
            list[position] is List<*> -> {
                // Only the first element decides a nested list's type, so each nested list must be
                // non-empty and is treated as one kind; a first element of any other class gives
                // type 8.
                when((list[position] as List<*>)[0]){
                    is VideoCourse -> {
                        0
                    }
                    is VideoTopic -> {
                        1
                    }
                    is Video -> {
                        2
                    }
                    else -> {
                        8
                    }
                }
            }
            list[position] is Video -> {
                // The same Video gets type 6 when payType equals "video_article_pay" and type 3
                // otherwise, including when payType is null.
                if (payType == "video_article_pay")
                    6
                else
                    3
            }
            list[position] is VideoTopic -> {
                5
            }
            list[position] is VideoCourse -> {
                4
            }
            else -> {
                8
            }
        }
    }

    /**
     * Dispatches on the holder's class, which onCreateViewHolder chose from this position's view
     * type, so each cast below matches what getItemViewType saw.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SearchCourseListViewHolder) {
            // Elements of other classes inside the nested list are skipped rather than cast, so a
            // mixed list shows only its courses; the two branches below filter the same way.
            val courses = mutableListOf<VideoCourse>()
            (list[position] as List<*>).forEach {
                if (it is VideoCourse) {
                    courses.add(it)
                }
            }
            holder.setCourses(courses)
        } else if (holder is SearchVideoPayListViewHolder) {
            val videos = mutableListOf<Video>()
            (list[position] as List<*>).forEach {
                if (it is Video) {
                    videos.add(it)
                }
            }
            holder.setVideos(videos)
        } else if (holder is SearchTopicListViewHolder) {
            val topics = mutableListOf<VideoTopic>()
            (list[position] as List<*>).forEach {
                if (it is VideoTopic) {
                    topics.add(it)
                }
            }
            holder.setTopics(topics)
        } else if (holder is CourseViewHolder) {
            val course = list[position] as VideoCourse
            holder.bind(course)
        } else if (holder is VideoTopicSmallViewHolder) {
            val videoTopic = list[position] as VideoTopic
            holder.bind(videoTopic)
        } else if (holder is VideoListViewHolder) {
            val video = list[position] as Video
            // Types 3 and 6 share VideoListViewHolder, so the type is recomputed to pick the
            // binding: 3 binds without price and 6 with it.
            if (getItemViewType(position) == 3)
                holder.bindWithoutPrice(video)
            else
                holder.bindWithPrice(video)
        } else if (holder is ProgressBarViewHolder) {
            // Also reached for type 8 rows, which are ProgressBarViewHolder too; isNoMoreData is
            // passed to setLoadingState.
            recyclerViewUtil?.let { holder.setLoadingState(it.isNoMoreData()) }
        }
    }

    /**
     * Type numbers here must match those returned by getItemViewType; type 7 and unknown types
     * return directly, so mHolder is only read after the other branches.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var mHolder: RecyclerView.ViewHolder
        mContext = parent.context
        val layoutInflater = LayoutInflater.from(mContext)
        when (viewType) {
            0 -> {
                val binding = ItemWarpRecyclerviewBinding.inflate(layoutInflater, parent, false)
                mHolder = SearchCourseListViewHolder(binding)
            }
            1 -> {
                val binding = ItemWarpRecyclerviewBinding.inflate(layoutInflater, parent, false)
                mHolder = SearchTopicListViewHolder(binding)
            }
            2 -> {
                val binding = ItemWarpRecyclerviewBinding.inflate(layoutInflater, parent, false)
                mHolder = SearchVideoPayListViewHolder(binding)
            }
            3, 6 -> {
                val binding = ItemSingleVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                mHolder = VideoListViewHolder(binding)
                mHolder.itemView.setOnClickListener {
                    // The position is read at click time, so the handler follows the row after
                    // moves; NO_POSITION means the row is being removed or not yet laid out, and
                    // the click is ignored.
                    val position = mHolder.bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    val video = list[position] as Video
                    LinkRouter.loadVideoDetail(video.guid, parent.context)
                }
            }
            4 -> {
                val binding = ItemCourseBinding.inflate(layoutInflater, parent, false)
                mHolder = CourseViewHolder(binding)
                mHolder.itemView.setOnClickListener {
                    val position = mHolder.bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    val course = list[position] as VideoCourse
                    NewCourseDetailFragment.newInstance(course.guid).start(mContext)
                }
            }
            5 -> {
                val binding = ItemVideoTopicSmallBinding.inflate(layoutInflater, parent, false)
                mHolder = VideoTopicSmallViewHolder(binding)
                mHolder.itemView.setOnClickListener {
                    val position = mHolder.bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    val topic = list[position] as VideoTopic
                    VideoTopicFragment.start(mContext, topic.guid)
                }
            }
            7 -> {
                val view = layoutInflater.inflate(R.layout.item_loading, parent, false)
                return ProgressBarViewHolder(view)
            }
            else -> {
                val view = layoutInflater.inflate(R.layout.item_loading, parent, false)
                val params = view.layoutParams
                // Zero height keeps entries of unknown kind in the list without taking visible
                // space.
                params.height = 0
                view.layoutParams = params
                return ProgressBarViewHolder(view)
            }
        }
        return mHolder
    }

    /**
     * Footers bound before this call are not refreshed by it; only later binds use the new value.
     */
    fun setRecyclerViewUtil(recyclerViewUtil: RecyclerViewUtil?) {
        this.recyclerViewUtil = recyclerViewUtil
    }
}
