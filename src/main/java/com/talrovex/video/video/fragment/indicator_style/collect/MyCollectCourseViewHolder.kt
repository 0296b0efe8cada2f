/*
 * Binds one collected course into a swipeable row. bind fills the views through bindItem, then
 * attaches a delete listener and a tap listener to the swipe surface. Both listeners capture the
 * course's index in the adapter's list at bind time. Deleting asks the service to drop the
 * bookmark and removes the course from that list in the callback.
 */
package com.talrovex.video.video.fragment.indicator_style.collect

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.talrovex.video.R

import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.event.NamedText
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.util.TextStyleUtil
import com.talrovex.video.util.UsuallyServiceUtil
import com.talrovex.video.video.bean.VideoCourse
import com.talrovex.video.video.fragment.course.NewCourseDetailFragment
import com.talrovex.video.video.fragment.indicator_style.IndicatorChildViewHolder
import com.talrovex.video.widget.ToastHelper

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.backgroundResource

class MyCollectCourseViewHolder(itemView: View) :IndicatorChildViewHolder<VideoCourse>(itemView) {
    private var titleText: TextView = itemView.findViewById(R.id.title)
    private var coverImage: ImageView = itemView.findViewById(R.id.image)
    private var updateTillText: TextView = itemView.findViewById(R.id.update_till)
    /**
     * Captured once at construction so that a reused row which got the off-shelf drawable can get
     * its original background back in bindItem.
     */
    private val updateTillDefaultBackground = updateTillText.background
    private var authorText: TextView = itemView.findViewById(R.id.author)
    private var priceText: TextView = itemView.findViewById(R.id.price)
    private var originPriceText: TextView = itemView.findViewById(R.id.origin_price)
    private var rootView: ConstraintLayout = itemView.findViewById(R.id.main)
    private var deleteButton: TextView = itemView.findViewById(R.id.delete)

    /**
     * Unlike the other views this one is public; its surface view takes the row tap.
     */
    val swipeLayout: SwipeLayout = itemView.findViewById(R.id.id_swipe)

    override fun bind(list: MutableList<VideoCourse>, item: VideoCourse) {
        bindItem(item)
        // The holder must be bound by a RecyclerSwipeAdapter, or this cast throws.
        val adapter = bindingAdapter as RecyclerSwipeAdapter<*>
        // Matches by equality, so with duplicates the first match wins, and an absent item gives
        // -1. For the list [A, B, C] and item B, the index is 1.
        val position = list.indexOf(item)
        deleteButton.setOnClickListener(
            CancelCollectClickListener(adapter, position, item, list)
        )
        swipeLayout.surfaceView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // A visible bottom view means the swipe menu is open, so the tap only closes it
                // and opens nothing.
                if(swipeLayout.currentBottomView != null&&swipeLayout.currentBottomView.visibility==View.VISIBLE){
                    (bindingAdapter as RecyclerSwipeAdapter<*>).closeItem(position)
                }else{
                    // A course with status shelve gets a toast and no navigation.
                    if(item.status=="shelve"){
                        ToastHelper.showShortToast("该精品课已下架")
                        return
                    }
                    (getContext() as BaseActivity).startFragment(NewCourseDetailFragment.newInstance(item.guid))
                }
            }
        })
    }

    override fun bindItem(course: VideoCourse) {
        titleText.text = course.title
        val coverUrl = course.videoCoverImageStr
        GlideUtil.loadRoundedRectanglePic(getContext(), coverUrl, coverImage)
        // Every other course must reset the background, because the holder may be reused from an
        // off-shelf row.
        if (course.isNotOpen) {
            updateTillText.backgroundResource = R.drawable.bg_course_off_shelf
            updateTillText.text = "已下架"
        } else {
            updateTillText.background = updateTillDefaultBackground
        }
        val author = course.author
        // When there is no author the text is set to empty so a reused row drops the previous
        // name.
        if (author != null) {
            authorText.text = author.username
        } else {
            authorText.text = ""
        }
        if (course.isNotOpen) {
            // Unopened courses keep the label set above.
        } else if (course.is_finished) {
            // The count fills %d, so a finished course with programmes_total_number 12 shows 12,
            // and an ongoing one with programmes_update_number 5 shows 5.
            updateTillText.text = String.format("已完结 共%d课", course.programmes_total_number)
        } else {
            updateTillText.text = String.format("更新至%d课", course.programmes_update_number)
        }
        // Discounted courses show the sale price or free label plus the general price struck
        // through. Other courses hide the original price view entirely.
        if (course.is_preferential) {
            if (course.isFree) {
                priceText.text = "免费"
            } else {
                priceText.text = course.getPreferentialPrice()
            }
            TextStyleUtil.applyStrikeThrough(originPriceText)
            originPriceText.text = course.getGeneralPrice()
            originPriceText.visibility = View.VISIBLE
        } else {
            if (course.isFree) {
                priceText.text = "免费"
            } else {
                priceText.text = course.getGeneralPrice()
            }
            originPriceText.visibility = View.GONE
        }

    }

    // Delete action: closes the swipe menu, cancels the collection and drops the item in the callback.
    class CancelCollectClickListener(
        private val adapter: RecyclerSwipeAdapter<*>,
        private val index: Int,
        private val course: VideoCourse,
        private val list: MutableList<VideoCourse>
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Closes the menu at the bind-time index before the request is sent.
            adapter.closeItem(index)
            UsuallyServiceUtil.unbookmark(course.guid, 0, object : UsuallyServiceUtil.Callback {
                override fun callback(value: Long) {
                    // Removes by equality, not by index, and the full refresh rebinds every row so
                    // each listener gets its new index.
                    list.remove(course)
                    adapter.notifyDataSetChanged()
                }
            })
            // Posted as soon as the request is issued, without waiting for the callback.
            EventBus.getDefault().post(NamedText("cancel_collect"))
        }
    }
}
