/*
 * Runs a live audio round-table room. A WebSocket carries room events such as user lists,
 * microphone grants, invitations and closure, while a shared RTC audio room instance handles the
 * channel, seats and the local microphone. On view creation the fragment builds a fresh RTC
 * instance, attaches its delegate, wires the buttons, resets audio effects, opens the socket, and
 * loads auth info, speakers, room detail and the raise-hand list over REST. Each refresh_user_list
 * message rebuilds the seat and listener lists, works out this user's role from the microphone
 * list, redraws the role controls and rejoins the channel. Network, screen and resume callbacks
 * all go through one reconnect, which runs at most once per two seconds while disconnected.
 */
package com.talrovex.video.chat.fragment

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.alivc.rtc.AliRtcEngine.AliRTCSDK_Client_Role
import com.alivc.rtc.AliRtcEngine.AliRtcAudioEffectReverbMode
import com.alivc.rtc.AliRtcEngine.AliRtcAudioEffectVoiceChangerMode
import com.alivc.rtc.AliRtcEngine.AliRtcAudioPlayingStateCode
import com.alivc.rtc.AliRtcEngine.AliRtcNetworkQuality
import com.aliyun.rtc.audiochatroom.rtc.RTCAudioLiveRoomDelegate
import com.google.gson.Gson
import com.talrovex.video.R
import com.talrovex.video.ScreenListener
import com.talrovex.video.chat.adapter.ChatRoomAudienceAdapter
import com.talrovex.video.chat.adapter.ChatRoomCircleAdapter
import com.talrovex.video.chat.bean.ChatGroup
import com.talrovex.video.chat.bean.RtcAuthInfo
import com.talrovex.video.chat.network.ChatService
import com.talrovex.video.chat.popwindow.BtFocusPopupWindow
import com.talrovex.video.chat.popwindow.BtIfAgreeOnVoicePopupWindow
import com.talrovex.video.chat.popwindow.RoundTableMorePopup
import com.talrovex.video.chat.event.FloatingEvent
import com.talrovex.video.chat.event.LabelHolder
import com.talrovex.video.chatroom.rtc.ChatRoomState
import com.talrovex.video.databinding.FragmentChatRoomBinding
import com.talrovex.video.fragment.BaseNetWatchFragment
import com.talrovex.video.fragment.mine.author.AuthorFragment
import com.talrovex.video.listener.RequireLogin
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.network.ResultList
import com.talrovex.video.network.websocket.ChatUser
import com.talrovex.video.network.websocket.ChatUserList
import com.talrovex.video.network.websocket.WebSocketClient
import com.talrovex.video.util.AppLogger
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.util.AnalyticsUtil
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.EventBusUtil
import com.talrovex.video.util.HtmlUtil
import com.talrovex.video.util.JsonUtils
import com.talrovex.video.util.NetworkUtils
import com.talrovex.video.util.SecurityUtils
import com.talrovex.video.util.StatusBarUtils
import com.talrovex.video.widget.DividerGridItemDecoration
import com.talrovex.video.widget.ToastHelper
import com.talrovex.video.widget.UsualDialogFragment
import com.talrovex.video.widget.layoutmanager.MyCircleLayoutManager
import com.talrovex.video.widget.popwindow.share.BtShareLinkPopWindow

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.json.JSONObject

import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers

/**
 * The role strings "host" and "onvoice" drive most branches; any other value, including null, gets
 * the listener treatment in the view and in the RTC client role.
 */
class ChatRoomFragment : BaseNetWatchFragment(), RequireLogin, ScreenListener.ScreenStateListener {
    companion object {
        /**
         * Without a role argument myRole starts null, so the first layout and channel join use the
         * listener setup until a user-list refresh resolves the real role.
         */
        fun newInstance(roomId: String): ChatRoomFragment {
            val b = Bundle()
            b.putString("roomId", roomId)
            val f = ChatRoomFragment()
            f.arguments = b
            return f
        }

        /**
         * Passing "host" matters beyond the first layout: resolveMyRole keeps "host" for a user
         * missing from the microphone list only when myRole already holds "host".
         */
        fun newInstance(roomId: String, role: String): ChatRoomFragment {
            val b = Bundle()
            b.putString("roomId", roomId)
            b.putString("role", role)
            val f = ChatRoomFragment()
            f.arguments = b
            return f
        }
    }

    lateinit var binding: FragmentChatRoomBinding

    /**
     * Set from the "roomId" argument in onCreate; most REST calls, the socket identity message and
     * the channel join all use it.
     */
    var roomId: String? = null
    var myRole: String? = null
    var baseUrl: String? = null
    /**
     * Set once microphone_count reaches 10, so that a later refresh with fewer seats knows to
     * bring the hands-up button back.
     */
    var isFull = false
    /**
     * Guards the hands-up click so a second raise request is not sent while one is pending;
     * cleared on seat changes, cancellation and go_microphone.
     */
    var isHandsUp = false
    /**
     * Timestamp of the last connect attempt; reconnect skips any call made within 2000 ms of it.
     */
    var lastConnectTime: Long = 0

    var table: ChatGroup? = null

    var authInfo: RtcAuthInfo? = null

    private var headsetPlugReceiver: HeadsetPlugReceiver? = null
    private val screenListener: ScreenListener by lazy {
        ScreenListener(context)
    }
    /**
     * The user's chosen local-mic state; go_microphone re-applies it right after entering a seat,
     * so a mute made earlier survives taking the mic.
     */
    private var muteMic: Boolean = false
    /**
     * Set when the socket closes normally, fails, or certain RTC errors arrive; the next onOpen
     * consumes it and calls leaveSeat once before sending the identity message.
     */
    var needsLeaveSeat: Boolean = false
    /**
     * Latch so the bad-network toast appears once; it re-arms only when an empty-uid report shows
     * Network_Good or better.
     */
    private var hasShowBadNetwork: Boolean = false
    /**
     * False after close or failure and true after any received message, even one that fails to
     * parse; reconnect does nothing while it is true.
     */
    var isConnected: Boolean = false
    var failed: Boolean = false
    var reconnect: Boolean = false
    var reconnectCount: Int = 0
    /**
     * Starting contents for the raise-hand adapter before the first getUpHandUsers result replaces
     * them.
     */
    private var applyOnVoiceListeners: List<ChatUser> = ArrayList()

