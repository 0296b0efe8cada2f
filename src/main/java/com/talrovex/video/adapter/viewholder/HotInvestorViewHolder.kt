/*
 * Binds one ranked investor row. The rank is zero-padded, a medal icon appears for positions 0 to
 * 2, and the name is shown next to a heat value whose number is styled. setStripeBackground is
 * called separately to alternate row colors.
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
import com.talrovex.video.bean.data.Investor
import com.talrovex.video.databinding.ItemSevenHotBinding
import java.text.DecimalFormat

class HotInvestorViewHolder(private val binding: ItemSevenHotBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private val sortIconIds = intArrayOf(
        R.drawable.fm_icon_one,
        R.drawable.fm_icon_two,
        R.drawable.fm_icon_three
    )

    /**
     * bind sets every view on each call, so nothing from a recycled holder's previous item stays
     * visible.
     */
    fun bind(investor: Investor, position: Int) {
        val moneyFormat = DecimalFormat("00")
        val sequence = moneyFormat.format(position + 1)
        binding.idSortNum.text = sequence
        binding.idMoneyNum.text = formatHeat(investor)
        binding.idName.text = investor.investor_name

        if (position < sortIconIds.size) {
            binding.idSortIcon.visibility = View.VISIBLE
            binding.idSortIcon.setImageResource(sortIconIds[position])
        } else {
            // Positions from 3 onward use GONE rather than INVISIBLE, so the icon takes no space
            // and the row layout closes up.
            binding.idSortIcon.visibility = View.GONE
        }
    }

    fun setStripeBackground(position: Int) {
        // Even positions (0, 2, 4, …) get fm_album_bg and odd positions get colorPrimary, which
        // produces alternating stripes.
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

    private fun formatHeat(item: Investor): SpannableStringBuilder {
        // investor_heat is concatenated through string conversion, so the styled part is whatever
        // text that value prints as.
        val text = "热度值 " + item.investor_heat
        val strings = text.split(" ").toTypedArray()
        val stringBuilder = StringBuilder()
        for (str in strings) {
            stringBuilder.append(str)
        }
        val ssb = SpannableStringBuilder(stringBuilder)
        // The label is three characters long, so start is 3; a heat of 1250 gives end 7, and bold,
        // italic and the money color cover "1250".
        val start = strings[0].length
        val end = strings[0].length + strings[1].length
        ssb.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(StyleSpan(Typeface.ITALIC), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(ForegroundColorSpan(ContextCompat.getColor(binding.root.context!!, R.color.money)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssb
    }

}
