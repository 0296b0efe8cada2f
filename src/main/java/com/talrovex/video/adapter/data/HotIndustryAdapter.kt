/*
 * Shows a list of industries with one extra footer row after the last industry, added only when
 * the list is non-empty. The footer is a progress row for pro users or a "become pro" row for
 * others, chosen from AppPreferences each time a footer type is requested. Tapping an industry
 * opens a WebViewFragment for that industry, and the become-pro row's action opens ProBuyFragment.
 * The caller sets data with setIndustries and must call setRecyclerViewUtil before a progress
 * footer is bound, because binding it dereferences that helper with !!.
 */
package com.talrovex.video.adapter.data

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.adapter.viewholder.HotIndustryViewHolder
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder
import com.talrovex.video.bean.data.Industry
import com.talrovex.video.databinding.ItemBecomeProBinding
import com.talrovex.video.databinding.ItemSevenHotBinding
import com.talrovex.video.fragment.WebViewFragment
import com.talrovex.video.fragment.pro.ProBuyFragment
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.util.recyclerview.RecyclerViewUtil

class HotIndustryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Cached from the parent in onCreateViewHolder and cast to BaseActivity by the click
     * listeners. It stays null until the first view holder is created.
     */
    private var context: Context? = null

    /**
     * Replaced by reference in setIndustries, which does not notify the adapter, so the caller has
     * to trigger the refresh.
     */
    private var industries: List<Industry> = ArrayList()

    private var recyclerViewUtil: RecyclerViewUtil? = null
    /**
     * Type 0 marks data rows; types 1 and 2 are only ever returned for the single footer position.
     */
    private val viewTypeItem = 0
    private val viewTypeProgress = 1
    private val viewTypeBecomePro = 2

    fun setIndustries(industries: List<Industry>) {
        this.industries = industries
    }

    /**
     * With 25 industries this returns 26 and position 25 is the footer; an empty list gives 0
     * rows, so no footer is shown.
     */
    override fun getItemCount(): Int {
        // 因为需要显示 ProgressBar，数据需要 + 1
        return if (industries.isNotEmpty()) industries.size + 1 else industries.size
    }

    // 如果已经是最后的itemEnd，则设置成progressbar，点击更多的元素设置成其他的；每组的item设置成viewTypeItem
    override fun getItemViewType(position: Int): Int {
        // Only the index one past the last industry is the footer, for example position 25 when
        // there are 25 industries.
        return if (position == industries.size) {
            val appPreferences = AppPreferences.getInstance()
            // Pro status is read on every call, so after it changes a rebind can switch the footer
            // between progress and become-pro.
            if (appPreferences.isTmtPro()) {
                viewTypeProgress
            } else {
                viewTypeBecomePro
            }
        } else viewTypeItem
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == viewTypeItem) {
            (holder as HotIndustryViewHolder).apply {
                bind(industries[position], position)
                // The stripe is derived from the row position, so it stays in step with the order
                // of the list.
                setStripeBackground(position)
            }
        } else if (viewType == viewTypeProgress) {
            // Passes false only when the size is a multiple of 10 and the helper still reports
            // more data, for example 30 items; 25 items, or a helper with no more data, pass true.
            if (industries.size % 10 == 0 && !recyclerViewUtil!!.isNoMoreData()) {
                (holder as ProgressBarViewHolder).setLoadingState(false)
            } else {
                (holder as ProgressBarViewHolder).setLoadingState(true)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return if (viewType == viewTypeItem) {
            val binding = ItemSevenHotBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            val viewHolder = HotIndustryViewHolder(binding)
            viewHolder.itemView.setOnClickListener {
                // The position is read when the click happens, and the indices check skips stale
                // holders and the footer.
                viewHolder.bindingAdapterPosition.let { position ->
                    if (position in industries.indices) {
                        // The industry name is URI-encoded before it is appended as the query
                        // value.
                        val fragment =
                            WebViewFragment.newInstance("https://www.media-site.example/base/data/investment?industry=" + Uri.encode(industries[position].industry))
                        (context as BaseActivity).startFragment(
                            fragment,
                            WebViewFragment::class.java.name
                        )
                    }
                }

            }
            viewHolder
        } else if (viewType == viewTypeBecomePro) {
            val binding = ItemBecomeProBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            binding.actionText.setOnClickListener {
                val proBuyFragment = ProBuyFragment()
                (context as BaseActivity?)!!.startFragment(
                    proBuyFragment,
                    ""
                )
            }
            BecomeProViewHolder(binding)
        }else {
            // Any type other than 0 and 2, including viewTypeProgress, gets the progress row.
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_progress, parent, false)
            ProgressBarViewHolder(view)
        }
    }


    fun setRecyclerViewUtil(recyclerViewUtil: RecyclerViewUtil?) {
        this.recyclerViewUtil = recyclerViewUtil
    }

    /**
     * Holds only the inflated root; the click handling is attached in onCreateViewHolder, and
     * HotInvestorAdapter reuses this holder.
     */
    class BecomeProViewHolder(binding: ItemBecomeProBinding) :
        RecyclerView.ViewHolder(binding.root)

}
