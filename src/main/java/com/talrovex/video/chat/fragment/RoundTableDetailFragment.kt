/*
 * Shows one round table's details, lets the viewer reserve or cancel a microphone or listening
 * slot, follow the host and share, and offers to put the start time in the device calendar.
 * onChildCreateView reads the guid and source page from the arguments and sets up two six-column
 * avatar grids backed by reservationMicroPhoneList and reservationListenList. It then calls
 * loadRoundTableDetail, which stores the result in chatGroup and hands it to bindGroup; bindGroup
 * in turn calls updateReservationLists and updateBottomBar. Reservation changes go through
 * postReservation and deleteReservation. Their success paths clear both lists and reload, because
 * updateReservationLists only appends. Server error codes are turned into dialogs, and
 * isRoundTableEnd, set by the detail load, decides which event is posted on back.
 */
package com.talrovex.video.chat.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import com.talrovex.video.R
import com.talrovex.video.account.bean.User
import com.talrovex.video.account.util.VerifyLoginUtil
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.bean.CopyWriting
import com.talrovex.video.chat.adapter.UserAdapter
import com.talrovex.video.chat.bean.ChatGroup
import com.talrovex.video.chat.network.ChatService
import com.talrovex.video.chat.popwindow.RoundTableMorePopup
import com.talrovex.video.chat.widget.RoundConflictDialogFragment
import com.talrovex.video.copywritting.CopyWritingUtil
import com.talrovex.video.databinding.FragmentRoundTableDetailBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.chat.event.LabelHolder
import com.talrovex.video.chat.format.ChatTextUtils
import com.talrovex.video.util.AnalyticsUtil
import com.talrovex.video.util.AppUtils
import com.talrovex.video.util.EventBusUtil
import com.talrovex.video.util.JsonUtils
import com.talrovex.video.util.PermissionUtil
import com.talrovex.video.util.ScreenSizeUtil
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.util.UsuallyServiceUtil
import com.talrovex.video.util.calendar.CalendarEvent
import com.talrovex.video.util.calendar.CalendarUtil
import com.talrovex.video.widget.GridDividerItemDecorationTwo
import com.talrovex.video.widget.ToastHelper
import com.talrovex.video.widget.UsualDialogFragment
import com.talrovex.video.widget.popwindow.share.BtShareLinkPopWindow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

/**
 * Shown through the companion start method inside a BaseActivity. It is its own OnClickListener,
 * so every registered view is dispatched by id in the single onClick.
 */
class RoundTableDetailFragment : BaseFragment(), View.OnClickListener {

    /**
     * Round table id read from the "guid" argument. While it is null, loadRoundTableDetail does
     * nothing and the page keeps its initial layout.
     */
    private var guid: String? = null

    /**
     * Source page from the "from_page" argument. "created" adds a calendar prompt to the first
     * successful load, and "chatRoom" suppresses the live-now dialog on every load.
     */
    private var fromPage: String? = null

    /**
     * Pixel bottom of the time text, measured after the first layout pass. While it is still 0,
     * the scroll listener does not touch the sticky time bar or the title.
     */
    private var timeBottom: Int = 0

    /**
     * Set only when the detail load fails with the code "round table is end". It stops onError
     * from showing the empty layout over the ended view, and it makes onBackPressed post
     * FINISH_ROOM.
     */
    private var isRoundTableEnd: Boolean = false

    /**
     * Last successfully loaded group, null until the first load succeeds. Click handlers and
     * tracking methods do nothing while it is null. It also decides whether a network error
     * replaces the page with the empty layout.
     */
    private var chatGroup: ChatGroup? = null

    /**
     * Passed to the microphone grid's adapter in setupViews. Every reload clears it and refills it
     * in updateReservationLists before the adapter is notified.
     */
    private var reservationMicroPhoneList: MutableList<User> = ArrayList()

    /**
     * Listening counterpart of reservationMicroPhoneList, filled only while the table has not
     * started.
     */
    private var reservationListenList: MutableList<User> = ArrayList()

    private lateinit var binding: FragmentRoundTableDetailBinding

    /**
     * 40dp in pixels. It is sent as the avatar_size request parameter so the returned avatar fits
     * the host avatar view.
     */
    private val avatarSize = ScreenSizeUtil.intDpToPx(40)

    /**
     * Horizontal gap between the six grid columns: screen width minus 15dp on each side minus six
     * 40dp avatars, shared by the five gaps. Example at density 3 on a 1080px screen: (1080 - 90 -
     * 720) / 5 = 54px, with integer division dropping any remainder.
     */
    private val decorationWidth =
        (ScreenSizeUtil.getScreenWidth() - ScreenSizeUtil.fifteenDpPx * 2 - ScreenSizeUtil.intDpToPx(40) * 6) / 5

    /**
     * Vertical gap of 10dp between grid rows.
     */
    private val decorationHeight = ScreenSizeUtil.tenDpPx

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before the steps below, because setupViews, the copy-text fetch
        // and every network callback write to it.
        binding = FragmentRoundTableDetailBinding.inflate(inflater, container, false)
        // Needed so receiveEvent can reload the page after a login.
        EventBusUtil.register(this@RoundTableDetailFragment)

        guid = arguments?.getString("guid")
        fromPage = arguments?.getString("from_page")

        // Runs before the first load so both grids already have adapters when the response fills
        // the lists.
        setupViews(binding)

        // 加载预约小圆桌的提示文案
        loadTipsCopy()

        // 拉取小圆桌详情
        loadRoundTableDetail(true)

