/*
 * Declares the Retrofit contract behind the user's own pages: tag pages, notifications, avatar,
 * email, mobile and password changes, social account binding, credits, follows, collections,
 * updates, logs and per-user content lists. Each method only describes an HTTP call. Retrofit
 * builds the implementation, and with its RxJava adapter the request goes out when the returned
 * Observable is subscribed, which then emits the decoded body. Single objects come back wrapped in
 * Result and lists in ResultList, with Object used where items are left untyped. Paths have no
 * leading slash, so they resolve under the base URL of whichever Retrofit instance creates the
 * service. Most reads take a caller-built query map, so paging and filter keys are chosen by
 * callers, while the form posts (social binding, credit charge, log upload) send their fields in
 * the body.
 */
package com.talrovex.video.network.service;

import com.talrovex.video.account.bean.User;
import com.talrovex.video.bean.Article;
import com.talrovex.video.bean.CreditsBean;
import com.talrovex.video.bean.MessageBean;
import com.talrovex.video.bean.SettingMenu;
import com.talrovex.video.bean.SocialAccountBindStatusBean;
import com.talrovex.video.bean.Tag;
import com.talrovex.video.bean.UnreadMessage;
import com.talrovex.video.bean.UpdateInfo;
import com.talrovex.video.bean.UserCenterBean;
import com.talrovex.video.bean.Video;
import com.talrovex.video.bean.WealthFigureInfo;
import com.talrovex.video.bean.atlas.Atlas;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.video.bean.VideoCourse;
import com.talrovex.video.video.fragment.coin.Credit;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Some calls share one endpoint and differ only in the declared result type. For example,
 * lists/collects backs getCollect, getCollectVideo and getCollectCourse. The declared type only
 * tells the converter how to read the items, while the query map decides what the server is asked
 * for. Write actions come in pairs on one path, told apart by verb: POST followings follows a user
 * and DELETE unfollows, and the same holds for tags/{tag}/followers. changePhoto relies on
 * Retrofit copying the part name into the Content-Disposition header, so the quoted name also adds
 * filename image.png to the upload.
 */
public interface MineService {

    /**
     * The tag is inserted as a path segment, which Retrofit URL-encodes, so spaces or non-ASCII
     * text are sent escaped. Each query map entry becomes one extra parameter, and an empty map
     * adds none.
     */
    @GET("tag/{tag}")
    Observable<Result<Tag>> getTagInfo(@Path("tag") String tag,
                                        @QueryMap Map<String, String> queryMap);
    /**
     * Uses the same tag path segment as getTagInfo. Paging keys go in the query map, and the items
     * are read as Article.
     */
    @GET("posts/list/tag/{tag}")
    Observable<ResultList<Article>> getTagRelateArticle(@Path("tag") String tag,
                                                        @QueryMap Map<String, String> queryMap);
    /**
     * Unlike the two calls above, the tag is not in the path, so the caller must put it in the
     * query map. The items stay untyped Object, leaving each entry for the caller to convert.
     */
    @GET("tags/multi_content/list")
    Observable<ResultList<Object>> getTagRelateVideo(
                                                @QueryMap Map<String, String> queryMap);
    /**
     * Same path and result type as getTagRelateVideo. The two differ only in name, so what comes
     * back depends entirely on the query map passed in.
     */
    @GET("tags/multi_content/list")
    Observable<ResultList<Object>> getTagRelateData(
                                                    @QueryMap Map<String, String> queryMap);
    //消息列表
    @GET("notifications/list")
    Observable<ResultList<MessageBean>> getMessage(@QueryMap Map<String, String> queryMap);

    //更新头像
    @Multipart
    @POST("users/avatar")
    Observable<Result<Object>> changePhoto(
            @Part("avatar\";filename=\"image.png") RequestBody file);

    //更新用户密保邮箱
    @PUT("users/{user_unique_key}/email")
    Observable<Result<Object>> bindEmail(@Path("user_unique_key") String user_unique_key,
                                         @QueryMap Map<String, String> query);

    //更新密码
    @PUT("users/{user_unique_key}/password_v2")
    Observable<Result<Object>> changePassword(@Path("user_unique_key") String user_unique_key,
                                              @QueryMap Map<String, String> query);

    //验证码
    @GET("utilities/mobile_captcha")
    Observable<Result<Object>> getMobileCaptcha(@QueryMap Map<String, String> query);

    //绑定手机号
    @PUT("users/{user_unique_key}/mobile")
    Observable<Result<Object>> bindMobile(@Path("user_unique_key") String user_unique_key,
                                         @QueryMap Map<String, String> query);

    //绑定第三方账号
    @FormUrlEncoded
    @POST("users/{user_unique_key}/social_media")
    Observable<Result<Object>> postBindMedia(@Path("user_unique_key") String user_unique_key,
                                             @FieldMap Map<String, String> query);

    //解绑第三方
    @DELETE("users/{user_unique_key}/social_media")
    Observable<Result<Object>> deleteBindMedia(@Path("user_unique_key") String user_unique_key,
                                             @Query("media") String media);

