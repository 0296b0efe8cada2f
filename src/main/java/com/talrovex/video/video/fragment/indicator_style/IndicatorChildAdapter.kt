/*
 * Adapts a child page's list to a RecyclerView. Each data row uses the holder created by the
 * IChildPage, and one trailing progress row shows the load state read from the shared
 * RecyclerViewUtil. When the list is empty, no footer is added and a NamedText with empty_adapter
 * is posted to the default EventBus for listeners.
 */
package com.talrovex.video.video.fragment.indicator_style

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.talrovex.video.R
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder
import com.talrovex.video.databinding.ProgressBarBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import org.greenrobot.eventbus.EventBus

/* 页面列表数据 */
class IndicatorChildAdapter<T>(private val list: MutableList<T>, private val childPage: IChildPage<T>) : RecyclerSwipeAdapter<ViewHolder?>() {
    var recyclerViewUtil: RecyclerViewUtil? = null //获取全局对象，设置加载状态
    /**
     * Three rows give a count of 4, with the footer at position 3. An empty list gives 0 and posts
     * the event again on every call.
     */
    override fun getItemCount(): Int {
        return if (list.isEmpty()) {
            EventBus.getDefault().post(NamedText("empty_adapter"))
            list.size
        } else {
            list.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The position equal to the list size is the footer, view type 1. onCreateViewHolder
        // depends on these two values.
        return if (position == list.size) {
            1
        } else {
            0
        }
    }

    /**
     * The footer's state is updated only when recyclerViewUtil has been set.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is IndicatorChildViewHolder<*>) {
            val indexChildViewHolder = holder as IndicatorChildViewHolder<T>?
            indexChildViewHolder!!.bind(list, list[position])
        } else {
            //设置状态
            recyclerViewUtil?.let { (holder as ProgressBarViewHolder).setLoadingState(it.isNoMoreData()) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == 0) {
            childPage.createViewHolder(parent)!!
        } else {
            val binding = ProgressBarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ProgressBarViewHolder(binding.root)
        }
    }

    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.root
    }
}