    /**
     * Tapping your own seat opens your author page; tapping someone else with a non-empty guid
     * opens the focus popup, and only for the host.
     */
    private var circleAdapter: ChatRoomCircleAdapter = ChatRoomCircleAdapter(object : ChatRoomCircleAdapter.OnAudienceClickListener {
        override fun onclickAudience(user: ChatUser) {
            user?.let {
                if (it.guid == AppPreferences.getInstance().lastUserGuid) {
                    gotoAuthorFragment(user)
                } else {
                    if (!it.guid.isNullOrEmpty() && myRole == "host") {
                        showFocusPopup(user)
                    }
                }
            }
        }
    })
    private var myUser: ChatUser? = null
    /**
     * This adapter lists users who raised a hand, while audienceAdapter lists listeners; both use
     * the same adapter class with different click rules.
     */
    private val onVoiceAdapter = ChatRoomAudienceAdapter()
    private val audienceAdapter = ChatRoomAudienceAdapter()
    /**
     * Ear-back, the selected reverb and changer modes, and the current audio item are bookkeeping
     * that resetRtcState clears on every role change.
     */
    private var mEarBack = false
    private var mSelectedEffectReverbMode = 0
    private var mSelectedEffectChangeMode = 0
    /**
     * The effect or background item last passed to flushAudioEffectState; resetAudioEffects and
     * the playback-ended callback reset its flags.
     */
    private var mCurrAudioFileInfo: com.aliyun.rtc.audiochatroom.bean.BgmInfo? = null
    private var mRtcAudioLiveApi: com.aliyun.rtc.audiochatroom.api.RtcAudioLiveApi? = null
    /**
     * One-shot pair: both turn true the first time RECORD_AUDIO is seen as granted.
     * hasRecordPermission is never reset, so checkPermissionChanged can rejoin the channel at most
     * once per fragment instance.
     */
    private var permissionChanged: Boolean = false
    private var hasRecordPermission: Boolean = false
    /**
     * Code elsewhere reaches RECORD_AUDIO by index 1, so reordering this array changes which
     * permission the checks look at.
     */
    private val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE
    )
    var webSocketClient = WebSocketClient()
    /**
     * True until the first onOpen finishes. After that, identity messages carry type "reconnect",
     * and network-type or screen-on callbacks may reconnect.
     */
    var isFirst = true
    val gson = Gson()

    /**
     * Filled by resolveMyRole and passed to the avatar menu popup so it can offer options that
     * depend on being on the mic.
     */
    private var isOnMicrophone: Boolean = false

    /**
     * Created lazily and attached to the RTC instance in onChildCreateView; onDestroy detaches it
     * with setDelegate(null).
     */
    private val mCallBack: RTCAudioLiveRoomDelegate by lazy {
        object : RTCAudioLiveRoomDelegate() {

            /**
             * Clearing both status flags when playback ends makes flushAudioEffectState treat the
             * item as not requested for play the next time it is passed in.
             */
            override fun onAudioPlayingStateChanged(audioPlayingStatus: AliRtcAudioPlayingStateCode) {
                super.onAudioPlayingStateChanged(audioPlayingStatus)
                if (audioPlayingStatus == AliRtcAudioPlayingStateCode.AliRtcAudioPlayingEnded) {
                    mCurrAudioFileInfo?.playStatus = 0
                    mCurrAudioFileInfo?.loopStatus = 0
                }
            }

            override fun onEnterSeat(seatInfo: com.aliyun.rtc.audiochatroom.bean.SeatInfo) {
                super.onEnterSeat(seatInfo)
                AppLogger.error("websocket", "onEnterSeat")
            }

            /**
             * The join result code is not checked; any result just redraws the controls for the
             * current myRole.
             */
            override fun onJoinChannelResult(result: Int, channel: String?) {
                super.onJoinChannelResult(result, channel)
                AppLogger.error("websocket", "onJoinChannelResult")
                AppLogger.error("websocket", "myrole:$myRole")
                updateView()
            }

            override fun onLeaveChannelResult(result: Int) {
                AppLogger.error("websocket", "onLeaveChannelResult:$result")
            }

            /**
             * Leaving a seat for any reason resets isHandsUp and swaps the cancel button back to
             * hands-up.
             */
            override fun onLeaveSeat(seatInfo: com.aliyun.rtc.audiochatroom.bean.SeatInfo) {
                super.onLeaveSeat(seatInfo)
                showHandsUpButton()
                AppLogger.error("websocket", "onLeaveSeat")
            }

            /**
             * The check runs while holding a lock on the RTCAudioLiveRoom class object. Any uid
             * whose uplink falls between Network_Bad and Network_VeryBad sets the latch, but the
             * toast appears only when uid is empty. For example, a remote uid going bad first sets
             * the latch without a toast, which then suppresses the toast for an empty-uid report
             * until an empty-uid report of Good or better clears it.
             */
            override fun onNetworkQualityChanged(uid: String, downQuality: AliRtcNetworkQuality, upQuality: AliRtcNetworkQuality) {
                super.onNetworkQualityChanged(uid, downQuality, upQuality)
                synchronized(com.aliyun.rtc.audiochatroom.rtc.RTCAudioLiveRoom::class.java) {
                    if (upQuality.value >= AliRtcNetworkQuality.Network_Bad.value && upQuality.value <= AliRtcNetworkQuality.Network_VeryBad.value && !hasShowBadNetwork) {
                        hasShowBadNetwork = true
                        if (TextUtils.isEmpty(uid)) {
                            ToastHelper.showShortToast(getString(R.string.alivc_audiochatroom_net_bad_hint))
                        }
                    } else if (TextUtils.isEmpty(uid) && upQuality.value <= AliRtcNetworkQuality.Network_Good.value) {
                        hasShowBadNetwork = false
                    }
                }
            }

            /**
             * The first group of codes destroys the shared RTC instance and nulls it, so the next
             * sharedInstance call creates a new one. One code asks for permissions again, one
             * shows a microphone toast, and the last pair only marks the seat to be left on the
             * next socket open.
             */
            override fun onOccurError(error: Int) {
                AppLogger.error("websocket", "onOccurError:$error")
                when (error) {
                    16908812, android.R.style.TextAppearance_Material_SearchResult_Subtitle, 33620229 -> {
                        sharedInstance()?.destroy()
                        com.aliyun.rtc.audiochatroom.rtc.RTCAudioLiveRoom.instance = null
                    }
                    17040392 -> {
                        AppLogger.error("websocket", "")
                        requestPermissions()
                    }
                    17040393 -> {
                        ToastHelper.showShortToast("麦克风不可用")
                    }
                    17105409, 17105410 -> {
                        needsLeaveSeat = true
                    }
                }
            }

            override fun onPublishChangedNotify(uid: Int, isPublished: Boolean) {
                super.onPublishChangedNotify(uid, isPublished)
                AppLogger.error("websocket", "onPublishChangedNotify:$isPublished")
            }

            /**
             * The room closing on the RTC side moves to the end screen and closes this fragment,
             * with no socket cleanup beyond what onDestroy does.
             */
            override fun onRoomDestroy() {
                AppLogger.error("websocket", "onRoomDestroy")
                ChatEndFragment().start(context)
                dismiss()
            }

            /**
             * The uid is range-checked as a seat index into mSeatInfos; that seat's user id is
             * then used to look up and flag its mute state.
             */
            override fun onSeatMutedChanged(uid: Int, isMuted: Boolean) {
                super.onSeatMutedChanged(uid, isMuted)
                AppLogger.error("websocket", "onSeatMutedChanged")
                if (uid >= 0 && uid < mSeatInfos.size) {
                    val muteUid = mSeatInfos[uid % 10].userId
                    updateSeatMute(muteUid, isMuted)
                }
            }

            /**
             * Updates the speaking flag of one seat in place, then rebinds the whole circle;
             * out-of-range indexes are ignored.
             */
            override fun onSeatVolumeChanged(seatIndex: Int, speaking: Boolean) {
                super.onSeatVolumeChanged(seatIndex, speaking)

                if (seatIndex >= 0 && seatIndex < mSeatInfos.size) {
                    val info = mSeatInfos[seatIndex]
                    info.setSpeaking(speaking)
                    mSeatInfos[seatIndex] = info
                    circleAdapter.notifyDataSetChanged()
                }
            }

            /**
             * Any role change clears the audio-effect bookkeeping only; the SDK's effect state is
             * reset separately by resetAudioEffects.
             */
            override fun onUpdateRoleNotify(oldRole: AliRTCSDK_Client_Role, newRole: AliRTCSDK_Client_Role) {
                super.onUpdateRoleNotify(oldRole, newRole)
                AppLogger.error("websocket", "onUpdateRoleNotify:")
                resetRtcState()
                if (oldRole == AliRTCSDK_Client_Role.AliRTCSDK_live && newRole == AliRTCSDK_Client_Role.AliRTCSDK_Interactive) {
                    ToastHelper.showShortToast("")
                }
            }
        }
    }
    private var isHost: Boolean = false
    private val mSeatInfos: MutableList<com.aliyun.rtc.audiochatroom.bean.SeatInfo> = ArrayList()
    private var mBgmFils: List<com.aliyun.rtc.audiochatroom.bean.BgmInfo> = ArrayList()
    private var mAudioEffectFiles: List<com.aliyun.rtc.audiochatroom.bean.BgmInfo> = ArrayList()

    internal var chatUserList: ChatUserList? = null
    private var mySeatIndex: Int = -1
    private var mMuteAllRemoteAudioPlaying: Boolean = false

    /**
     * OkHttp calls these methods on its own threads, which is why several branches post RTC calls
     * or view changes to the main thread.
     */
    val mWebSocketListener: WebSocketListener = object : WebSocketListener() {

        // Close codes 1000 (normal) and 1001 (going away) count as intentional. They mark the seat
        // to leave and tear the room down unless the client already reports itself closed. Any
        // other code starts a reconnect.
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            isConnected = false
            if (code != 1000 && code != 1001) {
                reconnect()
            } else {
                needsLeaveSeat = true
                if (!webSocketClient.isClosed) {
                    leaveRoom()
                }
            }
        }

        // A failure does not reconnect here. It only marks the state, so the next network, screen
        // or resume callback reconnects and the following open leaves the seat first.
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            failed = true
            isConnected = false
            needsLeaveSeat = true
            Log.e("websocket", "response.code:" + response?.code)
        }

        // Dispatches on the "type" field. A missing field or bad JSON throws into the catch, which
        // logs the error, and isConnected is still set to true afterwards.
        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            try {
                val `object` = JSONObject(text)
                val type = `object`["type"]
                // The host destroys the RTC room outright. Everyone else leaves the channel on the
                // main thread and closes the socket. Both then open the room detail page and
                // dismiss.
                if ("close_round_table" == type) {
                    if (myRole == "host") {
                        closeRoundTable()
                    } else {
                        com.aliyun.rtc.audiochatroom.utils.TaskExecutor.getInstance().postToMainThread(object : Runnable {
                            override fun run() {
                                sharedInstance()?.leaveChannel()
                            }
                        })
                        webSocketClient.close()
                    }
                    exitRoomAndNotify()
                } else if ("reserved_position_time_out" == type) {
                    // Only a toast and an analytics event; the seat or role change itself arrives
                    // through a later user-list refresh.
                    ToastHelper.showShortToast("您来晚了，自动转为旁听")
                    trackDownMic("预约晚来自动转旁听")
                } else if ("refresh_raise_hand_list" == type) {
                    refreshRaiseHandList()
                } else if ("cancel_user_raise_hand" == type) {
                    onCancelRaiseHand()
                } else if ("invite_user_go_microphone" == type) {
                    // Opens a dialog that counts down ten seconds; if it is neither accepted nor
                    // refused in time, it refuses for the user.
                    showInviteDialog()
                } else if ("user_refuse_invite_go_microphone" == type) {
                    val user = `object`["user"]
                    // The "user" payload is parsed with Gson. For non-hosts the toast appears only
                    // when this device's guid equals the parsed userId field.
                    val u = gson.fromJson<ChatUser>(user.toString(), ChatUser::class.java)
                    if (myRole == "host") {
                        ToastHelper.showShortToast(u.username + "")
                    } else {
                        if (AppPreferences.getInstance().lastUserGuid == u.userId) {
                            ToastHelper.showShortToast("您已拒绝上麦")
                        }
                    }
                } else if ("user_agree_invite_go_microphone" == type) {
                    val user = `object`["user"]
                    val u = gson.fromJson<ChatUser>(user.toString(), ChatUser::class.java)
                    if (myRole == "host") {
                        ToastHelper.showShortToast(u.username + "")
                    }
                } else if ("let_user_down_microphone" == type) {
                    ToastHelper.showShortToast("主讲人已将您设置为旁听")
                    // Leaves the RTC seat at once; the role and controls follow when the next
                    // refresh_user_list arrives.
                    val aliRtcMember = sharedInstance()
                    aliRtcMember?.leaveSeat()
                    trackDownMic("主讲人设置为旁听")
                } else if ("go_microphone" == type) {
                    isHandsUp = false
                    val aliRtcMember = sharedInstance()
                    // Entering the seat comes first and the stored muteMic is re-applied right
                    // after, so the new speaker starts in whatever mic state they last chose.
                    aliRtcMember?.enterSeat()
                    val aliRtcMember1 = sharedInstance()
                    aliRtcMember1?.muteLocalMic(muteMic)
                    trackTakeMic()
                } else if ("down_microphone" == type) {
                    showHandsUpButton()
                    val aliRtcMember = sharedInstance()
                    aliRtcMember?.leaveSeat()
                    trackDownMic("主动下麦转旁听")
                } else if ("refresh_user_list" == type) {
                    // Parsing happens on the socket thread and only the view update is posted to
                    // the main thread; chatUserList is replaced before the post runs.
                    val data = `object`.getString("data")
                    chatUserList = gson.fromJson<ChatUserList>(data, ChatUserList::class.java)
                    com.aliyun.rtc.audiochatroom.utils.TaskExecutor.getInstance().postToMainThread(object : Runnable {
                        override fun run() {
                            refreshUserList()
                        }
                    })
                } else if ("refresh_round_table_title" == type) {
                    val b = `object`.getString("title")
                    // The title is read from the message and applied on the UI thread through the
                    // hosting activity; nothing happens if the fragment is detached.
                    activity?.runOnUiThread { binding.title.text = b }
                } else if ("quit_by_other_device" == type) {
                    com.aliyun.rtc.audiochatroom.utils.TaskExecutor.getInstance().postToMainThread(object : Runnable {
                        override fun run() {
                            sharedInstance()?.leaveChannel()
                        }
                    })
                    webSocketClient.close()
                    ToastHelper.showShortToast("您的另一个设备已操作退出该圆桌")
                    dismiss()
                }
            } catch (e: Exception) {
                AppLogger.error("websocket", "onMessage:Exception:$e")
                e.printStackTrace()
            }
            isConnected = true
        }

        // Each open, first or reconnect, sends one identity message: round_table.guid, the user's
        // guid, name and avatar, the time in seconds, the sign, and type "reconnect" after the
        // first open.
        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            if (needsLeaveSeat) {
                needsLeaveSeat = false
                sharedInstance()?.leaveSeat()
            }
            val root = JSONObject()
            val round_table = JSONObject()
            round_table.put("guid", roomId)
            root.put("round_table", round_table)
            val user = JSONObject()
            val uid = AppPreferences.getInstance().lastUserGuid
            user.put("guid", uid)
            user.put("username", AppPreferences.getInstance().lastUserName)
            user.put("avatar", AppPreferences.getInstance().getAvatar())
            root.put("user", user)
            val time = System.currentTimeMillis() / 1000
            root.put("time", time)

            // The random string is inserted into the signature at a time-dependent position
            val tmp = "round_table_guid=" + roomId +
                    "&time=" + time +
                    "&user_guid=" + uid
            // The signed string is the room guid, the time and the user guid joined in query form,
            // in that fixed order.
            val sign = SecurityUtils.hmacSha1Hex(tmp, "")
            // Worked example: time 1000000123 gives 1000000123 % 40 = 3, so the result is
            // sign[0,3) + 24 random characters + sign[3,end). If the hex digest is 40 characters
            // long, every pos from 0 to 39 falls inside it.
            val pos = (time % 40).toInt()
            val randomString = SecurityUtils.randomString(24)
            val a = sign.substring(0, pos)
            val b = sign.substring(pos)
            val result = a + randomString + b
            root.put("sign", result)

            if (!isFirst) {
                root.put("type", "reconnect")
            }
            webSocketClient.sendText(root.toString())
            // Cleared only after the message is handed to the client, so a reconnect that fails
            // before opening keeps isFirst unchanged.
            reconnect = false
            isFirst = false
        }
    }


    /**
     * The channel leave is posted to the main thread, while the socket close and dismiss run
     * immediately on the calling thread.
     */
    private fun leaveRoom() {
        com.aliyun.rtc.audiochatroom.utils.TaskExecutor.getInstance().postToMainThread(object : Runnable {
            override fun run() {
                sharedInstance()?.leaveChannel()
            }
        })
        webSocketClient.close()
        dismiss()
    }

    /**
     * Unlike the listener path, this runs leaveChannel and destroy directly on the calling thread,
     * which for close_round_table is the socket thread.
     */
    private fun closeRoundTable() {
        sharedInstance()?.leaveChannel()
        sharedInstance()?.destroy()
        webSocketClient.close()
    }

    /**
     * Creates the shared RTC instance if none exists, then joins roomId under the stored user name
     * with the given role. Every user-list refresh calls this through switchClientRole.
     */
    private fun setClientRole(role: AliRTCSDK_Client_Role) {
        val name = AppPreferences.getInstance().lastUserName
        if (com.aliyun.rtc.audiochatroom.rtc.RTCAudioLiveRoom.instance == null) {
            com.aliyun.rtc.audiochatroom.rtc.RTCAudioLiveRoom.instance = ChatRoomState.createRtc()
        }
        sharedInstance()?.joinChannel(roomId, name, role)
    }

    /**
     * muteMic becomes false even if the SDK call fails; the icon and toast change only when
     * muteLocalMic returns 0.
     */
    private fun unmuteMicrophone() {
        muteMic = false
        val ret = sharedInstance()?.muteLocalMic(muteMic)
        if (ret != null) {
            if (ret == 0) {
                updateMicIcon()
                ToastHelper.showShortToast(getString(if (muteMic) R.string.alivc_audiochatroom_mute_microphone else R.string.alivc_audiochatroom_unmute_microphone))
            }
        }
    }

    /**
     * The icon always reflects muteMic; the change is posted to the UI thread because callers
     * include socket and SDK callbacks.
     */
    private fun updateMicIcon() {
        activity?.runOnUiThread {
            binding.run {
                if (muteMic) {
                    openVoice.text = ""
                    val dr1 = HtmlUtil.getDrawable(context, R.drawable.icon_microphone_off)
                    openVoice.setCompoundDrawablesWithIntrinsicBounds(dr1, null, null, null)
                } else {
                    openVoice.text = ""
                    val dr1 = HtmlUtil.getDrawable(context, R.drawable.icon_microphone_on)
                    openVoice.setCompoundDrawablesWithIntrinsicBounds(dr1, null, null, null)
                }
            }
        }
    }

    /**
     * Confirming only sends down_microphone to the server; the seat itself is left in the socket
     * handler for the down_microphone message.
     */
    private fun showDownMicDialog() {
        val builder = UsualDialogFragment.UsualDialogFragmentBuilder()
        builder.setTitle("转旁听后，上麦需再次举手申请，确定下麦？")
        builder.setCancel("", object : UsualDialogFragment.OnClickListener {
            override fun onClick(f: UsualDialogFragment?) {
                f?.dismiss()
            }
        })
        builder.setSubmit("", object : UsualDialogFragment.OnClickListener {
            override fun onClick(f: UsualDialogFragment?) {
                userOperation("down_microphone")
                f?.dismiss()
            }
        })
        builder.setCanDismiss(true, object : UsualDialogFragment.OnClickListener {
            override fun onClick(f: UsualDialogFragment?) {
                f?.dismiss()
            }
        })
        val dialog = builder.build()
        dialog.showDialog(childFragmentManager)
    }

    /**
     * Shown only to the host, and skipped when the target's name equals the host's own stored
     * name, so the host cannot demote themselves from this dialog.
     */
    private fun showDownUserVoiceDialog(userGuid: String?, username: String?) {
        if (myRole == "host") {
            if (username != AppPreferences.getInstance().lastUserName) {
                val builder = UsualDialogFragment.UsualDialogFragmentBuilder()
                builder.setTitle("" + username + "")
                builder.setCancel("", object : UsualDialogFragment.OnClickListener {
                    override fun onClick(f: UsualDialogFragment?) {
                        f?.dismiss()
                    }
                })
                builder.setSubmit("", object : UsualDialogFragment.OnClickListener {
                    override fun onClick(f: UsualDialogFragment?) {
                        hostOperation(userGuid, "down_microphone")
                        f?.dismiss()
                    }
                })
                val dialog = builder.build()
                dialog.showDialog(childFragmentManager)
            }
        }
    }


    /**
     * showUpOrDown is true when the caller sees exactly 10 microphone users; see the applicant
     * click handler in onChildCreateView.
     */
    private fun showAgreeOnVoicePopup(user: ChatUser?, showUpOrDown: Boolean) {
        val menuPopupWindow = BtIfAgreeOnVoicePopupWindow(context!!, user, showUpOrDown)
        menuPopupWindow.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
    }

    private fun showInviteDialog() {
        // A one-element array so the button callbacks can record an answer that the countdown's
        // completion then checks.
        val flag = booleanArrayOf(false)
        val builder = UsualDialogFragment.UsualDialogFragmentBuilder()
        builder.setTitle("主讲人邀请您上麦")
        builder.setContent("")
        builder.setCancel("", object : UsualDialogFragment.OnClickListener {
            override fun onClick(f: UsualDialogFragment?) {
                flag[0] = true
                userOperation("refuse_invite_go_microphone")
                f?.dismiss()

                trackRejectInvite("")
            }
        })
        builder.setSubmit("", object : UsualDialogFragment.OnClickListener {
            override fun onClick(f: UsualDialogFragment?) {
                flag[0] = true
                userOperation("agree_invite_go_microphone")
                f?.dismiss()

                trackAcceptInvite()
            }
        })
        // Closing the dialog without a button leaves flag[0] false, so the countdown still sends a
        // refusal when it finishes.
        builder.setCanDismiss(true, object : UsualDialogFragment.OnClickListener {
            override fun onClick(f: UsualDialogFragment?) {
                f?.dismiss()
            }
        })
        val dialog = builder.build()
        // Worked example: interval emits 0 through 10, one per second; the map turns these into 10
        // down to 0, so the content text shows 10 after one second and 0 after eleven, and then
        // onCompleted fires.
        val delay = 10
        // Counts down the remaining seconds; the invitation is refused when it runs out
        Observable.interval(1, TimeUnit.SECONDS)
                .take(delay + 1)
                .map { delay - it }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onNext(value: Long) {
                        dialog.setContentText(value.toString())
                    }

                    override fun onCompleted() {
                        if (!flag[0]) {
                            userOperation("refuse_invite_go_microphone")
                            dialog.dismiss()

                            trackRejectInvite("系统倒计时拒绝")
                        }
                    }

                    override fun onError(e: Throwable) {}
                })
        dialog.showDialog(childFragmentManager)
    }

    private fun showFocusPopup(user: ChatUser) {
        val menuPopupWindow = BtFocusPopupWindow(context!!, user)
        menuPopupWindow.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Used when the microphone list is full: a different icon, half-transparent white text and a
     * disabled button.
     */
    private fun setHandsUpDisabled() {
        activity?.runOnUiThread {
            binding.handsUp.run {
                val dr0 = HtmlUtil.getDrawable(context, R.drawable.icon_parental_guidance)
                setCompoundDrawablesWithIntrinsicBounds(dr0, null, null, null)
                setTextColor(0x7fffffff)
                setEnabled(false)
                text = ""
            }
        }
    }

    /**
     * Resets isHandsUp before the UI work, so the flag is already false even when no activity is
     * attached and nothing is redrawn.
     */
    private fun showHandsUpButton() {
        isHandsUp = false
        activity?.runOnUiThread {
            val handsUp = binding.handsUp
            handsUp.visibility = View.VISIBLE
            val cancelHandsUp = binding.cancelHandsUp
            cancelHandsUp.visibility = View.GONE
        }
    }

    /**
     * Each tracking helper needs table, which is set only after loadRoundTableDetail succeeds;
     * events before that are dropped without notice.
     */
    private fun trackCancelRaiseHand() {
        if (table != null) {
            AnalyticsUtil.trackEventWithTwoAttributes(context, "小圆桌_热聊_取消举手", "", table!!.title, "", table!!.guid)
        }
    }

    private fun trackMoreClick() {
        AnalyticsUtil.trackEvent(context, "小圆桌_省略号", "", "")
    }

    private fun trackRoomEnd() {
        if (table != null) {
            AnalyticsUtil.trackEventWithTwoAttributes(context, "小圆桌_热聊_结束", "", table!!.title, "", table!!.guid)
        }
    }

    private fun trackRoomEnter() {
        if (table != null) {
            AnalyticsUtil.trackEventWithTwoAttributes(context, "小圆桌_热聊_进入", "", table!!.title, "", table!!.guid)
        }
    }

    /**
     * The JSON-attribute helpers catch and print any exception while building the attribute
     * object, so tracking never interrupts the calling flow.
     */
    private fun trackTakeMic() {
        if (table != null) {
            try {
                val `object` = JSONObject()
                `object`.put("", table!!.title)
                `object`.put("", table!!.guid)
                AnalyticsUtil.trackEventJson(context, "小圆桌_热聊_上麦", `object`)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    private fun trackRaiseHand() {
        if (table != null) {
            AnalyticsUtil.trackEventWithTwoAttributes(context, "小圆桌_热聊_举手申请上麦", "", table!!.title, "", table!!.guid)
        }
    }

    private fun trackInviteFriend(mark: String) {
        if (table != null) {
            try {
                val `object` = JSONObject()
                `object`.put("", mark)
                `object`.put("", table!!.title)
                `object`.put("", table!!.guid)
                AnalyticsUtil.trackEventJson(context, "小圆桌_热聊_邀请好友", `object`)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    private fun trackDownMic(mark: String) {
        if (table != null) {
            try {
                val `object` = JSONObject()
                `object`.put("", mark)
                `object`.put("", table!!.title)
                `object`.put("", table!!.guid)
                AnalyticsUtil.trackEventJson(context, "小圆桌_热聊_下麦", `object`)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    private fun trackQuit() {
        if (table != null) {
            AnalyticsUtil.trackEventWithTwoAttributes(context, "小圆桌_热聊_退出", "", table!!.title, "", table!!.guid)
        }
    }

    private fun trackAcceptInvite() {
        if (table != null) {
            AnalyticsUtil.trackEventWithTwoAttributes(context, "小圆桌_热聊_接受上麦邀请", "", table!!.title, "", table!!.guid)
        }
    }

    private fun trackRejectInvite(mark: String) {
        if (table != null) {
            try {
                val `object` = JSONObject()
                `object`.put("", mark)
                `object`.put("", table!!.title)
                `object`.put("", table!!.guid)
                AnalyticsUtil.trackEventJson(context, "小圆桌_热聊_拒绝上麦邀请", `object`)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Adds guid only when roomId is set; the response is not inspected here, and the room shutdown
     * reaches clients through close_round_table.
     */
    private fun closeClubHouse() {
        val params = HashMap<String, String>()
        if (roomId != null) {
            params["guid"] = roomId!!
        }
        Api.createRX<ChatService>(ChatService::class.java).closeClubHouse(params).subscribe(object : BaseSubscriber<Result<Any>>() {})
    }

    /**
     * A null userGuid makes this a no-op apart from the log line. Any failure shows a retry toast,
     * and only cancel_user_raise_hand shows a toast on success.
     */
    private fun hostOperation(userGuid: String?, operation: String) {
        AppLogger.error("operation", "host operation:" + operation + ",userGuid:" + userGuid)
        if (userGuid != null) {
            Api.create<ChatService>(ChatService::class.java).hostOperation(roomId, userGuid, operation).subscribe(object : BaseSubscriber<Result<Any>>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    ToastHelper.showShortToast("操作失败，请重新操作")
                }

                override fun onNext(result: Result<Any>) {
                    super.onNext(result)
                    when (operation) {
                        "cancel_user_raise_hand" -> ToastHelper.showShortToast("")
                    }
                }
            })
        }
    }

    /**
     * On success the hands-up button is replaced by the cancel button and isHandsUp is set; a
     * failed request leaves the UI unchanged.
     */
    private fun raiseHand() {
        Api.create<ChatService>(ChatService::class.java).raiseHand(roomId).subscribe(object : BaseSubscriber<Result<Any>>() {
            override fun onNext(result: Result<Any>) {
                super.onNext(result)
                ToastHelper.showShortToast("上麦申请已发送，等待主讲人通过")
                isHandsUp = true
                val handsUp = binding.handsUp
                handsUp.visibility = View.GONE
                val cancelHandsUp = binding.cancelHandsUp
                cancelHandsUp.visibility = View.VISIBLE
            }
        })
    }

    /**
     * A non-empty result shows the applicant panel with its count and list; an empty one, or the
     * subscriber's onLoadAll callback, hides it.
     */
    private fun refreshRaiseHandList() {
        // Copied into a local val so the null check still holds inside the request code even if
        // the field changes.
        val roomId = this.roomId
        if (roomId != null) {
            val filters = HashMap<String, String>()
            filters["fields"] = "avatar"
            Api.create<ChatService>(ChatService::class.java).getUpHandUsers(roomId, filters).subscribe(object : BaseSubscriber<ResultList<ChatUser>>() {
                override fun onLoadAll() {
                    super.onLoadAll()
                    AppLogger.error("websocket", "onLoadAll")
                    AppLogger.error("websocket", "binding.applyOnVoiceLayout.visibility = View.GONE")
                    binding.applyOnVoiceLayout.visibility = View.GONE
                }

                override fun onNext(result: ResultList<ChatUser>?) {
                    super.onNext(result)
                    if (result != null) {
                        val resultData = result.resultData
                        val count = resultData.size
                        if (count > 0) {
                            AppLogger.error("websocket", "binding.applyOnVoiceLayout.visibility = View.VISIBLE")
                            binding.applyOnVoiceLayout.visibility = View.VISIBLE
                            val countStr = "" + count
                            binding.applyOnVoiceTitle.text = countStr
                            onVoiceAdapter.updateAudiences(result.resultData)
                            onVoiceAdapter.notifyDataSetChanged()
                        } else {
                            AppLogger.error("websocket", "binding.applyOnVoiceLayout.visibility = View.GONE")
                            binding.applyOnVoiceLayout.visibility = View.GONE
                        }
                    }
                }
            })
        }
    }

    /**
     * Only cancel_raise_hand changes the UI locally on success; the other operations wait for the
     * matching socket message to drive the seat state.
     */
    private fun userOperation(operation: String) {
        AppLogger.error("operation", "user operation:$operation")
        Api.create<ChatService>(ChatService::class.java).userOperation(roomId, operation).subscribe(object : BaseSubscriber<Result<Any>>() {
            override fun onNext(result: Result<Any>) {
                super.onNext(result)
                when (operation) {
                    "cancel_raise_hand" -> {
                        ToastHelper.showShortToast("")
                        isHandsUp = false
                        val handsUp = binding.handsUp
                        handsUp.visibility = View.VISIBLE
                        val cancelHandsUp = binding.cancelHandsUp
                        cancelHandsUp.visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * Each permission in the array is requested separately while RECORD_AUDIO is not granted, and
     * only a grant at index 1 sets the one-shot flags. If RECORD_AUDIO is already granted, nothing
     * is requested and the flags are set on the index-1 pass.
     */
    private fun requestPermissions() {
        val activity = activity
        if (activity != null) {
            for (i in permissions.indices) {
                if (ContextCompat.checkSelfPermission(activity, permissions[1]) != PackageManager.PERMISSION_GRANTED) {
                    com.tbruyelle.rxpermissions.RxPermissions(activity)
                            .request(permissions[i])
                            .subscribe { granted ->
                                if (granted == true && i == 1 && !hasRecordPermission && !permissionChanged) {
                                    hasRecordPermission = true
                                    permissionChanged = true
                                }
                            }
                } else if (i == 1) {
                    if (!hasRecordPermission && !permissionChanged) {
                        hasRecordPermission = true
                        permissionChanged = true
                    }
                }
            }
        }
    }

    /**
     * Clears local bookkeeping only; no SDK call is made here.
     */
    private fun resetRtcState() {
        mMuteAllRemoteAudioPlaying = false
        mCurrAudioFileInfo = null
        mSelectedEffectReverbMode = 0
        mSelectedEffectChangeMode = 0
        mEarBack = false
    }

    /**
     * contains and indexOf use SeatInfo's equality, so a probe with only userId set finds a seat
     * only if that equality compares user ids. After the flag changes, the whole seat list is
     * handed back to the adapter.
     */
    private fun updateSeatMute(muteUid: String?, isMuted: Boolean) {
        if (muteUid != null) {
            val vInfo = com.aliyun.rtc.audiochatroom.bean.SeatInfo()
            vInfo.userId = muteUid
            if (mSeatInfos.contains(vInfo)) {
                val index = mSeatInfos.indexOf(vInfo)
                mSeatInfos[index].setMuteMic(isMuted)
                circleAdapter.setSpeakerStates(mSeatInfos)
                circleAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Uses the activity as the context and sets the one-shot flags only the first time
     * RECORD_AUDIO is seen as granted.
     */
    private fun checkRecordPermission() {
        val context = activity
        if (context != null) {
            if (ContextCompat.checkSelfPermission(context, permissions[1]) == PackageManager.PERMISSION_GRANTED) {
                if (!hasRecordPermission && !permissionChanged) {
                    hasRecordPermission = true
                    permissionChanged = true
                }
            }
        }
    }

    /**
     * Runs on every resume. The flag is cleared for every role, but only the host and onvoice
     * roles rejoin with the mic, so a listener's grant is used up without a rejoin.
     */
    private fun checkPermissionChanged() {
        checkRecordPermission()
        if (permissionChanged) {
            permissionChanged = false
            if (myRole == "host" || myRole == "onvoice") {
                afterGetPermission()
            }
        }
    }

    /**
     * Stamping lastConnectTime here makes an onResume reconnect in the same two-second window skip
     * the attempt.
     */
    private fun connectWebSocket() {
        lastConnectTime = System.currentTimeMillis()
        AppLogger.error("websocket", "ChatRoomFragment connect()")
        webSocketClient.setWebSocketListener(mWebSocketListener)
        webSocketClient.connect()
    }

    /**
     * A null result or a null gslb list leaves baseUrl null, and that null is also written to the
     * RTC endpoints' baseUrl.
     */
    private fun fetchAuthInfo() {
        val roomId = this.roomId
        if (roomId != null) {
            Api.createRX<ChatService>(ChatService::class.java).getAuthInfo(roomId).subscribe(object : BaseSubscriber<Result<RtcAuthInfo>>() {
                override fun onNext(result: Result<RtcAuthInfo>?) {
                    super.onNext(result)
                    authInfo = result?.resultData
                    baseUrl = authInfo?.gslb?.get(0)
                    com.aliyun.rtc.audiochatroom.endpoints.ApiEndpoints.baseUrl = baseUrl
                }
            })
        }
    }

    /**
     * Three independent requests with no ordering between their results.
     */
    private fun loadData() {
        loadSpeakers()
        loadRoundTableDetail()
        refreshRaiseHandList()
    }

    /**
     * Besides returning the role, this sets myUser, mySeatIndex, isOnMicrophone and possibly
     * isHost. Example: a microphone list of [A, B, me] returns "onvoice" with mySeatIndex 2, while
     * [me, A] returns "host". A user found only among listeners returns "listener", unless myRole
     * was already "host".
     */
    private fun resolveMyRole(): String {
        var role = "host"
        if (chatUserList != null && chatUserList!!.microphone_list != null) {
            val microphoneList = chatUserList!!.microphone_list
            val count = microphoneList.size
            for (i in 0 until count) {
                val user = microphoneList[i]
                if (user.guid == AppPreferences.getInstance().lastUserGuid) {
                    myUser = user
                    mySeatIndex = i
                    isOnMicrophone = true
                    if (i == 0) {
                        isHost = true
                    } else {
                        role = "onvoice"
                    }
                    return role
                }
            }
        }
        // Only fills myUser so the avatar menu works for listeners; if the guid matches more than
        // once, the last match wins.
        if (chatUserList != null && chatUserList!!.listen_list != null) {
            val listenList = chatUserList!!.listen_list
            val count = listenList.size
            for (i in 0 until count) {
                val user = listenList[i]
                if (user.guid == AppPreferences.getInstance().lastUserGuid) {
                    myUser = user
                }
            }
        }
        isOnMicrophone = false
        if (myRole != "host") {
            role = "listener"
        }
        return role
    }

    /**
     * Puts the SDK into a neutral audio state: all effects stopped, background items flagged as
     * stopped, ear-back off, remote audio unmuted, reverb and voice changer off, and the local mic
     * unmuted. The muteMic field itself is not changed.
     */
    private fun resetAudioEffects() {
        val sImpl = sharedInstance()
        sImpl?.stopAllAudioEffects()

        // A null current item gives -1, so no single effect slot is stopped; the background list
        // lookup below runs either way.
        var bgmIndex = if (mCurrAudioFileInfo == null) -1 else mAudioEffectFiles.indexOf(mCurrAudioFileInfo)
        if (bgmIndex != -1) {
            val sImpl1 = sharedInstance()
            sImpl1?.stopAudioEffect(bgmIndex)
        }
        bgmIndex = mBgmFils.indexOf(mCurrAudioFileInfo)
        if (bgmIndex != -1) {
            mBgmFils[bgmIndex].loopStatus = 0
            mBgmFils[bgmIndex].playStatus = mBgmFils[bgmIndex].loopStatus
        }
        val sImpl2 = sharedInstance()
        sImpl2?.enableEarBack(false)
        val sImpl3 = sharedInstance()
        sImpl3?.muteAllRemoteAudioPlaying(false)
        val sImpl4 = sharedInstance()
        sImpl4?.setAudioEffectReverbMode(AliRtcAudioEffectReverbMode.AliRtcSdk_AudioEffect_Reverb_Off)
        val sImpl5 = sharedInstance()
        sImpl5?.setAudioEffectVoiceChangerMode(AliRtcAudioEffectVoiceChangerMode.AliRtcSdk_AudioEffect_Voice_Changer_OFF)
        val sImpl6 = sharedInstance()
        sImpl6?.muteLocalMic(false)
    }

    /**
     * Only the host gets the finish button; the others get quit. Only the host and onvoice roles
     * see the mic toggle, and only listeners see hands-up.
     */
    private fun initRoleView() {
        AppLogger.info("websocket", "initRole:myRole:" + myRole)
        activity?.runOnUiThread {
            binding.run {
                when (myRole) {
                    "host" -> {
                        finishRoom.visibility = View.VISIBLE
                        quit.visibility = View.GONE
                        openVoice.visibility = View.VISIBLE
                        handsUp.visibility = View.GONE
                        cancelHandsUp.visibility = View.GONE
                    }
                    "onvoice" -> {
                        finishRoom.visibility = View.GONE
                        quit.visibility = View.VISIBLE
                        openVoice.visibility = View.VISIBLE
                        handsUp.visibility = View.GONE
                        cancelHandsUp.visibility = View.GONE
                    }
                    else -> {
                        finishRoom.visibility = View.GONE
                        quit.visibility = View.VISIBLE
                        openVoice.visibility = View.GONE
                        handsUp.visibility = View.VISIBLE
                        cancelHandsUp.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Does nothing until room detail has loaded. The share channel the user picks is reported
     * through trackInviteFriend.
     */
    private fun showShareDialog() {
        if (table != null) {
            val b = BtShareLinkPopWindow.Builder()
            b.setShareContext(context)
            b.setShareTitle(table!!.share_title)
            b.setShareDescription(table!!.share_description)
            b.setShareUrl(table!!.share_link)
            b.setShareId(JsonUtils.getFirstImageUrl(table!!.share_image))
            b.setZhugeMarkListener(object : BtShareLinkPopWindow.ShareZhugeMarkListener {
                override fun onClickChannelZhugeMark(channel: String) {
                    trackInviteFriend(channel)
                }
            })
            val shareDialog = b.build()
            shareDialog.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
        }
    }

    /**
     * The speaker list requested here is not used by this class; only the request is made.
     */
    private fun loadSpeakers() {
        val filters = HashMap<String, String>()
        filters["fields"] = "avatar;is_current_user_following"
        Api.createRX<ChatService>(ChatService::class.java).getAllSpeakers(roomId, filters).subscribe(object : BaseSubscriber<ResultList<ChatUser>>() {})
    }

    /**
     * Because reconnect calls init, which reloads this detail, each reconnect replaces table and
     * the title and reports room-enter again.
     */
    private fun loadRoundTableDetail() {
        val roomId = this.roomId
        if (roomId != null) {
            val filters = HashMap<String, Any>()
            filters["fields"] = "description;time_start;host;reservation_go_microphone_user_list;reservation_listen_user_list;reservation_go_microphone_user_num;reservation_listen_user_num;reservation;share_title;share_description;share_image;share_link;is_reservation_go_microphone_full"
            Api.createRX<ChatService>(ChatService::class.java).getRoundTableDetail(roomId, filters).subscribe(object : BaseSubscriber<Result<ChatGroup>>() {
                override fun onNext(result: Result<ChatGroup>) {
                    super.onNext(result)
                    table = result.resultData
                    binding.title.text = table?.title
                    trackRoomEnter()
                }
            })
        }
    }

    /**
     * Speakers join as interactive, everyone else as live; setClientRole rejoins the channel each
     * time this runs.
     */
    private fun switchClientRole() {
        if (myRole == "host" || myRole == "onvoice") {
            setClientRole(AliRTCSDK_Client_Role.AliRTCSDK_Interactive)
        } else {
            setClientRole(AliRTCSDK_Client_Role.AliRTCSDK_live)
        }
    }

    /**
     * For the host a cancel just reloads the applicant panel; for others it means their request
     * was declined, so the hands-up button returns.
     */
    private fun onCancelRaiseHand() {
        if (myRole == "host") {
            refreshRaiseHandList()
        } else {
            AppLogger.error("handsup", "onCancelUserRaiseHand:showUiResetHandsUp()")
            ToastHelper.showShortToast("主讲人未接受您的申请")
            showHandsUpButton()
        }
    }

    /**
     * Posts a LabelHolder event, opens the room detail page when roomId is set, and always
     * dismisses.
     */
    private fun exitRoomAndNotify() {
        EventBus.getDefault().post(LabelHolder(""))
        val roomId = this.roomId
        if (roomId != null) {
            ChatGroup.startRoundTableDetailByGuid(context, roomId, "chatRoom")
        }
        dismiss()
    }

    /**
     * Seats are replaced only when the microphone list is non-empty, so an empty list keeps the
     * previous seats. The global ChatRoomState copy is refreshed at the same time.
     */
    private fun refreshUserList() {
        AppLogger.error("websocket", "onRefreshUserList")
        if (chatUserList != null) {
            if (chatUserList!!.microphone_list != null) {
                if (chatUserList!!.microphone_list.size > 0) {
                    circleAdapter.setUsers(chatUserList!!.microphone_list)
                    mSeatInfos.clear()
                    mSeatInfos.addAll(chatUserList!!.microphone_list)
                    ChatRoomState.seatInfos.clear()
                    ChatRoomState.seatInfos.addAll(mSeatInfos)
                    circleAdapter.setSpeakerStates(ChatRoomState.seatInfos)
                    circleAdapter.notifyDataSetChanged()
                }
                // Example: microphone_count 10 disables hands-up. A later count of 9 brings the
                // button back only if isFull was set earlier, and a null count is treated as 0.
                if ((chatUserList!!.microphone_count ?: 0) >= 10) {
                    isFull = true
                    setHandsUpDisabled()
                } else if (isFull) {
                    showHandsUpButton()
                }
            }
        }
        if (chatUserList != null) {
            val listenCount = chatUserList!!.listen_count
            if (listenCount != null) {
                val count = listenCount.toInt()
                // The listener count is read as a number and converted to Int before formatting; a
                // null count leaves the title unchanged.
                binding.audienceTitle.text = String.format("", count)
            }
        }
        if (chatUserList != null && chatUserList!!.listen_list != null) {
            val listenList = chatUserList!!.listen_list
            if (listenList.size > 0) {
                if (binding.audienceLayout.visibility != View.VISIBLE) {
                    binding.audienceLayout.visibility = View.VISIBLE
                }
                audienceAdapter.updateAudiences(listenList)
                audienceAdapter.notifyDataSetChanged()
            } else {
                binding.audienceLayout.visibility = View.GONE
            }
        }
        // The role must be resolved first, because updateView and switchClientRole both read
        // myRole; this also makes every list refresh rejoin the channel.
        myRole = resolveMyRole()
        updateView()
        switchClientRole()
    }


    /**
     * Called by the host activity; back is handled exactly like the finish or quit buttons.
     */
    fun onBackPressed() {
        confirmExit()
    }

    /**
     * The host must confirm ending the room, and confirming only asks the server to close it. An
     * onvoice user confirms and leaves. Listeners leave at once with no dialog.
     */
    private fun confirmExit() {
        when (myRole) {
            "host" -> {
                val builder = UsualDialogFragment.UsualDialogFragmentBuilder()
                builder.setTitle("结束小圆桌后，所有人将会自动退出，不可再进入，确定结束？")
                builder.setCancel("", object : UsualDialogFragment.OnClickListener {
                    override fun onClick(f: UsualDialogFragment?) {
                        f?.dismiss()
                    }
                })
                builder.setSubmit("", object : UsualDialogFragment.OnClickListener {
                    override fun onClick(f: UsualDialogFragment?) {
                        closeClubHouse()
                        f?.dismiss()

                        trackRoomEnd()
                    }
                })
                builder.setCanDismiss(true, object : UsualDialogFragment.OnClickListener {
                    override fun onClick(f: UsualDialogFragment?) {
                        f?.dismiss()
                    }
                })
                val dialog = builder.build()
                dialog.showDialog(childFragmentManager)
            }
            "onvoice" -> {
                val builder = UsualDialogFragment.UsualDialogFragmentBuilder()
                builder.setTitle("您正在麦上，确定下麦退出小圆桌？")
                builder.setCancel("", object : UsualDialogFragment.OnClickListener {
                    override fun onClick(f: UsualDialogFragment?) {
                        f?.dismiss()
                    }
                })
                builder.setSubmit("", object : UsualDialogFragment.OnClickListener {
                    override fun onClick(f: UsualDialogFragment?) {
                        f?.dismiss()

                        trackQuit()
                        leaveRoom()
                    }
                })
                builder.setCanDismiss(true, object : UsualDialogFragment.OnClickListener {
                    override fun onClick(f: UsualDialogFragment?) {
                        f?.dismiss()
                    }
                })
                val dialog = builder.build()
                dialog.showDialog(childFragmentManager)
            }
            else -> {
                trackQuit()
                leaveRoom()
            }
        }
    }

    /**
     * muteMic is set to true before the SDK call and stays true even when the call fails; the icon
     * and toast change only on a 0 return.
     */
    private fun muteMicrophone() {
        muteMic = true
        val ret = sharedInstance()?.muteLocalMic(muteMic)
        if (ret != null) {
            if (ret == 0) {
                updateMicIcon()
                ToastHelper.showShortToast(getString(if (muteMic) R.string.alivc_audiochatroom_mute_microphone else R.string.alivc_audiochatroom_unmute_microphone))
            }
        }
    }

    /**
     * Keep-screen-on is added to the activity window here and cleared in onDestroy; the screen
     * listener is registered here and unregistered there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            roomId = bundle.getString("roomId")
            myRole = bundle.getString("role")
        }
        screenListener.register(this)
        val hostActivity = activity
        if (hostActivity != null) {
            val window = hostActivity.window
            window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Order matters: the binding must exist before initView, and the RTC instance must be created
     * and given its delegate before resetAudioEffects and any socket message use it. The shared
     * instance is replaced with a fresh one unconditionally.
     */
    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentChatRoomBinding.inflate(inflater, container, false)
        EventBusUtil.register(this)
        binding.run {
            topLayout.layoutParams = LinearLayout.LayoutParams(DisplayUtils.screenWidth, DisplayUtils.screenWidth + 100)
            // Example: a 1080 px screen where 110 dp is 330 px gives a radius of (1080 - 330) / 2
            // = 375 px for the ten-seat circle.
            val radius = (DisplayUtils.screenWidth - DisplayUtils.intDpToPx(110)) / 2
            val layoutManager = MyCircleLayoutManager(radius, 10)
            recyclerview.layoutManager = layoutManager
            // With no item animator, the frequent full rebinds from volume and mute callbacks
            // redraw without change animations.
            recyclerview.itemAnimator = null
            circleAdapter.setUsers(chatUserList?.microphone_list)
            recyclerview.adapter = circleAdapter

            onvoiceRecyclerview.layoutManager = GridLayoutManager(context, 6)
            onVoiceAdapter.updateAudiences(applyOnVoiceListeners)
            onVoiceAdapter.clickListener = object : ChatRoomAudienceAdapter.OnAudienceClickListener {
                override fun onclickAudience(user: ChatUser) {
                    if (myRole == "host") {
                        // The second argument is true exactly when the list holds 10 microphone
                        // users, and false otherwise, including when the count is null.
                        if (chatUserList?.microphone_count != 10) {
                            showAgreeOnVoicePopup(user, false)
                        } else {
                            showAgreeOnVoicePopup(user, true)
                        }
                    }
                }
            }
            onvoiceRecyclerview.adapter = onVoiceAdapter
            // Example: a 1080 px screen where 360 dp is 720 px leaves 360 px, giving 72 px between
            // each of the six columns.
            val spacing = (DisplayUtils.screenWidth - com.aliyun.svideo.common.utils.DensityUtils.dip2px(360)) / 5
            onvoiceRecyclerview.addItemDecoration(DividerGridItemDecoration(context,
                    com.aliyun.svideo.common.utils.DensityUtils.dip2px(10),
                    spacing, R.color.transparent))

            audienceRecyclerview.layoutManager = GridLayoutManager(context, 6)
            audienceAdapter.updateAudiences(chatUserList?.listen_list)
            audienceAdapter.clickListener = MyOnClickListener()
            audienceRecyclerview.adapter = audienceAdapter
            audienceRecyclerview.addItemDecoration(DividerGridItemDecoration(context,
                    com.aliyun.svideo.common.utils.DensityUtils.dip2px(10),
                    spacing, R.color.transparent))
        }

        mRtcAudioLiveApi = com.aliyun.rtc.audiochatroom.api.RtcAudioLiveApi.getInstance()
        com.aliyun.rtc.audiochatroom.rtc.RTCAudioLiveRoom.instance = ChatRoomState.createRtc()
        val instance = sharedInstance()
        instance?.setDelegate(mCallBack)
        initView()
        resetAudioEffects()
        connectWebSocket()
        init()
        return binding.root
    }

    /**
     * Called both at creation and from reconnect, so auth info and room data are re-fetched after
     * every reconnect.
     */
    fun init() {
        fetchAuthInfo()
        loadData()
    }

    /**
     * Leaves the seat and channel, resets the effects, and rejoins with the current role; only the
     * host and onvoice roles take a seat again, so the new mic permission applies.
     */
    fun afterGetPermission() {
        AppLogger.error("websocket", "afterGetPermission")
        sharedInstance()?.leaveSeat()
        sharedInstance()?.leaveChannel()
        resetAudioEffects()
        switchClientRole()
        if (myRole == "host" || myRole == "onvoice") {
            sharedInstance()?.enterSeat()
        }
    }

    /**
     * Receives LabelHolder events posted by the popups; subtitle carries the target user's guid,
     * and extra the username for the demote dialog.
     */
    @Subscribe
    fun onEvent(holder: LabelHolder) {
        AppLogger.error("chatevent", holder.title)
        when (holder.title) {
            "AGREE_USER_GO_MICROPHONE" -> hostOperation(holder.subtitle, "go_microphone")
            "REFUSE_GO_MICROPHONE" -> userOperation("refuse_invite_go_microphone")
            "AGREE_GO_MICROPHONE" -> userOperation("agree_invite_go_microphone")
            "SHOW_DOWN_USER_VOICE_DIALOG" -> showDownUserVoiceDialog(holder.subtitle, holder.extra)
            "INVITE_MICROPHONE" -> hostOperation(holder.subtitle, "invite_user_go_microphone")
            "DOWN_MICROPHONE" -> showDownMicDialog()
            "CANCEL_USER_RAISE_HAND" -> hostOperation(holder.subtitle, "cancel_user_raise_hand")
        }
    }

    /**
     * Detaches the RTC delegate and all adapter click listeners and closes the socket. The shared
     * RTC instance itself is not destroyed here.
     */
    override fun onDestroy() {
        super.onDestroy()
        sharedInstance()?.setDelegate(null)
        circleAdapter.clickListener = null
        onVoiceAdapter.clickListener = null
        audienceAdapter.clickListener = null
        webSocketClient.close()
        screenListener.unregister()
        val hostActivity = activity
        if (hostActivity != null) {
            val window = hostActivity.window
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Builds the seats from any existing list, sets the mic icon from muteMic, and wires every
     * button. Called once, from onChildCreateView.
     */
    fun initView() {
        mSeatInfos.clear()
        if (chatUserList != null && chatUserList!!.microphone_list != null) {
            mSeatInfos.addAll(chatUserList!!.microphone_list)
        }
        updateMicIcon()
        binding.run {
            openVoice.setOnClickListener {
                if (muteMic) {
                    unmuteMicrophone()
                    muteMic = false
                } else {
                    muteMicrophone()
                    muteMic = true
                }
            }
            sendButton.setOnClickListener {
                showShareDialog()
            }
            // Ignored while a request is pending; isHandsUp is set only when the raise request
            // succeeds, so quick double taps before the reply can send two requests.
            handsUp.setOnClickListener {
                if (!isHandsUp) {
                    raiseHand()

                    trackRaiseHand()
                }
            }
            // Confirming sends cancel_raise_hand; the buttons swap back only when that request
            // succeeds.
            cancelHandsUp.setOnClickListener {
                val builder = UsualDialogFragment.UsualDialogFragmentBuilder()
                builder.setTitle("您的上麦申请正在排队中，是否取消申请？")
                builder.setCancel("", object : UsualDialogFragment.OnClickListener {
                    override fun onClick(f: UsualDialogFragment?) {
                        f?.dismiss()
                    }
                })
                builder.setSubmit("", object : UsualDialogFragment.OnClickListener {
                    override fun onClick(f: UsualDialogFragment?) {
                        userOperation("cancel_raise_hand")
                        f?.dismiss()

                        trackCancelRaiseHand()
                    }
                })
                builder.setCanDismiss(true, object : UsualDialogFragment.OnClickListener {
                    override fun onClick(f: UsualDialogFragment?) {
                        f?.dismiss()
                    }
                })
                val dialog = builder.build()
                dialog.showDialog(childFragmentManager)
            }

            finishRoom.setOnClickListener {
                confirmExit()
            }
            quit.setOnClickListener {
                confirmExit()
            }
            // Does nothing until a user-list refresh has found this user in one of the lists and
            // set myUser.
            avatarImage.setOnClickListener {
                if (myUser != null) {
                    context?.let {
                        RoundTableMorePopup(it, myUser!!, isOnMicrophone, table).showAsDropDown(binding.avatarImage)
                        trackMoreClick()
                    }
                }
            }
        }
    }

    /**
     * Network-type switches try to reconnect only after the first open; reconnect itself does
     * nothing while isConnected is still true.
     */
    override fun on4GToWifi() {
        if (!isFirst) {
            reconnect()
        }
        AppLogger.error("websocket", "")
    }

    override fun onWifiTo4G() {
        if (!isFirst) {
            reconnect()
        }
        AppLogger.error("websocket", "")
        ToastHelper.showShortToast("当前正在使用流量")
    }

    /**
     * Only a restored connection reported as a reconnect triggers reconnect; the first connection
     * is left to the initial connectWebSocket.
     */
    override fun onReNetConnected(isReconnect: Boolean) {
        AppLogger.error("websocket", "onReNetConnected:$isReconnect")
        if (isReconnect) {
            reconnect()
        }
    }

    override fun onNetUnConnected() {
        AppLogger.error("websocket", "onNetUnConnected")
        ToastHelper.showShortToast("")
    }

    /**
     * Returns the library's shared instance, creating one first when it is null, so callers after
     * an error-path destroy get a new room object.
     */
    fun sharedInstance(): com.aliyun.rtc.audiochatroom.rtc.RTCAudioLiveRoom? {
        if (com.aliyun.rtc.audiochatroom.rtc.RTCAudioLiveRoom.sharedInstance() == null) {
            com.aliyun.rtc.audiochatroom.rtc.RTCAudioLiveRoom.instance = ChatRoomState.createRtc()
        }
        return com.aliyun.rtc.audiochatroom.rtc.RTCAudioLiveRoom.sharedInstance()
    }

    /**
     * The permission check runs before reconnect, so a newly granted mic permission triggers its
     * rejoin first.
     */
    override fun onResume() {
        super.onResume()
        checkPermissionChanged()
        reconnect()
    }

    /**
     * Runs only when disconnected and more than 2000 ms after the last attempt. Example: last
     * attempt at 10000 ms, a call at 11500 is skipped, and one at 12100 proceeds. The timestamp is
     * updated even when no network is available, so the next attempt also waits two seconds.
     */
    fun reconnect() {
        if (!isConnected) {
            if (System.currentTimeMillis() - lastConnectTime > 2000) {
                lastConnectTime = System.currentTimeMillis()
                AppLogger.error("websocket", "reconnect()")
                if (NetworkUtils.getInstance().isNetworkAvailable) {
                    sharedInstance()?.leaveChannel()
                    init()
                    reconnect = true
                    webSocketClient.connect()
                }
            }
        }
    }

    override fun onPause() {
        // Posted before the superclass pause, so subscribers receive it while the fragment is
        // still in its resumed state.
        EventBus.getDefault().post(FloatingEvent(true))
        super.onPause()
    }

    override fun setStatusBar() {
        StatusBarUtils.setTranslucentStatusBar(activity, null)
        StatusBarUtils.applyFragmentStatusBar(this, true, binding.statusBar)
    }

    /**
     * runOnUiThread inside initRoleView runs at once on the main thread and is queued otherwise,
     * so the direct changes below may land before it when this is called from an SDK callback.
     */
    fun updateView() {
        AppLogger.info("websocket", "updateView")
        initRoleView()
        binding.run {
            when (myRole) {
                "host" -> {
                    handsUp.visibility = View.GONE
                    updateMicIcon()
                }
                "onvoice" -> {
                    handsUp.visibility = View.GONE
                    updateMicIcon()
                }
                else -> {
                    handsUp.visibility = View.VISIBLE
                    handsUp.text = ""
                }
            }
        }
    }


    /**
     * Passing a different item stops the previous one's effect slot and clears its play flag. A
     * loop status of 1 or 4 takes priority over a play status of 1 or 4, and whichever branch
     * plays clears its own flag. The volume is applied in every case, using the item's index in
     * mAudioEffectFiles, which is -1 when the item is not listed.
     */
    fun flushAudioEffectState(info: com.aliyun.rtc.audiochatroom.bean.BgmInfo) {
        if (mCurrAudioFileInfo !== info && mCurrAudioFileInfo != null) {
            mCurrAudioFileInfo!!.playStatus = 0
            val bgmIndex = mAudioEffectFiles.indexOf(mCurrAudioFileInfo)
            if (bgmIndex != -1) {
                val sImpl = sharedInstance()
                sImpl?.stopAudioEffect(bgmIndex)
            }
        }
        mCurrAudioFileInfo = info
        val bgmIndex = mAudioEffectFiles.indexOf(info)
        val playState = info.playStatus
        val loopState = info.loopStatus
        if (loopState == 1 || loopState == 4) {
            info.loopStatus = 0
            val instance = sharedInstance()
            instance?.playAudioEffect(bgmIndex, info.path, 1, false)
        } else if (playState == 1 || playState == 4) {
            info.playStatus = 0
            val instance = sharedInstance()
            instance?.playAudioEffect(bgmIndex, info.path, 1, true)
        }
        val instance = sharedInstance()
        instance?.setAudioEffectVolume(bgmIndex, info.volume)
    }



    /**
     * Opens the author page by guid; a null user passes a null guid.
     */
    fun gotoAuthorFragment(user: ChatUser?) {
        AuthorFragment.newInstance(user?.guid).start(context)
    }
    override fun onScreenOff() {
    }

    /**
     * Screen-on tries to reconnect only after the first open, under the same throttle and
     * connected check as the other callers.
     */
    override fun onScreenOn() {
        if (!isFirst) {
            reconnect()
        }
    }

    override fun onUserPresent() {
    }

    /**
     * Same rules as the seat circle's listener: your own entry opens the author page, and other
     * entries with a guid open the focus popup for the host only.
     */
    private inner class MyOnClickListener : ChatRoomAudienceAdapter.OnAudienceClickListener {
        override fun onclickAudience(user: ChatUser) {
            user?.let {
                if (user.guid == AppPreferences.getInstance().lastUserGuid) {
                    gotoAuthorFragment(user)
                } else {
                    if (!it.guid.isNullOrEmpty() && myRole == "host") {
                        showFocusPopup(user)
                    }
                }
            }
        }

    }

    class HeadsetPlugReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
        }
    }
}
