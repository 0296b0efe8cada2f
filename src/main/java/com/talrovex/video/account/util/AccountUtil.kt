/*
 * Account-related network calls gathered as static helpers, each started in one call and reporting
 * back, if at all, through a NetworkUtil listener. Requests run fire-and-forget: results are
 * either ignored, passed to a listener, or stored in AppPreferences. fetchAllUserInfo chains two
 * requests through PublicInfoFunc and PrivateInfoSaveFunc, so the private-info response is saved
 * and drives the public-info request, whose result is saved before the listener hears success. The
 * user-info calls read the user key from AppPreferences, and the play-sync link reaches the server
 * in two ways: fetched directly with a custom User-Agent, or passed to AdService.
 */
package com.talrovex.video.account.util

import android.content.Context
import android.text.TextUtils
import com.igexin.sdk.PushManager
import com.talrovex.video.account.bean.User
import com.talrovex.video.account.network.UserService
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.network.service.AdService
import com.talrovex.video.network.service.MineService
import com.talrovex.video.network.service.PushService
import com.talrovex.video.util.DeviceUtil
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.widget.MessageCaptcha
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object AccountUtil {

    /**
     * 上传个推cid.
     *
     */
    @JvmStatic
    fun uploadPushCid(context: Context) {
        val pushService = Api.createRX(PushService::class.java)
        // The client id is read from the push SDK at call time and sent as is.
        val cid = PushManager.getInstance().getClientid(context)
        // No subscribeOn or observeOn is set here, so threading is whatever Api.createRX gives the
        // observable.
        val observable = pushService.pushCid(cid)
        observable.subscribe(object : BaseSubscriber<Result<Any>>() {
            //修改cid成功
            override fun onNext(o: Result<Any>) {
                // Only the base handling runs; the response content is not used.
                super.onNext(o)
            }
        })
    }

    /**
     * 发送user_agent.
     *
     */
    @JvmStatic
    fun sendUserAgentRequest(playSyncLink: String?) {
        // Null or empty links end here before any request, so the !! on the URL below cannot
        // throw.
        if (TextUtils.isEmpty(playSyncLink)) {
            return
        }

        // The device id is appended with no separator, e.g. id "abc123" gives "tmtAndroidabc123";
        // with no id only the prefix is sent.
        val result = StringBuilder("tmtAndroid")
        val deviceId = DeviceUtil.getDeviceId2()
        if (!TextUtils.isEmpty(deviceId)) {
            result.append(deviceId)
        }

        val builder = Request.Builder()
        builder.url(playSyncLink!!)
        builder.header("User-Agent", result.toString())
        val request = builder.build()
        // A new OkHttpClient is built per call and the request runs asynchronously; failures are
        // dropped without notice.
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {

            }

            override fun onResponse(call: Call, response: Response) {
                // The body is never read; closing the response releases the connection.
                response.close()
            }
        })
    }

    // 人机验证通过后请求短信验证码
    @JvmStatic
    fun getCaptcha(context: Context?, mobile: String, captchaType: String, countryCode: String, getCaptchaInterface: NetworkUtil.GetCaptchaListener) {
        // The SMS request is sent only after the human-verification dialog succeeds, carrying its
        // ticket and randstr; cancel and dialog errors go straight to the listener.
        MessageCaptcha.createCaptchaDialog(context, object : MessageCaptcha.CaptchaResultListener {
            override fun onSuccess(ticket: String, randstr: String) {
                val map: MutableMap<String, String> = HashMap(3)
                map["mobile"] = mobile
                map["country_code"] = countryCode
                map["captcha_type"] = captchaType
                // Only the three social captcha types add check_user_unique, always as "true";
                // other types leave the key out entirely.
                val checkUserUnique = "weibo" == captchaType || "weixin" == captchaType || "qq" == captchaType
                if (checkUserUnique) {
                    map["check_user_unique"] = checkUserUnique.toString()
                }
                map["ticket"] = ticket
                map["randstr"] = randstr
                Api.createV2RX(MineService::class.java).getMobileCaptcha(map).subscribe(object : BaseSubscriber<Result<Any>>() {
                    override fun onNext(objectResult: Result<Any>) {
                        // A failed request reaches getCaptchaInterface through onError below.
                        super.onNext(objectResult)
                        getCaptchaInterface.onNetSuccess()
                    }

                    // Base error handling runs first, then the listener is told.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        getCaptchaInterface.onError()
                    }
                })
            }

            override fun onCancel() {
                getCaptchaInterface.onCancel()
            }

            override fun onError() {
                getCaptchaInterface.onError()
            }
        }).show()
    }

    /**
     * Unlike the other helpers this one sets schedulers itself: work runs on io and the listener
     * is called on the main thread.
     */
    @JvmStatic
    fun fetchAllUserInfo(getUserInfos: NetworkUtil.GetUserAllInfoListener) {

        val guid = AppPreferences.getInstance().userUniqueKey
        val userService = Api.createApi(UserService::class.java)
        // Fields are one semicolon-separated string, one name per requested field.
        val fields = "email;wealth_index;login_mobile;country_code;wallet;identity;number_of_private_videos;income;is_round_table_authority"
        // Private info first; PublicInfoFunc saves it and requests public info, then
        // PrivateInfoSaveFunc saves that public result as the profile.
        val observable = userService.getUserPrivateInfo(guid, fields)
                .flatMap(PublicInfoFunc!!)
                .map(PrivateInfoSaveFunc!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())



        // Success is reported only after both requests and both saves; a failure at any step
        // reaches onError instead.
        observable.subscribe(object : Subscriber<Any>() {
            override fun onNext(o: Any) {
                getUserInfos.onSuccess()
            }

            override fun onCompleted() {

            }

            override fun onError(throwable: Throwable) {
                getUserInfos.onError()
            }
        })
    }

    // 获取个人信息,可多个字段.  不存本地
    @JvmStatic
    fun fetchUserInfo(fields: String, listener: NetworkUtil.GetUserInfoListener) {
        val guid = AppPreferences.getInstance().userUniqueKey

        // Nothing is saved locally here, and the listener receives the user straight from
        // resultData.
        val userService = Api.createRX(UserService::class.java)
        val userInfo = userService.getUserPrivateInfo(guid, fields)
        userInfo.subscribe(object : BaseSubscriber<Result<User>>() {
            override fun onError(e: Throwable) {
                super.onError(e)
                listener.onError(e)
            }

            override fun onNext(userInfoResultResult: Result<User>) {
                super.onNext(userInfoResultResult)
                val user = userInfoResultResult.resultData
                listener.onSuccess(user)
            }

        })
    }


    @JvmStatic
    fun syncAdLink(playSyncLink: String?) {
        // A null or empty link sends nothing.
        if (TextUtils.isEmpty(playSyncLink)) return
        val adService = Api.createRX(AdService::class.java)
        // Here the link is handed to AdService as a parameter rather than requested directly as in
        // sendUserAgentRequest.
        val observable = adService.syncLink(playSyncLink)
        observable.subscribe(object : Subscriber<Result<Any>>() {
            override fun onCompleted() {

            }

            override fun onError(throwable: Throwable) {
                // Errors are only printed; callers get no signal.
                throwable.printStackTrace()
            }

            override fun onNext(objectResult: Result<Any>) {

            }

        })
    }


}
