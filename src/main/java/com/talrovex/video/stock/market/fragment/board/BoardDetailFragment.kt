/*
 * Shows one stock board: a title bar, two tabbed pages built for the board's guid, and a header
 * filled from a board-detail request. Either factory puts the board name and guid into the
 * argument bundle. onCreate reads them back, and onChildCreateView then uses them to build the
 * view. Page titles and page fragments are kept in two parallel lists that the pager adapter and
 * the tab indicator read by index. Pull-to-refresh only posts a named event on the EventBus; this
 * screen fills its header once per view creation, through getData.
 */
package com.talrovex.video.stock.market.fragment.board

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talrovex.video.adapter.ViewpagerAdapter
import com.talrovex.video.databinding.FragmentBoardDetailBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.stock.bean.Board
import com.talrovex.video.stock.market.widget.indicator.IndicatorGenerator
import com.talrovex.video.stock.network.StockService
import com.talrovex.video.stock.network.base.StockApi
import com.talrovex.video.stock.network.base.StockResult
import com.talrovex.video.stock.network.base.StockSubscriber
import com.talrovex.video.textstyle.AppBarSwipeHelper
import com.talrovex.video.textstyle.TextColorUtils
import org.greenrobot.eventbus.EventBus

class BoardDetailFragment : BaseFragment() {
    /**
     * Assigned in onChildCreateView before getData is called, so the response callback has a
     * binding to write into.
     */
    lateinit var binding: FragmentBoardDetailBinding
    var guid: String? = null
    var title: String? = null
    /**
     * Entry i of titles labels entry i of fragments, so both lists are always rebuilt together and
     * in the same order.
     */
    var titles: MutableList<String> = ArrayList()
    var fragments: MutableList<BaseFragment> = ArrayList()

    companion object {
        fun newInstance(board: Board): BoardDetailFragment {
            val bundle = Bundle()
            bundle.putString("title", board.name)
            // The numeric id is stored as text so both factories share one "guid" key, and getData
            // can pass it straight to the service.
            bundle.putString("guid", board.id.toString())
            val boardDetailFragment = BoardDetailFragment()
            boardDetailFragment.arguments = bundle
            return boardDetailFragment
        }

        fun newInstanceWithGuid(boardName: String, guid: String): BoardDetailFragment {
            val bundle = Bundle()
            bundle.putString("title", boardName)
            bundle.putString("guid", guid)
            val boardDetailFragment = BoardDetailFragment()
            boardDetailFragment.arguments = bundle
            return boardDetailFragment
        }
    }

    /**
     * Clears both lists first so that calling this again replaces the tabs instead of appending
     * duplicates.
     */
    private fun initTitlesAndFragments() {
        titles.clear()
        fragments.clear()
        titles.add("成分股");
        titles.add("板块分析");
        fragments.add(StockComposeFragment.newInstance(guid.toString()))
        fragments.add(StockArticleAnalysisFragment.newInstance(guid.toString()))
    }

    private fun initIndicator() {
        // childFragmentManager is used because the pages are nested inside this fragment.
        val viewpagerAdapter = ViewpagerAdapter<BaseFragment>(childFragmentManager)
        viewpagerAdapter.addItems(fragments as List<BaseFragment>?)
        binding.viewPager.adapter = (viewpagerAdapter)
        IndicatorGenerator.bindBasicPlain(
            context!!,
            titles,
            binding.topLayout.magicIndicator,
            binding.viewPager
        );
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = arguments?.getString("title")
        guid = arguments?.getString("guid")
    }

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBoardDetailBinding.inflate(inflater)
        binding.titlebar.title.text = title
        binding.titlebar.back.setOnClickListener {
            dismiss()
        }
        // Both lists must be filled before initIndicator hands them to the adapter and the
        // indicator.
        initTitlesAndFragments()
        initIndicator()
        AppBarSwipeHelper.bindSwipeRefresh(binding.appBarLayout, binding.swipeRefresh)

        // The refresh only broadcasts an event; this fragment reloads nothing itself, and it
        // clears the spinner at once instead of waiting for a load.
        binding.swipeRefresh.setOnRefreshListener {
            EventBus.getDefault().post(NamedText("board_refresh"))
            binding.swipeRefresh.isRefreshing = false
        }

        getData()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun getData() {
        // guid must have come from the arguments. A response with no resultData leaves the header
        // as it was.
        StockApi.create(StockService::class.java).getBoardDetail(guid!!).subscribe(object :
            StockSubscriber<StockResult<Board>>() {
            override fun onNext(resultStockResult: StockResult<Board>?) {
                super.onNext(resultStockResult)
                val result = resultStockResult?.resultData

                result?.let {
                    binding.topLayout.apply {
                        description.text = it.description
                        price.text = it.tvalue
                        // priceLimit drives both the percent text and the rise/fall colour of the
                        // price and the percent.
                        percent.text = TextColorUtils.formatPercent(it.priceLimit)
                        TextColorUtils.setChangeTextColorFromString(price, it.priceLimit)
                        TextColorUtils.setChangeTextColorFromString(percent, it.priceLimit)
                        // shares of rising, flat and falling stocks in the board
                        val total = it.up.toFloat() + it.flat + it.down
                        // The sum is a Float, so each share is a fraction. For example, up 30,
                        // flat 10 and down 60 give a total of 100 and shares of 0.3, 0.1 and 0.6
                        // for the ratio bar.
                        val upPercent = it.up / total
                        val flatPercent = it.flat / total
                        val downPercent = it.down / total
                        ratioBar.setPercents(upPercent, flatPercent, downPercent)
                        up.text = "上涨：${it.up}"
                        flat.text = "平盘：${it.flat}"
                        down.text = "下跌：${it.down}"
                    }
                }
            }
        })
    }
}
