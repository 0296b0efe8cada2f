/*
 * Shows the current user's subscribed tags in a pull-to-refresh list that loads more pages as the
 * user scrolls, with an empty-state view whose button opens a topic list. onChildCreateView sets
 * up the list, adapter and presenter and requests the first page at offset 0. loadMore and the
 * refresh listener request further pages through the same presenter, and every result comes back
 * to onSuccess, which appends a page or, on the "none" marker, ends paging. A stored feed count is
 * read when the view is created and again when it is destroyed, and an event is posted if the two
 * differ.
 */
package com.talrovex.video.fragment.mine.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talrovex.video.R
import com.talrovex.video.activities.OperatorView
import com.talrovex.video.adapter.SubscriptionAdapter
import com.talrovex.video.databinding.FragmentSwiperefreshNoContentBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.fragment.TopicListFragment
import com.talrovex.video.presenter.mine.TagPresenter
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.util.recyclerview.LoadFunction
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import org.greenrobot.eventbus.EventBus

class SubTagFragment2 : BaseFragment(), OperatorView, LoadFunction {
    override fun loadMore() {
        // Requests the page that starts after the items already received; the list grows only when
        // onSuccess handles the reply.
        subscriptionPresenter.loadTags(AppPreferences.getInstance().lastUserGuid, offset)
    }

    /**
     * Count of items received so far; while it is 0 the next result replaces the list instead of
     * being appended to it.
     */
    private var offset = 0
    private val adapter: SubscriptionAdapter by lazy { SubscriptionAdapter() }
    private val subscriptionPresenter: TagPresenter by lazy { TagPresenter() }
    /**
     * The adapter is given this same list through setItems, so it is changed in place and each
     * change is followed by notifyDataSetChanged.
     */
    private val list = ArrayList<Any>()
    private lateinit var binding: FragmentSwiperefreshNoContentBinding
    private var recyclerViewUtil: RecyclerViewUtil? = null
    /**
     * Snapshot of the stored feed count taken when the view is created, compared with endFeeds in
     * onDestroyView.
     */
    private var startFeeds = 0
    private var endFeeds = 0

    override fun initView() {

    }

    override fun setStatusBar() {

    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSwiperefreshNoContentBinding.inflate(inflater, container, false)
        binding.recyclerview.setHasFixedSize(true)
        binding.recyclerview.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerViewUtil = RecyclerViewUtil(binding.swipeRefresh, binding.recyclerview, this)
        adapter.setPageName("我关注的")
        adapter.setRecyclerViewUtil(recyclerViewUtil)
        adapter.setItems(list)
        binding.recyclerview.adapter = adapter
        // The presenter is attached before the first loadTags call so that it has a view to report
        // results to.
        subscriptionPresenter.attachView(this, activity)
        // Shows the spinner for the first load; the data branch of onSuccess hides it again.
        binding.swipeRefresh.isRefreshing = true
        subscriptionPresenter.loadTags(AppPreferences.getInstance().lastUserGuid, offset)
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                recyclerViewUtil!!.loadMoreIfNeeded()
            }
        })
        binding.recyclerview.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                recyclerViewUtil!!.loadMoreIfNeeded()
                // Returning false leaves the touch unconsumed, so the RecyclerView still scrolls
                // normally.
                return false
            }
        })
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // With offset back at 0, the next onSuccess clears the list before adding the
                // fresh page.
                offset = 0
                recyclerViewUtil!!.reset()
                subscriptionPresenter.loadTags(AppPreferences.getInstance().lastUserGuid, offset)
            }
        })
        startFeeds = AppPreferences.getInstance().numberOfVideoTopicFeeds
        binding.emptyLayout.addContentView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                TopicListFragment.startTopicListFragment("话题", context)
            }
        })
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        endFeeds = AppPreferences.getInstance().numberOfVideoTopicFeeds
        // Posts the update event only when the count changed while this view existed.
        if (endFeeds != startFeeds) {
            EventBus.getDefault().post(NamedText("update_num_feeds"))
        }
    }

    override fun onSuccess(t: Any) {
        // "none" means the presenter has no more tags. At offset 0 the list is emptied, but items
        // from earlier pages stay visible.
        if ("none" == t) {
            if (offset == 0) {
                list.clear()
            }
            if (list.size == 0) {
                binding.recyclerview.visibility = View.GONE
                binding.emptyLayout.visibility = View.VISIBLE
                binding.emptyLayout.setNoContentText("还没有订阅")
                binding.emptyLayout.setAddContentText(resources.getString(R.string.no_add_subscription_topic))
            } else {
                binding.recyclerview.visibility = View.VISIBLE
                binding.emptyLayout.visibility = View.GONE
            }
            recyclerViewUtil!!.onLoadFinished()
            recyclerViewUtil!!.setNoMoreData()
            adapter.notifyDataSetChanged()
        } else {
            // Any reply other than "none" must be a List, otherwise the cast throws
            // ClassCastException.
            val result = t as List<Any>
            if (offset == 0) {
                list.clear()
            }
            list.addAll(result)
            binding.recyclerview.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.GONE
            adapter.notifyDataSetChanged()
            // Moves offset forward by the size of the page, so two pages of 15 items leave it at
            // 30 for the next request.
            offset += result.size
            recyclerViewUtil!!.onLoadFinished()
            // Stops the spinner started in onChildCreateView or by a pull-to-refresh.
            if (binding.swipeRefresh.isRefreshing) {
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }
}
