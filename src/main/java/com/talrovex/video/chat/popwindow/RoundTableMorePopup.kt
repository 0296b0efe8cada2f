/*
 * Builds the "more" popup menu for a round-table chat and routes each menu tap to an action. One
 * constructor makes the full menu for a given user; the other makes a reduced one with no user.
 * Both call initView, which sets which entries are visible from fullMenu, isOwnerView and the
 * user's role. onClick first runs the action for the tapped entry, usually closing the popup, and
 * then sends an analytics event through trackMenuClick.
 */
package com.talrovex.video.chat.popwindow

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.chat.bean.ChatGroup
import com.talrovex.video.chat.event.LabelHolder
import com.talrovex.video.copywritting.CopyWritingActivity
import com.talrovex.video.databinding.PopWindowChatMoreBinding
import com.talrovex.video.network.websocket.ChatUser
import com.talrovex.video.report.ReportDialogManager
import com.talrovex.video.util.AnalyticsUtil

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import com.talrovex.video.R

/**
 * Acts as its own click listener for every wired entry, so all taps go through onClick.
 */
class RoundTableMorePopup : PopupWindow, View.OnClickListener {
    private val context: Context
    private val fullMenu: Boolean
    private val isOwnerView: Boolean
    /**
     * May be null; the detail and report actions need it, and so does the analytics event.
     */
    private val chatGroup: ChatGroup?
    private lateinit var binding: PopWindowChatMoreBinding
    /**
     * Set only by the full-menu constructor; it stays null for the reduced menu.
     */
    private var user: ChatUser? = null

    /**
     * Full menu: detail is shown, and the voice and report entries depend on isOwnerView and on
     * the user's role.
     */
    constructor(context: Context, user: ChatUser, isOwnerView: Boolean, chatGroup: ChatGroup?) : super(
        context
    ) {
        this.user = user
        this.context = context
        this.isOwnerView = isOwnerView
        this.chatGroup = chatGroup
        fullMenu = true
        initView()
    }

    /**
     * Reduced menu: isOwnerView is fixed to false and there is no user, so initView hides the
     * detail and voice entries.
     */
    constructor(context: Context, chatGroup: ChatGroup?) : super(context) {
        this.context = context
        isOwnerView = false
        this.chatGroup = chatGroup
        fullMenu = false
        initView()
    }

    /**
     * Must run after the constructor fields are set, because the visibility rules read fullMenu,
     * isOwnerView and user.
     */
    private fun initView() {
        binding = PopWindowChatMoreBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root
        isFocusable = true
        isOutsideTouchable = true
        // Gives the window a fully transparent background (colour 0) so only the inflated layout
        // is visible.
        setBackgroundDrawable(ColorDrawable(0))
        if (fullMenu) {
            binding.detail.visibility = View.VISIBLE
            // In the owner view, a host user gets neither the voice entry nor the report entry,
            // and any other role gets both. Outside the owner view only the voice entry is hidden,
            // and report keeps its layout default.
            if (isOwnerView) {
                if (user?.getRole() == "host") {
                    binding.downVoice.visibility = View.GONE
                    binding.report.visibility = View.GONE
                } else {
                    binding.downVoice.visibility = View.VISIBLE
                    binding.report.visibility = View.VISIBLE
                }
            } else {
                binding.downVoice.visibility = View.GONE
            }
        } else {
            binding.downVoice.visibility = View.GONE
            binding.detail.visibility = View.GONE
        }
        binding.detail.setOnClickListener(this)
        binding.downVoice.setOnClickListener(this)
        binding.report.setOnClickListener(this)
        binding.fourthText.setOnClickListener(this)
    }

    override fun showAsDropDown(anchor: View?) {
        if (anchor != null) {
            // Shifts the popup left by half the anchor's width plus 20 px and up by 40 px. For
            // example, a 100 px anchor gives an x offset of -70 and a y offset of -40. A null
            // anchor shows nothing.
            super.showAsDropDown(anchor, -anchor.width / 2 - 20, -40)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // If chatGroup is null, the detail and report taps do nothing and the popup stays
            // open.
            R.id.detail -> if (chatGroup != null) {
                ChatGroup.startRoundTableDetailByGuid(
                    context,
                    chatGroup.guid,
                    "chatRoom"
                )
                dismiss()
            }
            R.id.down_voice -> {
                // Posts a LabelHolder event on the default EventBus, so the actual handling is
                // done by whatever subscriber receives it.
                EventBus.getDefault().post(LabelHolder(""))
                dismiss()
            }
            R.id.report -> if (chatGroup != null) {
                // Requires the popup's context to be a BaseActivity, because the cast throws
                // otherwise.
                ReportDialogManager.Companion.show(
                    (context as BaseActivity).supportFragmentManager, chatGroup.guid,
                    ReportDialogManager.Type.ROUND_TABLE
                )
                dismiss()
            }
            R.id.rule -> {
                CopyWritingActivity.startCopyWritingActivity(context, "diantv_ChatTable_instruction")
                dismiss()
            }
            else -> {
            }
        }
        // Tracking runs for every non-null view, even when the action above was skipped.
        if (v != null) {
            trackMenuClick(v.id)
        }
    }

    /**
     * Reports a click on one of the menu entries to analytics.
     * @param id id of the clicked view
     */
    private fun trackMenuClick(id: Int) {
        // Sends nothing when chatGroup is null. A failure while building the JSON or tracking is
        // caught and printed, so it never reaches the click handler.
        val menuType = if (fullMenu) "" else ""
        val menu = when (id) {
            R.id.detail -> ""
            R.id.down_voice -> ""
            R.id.report -> ""
            R.id.rule -> ""
            else -> ""
        }
        if (chatGroup != null) {
            try {
                val json = JSONObject()
                json.put("", menuType)
                if (!TextUtils.isEmpty(menu)) {
                    json.put("", menu)
                }
                json.put("", chatGroup.title)
                json.put("", chatGroup.guid)
                AnalyticsUtil.trackEventJson(
                    context,
                    "小圆桌_省略号_菜单",
                    json
                )
            } catch (jsonException: Exception) {
                jsonException.printStackTrace()
            }
        }
    }
}
