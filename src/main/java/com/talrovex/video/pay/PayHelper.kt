/*
 * Creates a payment order on the server for one of three methods and then hands the result to
 * Alipay, WeChat or a wallet balance refresh. Callers first fill the shared params map through
 * putParams; each pay method then adds its own pay_method and posts the map to
 * PaymentService.generateOrder. A loading dialog is shown before the request and dismissed at the
 * end of onNext. The Alipay and WeChat paths save the order id and a pay-from marker in
 * AppPreferences. The wallet path refetches the user, caches the new balance and posts
 * CountValue(0) on EventBus.
 */
package com.talrovex.video.pay

import android.app.Activity
import android.app.Dialog
import com.google.gson.internal.LinkedTreeMap
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.talrovex.video.account.bean.User
import com.talrovex.video.account.util.AccountUtil
import com.talrovex.video.account.util.NetworkUtil
import com.talrovex.video.bean.pro.PayOrderInfo
import com.talrovex.video.event.CountValue
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Constants
import com.talrovex.video.network.Result
import com.talrovex.video.payment.AliPayHelper
import com.talrovex.video.payment.network.PaymentService
import com.talrovex.video.util.LoadingDialogUtil
import com.talrovex.video.util.AppPreferences
import org.greenrobot.eventbus.EventBus

class PayHelper(private val activity: Activity, private val payType: String? = null) {

    /**
     * Entries build up across calls and are never cleared, so pay_method is overwritten by each
     * call, while wxpay_cfg_appid stays after a WeChat call.
     */
    private val params = HashMap<String, String>()

    fun getActivity(): Activity {
        return activity
    }

    fun putParams(map: Map<String, String>) {
        params.putAll(map)
    }

    fun payWithAlipay() {
        params["pay_method"] = "mobile_alipay"
        val dialog = LoadingDialogUtil.show(activity)
        Api.createRX(PaymentService::class.java)
            .generateOrder(params)
            .subscribe(object : BaseSubscriber<Result<PayOrderInfo<Any>>>() {
                override fun onNext(result: Result<PayOrderInfo<Any>>) {
                    super.onNext(result)
                    val resultData = result.resultData
                    // onNext expects a non-null resultData, since the !! throws otherwise; the
                    // order id is stored before Alipay is started.
                    AppPreferences.getInstance().putString2("order_id", resultData!!.order_id)
                    // Only the exact value "charge" records "charge"; null or any other payType
                    // records "report". For example, PayPopWindow passes "charge", while
                    // OrderInfoPopWindow passes nothing.
                    if ("charge" == payType) {
                        AppPreferences.getInstance().setPayFrom("charge")
                    } else {
                        AppPreferences.getInstance().setPayFrom("report")
                    }
                    val aliPayHelper = AliPayHelper(activity, resultData.order_id)
                    aliPayHelper.pay2(resultData.payment.toString())
                    dialog.dismiss()
                }
            })
    }

    fun payWithWallet() {
        params["pay_method"] = "wallet"
        val dialog = LoadingDialogUtil.show(activity)
        Api.createRX(PaymentService::class.java)
            .generateOrder(params)
            .subscribe(WalletPayCallback(dialog))
    }

    fun payWithWechat() {
        params["pay_method"] = "weixin_app"
        params["wxpay_cfg_appid"] = Constants.WECHAT_APP_ID
        val dialog = LoadingDialogUtil.show(activity)
        Api.createRX(PaymentService::class.java)
            .generateOrder(params)
            .subscribe(object : BaseSubscriber<Result<PayOrderInfo<Any>>>() {
                override fun onNext(result: Result<PayOrderInfo<Any>>) {
                    super.onNext(result)
                    val resultData = result.resultData
                    AppPreferences.getInstance().putString2("order_id", resultData!!.order_id)
                    // payment is typed Any, so Gson delivers the JSON object as a LinkedTreeMap; a
                    // non-map payment makes this cast throw.
                    val payMap = resultData.payment as LinkedTreeMap<*, *>
                    val api = WXAPIFactory.createWXAPI(activity, Constants.WECHAT_APP_ID)
                    // The app id is registered with the WeChat API before sendReq uses it.
                    api.registerApp(Constants.WECHAT_APP_ID)
                    val req = PayReq()
                    // A missing key yields the text "null", because toString on a null map value
                    // returns that string in Kotlin.
                    req.appId = payMap["appid"].toString()
                    req.partnerId = payMap["partnerid"].toString()
                    req.prepayId = payMap["prepayid"].toString()
                    req.packageValue = payMap["package"].toString()
                    req.nonceStr = payMap["noncestr"].toString()
                    req.timeStamp = payMap["timestamp"].toString()
                    req.sign = payMap["sign"].toString()
                    api.sendReq(req)
                    if ("charge" == payType) {
                        AppPreferences.getInstance().setPayFrom("charge")
                    } else {
                        AppPreferences.getInstance().setPayFrom("report")
                    }
                    dialog.dismiss()
                }
            })
    }

    /**
     * On order success it starts a user-info fetch and dismisses the dialog at once, without
     * waiting for the fetch to finish.
     */
    private class WalletPayCallback internal constructor(private val dialog: Dialog) : BaseSubscriber<Result<PayOrderInfo<Any>>>() {

        override fun onNext(t: Result<PayOrderInfo<Any>>) {
            super.onNext(t)
            AccountUtil.fetchUserInfo("wallet", WalletUserInfoListener())
            dialog.dismiss()
        }

        private class WalletUserInfoListener : NetworkUtil.GetUserInfoListener {
            override fun onSuccess(user: User) {
                // The balance is cached before the event is posted, so subscribers that read
                // AppPreferences.getWallet see the new value.
                AppPreferences.getInstance().setWallet(user.wallet)
                EventBus.getDefault().post(CountValue(0))
            }
        }
    }
}
