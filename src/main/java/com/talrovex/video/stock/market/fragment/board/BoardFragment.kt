/*
 * Hosts a tabbed market-board screen in one of two modes, chosen by the "isHotBoard" argument. One
 * mode shows hot industry boards for the A, H and U markets; the other shows board cash flow for A
 * and H. Each factory writes the mode and a market type into the bundle, and onCreate reads them
 * back. initIndicator then builds the matching parallel title and fragment lists, wires them to
 * the pager and indicator, and opens the tab for the requested market. Pull-to-refresh posts the
 * same named EventBus event as the board detail screen and stops the spinner at once.
 */
package com.talrovex.video.stock.market.fragment.board

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talrovex.video.adapter.ViewpagerAdapter
import com.talrovex.video.databinding.FragmentBoardBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.stock.bean.StockParams
import com.talrovex.video.stock.market.widget.indicator.IndicatorGenerator
import org.greenrobot.eventbus.EventBus

class BoardFragment : BaseFragment() {
    var type: String? = null
    /**
     * Starts as true, but onCreate overwrites it from the arguments.
     */
    var isHotBoardFragment: Boolean? = true
    lateinit var binding: FragmentBoardBinding
    var titles: MutableList<String> = ArrayList()
    var fragments: MutableList<BaseFragment> = ArrayList()

    /**
     * Appends without clearing and also sets the screen title. initIndicator clears both lists
     * before calling this or the hot-board variant.
     */
    fun initCashFlowTitlesAndFragments() {
        binding.titlebar.title.text = "板块资金流向"
        titles.add("沪深");
        titles.add("港股");
        fragments.add(BoardChildFragment.newNetInflowFragment("A"))
        fragments.add(BoardChildFragment.newNetInflowFragment("H"))
    }

    fun initHotBoardTitlesAndFragments() {
        binding.titlebar.title.text = "行业板块"
        titles.add("沪深");
        titles.add("港股");
        titles.add("美股");
        fragments.add(BoardChildFragment.newHotBoardFragment("A"))
        fragments.add(BoardChildFragment.newHotBoardFragment("H"))
        fragments.add(BoardChildFragment.newHotBoardFragment("U"))
    }

    fun initIndicator() {
        // Clearing first lets the view be rebuilt without duplicating tabs.
        titles.clear()
        fragments.clear()
        if (isHotBoardFragment!!) {
            initHotBoardTitlesAndFragments()
        } else {
            initCashFlowTitlesAndFragments()
        }
        val viewpagerAdapter = ViewpagerAdapter<BaseFragment>(childFragmentManager)
        viewpagerAdapter.addItems(fragments as List<BaseFragment>?)
        binding.viewPager.adapter = (viewpagerAdapter)
        IndicatorGenerator.bindBasic(
            context!!,
            titles, binding.magicIndicator, binding.viewPager
        )
        // Maps the market type to its tab index: "A" is 0, "H" is 1 and "U" is 2. In cash-flow
        // mode only "A" and "H" have tabs. Any other type leaves the current page unchanged.
        when (type) {
            "A" -> binding.viewPager.currentItem = 0
            "H" -> binding.viewPager.currentItem = 1
            "U" -> binding.viewPager.currentItem = 2
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = arguments?.getString("type")
        isHotBoardFragment = arguments?.getBoolean("isHotBoard")
        Log.e("type", type)
    }

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBoardBinding.inflate(inflater)
        // initIndicator overwrites this title with the one set by whichever init method it runs.
        // Those methods write into binding, so the inflate must come first.
        binding.titlebar.title.text = "行业板块"
        binding.titlebar.back.setOnClickListener {
            dismiss()
        }
        initIndicator()
        // Like the detail screen, the refresh only posts "board_refresh" and clears the spinner
        // immediately.
        binding.swipeRefresh.setOnRefreshListener {
            EventBus.getDefault().post(NamedText("board_refresh"))
            binding.swipeRefresh.isRefreshing = false
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newCashFlowInstance(@StockParams.Companion.StockType type: String): BoardFragment {
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putBoolean("isHotBoard", false)
            val boardFragment = BoardFragment()
            boardFragment.arguments = bundle
            return boardFragment
        }

        fun newHotBoardInstance(@StockParams.Companion.StockType type: String): BoardFragment {
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putBoolean("isHotBoard", true)
            val boardFragment = BoardFragment()
            boardFragment.arguments = bundle
            return boardFragment
        }
    }
}
