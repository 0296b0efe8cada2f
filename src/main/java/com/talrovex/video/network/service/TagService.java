package com.talrovex.video.network.service;

import com.talrovex.video.account.bean.User;
import com.talrovex.video.bean.SpecialColumn;
import com.talrovex.video.bean.TagSpecial;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.ResultList;

import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * @Description:专题、专栏、tag订阅
 */

public interface TagService {
     //专栏详情
     @GET("tags/special_column/{column_guid}")
     Observable<Result<SpecialColumn>> getSpecialColumn(@Path("column_guid") String column_guid,
                                                        @QueryMap Map<String, String> query);

    //我的专栏列表
    @GET("lists/tag")
    Observable<ResultList<Object>> getSpecialTagAll(@QueryMap Map<String, String> query);

     //专题详情
     @GET("tags/special_report/{guid}")
     Observable<Result<TagSpecial>> getSpecialTagInfo(@Path("guid") String guid,
                                                         @QueryMap Map<String, String> query);

     //获取专栏订阅者
     @GET("users/special_column_subscribers/{tag_guid}")
     Observable<ResultList<User>>getSpecialSubscribers(@Path("tag_guid") int tag_guid,
                                                          @QueryMap Map<String, String> query);

     //专题订阅者
     @GET("users/special_report_subscribers/{tag_guid}")
     Observable<ResultList<User>>getSpecialTagSubscribers(@Path("tag_guid") int tag_guid,
                                                     @QueryMap Map<String, String> query);

     //取消订阅
     @DELETE("tags/{guid}/follow")
     Observable<Result<Object>> cancelGuidTagFollow(@Path("guid") String guid,
                                                          @QueryMap Map<String, String> query);
     //订阅专题
     @FormUrlEncoded
     @POST("tags/{guid}/follow")
     Observable<Result<Object>> tagGuidFollow(@Path("guid") String guid,
                                              @FieldMap Map<String, String> query);

     //获取tag订阅者
     @GET("users/{tag_guid}/tag_subscribers")
     Observable<ResultList<User>>getTagSubscribers(@Path("tag_guid") String tag_guid,
                                                       @QueryMap Map<String, String> query);
}
