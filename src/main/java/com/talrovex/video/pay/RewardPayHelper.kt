/*
 * Creates reward orders through PaymentService.rewardGenerateOrder and then launches Alipay or
 * WeChat, or finishes a wallet payment. It follows the same order as PayHelper: putParams fills a
 * shared map, each pay method adds pay_method, a loading dialog spans the request, and onNext
 * dismisses it. Unlike PayHelper, it keeps no order id or pay-from marker. Its wallet callback
 * posts CountValue(0) without refetching the user or updating the cached balance.
 */
package com.talrovex.video.pay

import android.app.Activity
import android.app.Dialog
import com.google.gson.internal.LinkedTreeMap
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.talrovex.video.bean.pro.PayOrderInfo
import com.talrovex.video.event.CountValue
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Constants
import com.talrovex.video.network.Result
import com.talrovex.video.payment.AliPayHelper
import com.talrovex.video.payment.network.PaymentService
import com.talrovex.video.util.LoadingDialogUtil
import org.greenrobot.eventbus.EventBus

class RewardPayHelper(private val activity: Activity) {

    /**
     * Values are typed Any, so callers can pass non-string parameters. Entries persist between
     * calls, and only pay_method is replaced each time.
     */
    private val params = HashMap<String, Any>()

    fun getActivity(): Activity {
        return activity
    }

    fun putParams(map: Map<String, Any>) {
        params.putAll(map)
    }

    fun payWithAlipay() {
        params["pay_method"] = "mobile_alipay"
        val dialog = LoadingDialogUtil.show(activity)
        Api.createRX(PaymentService::class.java)
                .rewardGenerateOrder(params)
                .subscribe(object : BaseSubscriber<Result<PayOrderInfo<Any>>>() {
                    override fun onNext(result: Result<PayOrderInfo<Any>>?) {
                        super.onNext(result)
                        // The cast targets a non-null type, so a null result or a null resultData
                        // throws here instead of being skipped.
                        val resultData = result?.resultData as PayOrderInfo<Any>
                        val aliPayHelper = AliPayHelper(activity, resultData.order_id)
                        // The payment field is passed to AliPayHelper in its string form, together
                        // with the order id.
                        aliPayHelper.pay2(resultData.payment.toString())
                        dialog.dismiss()
                    }
                })
    }

    fun payWithWallet() {
        params["pay_method"] = "wallet"
        val dialog = LoadingDialogUtil.show(activity)
        Api.createRX(PaymentService::class.java)
                .rewardGenerateOrder(params)
                .subscribe(RewardWalletCallback(dialog))
    }

    fun payWithWechat() {
        params["pay_method"] = "weixin_app"
        params["wxpay_cfg_appid"] = Constants.WECHAT_APP_ID
        val dialog = LoadingDialogUtil.show(activity)
        Api.createRX(PaymentService::class.java)
                .rewardGenerateOrder(params)
                .subscribe(object : BaseSubscriber<Result<PayOrderInfo<Any>>>() {
                    override fun onNext(result: Result<PayOrderInfo<Any>>?) {
                        super.onNext(result)
                        val resultData = result?.resultData as PayOrderInfo<Any>
                        // The WeChat payload is read as a Gson map, with each PayReq field taken
                        // as toString of the matching key. An absent key becomes the text "null".
                        val payMap = resultData.payment as LinkedTreeMap<*, *>
                        val api = WXAPIFactory.createWXAPI(activity, Constants.WECHAT_APP_ID)
                        api.registerApp(Constants.WECHAT_APP_ID)
                        val req = PayReq()
                        req.appId = payMap["appid"].toString()
                        req.partnerId = payMap["partnerid"].toString()
                        req.prepayId = payMap["prepayid"].toString()
                        req.packageValue = payMap["package"].toString()
                        req.nonceStr = payMap["noncestr"].toString()
                        req.timeStamp = payMap["timestamp"].toString()
                        req.sign = payMap["sign"].toString()
                        api.sendReq(req)
                        dialog.dismiss()
                    }
                })
    }

    /**
     * Ignores the order payload, posts CountValue(0) and closes the loading dialog, in that order.
     */
    private class RewardWalletCallback constructor(private val dialog: Dialog) : BaseSubscriber<Result<PayOrderInfo<Any>>>() {

        override fun onNext(result: Result<PayOrderInfo<Any>>?) {
            super.onNext(result)

            EventBus.getDefault().post(CountValue(0))
            dialog.dismiss()
        }
    }
}
