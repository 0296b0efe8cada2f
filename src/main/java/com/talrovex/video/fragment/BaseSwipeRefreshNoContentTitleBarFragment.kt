/*
 * Runs a paged list screen: it inflates a swipe-refresh RecyclerView with an empty-state layout,
 * then loads pages from a subclass-supplied Observable on create, on scroll and on
 * pull-to-refresh. Every load goes through loadData, where the isLoadData flag allows one request
 * at a time. The subscriber callbacks pass results to next() and switch between the list and the
 * empty layout depending on whether list is empty. Subclasses supply the adapter, title bar,
 * request and result handling, and may implement GetNoContentListener to fill the empty state.
 */
package com.talrovex.video.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talrovex.video.R
import com.talrovex.video.databinding.FragmentSwiperefreshTitlebarNoContentBinding
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.ResultList
import com.talrovex.video.util.recyclerview.LoadFunction
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import rx.Observable
import rx.Subscription

abstract class BaseSwipeRefreshNoContentTitleBarFragment<T> : BaseFragment(), LoadFunction {
    /**
     * Blocks overlapping requests. It is set before subscribing and cleared in onNext or onError,
     * when getObservable gives no request, or when the view is destroyed, so scroll-triggered
     * loadMore calls are ignored while a request is pending.
     */
    private var isLoadData = false
    /**
     * Kept so onDestroyView can cancel a request still in flight.
     */
    private var subscription: Subscription? = null
    /**
     * This class only reads list, to choose the empty state; filling it is left to subclasses.
     */
    protected var list: MutableList<T> = mutableListOf()
    protected var recyclerViewUtil: RecyclerViewUtil? = null
    protected val limit = 10
    /**
     * Reset to 0 only on pull-to-refresh; nothing in this class advances it, so later pages depend
     * on subclasses moving it forward.
     */
    protected var offset = 0

