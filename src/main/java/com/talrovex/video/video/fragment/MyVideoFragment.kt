/*
 * Builds a titled screen that pages between five MyVideoChildFragment instances, one per status
 * key, with a tab indicator bound to the pager. onChildCreateView inflates the binding and turns
 * paging on. It then runs initView to fill the title bar, pager and indicator, and initListeners
 * to make this fragment the click handler for the back and right-image buttons. A click either
 * dismisses the activity's last fragment or opens SelectedVideoFragment through
 * BaseActivity.startFragment.
 */
package com.talrovex.video.video.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talrovex.video.R
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.adapter.ViewpagerAdapter
import com.talrovex.video.databinding.FragmentMagicViewpagerWithTitleBinding
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.stock.market.widget.indicator.IndicatorGenerator

class MyVideoFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: FragmentMagicViewpagerWithTitleBinding

    private fun initListeners() {
        binding.titleBar.backButton.setOnClickListener(this)
        binding.titleBar.rightImage.setOnClickListener(this)
    }

    private fun initView() {
        binding.titleBar.title.text = resources.getString(R.string.mine_video)
        binding.titleBar.rightImage.visibility = View.VISIBLE
        binding.titleBar.rightImage.setImageResource(R.drawable.ic_my_video_upload)
        val fragmentList = ArrayList<MyVideoChildFragment>().apply {
            add(MyVideoChildFragment.newInstance("all"))
            add(MyVideoChildFragment.newInstance("published"))
            add(MyVideoChildFragment.newInstance("to_be_released"))
            add(MyVideoChildFragment.newInstance("review"))
            add(MyVideoChildFragment.newInstance("refuse"))
        }
        val adapter = ViewpagerAdapter<MyVideoChildFragment>(childFragmentManager).apply {
            addItems(fragmentList)
        }
        binding.viewPager.adapter = adapter
        // Titles pair with pages by position, so their order and count must match fragmentList; a
        // new status needs an entry in both.
        val titles = listOf("全部", "已发布", "待发布",  "审核中", "未通过")
        // With five pages, a limit of 4 keeps every page alive once created, so switching tabs
        // does not rebuild them.
        binding.viewPager.offscreenPageLimit = 4

        // context!! throws if the fragment has no context at this point.
        IndicatorGenerator.bindColorBold(context!!, titles, binding.magicIndicator, binding.viewPager, true,
            R.color.text_black_light, R.color.black, R.color.theme_color)
    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?,
                        savedInstanceState: Bundle?): View {
        // binding must be set here before initView and initListeners, because both read this
        // lateinit property.
        binding = FragmentMagicViewpagerWithTitleBinding.inflate(inflater, container, false)
        binding.viewPager.setPagingEnabled(true)
        initView()
        initListeners()
        return binding.root
    }

    override fun onClick(v: View?) {
        // These IDs belong to the title bar views registered in initListeners. The nullable cast
        // gives null when there is no activity, so the click then does nothing.
        when (v?.id) {
            R.id.back -> {
                (activity as BaseActivity?)?.lastFragment?.dismiss()
            }

            R.id.right_image -> {
                val fragment = SelectedVideoFragment()
                (activity as BaseActivity?)?.startFragment(fragment, SelectedVideoFragment::class.java.name)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
