/*
 * Builds a screen with a title bar and a swipeable pager holding two tabs, bought courses and
 * bought videos, labelled by an indicator bound to the same pager. The title bar's right link
 * opens the purchase history screen. It is shown only while a login token exists, and login or
 * logout events on the event bus toggle it later. IntHolder events pass a refresh request to the
 * tab at the given index. The fragment subscribes to the event bus when its view is created.
 */
package com.talrovex.video.video.fragment.bought

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talrovex.video.R
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.adapter.ViewpagerAdapter
import com.talrovex.video.databinding.FragmentMagicViewpagerWithTitleBinding
import com.talrovex.video.event.IntHolder
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.stock.market.widget.indicator.IndicatorGenerator
import com.talrovex.video.util.AppUtils
import com.talrovex.video.util.EventBusUtil
import com.talrovex.video.video.fragment.payhistory.PayHistoryFragment
import org.greenrobot.eventbus.Subscribe

/**
 * Hosts two tabs in a fixed order: the course list at index 0 and the video list at index 1.
 * refreshPage indexes fragments by that order.
 */
class BoughtVideoFragment : BaseFragment(), View.OnClickListener {
    /**
     * The list order is the tab order: course list at index 0, video list at index 1. refreshPage
     * reads entries by these indices.
     */
    val fragments = mutableListOf<BaseFragment>()
    private lateinit var binding: FragmentMagicViewpagerWithTitleBinding

    override fun onChildCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentMagicViewpagerWithTitleBinding.inflate(inflater, container, false)
        binding.viewPager.setPagingEnabled(true)
        // Subscribes this fragment so loginSuccess and refreshPage receive their events.
        EventBusUtil.register(this)
        binding.titleBar.title.text = "已购"
        binding.titleBar.back.visibility = View.VISIBLE
        binding.titleBar.rightImage.visibility = View.GONE
        // Sets only the starting visibility of the link. loginSuccess changes it later.
        binding.titleBar.idRightText.visibility =
            if (!AppUtils.hasLoginToken()) View.GONE else View.VISIBLE
        binding.titleBar.idRightText.text = "消费记录"
        binding.titleBar.idRightText.setOnClickListener(this)
        binding.titleBar.back.setOnClickListener(this)
        initView()

        return binding.root
    }

    private fun initView() {
        fragments.add(BoughtCourseListFragment.createFragment())
        fragments.add(BoughtVideoListFragment.newInstance())
        val viewpagerAdapter = ViewpagerAdapter<BaseFragment>(childFragmentManager)
        viewpagerAdapter.addItems(fragments)
        binding.viewPager.adapter = viewpagerAdapter
        val labels = listOf("精品课", "小课")
        // With only two pages, this keeps both tab fragments attached while the other one is on
        // screen.
        binding.viewPager.offscreenPageLimit = 2
        // Binds the labels to the indicator and pager by position, so the label order must match
        // the fragments list.
        IndicatorGenerator.bindColorBold(
            context!!,
            labels,
            binding.magicIndicator,
            binding.viewPager,
            false,
            R.color.text_black_light,
            R.color.black,
            R.color.theme_color
        )
    }

    @Subscribe
    fun loginSuccess(event: NamedText) {
        // Events with any other url leave the link unchanged. Both tabs subscribe to the event
        // themselves and reload on their own.
        if ("login_success" == event.url) {
            binding.titleBar.idRightText.visibility = View.VISIBLE
        } else if ("logout_success" == event.url) {
            binding.titleBar.idRightText.visibility = View.GONE
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Back dismisses the host activity's lastFragment. If the host is not a BaseActivity,
            // nothing happens.
            R.id.back -> {
                (activity as BaseActivity?)?.let {
                    it.lastFragment?.dismiss()
                }
            }
            R.id.id_right_text -> {
                val fragment = PayHistoryFragment()
                fragment.start(context)
            }
        }
    }

    @Subscribe
    fun refreshPage(event: IntHolder) {
        // Value 0 refreshes the course tab and 1 refreshes the video tab. Any other value is
        // ignored, and the safe cast skips the refresh if the entry has another type.
        if (event.value == 0) {
            (fragments[0] as? BoughtCourseListFragment)?.refresh()
        } else if (1 == event.value) {
            (fragments[1] as? BoughtVideoListFragment)?.refresh()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
