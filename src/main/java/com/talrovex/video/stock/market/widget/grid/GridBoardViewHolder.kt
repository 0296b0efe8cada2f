/*
 * Fills a grid cell from a Board: the board name with its change percent, and a stock's name with
 * its price change and percent. Text colours are set by TextColorUtils. Tapping the cell opens
 * BoardDetailFragment for the item through the hosting BaseActivity. bindPercent is public, so a
 * caller can refresh only the stock line without rebinding the whole cell.
 */
package com.talrovex.video.stock.market.widget.grid

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.databinding.GridBoardItemBinding
import com.talrovex.video.stock.bean.Board
import com.talrovex.video.stock.market.fragment.board.BoardDetailFragment
import com.talrovex.video.textstyle.TextColorUtils

class GridBoardViewHolder(val binding: GridBoardItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: Board) {

        Log.e("board","item.name:"+item.name)
        binding.boardName.text = item.name
        binding.stockName.text = item.shares.stockname
        binding.boardPercent.text = TextColorUtils.formatPercent(item.priceLimit)
        TextColorUtils.setChangeTextColorFromString(binding.boardPercent, item.priceLimit)
        bindPercent(item.shares.hexmFloatPrice, item.shares.hexmFloatRate)

        // The view's context must be a BaseActivity, or the cast throws a ClassCastException on
        // tap.
        binding.root.setOnClickListener {
            (binding.root.context as BaseActivity).startFragment(BoardDetailFragment.newInstance(item), "")
        }
    }

    fun bindPercent(price: String?, percent: String?) {
        // The text is built as signed price, a space, then the formatted percent, for example
        // "+0.12 1.50%" if the formatters produce those forms.
        binding.stockPercent.text = TextColorUtils.formatSignedNumber(price) + " " + TextColorUtils.formatPercent(percent)
        val percentFloat = percent?.toFloat()
        // A null percent skips recolouring, so a recycled view keeps its earlier colour.
        if (percentFloat != null) {
            TextColorUtils.setChangeTextColor(binding.stockPercent, percentFloat)
        }
    }
}