        // 设置点击事件监听
        setClickListeners(binding)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Bottom-bar backgrounds and text colors are set in code from resources, so after a skin
     * change they are re-applied from the cached group. Before the first load there is nothing to
     * redraw.
     */
    override fun onChangeSkin() {
        super.onChangeSkin()
        if (binding != null) {
            chatGroup?.let {
                updateBottomBar(binding, it)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back_icon -> {
                onBackPressed()
            }

            R.id.right_image -> {
                context?.let { context ->
                    chatGroup?.let { group ->
                        if (group.host[0].user_guid == AppPreferences.getInstance().lastUserGuid) {
                            showShareWindow(group)
                        } else {
                            val roundTableMorePopup = RoundTableMorePopup(context, group)
                            roundTableMorePopup.showAsDropDown(binding.titleBar.rightImage)
                            AnalyticsUtil.trackEvent(context, "小圆桌_省略号", "位置", "介绍详情页")
                        }
                    }
                }
            }

            R.id.reservation_microphone_layout -> {
                context?.let { ctx ->
                    val appPreferences = AppPreferences.getInstance()
                    // An empty userUniqueKey means no one is logged in, so login verification
                    // starts instead. After a login, receiveEvent reloads the page.
                    val userGuid = appPreferences.userUniqueKey
                    if (TextUtils.isEmpty(userGuid)) {
                        VerifyLoginUtil.initVerify(ctx, "")
                    } else {
                        chatGroup?.let { group ->
                            if (group.reservation!!.is_reservation_go_microphone) {
                                showCancelReservationDialog(group)
                                trackCancelMicrophoneClick()
                            } else {
                                // When microphone slots are full, no request is sent, but the
                                // click is still tracked.
                                if (!group.is_reservation_go_microphone_full) {
                                    postReservation(group, "go_microphone")
                                }
                                trackReserveMicrophoneClick()
                            }
                        }
                    }
                }
            }

            R.id.reservation_listen_layout -> {
                context?.let { ctx ->
                    val appPreferences = AppPreferences.getInstance()
                    val userGuid = appPreferences.userUniqueKey
                    if (TextUtils.isEmpty(userGuid)) {
                        VerifyLoginUtil.initVerify(ctx, "")
                    } else {
                        chatGroup?.let { group ->
                            if (group.reservation!!.is_reservation_listen) {
                                showCancelReservationDialog(group)
                                trackCancelListenClick()
                            } else {
                                postReservation(group, "listen")
                                trackListenClick()
                            }
                        }
                    }
                }
            }

            R.id.cover_image, R.id.description_body_text, R.id.cover_author_text -> {
                // 点击主播头像、名称和简介时不做处理
            }

            R.id.focus -> {
                context?.let { ctx ->
                    val appPreferences = AppPreferences.getInstance()
                    val userGuid = appPreferences.userUniqueKey
                    if (TextUtils.isEmpty(userGuid)) {
                        VerifyLoginUtil.initVerify(ctx, "")
                    } else {
                        chatGroup?.let { group ->
                            val user = group.host[0]
                            // The follow state is read from the host user. Each success callback
                            // only swaps the icon between follow and followed.
                            if (user.is_current_user_following) {
                                UsuallyServiceUtil.unfollowUser(
                                    ctx,
                                    user
                                ) { binding.focus.setImageResource(R.drawable.ic_follow_user) }
                            } else {
                                UsuallyServiceUtil.followUser(
                                    ctx,
                                    user
                                ) { binding.focus.setImageResource(R.drawable.ic_follow_user_done) }
                            }
                        }
                    }
                }
            }

            // Shares the loaded group; nothing happens before the first load.
            R.id.share_layout -> {
                chatGroup?.let {
                    showShareWindow(it)
                }
            }
        }
    }

    /**
     * Delivered on the main thread. After login, the page reloads without tracking, so the enter
     * event and the created-page calendar prompt are not repeated. The reservation flags then
     * reflect the new user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEvent(namedText: NamedText) {
        if ("login_success" == namedText.title) {
            loadRoundTableDetail(false)
        }
    }

    /**
     * Offers to enter the live room. chatGroup is read again when the button is pressed, so the
     * latest loaded group is opened.
     */
    private fun showLivingDialog() {
        val builder = UsualDialogFragment.UsualDialogFragmentBuilder()
        builder.setTitle("该小圆桌正在热聊中，可前去上麦/旁听")
            .setSubmit("进入圆桌") {
                it?.dismiss()
                context?.apply {
                    chatGroup?.let {
                        ChatGroup.startLivingRoundTable(this, it)
                    }
                }
            }.setCancel("暂时不了") {
                it?.dismiss()
            }.build().showDialog(childFragmentManager)

        // START_ROOM is posted as soon as the dialog is shown, whichever button the user later
        // picks.
        EventBus.getDefault()
            .post(LabelHolder("START_ROOM"))
    }

    private fun showRoundTableClosedDialog() {
        val builder = UsualDialogFragment.UsualDialogFragmentBuilder()
        builder.setTitle("该小圆桌已经关闭，去看看其他的小圆桌吧")
            .setSubmit("我知道了") {
                it?.dismiss()
            }
            .build()
            .showDialog(childFragmentManager)
    }

    /**
     * Shown when the server rejects a reservation as full. The reload on confirm brings back the
     * full flag, so updateBottomBar then shows the microphone button as full.
     */
    private fun showReservationFullDialog() {
        UsualDialogFragment.UsualDialogFragmentBuilder()
            .setTitle("该小圆桌上麦预约已满，暂不可预约上麦")
            .setSubmit("我知道了") {
                it?.dismiss()
                reservationMicroPhoneList.clear()
                reservationListenList.clear()
                loadRoundTableDetail(false)
            }.build().showDialog(childFragmentManager)
    }

    /**
     * Every listener is this fragment, so onClick must have a matching id branch for a click to do
     * anything.
     */
    private fun setClickListeners(binding: FragmentRoundTableDetailBinding) {
        binding.titleBar.backIcon.setOnClickListener(this)
        binding.titleBar.rightImage.setOnClickListener(this)
        binding.avatarImage.setOnClickListener(this)
        binding.hostName.setOnClickListener(this)
        binding.hostDescription.setOnClickListener(this)
        binding.focus.setOnClickListener(this)
        binding.reservationMicrophoneLayout.setOnClickListener(this)
        binding.reservationListenLayout.setOnClickListener(this)
        binding.bottomLayout.setOnClickListener(this)
    }

    private fun setupViews(binding: FragmentRoundTableDetailBinding) {
        // Six columns, matching the six avatars that decorationWidth is computed for.
        binding.reservationMicrophonePeople.layoutManager = GridLayoutManager(context, 6)
        val userAdapter = UserAdapter()
        userAdapter.setUsers(reservationMicroPhoneList)
        binding.reservationMicrophonePeople.adapter = userAdapter
        // Both decorations share the same spacing values, so the two grids line up.
        val gridDividerItemDecorationTwo = GridDividerItemDecorationTwo(
            decorationWidth.toFloat(),
            decorationHeight.toFloat(),
            false, binding.reservationMicrophonePeople.layoutManager as GridLayoutManager
        )
        binding.reservationMicrophonePeople.addItemDecoration(gridDividerItemDecorationTwo)

        binding.reservationListenPeople.layoutManager = GridLayoutManager(context, 6)
        val listenUserAdapter = UserAdapter()
        listenUserAdapter.setUsers(reservationListenList)
        binding.reservationListenPeople.adapter = listenUserAdapter
        val listenItemDecoration = GridDividerItemDecorationTwo(
            decorationWidth.toFloat(),
            decorationHeight.toFloat(),
            false, binding.reservationMicrophonePeople.layoutManager as GridLayoutManager
        )
        binding.reservationListenPeople.addItemDecoration(listenItemDecoration)

        // 触发下拉刷新
        binding.swipeRefresh.setOnRefreshListener {
            // The tips text is fetched again only while it is still empty, that is, when an
            // earlier fetch has not filled it.
            if (TextUtils.isEmpty(binding.explain.text)) {
                loadTipsCopy()
            }
            loadRoundTableDetail(false)
        }

        // Posted so the measurement happens after layout. Before that, bottom is 0, which the
        // scroll listener treats as not measured.
        binding.scrollView.post {
            timeBottom = binding.time.bottom
        }

        // 滚动到一定位置时，显示其他重要信息
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (timeBottom != 0) {
                if (scrollY >= timeBottom) {
                    binding.timeBar.visibility = View.VISIBLE
                    binding.titleBar.title.visibility = View.VISIBLE
                } else {
                    binding.timeBar.visibility = View.GONE
                    binding.titleBar.title.visibility = View.GONE
                }
            }
        })

