/*
 * Feeds a RecyclerView with a mixed list of recommendation entries, videos, courses and
 * round-table groups, choosing a holder layout per entry and adding a loading footer after the
 * last entry. getItemViewType maps each entry to a view type, onCreateViewHolder inflates the
 * matching holder and attaches its click listeners once, and onBindViewHolder fills it with the
 * entry at that position. Video taps are mapped into one flattened list of all videos, which is
 * handed to the video pager. Like and bookmark actions call the service helper, update the Video
 * in place and trigger a payload rebind that refreshes only those controls, while the top banner's
 * page survives recycling through topBannerPosition.
 */
package com.talrovex.video.video.adapter

import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.github.like.LikeButton
import com.github.like.OnLikeListener
import com.google.gson.Gson
import com.talrovex.video.R
import com.talrovex.video.account.bean.User
import com.talrovex.video.account.util.VerifyLoginUtil
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.adapter.viewholder.BigImageViewHolder
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder
import com.talrovex.video.bean.Video
import com.talrovex.video.chat.bean.ChatGroup
import com.talrovex.video.chat.viewholder.ComingRoundTableViewHolder
import com.talrovex.video.chat.viewholder.LivingRoundTableViewHolder
import com.talrovex.video.databinding.ItemCourseBigBinding
import com.talrovex.video.databinding.ItemGroupReommendBinding
import com.talrovex.video.databinding.ItemSingleVideoBigBinding
import com.talrovex.video.databinding.ItemVideoBinding
import com.talrovex.video.databinding.ItemViewPager2RecommendBinding
import com.talrovex.video.util.AppUtils
import com.talrovex.video.util.UsuallyServiceUtil
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import com.talrovex.video.video.bean.RecommendData
import com.talrovex.video.video.bean.VideoCourse
import com.talrovex.video.video.bean.VideoTopic
import com.talrovex.video.video.fragment.VideoFlipFragment
import com.talrovex.video.video.fragment.VideoTopicFragment
import com.talrovex.video.video.viewholder.BigCourseViewHolder
import com.talrovex.video.video.viewholder.BigVideoViewHolder
import com.talrovex.video.video.viewholder.GroupCourseViewHolder
import com.talrovex.video.video.viewholder.GroupVideoViewHolder
import com.talrovex.video.video.viewholder.VideoHolder
import com.talrovex.video.video.viewholder.VideoRecommendTopViewHolder
import com.talrovex.video.video.viewholder.VideoSpecialVideoListViewHolder
import com.talrovex.video.widget.popwindow.share.BtShareLinkPopWindow

/**
 * listTypeArg decides how a tapped video opens (see bindVideoClicks); fragmentArg must be non-null
 * whenever a VIEWTYPE_VIDEO_RELATED row is created, because VideoHolder is built with fragment!!.
 */
