/*
 * Shows a paged article list with pull-to-refresh, or a login prompt, or a no-data message,
 * switching between these three panels by toggling their visibility. The presenter is asked for
 * pages by offset, and its results come back through onSuccess, which fills mRelatedArticleList
 * for the adapter and advances articleOffset. articleOffset and mRelatedArticleList are the shared
 * state: the pull-to-refresh listener, loadFirstPage and onSuccess all reset or extend them.
 * NamedText events received through the event bus re-run the login check or reload from the first
 * page.
 */
package com.talrovex.video.fragment.recommend

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.talrovex.video.R
import com.talrovex.video.account.util.VerifyLoginUtil
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.activities.OperatorView
import com.talrovex.video.adapter.TagRelatedArticleAdapter
import com.talrovex.video.bean.Article
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.presenter.interested.InterestedPresenter
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.util.EventBusUtil
import com.talrovex.video.util.recyclerview.LoadFunction
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import com.talrovex.video.widget.DebouncedClickListener
import com.talrovex.video.widget.DividerItemDecoration
import org.greenrobot.eventbus.Subscribe

/**
 * 感兴趣
 */
class InterestedFragment3 : BaseFragment(), OperatorView, LoadFunction {

    @BindView(R.id.no_data)
    lateinit var noData: TextView

    @BindView(R.id.swipe_refresh_layout)
    lateinit var mSwipeRefresh: SwipeRefreshLayout

    //标题
    @BindView(R.id.title)
    lateinit var mTitle: TextView

    /** 感兴趣标签 */
    @BindView(R.id.focus_tag)
    lateinit var mFocusTagLayout: LinearLayout

    /** 文章列表 */
    @BindView(R.id.recycler_view)
    lateinit var mArticleRecyclerView: RecyclerView

    /** 未登录提示布局 */
    @BindView(R.id.unlogin_linear)
    lateinit var mUnloginLayout: LinearLayout

    /** 立即登录 */
    @BindView(R.id.login_now)
    lateinit var mLoginNow: TextView

    /**
     * Built in initView with this fragment as its LoadFunction, so the listeners below dereference
     * it with !! and must only fire after initView.
     */
    var recyclerViewUtil: RecyclerViewUtil? = null


    private val presenter by lazy { InterestedPresenter() }

    /**
     * Number of articles received so far, sent as the next request's offset; zero means the next
     * result replaces the list. After two pages of 10 it is 20.
     */
    private var articleOffset = 0

    /**
     * Only the FIND value makes initData check login; null or any other value loads straight away.
     */
    private var from: String? = null

    /** 相关文章的Adapter */
    private val relatedArticleAdapter by lazy { TagRelatedArticleAdapter(activity) }
    /** 相关文章的文章内容 */
    private val mRelatedArticleList = mutableListOf<Article>()