    //获取绑定状态
    @GET("users/{user_unique_key}/social_media")
    Observable<Result<SocialAccountBindStatusBean>> getMediaBindStatus(
            @Path("user_unique_key") String user_unique_key);

    //设置个性签名
    @PUT("users/signature")
    Observable<Result<Object>> changeSig(@Query("new_signature") String signatrue);

    //设置用户名
    @PUT("users/{user_unique_key}/username")
    Observable<Result<Object>> changeUsername(@Path("user_unique_key") String user_unique_key,
                                              @Query("new_username") String name);

    //获取用户t币
    @GET("credits/{user_unique_key}")
    Observable<ResultList<CreditsBean>> getTMoney(@Path("user_unique_key") String user_unique_key,
                                                  @QueryMap Map<String, String> query);

    //充值
    @FormUrlEncoded
    @POST("credits/charge")
    Observable<Result<Object>> creditsCharge(@Field("cardno") String cardno);

    //获取积分规则
    @GET("credits/rules")
    Observable<Result<WealthFigureInfo>> getRules();

    //退出登录
    @DELETE("account/logout")
    Observable<Result<Object>> deleteLogin(@Query("cid") String cid);

    //验证邮箱接口
    @POST("account/verification/email/resend/{user_unique_key}")
    Observable<Result<Object>> postVerifyEmail(@Path("user_unique_key") String user_unique_key);


    //获取关注列表
    @GET("users/{user_guid}/followings")
    Observable<ResultList<User>> getFocusUser(@Path("user_guid") String guid,
                                              @QueryMap Map<String, String> query);

    //获取粉丝列表
    @GET("users/{user_guid}/followers")
    Observable<ResultList<User>> getFans(@Path("user_guid") String guid,
                                         @QueryMap Map<String, String> query);

    //获取未读消息条数
    @GET("notifications/count/unread")
    Observable<Result<UnreadMessage>> getUnreadInfoNum();

    //获取用户收藏
    @GET("lists/collects")
    Observable<Result<Object>> getCollect(@QueryMap Map<String, String> query);

    //获取用户点赞
    @GET("lists/upvotes")
    Observable<ResultList<Object>> getMyLikeList(@QueryMap Map<String, String> query);

    //获取个人中心信息
    @GET("users/{user_guid}/timeline")
    Observable<Result<UserCenterBean>> getDynamic(@Path("user_guid") String guid,
                                                  @QueryMap Map<String, String> query);


    //获取最新版本
    @GET("utilities/new_version")
    Observable<Result<UpdateInfo>> getUpdate();

    //获取我的文章
    @GET("posts/list/my")
    Observable<ResultList<Article>> getMyArticle(@QueryMap Map<String, String> query);

    //获取用户的收藏的视频列表
    @GET("lists/collects")
    Observable<ResultList<Video>> getCollectVideo(@QueryMap Map<String, String> query);

    //获取用户的收藏的课程列表
    @GET("lists/collects")
    Observable<ResultList<VideoCourse>> getCollectCourse(@QueryMap Map<String, String> query);

    //获取用户图集
    @GET("atlas/list/user/{user_guid}")
    Observable<ResultList<Atlas>> getUserAtlas(@Path("user_guid") String guid,
                                               @QueryMap Map<String, String> query);
    //获取用户视频
    @GET("video/list/user/{user_guid}")
    Observable<ResultList<Video>> getUserVideo(@Path("user_guid") String guid,
                                               @QueryMap Map<String, String> query);
    //获取用户文章
    @GET("posts/list/user/{user_guid}")
    Observable<ResultList<Article>> getUserArticle(@Path("user_guid") String guid,
                                                   @QueryMap Map<String, String> query);

    //获取他人个人中心信息
    @GET("lists/user/{user_guid}")
    Observable<ResultList<Object>> getUserData(@Path("user_guid") String guid,
                                               @QueryMap Map<String, String> query);

    //关注
    @POST("users/{user_guid}/followings")
    Observable<Result<Object>> focusUser(@Path("user_guid") String guid);

    //取消关注
    @DELETE("users/{user_guid}/followings")
    Observable<Result<Object>> unfocusUser(@Path("user_guid") String guid);

    //tag关注
    @POST("tags/{tag}/followers")
    Observable<Result<Object>> focusTag(@Path("tag") String tag);

    //tag取消关注
    @DELETE("tags/{tag}/followers")
    Observable<Result<Object>> unFocusTag(@Path("tag") String tag);

    //商品列表
    @GET("credits/list")
    Observable<ResultList<Credit>> getCreditList(@QueryMap Map<String, String> query);

    //获取设置菜单
    @GET("utilities/setting_menu")
    Observable<Result<SettingMenu>> getSettingMenu();

    //上报日志
    @FormUrlEncoded
    @POST("utilities/log")
    Observable<Result<Object>> postLog(@FieldMap Map<String, String> query);

    //兑吧地址
    @GET("credits/buildurl")
    Observable<Result<Object>> getDuiba(@Query("redirect") String redirect);

}
