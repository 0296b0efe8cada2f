/*
 * Receives the jump-rule response that ends the splash ad request chain and stores the tmall, jd
 * and taobao rules in LocalStore. On a load error it clears the stored open ad instead.
 */
package com.talrovex.video.fragment

import android.content.Context
import com.talrovex.video.bean.ad.AppJumpRule
import com.talrovex.video.database.LocalStore
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import org.json.JSONObject

class AppJumpRuleSubscriber(private val context: Context) : BaseSubscriber<Result<AppJumpRule>>() {
    override fun onLoadError(code: String?, message: String?, errorBody: JSONObject?): Boolean {
        LocalStore.getInstance(context).saveOpenAd(null, "")
        return true
    }

    override fun onNext(appJumpRuleResult: Result<AppJumpRule>?) {
        super.onNext(appJumpRuleResult)
        // The !! throws if the result is null, so a null response never reaches the three saves.
        val appJumpRule = appJumpRuleResult!!.resultData
        LocalStore.getInstance(context).saveJumpRule("tmall", appJumpRule.tmall)
        LocalStore.getInstance(context).saveJumpRule("jd", appJumpRule.jd)
        LocalStore.getInstance(context).saveJumpRule("taobao", appJumpRule.taobao)
    }
}
