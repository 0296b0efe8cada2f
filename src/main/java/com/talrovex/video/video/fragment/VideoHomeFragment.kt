/*
 * Shows a swipeable pager of videos that starts at a given position and asks VideoFlipFragment's
 * shared loader for more when the last page is reached. The list passed to getInstance backs a
 * HomeViewPagerAdapter, and each page selection updates VideoListLoader.authorVideoIndex, posts a
 * ClearPositionEvent and records the video as read. On an EntityPlaceholder event from EventBus,
 * the adapter's list is refilled in place from VideoListLoader.videoList. Back handling and hiding
 * push the screen to portrait, swiping is allowed only in portrait, and GSYVideoManager pauses and
 * resumes with the fragment.
 */
package com.talrovex.video.video.fragment

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.bean.Video
import com.talrovex.video.databinding.FragmentHomeBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseNoStatusBarFragment
import com.talrovex.video.fragment.mine.author.AuthorFragment
import com.talrovex.video.util.AppLogger
import com.talrovex.video.util.EventBusUtil
import com.talrovex.video.util.StatusBarUtils
import com.talrovex.video.video.adapter.HomeViewPagerAdapter
import com.talrovex.video.video.entity.EntityPlaceholder
import com.talrovex.video.video.entity.ClearPositionEvent
import com.talrovex.video.video.network.loadmore.VideoListLoader
import com.talrovex.video.video.util.LinkRouter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class VideoHomeFragment : BaseNoStatusBarFragment() {

    /**
     * Null when created by the no-argument getInstance; then no adapter or page callback is set
     * up.
     */
    private var videoList: List<Video>? = null
    lateinit var binding: FragmentHomeBinding
    private lateinit var mPagerAdapter: HomeViewPagerAdapter
    /**
     * Starting page; its read is recorded only on its first selection.
     */
    var currentPosition: Int = 0
    /**
     * Set after the starting page's read is recorded, so returning to that page later records
     * nothing.
     */
    var isFirstRecord = false
    override fun onResume() {
        super.onResume()
        val context = context as BaseActivity
        // The context must be a BaseActivity; shared playback resumes only when the topmost
        // fragment is a VideoFlipFragment or AuthorFragment.
        if (context.getLastFragment() is VideoFlipFragment || context.getLastFragment() is AuthorFragment)
            GSYVideoManager.onResume()

    }

    override fun setStatusBar() {
        StatusBarUtils.applyFragmentStatusBar(this, true, binding.backButton)
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHomeBinding.inflate(inflater,container,false)
        // Registers for the EntityPlaceholder event handled in updateData; unregistered in
        // onDestroy.
        EventBusUtil.register(this)
        videoList?.let {
            mPagerAdapter = HomeViewPagerAdapter(this, it)
            binding.viewPager.adapter = mPagerAdapter
            // Jumps without animation, so the pages in between are not scrolled through.
            binding.viewPager.setCurrentItem(currentPosition, false)
            // Keeps three pages on each side attached beyond the visible one.
            binding.viewPager.offscreenPageLimit = 3
            // Opening on the last page, e.g. position 4 with 5 items, resets both loader offsets
            // to 0 and loads at once.
            if (currentPosition == mPagerAdapter.itemCount - 1) {
                AppLogger.error("VideoListLoader", "初始就是最后一个位置，AutoLoadMoreVideoEvent")
                VideoFlipFragment.getLoader()?.relatedOffset = 0
                VideoFlipFragment.getLoader()?.recommendOffset = 0
                VideoFlipFragment.getLoader()?.load()
            }
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    AppLogger.error("VideoListLoader", "position is:$position")
                    AppLogger.error("VideoListLoader", "mPagerAdapter.itemCount-1 is:" + (mPagerAdapter.itemCount - 1))

                    VideoFlipFragment.getLoader()?.run {
                        // Later loads on reaching the last page happen only while at least one
                        // offset is nonzero; with both at 0 no more are requested.
                        if (position == mPagerAdapter.itemCount - 1 && (recommendOffset != 0 || relatedOffset != 0)) {
                            AppLogger.error("VideoListLoader", "onPageSelected:" + "AutoLoadMoreVideoEvent")
                            VideoFlipFragment.getLoader()?.load()
                        }
                    }

                    // Written on every selection, and reset to currentPosition when new data
                    // arrives in updateData.
                    VideoListLoader.authorVideoIndex = position
                    EventBus.getDefault().post(ClearPositionEvent(true))
                    // Example: starting at 2, the first selection of 2 records it, moving to 3
                    // records 3, and going back to 2 records nothing more; any other page records
                    // on every selection.
                    if (position == currentPosition) {
                        if (!isFirstRecord) {
                            LinkRouter.recordVideoRead2(it[position].guid)
                            isFirstRecord = true
                        }
                    } else {
                        LinkRouter.recordVideoRead2(it[position].guid)
                    }

                }
            })

        }
        binding.backButton.setOnClickListener {
            clickBack()
        }
        return binding.root
    }

    /**
     * In landscape, a tap only requests portrait and posts a video_back NamedText; in portrait it
     * dismisses the topmost fragment of the BaseActivity and returns before posting.
     */
    fun clickBack() {
        val screenHeight = context?.resources?.configuration
        if (screenHeight?.orientation != Configuration.ORIENTATION_PORTRAIT) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            (context as BaseActivity).getLastFragment().dismiss()
            return
        }
        EventBus.getDefault().post(NamedText("video_back"))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // Returns early when already portrait; if the configuration is unavailable, portrait
            // is still requested.
            context?.resources?.configuration?.let {
                if (it.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    return
                }
            }
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // In landscape the pager is locked to the current page.
        binding.viewPager.isUserInputEnabled = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    override fun onDestroy() {
        // Pairs with the register call in onChildCreateView.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun getInstance(): VideoHomeFragment {
            val fragment = VideoHomeFragment()
            return fragment
        }

        /**
         * The list is stored as given, without copying.
         */
        fun getInstance(videos: List<Video>?, position: Int): VideoHomeFragment {
            val fragment = VideoHomeFragment()
            fragment.videoList = videos
            fragment.currentPosition = position
            return fragment
        }
    }

    /**
     * Clears and refills the adapter's list with VideoListLoader.videoList, then redraws all
     * pages. Assumes an adapter exists, which happens only when a list was supplied, and that its
     * videos list is mutable; otherwise the casts throw.
     */
    @Subscribe
    @Suppress("UNUSED")
    fun updateData(event: EntityPlaceholder) {
        AppLogger.error("VideoListLoader", "接收到AutoLoadMoreVideoEvent")
        ((binding.viewPager.adapter as HomeViewPagerAdapter).videos as MutableList<Video>).clear()
        ((binding.viewPager.adapter as HomeViewPagerAdapter).videos as MutableList<Video>).addAll(VideoListLoader.videoList)
        // Points the shared index back at the starting page, not the page currently shown.
        VideoListLoader.authorVideoIndex = currentPosition
        (binding.viewPager.adapter as HomeViewPagerAdapter).notifyDataSetChanged()
    }

}
