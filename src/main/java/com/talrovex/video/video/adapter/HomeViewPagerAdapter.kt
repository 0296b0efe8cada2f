/*
 * Gives a ViewPager2 one page per video in the list, each an ItemFragment created for the video at
 * that page's position.
 */
package com.talrovex.video.video.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talrovex.video.bean.Video
import com.talrovex.video.video.fragment.ItemFragment

class HomeViewPagerAdapter(fragment: Fragment, val videos: List<Video>) :
    FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment =
        ItemFragment.getNewInstance(videos[position])

    override fun getItemCount(): Int = videos.size
}
