/*
 * Builds the same share card as the index factory, but for a single Stock. Title, link and summary
 * come straight from Stock fields, and fillStockView fills view_stock_share with the name, the
 * market icon, the displayed code, the given bitmap, the build time and a QR code of getShareLink.
 * Unlike the index variant, stock.code is used as the market key as it stands, and stock.number is
 * the code shown in the card and the title.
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
import com.talrovex.video.stock.bean.Stock
import com.talrovex.video.util.DateTimeUtils
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.QrCodeUtil

class StockShareFactory(private val stock: Stock, private val contentBitmap: Bitmap, context: Context) : BtNewShareLinkImagePopWindow.ImageLinkShareFactory {
    override fun getShareTitle(): String? {
        // Name, market code, number and formatted change percent are joined by spaces; a null
        // field prints as "null" in the template.
        return "${stock.stockname} ${stock.code} ${stock.number} ${TextColorUtils.formatPercent(stock.hexmFloatRate)}"
    }

    override fun getShareContentGuid(): String? {
        return null
    }

    override fun getShareLink(): String? {
        // The link is keyed by stockcode, not by number or code.
        return "https://m.newsportal.example/kegu/view?code=${stock.stockcode}"
    }

    override fun getShareImgUrl(): String? {
        return null
    }

    override fun getShareSummary(): String? {
        // The latest price comes from hexmCurprice; the two change lines are formatted the same
        // way as in the index summary.
        return "最新价：${stock.hexmCurprice}" + "\n" +
                "涨跌额：${TextColorUtils.formatSignedNumber(stock.hexmFloatPrice)}" + "\n" +
                "涨跌幅：${TextColorUtils.formatPercent(stock.hexmFloatRate)}"
    }

    override fun getShareContentView(viewGroup: ViewGroup): View {
        val rootView = LayoutInflater.from(viewGroup.context).inflate(R.layout.view_stock_share, viewGroup, false)
        val view = ViewStockShareBinding.bind(rootView)
        fillStockView(view)
        return rootView
    }

    private fun fillStockView(view: ViewStockShareBinding) {
        view.stockName.text = stock.stockname
        // The code is passed unchanged, whereas the index factory uppercases its derived prefix.
        StockViewHelper.setMarketIcon(stock.code, view.stockMarket)

        view.stockCode.text = stock.number

        view.shareIcon.setImageBitmap(contentBitmap)

        // Stamped with the time the card is built, to the minute.
        view.stockShareTime.text = DateTimeUtils.formatNowMinute()

        view.weiboIcon.setImageResource(R.drawable.ic_share_weibo)
        // qqIcon and weiboIcon are both the QR code view, so the 75dp QR code of getShareLink
        // replaces weiboIcon's fixed drawable.
        val qrBitmap = QrCodeUtil.createQrCodeWithSize(getShareLink(), DisplayUtils.floatDpToPx(75f))
        view.qqIcon.setImageBitmap(qrBitmap)
    }
}
