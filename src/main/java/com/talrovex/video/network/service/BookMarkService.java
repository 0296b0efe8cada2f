/*
 * Retrofit calls that add or remove a bookmark on any entity by int id, POST adding and DELETE
 * removing on the same path, each returning an untyped Result.
 */
package com.talrovex.video.network.service;

import com.talrovex.video.network.Result;

import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface BookMarkService {

    @POST("entities/{entity_guid}/bookmarks")
    Observable<Result<Object>> bookmark(@Path("entity_guid") int id);

    @DELETE("entities/{entity_guid}/bookmarks")
    Observable<Result<Object>> cancelBookmark(@Path("entity_guid") int id);
}
