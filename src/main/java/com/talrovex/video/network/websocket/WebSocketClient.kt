/*
 * Keeps one OkHttp WebSocket to the chat server and logs and relays its events. The constructor
 * picks the debug or release URL once from preferences. connect() builds a fresh client and opens
 * the socket. An internal listener updates isClosed and forwards each event to the optional
 * mListener. Sends and close act on whichever socket connect() opened last and do nothing before
 * the first connect().
 */
package com.talrovex.video.network.websocket

import android.util.Log
import com.talrovex.video.log.LogUtils
import com.talrovex.video.util.AppLogger
import com.talrovex.video.util.AppPreferences
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.logging.HttpLoggingInterceptor
import okio.ByteString

class WebSocketClient {

     //debug
    private val WEBSOCKET_URL_DEBUG = com.talrovex.video.network.Constants.server("ws://chat-debug.example:1234")
    //release
    private val WEBSOCKET_URL_RELEASE = com.talrovex.video.network.Constants.server("ws://chat.example:1234")

    /**
     * Fixed at construction, so changing debug mode later only affects new instances.
     */
    private var url : String
    /**
     * Only assigned in connect(), so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var client: OkHttpClient
    private val CLOSE = 1000
    var mWebSocket : WebSocket? = null
    /**
     * Becomes true only after a completed close and false on open. onFailure leaves it unchanged.
     */
    var isClosed = false
    /**
     * Can be set or replaced at any time. Events that arrive while it is null are only logged.
     */
    var mListener: WebSocketListener?=null

    init {
        val debugMode = AppPreferences.getInstance().debugMode
        url = if (debugMode){
            WEBSOCKET_URL_DEBUG
        } else{
            WEBSOCKET_URL_RELEASE
        }
    }

    /**
     * Each call replaces client and mWebSocket with new ones. The handshake runs asynchronously,
     * and its result arrives through the listener callbacks.
     */
    fun connect(){
        AppLogger.error("websocket","connect()")
        val loggingInterceptor =
            HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    Log.d("websocket", message)
                    LogUtils.json("websocket",message)
                }
            })
        // BODY level also logs the handshake request and response headers, sent to both Logcat and
        // LogUtils.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        val builder = OkHttpClient.Builder()
        // OkHttp pings every 40 seconds. A missing pong fails the socket through onFailure.
        builder.writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(15, TimeUnit.SECONDS)
            .pingInterval(40,TimeUnit.SECONDS)
        builder.addInterceptor(loggingInterceptor)
        // A failed connection is not retried silently. It surfaces once as onFailure, and the
        // caller decides whether to connect again.
        builder.retryOnConnectionFailure(false)
        client = builder.build()
        val request = Request.Builder()
            .url(url)
            .build()
        mWebSocket = client.newWebSocket(request, createListener())

    }

    /**
     * The wrapper is created per connection. It runs on OkHttp's socket thread, so any UI work
     * belongs to the forwarded listener.
     */
    private fun createListener() : WebSocketListener {
        return object : WebSocketListener(){
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)
                isClosed = true
                AppLogger.error("websocket","onClosed:code:$code,reason:$reason")
                if (mListener!=null){
                    mListener?.onClosed(webSocket, code, reason)
                }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosing(webSocket, code, reason)
                AppLogger.error("websocket","onClosing:code:$code,reason:$reason")
                if (mListener!=null){
                    mListener?.onClosing(webSocket, code, reason)
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                AppLogger.error("websocket","onFailure:Exception:${t.toString()}" +
                        ",response.code:${response?.code}" +
                        "response:${response?.body}")
                if (mListener!=null){
                    mListener?.onFailure(webSocket, t, response)
                }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
                AppLogger.error("websocket","onMessage:$text")
                if (mListener!=null){
                    mListener?.onMessage(webSocket,text)
                }
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                isClosed = false
                AppLogger.error("websocket","onOpen:response:${response.body}")
                if (mListener!=null){
                    mListener?.onOpen(webSocket, response)
                }
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                super.onMessage(webSocket, bytes)
                AppLogger.error("websocket","onMessage:bytes:${bytes.toString()}")
                if (mListener!=null){
                    mListener?.onMessage(webSocket, bytes)
                }
            }
        }
    }

    /**
     * Passing null detaches the consumer without closing the socket.
     */
    fun setWebSocketListener(listener: WebSocketListener?) {
        mListener = listener
    }
    /**
     * Text is logged before sending. OkHttp queues it, and nothing is sent if connect() was never
     * called.
     */
    fun sendText(text: String?) {
        AppLogger.error("websocket","sendText:$text")
        mWebSocket?.send(text!!)
    }
    fun sendTextByte(bytes : ByteString?){
        mWebSocket?.send(bytes!!)
    }
    /**
     * Code 1000 is the WebSocket normal-closure status. OkHttp then reports onClosing and
     * onClosed, and onClosed sets isClosed.
     */
    fun close(){
        mWebSocket?.close(CLOSE,"normal close")
    }



}
