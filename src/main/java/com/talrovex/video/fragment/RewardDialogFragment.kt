/*
 * Shows a reward dialog: the user picks an amount from a server-loaded grid or enters a custom
 * amount, chooses WeChat, Alipay or question-coin wallet payment, and submits it through
 * RewardPayHelper. onCreateView binds the views, registers on the event bus, builds the grid and
 * starts loading the amounts. The adapter's selection callback sets price and the pay button
 * state. clickCharge copies price into pendingAmount and then either pays or asks the user to log
 * in first; after login the dialog reappears and restoreSelection puts the chosen amount back.
 * Payment results arrive as CountValue events, which subscribePayment handles.
 */
package com.talrovex.video.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnCheckedChanged
import butterknife.OnClick
import com.talrovex.video.R
import com.talrovex.video.account.util.VerifyLoginUtil
import com.talrovex.video.adapter.payment.RewardAmountAdapter
import com.talrovex.video.bean.payment.RewardAmount
import com.talrovex.video.event.CountValue
import com.talrovex.video.fragment.account.AskForHelpFragment
import com.talrovex.video.pay.RewardPayHelper
import com.talrovex.video.listener.base.LoginDismissAdapter
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.ResultList
import com.talrovex.video.payment.network.PaymentService
import com.talrovex.video.util.DateTimeUtils
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.EventBusUtil
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.widget.GridSpacingItemDecoration
import com.talrovex.video.widget.ShadowTextView2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Open it through show2, which supplies the guid and title arguments that onCreate reads.
 */
class RewardDialogFragment : DialogFragment() {

