/*
 * Runs a stock search screen with two panels: an initial panel showing saved search history and
 * six recommended companies with live quotes, and a result list for typed keywords. Typing waits
 * 500 ms through inputFinishHandler before searchStocks runs. SearchResultMapper fills a
 * per-search groups list and chains a follow-status request, whose result picks the panel to show.
 * Three views (init layout, result recycler, no-content layout) are toggled together, so exactly
 * one of them is visible after each result. The quote poll in handler starts after the first
 * hot-list response, restarts in onResume and on unhide, and stops in onStop, on hide and on title
 * click.
 */
package com.talrovex.video.stock.market.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.talrovex.video.R
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.database.LocalStore
import com.talrovex.video.databinding.FragmentStockSearchBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.network.ResultList
import com.talrovex.video.stock.bean.Company
import com.talrovex.video.stock.bean.SearchObject
import com.talrovex.video.stock.bean.Stock
import com.talrovex.video.stock.market.adapter.SearchAdapter
import com.talrovex.video.stock.market.adapter.SearchContentAdapter
import com.talrovex.video.stock.market.adapter.StockSearchHotAdapter
import com.talrovex.video.stock.network.StockService
import com.talrovex.video.stock.network.base.StockApi
import com.talrovex.video.stock.network.base.StockResult
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.EventBusUtil
import com.talrovex.video.util.JsonUtils
import com.talrovex.video.util.KeyboardUtil
import com.talrovex.video.widget.DividerGridItemDecoration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.json.JSONObject
import rx.Observable
import rx.functions.Func1

