/*
 * Shows stock news rows followed by a single extra slot. That slot is a progress footer when there
 * are rows, or an empty-state view when there are none. Callers fill the list through getMList and
 * must send the change notifications themselves. Tapping a row opens the news URL in a
 * WebViewFragment started from the host BaseActivity.
 */
package com.talrovex.video.stock.market.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.adapter.viewholder.EmptyCommonViewHolder
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder
import com.talrovex.video.databinding.ItemNewsBinding
import com.talrovex.video.fragment.WebViewFragment
import com.talrovex.video.stock.bean.StockNews
import com.talrovex.video.util.recyclerview.RecyclerViewUtil

class NewsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Returned by getMList as the same object, so callers edit it directly.
     */
    private val stockList: MutableList<StockNews> = mutableListOf()
    private var itemType: Int = 1
    private var footerType: Int = 2 //footer
    private var emptyType: Int = 0//empty
    private var recyclerViewUtil: RecyclerViewUtil? = null

    fun getMList(): MutableList<StockNews> {
        return stockList
    }

    /**
     * The count is always one more than the list: 3 news items give 4 slots with the footer last,
     * and 0 items give 1 slot.
     */
    override fun getItemCount(): Int {
        return stockList.size + 1
    }

    /**
     * The empty check must come first. With a single slot, position 0 is also itemCount - 1 and
     * would otherwise become the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            itemCount == 1 -> emptyType
            position == itemCount - 1 -> footerType
            else -> itemType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            getItemViewType(position) == itemType -> {
                holder as NewsViewHolder
                holder.bind(stockList[position])
            }
            getItemViewType(position) == footerType -> {
                // The footer shows a loading or no-more state according to the utility's
                // isNoMoreData.
                recyclerViewUtil?.let {
                    val isNoMore = it.isNoMoreData()
                    (holder as ProgressBarViewHolder).setLoadingState(isNoMore)
                }
            }
            else -> {
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when {
            viewType == itemType -> {
                val binding = ItemNewsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                NewsViewHolder(binding)
            }
            // Both this branch and the footer branch return from the function directly; only the
            // item branch yields a value through the when.
            viewType == emptyType -> {
                return EmptyCommonViewHolder.createFromGroup(parent)
            }
            else -> {
                return ProgressBarViewHolder.create(parent)
            }
        }
    }

    class NewsViewHolder(val binding: ItemNewsBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {

        /**
         * A new click listener is set on every bind, so a recycled row opens the URL of the news
         * it currently shows.
         */
        fun bind(news: StockNews) {
            binding.time.text = news.time
            binding.title.text = news.title
            binding.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val fragment = WebViewFragment.newInstance(news.url)
                    (binding.root.context as BaseActivity).startFragment(fragment, "")
                }
            })
        }
    }
}
