/*
 * Hosts the "my likes" screen: a title bar with a back button above a view pager with five tabs.
 * Four tabs are MyLikeChildFragment lists for one subtype each, and the fifth is an audio list in
 * like mode. Swiping between pages is turned off, and the tab indicator is bound to the pager.
 */
package com.talrovex.video.fragment.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talrovex.video.R
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.adapter.ViewpagerAdapter
import com.talrovex.video.databinding.FragmentMagicViewpagerWithTitleBinding
import com.talrovex.video.fm.view.CollectFmAudiosFragment
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.stock.market.widget.indicator.IndicatorGenerator

class MyLikeFragment : BaseFragment() {
    private lateinit var binding: FragmentMagicViewpagerWithTitleBinding

    private val fragments: ArrayList<BaseFragment> = ArrayList()

    private fun initTitleBar() {
        binding.titleBar.titleBar.visibility = View.VISIBLE
        binding.titleBar.title.text = "我的点赞"
        // Back dismisses the host activity's lastFragment; a null context does nothing.
        binding.titleBar.backButton.setOnClickListener {
            (context as BaseActivity?)?.lastFragment?.dismiss()
        }
    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentMagicViewpagerWithTitleBinding.inflate(inflater, container, false)
        binding.viewPager.setPagingEnabled(false)
        initTitleBar()

        val adapter = ViewpagerAdapter<BaseFragment>(childFragmentManager)
        binding.viewPager.adapter = adapter

        // The labels match the fragments below by index, so both lists must change together; there
        // is no atlas tab.
        val items = listOf<String>("文章", "瞬眼", "视频", "产品", "音频")
        // fragments is a field that outlives the view, so it is cleared to avoid adding duplicate
        // pages when the view is created again.
        fragments.clear()
        fragments.add(MyLikeChildFragment.newInstance("post"))
        fragments.add(MyLikeChildFragment.newInstance("word"))
        fragments.add(MyLikeChildFragment.newInstance("video_article"))
        fragments.add(MyLikeChildFragment.newInstance("product_show"))
        fragments.add(CollectFmAudiosFragment.newInstance("like"))

        adapter.addItems(fragments)
        adapter.notifyDataSetChanged()
        // With five pages the limit is 4, so every page stays loaded and switching tabs does not
        // recreate or reload the child lists.
        binding.viewPager.offscreenPageLimit = fragments.size - 1
        IndicatorGenerator.bindWithOffset(
            context!!,
            items,
            binding.magicIndicator,
            binding.viewPager,
            true,
            R.color.t2,
            R.color.b9,
            R.color.fillColor
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
