/*
 * Stateless helpers that set market and stock-type images on ImageViews and colour the first
 * keyword match in a TextView.
 */
package com.talrovex.video.textstyle

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.talrovex.video.R
import com.talrovex.video.stock.bean.StockParams

object StockViewHelper {

    fun setMarketIcon(@StockParams.Companion.Market market: String?, imageView: ImageView) {
        // A null or unrecognised market leaves the current image unchanged, unlike
        // setStockTypeIcon, which always sets a default.
        if (market == null) return
        when(market) {
            "HK" -> imageView.setImageResource(R.drawable.icon_market_name_hk)
            "SH" -> imageView.setImageResource(R.drawable.icon_market_name_sh)
            "SZ" -> imageView.setImageResource(R.drawable.icon_market_name_sz)
            "US" -> imageView.setImageResource(R.drawable.icon_market_name_us)
        }
    }

    fun setStockTypeIcon(@StockParams.Companion.StockType stockType: String?, imageView: ImageView) {
        // Null and any unlisted type both map to the default icon.
        val iconId = when(stockType) {
            "A" -> R.drawable.icon_recommend_stock_content
            "H" -> R.drawable.icon_recommend_stock_content_hk
            else -> R.drawable.icon_recommend_stock_content_default
        }
        imageView.setImageResource(iconId)
    }

    fun setMarketLogo(@StockParams.Companion.Market market: String?, imageView: ImageView) {
        if (market == null) return
        when(market) {
            "HK" -> imageView.setImageResource(R.drawable.icon_stock_big_logo_hk)
            "SH" -> imageView.setImageResource(R.drawable.icon_stock_big_logo_sh)
            "SZ" -> imageView.setImageResource(R.drawable.icon_stock_big_logo_sz)
            "US" -> imageView.setImageResource(R.drawable.icon_stock_big_logo_us)
        }
    }

    fun highlightKeyword(keyword: String?, textView: TextView, text: String, context: Context) {
        // With no keyword, the plain text is set with no spans.
        if (keyword == null) {
            textView.text = text
            return
        }
        // Only the first occurrence is coloured, and matching is case-sensitive; e.g. keyword AB
        // in xABcAB colours indices 1 up to 3, end exclusive.
        val index = text.indexOf(keyword)
        val spanBuilder = SpannableStringBuilder(text)
        if (index != -1) {   //若有关键字
            // An empty keyword matches at 0 and gives a zero-length span, so nothing is coloured;
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncoloured.
            spanBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_link)),
                    index, index+keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        textView.text = spanBuilder
    }
}