    @BindView(R.id.rewardAmount)
    lateinit var rewardAmount: TextView
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.wechatPayRadio)
    lateinit var wechatPayRadio: AppCompatRadioButton
    @BindView(R.id.alipayRadio)
    lateinit var alipayRadio: AppCompatRadioButton
    @BindView(R.id.questionCoinPayRadio)
    lateinit var questionCoinPayRadio: AppCompatRadioButton
    @BindView(R.id.anonymous)
    lateinit var isAnonymous: AppCompatCheckBox
    @BindView(R.id.pay)
    lateinit var pay: ShadowTextView2
    @BindView(R.id.bottom_instruction_two)
    lateinit var bottomInstructionTwo: TextView

    /**
     * Set from the arguments in onCreate and sent as goods_guid; because it is lateinit, reading
     * it before onCreate throws.
     */
    private lateinit var guid: String

    /**
     * Only the adapter's selection callback changes this, so it stays 0 until the user picks an
     * amount, and updatePayButton keeps the button disabled until then.
     */
    private var price: Int = 0
    /**
     * Filled by loadRewardAmounts and handed to the adapter in initRecyclerView; restoreSelection
     * uses its size as the position of the custom-amount item.
     */
    private val rewardAmounts = ArrayList<RewardAmount>()
    private lateinit var adapter: RewardAmountAdapter

    /**
     * Holds the amount captured when pay is tapped; -1 means there is nothing to restore. It also
     * feeds the wallet confirmation and success messages.
     */
    private var pendingAmount = -1

    /**
     * Any price below 1, such as the initial 0, greys out the button and makes it unclickable; 1
     * or more turns it green and clickable. It does nothing while the fragment has no context.
     */
    private fun updatePayButton(price: Int) {
        context?.let {
            if (price < 1) {
                val color = ContextCompat.getColor(it, R.color.grey_bbbbbb)
                val textColor = ContextCompat.getColor(it, R.color.grey_9b9b9b)
                pay.setShadowAndTextColor(color, textColor)
                pay.isClickable = false
            } else {
                val color = ContextCompat.getColor(it, R.color.green_53ba40)
                val textColor = ContextCompat.getColor(it, R.color.white)
                pay.setShadowAndTextColor(color, textColor)
                pay.isClickable = true
            }
        }
    }

    /**
     * A logged-out user, or a wallet smaller than price (for example wallet 5, price 10), gets the
     * Alipay button text; only a wallet that covers the price gets the normal reward text.
     */
    private fun updatePayText(context: Context) {
        if (TextUtils.isEmpty(AppPreferences.getInstance().userUniqueKey)) {
            pay.text = context.resources.getString(R.string.dialog_reward_alipay_btn_text)
        } else if (AppPreferences.getInstance().wallet < price) {
            pay.text = context.resources.getString(R.string.dialog_reward_alipay_btn_text)
        } else {
            pay.text = context.resources.getString(R.string.dialog_reward_btn_text)
        }
    }

    /**
     * Appends the results to the existing list rather than replacing it; a null response or null
     * resultData leaves the list unchanged.
     */
    private fun loadRewardAmounts() {
        Api.createRX(PaymentService::class.java).getRewardAmountList()
                .subscribe(object : BaseSubscriber<ResultList<RewardAmount>>() {
                    override fun onNext(amountList: ResultList<RewardAmount>?) {
                        super.onNext(amountList)
                        amountList?.resultData?.let {
                            rewardAmounts.addAll(it)
                            adapter.notifyDataSetChanged()
                        }
                    }
                })
    }

    /**
     * Builds the request parameters, then picks the channel from whichever radio button is
     * checked, testing WeChat first, then Alipay, with wallet payment as the fallback.
     */
    private fun submitPayment() {
        activity?.let {
            val helper = RewardPayHelper(it)
            val params = HashMap<String, Any>()
            params["goods_guid"] = guid
            params["price"] = price.toString()

            // reward_info is attached only for logged-in users, with is_anonymou sent as the
            // string "1" or "0" depending on the checkbox.
            if (!TextUtils.isEmpty(AppPreferences.getInstance().userUniqueKey)) {
                val rewardInfo = JSONObject()
                if (isAnonymous.isChecked)
                    rewardInfo.put("is_anonymou", 1.toString())
                else
                    rewardInfo.put("is_anonymou", 0.toString())

                val trackParams = JSONObject()
                trackParams.put("reward_info", rewardInfo)
                params["params"] = trackParams
            }

            helper.putParams(params)

            if (wechatPayRadio.isChecked) {
                helper.payWithWechat()
            } else if (alipayRadio.isChecked) {
                helper.payWithAlipay()
            } else {
                // The confirmation only appears when the wallet is strictly greater than price;
                // with wallet 10 and price 10, tapping pay here does nothing.
                if (AppPreferences.getInstance().wallet > price) {
                    AlertDialog.Builder(it)
                            .setMessage("是否确认支付${pendingAmount}个问币赞赏")
                            .setPositiveButton("是") { dialog, _ ->
                                helper.payWithWallet()
                                dialog.dismiss()
                            }
                            .setNegativeButton("否") { dialog, _ ->
                                dialog.dismiss()
                            }
                            .create()
                            .show()
                }
            }
        }
    }

    /**
     * The second instruction line is visible only while a user key is stored.
     */
    private fun updateInstructionVisibility() {
        if (TextUtils.isEmpty(AppPreferences.getInstance().userUniqueKey)) {
            bottomInstructionTwo.visibility = View.GONE
        } else {
            bottomInstructionTwo.visibility = View.VISIBLE
        }
    }

    private fun updateCoinPayText() {
        // A logged-out user sees a balance of 0 rather than the stored wallet value.
        val builder = if (TextUtils.isEmpty(AppPreferences.getInstance().userUniqueKey)) {
            SpannableStringBuilder("问币支付\n余额：" + 0 + "个问币")
        } else {
            SpannableStringBuilder("问币支付\n余额：" + AppPreferences.getInstance().wallet + "个问币")
        }

        val greyColor = ContextCompat.getColor(context!!, R.color.grey_999a9b)
        // Offset 4 skips the four-character label, so the grey colour and the 11dp size below
        // apply only to the newline and the balance line.
        builder.setSpan(ForegroundColorSpan(greyColor), 4, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val textSize = DisplayUtils.floatDpToPx(11f)
        builder.setSpan(AbsoluteSizeSpan(textSize), 4, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        questionCoinPayRadio.text = builder
    }

    private fun initRecyclerView() {
        // Three columns with 7dp spacing between the amount cells.
        val layoutManager = GridLayoutManager(context, 3)
        recyclerView.layoutManager = layoutManager
        val divider = GridSpacingItemDecoration(3, DisplayUtils.floatDpToPx(7f), false)
        recyclerView.addItemDecoration(divider)
        adapter = RewardAmountAdapter()
        adapter.setAmounts(rewardAmounts)
        // This callback is the only place price is assigned; it also refreshes the button and the
        // amount label.
        adapter.setOnSelectedAmountListener(object : RewardAmountAdapter.OnSelectedAmountListener {
            override fun selectedAmount(price: Int) {
                context?.let {
                    updatePayButton(price)
                    val text = it.resources.getString(R.string.reward_amount)
                    val amountText = String.format(text, price)
                    rewardAmount.text = amountText
                    this@RewardDialogFragment.price = price
                }
            }
        })
        recyclerView.adapter = adapter
    }

    /**
     * Re-applies the amount captured in clickCharge after the dialog returns from login or
     * resumes.
     */
    private fun restoreSelection() {
        // Returns early when nothing is pending or the amounts have not loaded yet, which can be
        // the case on the first onResume.
        if (pendingAmount == -1 || rewardAmounts.size <= 0) return
        var index = -1

        for ((position, amount) in rewardAmounts.withIndex()) {
            if (pendingAmount == amount.price.toInt()) {
                index = position
                // findViewHolderForAdapterPosition returns null for an item that is not laid out,
                // in which case no focus is requested.
                recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.requestFocus()
                break
            }
        }

        // An amount not in the preset list belongs to the custom-amount item after the presets
        if (index == -1) {
            // The custom item comes after the presets, so with 6 presets its position is 6.
            val otherIndex = rewardAmounts.size
            val holder = recyclerView.findViewHolderForAdapterPosition(otherIndex) as RewardAmountAdapter.RewardAmountOtherViewHolder?

            holder?.itemView?.requestFocus()

            // Puts the pending amount into the custom field and moves the cursor to its end.
            holder?.edit?.setText(pendingAmount.toString())
            holder?.edit?.setSelection(pendingAmount.toString().length)
        }
    }

    private fun requestLogin(context: Context) {
        // The dialog is hidden rather than dismissed so its state survives; both login outcomes
        // show it again.
        dialog?.hide()
        VerifyLoginUtil.login(context, "", object : LoginDismissAdapter() {
            override fun onLoginCancel() {
                dialog?.let {
                    it.show()
                    restoreSelection()
                }
            }

            override fun onLoginSuccess() {
                dialog?.let {
                    it.show()
                    restoreSelection()
                    // After a successful login, refreshes every view that depends on login state.
                    if (!TextUtils.isEmpty(AppPreferences.getInstance().userUniqueKey)) {
                        updateCoinPayText()
                        updateInstructionVisibility()
                        isAnonymous.visibility = View.VISIBLE
                        if (questionCoinPayRadio.isChecked)
                            updatePayText(context)
                    }
                }
            }
        })
    }

    @OnClick(R.id.pay)
    fun clickCharge() {
        // Recorded before branching so that restoreSelection and the result messages can use this
        // amount after login.
        pendingAmount = price
        if (TextUtils.isEmpty(AppPreferences.getInstance().userUniqueKey)) {
            context?.let { context ->
                if (wechatPayRadio.isChecked || alipayRadio.isChecked) {
                    AlertDialog.Builder(context)
                            .setTitle("账户[未登录]提示！")
                            .setMessage("个人中心将无法记录并同步您的赞赏记录，是否进行登录？")
                            .setPositiveButton("直接赞赏") { dialog, _ ->
                                submitPayment()
                                dialog.dismiss()
                            }
                            .setNegativeButton("立即登录") { dialog, _ ->
                                requestLogin(context)
                                dialog.dismiss()
                            }
                            .create()
                            .show()
                } else {
                    requestLogin(context)
                }
            }
        } else {
            submitPayment()
        }
    }

    @OnClick(R.id.close)
    fun clickClose() {
        dismiss()
    }

    /**
     * A missing guid throws at the !! and a missing title throws NullPointerException; if there
     * are no arguments at all, guid stays uninitialized.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        args?.let {
            guid = it.getString("guid")!!

            val title = it.getString("title")
            if (title == null)
                throw NullPointerException()
        }
    }

    /**
     * initRecyclerView must run before loadRewardAmounts because the load's onNext uses the
     * lateinit adapter; WeChat is checked by default.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.dialog_reward, container, false)
        ButterKnife.bind(this, v)
        EventBusUtil.register(this)
        initRecyclerView()
        loadRewardAmounts()
        wechatPayRadio.isChecked = true
        updateCoinPayText()
        pay.text = context?.resources?.getString(R.string.dialog_reward_btn_text)
        updatePayButton(price)
        updateInstructionVisibility()
        if (TextUtils.isEmpty(AppPreferences.getInstance().userUniqueKey))
            isAnonymous.visibility = View.GONE
        else
            isAnonymous.visibility = View.VISIBLE
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Restores the pending amount each time the dialog comes back to the foreground.
        restoreSelection()
    }

    override fun onStart() {
        super.onStart()
        val metrics = DisplayMetrics()
        activity?.let {
            it.windowManager?.defaultDisplay?.getMetrics(metrics)
        }
        // Sets the width to 90% of the display width (1080px becomes 972px); the transparent
        // background lets the layout's own background show.
        dialog?.window?.setLayout((metrics.widthPixels * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    @OnCheckedChanged(R.id.questionCoinPayRadio)
    fun questionCoinPayCheckedChange(checked: Boolean) {
        context?.let {
            if (checked) {
                updatePayText(it)
            } else {
                pay.text = it.resources.getString(R.string.dialog_reward_btn_text)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribePayment(event: CountValue) {
        when (event.count) {
            2 -> {
                dialog?.let {
                    if (it.isShowing)
                        it.show()
                }
            }
            4 -> {
                dialog?.let {
                    if (it.isShowing)
                        dismiss()
                }
            }
            0 -> {
                context?.let { context ->
                    AlertDialog.Builder(context)
                            .setTitle("赞赏成功")
                            .setMessage("赞赏金额：${pendingAmount}元\n\n赞赏时间：${DateTimeUtils.formatNowMinute()}")
                            .setPositiveButton("知道了") { dialog, _ ->
                                dialog?.dismiss()
                            }
                            .create()
                            .show()
                    dismiss()
                }
            }
        }
    }

    companion object {
        fun show2(manager: FragmentManager, guid: String, title: String) {
            val dialog = RewardDialogFragment()
            val args = Bundle()
            args.putString("guid", guid)
            args.putString("title", title)
            dialog.arguments = args
            // The fragment tag is the class name of AskForHelpFragment.
            dialog.show(manager, AskForHelpFragment::class.java.name)
        }
    }
}
