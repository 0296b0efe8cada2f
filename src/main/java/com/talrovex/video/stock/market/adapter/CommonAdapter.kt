/*
 * Generic list adapter where a footer row with a progress bar always comes last. Content rows are
 * created by the factory passed to the constructor and filled through CommonViewHolder.bind. Each
 * time the footer is bound, its state is refreshed from the RecyclerViewUtil given to
 * setLoadMoreUtil; without one it is left as created. Callers fill mList and must notify the
 * adapter of changes.
 */
package com.talrovex.video.stock.market.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder
import com.talrovex.video.util.recyclerview.RecyclerViewUtil

class CommonAdapter<T,V :CommonViewHolder<T>>(private val createViewHolder: (ViewGroup) -> V) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mList = mutableListOf<T>()
    private var loadMoreUtil: RecyclerViewUtil? = null
    private var contentType = 0
    private val footerType = 1

    fun setLoadMoreUtil(loadMoreUtil: RecyclerViewUtil?) {
        this.loadMoreUtil = loadMoreUtil
    }

    override fun getItemCount(): Int {
        return mList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // There is no empty state: an empty list gives itemCount 1, so position 0 is the footer.
        // With two items, positions 0 and 1 are content and 2 is the footer.
        return if (position == itemCount -1){
            footerType
        }else{
            contentType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == contentType) {
            // Holders of the content type are only made by createViewHolder, so they are of type
            // V.
            val viewHolder = holder as V
            viewHolder.bind(mList[position])
        }else{
            loadMoreUtil?.let {
                val isNoMoreData = it.isNoMoreData()
                val viewHolder = holder as ProgressBarViewHolder
                viewHolder.setLoadingState(isNoMoreData)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == contentType) createViewHolder(parent) else ProgressBarViewHolder.create(parent)
    }
}