    /**
     * Views must be bound before initView touches them, and initView must wire the list before
     * initData can trigger a result.
     */
    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView: View = inflater.inflate(R.layout.fragment_interested2, container, false)
        ButterKnife.bind(this, rootView)
        EventBusUtil.register(this)
        initView()
        initData()
        return rootView
    }

    @Subscribe
    fun isLogin(event: NamedText) {
        // Login and logout re-run initData so the prompt or the list matches the new state; a
        // refresh request reloads from offset zero without any login check.
        if (event.url == "login_success" || event.url == "logout_success") {
            initData()
        } else if (event.url == "refresh_interested") {
            loadFirstPage()
        }

    }

    override fun initView() {
        if (arguments != null) {
            mTitle.text = arguments!!.getString("title")
            from = arguments!!.getString("from")
        } else {
            // With no arguments, from stays null, so initData loads without a login check.
            mTitle.text = context!!.resources.getString(R.string.interested)
        }
        // All three panels start hidden; showUnloginState or onSuccess later reveals exactly one.
        mFocusTagLayout.visibility = View.INVISIBLE
        mSwipeRefresh.visibility = View.INVISIBLE
        mUnloginLayout.visibility = View.INVISIBLE

        mArticleRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerViewUtil = RecyclerViewUtil(mSwipeRefresh,mArticleRecyclerView,this@InterestedFragment3)
        relatedArticleAdapter.setRecyclerViewUtil(recyclerViewUtil)
        relatedArticleAdapter.setArticles(mRelatedArticleList)
        mArticleRecyclerView.adapter = relatedArticleAdapter
        mArticleRecyclerView.addItemDecoration(DividerItemDecoration(context,
                1))
        mSwipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Offset zero makes the next onSuccess clear the old list before adding the fresh
                // page.
                articleOffset = 0
                recyclerViewUtil!!.reset()
                loadMore()
            }

        })

        mArticleRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Every scroll event is handed to the util, which decides whether another page is
                // needed.
                recyclerViewUtil!!.loadMoreIfNeeded()
            }

        })

        mLoginNow.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(view: View) {
                if (context != null){

                    VerifyLoginUtil.initVerify(context!!,"感兴趣")
                }
            }

        })
    }



    private fun initData() {
        if (from == FIND) {//从发现页进入
            // An empty userUniqueKey is treated as logged out.
            if (TextUtils.isEmpty(AppPreferences.getInstance().userUniqueKey)) {//未登录
                showUnloginState()
            } else {//已登录
                loadFirstPage()
            }
        } else {
            loadFirstPage()
        }
    }

    private fun loadFirstPage() {
        articleOffset = 0
        mRelatedArticleList.clear()
        // The view is attached again before each first-page request.
        presenter.attachView(this,activity)
        presenter.loadFollowedArticles(articleOffset,context)
    }

    private fun showUnloginState() {
        mUnloginLayout.visibility = View.VISIBLE
        mSwipeRefresh.visibility = View.INVISIBLE
        noData.visibility = View.INVISIBLE
    }

    @OnClick
    fun back() {
        (activity as BaseActivity).lastFragment.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun loadMore() {
        presenter.loadFollowedArticles(articleOffset, context)
    }

    /**
     * "none" means no articles came back: on a first page or an empty list the no-data text is
     * shown, otherwise the util is told there is no more data. With offset 20 and items present,
     * the list stays and only setNoMoreData runs.
     */
    override fun onSuccess(result: Any) {
        if ("none" == result) {
            mSwipeRefresh.isRefreshing = false
            if (mRelatedArticleList.isEmpty() || articleOffset == 0){
                mRelatedArticleList.clear()
                relatedArticleAdapter.notifyDataSetChanged()
                mSwipeRefresh.visibility = View.INVISIBLE
                mUnloginLayout.visibility = View.INVISIBLE
                noData.visibility = View.VISIBLE

            }else{
                recyclerViewUtil?.setNoMoreData()
            }

        } else if (result is List<*>) {
            val list = result as List<Article>?
            if (list!![0] is Article) {
                mSwipeRefresh.visibility = View.VISIBLE
                mUnloginLayout.visibility = View.INVISIBLE
                noData.visibility = View.INVISIBLE
                // On the first page the new items replace the list. A refresh returning 10 leaves
                // 10 items and offset 10; a following page of 8 gives 18.
                if (articleOffset == 0) {
                    mRelatedArticleList.clear()
                }
                mRelatedArticleList.addAll(list)
                relatedArticleAdapter.notifyDataSetChanged()
                articleOffset += list.size
                recyclerViewUtil?.onLoadFinished()
                mSwipeRefresh.isRefreshing = false
            }
        }
    }

    companion object {
        /** 来源：发现页 */
        const val FIND = "find"
         const val HOME_LIST = "homeList"

         /**
          * Title and from are stored in the arguments that initView reads.
          */
         fun newInstance(title:String?,from:String?):InterestedFragment3{
             val fragment =InterestedFragment3()
             val bundle =Bundle()
             bundle.putString("title",title)
             bundle.putString("from",from)
             fragment.arguments = bundle
             return fragment
         }



    }
}
