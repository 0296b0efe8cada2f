/*
 * Describes one paged child list. It creates the view holders for data rows and carries the paging
 * window (offset and limit). It also holds an optional loader, an optional subscriber and adapters
 * for the no-data and logged-out states.
 */
package com.talrovex.video.video.fragment.indicator_style

import android.view.ViewGroup
import com.talrovex.video.common.EmptyAdapter
import com.talrovex.video.network.ResultList
import java.io.Serializable
import rx.Observable
import rx.Subscriber

/**
 * 显示一个页面
 * @param <T> 页面数据类型
 */
abstract class IChildPage<T> : Serializable {
    open var noDataEmptyAdapter: EmptyAdapter? = null
    open var unloginEmptyAdapter: EmptyAdapter? = null
    var offset = 0
    var limit = 10
    open var loader: Observable<ResultList<T>>? = null
    abstract fun createViewHolder(parent: ViewGroup): IndicatorChildViewHolder<T>
    open val subscriber: Subscriber<ResultList<T>>?
        get() = null
}
