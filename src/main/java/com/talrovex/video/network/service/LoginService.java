/*
 * Retrofit declarations for sign-in: fetch third-party user info and tokens, register or bind
 * through three social providers, log in by password, mobile, quick mode or social account,
 * combine accounts and reset passwords. The first three calls parse bare response beans, while all
 * later ones expect the server's Result envelope. Every POST is form-encoded.
 */
package com.talrovex.video.network.service;

import com.talrovex.video.bean.LoginMessage;
import com.talrovex.video.bean.WechatBean;
import com.talrovex.video.bean.WechatUserInfo;
import com.talrovex.video.network.Result;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface LoginService {
    /**
     * Parsed straight into WechatUserInfo with no Result wrapper; the QQ call below reuses this
     * same bean.
     */
    @GET("sns/userinfo")
    Observable<WechatUserInfo> getWechatUserInfo(@QueryMap Map<String, String> params);

    /**
     * Also parsed bare, into WechatBean, from the query parameters given.
     */
    @GET("access_token")
    Observable<WechatBean> getAccessToken(@QueryMap Map<String, String> params);

    @GET("user/get_simple_userinfo")
    Observable<WechatUserInfo> getQQUserInfo(@QueryMap Map<String, String> params);

    /**
     * The three register-or-bind posts return LoginMessage and differ only by the provider segment
     * of the path.
     */
    @FormUrlEncoded
    @POST("account/register_or_bunding/wechat")
    Observable<Result<LoginMessage>> postWechatSignUp(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/register_or_bunding/qq")
    Observable<Result<LoginMessage>> postQQSignUp(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/register_or_bunding/weibo")
    Observable<Result<LoginMessage>> postSinaSignUp(@FieldMap Map<String, String> params);

    /**
     * Password, mobile and quick logins each send the caller's map unchanged as form fields.
     */
    @FormUrlEncoded
    @POST("account/login")
    Observable<Result<LoginMessage>> postLogin(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("account/mobile/login")
    Observable<Result<LoginMessage>> postLoginByMobile(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("account/quick/login")
    Observable<Result<LoginMessage>> postLoginByQuick(@FieldMap Map<String, String> param);

    /**
     * Social logins mirror the register-or-bind trio, but the third path segment here is
     * sina_weibo, not weibo.
     */
    @FormUrlEncoded
    @POST("account/login/wechat")
    Observable<Result<LoginMessage>> postWechatLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/login/qq")
    Observable<Result<LoginMessage>> postQQLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/login/sina_weibo")
    Observable<Result<LoginMessage>> postSinaLogin(@FieldMap Map<String, String> params);

    /**
     * Sends one form field, base_account; the result is untyped.
     */
    @FormUrlEncoded
    @POST("account/combinations")
    Observable<Result<Object>> postCombination(@Field("base_account") String base_account);

    /**
     * Password recovery uses two endpoints: this one posts to forgot_password, the other to
     * forgot_password/reset.
     */
    @FormUrlEncoded
    @POST("account/forgot_password")
    Observable<Result<Object>> postForgetPasswordByEmail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/forgot_password/reset")
    Observable<Result<Object>> postForgetPasswordByMobile(@FieldMap Map<String, String> params);

}
