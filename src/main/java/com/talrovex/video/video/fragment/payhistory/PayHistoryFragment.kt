/*
 * Builds a two-tab history screen: a ViewPager holding PayChargeHistoryFragment and
 * PayBoughtHistoryFragment under a title bar, with a bold, coloured indicator bound to the pager.
 * onChildCreateView inflates the binding and sets up the title bar before calling initView, which
 * needs binding to attach the pager adapter and the indicator. The back button dismisses the host
 * activity's lastFragment.
 */
package com.talrovex.video.video.fragment.payhistory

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

/**
 * Description : 消费记录页.
 */

class PayHistoryFragment : BaseFragment() {
    private lateinit var binding: FragmentMagicViewpagerWithTitleBinding


    private fun initView() {
        val fragmentList = ArrayList<BaseFragment>()
        fragmentList.add(PayChargeHistoryFragment.create())
        fragmentList.add(PayBoughtHistoryFragment.newInstance())

        val mAdapter = ViewpagerAdapter<BaseFragment>(childFragmentManager)
        mAdapter.addItems(fragmentList)
        binding.viewPager.adapter = mAdapter

        // Titles follow the order of fragmentList: the recharge page first and the bought page
        // second.
        val titles = listOf("充值记录", "购买记录")
        // With only two pages, a limit of 2 keeps both tab fragments alive, so switching tabs
        // rebuilds neither list.
        binding.viewPager.offscreenPageLimit = 2
        IndicatorGenerator.bindColorBold(context!!, titles, binding.magicIndicator, binding.viewPager, false, R.color.white, R.color.colorPrimary, R.color.theme_color)

    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentMagicViewpagerWithTitleBinding.inflate(inflater, container, false)

        binding.viewPager.setPagingEnabled(true)

        binding.titleBar.title.setText("消费记录")

        binding.titleBar.back.visibility = View.VISIBLE

        binding.titleBar.rightImage.visibility = View.GONE

        initView()


        binding.titleBar.back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The nullable cast lets a fragment with no activity skip the dismiss.
                val baseActivity = activity as BaseActivity?
                if (baseActivity != null) {
                    baseActivity.lastFragment?.dismiss()
                }
            }
        })

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
