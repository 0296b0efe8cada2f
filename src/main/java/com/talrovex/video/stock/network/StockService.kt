/*
 * Declares the stock and article HTTP calls as a Retrofit interface. Each method builds a request
 * from its path constant and annotated arguments, then returns an RxJava 1 Observable that sends
 * the request on subscription, so a matching call adapter must be registered. Responses come back
 * in different envelopes depending on the endpoint: StockResult, StockResultList,
 * StockOffsetResultList, Result or ResultList. A few calls take a raw RequestBody, a multipart
 * part or a form field instead of URL arguments, and the real-time quote call also sets a JSON
 * Content-Type header.
 */
package com.talrovex.video.stock.network

import androidx.annotation.Keep

import com.talrovex.video.bean.Article
import com.talrovex.video.network.Result
import com.talrovex.video.network.ResultList
import com.talrovex.video.stock.bean.Annoucement
import com.talrovex.video.stock.bean.Board
import com.talrovex.video.stock.bean.Company
import com.talrovex.video.stock.bean.CompanyDetail
import com.talrovex.video.stock.bean.FinanceData
import com.talrovex.video.stock.bean.HotBoard
import com.talrovex.video.stock.bean.OptionalNews
import com.talrovex.video.stock.bean.Stock
import com.talrovex.video.stock.bean.StockIndex
import com.talrovex.video.stock.bean.StockInfo
import com.talrovex.video.stock.bean.StockNews
import com.talrovex.video.stock.market.widget.form.YearItem
import com.talrovex.video.stock.network.base.StockOffsetResultList
import com.talrovex.video.stock.network.base.StockResult
import com.talrovex.video.stock.network.base.StockResultList

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import rx.Observable

/**
 * Retrofit reads these methods and annotations by reflection at runtime, so the interface is kept
 * from being renamed or stripped during code shrinking.
 */
@Keep
interface StockService {

    /**
     * 获取首页指数信息
     */
    @GET(StockConstants.HOME_INDEX)
    fun getHomeIndex(): Observable<ResultList<StockIndex>>

    /**
     * Retrofit URL-encodes the code before inserting it into the path, so a code of 000001 yields
     * /v2/shares/index/000001.
     */
    @GET(StockConstants.INDEX_INFO)
    fun getIndexInfo(@Path(value = "code") code: String): Observable<StockResult<StockIndex>>


    /**
     * Both placeholders must be filled. The body is typed Any, so callers receive whatever shape
     * the converter produces and must inspect it themselves.
     */
    @GET(StockConstants.KLINE_HOME)
    fun getKLineHome(@Path("indexType") indexType: String, @Path("kType") kType: String): Observable<StockResult<Any>>

    /**
     * Returns the same untyped body as the home K-line call, but is keyed by a single code.
     */
    @GET(StockConstants.KLINE_DETAIL)
    fun getKLineDetail(@Path("type") type: String, @Path("code") code: String): Observable<StockResult<Any>>


    /**
     * 获取公司详情
     */
    @GET(StockConstants.COMPANY)
    fun getCompany(@Path(value = "code") code: String): Observable<StockResult<CompanyDetail>>
    /**
     * 获取指数公告列表
     */
    @GET(StockConstants.INDEX_ANNOUNCEMENT)
    fun getIndexAnouncement(@Path(value = "code") code: String): Observable<StockOffsetResultList<Annoucement>>

    /**
     * 获取股票的公告列表
     */
    @GET(StockConstants.ANNOUNCEMENT)
    fun getStockAnouncement(@Path(value = "code") code: String): Observable<StockOffsetResultList<Annoucement>>

    /**
     * Each map entry becomes a query parameter, and the map type admits no null values.
     */
    @GET(StockConstants.NEWS)
    fun getNews(@Path(value = "code") code: String, @QueryMap params: Map<String, String>): Observable<StockOffsetResultList<StockNews>>

