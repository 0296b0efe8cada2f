/*
 * Builds a titled page of swipeable tabs from an ITopPage passed in the fragment arguments.
 * create() puts the page object into the Bundle, and onCreate reads it back into topPage.
 * onChildCreateView then sets up the title bar from it and calls initView to fill the pager and
 * its tab indicator. Every view step reads topPage, so the fragment should be made through
 * create().
 */
package com.talrovex.video.video.fragment.indicator_style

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
import com.talrovex.video.video.fragment.SelectedVideoFragment

class IndicatorFragment : BaseFragment(), View.OnClickListener {
    lateinit var topPage: ITopPage
    private lateinit var binding: FragmentMagicViewpagerWithTitleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments or no "topPage" entry, this casts null to the non-null ITopPage and
        // throws.
        topPage = arguments?.getSerializable("topPage") as ITopPage
    }

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMagicViewpagerWithTitleBinding.inflate(inflater, container, false)
        binding.viewPager.setPagingEnabled(topPage.enableViewPagerScroll)
        binding.titleBar.title.text = topPage.title
        if (topPage.isBackShow) {
            binding.titleBar.back.visibility = View.VISIBLE
            binding.titleBar.back.setOnClickListener(this)
        } else {
            binding.titleBar.back.visibility = View.GONE
        }
        binding.titleBar.rightImage.visibility = View.GONE
        // The right text view is shown even when topPage.rightBtn is null; its text and click
        // listener are then both set to null.
        binding.titleBar.idRightText.visibility = View.VISIBLE
        binding.titleBar.idRightText.text = topPage.rightBtn?.text
        binding.titleBar.idRightText.setTextSize(16f)
        binding.titleBar.idRightText.setOnClickListener(topPage.rightBtn?.onClickListener)
        initView()
        return binding.root
    }

    private fun initView() {
        // Each fragment in topPage.fragments becomes one page, held by childFragmentManager so the
        // pages belong to this fragment.
        var adapter = ViewpagerAdapter<BaseFragment>(childFragmentManager)
        adapter.addItems(topPage.fragments)
        binding.viewPager.adapter = adapter
        val titleList = topPage.titles
        binding.viewPager.offscreenPageLimit = topPage.offscreenPageLimit
        // With no titles there is nothing to show as tabs, so the indicator is hidden and only the
        // pager stays.
        if (titleList != null) {
            // the last three arguments are color resource ids
            IndicatorGenerator.bindColorBold(
                context!!,
                titleList,
                binding.magicIndicator,
                binding.viewPager,
                false,
                R.color.text_black_light,
                R.color.black,
                R.color.theme_color
            )
        } else {
            binding.magicIndicator.visibility = View.GONE
        }
    }


    override fun onClick(view: View?) {
        when (view?.id) {
            // If the fragment has no activity, the safe calls skip the dismiss.
            R.id.back -> {
                (activity as BaseActivity?)?.lastFragment?.dismiss()
            }
            R.id.right_image -> {
                val fragment = SelectedVideoFragment()
                (activity as BaseActivity?)?.startFragment(
                    fragment,SelectedVideoFragment::class.java.name
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The key used here must match the one onCreate reads.
         */
        fun create(topPage: ITopPage): IndicatorFragment {
            val arguments = Bundle()
            arguments.putSerializable("topPage", topPage)
            val fragment = IndicatorFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
