/*
 * Receives push SDK callbacks. A new client id is uploaded through PushService with a
 * PushCidSubscriber. A transmitted message's payload is parsed as JSON and shown as a notification
 * on the getui channel, which opens MainActivity with either a url or a guid extra. The other
 * callbacks only log or do nothing. The notification manager is looked up once, lazily, and then
 * reused.
 */
package com.talrovex.video.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.BindAliasCmdMessage
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.talrovex.video.activities.MainActivity
import com.talrovex.video.network.Api
import com.talrovex.video.network.service.PushService

import org.json.JSONException
import org.json.JSONObject
import com.talrovex.video.R

class TMTIntentService : GTIntentService() {

    /**
     * The lookup waits until first use because a field initializer runs before the service's base
     * context is attached, when getSystemService cannot yet be used.
     */
    private val notificationManagerLazy = lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onReceiveOnlineState(context: Context?, isOnline: Boolean) {

    }

    override fun onReceiveCommandResult(context: Context?, cmdMessage: GTCmdMessage?) {
        // 10010: result of binding an alias
        if (cmdMessage != null && cmdMessage.action == 10010) {
            // The cast assumes every action 10010 message is a BindAliasCmdMessage; any other
            // subclass would throw ClassCastException here.
            Log.d(
                "GTIntentService",
                "bind alias result sn = "
                        + (cmdMessage as BindAliasCmdMessage).sn
                        + ", code = "
                        + cmdMessage.code
            )
        }
    }

    override fun onNotificationMessageClicked(context: Context?, msg: GTNotificationMessage?) {
        Log.i("TAAAAAAAA", "messageClicked")
    }

    override fun onReceiveClientId(context: Context?, clientId: String?) {
        if (clientId != null) {
            // A null id is ignored, and the request is sent only when subscribe is called.
            Api.createRX(PushService::class.java).pushCid(clientId).subscribe(PushCidSubscriber())
        }
    }

    override fun onReceiveMessageData(context: Context?, msg: GTTransmitMessage?) {
        val bytes = msg?.payload
        // On API 26 and above the channel must exist before notify is called; creating it again
        // with the same id on every message does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("getui", "通知", NotificationManager.IMPORTANCE_DEFAULT)
            getNotificationManager().createNotificationChannel(channel)
        }
        if (bytes != null) {
            // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
            val payloadText = String(bytes)
            try {
                // A payload that is not a JSON object throws JSONException, and no notification is
                // shown; a missing title or content key becomes an empty string through optString.
                val json = JSONObject(payloadText)
                val title = json.optString("title")
                val content = json.optString("content")
                val pushType = json.optString("push_type")
                val intent = Intent(this, MainActivity::class.java).apply {
                    action = "android.intent.action.oppopush"
                    putExtra("push_type", pushType)
                }
                // optString never returns null, so only the exact value url adds a url extra; any
                // other value, including a missing key, adds guid instead.
                if(pushType != null && pushType == "url"){
                    intent.putExtra("url",json.optString("url"))
                }else{
                    intent.putExtra("guid", json.optString("guid"))
                }
                // The low 32 bits of the current time serve as both the request code and the
                // notification id, so notifications posted in different milliseconds get separate
                // PendingIntents and do not replace each other.
                val requestCode = System.currentTimeMillis().toInt()
                val contentIntent = PendingIntent.getActivity(
                    this,
                    requestCode, intent, 0
                )
                val notification = NotificationCompat.Builder(this, "getui")
                    .setContentTitle(title)
                    .setContentText(content)
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true)
                    // notification small icon resource
                    .setSmallIcon(R.drawable.ic_notification)
                    .build()
                getNotificationManager().notify(requestCode, notification)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun onReceiveServicePid(context: Context?, pid: Int) {
    }

    override fun onNotificationMessageArrived(context: Context?, msg: GTNotificationMessage?) {
        Log.i("TAAAAAAAA", "messageArrived")
    }

    fun getNotificationManager(): NotificationManager {
        return notificationManagerLazy.value
    }
}
