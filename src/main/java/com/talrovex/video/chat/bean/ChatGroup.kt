/*
 * Models a round-table chat group as read from the chat service and routes a user into it. The
 * companion's startRoundTable reads live_status. Live tables go through startLivingRoundTable,
 * which refetches the table detail, checks it has not ended, asks the server whether the user is
 * in another table, and only then opens the chat room. The other known statuses go straight to the
 * detail page. Both paths can record a click event through trackClick with the liveStatusString
 * label, and the is* checks share the same four status strings.
 */
package com.talrovex.video.chat.bean

import android.content.Context
import androidx.annotation.Keep
import com.talrovex.video.account.bean.User
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.bean.ShareElement
import com.talrovex.video.chat.fragment.ChatRoomFragment
import com.talrovex.video.chat.fragment.RoundTableDetailFragment
import com.talrovex.video.chat.format.ChatTextUtils
import com.talrovex.video.chat.network.ChatService
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.util.AnalyticsUtil
import com.talrovex.video.video.bean.RecommendData
import com.talrovex.video.widget.UsualDialogFragment
import com.talrovex.video.widget.UsualDialogFragment.UsualDialogFragmentBuilder
import java.io.Serializable
import org.json.JSONObject

/**
 * Keep stops code shrinking from removing or renaming this class. Every list except host is
 * nullable, so readers must handle a missing list. Counts arrive as separate numbers that nothing
 * here ties to list sizes.
 */
