/*
 * Hosts two swipeable pages, the course list and the short video list, behind a tab indicator.
 * Other screens can switch between the pages by posting a SeeMoreCourseEvent. onChildCreateView
 * inflates the binding, registers with the event bus and then builds the pager, so the binding
 * exists before initView or gotoPage touch it. For the bought view, onClick opens the
 * bought-videos screen when a user key is stored and starts login verification otherwise.
 */
package com.talrovex.video.video.fragment.course

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talrovex.video.R
import com.talrovex.video.account.util.VerifyLoginUtil
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.adapter.ViewpagerAdapter
import com.talrovex.video.databinding.FragmentCourseTabBinding
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.stock.market.widget.indicator.IndicatorGenerator
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.util.EventBusUtil
import com.talrovex.video.video.fragment.VideoListFragment
import com.talrovex.video.video.fragment.bought.BoughtVideoFragment
import com.talrovex.video.video.fragment.bought.SeeMoreCourseEvent
import org.greenrobot.eventbus.Subscribe

/**
 * description：视频 / 课程 tab 聚合页
 */
class TabVideoFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: FragmentCourseTabBinding
    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCourseTabBinding.inflate(inflater, container, false)
        binding.viewPager.setPagingEnabled(true)
        // Registering here lets gotoPage receive SeeMoreCourseEvent posts while this fragment
        // exists.
        EventBusUtil.register(this)
        initView()
        return binding!!.root
    }

    private fun initView() {
        val baseFragmentList: ArrayList<BaseFragment> = ArrayList()
        val courseListFragment = CourseListFragment.newInstance()
        val videoListFragment = VideoListFragment.newInstance()

        // The add order fixes the page indices: 0 is the course list and 1 the video list. These
        // match the order of titles and the indices used in gotoPage.
        baseFragmentList.add(courseListFragment)
        baseFragmentList.add(videoListFragment)

        val viewpagerAdapter = ViewpagerAdapter<BaseFragment>(childFragmentManager)
        viewpagerAdapter.addItems(baseFragmentList)
        binding!!.viewPager.adapter = viewpagerAdapter

        val titles = listOf("精品课", "小课")

        // With only two pages, a limit of 2 keeps both alive, so switching tabs does not recreate
        // either list.
        binding!!.viewPager.offscreenPageLimit = 2
        IndicatorGenerator.bindWithOffset(context!!, titles, binding!!.magicIndicator, binding!!.viewPager,false,
                R.color.text_black_light, R.color.black, R.color.theme_color)

        binding?.tabTitle?.setOnClickListener(this)
    }

    @Subscribe
    fun gotoPage(event: SeeMoreCourseEvent) {
        // Any other page name is ignored, and the current page stays.
        when (event.pageName) {
            "course" -> {
                binding!!.viewPager.currentItem = 0
            }
            "video" -> {
                binding!!.viewPager.currentItem = 1
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bought -> {
                context?.let {
                    // An empty stored user key is treated as logged out.
                    if (TextUtils.isEmpty(AppPreferences.getInstance().userUniqueKey)) {
                        VerifyLoginUtil.initVerify(it, "")
                    } else {
                        // If the host is not a BaseActivity, the cast yields null and nothing
                        // opens.
                        val baseActivity = it as? BaseActivity
                        baseActivity?.startFragment(BoughtVideoFragment(), BoughtVideoFragment::class.java.name)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
