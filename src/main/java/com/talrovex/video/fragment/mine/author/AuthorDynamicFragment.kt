/*
 * Shows one author's timeline as a paged list. Setup binds the view, attaches the presenter and
 * requests the first page. Each response arrives in onSuccess, which appends the items to mList,
 * hands the whole list to the adapter and moves offset forward by the number received. Scroll and
 * touch events ask RecyclerViewUtil, which holds this fragment as its LoadFunction, whether to
 * load more. The swipe listener and an AuthorRefreshEvent from the event bus both clear offset and
 * the list before requesting again. guid is read from the arguments in onCreate, so the fragment
 * should be built with create or newInstance.
 */
package com.talrovex.video.fragment.mine.author

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife
import butterknife.OnClick

import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.activities.OperatorView
import com.talrovex.video.adapter.AuthorAdapter
import com.talrovex.video.bean.UserCenterBean
import com.talrovex.video.databinding.FragmentSwiperefreshTitlebarNoContentBinding
import com.talrovex.video.fragment.BaseNoStatusBarFragment
import com.talrovex.video.network.Result
import com.talrovex.video.presenter.mine.UserCenterPresenter
import com.talrovex.video.util.EventBusUtil
import com.talrovex.video.util.recyclerview.LoadFunction
import com.talrovex.video.util.recyclerview.RecyclerViewUtil

import org.greenrobot.eventbus.Subscribe
import com.talrovex.video.R

class AuthorDynamicFragment : BaseNoStatusBarFragment(), LoadFunction, OperatorView {

    private val presenter: UserCenterPresenter by lazy { UserCenterPresenter() }
    private var mAdapter: AuthorAdapter? = null
    private var mRecyclerViewUtil: RecyclerViewUtil? = null
    /**
     * Holds every item received so far; the whole list is passed to the adapter after each page.
     */
    private val mList = mutableListOf<UserCenterBean.TimelineBean>()
    private val limit = 10
    /**
     * Number of items received so far, sent as the paging position to presenter.loadDynamic; only
     * refresh sets it back to 0.
     */
    private var offset = 0

    //应该是作者guid
    var guid: String? = null

    private var titleText: String? = null

    lateinit var binding: FragmentSwiperefreshTitlebarNoContentBinding

    @SuppressLint("ClickableViewAccessibility")
    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?,
                                   savedInstanceState: Bundle?): View {
        binding = FragmentSwiperefreshTitlebarNoContentBinding.inflate(inflater, container, false)
        ButterKnife.bind(this, binding.root)
        // Registration is what lets refreshAuthor receive AuthorRefreshEvent.
        EventBusUtil.register(this)
        binding.idTitleBar.root.visibility = View.GONE
        // Set before initView so the title uses this text rather than the R.string.article
        // fallback.
        titleText = "动态"
        // Must come before the loadMore call below, since loadMore goes straight to the presenter.
        presenter.attachView(this, context)
        initView()
        binding.recyclerview.layoutManager = LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false)
        // The spinner shows during the first load while the pull gesture stays disabled.
        binding.swipeRefresh.isRefreshing = true
        binding.swipeRefresh.isEnabled = false
        mRecyclerViewUtil = RecyclerViewUtil(binding.swipeRefresh, binding.recyclerview, this)
        mAdapter = AuthorAdapter()
        mAdapter?.setRecyclerViewUtil(mRecyclerViewUtil)
        binding.recyclerview.adapter = mAdapter
        loadMore()

        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mRecyclerViewUtil!!.loadMoreIfNeeded()
            }
        })
        binding.recyclerview.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Returning false leaves the touch for the RecyclerView's own scrolling; this only
                // adds a load check.
                mRecyclerViewUtil!!.loadMoreIfNeeded()
                return false
            }
        }
        )
        binding.swipeRefresh.setOnRefreshListener { refresh() }

        return binding.root
    }

    override fun initView(){
        // TextUtils.isEmpty treats both null and "" as empty.
        binding.idTitleBar.title.text = if (TextUtils.isEmpty(titleText)) resources.getString(R.string.article) else titleText
        binding.idTitleBar.title.visibility = View.VISIBLE
        binding.idTitleBar.back.visibility = View.VISIBLE
        binding.idTitleBar.rightImage.visibility = View.GONE

    }

    @OnClick
    fun back(){
        (activity as BaseActivity).lastFragment.dismiss()
    }

    override fun loadMore() {
        presenter.loadDynamic(guid, offset)
    }

    fun newInstance(userGuid: String):AuthorDynamicFragment{
        val args = Bundle()
        args.putString("guid", userGuid)
        val fragment = AuthorDynamicFragment()
        fragment.arguments = args
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // onCreate runs before the view is created, so guid is set before the first loadMore.
            guid = arguments!!.getString("guid")
        }
    }

    override fun onSuccess(`object`: Any) {
        if (`object` is Result<*>) {
            // Only resultData's type is checked below; the generic cast itself is unchecked.
            val result = `object` as Result<UserCenterBean>
            val resultData = result.resultData
            if (resultData is UserCenterBean) {
                val bean = resultData as UserCenterBean?
                val timeline = bean!!.timeline
                Log.e("dynamic", "OnSuccess:" + timeline.toString())
                mRecyclerViewUtil?.onLoadFinished()
                // This runs before this page is appended, so it matches only once earlier
                // responses have already brought mList up to result.total.
                if (mList.size == result.total) {
                    mRecyclerViewUtil?.setNoMoreData()
                }

                // offset 0 means the first page, either at startup or after refresh; an empty
                // first page shows the empty layout instead of rows.
                if (offset == 0) {
                    if (timeline.isEmpty()) {
                        binding.emptyLayout.visibility = View.VISIBLE
                        binding.emptyLayout.setNoContentText("Ta还没有发布内容")
                    } else {
                        binding.emptyLayout.visibility = View.GONE
                        mList.addAll(timeline)
                        mAdapter?.setTimeline(bean.userinfo, mList)
                        mAdapter?.notifyDataSetChanged()
                    }
                } else {
                    mList.addAll(timeline)
                    mAdapter?.setTimeline(bean.userinfo, mList)
                    mAdapter?.notifyDataSetChanged()
                }
                // For example, offset 0 plus a page of 10 gives 10, so the next request starts at
                // item 10.
                offset += timeline.size
            }
        }
    }

    fun refresh() {
        // The old rows are cleared and redrawn before the reload, so stale items do not stay on
        // screen while waiting.
        mRecyclerViewUtil!!.reset()
        offset = 0
        mList.clear()
        mAdapter?.notifyDataSetChanged()
        loadMore()
    }

    @Subscribe
    fun refreshAuthor(event: AuthorRefreshEvent) {
        refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * A null guid is stored as is and later passed to presenter.loadDynamic.
         */
        fun create(guid: String?): AuthorDynamicFragment {
            val args = Bundle()
            val fragment = AuthorDynamicFragment()
            args.putString("guid", guid)
            fragment.arguments = args
            return fragment
        }
    }
}
