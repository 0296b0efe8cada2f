/*
 * Shows announcements in a RecyclerView, followed by one extra row. That row is an empty-state
 * placeholder when the list is empty, and a load-more footer otherwise. Callers fill mList and
 * hand over a RecyclerViewUtil, whose isNoMoreData value sets the footer's state each time the
 * footer is bound. Tapping an announcement row opens its link in WebViewFragment.
 */
package com.talrovex.video.stock.market.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.adapter.viewholder.EmptyCommonViewHolder
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder
import com.talrovex.video.databinding.ItemNewsBinding
import com.talrovex.video.fragment.WebViewFragment
import com.talrovex.video.stock.bean.Annoucement
import com.talrovex.video.util.recyclerview.RecyclerViewUtil

class AnnoucementAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public and mutable. The adapter sends no change notifications itself, so whoever edits this
     * list must notify the adapter.
     */
    var mList = mutableListOf<Annoucement>()
    private var loadMoreUtil: RecyclerViewUtil? = null
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; they only need to differ from each other.
     */
    private var newsType = 0
    private val footerType = 1
    private val emptyType = 2


    fun setLoadMoreUtil(loadMoreUtil: RecyclerViewUtil?) {
        this.loadMoreUtil = loadMoreUtil
    }

    override fun getItemCount(): Int {
        // The extra row holds either the empty state or the footer, so the count is never zero.
        return mList.size + 1
    }

    // With no items only the empty-state row is shown; otherwise the last row is the footer.
    override fun getItemViewType(position: Int): Int {
        return when {
            itemCount == 1 -> emptyType
            // Example: with three announcements itemCount is 4, so positions 0 to 2 are news rows
            // and position 3 is the footer.
            position == itemCount - 1 -> footerType
            else -> newsType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == newsType) {
            val viewHolder = holder as NewsViewHolder
            // News rows come before the extra row, so position indexes mList directly.
            viewHolder.bind(mList[position])
        } else if (getItemViewType(position) == footerType) {
            // Without a RecyclerViewUtil the footer is not bound, and the empty-state row is never
            // bound at all.
            loadMoreUtil?.let {
                val isNoMoreData = it.isNoMoreData()
                val viewHolder = holder as ProgressBarViewHolder
                viewHolder.setLoadingState(isNoMoreData)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == newsType) {
            val binding = ItemNewsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val holder = NewsViewHolder(binding)
            holder
        } else if (viewType == emptyType) {
            EmptyCommonViewHolder.create(parent.context, parent)
        } else {
            // getItemViewType returns only three codes, so this branch gets footerType and builds
            // the progress-bar holder.
            ProgressBarViewHolder.create(parent)
        }
    }


    class NewsViewHolder(val binding: ItemNewsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(news: Annoucement) {
            binding.time.text = news.updateTime
            binding.title.text = news.title
            binding.root.setOnClickListener {
                WebViewFragment.startWebViewFragment(news.link, binding.root.context, false)
            }
        }
    }
}
