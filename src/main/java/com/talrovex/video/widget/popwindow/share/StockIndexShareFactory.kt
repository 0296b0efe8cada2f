/*
 * Builds the share payload and share card for a stock index. The text getters supply the title,
 * the link and a three-line price summary, and getShareContentView inflates view_stock_share and
 * fills it through fillStockIndexView. The market prefix is derived twice, once for the title and
 * once for the icon, by cutting code off the end of stockcode. The card's QR code encodes the same
 * address that getShareLink returns.
 */
package com.talrovex.video.widget.popwindow.share

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talrovex.video.R
import com.talrovex.video.databinding.ViewStockShareBinding
import com.talrovex.video.textstyle.StockViewHelper
import com.talrovex.video.textstyle.TextColorUtils
import com.talrovex.video.stock.bean.StockIndex
import com.talrovex.video.util.DateTimeUtils
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.QrCodeUtil

class StockIndexShareFactory(private val stockIndex: StockIndex, private val contentBitmap: Bitmap, context: Context) : BtNewShareLinkImagePopWindow.ImageLinkShareFactory {
    override fun getShareTitle(): String? {
        // The market is inserted only when code and stockcode are both non-null; e.g. stockcode
        // "sh000001" with code "000001" gives market "sh". stockcode must be at least as long as
        // code, or substring throws.
        stockIndex.code?.let { code ->
            stockIndex.stockcode?.let {
                // stockcode is the market prefix followed by code
                val market = it.substring(0, it.length - code.length)
                return "${stockIndex.name} " + "$market " +
                        "${stockIndex.code} ${TextColorUtils.formatPercent(stockIndex.hexmFloatRate)}"
            }
        }
        // Fallback for when either field is null; here the rate is printed raw rather than through
        // formatPercent.
        return "${stockIndex.name} ${stockIndex.code} ${stockIndex.hexmFloatRate}"
    }

    override fun getShareContentGuid(): String? {
        return null
    }

    override fun getShareLink(): String? {
        return "https://m.newsportal.example/kegu/number_detail?code=${stockIndex.code}"
    }

    override fun getShareImgUrl(): String? {
        return null
    }

    override fun getShareSummary(): String? {
        // Three labelled lines: latest price, signed change amount and change percent.
        return "最新价：${stockIndex.nowPrice}" + "\n" +
                "涨跌额：${TextColorUtils.formatSignedNumber(stockIndex.hexmFloatPrice)}" + "\n" +
                "涨跌幅：${TextColorUtils.formatPercent(stockIndex.hexmFloatRate)}"
    }

    override fun getShareContentView(viewGroup: ViewGroup): View {
        // attachToRoot is false, so the caller decides where the returned view goes.
        val rootView = LayoutInflater.from(viewGroup.context).inflate(R.layout.view_stock_share, viewGroup, false)
        val view = ViewStockShareBinding.bind(rootView)
        fillStockIndexView(view)
        return rootView
    }

    private fun fillStockIndexView(view: ViewStockShareBinding) {
        view.stockName.text = stockIndex.name
        stockIndex.code?.let { code ->
            stockIndex.stockcode?.let {
                val prefix = it.substring(0, it.length - code.length)
                // The prefix is uppercased before the lookup, so "sh" becomes "SH".
                StockViewHelper.setMarketIcon(prefix.uppercase(), view.stockMarket)
            }
        }
        view.stockCode.text = stockIndex.code
        view.shareIcon.setImageBitmap(contentBitmap)
        view.stockShareTime.text = DateTimeUtils.formatNowMinute()

        view.weiboIcon.setImageResource(R.drawable.ic_share_weibo)
        // 75dp is converted to pixels so the QR bitmap matches its slot on any density.
        val qrBitmap = QrCodeUtil.createQrCodeWithSize(getShareLink(), DisplayUtils.floatDpToPx(75f))
        view.qqIcon.setImageBitmap(qrBitmap)
    }

}
