/*
 * Lets a user enter a round-table name, a description and a start choice, sends them to
 * ChatService.createClubHouse, and opens the created room. Both text watchers and both time
 * pickers end by calling refreshCreateButton, which repaints the create button from isInputValid.
 * The start choice lives in the shared fields time and startType. SelectTimeListener or the
 * re-pick popup writes them, and the request reads them when it is built. When the reply carries a
 * guid, a scheduled table opens its detail screen and an immediate one opens the live room as
 * host; then this fragment is dismissed and removed.
 */
package com.talrovex.video.chat.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.talrovex.video.R
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.chat.bean.ChatGroup
import com.talrovex.video.chat.network.ChatService
import com.talrovex.video.chat.popwindow.SelectTimePopWindow
import com.talrovex.video.chat.popwindow.TimePopWindow
import com.talrovex.video.databinding.FragmentCreateClubHouseBinding
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.util.AnalyticsUtil
import com.talrovex.video.util.AppUtils
import com.talrovex.video.util.HtmlUtil
import com.talrovex.video.util.KeyboardUtil
import com.talrovex.video.textstyle.FontUtils
import com.talrovex.video.widget.ToastHelper

import java.text.SimpleDateFormat
import java.util.Locale

import org.json.JSONObject

class CreateClubHouseFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: FragmentCreateClubHouseBinding
    
    /**
     * Chosen start time in epoch milliseconds, 0 until a start option is picked; it is sent to the
     * server in seconds.
     */
    private var time:Long = 0
    /**
     * Set to "immediately" or "later" once a choice is made and null before that; it decides
     * whether time_start is sent and which screen opens after creation.
     */
    private var startType:String? = null

    companion object {
        
        /**
         * The fragment starts only when the context is a BaseActivity; with any other context, or
         * null, nothing happens.
         */
        fun launch(context: Context?) {
            val createClubHouseFragment = CreateClubHouseFragment()
            (context as? BaseActivity)?.startFragment(createClubHouseFragment)
        }
    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCreateClubHouseBinding.inflate(inflater, container, false)
        
        binding.titleLayout.title.text = "创建小圆桌"

        // Title watcher: it switches the typeface to medium while there is text and back to
        // regular when the field is empty, updates the counter against a 30-character limit, and
        // repaints the create button.
        binding.title2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            
            }
            
            override fun afterTextChanged(inputContent: Editable?) {
                inputContent?.let {
                    if (it.isNotEmpty()) {
                        FontUtils.setTypefaceFromResource(binding.title2, context!!, R.font.medium)
                    } else {
                        FontUtils.setTypefaceFromResource(binding.title2, context!!, R.font.regular)
                    }
                }
                AppUtils.updateTextCount(inputContent!!, binding.submitText, 30)

                refreshCreateButton()
            }
        })

        // Description watcher: it updates the counter against a 500-character limit; the limit is
        // enforced only when create is tapped.
        binding.description2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            
            }
            
            override fun afterTextChanged(inputContent: Editable?) {
                AppUtils.updateTextCount(inputContent!!, binding.countText, 500)

                refreshCreateButton()
            }
        })

        binding.create.setOnClickListener(this)
        binding.contentLayout.setOnClickListener(this)
        binding.titleLayout.backButton.setOnClickListener(this)
        
        // Paints the button for the starting state before any text change has fired.
        refreshCreateButton()
        
        return binding.root
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Closes whichever fragment the activity reports as lastFragment.
            R.id.back -> {
                (context as? BaseActivity)?.lastFragment?.dismiss()
            }
            R.id.time_choose_layout -> {
                // The keyboard is hidden first so it does not cover the bottom popup; the popup's
                // callbacks go to SelectTimeListener, which writes time and startType back into
                // this fragment.
                KeyboardUtil.hideKeyboard(binding.root)
                context?.let {
                    val selectTimePopWindow = SelectTimePopWindow(it, SelectTimeListener(it,this))
                    selectTimePopWindow.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
                }
            }
            R.id.create -> {
                // isInputValid only checks for non-empty fields and a chosen time, so the lengths
                // are checked again here; each rejection shows a toast and logs a failed submit
                // event with the reason.
                if (isInputValid()) {
                    val toEE = binding.title2.text.toString()
                    val desc = binding.description2.text.toString()

                    if (toEE.length > 30) {
                        ToastHelper.showShortToast("小圆桌名称30字以内")
                        AnalyticsUtil.trackEventWithTwoAttributes(
                            context,
                            "小圆桌_创建小圆桌_提交",
                            "状态",
                            "失败",
                            "失败原因",
                            "小圆桌名称30字以内"
                        )
                        return
                    }
                    if (desc.length > 500) {
                        ToastHelper.showShortToast("小圆桌介绍500字以内")
                        AnalyticsUtil.trackEventWithTwoAttributes(
                            context,
                            "小圆桌_创建小圆桌_提交",
                            "状态",
                            "失败",
                            "失败原因",
                            "小圆桌介绍500字以内"
                        )
                        return
                    }

                    // A scheduled start less than ten minutes away has to be picked again
                    if ("later" == startType && time - System.currentTimeMillis() < 1000 * 60 * 10) {
                        // For example, with now at 12:00:00 and time at 12:05:00 the difference is
                        // 300000 ms, under the 600000 ms limit, so the picker reopens and no
                        // request is sent; an immediate start skips this check because startType
                        // is not "later".
                        context?.let {
                            val timePopWindow = TimePopWindow(it, object : TimePopWindow.ChooseTimeListener {
                                override fun clickConfirm(time: Long?) {
                                    if (time != null) {
                                        // Qualified because the callback parameter is also named
                                        // time and would otherwise shadow the field.
                                        this@CreateClubHouseFragment.time = time

                                        startType = "later"
                                        binding.timeChoose.text =
                                            SimpleDateFormat(
                                                "MM月dd日 HH:mm",
                                                Locale.CHINA
                                            ).format(time)
                                        refreshCreateButton()
                                        refreshTimeColor()
                                    }
                                }
                            })
                            timePopWindow.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
                        }
                        // Returns without sending; after confirming a new time the user must tap
                        // create again.
                        return
                    }

                    val params = HashMap<String, String>()
                    // start_type is left out when nothing was chosen; time_start is added only for
                    // "later" with a non-zero time, converted from milliseconds to seconds, e.g.
                    // 1700000000000 becomes 1700000000.
                    startType?.let {
                        params["start_type"] = it
                        if ("later" == it && time != 0L) {
                            params["time_start"] = (time / 1000).toString()
                        }
                    }
                    params["title"] = toEE
                    params["description"] = desc

                    Api.createRX(ChatService::class.java)
                        .createClubHouse(params)
                        .subscribe(object : BaseSubscriber<Result<ChatGroup>>() {
                            // Logs the server's description as the failure reason, or an empty
                            // string when it is null, then defers to the base handling and returns
                            // its result.
                            override fun onLoadError(
                                code: String?,
                                description: String?,
                                exseption: JSONObject?
                            ): Boolean {
                                val error = description ?: ""
                                AnalyticsUtil.trackEventWithTwoAttributes(
                                    context,
                                    "小圆桌_创建小圆桌_提交",
                                    "状态",
                                    "失败",
                                    "失败原因",
                                    error
                                )
                                return super.onLoadError(code, description, exseption)
                            }

                            // Navigation and closing happen only when the result has a non-null
                            // guid, but the success event is logged whenever onNext runs, even
                            // when no data came back.
                            override fun onNext(t: Result<ChatGroup>?) {
                                super.onNext(t)
                                t?.resultData?.let {
                                    val guid = it.guid
                                    if (guid != null) {
                                        // startType is read when the reply arrives, so it reflects
                                        // the choice held at that moment.
                                        if ("later" == startType) {
                                            ChatGroup.startRoundTableDetailByGuid(
                                                context,
                                                guid,
                                                "created"
                                            )
                                        } else {
                                            ChatGroup.startLivingRoundTableByGuid(
                                                context,
                                                guid,
                                                "host"
                                            )
                                        }

                                        // Closes this screen only after the next screen has been
                                        // started.
                                        dismiss()
                                        (context as? BaseActivity)?.removeFragment(this@CreateClubHouseFragment)
                                    }
                                }
                                AnalyticsUtil.trackEvent(context, "小圆桌_创建小圆桌_提交", "状态", "成功")
                            }

                        })

                }
            }
        }
    }

    /**
     * Valid means a non-empty title, a non-empty description, and a time label that no longer
     * shows the "请选择" placeholder; lengths are not checked here.
     */
    private fun isInputValid(): Boolean {
        val toEE = binding.title2.text.toString()
        val desc = binding.description2.text.toString()
        val startTimeText = binding.timeChoose.text.toString()

        return !TextUtils.isEmpty(toEE) && !TextUtils.isEmpty(desc) && "请选择" != startTimeText
    }

    /**
     * Only the background drawable changes; the button stays clickable, and onClick checks
     * isInputValid again.
     */
    private fun refreshCreateButton() {
        if (isInputValid()) {
            binding.create.background = HtmlUtil.getDrawable(context, R.drawable.pictures_btn_red_rectangle)
        } else {
            binding.create.background = HtmlUtil.getDrawable(context, R.drawable.solid_coloree1d1d1_10dp)
        }
    }

    /**
     * Grey while the placeholder shows and darker once a time is set; nothing happens while the
     * fragment has no context.
     */
    private fun refreshTimeColor() {
        val text = binding.timeChoose.text
        context?.let {
            val color = if ("请选择" == text) {
                ContextCompat.getColor(it, R.color.color_12px_888888)
            } else {
                ContextCompat.getColor(it, R.color.color_14px_444444)
            }
            binding.timeChoose.setTextColor(color)
        }
    }

    /**
     * A skin change reloads drawables and colours, so both refreshes run again to match the
     * current input.
     */
    override fun onChangeSkin() {
        super.onChangeSkin()
        refreshCreateButton()
        refreshTimeColor()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A nested rather than inner class, so it holds the fragment explicitly and reaches its
     * private members through that reference.
     */
    class SelectTimeListener(val context: Context, val fragment: CreateClubHouseFragment) :
        SelectTimePopWindow.ItemClickListener {
        override fun onClickNow(popWindow: SelectTimePopWindow) {
            // An immediate start records the current time, but the request sends no time_start for
            // it, because that is added only for "later".
            fragment.time = System.currentTimeMillis()
            fragment.startType = "immediately"
            popWindow.dismiss()
            fragment.binding.timeChoose.text = "立即开麦"
            fragment.refreshTimeColor()
            fragment.refreshCreateButton()
        }

        /**
         * Closes the choice popup and opens the date-time picker; if the confirmed time is null,
         * the previous choice stays unchanged.
         */
        override fun onClickSelect(popWindow: SelectTimePopWindow) {
            popWindow.dismiss()
            val timePopWindow = TimePopWindow(
                context,
                object : TimePopWindow.ChooseTimeListener {
                    override fun clickConfirm(time: Long?) {
                        time?.let {
                            fragment.time = it
                            fragment.startType = "later"
                            fragment.binding.timeChoose.text =
                                SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA)
                                    .format(it)
                            fragment.refreshTimeColor()
                            fragment.refreshCreateButton()
                        }
                    }

                })

            timePopWindow.showAtLocation(fragment.binding.root, Gravity.BOTTOM, 0, 0)
        }
    }
}
