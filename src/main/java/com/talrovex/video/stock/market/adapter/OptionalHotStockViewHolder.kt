/*
 * Fills one row of a stock list from either a followed Company or a search result. bindCompany
 * shows the plain name and code, a market icon, and a star that is filled or grey depending on
 * whether the user follows the company. bindSearchObject instead highlights the search text inside
 * the name and code, splits the market prefix off the raw code, and shows a red or grey heart. The
 * Context used for highlighting is taken once from the root view when the holder is built.
 */
package com.talrovex.video.stock.market.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import com.talrovex.video.databinding.ItemHotStockBinding
import com.talrovex.video.stock.bean.Company
import com.talrovex.video.stock.bean.SearchObject
import com.talrovex.video.textstyle.StockViewHelper
import java.util.Locale

class OptionalHotStockViewHolder(val binding: ItemHotStockBinding) : RecyclerView.ViewHolder(binding.root) {
    private val context: Context
    init {
        this.context = binding.root.context
    }
    fun bindCompany(company: Company){
        binding.stockName.text = company.stockData?.stockname
        binding.stockCode.text = company.code
        // Only the four listed market values set an icon; for any other market, or a null one, the
        // image is left as it was.
        company.market?.let { market ->
            when(market){
                "US" ->{
                    binding.stockMarket.setImageResource(R.drawable.ic_us)
                }
                "HK" ->{
                    binding.stockMarket.setImageResource(R.drawable.hk)
                }
                "SH" ->{
                    binding.stockMarket.setImageResource(R.drawable.ic_sh)
                }
                "SZ" ->{
                    binding.stockMarket.setImageResource(R.drawable.ic_sz)
                }
            }

    }
        // The follow flag picks the star drawable, filled for followed and grey otherwise.
        if(company.is_current_user_following){
            binding.iconImage1.setImageResource(R.drawable.star_in_stock_search_page)
        }else{
            binding.iconImage1.setImageResource(R.drawable.ic_stock_grey_star)
        }
    }

    fun bindSearchObject(searchObject: SearchObject, searchText: String?) {
        val valueText: String? = searchObject.name.trim()
        StockViewHelper.highlightKeyword(searchText, binding.stockName, valueText!!, context)
        // The first two characters of the code name the market, the rest is the stock code
        val market = searchObject.code.substring(0, 2).uppercase(Locale.getDefault())
        val code = searchObject.code.substring(2)
        StockViewHelper.setMarketIcon(market, binding.stockMarket)
        StockViewHelper.highlightKeyword(searchText, binding.stockCode, code, context)
        // Search rows use heart drawables rather than the stars used by bindCompany.
        val rid = if (searchObject.isCurrentUserFollowing) R.drawable.ic_stock_heart_red else R.drawable.ic_stock_heart_grey
        binding.iconImage1.setImageResource(rid)
    }

}
