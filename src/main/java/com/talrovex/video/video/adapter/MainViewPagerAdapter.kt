/*
 * Hosts a single page whose VideoHomeFragment receives the video list and start position stored in
 * this adapter.
 */
package com.talrovex.video.video.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talrovex.video.bean.Video
import com.talrovex.video.video.fragment.VideoHomeFragment

class MainViewPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    private var videos: List<Video>? = null
    private var position = 0

    fun setPosition(position: Int) {
        this.position = position
    }

    fun setVideos(videos: List<Video>?) {
        this.videos = videos
    }

    /**
     * Uses the stored position field, not the page position, so setVideos and setPosition must be
     * called before ViewPager2 creates the page.
     */
    override fun createFragment(position: Int): Fragment =
        VideoHomeFragment.getInstance(videos, this.position)

    override fun getItemCount(): Int = 1
}
