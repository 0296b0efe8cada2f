/*
 * Binds one ranked industry row. bind writes a zero-padded rank, the industry name and a styled
 * investment amount, and shows an icon only for the first three positions. setStripeBackground is
 * a separate call that alternates the row color by position. Both methods read the context from
 * the bound root view.
 */
package com.talrovex.video.adapter.viewholder

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import com.talrovex.video.bean.data.Industry
import com.talrovex.video.databinding.ItemSevenHotBinding
import com.talrovex.video.util.AppUtils
import java.text.DecimalFormat

class HotIndustryViewHolder(private val binding: ItemSevenHotBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * These are rank icons indexed by zero-based position, so their count of three decides how
     * many rows get an icon.
     */
    private val sortIconIds = intArrayOf(
        R.drawable.fm_icon_one,
        R.drawable.fm_icon_two,
        R.drawable.fm_icon_three
    )

    fun bind(industry: Industry, position: Int) {
        // The pattern "00" pads to at least two digits: position 0 shows "01", position 9 shows
        // "10", and position 99 shows "100".
        val moneyFormat = DecimalFormat("00")
        val sequence = moneyFormat.format(position + 1)
        binding.idSortNum.text = sequence
        binding.idMoneyNum.text = formatInvestment(industry.industry_investment)
        binding.idName.text = industry.industry_name
        if (position < sortIconIds.size) {
            binding.idSortIcon.visibility = View.VISIBLE
            binding.idSortIcon.setImageResource(sortIconIds[position])
        } else {
            // The icon is hidden explicitly because a recycled holder may still show the icon from
            // an earlier top-three row.
            binding.idSortIcon.visibility = View.GONE
        }
    }

    fun setStripeBackground(position: Int) {
        if (position % 2 == 0) {
            binding.container.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context!!,
                    R.color.fm_album_bg
                )
            )
        } else {
            binding.container.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context!!,
                    R.color.colorPrimary
                )
            )
        }
    }

    private fun formatInvestment(sum: Double): SpannableStringBuilder {
        val text = "获投 " + AppUtils.formatMoneyAmount(sum)
        // Splitting on the single space and rejoining removes that space, so the label and the
        // amount render side by side. The space only marks where the styled part starts.
        val strings = text.split(" ").toTypedArray()
        val stringBuilder = StringBuilder()
        for (str in strings) {
            stringBuilder.append(str)
        }
        val ssb = SpannableStringBuilder(stringBuilder.toString())
        // With the two-character label, start is 2; a five-character amount gives end 7, so bold,
        // italic and the money color cover just the amount.
        val start = strings[0].length
        val end = strings[0].length + strings[1].length
        ssb.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(StyleSpan(Typeface.ITALIC), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(ForegroundColorSpan(ContextCompat.getColor(binding.root.context!!, R.color.money)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssb
    }

}