class VideoRecommendAdapter(listTypeArg: Int, fragmentArg: Fragment?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set from outside; when present, the footer row shows whether it reports no more data, and
     * when null the footer is bound without its state being touched.
     */
    var recyclerViewUtil: RecyclerViewUtil? = null
    /**
     * 记录轮播图停留的position
     */
    private var topBannerPosition = 0
    private var sourceTag: String? = null
    private val fragment: Fragment? = fragmentArg

    /**
     * Position n of the adapter maps to items[n], and position items.size is the footer row.
     */
    private var items: MutableList<Any> = ArrayList()
    /**
     * Holds one of the VIEWTYPE_VIDEO_*_LIST values rather than a row view type; only
     * bindVideoClicks reads it.
     */
    private var listType: Int? = listTypeArg

    /**
     * Collects, in list order, every top-level Video and every Video inside a RecommendData's
     * items, and skips all other entries. The pager receives this flat list, so indices from
     * countVideosBefore point into it. For example, [RecommendData holding v1,v2, Video a,
     * ChatGroup] gives [v1, v2, a].
     */
    private fun flattenVideos(list: List<Any>): List<Video> {
        val result = ArrayList<Video>()
        for (item in list) {
            if (item is Video) result.add(item)
            if (item is RecommendData) {
                item.items?.forEach { sub ->
                    if (sub is Video) result.add(sub)
                }
            }
        }
        return result
    }

    /**
     * Counts the videos in items[0, position), which is the flat index of the first video at or
     * after position. The prefix is flattened again on every call, so the cost grows with
     * position; position must lie between 0 and items.size for subList.
     */
    private fun countVideosBefore(position: Int): Int {
        return flattenVideos(items.subList(0, position)).size
    }


    companion object {
        /**
         * Row view types returned by getItemViewType; the fallback value -1 for unmatched entries
         * is handled by the else branch of onCreateViewHolder.
         */
        const val VIEWTYPE_VIDEO_TOP = 0
        const val VIEWTYPE_VIDEO_RELATED = 1
        const val VIEWTYPE_VIDEO_BALANCE = 2
        const val VIEWTYPE_VIDEO_TOPIC = 3
        const val VIEWTYPE_COURSE_BALANCE = 4
        const val VIEWTYPE_COURSE_LIST = 5
        const val VIEWTYPE_VIDEO_LIST = 6
        const val VIEWTYPE_ROUNDTABLE_DEFAULT = 7
        const val VIEWTYPE_ROUNDTABLE_LIVE = 8

        /**
         * getItemViewType never returns these; they are values for listType that choose how
         * bindVideoClicks opens a video.
         */
        const val VIEWTYPE_VIDEO_NEWS_RECOMMEND_LIST = 10
        const val VIEWTYPE_VIDEO_CATEGORY_LIST = 11
        const val VIEWTYPE_VIETYPE_VIDEO_TOPIC_LIST = 12

        /**
         * Used only for the footer at position items.size; the negative value keeps it apart from
         * every row type above and from the -1 fallback.
         */
        const val VIEWTYPE_FOOTBAR = -2
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list appear here. No
     * notify call is made, so the caller must notify the adapter after setting or changing it.
     */
    fun setItems(list: List<Any>) {
        this.items = list as MutableList<Any>
    }

    override fun getItemCount(): Int {
        // An empty list shows no rows, not even the footer; otherwise one extra row is added for
        // the footer, so 5 entries give 6 rows.
        return if (items.isEmpty()) items.size else items.size + 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        var viewHolder: RecyclerView.ViewHolder

        // Listeners are attached here, once per holder, and not on bind. Each one looks up its
        // entry through bindingAdapterPosition at click time, so it follows whatever entry the
        // recycled holder shows. It returns early on NO_POSITION while the holder is being removed
        // or rebound.
        when (viewType) {
            VIEWTYPE_VIDEO_TOP -> {
                viewHolder =
                    VideoRecommendTopViewHolder(ItemViewPager2RecommendBinding.inflate(inflater, parent, false))
                bindTopHolder(viewHolder, context)
            }
            VIEWTYPE_VIDEO_RELATED -> {
                // fragment must be non-null at this point, since the holder receives it at
                // construction.
                viewHolder = VideoHolder(ItemVideoBinding.inflate(inflater, parent, false), fragment!!)
                bindVideoClicks(viewHolder, context)
            }
            VIEWTYPE_VIDEO_BALANCE -> viewHolder =
                BigVideoViewHolder(ItemSingleVideoBigBinding.inflate(inflater, parent, false))
            VIEWTYPE_VIDEO_TOPIC -> {
                viewHolder =
                    VideoSpecialVideoListViewHolder(ItemGroupReommendBinding.inflate(inflater, parent, false))
                bindSpecialListClicks(viewHolder, context)
            }
            VIEWTYPE_COURSE_BALANCE -> viewHolder =
                BigCourseViewHolder(ItemCourseBigBinding.inflate(inflater, parent, false))
            VIEWTYPE_COURSE_LIST -> viewHolder =
                GroupCourseViewHolder(ItemGroupReommendBinding.inflate(inflater, parent, false))
            VIEWTYPE_VIDEO_LIST -> viewHolder =
                GroupVideoViewHolder(ItemGroupReommendBinding.inflate(inflater, parent, false))
            VIEWTYPE_ROUNDTABLE_DEFAULT -> {
                // Round-table rows cast their entry to ChatGroup at click time and open the detail
                // screen for a group that has not started; the live variant below opens the living
                // screen.
                viewHolder = ComingRoundTableViewHolder.create(parent)
                viewHolder.itemView.setOnClickListener {
                    val position = viewHolder.bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    val item = items[position] as ChatGroup
                    ChatGroup.startRoundTableDetail(context, item, "App首页列表")
                }
            }
            VIEWTYPE_ROUNDTABLE_LIVE -> {
                viewHolder = LivingRoundTableViewHolder.create(parent)
                viewHolder.itemView.setOnClickListener {
                    val position = viewHolder.bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    val item = items[position] as ChatGroup
                    ChatGroup.startLivingRoundTable(viewHolder.itemView.context, item, "App首页列表")
                }
            }
            VIEWTYPE_FOOTBAR -> {
                viewHolder = ProgressBarViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_progress_bar, parent, false)
                )
            }
            else -> {
                // Fallback for -1 and any other unmatched type: a big-image holder given zero
                // height, so unrecognised entries take up no space in the list.
                viewHolder = BigImageViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.big_image_item, parent, false),
                    context,
                    true
                )
                viewHolder.itemView.layoutParams =
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0)
            }
        }
        return viewHolder
    }

    private fun bindTopHolder(holder: VideoRecommendTopViewHolder, context: Context?) {
    }

    /**
     * 保存轮播图停留的位置
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is VideoRecommendTopViewHolder) {
            // A pending message 0 means auto-advance is still scheduled from onBindViewHolder. The
            // current page is saved so that the next bind can restore it, and all messages are
            // removed so the detached pager stops advancing. If nothing is pending,
            // topBannerPosition keeps its earlier value.
            if (holder.handler.hasMessages(0)) {
                topBannerPosition = holder.binding.viewPager.currentItem
                holder.handler.removeCallbacksAndMessages(null)
            }
        }
    }

    /**
     * Wires a topic row. Tapping its index-th video opens the pager at that video's flat index,
     * and the more button opens the topic page built from the row's item_data.
     */
    private fun bindSpecialListClicks(viewHolder: VideoSpecialVideoListViewHolder, context: Context?) {
        viewHolder.addOnClickItemListener(object : VideoSpecialVideoListViewHolder.OnClickItemListener {
            override fun onClick(index: Int) {
                val position = viewHolder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return
                // With items [RecommendData holding v1,v2,v3, Video a, this topic row holding
                // t1,t2], the row is at position 2 and before = 4. Tapping index 1 gives
                // globalIndex 5, which is t2 in [v1,v2,v3,a,t1,t2].
                val before = countVideosBefore(position)
                val globalIndex = before + index
                // The safe cast lets the call be skipped when context is null, but a non-null
                // context has to be a BaseActivity.
                val fragment = VideoFlipFragment.getSingleAndRecommendInstance(flattenVideos(items)[globalIndex])
                (context as BaseActivity?)?.startFragment(fragment, fragment::class.java.name)
            }
        })
        viewHolder.binding.groupMore.setOnClickListener {
            val position = viewHolder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val item = items[position]
            if (item is RecommendData) {
                // item_data is turned into a string and parsed with Gson as a VideoTopic; only its
                // guid is used to open the topic page.
                val videoTopic: VideoTopic = Gson().fromJson(item.item_data.toString(), VideoTopic::class.java)
                VideoTopicFragment.start(context, videoTopic.guid)
            }
        }
    }

    /**
     * Wires every control of a VideoHolder row. A row tap opens the pager, the follow icon toggles
     * following, and the like and bookmark buttons call the service. The bottom and info areas
     * forward their taps to those buttons, and the badge opens a share popup.
     */
    private fun bindVideoClicks(viewHolder: VideoHolder, context: Context?) {
        viewHolder.itemView.setOnClickListener {
            val position = viewHolder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            // Index of the tapped video in flattenVideos(items); for a plain Video row this is the
            // number of videos before it.
            val listPosition = countVideosBefore(position)
            // fragment is assigned only in the three listType branches and is read after the when,
            // so a tap needs listType to be one of them.
            lateinit var fragment: VideoFlipFragment
            when (listType) {
                // Category lists open a pager seeded with only the tapped video. Topic and news
                // lists pass the whole flat video list with the tapped index, and differ only in
                // the last argument, 0 or 1.
                VIEWTYPE_VIDEO_CATEGORY_LIST -> {
                    fragment = context?.let {
                        VideoFlipFragment.getSingleAndRecommendInstance(flattenVideos(items)[listPosition])
                    }!!
                }
                VIEWTYPE_VIETYPE_VIDEO_TOPIC_LIST -> {
                    fragment = context?.let {
                        VideoFlipFragment.getInstance(
                            it, flattenVideos(items) as MutableList<Video>, listPosition, 0
                        )
                    }!!
                }
                VIEWTYPE_VIDEO_NEWS_RECOMMEND_LIST -> {
                    fragment = context?.let {
                        VideoFlipFragment.getInstance(
                            it, flattenVideos(items) as MutableList<Video>, listPosition, 1
                        )
                    }!!
                }
            }
            (context as BaseActivity?)?.startFragment(fragment, fragment::class.java.name)

            // 按来源区分的处理，目前均为空
            if (sourceTag != null) {
                when (sourceTag) {
                    "videoRecommend" -> {
                    }
                    "videoTopic" -> {
                    }
                    "videoCategory" -> {
                    }
                }
            }
        }

        viewHolder.getBinding().focus.setOnClickListener {
            // Following needs a login token; without one the tap starts login verification
            // instead, and that call needs a non-null context.
            if (AppUtils.hasLoginToken()) {
                val position = viewHolder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val video = items[position] as Video
                val user = video.author ?: return@setOnClickListener
                // The author's current following flag decides the direction; the callbacks below
                // only swap the icon.
                if (user.is_current_user_following) {
                    unfollowAuthor(context, user, viewHolder.getBinding().focus)
                } else {
                    followAuthor(context, user, viewHolder.getBinding().focus)
                }
            } else {
                VerifyLoginUtil.initVerify(context!!, "")
            }
        }

        viewHolder.getBinding().bottomLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // A tap on the bottom area acts as a tap on the like button, so it runs the same
                // liked or unLiked listener.
                viewHolder.getBinding().like.performClick()
            }
        })

        // Like and unlike are sent without a login-token check, unlike the bookmark listener
        // below.
        viewHolder.getBinding().like.setOnLikeListener(object : OnLikeListener {
            override fun liked(likeButton: LikeButton) {
                val position = viewHolder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return
                val video = items[position] as Video
                upvoteVideo(viewHolder, video, position)
            }

            override fun unLiked(likeButton: LikeButton) {
                val position = viewHolder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return
                val video = items[position] as Video
                cancelUpvote(viewHolder, video, position)
            }
        })

        viewHolder.getBinding().collect.setOnLikeListener(object : OnLikeListener {
            override fun liked(likeButton: LikeButton) {
                if (AppUtils.hasLoginToken()) {
                    val position = viewHolder.bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return
                    val video = items[position] as Video
                    collectVideo(viewHolder, video, position)
                } else {
                    // The button has already toggled to liked by the time liked fires, so it is
                    // reset before the user is asked to log in.
                    viewHolder.getBinding().collect.isLiked = false
                    VerifyLoginUtil.initVerify(context!!, "")
                }
            }

            override fun unLiked(likeButton: LikeButton) {
                if (AppUtils.hasLoginToken()) {
                    val position = viewHolder.bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return
                    val video = items[position] as Video
                    cancelCollect(viewHolder, video, position)
                } else {
                    viewHolder.getBinding().collect.isLiked = false
                    VerifyLoginUtil.initVerify(context!!, "")
                }
            }
        })

        viewHolder.getBinding().infoLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The info area forwards its taps to the bookmark button, which holds the login
                // check.
                viewHolder.getBinding().collect.performClick()
            }
        })

        viewHolder.getBinding().badgeImage.setOnClickListener {
            val position = viewHolder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val video = items[position] as Video
            // The popup is filled from the video's title, main text, banner, guid and share link,
            // and shown over the row's window at offset 0,0 with no gravity.
            var builder = BtShareLinkPopWindow.Builder()
            builder.setShareContext(context)
            builder.setShareTitle(video.title)
            builder.setShareDescription(video.main)
            builder.setShareImageUrl(video.bannerUrl)
            builder.setShareId(video.guid)
            builder.setShareUrl(video.share_link)
            builder.setZhugeMarkListener(ShareMarkListener())
            builder.build()
                .showAtLocation(viewHolder.itemView, Gravity.NO_GRAVITY, 0, 0)
        }
    }

    /**
     * Follow and unfollow only pass the icon on to a callback; UsuallyServiceUtil sends the
     * request, and the icon changes only when the callback runs.
     */
    private fun unfollowAuthor(context: Context?, user: User, imageView: ImageView) {
        UsuallyServiceUtil.unfollowUser(
            context, user,
            UnfollowCallback(imageView)
        )
    }

    private fun followAuthor(context: Context?, user: User, imageView: ImageView) {
        UsuallyServiceUtil.followUser(
            context, user,
            FollowCallback(imageView)
        )
    }

    /**
     * The four actions below share one pattern. Each sends the guid and the current count; on
     * callback it sets the button, the Video's flag and its count (the Long narrowed to Int), then
     * notifies with a payload so only that control is rebound. position is the value read at tap
     * time.
     */
    private fun cancelCollect(viewHolder: VideoHolder, video: Video, position: Int) {
        UsuallyServiceUtil.unbookmark(video.guid, video.number_of_bookmarks, object : UsuallyServiceUtil.Callback {
            override fun callback(count: Long) {
                viewHolder.getBinding().collect.isLiked = false
                video.if_current_user_bookmarked = false
                video.number_of_bookmarks = count.toInt()
                notifyItemChanged(position, "updateCollect")
            }
        })
    }

    private fun collectVideo(viewHolder: VideoHolder, video: Video, position: Int) {
        UsuallyServiceUtil.bookmark(video.guid, video.number_of_bookmarks, object : UsuallyServiceUtil.Callback {
            override fun callback(count: Long) {
                viewHolder.getBinding().collect.isLiked = true
                video.if_current_user_bookmarked = true
                video.number_of_bookmarks = count.toInt()
                notifyItemChanged(position, "updateCollect")
            }
        })
    }

    private fun cancelUpvote(viewHolder: VideoHolder, video: Video, position: Int) {
        UsuallyServiceUtil.unlike(video.guid, video.number_of_upvotes, object : UsuallyServiceUtil.Callback {
            override fun callback(count: Long) {
                viewHolder.getBinding().like.isLiked = false
                video.if_current_user_voted = false
                video.number_of_upvotes = count.toInt()
                notifyItemChanged(position, "updateLike")
            }
        })

    }

    private fun upvoteVideo(viewHolder: VideoHolder, video: Video, position: Int) {
        UsuallyServiceUtil.like(video.guid, video.number_of_upvotes, object : UsuallyServiceUtil.Callback {
            override fun callback(count: Long) {
                viewHolder.getBinding().like.isLiked = true
                video.if_current_user_voted = true
                video.number_of_upvotes = count.toInt()
                notifyItemChanged(position, "updateLike")
            }
        })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Switches on the same getItemViewType used to create the holder, so each cast matches the
        // holder built for that type.
        when (getItemViewType(position)) {
            VIEWTYPE_VIDEO_TOP -> {
                val item = items[position]
                val topViewHolder = holder as VideoRecommendTopViewHolder
                // The banner's pages come from the RecommendData's items. The page saved in
                // onViewRecycled is restored, and message 0 is posted for 3000 ms later;
                // onViewRecycled treats that message as the sign that auto-advance is running.
                val rdItems = (item as RecommendData).items as MutableList<Any>
                topViewHolder.setItems(rdItems)
                val binding: ItemViewPager2RecommendBinding = topViewHolder.binding
                binding.viewPager.currentItem = topBannerPosition
                val handler: Handler = topViewHolder.handler
                handler.sendEmptyMessageDelayed(0, 3000)
            }
            VIEWTYPE_VIDEO_RELATED -> {
                val video = items[position] as Video
                (holder as VideoHolder).bind(video)
            }
            VIEWTYPE_VIDEO_BALANCE -> {
                val video = items[position] as Video
                (holder as BigVideoViewHolder).bind(video)
            }
            VIEWTYPE_VIDEO_TOPIC -> {
                val recommendData = items[position] as RecommendData
                (holder as VideoSpecialVideoListViewHolder).setVideos(recommendData.items as MutableList<Video>)
                holder.binding.groupTitle.text = recommendData.item_title
            }
            VIEWTYPE_COURSE_BALANCE -> {
                val videoCourse = items[position] as VideoCourse
                (holder as BigCourseViewHolder).bind(videoCourse)
            }
            VIEWTYPE_COURSE_LIST -> {
                val recommendData = items[position] as RecommendData
                // Grid style maps to layout type 0 and any other style to 1; the video list below
                // uses the same rule.
                if (recommendData.isGridStyle) {
                    (holder as GroupCourseViewHolder).setLayoutType(0)
                } else {
                    (holder as GroupCourseViewHolder).setLayoutType(1)
                }
                holder.updateCourses(recommendData.items as MutableList<VideoCourse>)
                holder.binding.groupTitle.text = recommendData.item_title
            }
            VIEWTYPE_VIDEO_LIST -> {
                val recommendData = items[position] as RecommendData
                if (recommendData.isGridStyle) {
                    (holder as GroupVideoViewHolder).setLayoutType(0)
                } else {
                    (holder as GroupVideoViewHolder).setLayoutType(1)
                }
                holder.updateVideos(recommendData.items as MutableList<Video>)
                holder.binding.groupTitle.text = recommendData.item_title
            }
            VIEWTYPE_ROUNDTABLE_DEFAULT -> {
                val chatGroup = items[position] as ChatGroup
                (holder as ComingRoundTableViewHolder).bind(chatGroup)
            }
            VIEWTYPE_ROUNDTABLE_LIVE -> {
                val chatGroup2 = items[position] as ChatGroup
                (holder as LivingRoundTableViewHolder).bind(chatGroup2)
            }
            VIEWTYPE_FOOTBAR -> {
                // Without recyclerViewUtil the footer keeps whatever loading state it last had.
                if (recyclerViewUtil != null) {
                    (holder as ProgressBarViewHolder).setLoadingState(
                        recyclerViewUtil!!.isNoMoreData()
                    )
                }
            }
            else -> {
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind. Otherwise only VideoHolder rows react, and
        // only to the first payload: "updateLike" or "updateCollect" refreshes just that control.
        // Any other holder that receives payloads is left as it is.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            if (holder is VideoHolder) {
                if (payloads[0] == "updateLike") {
                    holder.bindLike(items[position] as Video)
                } else if (payloads[0] == "updateCollect") {
                    holder.bindCollect(items[position] as Video)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This is the extra footer row counted by getItemCount.
        if (position == items.size) {
            return VIEWTYPE_FOOTBAR
        }

        val item = items[position]
        // item_type is read only for RecommendData entries. Every other entry, and any item_type
        // not listed, falls through to -1, the zero-height fallback.
        if (item is RecommendData) {
            val recommendData = item

            // A null item_type is handled the same as "video_article".
            if (recommendData.item_type == null) {
                return VIEWTYPE_VIDEO_RELATED
            }

            when (recommendData.item_type) {
                "video_article" -> {
                    return VIEWTYPE_VIDEO_RELATED
                }
                "video_article_pay" -> {
                    return VIEWTYPE_VIDEO_BALANCE
                }
                "video_course" -> {
                    return VIEWTYPE_COURSE_BALANCE
                }
                "video_topic_video_list" -> {
                    return VIEWTYPE_VIDEO_TOPIC
                }
                "diantv_video_top_group" -> {
                    return VIEWTYPE_VIDEO_TOP
                }
                "round_table" -> {
                    // Round-table entries become live or not-started rows according to ChatGroup
                    // state; any other state also returns -1.
                    val chatGroup = item as ChatGroup
                    return when {
                        chatGroup.isLiving() -> {
                            VIEWTYPE_ROUNDTABLE_LIVE
                        }
                        chatGroup.isNotStart() -> {
                            VIEWTYPE_ROUNDTABLE_DEFAULT
                        }
                        else -> {
                            -1
                        }
                    }
                }
                "video_article_pay_list" -> {
                    return VIEWTYPE_VIDEO_LIST
                }
                "video_course_list" -> {
                    return VIEWTYPE_COURSE_LIST
                }
                else -> {
                }
            }
        }
        return -1
    }

    /**
     * Runs after a follow request and switches the icon; the count argument is not used.
     */
    private class FollowCallback internal constructor(private val view: ImageView) :
        UsuallyServiceUtil.Callback {
        override fun callback(count: Long) {
            view.setImageResource(R.drawable.ic_follow_48)
        }
    }

    /**
     * Same as FollowCallback, for unfollow, with the other icon.
     */
    private class UnfollowCallback internal constructor(private val view: ImageView) :
        UsuallyServiceUtil.Callback {
        override fun callback(count: Long) {
            view.setImageResource(R.drawable.ic_unfollow)
        }
    }

    /**
     * Passed to every share popup that bindVideoClicks builds; neither hook does anything here.
     */
    internal class ShareMarkListener : BtShareLinkPopWindow.ShareZhugeMarkListener {
        override fun onClickChannelZhugeMark(channel: String) {
        }

        override fun onSuccessZhugeMark() {
        }
    }

}