        // The right image starts as the more icon. bindGroup swaps it for the share icon when the
        // viewer is the host.
        binding.titleBar.rightImage.visibility = View.VISIBLE
        binding.titleBar.rightImage.setImageResource(R.drawable.ic_title_more)
    }

    /**
     * Fills the explanation text under the reservation area. On error the text stays empty, which
     * lets pull-to-refresh try again.
     */
    private fun loadTipsCopy() {
        CopyWritingUtil.fetchCopyWriting("diantv_reserved_ChatTable_tips",
            object : CopyWritingUtil.OnGetCopyWritingListener {
                override fun onSuccess(copyWriting: CopyWriting) {
                    binding.explain.text = copyWriting.main
                }

                override fun onError(e: Throwable): Boolean {
                    return true
                }
            })
    }

    /**
     * 拉取小圆桌详情
     * @param trackEvent 是否需要统计事件，例如进入某小圆桌统计
     */
    private fun loadRoundTableDetail(trackEvent: Boolean) {
        // With no guid, no request is made and the refresh spinner is not stopped.
        guid?.let {
            val params = HashMap<String, Any>()
            // Semicolon-separated fields the server should include in the group. bindGroup,
            // updateReservationLists, updateBottomBar and showShareWindow read from the result.
            val fields =
                "description;live_status;time_start;host;is_reservation_go_microphone_full;channel_id;reservation;reservation_go_microphone_user_list;reservation_listen_user_list;reservation_go_microphone_user_num;reservation_listen_user_num;share_title;share_description;share_image;share_link;go_microphone_user_list"
            params["fields"] = fields
            params["author_fields"] = "avatar;signature"
            params["avatar_size"] = ScreenSizeUtil.getImageSize(avatarSize, avatarSize)
            Api.createRX(ChatService::class.java).getRoundTableDetail(it, params)
                .subscribe(object : BaseSubscriber<Result<ChatGroup>>() {
                    override fun onNext(t: Result<ChatGroup>) {
                        super.onNext(t)

                        // Cleared before binding because updateReservationLists only appends.
                        // Without this, each reload would duplicate every avatar.
                        reservationMicroPhoneList.clear()
                        reservationListenList.clear()

                        val group = t.resultData
                        // Stored before bindGroup and trackEnterRoom, because trackEnterRoom and
                        // later clicks read chatGroup.
                        chatGroup = group
                        bindGroup(group)

                        // 取消顶部刷新的显示
                        if (binding.swipeRefresh.isRefreshing) {
                            binding.swipeRefresh.isRefreshing = false
                        }
                        // The first success swaps the empty layout for the content. Later loads
                        // leave the visibility as it is.
                        if (binding.contentLayout.visibility != View.VISIBLE) {
                            binding.emptyLayout.visibility = View.GONE
                            binding.contentLayout.visibility = View.VISIBLE
                        }

                        // trackEvent is true only for the first load from onChildCreateView.
                        // Refreshes and reloads after reservations skip the enter event and the
                        // created-page calendar prompt.
                        if (trackEvent) {
                            trackEnterRoom()

                            if ("created" == fromPage) {
                                showAddCalendarDialog(group, "创建成功，是否添加到日程中？")
                            }
                        }

                        // Checked on every successful load, including refreshes, so a table that
                        // goes live is announced again unless the page was opened from the chat
                        // room.
                        if ("chatRoom" != fromPage) {
                            // 进入某个小圆桌时，判断是否在直播中
                            if (group.isLiving()) {
                                showLivingDialog()
                            }
                        }
                    }

                    // The error view replaces the page only when nothing has loaded yet. Once a
                    // group is shown, the decision goes back to the base subscriber and its result
                    // is returned.
                    override fun onNetError(): Boolean {
                        if (binding.swipeRefresh.isRefreshing) {
                            binding.swipeRefresh.isRefreshing = false
                        }

                        return if (chatGroup == null) {
                            binding.emptyLayout.visibility = View.VISIBLE
                            binding.emptyLayout.setNoContentText(resources.getString(R.string.net_error))
                            binding.emptyLayout.setNoContentDrawable(R.drawable.img_round_table_empty)
                            binding.contentLayout.visibility = View.GONE
                            true
                        } else {
                            super.onNetError()
                        }
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)

                        // Both checks must hold: a page that already shows a group keeps it, and
                        // an ended table keeps the ended view set up in onLoadError.
                        if (chatGroup == null) {
                            if (!isRoundTableEnd) {
                                binding.emptyLayout.visibility = View.VISIBLE
                                binding.contentLayout.visibility = View.GONE
                            }
                        }
                    }

                    override fun onLoadError(code: String?, msg: String?, data: JSONObject?): Boolean {
                        // Ended tables show only the sticky time bar, carrying the server message.
                        // The scroll content, bottom bar and more button are hidden. Returning
                        // true marks the code as handled.
                        if ("round table is end" == code) {
                            isRoundTableEnd = true
                            binding.emptyLayout.visibility = View.GONE
                            binding.scrollView.visibility = View.GONE
                            binding.bottomBar.visibility = View.GONE
                            binding.titleBar.rightImage.visibility = View.GONE
                            binding.timeBar.visibility = View.VISIBLE
                            binding.timeBar.text = msg
                            return true
                        }
                        return super.onLoadError(code, msg, data)
                    }
                })
        }
    }

    /**
     * reservationType is either "go_microphone" or "listen". On success, both lists are cleared
     * and the page reloads, and the calendar prompt is offered.
     */
    private fun postReservation(group: ChatGroup, reservationType: String) {
        Api.createRX(ChatService::class.java).postReservationRoundTable(group.guid, reservationType)
            .subscribe(object : BaseSubscriber<Result<Any>>() {
                override fun onNext(t: Result<Any>) {
                    super.onNext(t)
                    reservationMicroPhoneList.clear()
                    reservationListenList.clear()
                    loadRoundTableDetail(false)
                    showAddCalendarDialog(group, "预约成功，是否添加日程中？")
                }

                override fun onLoadError(code: String?, msg: String?, data: JSONObject?): Boolean {
                    // Known codes open a matching dialog and return true. The two conflict codes
                    // are handled only for microphone reservations. For "listen" they fall
                    // through, like any other code, to return false.
                    when (code) {
                        "round table is living" -> {
                            showLivingDialog()
                            return true
                        }
                        "round table is end" -> {
                            showRoundTableClosedDialog()
                            return true
                        }
                        "reservation full" -> {
                            showReservationFullDialog()
                            return true
                        }
                        "round table with mine conflict" -> {
                            if ("go_microphone" == reservationType) {
                                showMineConflictDialog(data)
                                return true
                            }
                        }
                        "round table with reservation conflict" -> {
                            if ("go_microphone" == reservationType) {
                                showReservationConflictDialog(data, group, reservationType)
                                return true
                            }
                        }
                    }
                    return false
                }
            })
    }

    /**
     * 根据是否预约、直播状态更新UI显示
     */
    private fun updateBottomBar(binding: FragmentRoundTableDetailBinding, group: ChatGroup) {
        // The bar shows reservation buttons only while the table has not started and the viewer is
        // not the host. Every other case reaches the hide at the end.
        if (group.isNotStart()) {
            // 主播不展示预约按钮
            if (group.host[0].user_guid != AppPreferences.getInstance().lastUserGuid) {
                binding.bottomBar.visibility = View.VISIBLE
                if (AppPreferences.getInstance().lastUserGuid == group.host[0].user_guid) {
                    return
                }

                // 预约状态，宽度调大
                val largeValue = ScreenSizeUtil.floatDpToPx(60f)
                val normalValue = ScreenSizeUtil.floatDpToPx(15f)
                // reservation must be non-null. A reservation shows only its own cancel button and
                // hides the other layout.
                if (group.reservation!!.is_reservation) {
                    // 根据预约状态，切换显示两个按钮其中的一个
                    if (group.reservation!!.is_reservation_go_microphone) {
                        // 已预约上麦
                        binding.reservationMicrophoneLayout.setBackgroundResource(R.drawable.bg_reservation_button_cancel)
                        binding.reservationMicrophoneText.text = "取消预约上麦"
                        binding.moreIcon.setImageResource(R.drawable.ic_microphone_reserved)
                        context?.let {
                            binding.reservationMicrophoneText.setTextColor(
                                ContextCompat.getColor(
                                    it,
                                    R.color.theme_color
                                )
                            )
                        }

                        binding.reservationMicrophoneLayout.setPadding(largeValue, 0, largeValue, 0)
                        binding.reservationListenLayout.visibility = View.GONE
                        binding.reservationMicrophoneLayout.visibility = View.VISIBLE
                    } else if (group.reservation!!.is_reservation_listen) {
                        // 已预约旁听
                        binding.reservationListenLayout.setBackgroundResource(R.drawable.bg_reservation_button_cancel)
                        binding.reservationListenText.text = "取消预约旁听"
                        binding.shareIcon.setImageResource(R.drawable.ic_listen_reserved)
                        context?.let {
                            binding.reservationListenText.setTextColor(
                                ContextCompat.getColor(
                                    it,
                                    R.color.theme_color
                                )
                            )
                        }

                        binding.reservationListenLayout.setPadding(largeValue, 0, largeValue, 0)

                        binding.reservationMicrophoneLayout.visibility = View.GONE
                        binding.reservationListenLayout.visibility = View.VISIBLE
                    }
                } else {
                    // 未预约
                    binding.reservationListenLayout.setBackgroundResource(R.drawable.bg_reservation_button)
                    binding.reservationListenText.text = "预约旁听"
                    binding.shareIcon.setImageResource(R.drawable.ic_listen_reserve)
                    context?.let {
                        binding.reservationListenText.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.white_always
                            )
                        )
                    }

                    binding.reservationListenLayout.setPadding(normalValue, 0, normalValue, 0)

                    binding.reservationListenLayout.visibility = View.VISIBLE
                    binding.reservationMicrophoneLayout.setPadding(normalValue, 0, normalValue, 0)
                    binding.reservationMicrophoneLayout.visibility = View.VISIBLE

                    // The full state only changes the look here. onClick separately declines to
                    // post a microphone reservation while the flag is set.
                    if (group.is_reservation_go_microphone_full) {
                        // 预约上麦已满
                        binding.reservationMicrophoneLayout.setBackgroundResource(R.drawable.bg_reservation_button_full)
                        binding.reservationMicrophoneText.text = "上麦预约已满"
                        binding.moreIcon.setImageResource(R.drawable.ic_microphone_full)

                        context?.let {
                            binding.reservationMicrophoneText.setTextColor(
                                ContextCompat.getColor(
                                    it,
                                    R.color.text_gray
                                )
                            )
                        }
                    } else {
                        // 还可预约上麦
                        binding.reservationMicrophoneLayout.setBackgroundResource(R.drawable.bg_reservation_button)
                        binding.reservationMicrophoneText.text = "预约上麦"
                        binding.moreIcon.setImageResource(R.drawable.ic_microphone_reserve)
                        context?.let {
                            binding.reservationMicrophoneText.setTextColor(
                                ContextCompat.getColor(
                                    it,
                                    R.color.white_always
                                )
                            )
                        }
                    }
                }
                // Returning here skips the final hide.
                return
            }
        }
        // 已开始或本人为主播时隐藏底部栏
        this.binding.bottomBar.visibility = View.GONE
    }

    /**
     * 根据返回结果，绑定相应的字段到UI上
     */
    private fun bindGroup(group: ChatGroup) {
        binding.chatTitle.text = group.title
        // time_start is in seconds and the formatters take milliseconds, for example 3600 becomes
        // 3,600,000.
        val timeInMillis = group.time_start.times(1000)
        val result = ChatTextUtils.formatDayLabel(timeInMillis) +
                " " + ChatTextUtils.formatTime(timeInMillis)
        binding.time.text = result
        binding.timeBar.text = result
        binding.titleBar.title.text = group.title
        // The title bar title starts invisible. The scroll listener shows it once the time text
        // scrolls past.
        binding.titleBar.title.visibility = View.INVISIBLE
        binding.description.text = group.description
        val user = group.host[0]
        // Without an avatar URL, a local drawable is chosen from the host's user_guid, so the same
        // host always gets the same placeholder.
        if (!TextUtils.isEmpty(user.avatarString)) {
            GlideUtil.loadCirclePic(context, user.avatarString!!, binding.avatarImage)
        } else {
            val avatarResId = AppUtils.getAvatarResId(user.user_guid)
            GlideUtil.loadCirclePic(context, avatarResId, binding.avatarImage)
        }
        binding.hostName.text = user.username
        binding.hostDescription.text = user.signature

        // The host sees no follow button, and the right image becomes the share icon. onClick
        // routes that icon to showShareWindow for the host.
        if (AppPreferences.getInstance().lastUserGuid == group.host[0].user_guid) {
            // 主播显示分享按钮
            binding.focus.visibility = View.GONE
            binding.titleBar.rightImage.setImageResource(R.drawable.ic_round_table_share)
        } else {
            // 非主播显示预约上麦、预约旁听按钮
            binding.reservationListenLayout.visibility = View.VISIBLE
            binding.reservationMicrophoneLayout.visibility = View.VISIBLE
            binding.focus.visibility = View.VISIBLE
            if (user.is_current_user_following) {
                // 已关注，显示已关注按钮
                binding.focus.setImageResource(R.drawable.ic_follow_user_done)
            } else {
                // 未关注，显示去关注按钮
                binding.focus.setImageResource(R.drawable.ic_follow_user)
            }
        }

        if ("end" == group.live_status) {
            binding.endLayout.visibility = View.VISIBLE
        } else {
            binding.endLayout.visibility = View.GONE
        }

        // Lists are filled first. The bottom bar is updated last, so its visibility rules override
        // the layout visibility set above.
        updateReservationLists(binding, group)
        updateBottomBar(binding, group)
    }

    /**
     * The count label, divider line and grid are always shown or hidden together.
     */
    private fun setListenVisibility(binding: FragmentRoundTableDetailBinding, visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE

        binding.goListenNum.visibility = visibility
        binding.listenTopLine.visibility = visibility
        binding.reservationListenPeople.visibility = visibility
    }

    private fun setMicrophoneVisibility(binding: FragmentRoundTableDetailBinding, visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE

        binding.goMicrophoneNum.visibility = visibility
        binding.microphoneTopLine.visibility = visibility
        binding.reservationMicrophonePeople.visibility = visibility
    }

    /**
     * 更新上麦、预约旁听的数据部分
     * @param binding UI元素
     * @param group 小圆桌数据
     */
    private fun updateReservationLists(
        binding: FragmentRoundTableDetailBinding,
        group: ChatGroup
    ) {
        // 根据是否已结束、直播中、未开始，分别处理旁听区域和上麦区域的显示
        if ("end" == group.live_status) {
            setListenVisibility(binding, false)

            var goMicrophoneUserList: List<User>? = group.go_microphone_user_list
            if (goMicrophoneUserList == null || goMicrophoneUserList.isEmpty()) {
                setMicrophoneVisibility(binding, false)
            } else {
                setMicrophoneVisibility(binding, true)
                val people = "人上过麦"
                val result = goMicrophoneUserList.size.toString() + people
                binding.goMicrophoneNum.text = result
                reservationMicroPhoneList.addAll(goMicrophoneUserList)
                binding.reservationMicrophonePeople.adapter?.notifyDataSetChanged()
            }
        } else if ("living" == group.live_status) {
            setMicrophoneVisibility(binding, false)
            setListenVisibility(binding, false)
        } else {
            // 上麦预约：所有用户列表
            if (group.reservation_go_microphone_user_num > 0) {
                setMicrophoneVisibility(binding, true)
                val result =
                    group.reservation_go_microphone_user_num.toString() + "人预约上麦"
                binding.goMicrophoneNum.text = result
                group.reservation_go_microphone_user_list?.apply {
                    reservationMicroPhoneList.addAll(this)
                    binding.reservationMicrophonePeople.adapter?.notifyDataSetChanged()
                }
            } else {
                setMicrophoneVisibility(binding, false)
            }

            // 旁听预约：所有用户列表
            if (group.reservation_listen_user_num > 0) {
                setListenVisibility(binding, true)
                val result =
                    group.reservation_listen_user_num.toString() + "人预约旁听"
                binding.goListenNum.text = result

                group.reservation_listen_user_list?.apply {
                    reservationListenList.addAll(this)
                    binding.reservationListenPeople.adapter?.notifyDataSetChanged()
                }
            } else {
                setListenVisibility(binding, false)
            }
        }
    }

    /**
     * Built from the share fields requested in loadRoundTableDetail. The share image goes through
     * JsonUtils.getFirstImageUrl, and each channel click is forwarded to trackShareEvent.
     */
    private fun showShareWindow(group: ChatGroup) {
        val builder = BtShareLinkPopWindow.Builder()
        builder.setShareContext(this@RoundTableDetailFragment.context)
            .setShareTitle(group.share_title)
            .setShareDescription(group.share_description)
            .setShareImageUrl(JsonUtils.getFirstImageUrl(group.share_image))
            .setShareUrl(group.share_link)
            .setShareId(group.guid)
            .setZhugeMarkListener(object : BtShareLinkPopWindow.ShareZhugeMarkListener {
                override fun onSuccessZhugeMark() {
                    super.onSuccessZhugeMark()
                }

                override fun onClickChannelZhugeMark(channel: String) {
                    super.onClickChannelZhugeMark(channel)
                    trackShareEvent(channel)
                }

            })
        val popupWindow = builder.build()
        // Shown from the bottom of the fragment's root view.
        popupWindow.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
    }

    /**
     * 显示添加日历的弹框
     */
    private fun showAddCalendarDialog(group: ChatGroup, tips: String) {
        val builder = UsualDialogFragment.UsualDialogFragmentBuilder()
        builder.setTitle(tips)
            .setSubmit("确定") {
                it?.dismiss()
                requestCalendarPermission(group)
            }.setCancel("取消") {
                it?.dismiss()
            }.build().showDialog(childFragmentManager)
    }

    /**
     * Requests calendar write and read. If access was refused before, the user is sent to the
     * app's system settings page. That round trip comes back in onActivityResult with
     * REQUEST_FOR_CALENDAR_PERMISSION.
     */
    private fun requestCalendarPermission(group: ChatGroup) {
        PermissionUtil.requestPermissions(
            activity,
            object : PermissionUtil.OnRequestPermissionListener {
                override fun onRequestSuccess() {
                    addCalendarEvent(group)
                }

                override fun onRequestError(e: Throwable?) {
                    super.onRequestError(e)
                }

                override fun onRequestFailed() {
                    ToastHelper.showShortToast("添加日程失败")
                }

                override fun onRefuseBefore(permission: String) {
                    UsualDialogFragment.UsualDialogFragmentBuilder()
                        .setTitle("日历权限未开启")
                        .setContent("无法添加日程，前往\"设置-星河\"中打开日历权限。")
                        .setSubmit("前往设置") {
                            it?.dismiss()
                            val intent = Intent()
                            // This is the action string of the system app-details settings screen,
                            // opened for this app's package.
                            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                            val uri = Uri.fromParts("package", activity?.packageName, null)
                            intent.data = uri
                            startActivityForResult(intent, REQUEST_FOR_CALENDAR_PERMISSION)
                        }
                        .setCancel("我知道了") {
                            it?.dismiss()
                            ToastHelper.showShortToast("添加日程失败")
                        }
                        .build()
                        .showDialog(childFragmentManager)
                }

            }, Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.READ_CALENDAR
        )
    }

    /**
     * The event lasts two hours from the start: start = time_start * 1000 and end = start +
     * 7,200,000 ms. A success toast appears only when CalendarUtil returns 0; other codes show
     * nothing.
     */
    private fun addCalendarEvent(group: ChatGroup) {
        val calendarEvent = CalendarEvent(
            "【星河APP】" + group.title,
            "您预约的小圆桌要开始了，请打开星河APP查看",
            "",
            group.time_start.times(1000),
            group.time_start.times(1000) + (2 * 60 * 60 * 1000).toLong(),
            5,
            null
        )

        // removeCalendarEvent finds events by the same title, start and end formulas, so those
        // must stay in step with this method.
        val code = CalendarUtil.addEvent(
            context,
            calendarEvent
        )
        if (code == 0) {
            ToastHelper.showShortToast("添加日程成功")
        }
    }

    /**
     * 删除日程
     */
    private fun removeCalendarEvent(group: ChatGroup) {
        // Without write permission the method returns quietly, and the calendar is left untouched.
        activity?.let {
            val isGranted = ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.WRITE_CALENDAR
            ) == PackageManager.PERMISSION_GRANTED

            if (!isGranted) {
                return
            }

            val calendarId = CalendarUtil.getCalendarId(context)
            val list = CalendarUtil.getEvents(context, calendarId)
            // Only the first event matching title, start and end is deleted. If the table's title
            // or start time changed after the event was added, nothing matches.
            for (calendarEvent in list) {
                if ("【星河APP】" + group.title == calendarEvent.title && (group.time_start.times(1000) == calendarEvent.startTime && (group.time_start.times(1000) + (2 * 60 * 60 * 1000).toLong()) == calendarEvent.endTime)) {
                    CalendarUtil.deleteEvent(context, calendarEvent.id)
                    break
                }
            }
        }
    }

    /**
     * The dialog is dismissed only inside the delete success callback, so it stays open if the
     * delete fails. updateBottomBar redraws from the group passed in right away, and the reload's
     * response then rebinds the whole page.
     */
    private fun showCancelReservationDialog(group: ChatGroup) {
        UsualDialogFragment.UsualDialogFragmentBuilder()
            .setTitle("确定取消预约吗？")
            .setSubmit("确定") {
                deleteReservation(group) {
                    it?.dismiss()
                    reservationMicroPhoneList.clear()
                    reservationListenList.clear()
                    loadRoundTableDetail(false)
                    updateBottomBar(binding, group)
                }
            }
            .setCancel("再想想") {
                it?.dismiss()
            }.build().showDialog(childFragmentManager)
    }

    /**
     * doneCallback may be null. On success it runs first, and then the matching calendar event for
     * the group is removed.
     */
    private fun deleteReservation(group: ChatGroup, doneCallback: (() -> Unit)?) {
        Api.createRX(ChatService::class.java).deleteReservationRoundTable(group.guid)
            .subscribe(object : BaseSubscriber<Result<Any>>() {
                override fun onNext(t: Result<Any>?) {
                    super.onNext(t)
                    doneCallback?.invoke()
                    removeCalendarEvent(group)
                }
            })
    }

    /**
     * The error data holds a "data" object with the conflicting table's title and
     * round_table_guid. The submit button only dismisses. The cancel button fetches the earlier
     * table's times, deletes that reservation, and then posts this one with the same type.
     */
    private fun showReservationConflictDialog(
        data: JSONObject?,
        group: ChatGroup,
        reservationType: String
    ) {
        // The spans start at index 4, right after the four characters "预约本场". The line break and
        // the bracketed part therefore get 8dp text in the light text color.
        val spannableStringBuilder = SpannableStringBuilder("预约本场\n(退出上一场)")
        context?.let {
            // 字体颜色
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(it, R.color.text_black_light)),
                4, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // 字体大小
            spannableStringBuilder.setSpan(
                AbsoluteSizeSpan(8, true),
                4, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        RoundConflictDialogFragment.Builder()
            .setContentTop("本场圆桌开场时间与你已经预约的圆桌")
            .setContentBottom(data?.getJSONObject("data")?.getString("title"))
            .setContentCenter("时间有冲突")
            .setSubmitText("再想想") {
                it?.dismiss()
            }
            .setCancelText(spannableStringBuilder) {
                // Chained calls: the earlier table's reservation is deleted only after its details
                // load, and this table is reserved only after that delete succeeds.
                val dataObj = data?.getJSONObject("data")
                dataObj?.apply {
                    val prevGuid = getString("round_table_guid")
                    prevGuid?.apply {
                        // 查询上一场详情后删除其预约
                        val params = HashMap<String, Any>()
                        params["fields"] = "time_start;time_end"
                        Api.createRX(ChatService::class.java).getRoundTableDetail(prevGuid, params)
                            .subscribe(object : BaseSubscriber<Result<ChatGroup>>() {
                                override fun onNext(t: Result<ChatGroup>) {
                                    super.onNext(t)
                                    val previousGroup = t.resultData

                                    deleteReservation(previousGroup) {
                                        // 然后预约本场
                                        postReservation(
                                            group,
                                            reservationType
                                        )
                                        it?.dismiss()
                                    }
                                }
                            })
                    }
                }
            }
            .build()
            .showDialog(childFragmentManager)
    }

    /**
     * Informational only: a table the user created overlaps this one, so the dialog offers nothing
     * beyond dismissal.
     */
    private fun showMineConflictDialog(data: JSONObject?) {
        RoundConflictDialogFragment.Builder()
            .setContentTop("本场圆桌开场时间与你已经创建的圆桌")
            .setContentBottom(
                data?.getJSONObject("data")?.getString("title")
            )
            .setContentCenter("时间有冲突，暂不可预约")
            .setCancelText("我知道了") {
                it?.dismiss()
            }
            .build()
            .showDialog(childFragmentManager)
    }

    /**
     * Dismisses the hosting activity's last fragment. FINISH_ROOM is posted only when the detail
     * load reported the table as ended.
     */
    fun onBackPressed() {
        (context as? BaseActivity)?.lastFragment?.dismiss()

        // 退出时若该小圆桌已结束，发送小圆桌结束事件
        if (isRoundTableEnd) {
            EventBus.getDefault()
                .post(LabelHolder("FINISH_ROOM"))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Back from system settings, write permission is checked again. If granted, the event is
        // added for the currently loaded group; otherwise a failure toast is shown.
        if (requestCode == REQUEST_FOR_CALENDAR_PERMISSION) {
            activity?.let {
                val isGranted = ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.WRITE_CALENDAR
                ) == PackageManager.PERMISSION_GRANTED
                if (!isGranted) {
                    ToastHelper.showShortToast("添加日程失败")
                } else {
                    chatGroup?.let {
                        group -> addCalendarEvent(group)
                    }
                }
            }
        }
    }

    /**
     * 进入详情页埋点
     */
    private fun trackEnterRoom() {
        // Inside apply, title and guid resolve to chatGroup's own properties, not the fragment's
        // guid field. The JSONException that put can throw is caught and printed.
        chatGroup?.apply {
            try {
                val json = JSONObject()
                json.put("小圆桌状态", liveStatusString)
                json.put("小圆桌名称", title)
                json.put("小圆桌guid", guid)

                AnalyticsUtil.trackEventJson(
                    context,
                    "小圆桌_介绍详情_进入",
                    json
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Tracks a microphone reservation click with the table's name and guid. Nothing is sent before
     * the group loads.
     */
    private fun trackReserveMicrophoneClick() {
        chatGroup?.apply {
            AnalyticsUtil.trackEventWithTwoAttributes(
                context,
                "小圆桌_介绍详情_预约上麦",
                "小圆桌名称",
                title,
                "小圆桌guid",
                guid
            )
        }
    }

    /**
     * Tracks a click that opens the microphone cancellation dialog, whether or not the user
     * confirms it.
     */
    private fun trackCancelMicrophoneClick() {
        chatGroup?.apply {
            AnalyticsUtil.trackEventWithTwoAttributes(
                context,
                "小圆桌_介绍详情_取消预约上麦",
                "小圆桌名称",
                title,
                "小圆桌guid",
                guid
            )
        }
    }

    /**
     * Tracks a listening reservation click, sent before the request result is known.
     */
    private fun trackListenClick() {
        chatGroup?.apply {
            AnalyticsUtil.trackEventWithTwoAttributes(
                context,
                "小圆桌_介绍详情_预约旁听",
                "小圆桌名称",
                title,
                "小圆桌guid",
                guid
            )
        }
    }

    /**
     * Tracks a click that opens the listening cancellation dialog.
     */
    private fun trackCancelListenClick() {
        chatGroup?.apply {
            AnalyticsUtil.trackEventWithTwoAttributes(
                context,
                "小圆桌_介绍详情_取消预约旁听",
                "小圆桌名称",
                title,
                "小圆桌guid",
                guid
            )
        }
    }

    /**
     * Records the channel the user picked in the share window, together with the table's name and
     * guid.
     */
    private fun trackShareEvent(channel: String) {
        chatGroup?.let {
            try {
                val json = JSONObject()
                json.put("类型", channel)
                json.put("小圆桌名称", it.title)
                json.put("小圆桌guid", it.guid)

                AnalyticsUtil.trackEventJson(
                    context,
                    "小圆桌_介绍详情_分享",
                    json
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    companion object {
        /**
         * Request code for the settings round trip started in requestCalendarPermission and
         * checked in onActivityResult.
         */
        const val REQUEST_FOR_CALENDAR_PERMISSION = 0

        /**
         * The bundle keys match those read in onChildCreateView. A null fromPage means neither the
         * "created" nor the "chatRoom" behavior applies. Nothing is shown when the context is not
         * a BaseActivity.
         */
        fun start(context: Context?, guid: String, fromPage: String? = null) {
            val fragment = RoundTableDetailFragment()
            val bundle = Bundle()
            bundle.putString("guid", guid)
            bundle.putString("from_page", fromPage)
            fragment.arguments = bundle
            (context as? BaseActivity)?.startFragment(fragment)
        }

    }

}
