/*
 * Declares Retrofit endpoints that fetch a page of words and one word's detail, each as an RxJava
 * Observable.
 */
package com.talrovex.video.network.service;

import com.talrovex.video.bean.Word;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.ResultList;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface WordService {
    @GET("word/list")
    Observable<ResultList<Word>> getWordList(@QueryMap Map<String,String> params);

    /**
     * Takes the guid as a String and requires a HashMap, not any Map, for its query parameters.
     */
    @GET("word/detail/{guid}")
    Observable<Result<Word>> getWordDetail(@Path("guid")String guid ,@QueryMap HashMap<String,String> params);
}
