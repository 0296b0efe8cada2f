/*
 * Hosts a two-page pager (watchlist page at index 0, market page at index 1) under a tab indicator
 * and drives two main-thread polling loops over whichever page is showing. One loop refreshes
 * quotes every 5 s and the other refreshes mini or index K-lines every 60 s. Both loops start on
 * resume or when the fragment becomes visible, and stop on onStop or when it is hidden. An
 * EventBus event can push a pending tick a full interval later. Both loops read binding and
 * fragments, so they may only run after onChildCreateView has filled them.
 */
package com.talrovex.video.stock.market.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.adapter.ViewpagerAdapter
import com.talrovex.video.databinding.FragmentStockTabBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.fragment.MainFragment
import com.talrovex.video.stock.market.widget.indicator.IndicatorGenerator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 自选市场页面
 *
 */
class StockTabFragment : BaseFragment() {

    lateinit var binding: FragmentStockTabBinding

    /**
     * Read once in onChildCreateView, so it must be set before the view is created to take effect.
     */
    var isShowBackButton = true

    /**
     * Position in this list equals the pager position, which both handlers and the subscriber use
     * to find the visible page.
     */
    val fragments: ArrayList<BaseFragment> = ArrayList()
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            if (msg != null && msg.what == 0) {
                // Assumes the host is a BaseActivity. The tick does work and reschedules itself
                // only while MainFragment is the activity's last fragment.
                if ((context as BaseActivity).lastFragment is MainFragment) {
                    val item = binding.viewpager.currentItem
                    val baseFragment: BaseFragment = fragments.get(item)
                    // A page is refreshed only after its isAlreadyLoad flag is set, so a tick
                    // before the first load does nothing.
                    if (baseFragment is OptionalFragment && baseFragment.isAlreadyLoad) {
                        val optionalFragment: OptionalFragment = baseFragment
                        optionalFragment.getOptionalInfoRealTime()
                    } else if (baseFragment is MarketFragment) {
                        val marketFragment: MarketFragment = baseFragment
                        if (baseFragment.isAlreadyLoad) {
                            marketFragment.stockRelateDataRefresh()
                        }
                    }
                    // Because this reschedule sits inside the MainFragment check, the 5 s loop
                    // ends once another fragment is on top and needs onResume or visibility to
                    // restart it.
                    sendEmptyMessageDelayed(0, 5000L)
                }
            }
        }
    }

    /**
     * 行情k线图刷新处理
     */
    private val kLineHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                if ((context as BaseActivity).lastFragment is MainFragment) {
                    val item = binding.viewpager.currentItem
                    val baseFragment: BaseFragment = fragments.get(item)
                    if (baseFragment is OptionalFragment && baseFragment.isAlreadyLoad) {
                        val optionalFragment: OptionalFragment = baseFragment
                        optionalFragment.refreshMiniKline()
                    } else if (baseFragment is MarketFragment) {
                        val marketFragment: MarketFragment = baseFragment
                        if (baseFragment.isAlreadyLoad) {
                            marketFragment.getIndexKLine()
                        }
                    }
                }
                // Unlike the quote loop, this reschedules regardless of the top fragment, so the
                // 60 s loop keeps ticking and only skips the work.
                sendEmptyMessageDelayed(0, 60000L)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun childFragmentRefresh(namedText: NamedText) {
        val currentpos = binding.viewpager.currentItem
        val baseFragment: BaseFragment = fragments.get(currentpos)
        // The event's url picks a page, and nothing happens unless that page is the one currently
        // shown.
        if ("refresh_market" == namedText.url && baseFragment is MarketFragment) {
            // The hasMessages guard keeps an event from restarting a stopped loop. A live loop is
            // pushed back, so a tick due in 2 s now fires 5 s after the event.
            if (handler.hasMessages(0)) {
                handler.removeCallbacksAndMessages(null)
                handler.sendEmptyMessageDelayed(0, 5000L)
            }
            if (kLineHandler.hasMessages(0)) {
                kLineHandler.removeCallbacksAndMessages(null)
                kLineHandler.sendEmptyMessageDelayed(0, 60000L)
            }
        } else if ("refresh_optional" == namedText.url && baseFragment is OptionalFragment) {
            if (handler.hasMessages(0)) {
                handler.removeCallbacksAndMessages(null)
                handler.sendEmptyMessageDelayed(0, 5000L)
            }
            if (kLineHandler.hasMessages(0)) {
                kLineHandler.removeCallbacksAndMessages(null)
                kLineHandler.sendEmptyMessageDelayed(0, 60000L)
            }
        }
    }

    override fun onChangeSkin() {
        super.onChangeSkin()
        // Re-renders the indicator tabs so they take the new skin.
        binding.indicator.getNavigator()
            .notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        if (userVisibleHint) {
            // Clearing first stops a second message from being queued beside a pending one, which
            // would double the polling rate.
            handler.removeCallbacksAndMessages(null)
            kLineHandler.removeCallbacksAndMessages(null)
            handler.sendEmptyMessage(0)
            kLineHandler.sendEmptyMessage(0)
        }
    }

    override fun onStop() {
        super.onStop()
        // Both loops stop here and restart only through onResume or a visible hint.
        handler.removeCallbacksAndMessages(null)
        kLineHandler.removeCallbacksAndMessages(null)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            handler.removeCallbacksAndMessages(null)
            kLineHandler.removeCallbacksAndMessages(null)
        } else {
            handler.sendEmptyMessage(0)
            kLineHandler.sendEmptyMessage(0)
        }
    }

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStockTabBinding.inflate(LayoutInflater.from(context), container, false)

        // The order of these titles must match the order in which the pages are added to
        // fragments.
        val initData: MutableList<String?> = ArrayList()
        initData.add("自选")
        initData.add("市场")
        if (isShowBackButton) {
            binding.back.setVisibility(View.VISIBLE)
        } else {
            binding.back.setVisibility(View.GONE)
        }

        binding.viewpager.adapter = ViewpagerAdapter<BaseFragment>(childFragmentManager)
        // Cleared so that recreating the view does not append a second pair of pages.
        fragments.clear()
        fragments.add(OptionalFragment())
        fragments.add(MarketFragment())
        (binding.viewpager.adapter as ViewpagerAdapter<BaseFragment>).addItems(fragments)
        (binding.viewpager.adapter as ViewpagerAdapter<BaseFragment>).notifyDataSetChanged()
        // Links the tab titles to the pager. This needs an attached context, because context!!
        // throws otherwise.
        IndicatorGenerator.bindScaled(context!!, initData, binding.indicator, binding.viewpager)
        // Opens on the market page, index 1.
        binding.viewpager.setCurrentItem(1)
        binding.headerImage.setOnClickListener {
            StockSearchFragment.show(context as BaseActivity)
        }
        binding.back.setOnClickListener {
            (context as BaseActivity).lastFragment.dismiss()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