class StockSearchFragment : BaseFragment() {
  private lateinit var binding: FragmentStockSearchBinding
  /**
   * Set true only after the first hot-list response, so onResume does not start polling before
   * hotList holds any codes.
   */
  private var isAlreadyLoad = false
  private val searchHotAdapter: StockSearchHotAdapter by lazy {StockSearchHotAdapter()}
  /**
   * The same list instance is handed to searchHotAdapter in initView, so clear/addAll followed by
   * notifyDataSetChanged refreshes the grid without handing it a new list.
   */
  private val hotList = ArrayList<Company>()          //热门自选股
  /**
   * Quotes build up across polls keyed by stock code; a newer quote replaces the older one, and
   * entries are never removed.
   */
  private val stockMap = HashMap<String, Stock>()
  /**
   * Message 0 is a self-rescheduling poll: each run queues the next one 5000 ms later, even when
   * the hot grid is hidden. The loop only ends when removeCallbacksAndMessages clears this
   * handler.
   */
  private val handler = object : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
      super.handleMessage(msg)
      if (msg.what == 0) {
        if (binding.searchStockInitLayout.hotStockRecycler.visibility == View.VISIBLE) {
          getOptionalInfoRealTime()
        }
        sendEmptyMessageDelayed(0, 5000)
      }
    }
  }
  private val searchResultAdapter : SearchAdapter by lazy {SearchAdapter()}
  /**
   * Message 0 fires 500 ms after the last text change. It reads the edit text at that moment, so
   * the search always uses the latest input rather than the text present when it was queued.
   */
  private val inputFinishHandler = object : Handler(Looper.getMainLooper()){
    override fun handleMessage(msg: Message?) {
      super.handleMessage(msg)
      if (msg != null && msg.what == 0){
        val searchContent = binding.searchEdit.text.toString()
        searchResultAdapter.setSearchContent(searchContent)
        searchStocks(searchContent)
      }
    }
  }

  companion object{
    fun show(activity: BaseActivity) {
      val fragment = StockSearchFragment()
      // The fragment is added through the activity using its class name as the tag.
      activity.startFragment(fragment, StockSearchFragment::class.java.name)
    }
  }

  private fun loadHistory() {
    // Both history views share one condition, so the label and the list are shown or hidden
    // together.
    val stockSearchHistories: List<SearchObject> = LocalStore.getInstance(context)
            .stockSearchHistory
    binding.searchStockInitLayout.historySearchLabelLayout.visibility = if (stockSearchHistories.isNotEmpty()) View.VISIBLE else View.GONE
    binding.searchStockInitLayout.historySearchRecycler.visibility = if (stockSearchHistories.isEmpty()) View.GONE else View.VISIBLE
    if (binding.searchStockInitLayout.historySearchRecycler.visibility == View.VISIBLE) {
      // A new adapter is built on every call, so reloading after a history update replaces the old
      // list instead of adding to it.
      val searchContentAdapter = SearchContentAdapter()
      searchContentAdapter.setItems(stockSearchHistories)
      binding.searchStockInitLayout.historySearchRecycler.layoutManager = LinearLayoutManager(context)
      binding.searchStockInitLayout.historySearchRecycler.adapter = searchContentAdapter
      // Codes are joined with a trailing separator. For example, codes 600000 and 000001 give
      // "600000;000001;".
      val builder = StringBuilder()
      for (searchObject in stockSearchHistories) {
        val code = searchObject.code
        builder.append(code).append(";")
      }
      val stockService = Api.createRX(StockService::class.java)
      // FollowStatusSubscriber later copies the returned follow flags onto these same history
      // objects and refreshes the list.
      stockService
              .getStockCompanySubscribeStatus(builder.toString())
              .subscribe(FollowStatusSubscriber(stockSearchHistories, searchContentAdapter))
    }
  }

  //热门查询
  private fun loadHotList() {
    // Asks for the first six recommended companies, including their stock data fields.
    val params = HashMap<String, String>()
    params.put("is_recommend", 1.toString())
    params.put("fields", "stock_data")
    params.put("offset", 0.toString())
    params.put("limit", 6.toString())
    val stockService = Api.createRX(StockService::class.java)
    stockService
            .getOptionalCompanyList(params)
            .subscribe(object : BaseSubscriber<ResultList<Company>>(){
              override fun onNext(companyResult: ResultList<Company>) {
                super.onNext(companyResult)
                val companies = companyResult.resultData
                // On an empty response the previous hotList and panel state stay as they are. The
                // grid is still notified, loading is marked done and polling starts.
                if (companies.isNotEmpty()){
                  hotList.clear()
                  hotList.addAll(companies)
                  binding.searchStockInitLayout.root.visibility = View.VISIBLE
                  binding.searchStockResult.visibility = View.GONE
                  binding.idNoContentLinear.visibility = View.GONE
                }
                searchHotAdapter.notifyDataSetChanged()
                isAlreadyLoad = true
                // This first delayed message starts the poll loop. Later restarts come from
                // onResume and onHiddenChanged.
                handler.sendEmptyMessageDelayed(0, 5000)
              }
            })
  }

  //实时行情
  private fun getOptionalInfoRealTime() {
    // Quotes are only requested while the initial panel is showing. The body looks like
    // {"codes":["600000","000001"]}, and with an empty hotList it sends an empty array.
    if (binding.searchStockInitLayout.root.visibility == View.VISIBLE) {
      var requestBody: RequestBody
      val body = JSONObject()
      val codes = JSONArray()
      for (company in hotList) {
        val code = company.stockcode
        codes.put(code)
      }
      body.put("codes", codes)
      val mediaType = "application/json; charset=utf-8".toMediaType()
      requestBody = body.toString().toRequestBody(mediaType)
      val stockApi = StockApi.create(StockService::class.java)

      stockApi.getRealStock(requestBody).subscribe(object : BaseSubscriber<ResultList<Stock>>(){
        override fun onNext(stockResult: ResultList<Stock>) {
          super.onNext(stockResult)
          val stocks = stockResult.resultData
          if (stocks.isNotEmpty()){
            for (stock in stocks) {
              val code = stock.stockcode
              // Quotes without a code cannot be keyed and are skipped. The whole map is passed to
              // the adapter, not just this batch.
              if (code != null) {
                stockMap.put(code, stock)
              }
            }
            searchHotAdapter.setStockDataMap(stockMap)
          }
        }
      })
    }
  }

  /**
   * 初始化控件
   */
  private fun initView() {
    // Recommended companies appear in a two-column grid with 15 dp dividers.
    binding.searchStockInitLayout.hotStockRecycler.layoutManager = GridLayoutManager(context, 2)
    binding.searchStockInitLayout.hotStockRecycler.addItemDecoration(DividerGridItemDecoration(context, DisplayUtils.floatDpToPx(15f), R.color.color_eeef1b))
    searchHotAdapter.setCompanies(hotList)
    binding.searchStockInitLayout.hotStockRecycler.adapter = searchHotAdapter
    loadHistory()
    binding.searchEdit.addTextChangedListener(object :TextWatcher{
      override fun afterTextChanged(s: Editable?) {
        val searchContent = s.toString()
        // Clearing any pending message means only an edit followed by 500 ms of no typing triggers
        // a search.
        if (inputFinishHandler.hasMessages(0)){
          inputFinishHandler.removeCallbacksAndMessages(null)
        }
        // Clearing the field returns to the initial panel at once and sends no request. Responses
        // still in flight for older keywords are dropped by the keyword check in searchStocks.
        if (TextUtils.isEmpty(searchContent)){
          binding.searchStockResult.visibility = View.GONE
          binding.idNoContentLinear.visibility = View.GONE
          binding.searchStockInitLayout.root.visibility = View.VISIBLE
        }else{
          //监听用户是否已经输入完成，延迟执行需要输入完成需要的时间
          inputFinishHandler.sendEmptyMessageDelayed(0,500)

        }
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

      }

    })
    binding.searchEdit.setOnEditorActionListener(object :TextView.OnEditorActionListener{
      override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // This only hides the keyboard. Returning false leaves the widget's default action
        // handling in place.
        if (actionId == EditorInfo.IME_ACTION_SEARCH){
          KeyboardUtil.hideSoftKeyboard(binding.searchEdit)
        }
        return false
      }
    })
    binding.title.setOnClickListener(object :View.OnClickListener{
      override fun onClick(v: View?) {
        // Polling is stopped before the fragment is dismissed through the activity's lastFragment.
        if (handler.hasMessages(0)){
          handler.removeCallbacksAndMessages(null)
        }
        (context as BaseActivity).lastFragment.dismiss()

      }
    })
    binding.searchStockResult.layoutManager = LinearLayoutManager(context)
    binding.searchStockResult.adapter = searchResultAdapter
    binding.searchStockInitLayout.clearHistory.setOnClickListener(object :View.OnClickListener{
      override fun onClick(v: View?) {
        // The stored table is cleared and both views are hidden. The adapter keeps its items until
        // loadHistory runs again.
        LocalStore.getInstance(context).clearTable("stockSearchHistory")
        binding.searchStockInitLayout.historySearchLabelLayout.visibility = View.GONE
        binding.searchStockInitLayout.historySearchRecycler.visibility = View.GONE

      }
    })


  }

  override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = FragmentStockSearchBinding.inflate(inflater, container, false)
    // Registration here is what lets updateHistory receive history-change events.
    EventBusUtil.register(this)
    // Showing the keyboard is posted to the root view so it runs after the view is attached and
    // laid out.
    if (!binding.searchEdit.isFocused) {
      binding.searchEdit.requestFocus()
      binding.root.post { KeyboardUtil.showSoftKeyboard(binding.searchEdit) }
    }
    /**
     * 获取默认展示
     */
    initView()
    // The initial panel is populated by loadHotList's response. Polling begins only once that
    // response arrives.
    loadHotList()
    return binding.root
  }


  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    //显示状态发生改变
    if (!hidden) {
      // Sends an immediate poll when the fragment becomes visible. Focus and keyboard return only
      // if the initial panel is the one showing.
      handler.sendEmptyMessage(0)
      if (binding.searchStockInitLayout.root.visibility == View.VISIBLE) {
        binding.searchEdit.requestFocus()
        binding.root.post { KeyboardUtil.showSoftKeyboard(binding.searchEdit) }
      }
    } else {
      // Hiding clears every queued poll, so no quote requests run while the fragment is hidden.
      handler.removeCallbacksAndMessages(null)
    }
  }

  override fun onResume() {
    super.onResume()
    if (isAlreadyLoad) {
      // Queued messages are removed first so that resuming starts one poll loop rather than adding
      // another.
      handler.removeCallbacksAndMessages(null)
      handler.sendEmptyMessage(0)
    }
  }


  override fun onStop() {
    super.onStop()
    handler.removeCallbacksAndMessages(null)
  }

  @Subscribe
  fun updateHistory(namedText: NamedText) {
    // Only events with this url reload the history list. Other NamedText events are ignored.
    if ("search_stock_history_update" == namedText.url) {
      loadHistory()
    }
  }

  private fun searchStocks(keyword : String){
    // groups is created per call and filled by SearchResultMapper before either callback runs.
    val groups = ArrayList<Any>()
    val params = HashMap<String,String>()
    params["message"] = keyword
    // Values separated by semicolons pair by position with subtype: up to 10 shares and 10 plates,
    // both starting at offset 0.
    params["limit"]= "10;10"
    params["offset"]= "0;0"
    params["subtype"]= "shares;plate"

    StockApi.create(StockService::class.java)
            .getSearchResult(params)
            .flatMap(SearchResultMapper(groups))
            .subscribe(object :BaseSubscriber<Result<Map<String,Boolean>>>(){
              override fun onError(e: Throwable?) {
                super.onError(e)
                // A response for a keyword the user has since changed is dropped, so older, slower
                // searches cannot overwrite newer results.
                if (binding.searchEdit.text.toString() != keyword) return
                // If the mapper had already filled groups before the error, the results are shown
                // without updated follow flags. Otherwise the no-content view appears.
                if (groups.isNotEmpty()){
                  searchResultAdapter.setGroups(groups as List<List<SearchObject>>)
                  searchResultAdapter.notifyDataSetChanged()
                  binding.searchStockInitLayout.root.visibility = View.GONE
                  binding.idNoContentLinear.visibility = View.GONE
                  binding.searchStockResult.visibility = View.VISIBLE
                }else{
                  binding.searchStockInitLayout.root.visibility = View.GONE
                  binding.searchStockResult.visibility = View.GONE
                  binding.idNoContentLinear.visibility = View.VISIBLE
                }
              }
              override fun onNext(userStockSubscribeStatus: Result<Map<String, Boolean>>?) {
                super.onNext(userStockSubscribeStatus)
                if (binding.searchEdit.text.toString() != keyword) return
                // A null status is treated the same as an empty search and shows the no-content
                // view.
                if (userStockSubscribeStatus == null){
                  binding.searchStockInitLayout.root.visibility = View.GONE
                  binding.searchStockResult.visibility = View.GONE
                  binding.idNoContentLinear.visibility = View.VISIBLE
                  return
                }
                // The mapper inserts shares at index 0 when there are any. Codes not in the status
                // map keep their existing follow flag.
                val shares = groups[0] as List<SearchObject>
                val subscribeStatusIndex = userStockSubscribeStatus.resultData
                for (searchObject in shares) {
                  val code = searchObject.code
                  val subscribeStatus = subscribeStatusIndex[code]
                  if (subscribeStatus != null) {
                    searchObject.isCurrentUserFollowing = subscribeStatus
                  }
                }
                searchResultAdapter.setGroups(groups as List<List<SearchObject>>)
                searchResultAdapter.notifyDataSetChanged()

                binding.searchStockInitLayout.root.visibility = View.GONE
                binding.idNoContentLinear.visibility = View.GONE
                binding.searchStockResult.visibility = View.VISIBLE
              }
            })
  }

  /**
   * Turns the raw search result into groups and swaps the stream for a follow-status request. Gson
   * reads the "plate" and "shares" arrays into SearchObject lists. Plates are appended first and
   * shares are then inserted at index 0, so with both present groups becomes [shares, plate].
   */
  private class SearchResultMapper(val groups: ArrayList<Any>) : Func1<StockResult<Any>, Observable<Result<Map<String, Boolean>>>> {

    override fun call(stockResult: StockResult<Any>): Observable<Result<Map<String, Boolean>>> {
      val searchResult = JsonUtils.toJsonObject(stockResult.resultData)
      val plateArray = searchResult.getJSONArray("plate")
      val sharesArray = searchResult.getJSONArray("shares")
      val plateList: List<SearchObject> = JsonUtils.getGson().fromJson(plateArray.toString(), object : TypeToken<List<SearchObject>>() {

      }.type)
      val sharesList: List<SearchObject> = JsonUtils.getGson().fromJson(sharesArray.toString(), object : TypeToken<List<SearchObject>>() {

      }.type)

      if (plateList.isNotEmpty()) {
        groups.add(plateList)
      }
      // This string starts with a separator, so shares 600000 and 000001 give ";600000;000001;".
      // With no shares it stays ";" and the request is still sent.
      val builder = StringBuilder(";")
      //股票有数据往0索引添加
      if (sharesList.isNotEmpty()) {
        groups.add(0, sharesList)
        for (searchObject in sharesList) {
          val code = searchObject.code
          builder.append(code).append(";")
        }
      }
      val stockService = Api.createRX(StockService::class.java)
      // The subscriber in searchStocks receives this status map, not the search result. The result
      // itself is passed only through groups.
      return stockService.getStockCompanySubscribeStatus(builder.toString())
    }
  }


  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * 初始化状态
   */
  private class FollowStatusSubscriber(private val subscribes: List<SearchObject>,private val adapter: SearchContentAdapter) : BaseSubscriber<Result<Map<String, Boolean>>>() {

    /**
     * Copies each history item's follow flag from the status map keyed by code. Items with no
     * entry keep their stored value.
     */
    override fun onNext(userStockSubscribeStatus: Result<Map<String, Boolean>>) {
      super.onNext(userStockSubscribeStatus)
      for (subscribe in subscribes) {
        val code = subscribe.code
        val subscribeStatus = userStockSubscribeStatus.resultData[code]
        if (subscribeStatus != null) {
          subscribe.isCurrentUserFollowing = subscribeStatus
        }
        adapter.setItems(subscribes)
        adapter.notifyDataSetChanged()
      }
    }
  }
}
