/*
 * Binds one liked video row inside a swipeable list and handles the row's two actions. bind fills
 * the visible fields through bindItem. It then wires the revealed delete button to unlike the
 * item, and wires the row's surface either to close an open swipe or to open the video. It needs
 * the bound adapter to be a RecyclerSwipeAdapter and the context to be a BaseActivity.
 */
package com.talrovex.video.video.fragment.indicator_style.like

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.talrovex.video.R
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.bean.Video
import com.talrovex.video.event.NamedText
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.util.DateTimeUtils
import com.talrovex.video.util.UsuallyServiceUtil
import com.talrovex.video.video.fragment.VideoFlipFragment
import com.talrovex.video.video.fragment.course.SingleVideoCourseFragment
import com.talrovex.video.video.fragment.indicator_style.IndicatorChildViewHolder
import org.greenrobot.eventbus.EventBus

class MyLikeVideoViewHolder(view: View) :
        IndicatorChildViewHolder<Video>(view) {

    private val titleView: TextView = itemView.findViewById(R.id.title)
    private val coverView: ImageView = itemView.findViewById(R.id.image)
    private val authorView: TextView = itemView.findViewById(R.id.author)
    private val priceView: TextView = itemView.findViewById(R.id.price)
    private val durationView: TextView = itemView.findViewById(R.id.duration)

    init {
        val main: ConstraintLayout = itemView.findViewById(R.id.main)
    }

    private val deleteView: TextView = itemView.findViewById(R.id.delete)
    val swipeLayout: SwipeLayout = itemView.findViewById(R.id.id_swipe)

    override fun bind(list: MutableList<Video>, item: Video) {
        bindItem(item)
        // The cast fails if the row is bound by any adapter other than a RecyclerSwipeAdapter.
        val swipeAdapter = bindingAdapter as RecyclerSwipeAdapter<*>
        // The position is captured at bind time and used to close this row's swipe. It is not
        // recomputed if the list changes later.
        val position = list.indexOf(item)
        deleteView.setOnClickListener {
            swipeAdapter.closeItem(position)
            // The row leaves the list only when unlike reports back. The cancel_collect event
            // below is posted at once, before that callback.
            UsuallyServiceUtil.unlike(item.guid, 0, object : UsuallyServiceUtil.Callback{
                override fun callback(id: Long) {
                    list.remove(item)
                    swipeAdapter.notifyDataSetChanged()
                }
            })
            EventBus.getDefault().post(NamedText("cancel_collect"))
        }
        swipeLayout.surfaceView.setOnClickListener {
            val bottomView = swipeLayout.currentBottomView
            // A tap while the delete button is showing only closes the swipe; it does not open the
            // video.
            if (bottomView != null && bottomView.visibility == View.VISIBLE) {
                (bindingAdapter as RecyclerSwipeAdapter<*>).closeItem(position)
            } else {
                // Free items open in VideoFlipFragment with the whole list and the item's index
                // looked up at tap time. Other items open their course page by guid.
                if ("free" == item.video_type) {
                    (getContext() as BaseActivity).startFragment(VideoFlipFragment.getInstance(list, list.indexOf(item), 268435456))
                } else {
                    (getContext() as BaseActivity).startFragment(SingleVideoCourseFragment.newInstance(item.guid))
                }
            }
        }
    }

    /**
     * Fills title, rounded cover, author name and formatted duration. The price view is always
     * hidden.
     */
    override fun bindItem(video: Video) {

        // 视频标题
        titleView.text = video.title

        // 封面
        GlideUtil.loadRoundedRectanglePic(getContext(), video.bannerUrl, coverView)

        // 作者
        authorView.text = video.author?.username

        // 价格
        priceView.visibility = View.GONE

        // 时间
        durationView.text = DateTimeUtils.formatDuration(video.duration)
    }
}
