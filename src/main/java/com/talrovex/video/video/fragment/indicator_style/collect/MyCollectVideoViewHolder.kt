/*
 * Binds one collected video into a swipeable row. bind fills the views through bindItem, then
 * attaches a delete listener and a surface tap listener, and both work on the list the adapter
 * shows. Free videos open a flip fragment that gets the whole list and the video's current index.
 * Other videos are first checked for shelve status and then open a single course fragment.
 * Deleting drops the bookmark through the service, removes the video in the callback and refreshes
 * the adapter.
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
import com.talrovex.video.bean.Video
import com.talrovex.video.event.NamedText
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.util.DateTimeUtils
import com.talrovex.video.util.UsuallyServiceUtil
import com.talrovex.video.video.fragment.VideoFlipFragment
import com.talrovex.video.video.fragment.course.SingleVideoCourseFragment
import com.talrovex.video.video.fragment.indicator_style.IndicatorChildViewHolder
import com.talrovex.video.widget.ToastHelper

import org.greenrobot.eventbus.EventBus

class MyCollectVideoViewHolder(view: View) : IndicatorChildViewHolder<Video>(view) {
    private var titleText: TextView = view.findViewById(R.id.title)
    private var coverImage: ImageView = view.findViewById(R.id.image)
    private var authorText: TextView = view.findViewById(R.id.author)
    private var priceText: TextView = view.findViewById(R.id.price)
    private var durationText: TextView = view.findViewById(R.id.duration)
    private var rootView: ConstraintLayout = view.findViewById(R.id.main)
    private var deleteButton: TextView = view.findViewById(R.id.delete)

    val swipeLayout: SwipeLayout = view.findViewById(R.id.id_swipe)

    override fun bind(list: MutableList<Video>, item: Video) {
        bindItem(item)
        val adapter = bindingAdapter as RecyclerSwipeAdapter<*>
        // Gives the first equal match, or -1 if the video is absent, and is used only to close the
        // swipe menu.
        val position = list.indexOf(item)

        deleteButton.setOnClickListener(
            CancelCollectClickListener(adapter, position, item, list)
        )
        swipeLayout.surfaceView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A visible bottom view means the menu is open, so the tap closes it instead of
                // navigating.
                if (swipeLayout.currentBottomView != null && swipeLayout.currentBottomView.visibility == View.VISIBLE) {
                    (bindingAdapter as RecyclerSwipeAdapter<*>).closeItem(position)
                } else {
                    // Free videos skip the shelve check. Their index is looked up again at tap
                    // time, so it reflects removals made since bind.
                    if (item.video_type == "free") {
                        (getContext() as BaseActivity).startFragment(
                            VideoFlipFragment.getInstance(
                                list,
                                list.indexOf(item),
                                268435456
                            )
                        )
                    } else {
                        // Only non-free videos reach this check; shelved ones get a toast and no
                        // navigation.
                        if (item.status == "shelve") {
                            ToastHelper.showShortToast("该小课已下架")
                            return
                        }
                        (getContext() as BaseActivity).startFragment(
                            SingleVideoCourseFragment.newInstance(
                                item.guid
                            )
                        )
                    }
                }
            }
        })
    }

    override fun bindItem(item: Video) {
        titleText.text = item.title
        val coverUrl = item.bannerUrl
        // A null bannerUrl goes to Glide too, which drops the previous row's cover for the placeholder.
        GlideUtil.loadRoundedRectanglePic(getContext(), coverUrl, coverImage)
        val author = item.author
        // With no author this sets null, which TextView shows as empty, clearing any name left in
        // a reused row.
        authorText.text = author?.username
        if (item.video_type == "free") {
            priceText.visibility = View.GONE
        } else {
            // Visibility is set in both branches because a reused holder may arrive with the price
            // hidden.
            priceText.visibility = View.VISIBLE
            priceText.text = item.priceText
        }
        durationText.text = DateTimeUtils.formatDuration(item.duration)
    }



    // Delete action: closes the swipe menu, cancels the collection and drops the item in the callback.
    class CancelCollectClickListener(
        private val adapter: RecyclerSwipeAdapter<*>,
        private val index: Int,
        private val video: Video,
        private val list: MutableList<Video>
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            // Closes the menu at the bind-time index before the request is sent.
            adapter.closeItem(index)
            UsuallyServiceUtil.unbookmark(
                video.guid, 0,
                object : UsuallyServiceUtil.Callback {
                    override fun callback(value: Long) {
                        // Removal is by equality, and the full refresh rebinds every row so each
                        // captured index is updated.
                        list.remove(video)
                        adapter.notifyDataSetChanged()
                    }
                }
            )
            // Sent right after the request is issued, not from the callback.
            EventBus.getDefault().post(NamedText("cancel_collect"))
        }
    }

}