@Keep
data class ChatGroup(
        val channel_id: String,
        val description: String,
        val go_microphone_user_list: List<User>?,
        val microphone_user_list: List<User>?,
        val listen_user_list: List<User>?,
        val reservation_go_microphone_user_list: List<User>?,
        val reservation_listen_user_list: List<User>?,
        val guid: String,
        val host: List<User>,
        val is_allow_raise_hand: Boolean,
        val reservation: Reservation,
        val listen_user_num: Int,
        val live_status: String,
        val microphone_user_num: Int,
        val reservation_go_microphone_user_num: Int,
        val reservation_listen_user_num: Int,
        val start_type: String,
        val time_created: Long,
        val time_end: Long,
        val time_start: Long,
        val time_updated: Long,
        val title: String,
        val user_guid: String,
        val display_status: String,
        val is_reservation_go_microphone_full: Boolean

) : RecommendData(), Serializable, ShareElement {
    /**
     * These are declared in the body rather than the constructor, so they are left out of the
     * generated equals, hashCode, toString and copy. They start at 0 and null.
     */
    var group_count: Int = 0
    var group_type: String? = null

    /**
     * The share fields have private setters, so outside code can read them through ShareElement
     * but cannot assign them. Like the other body properties, they are excluded from data-class
     * equality.
     */
    override var share_description: String? = null
        private set
    override var share_image: Any? = null
        private set
    override var share_link: String? = null
        private set
    override var share_title: String? = null
        private set

    companion object {

        /**
         * Semicolon-separated field names, in the same format startLivingRoundTable sends as the
         * fields request parameter.
         */
        const val fields = "channel_id;time_start;host;live_status;display_status;reservation;reservation_go_microphone_user_list;reservation_listener_user_list;reservation_go_microphone_user_num;reservation_listen_user_num;" +
                "microphone_user_num;listen_user_num;microphone_user_list"

        /**
         * 进入热聊中的小圆桌，已结束时转到详情页
         */
        @JvmStatic
        @JvmOverloads
        fun startLivingRoundTable(context: Context?, chatGroup: ChatGroup, clickPosition: String? = null) {
            val groupGuid = chatGroup.guid
            val channelId = chatGroup.channel_id
            // Resolved once, before the request, and captured by the conflict dialog. It is null
            // when the context is not a BaseActivity or has no last fragment.
            val fragmentManager = (context as? BaseActivity)?.lastFragment?.childFragmentManager
            val params = HashMap<String, Any>()
            // Requests description, host, reservation and share details. Of the response, only its
            // isOver status is read here.
            params["fields"] =
                    "description;time_start;host;reservation_go_microphone_user_list;reservation_listen_user_list;" +
                            "reservation_go_microphone_user_num;reservation_listen_user_num;reservation;share_title;" +
                            "share_description;share_image;share_link;is_reservation_go_microphone_full"
            Api.createRX(ChatService::class.java)
                    .getRoundTableDetail(channelId, params)
                    .subscribe(object : BaseSubscriber<Result<ChatGroup>>() {

                        // An error whose code is exactly "round table is end" sends the user to
                        // the detail page and returns true instead of passing to the superclass
                        // handler. Every other code goes to the superclass.
                        override fun onLoadError(code: String?, message: String?, json: JSONObject?): Boolean {
                            if ("round table is end" == code) {
                                startRoundTableDetail(context, chatGroup)
                                return true
                            }
                            return super.onLoadError(code, message, json)
                        }

                        override fun onNext(t: Result<ChatGroup>) {
                            super.onNext(t)
                            // Checks the freshly fetched status rather than the passed
                            // chatGroup's, so a table that ended after the list was loaded goes to
                            // the detail page.
                            if (!t.resultData.isOver()) {
                                // A live table still needs a server check on channelId. An error
                                // from it is treated as a conflict with another table, and a
                                // success opens the room.
                                Api.createRX(ChatService::class.java)
                                        .detectIfInOtherTable(channelId)
                                        .subscribe(object : BaseSubscriber<Result<Any>>() {
                                            override fun onLoadError(code: String?, message: String?, json: JSONObject?): Boolean {
                                                // The server message becomes the dialog title.
                                                // Cancel only dismisses, so the user stays out of
                                                // the room.
                                                val dialogBuilder = UsualDialogFragmentBuilder()
                                                        .apply {
                                                            setTitle(message)
                                                            //取消/退出按钮
                                                            setCancel("取消", object : UsualDialogFragment.OnClickListener {
                                                                override fun onClick(fragment: UsualDialogFragment?) {
                                                                    fragment?.dismiss()
                                                                }
                                                            })
                                                            // Exit calls quitGroupChat with the tapped chatGroup
                                                            // and clickPosition, then dismisses. It does not
                                                            // open the room afterwards.
                                                            setSubmit("退出", object : UsualDialogFragment.OnClickListener {
                                                                override fun onClick(fragment: UsualDialogFragment?) {
                                                                    //退出当前热聊
                                                                    ChatTextUtils.quitGroupChat(chatGroup, context, clickPosition)
                                                                    fragment?.dismiss()
                                                                }

                                                            })
                                                        }
                                                dialogBuilder.build().showDialog(fragmentManager)
                                                return true
                                            }
                                            override fun onNext(result: Result<Any>?) {
                                                super.onNext(result)
                                                // The room is built from the original chatGroup's
                                                // channel_id, not from the fetched result.
                                                val chatRoomFragment = ChatRoomFragment.newInstance(chatGroup.channel_id)
                                                chatRoomFragment.start(context)
                                            }
                                        })
                            } else {
                                startRoundTableDetail(context, chatGroup)
                            }
                        }
                    })
            // This runs as soon as the request is subscribed, before any response. If the table
            // turns out to be ended, startRoundTableDetail receives no clickPosition, so the click
            // is recorded only here.
            if (clickPosition != null)
                trackClick(context, chatGroup, clickPosition)
        }

        /**
         * 按guid进入小圆桌聊天室
         */
        @JvmStatic
        fun startLivingRoundTableByGuid(context: Context?, guid: String, role: String) {
            // Opens the room directly by guid and role, skipping the status fetch, the other-table
            // check and click tracking.
            ChatRoomFragment.newInstance(guid, role)
                    .start(context)
        }

        /**
         * 根据热聊状态进行分发启动
         */
        @JvmStatic
        fun startRoundTable(context: Context, chatGroup: ChatGroup, clickPosition: String?) {
            // Dispatches on the four known statuses; any other live_status matches no branch, so
            // nothing opens and nothing is tracked. For example, "wait_start" goes to the detail
            // page and records the click there.
            when {
                //正在热聊，进入聊天室
                "living" == chatGroup.live_status ->
                    startLivingRoundTable(context, chatGroup, clickPosition)
                //预约中、未开始或已结束，进入详情页
                "coming_soon" == chatGroup.live_status
                        || "wait_start" == chatGroup.live_status
                        || "end" == chatGroup.live_status ->
                    startRoundTableDetail(context, chatGroup, clickPosition)
            }
        }

        /**
         * 进入小圆桌详情页
         */
        @JvmStatic
        @JvmOverloads
        fun startRoundTableDetail(context: Context?, chatGroup: ChatGroup, clickPosition: String? = null) {
            RoundTableDetailFragment.start(context, chatGroup.guid)
            // The detail page opens even with no clickPosition; only the analytics event depends
            // on it.
            if (clickPosition != null)
                trackClick(context, chatGroup, clickPosition)
        }

        /**
         * 按guid进入小圆桌详情页
         */
        @JvmStatic
        fun startRoundTableDetailByGuid(context: Context?, guid: String, clickPosition: String?) {
            // Here clickPosition goes to RoundTableDetailFragment.start. trackClick is not called
            // because it needs a ChatGroup for title and status.
            RoundTableDetailFragment.start(context, guid, clickPosition)
        }

        /**
         * Builds a four-key JSON payload (position, title, guid, status label) and sends it as one
         * event. Any exception is printed and swallowed, so a failed analytics call does not stop
         * the navigation that triggered it.
         */
        private fun trackClick(context: Context?, group: ChatGroup, clickPosition: String) {
            try {
                JSONObject().apply {
                    put("点击位置", clickPosition)
                    put("小圆桌名称", group.title)
                    put("小圆桌guid", group.guid)
                    // Uses the display label, so an unrecognised status is recorded as an empty
                    // string.
                    put("小圆桌状态", group.liveStatusString)
                }.run { AnalyticsUtil.trackEventJson(context, "小圆桌_点击", this) }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Entry-point labels. As plain strings they can be passed as clickPosition, which
         * trackClick records unchanged.
         */
        const val OPEN_FROM_APP_HOME = "App首页列表"
        const val OPEN_FROM_COMMUNITY_HOME_PROCESSING = "小圆桌首页_热聊中"
        const val OPEN_FROM_COMMUNITY_HOME_NOT_START = "小圆桌首页_未开始"
        const val OPEN_FROM_COMMUNITY_HOME_MY_PROCESSING = "小圆桌首页_正在参与的"
        const val OPEN_FROM_MY_CREATED = "我的小圆桌_我创建的列表"
        const val OPEN_FROM_MY_PROCESSING = "我的小圆桌_正在参与的列表"
        const val OPEN_FROM_H5 = "H5分享"
        const val OPEN_FROM_PUSH = "推送小圆桌"
        const val OPEN_FROM_PROCESSING = "热聊小圆桌列表"

        const val CHAT_ROOM = "chatRoom"
        const val CREATED = "created"

    }

    /**
     * Maps the status to its display label, with "coming_soon" and "wait_start" both becoming the
     * reservation label. For example, "end" yields "已结束", and any unrecognised status yields an
     * empty string.
     */
    val liveStatusString: String
        get() = when (live_status) {
            "end" -> { //#已结束
                "已结束"
            }
            "living" -> { //#热聊中
                "热聊中"
            }
            "coming_soon", "wait_start" -> { //#预约
                "预约"
            }
            else -> {
                ""
            }
        }

    /**
     * These three checks match disjoint status strings, the same ones startRoundTable branches on;
     * a status outside them makes all three false.
     */
    fun isLiving(): Boolean = live_status == "living"
    fun isNotStart(): Boolean = live_status == "coming_soon" || live_status == "wait_start"
    fun isOver(): Boolean = live_status == "end"


}
