/*
 * Lists boards in a RecyclerView with a single row type and no footer or empty state. Each row
 * shows the board name, a stock name taken from its shares, and one figure. That figure is either
 * the price limit as a percentage or the flow, and showPriceLimit picks it for all rows. Tapping a
 * row opens a BoardDetailFragment for that board in the hosting activity.
 */
package com.talrovex.video.stock.market.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.databinding.ItemBoardBinding
import com.talrovex.video.stock.bean.Board
import com.talrovex.video.stock.market.fragment.board.BoardDetailFragment
import com.talrovex.video.textstyle.TextColorUtils

class BoardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mList = mutableListOf<Board>()
    private var showPriceLimit = true

    /**
     * Only stores the flag; rows already on screen change only after the caller notifies the
     * adapter.
     */
    fun setShowPriceLimit(showPriceLimit: Boolean) {
        this.showPriceLimit = showPriceLimit
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as ItemViewHolder
        itemViewHolder.bind(mList[position], showPriceLimit)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBoardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ItemViewHolder(binding)
        return holder
    }

    class TopViewHolder protected constructor() : RecyclerView.ViewHolder(null!!)

    class ItemViewHolder(val binding: ItemBoardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(board: Board, showPriceLimit: Boolean) {
            binding.boardName.text = board.name
            binding.stockName.text = board.shares.stockname
            if (showPriceLimit) {
                // TextColorUtils sets the text colour from the same priceLimit string that is
                // formatted for display.
                binding.percent.text = TextColorUtils.formatPercent(board.priceLimit)
                TextColorUtils.setChangeTextColorFromString(binding.percent, board.priceLimit)
            } else {
                // The flow is shown with the 亿 unit appended, while its colour is taken from the
                // bare number without that unit.
                binding.percent.text = board.flow.toString() + "亿"
                TextColorUtils.setChangeTextColorFromString(binding.percent, board.flow.toString())
            }
            // The row's context must be a BaseActivity, because startFragment is reached through
            // that cast.
            binding.root.setOnClickListener {
                (binding.root.context as BaseActivity).startFragment(BoardDetailFragment.newInstance(board), "")
            }
        }
    }
}
