/*
 * Wraps the ZhugeSDK singleton for app analytics. The init methods start the SDK.
 * reportUserProfile identifies the current user from AppPreferences. The trackEvent variants put
 * one or two string attributes into a JSONObject and pass it to trackEventJson. Every tracking
 * path ends in trackEventJson, which forwards the event name and attributes to the SDK's track
 * call. The platform helpers build a Platform from its class by reflection and return its name, or
 * null when it can't be built.
 */
package com.talrovex.video.util

import android.content.Context
import com.talrovex.video.socialcomm.platform.Platform
import com.zhuge.analysis.stat.ZhugeParam
import com.zhuge.analysis.stat.ZhugeSDK
import org.json.JSONException
import org.json.JSONObject

object AnalyticsUtil {
    @JvmStatic
    fun initSdk(context: Context) {
        // The application context is passed instead of the caller's, so a screen's context is
        // never the one handed to the long-lived SDK singleton.
        ZhugeSDK.getInstance().init(context.applicationContext)
    }

    @JvmStatic
    fun getPlatformName2(clazz: Class<out Platform>?): String? {
        if (clazz == null) {
            return null
        } else {
            var platform: Platform? = null
            var platName: String? = null
            try {
                // Class.newInstance calls the public no-argument constructor. A missing or
                // inaccessible constructor lands in the catches below and the method returns null,
                // while an exception thrown inside the constructor is not caught here and
                // propagates.
                platform = clazz.newInstance()
                platName = platform!!.getPlatformName()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
            return platName
        }
    }

    /**
     * 上报用户信息
     */
    @JvmStatic
    fun reportUserProfile(context: Context?) {
        // A null context drops the report without reading any preferences.
        if (context == null) {
            return
        }
        val jsonObject = JSONObject()
        // If a put fails, the fields added before it stay in the object and the partial profile is
        // still sent.
        try {
            jsonObject.put("name", AppPreferences.getInstance().lastUserName)
            jsonObject.put("avatar", AppPreferences.getInstance().avatar)
            jsonObject.put("guid", AppPreferences.getInstance().lastUserGuid)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        sendProfile(context, jsonObject)
    }

    private fun sendProfile(context: Context?, json: JSONObject?) {
        val userId = AppPreferences.getInstance().lastUserGuid
        // The guid stored in the profile is read again as the identify user id, so both come from
        // the same preference.
        ZhugeSDK.getInstance().identify(context, userId, json)
    }

    @JvmStatic
    fun initSdkWithConfig(context: Context) {
        // No options are set on the builder before build.
        val config = ZhugeParam.Builder().build()
        ZhugeSDK.getInstance().initWithParam(context.applicationContext, config)
    }

    @JvmStatic
    fun trackEvent(context: Context?, eventName: String, attributeName: String, attributeValue: String) {
        // The object is assigned before put, so even if put throws, the event is still tracked
        // with a non-null, possibly empty attribute object.
        var jsonObject: JSONObject? = null
        try {
            jsonObject = JSONObject()
            jsonObject.put(attributeName, attributeValue)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        trackEventJson(context, eventName, jsonObject)
    }

    @JvmStatic
    fun trackPlatformEvent(clazz: Class<out Platform>?, event: String?, attributeName: String?, attributeValue: String?): String? {
        if (clazz == null) {
            return null
        } else {
            var platform: Platform? = null
            var platName: String? = null
            try {
                // Same reflective lookup as getPlatformName2; the name is also handed to noOp
                // together with the event arguments.
                platform = clazz.newInstance()
                platName = platform!!.getPlatformName()
                noOp(platName, event, attributeName, attributeValue)
            } catch (e: InstantiationException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
            return platName
        }
    }

    @JvmStatic
    fun trackEventWithTwoAttributes(context: Context?, eventName: String,
                                    attributeNameOne: String, attributeValueOne: String,
                                    attributeNameTwo: String, attributeValueTwo: String) {
        var jsonObject: JSONObject? = null
        try {
            // For example, ("type", "vip") and ("from", "home") give {"type":"vip","from":"home"}.
            // If both names are equal, the second put overwrites the first and one key remains.
            jsonObject = JSONObject()
            jsonObject.put(attributeNameOne, attributeValueOne)
            jsonObject.put(attributeNameTwo, attributeValueTwo)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        trackEventJson(context, eventName, jsonObject)
    }

    @JvmStatic
    fun trackEventJson(context: Context?, event: String?, json: JSONObject? = null) {
        ZhugeSDK.getInstance().track(context, event, json)
    }

    @JvmStatic
    fun noOp(platName: String?, event: String?, attributeName: String?, attributeValue: String?) {
        // nothing
    }
}