    protected lateinit var binding: FragmentSwiperefreshTitlebarNoContentBinding
    private fun setupViews(inflater: LayoutInflater, container: ViewGroup?) {
        binding = FragmentSwiperefreshTitlebarNoContentBinding.inflate(inflater, container, false)
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        binding.recyclerview.adapter = this.getRecyclerViewAdapter()
        recyclerViewUtil = RecyclerViewUtil(binding.swipeRefresh, binding.recyclerview, this)
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Every scroll event is passed on; any load it sets off still goes through
                // loadData, which ignores it while a request is pending.
                recyclerViewUtil?.loadMoreIfNeeded()
            }
        })
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // The paging helper and offset are reset before the reload. If a request is
                // already pending, loadData ignores this one, and that pending request's callbacks
                // stop the spinner.
                recyclerViewUtil?.reset()
                offset = 0
                loadData()
            }
        })
        binding.emptyLayout.addContentView.setOnClickListener {
            noContentListener?.clickAddContent()
        }
        initTitleBar()
    }

    /**
     * Set by a safe cast, so it is non-null only when the concrete subclass implements
     * GetNoContentListener; otherwise the empty-state text is never set and add-content clicks do
     * nothing.
     */
    private var noContentListener: GetNoContentListener? = this as? GetNoContentListener

    /**
     * Only getNoContentText must be written; the defaults give the empty drawable, no add-content
     * text and no click action.
     */
    interface GetNoContentListener {

        fun getNoContentText(): String

        fun getNoContentDrawable(): Int {
            return R.drawable.load_bg_nothing
        }

        fun getAddContentText(): String? {
            return null
        }

        fun clickAddContent() {
        }
    }

    /**
     * This is called at setup and again in onLoadAll to notify changes, so it must return the same
     * adapter each time.
     */
    abstract fun getRecyclerViewAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>

    /**
     * Called at the end of setupViews, after binding has been assigned.
     */
    abstract fun initTitleBar()
    private fun loadData() {
        if (!isLoadData) {
            isLoadData = true
            val observable = getObservable()
            // A null Observable means there is nothing to load; the guard is released, but views
            // and the refresh spinner are left as they are.
            if (observable != null) {
                subscription = observable.subscribe(object : BaseSubscriber<ResultList<T>>() {
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        if (binding.swipeRefresh.isRefreshing) {
                            binding.swipeRefresh.isRefreshing = false
                        }
                        isLoadData = false
                    }

                    // The guard is cleared first, then the page goes to next(), the helper is told
                    // loading finished, the spinner stops and the list is shown if it was hidden;
                    // BaseSubscriber's onNext runs last.
                    override fun onNext(t: ResultList<T>) {
                        isLoadData = false
                        this@BaseSwipeRefreshNoContentTitleBarFragment.next(t)
                        recyclerViewUtil?.onLoadFinished()
                        if (binding.swipeRefresh.isRefreshing) {
                            binding.swipeRefresh.isRefreshing = false
                        }
                        if (binding.recyclerview.visibility != View.VISIBLE) {
                            binding.recyclerview.visibility = View.VISIBLE
                            binding.emptyLayout.visibility = View.GONE
                        }
                        super.onNext(t)
                    }


                    // The Boolean goes back to BaseSubscriber: true when the network-error screen
                    // was shown here because nothing is listed, otherwise whatever its default
                    // returns.
                    override fun onNetError(): Boolean {
                        //网络错误
                        recyclerViewUtil?.onLoadFinished()
                        return if (list.isEmpty()) {
                            binding.emptyLayout.visibility = View.VISIBLE
                            binding.recyclerview.visibility = View.GONE
                            binding.emptyLayout.setNoContentText(this@BaseSwipeRefreshNoContentTitleBarFragment.resources.getString(R.string.network_error))
                            binding.emptyLayout.setNoContentDrawable(R.drawable.load_bg_nonetwork)
                            true
                        } else {
                            binding.recyclerview.visibility = View.VISIBLE
                            binding.emptyLayout.visibility = View.GONE
                            super.onNetError()
                        }
                    }

                    override fun onLoadAll() {
                        super.onLoadAll()
                        if (binding.swipeRefresh.isRefreshing) {
                            binding.swipeRefresh.isRefreshing = false
                        }
                        // With an empty list the empty layout takes the subclass texts. Otherwise
                        // the list is shown again, with a full adapter refresh only when it had
                        // been hidden.
                        recyclerViewUtil?.setNoMoreData()
                        if (list.isEmpty()) {
                            binding.emptyLayout.visibility = View.VISIBLE
                            binding.recyclerview.visibility = View.GONE
                            noContentListener?.let {
                                binding.emptyLayout.setNoContentText(it.getNoContentText())
                                binding.emptyLayout.setNoContentDrawable(it.getNoContentDrawable())
                                binding.emptyLayout.setAddContentText(it.getAddContentText())
                            }
                        } else {
                            if (binding.recyclerview.visibility != View.VISIBLE) {
                                binding.recyclerview.visibility = View.VISIBLE
                                binding.emptyLayout.visibility = View.GONE
                                getRecyclerViewAdapter().notifyDataSetChanged()
                            }
                        }
                    }
                })
            } else {
                isLoadData = false
            }
        }
    }

    override fun loadMore() {
        loadData()
    }

    abstract fun otherConfig()
    /**
     * Return null to skip loading; this is called once per accepted loadData call.
     */
    abstract fun getObservable(): Observable<ResultList<T>>?
    final override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // setupViews must run first because it assigns the lateinit binding; otherConfig then sees
        // built views before the first page is requested.
        setupViews(inflater, container)
        otherConfig()
        loadData()
        return binding.root
    }

    /**
     * Results reach the subclass only here; onLoadAll and onNetError read list later, so list
     * changes made here decide the empty state.
     */
    abstract fun next(results: ResultList<T>)

    override fun onDestroyView() {
        // Cancelling stops callbacks from reaching the destroyed views. Resetting the guard lets a
        // recreated view load again.
        subscription?.unsubscribe()
        subscription = null
        isLoadData = false
        super.onDestroyView()
    }
}
