/*
 * Holds exactly one page, a VideoFragment for the given video, which may be null; the page
 * position is ignored when the fragment is created.
 */
package com.talrovex.video.video.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talrovex.video.bean.Video
import com.talrovex.video.video.fragment.VideoFragment

class ItemViewPagerAdapter(fragment: Fragment, private val video: Video?) :
    FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment =
        VideoFragment.newInstance(video)

    override fun getItemCount(): Int = 1
}
