/*
 * Shows a paged list of articles from the stock service, with pull-to-refresh and scroll-driven
 * paging handled through RecyclerViewUtil. After each page arrives, the stock code of every
 * article loaded so far is sent to a second endpoint, and the returned quotes are stored in
 * KeguData.keguStockList before the list is redrawn. offset, loadGeneration and adapter.mList are
 * shared by every load. A refresh raises the generation, so callbacks from earlier requests return
 * without touching state.
 */
package com.talrovex.video.stock.market.fragment.kegu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.talrovex.video.R
import com.talrovex.video.bean.Article
import com.talrovex.video.databinding.FragmentKeguBinding
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.ResultList
import com.talrovex.video.stock.bean.KeguData
import com.talrovex.video.stock.bean.Stock
import com.talrovex.video.stock.market.adapter.KeguArticleAdapter2
import com.talrovex.video.stock.network.StockService
import com.talrovex.video.stock.network.base.StockApi
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.util.StatusBarUtils
import com.talrovex.video.util.recyclerview.LoadFunction
import com.talrovex.video.util.recyclerview.RecyclerViewUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.util.HashMap
import kotlin.math.abs

/**
 * Acts as the LoadFunction for its own RecyclerViewUtil, which calls loadMore when the user
 * scrolls near the end.
 */
class KeguFragment : BaseFragment(), LoadFunction {

    private val adapter by lazy { KeguArticleAdapter2() }

    lateinit var binding: FragmentKeguBinding
    var mRecyclerViewUtil: RecyclerViewUtil? = null
    /**
     * Counts the articles received in the current generation and is sent as the next page's
     * offset. Zero means the next page replaces the list: after two full pages of 10, it is 20.
     */
    var offset = 0
    var limit = 10
    /**
     * Each loadArticles call captures this value. A response whose captured value no longer
     * matches came from before a refresh and is ignored.
     */
    private var loadGeneration = 0


    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentKeguBinding.inflate(inflater, container, false)

        binding.recyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mRecyclerViewUtil = RecyclerViewUtil(binding.swipeRefresh, binding.recyclerview, this)
        adapter.recyclerViewUtil = mRecyclerViewUtil
        binding.recyclerview.adapter = adapter

        binding.backButton.setOnClickListener { dismiss() }

        // The generation is raised before the new request, so pages still in flight are dropped.
        // Resetting offset to 0 makes the next onNext clear the old items.
        binding.swipeRefresh.setOnRefreshListener {
            loadGeneration++
            offset = 0
            mRecyclerViewUtil?.reset()
            loadArticles()
        }
        // Returning false leaves the touch to RecyclerView, so scrolling still works and this only
        // triggers a paging check.
        binding.recyclerview.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                mRecyclerViewUtil?.loadMoreIfNeeded()
                return false
            }
        })
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mRecyclerViewUtil?.loadMoreIfNeeded()
            }
        })

        // Shows the spinner for the first load. Only the onNext and onError callbacks turn it off.
        binding.swipeRefresh.isRefreshing = true
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            binding.swipeRefresh.isEnabled = verticalOffset >= 0
            val absOffset = abs(verticalOffset)
            // With totalScrollRange 300, an offset of -300 gives 300 >= 300, so the collapsed
            // toolbar look is applied. An offset of -299 restores the expanded look.
            if (absOffset >= appBarLayout.totalScrollRange) {
                binding.title.visibility = View.VISIBLE
                binding.title.text = "科股头条"
                binding.backButton.setImageResource(R.drawable.ic_back_pagespecbakc)
                StatusBarUtils.setStatusBarIconMode(activity)
            } else {
                binding.backButton.setImageResource(R.drawable.icon_back_details)
                binding.title.visibility = View.GONE
                StatusBarUtils.removeStatusBarMask(activity)
            }
        })

        loadArticles()

        return binding.root
    }

    override fun setStatusBar() {
        StatusBarUtils.applyFragmentStatusBar(this, true, binding.toolbar)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Reuses the current offset, so the request continues from the last received article.
     */
    override fun loadMore() {
        loadArticles()
    }

    /**
     * Every callback below compares the generation captured here before changing shared state.
     */
    private fun loadArticles() {
        val generation = loadGeneration
        val appPreferences = AppPreferences.getInstance()
        val debugMode = appPreferences.debugMode
        val queryMap: MutableMap<String, String> = HashMap()
        queryMap["limit"] = limit.toString() + ""
        queryMap["offset"] = offset.toString() + ""
        queryMap["subtype"] = "post"
        queryMap["post_fields"] = "authors;number_of_bookmarks;number_of_comments;" +
                "if_current_user_bookmarked;stock;"
        Api.createRX(StockService::class.java)
                .getKeguToutiao("2446155", queryMap)
                .subscribe(object : BaseSubscriber<ResultList<Article>>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        if (generation != loadGeneration) return
                        binding.swipeRefresh.isRefreshing = false
                        mRecyclerViewUtil?.onLoadFinished()
                        adapter.notifyDataSetChanged()
                    }

                    override fun onLoadAll() {
                        super.onLoadAll()
                        if (generation != loadGeneration) return
                        mRecyclerViewUtil?.onLoadFinished()
                        mRecyclerViewUtil?.setNoMoreData()
                        adapter.notifyDataSetChanged()
                    }

                    override fun onNext(list: ResultList<Article>?) {
                        super.onNext(list)

                        // A null context means the fragment is detached, so the response is
                        // dropped.
                        if (context == null) return
                        if (generation != loadGeneration) return
                        // Example: a refresh sets offset to 0, and a page of 10 then clears the
                        // list, adds 10 articles and moves offset to 10.
                        if (offset == 0) adapter.mList.clear()
                        mRecyclerViewUtil?.onLoadFinished()
                        val articles = list?.resultData
                        if (articles != null) {
                            adapter.mList.addAll(articles)
                            offset += articles.size
                        }

                        binding.swipeRefresh.isRefreshing = false

                        // Quotes are requested for the whole accumulated list, not just the new
                        // page, so each page re-sends every earlier code.
                        val requestData = getCodes(adapter.mList)
                        getKeguRealStock(requestData)
                        adapter.notifyDataSetChanged()
                    }
                })
    }

    /**
     * Produces {"codes": [...]} with one entry per article, in list order. Duplicate codes are
     * kept.
     */
    fun getCodes(list: List<Article>): JSONObject {
        val result = JSONObject()
        val codes = JSONArray()
        for (article in list) {
            val stock = article.stock
            codes.put(stock.stockcode)
        }
        result.put("codes", codes)
        return result
    }

    /**
     * Has no generation check, so a quote response still updates the shared map and redraws even
     * after a refresh.
     */
    fun getKeguRealStock(codesJson: JSONObject) {
        val jsonString = codesJson.toString()
        val body = jsonString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        StockApi.create(StockService::class.java)
                .getRealStock(body)
                .subscribe(object : BaseSubscriber<ResultList<Stock>>() {
                    override fun onNext(stocks: ResultList<Stock>?) {
                        super.onNext(stocks)
                        val stockList = stocks?.resultData
                        // A null resultData is skipped.
                        for (i in 0 until (stockList?.size ?: 0)) {
                            val stock = stockList!![i]
                            // Keyed by stock code, so a later quote for the same code overwrites
                            // the earlier one.
                            KeguData.keguStockList[stock.stockcode!!] = stock
                        }
                        adapter.notifyDataSetChanged()
                    }
                })
    }
}
