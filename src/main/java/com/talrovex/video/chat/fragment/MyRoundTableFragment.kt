/*
 * Shows two MyRoundTableSingleFragment pages, "not_over" and "created", in a swipeable pager with
 * a tab indicator under a title bar. The selectedPage argument set by newInstance picks the
 * opening page. "not_over" opens the first tab, and any other value, including a missing one,
 * opens the second. initView must run before currentItem is set, because the adapter is attached
 * there.
 */
package com.talrovex.video.chat.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.talrovex.video.R
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.adapter.ViewpagerAdapter
import com.talrovex.video.databinding.FragmentMagicViewpagerWithTitleBinding
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.stock.market.widget.indicator.IndicatorGenerator

class MyRoundTableFragment : BaseFragment() {

    private lateinit var binding: FragmentMagicViewpagerWithTitleBinding

    companion object {
        
        /**
         * Stores the page key in the arguments bundle so onChildCreateView can read it back.
         */
        fun newInstance(selectedPage:String): MyRoundTableFragment {
            val args = Bundle()
            args.putString("selectedPage", selectedPage)
            
            val fragment = MyRoundTableFragment()
            fragment.arguments = args
            
            return fragment
        }
        
        fun start(context: Context?, selectedPage: String) {
            (context as? BaseActivity)?.let {
                // Nothing is started when the context is not a BaseActivity.
                it.startFragment(newInstance(selectedPage))
            }
        }
    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMagicViewpagerWithTitleBinding.inflate(inflater, container, false)

        binding.viewPager.setPagingEnabled(true)
        val selectedPageName = arguments?.getString("selectedPage")
        initView()
        
        if ("not_over" == selectedPageName) {
            binding.viewPager.currentItem = 0
        } else {
            binding.viewPager.currentItem = 1
        }
        
        binding.titleBar.title.text = "我的小圆桌"
        binding.titleBar.backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                (context as? BaseActivity)?.lastFragment?.dismiss()
            }
        })

        return binding.root
    }

    private fun initView() {
        val fragments = mutableListOf<BaseFragment>()

        fragments.add(MyRoundTableSingleFragment.newInstance("not_over"))
        fragments.add(MyRoundTableSingleFragment.newInstance("created"))

        val viewpagerAdapter = ViewpagerAdapter<BaseFragment>(childFragmentManager)
        viewpagerAdapter.addItems(fragments)
        binding.viewPager.adapter = viewpagerAdapter
        
        val strings = listOf("正在参与的", "我创建的")
        
        // With two pages, a limit of 2 keeps both page fragments alive while swiping between them.
        binding.viewPager.offscreenPageLimit = 2
        // Tab labels match pages by position in the strings and fragments lists, so both lists
        // must keep the same order.
        IndicatorGenerator.bindWithOffset(
            context!!,
            strings,
            binding.magicIndicator,
            binding.viewPager,
            false,
            R.color.white,
            R.color.color_14px_444444,
            R.color.color_red_ee
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    
}
