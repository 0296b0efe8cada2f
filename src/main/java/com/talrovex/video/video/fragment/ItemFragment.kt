/*
 * Hosts a ViewPager2 whose pages come from an ItemViewPagerAdapter built for one Video. The pager
 * jumps to the page named by each ChangePageEvent, handled on the main thread. getNewInstance
 * assigns video directly rather than through arguments, and nothing here restores it. EventBus
 * registration spans onCreate to onDestroy, which outlasts the view, so the handler must check
 * that a view exists.
 */
package com.talrovex.video.video.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager2.widget.ViewPager2

import com.talrovex.video.R
import com.talrovex.video.bean.Video
import com.talrovex.video.fragment.BaseNoStatusBarFragment
import com.talrovex.video.video.adapter.ItemViewPagerAdapter
import com.talrovex.video.video.entity.ChangePageEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ItemFragment : BaseNoStatusBarFragment() {
    var video: Video? = null

    companion object {
        @JvmStatic
        fun getNewInstance(video: Video): ItemFragment {
            val itemFragment = ItemFragment()
            itemFragment.video = video
            return itemFragment
        }
    }

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_item, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventChangePage(event: ChangePageEvent) {
        // Events arriving before the view exists or after it is destroyed are dropped.
        val viewPager2: ViewPager2 = view?.findViewById(R.id.itemViewPager) ?: return
        viewPager2.currentItem = event.position
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a video, the pager is left with no adapter and shows nothing.
        if (null != video) {
            val viewPager2: ViewPager2 = requireView().findViewById(R.id.itemViewPager)
            viewPager2.adapter = video?.let { ItemViewPagerAdapter(this, it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


}
