/*
 * Shows a list of boards fetched from StockService.getHotBoard for the market type passed in the
 * arguments, in one of two modes picked by the isHotBoard argument. In hot mode the header gets
 * one label and the adapter gets the pricelimit list; otherwise the header gets the other label
 * and the adapter gets the inflow list. onCreate reads both arguments before the view is built, so
 * view setup and the fetch can rely on them. The fetch runs each time the view is created and
 * again on a "board_refresh" event.
 */
package com.talrovex.video.stock.market.fragment.board

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrovex.video.databinding.FragmentBoardChildBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.stock.bean.Board
import com.talrovex.video.stock.bean.HotBoard
import com.talrovex.video.stock.bean.StockParams
import com.talrovex.video.stock.market.adapter.BoardAdapter
import com.talrovex.video.stock.network.StockService
import com.talrovex.video.stock.network.base.StockApi
import org.greenrobot.eventbus.Subscribe

class BoardChildFragment : BaseFragment() {

    lateinit var binding: FragmentBoardChildBinding
    /**
     * Set from the "type" argument in onCreate; getHotBoard dereferences it with !!, so the
     * fragment needs a type argument before any fetch.
     */
    var type: String? = null
    var adapter: BoardAdapter = BoardAdapter()
    /**
     * The default true is replaced in onCreate by the argument, which is null when the fragment
     * has no arguments; the later !! reads therefore need a fragment built by one of the
     * factories.
     */
    var isHotBoardFragment: Boolean? = true

    companion object {
        /**
         * Both factories differ only in the isHotBoard flag; false selects the inflow list and its
         * header label.
         */
        fun newNetInflowFragment(@StockParams.Companion.StockType type: String): BoardChildFragment {
            val args = Bundle()
            args.putString("type", type)
            args.putBoolean("isHotBoard", false)
            val fragment = BoardChildFragment()
            fragment.arguments = args
            return fragment
        }

        fun newHotBoardFragment(@StockParams.Companion.StockType type: String): BoardChildFragment {
            val args = Bundle()
            args.putString("type", type)
            args.putBoolean("isHotBoard", true)
            val fragment = BoardChildFragment()
            fragment.arguments = args
            return fragment
        }
    }

    fun getHotBoard() {
        val params = HashMap<String,String>()
        // A new request is created on every call, including each refresh event.
        StockApi.create(StockService::class.java).getHotBoard(type!!)
            .subscribe(object : BaseSubscriber<Result<HotBoard>>() {
                override fun onNext(result: Result<HotBoard>?) {
                    super.onNext(result)
                    var data: ArrayList<Board>? = null

                    // Both branches read the same response and differ only in the field taken. A
                    // null list leaves adapter.mList as it was, yet the adapter is still told its
                    // data changed.
                    if (isHotBoardFragment!!) {
                        data = result?.resultData?.pricelimit
                        if (data != null) {
                            adapter.mList = data
                        }
                    }else{
                        data = result?.resultData?.inflow
                        if (data != null) {
                            adapter.mList = data
                        }
                    }
                    adapter.notifyDataSetChanged()

                }
            })
    }

    /**
     * Changes only the header text; the adapter's display mode is switched separately through
     * setShowPriceLimit.
     */
    fun initTopView(isHotBoardFragment: Boolean) {
        if(isHotBoardFragment) {
            binding.centerText.text = "涨跌幅"
        }else{
            binding.centerText.text = "资金净流入"
        }
    }

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentBoardChildBinding.inflate(inflater)
        // isHotBoardFragment is already set here, because onCreate runs before the view is
        // created.
        initTopView(isHotBoardFragment!!)
        adapter.setShowPriceLimit(isHotBoardFragment!!)
        binding.recyclerview.adapter = adapter
        binding.recyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // The adapter is attached first; results arrive later through onNext and replace its list.
        getHotBoard()

        return binding.root
    }

    override fun setStatusBar() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = arguments?.getString("type")
        isHotBoardFragment = arguments?.getBoolean("isHotBoard")
        Log.e("type", type)
    }

    /**
     * Reacts only to a NamedText whose url is "board_refresh" and ignores all other events;
     * delivery depends on this fragment being registered with the event bus.
     */
    @Subscribe
    fun refresh(event: NamedText) {
        if ("board_refresh" == event.url) {
            getHotBoard()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
