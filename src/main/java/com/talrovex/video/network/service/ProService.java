/*
 * Declares Retrofit calls for the pro data pages: research reports, market dynamics, news flashes,
 * data changes, the pro list, bulletins and VIP rights. The news flash and data variation calls
 * carry a token header passed in on each call.
 */
package com.talrovex.video.network.service;

import com.talrovex.video.bean.pro.DataVariation;
import com.talrovex.video.bean.pro.Dynamic;
import com.talrovex.video.bean.pro.NewsFlash;
import com.talrovex.video.bean.pro.ProRight;
import com.talrovex.video.bean.pro.Report;
import com.talrovex.video.fragment.pro.ProPageItem;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.ResultList;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ProService {

    //研究报告
    @GET("pro_data/research/report/list")
    Observable<ResultList<Report>> getReportList(@QueryMap Map<String, String> parmas);

    //市场动态
    @GET("pro_data/dynamic/list")
    Observable<ResultList<Dynamic>> getDynamicList(@QueryMap HashMap<String, String> parmas);

    //快讯
    @GET("get_api_headline_list")
    Observable<ResultList<NewsFlash>> getNewsFlash(@Header("token") String token,@QueryMap Map<String, String> parmas);

    //数据变动
    @GET("get_data_variation")
    Observable<Result<DataVariation>> getDataVariation(@Header("token") String token);

    /**
     * Takes HashMap rather than Map, as getDynamicList does, so callers must hold these parameters
     * in a HashMap.
     */
    @GET("lists/pro")
    Observable<ResultList<ProPageItem>> getProList(@QueryMap HashMap<String, String> parmas);

    //布告栏
    @GET("pro_data/bulletin/list")
    Observable<Result<Object>> getBulletinList(@QueryMap Map<String, String> query);

    /**
     * Takes no parameters, so every call fetches the same full list.
     */
    @GET("payment/vipRights/list")
    Observable<ResultList<ProRight>> getProRights();

}