    /**
     * The caller builds the body, including its media type, so this method applies no encoding of
     * its own.
     */
    @POST(StockConstants.GET_BATCH_NEWS)
    fun getOptionalNews(@Body body: RequestBody): Observable<StockOffsetResultList<OptionalNews>>
    // 上市公司财务数据
    @GET(StockConstants.FINANCE)
    fun getFinanceData(@Path(value = "code") code: String): Observable<StockResult<FinanceData>>
    // 利润表
    @GET(StockConstants.PROFIT)
    fun getFinanceProfit(@Path(value = "code") code: String): Observable<StockResultList<YearItem>>
    // 现金流量表
    @GET(StockConstants.CASH)
    fun getFinanceCash(@Path(value = "code") code: String): Observable<StockResultList<YearItem>>
    // 资产负债表
    @GET(StockConstants.DEBT)
    fun getFinanceDebt(@Path(value = "code") code: String): Observable<StockResultList<YearItem>>
    //  热点概念
    @GET(StockConstants.HOT_BOARD)
    fun getHotBoard(@Path(value = "type") type: String): Observable<Result<HotBoard>>

    //  热点股票
    @GET(StockConstants.HOT_STOCK)
    fun getHotStock(@Path(value = "type") type: String): Observable<StockResultList<Stock>>

    // 概念板块合成股列表
    @GET(StockConstants.BOARD_COMPOSE_STOCK)
    fun getBoardComposeStock(@Query(value = "id") id: String, @QueryMap params: Map<String, String>): Observable<StockOffsetResultList<Stock>>

    // 概念页详情
    @GET(StockConstants.BOARD_DETAIL)
    fun getBoardDetail(@Query(value = "id") id: String): Observable<StockResult<Board>>

    // 获取自选公司(股)列表
    @GET(StockConstants.OPTIONAL_STOCK)
    fun getOptionalStock(@QueryMap params: Map<String, String>): Observable<ResultList<Company>>

    // 自选股搜索接口
    @GET(StockConstants.SEARCH)
    fun getSearchResult(@QueryMap params: Map<String, String>): Observable<StockResult<Any>>

    // 自选股添加/删除接口
    @Multipart
    @POST(StockConstants.POST_STOCK_INTEREST)
    fun postStockInterest(@Part("data") data: RequestBody): Observable<Result<Any>>


    // 获取单个公司(股)订阅状态
    @GET(StockConstants.GET_STOCK_COMPANY_SUBSCRIBE_STATUS)
    fun getStockCompanySubscribeStatus(@Query(value = "stockcode") code: String): Observable<Result<Map<String, Boolean>>>

    /**
     * Despite its name, this calls the volatility path for one code and wraps the response in a
     * StockInfo.
     */
    @GET(StockConstants.STOCK_INFO)
    fun getStockInfo(@Path(value = "code") code: String): Observable<StockResult<StockInfo>>

    // 实时行情
    @Headers("Content-Type: application/json")
    @POST(StockConstants.STOCK_REAL)
    fun getRealStock(@Body body: RequestBody): Observable<ResultList<Stock>>


    /**
     * Uses the same envelope and parameter style as getOptionalStock but a different relative
     * path, so the two lists come from separate endpoints.
     */
    @GET(StockConstants.KEGU_COMPANY_LIST)
    fun getOptionalCompanyList(@QueryMap params: Map<String, String>): Observable<ResultList<Company>>

    // kegu封面文章列表
    @GET("categories/multi_content/list")
    fun getKeguToutiao(@Query(value = "category_guid") categoryGuid: String, @QueryMap params: Map<String, String>): Observable<ResultList<Article>>

    // kegu 板块文章列表
    @GET("posts/list/plate")
    fun getKeguPostPlate(@Query(value = "plate_id") plateId: String, @QueryMap params: Map<String, String>): Observable<ResultList<Article>>

    // 公司页置顶
    @FormUrlEncoded
    @POST(StockConstants.COMPANY_TOP)
    fun postCompanyTop(@Field("company_guid") id: String): Observable<Result<Any>>
}
