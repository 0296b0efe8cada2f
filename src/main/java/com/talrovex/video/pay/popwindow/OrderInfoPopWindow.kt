/*
 * Popup that confirms buying one goods item with the wallet balance. The secondary constructor
 * stores title, price and goods guid and then fills the views; without it price stays null and the
 * submit button does nothing. On submit, the cached wallet is compared with price: when it is
 * short, the charge screen opens, and otherwise a confirmation dialog runs PayHelper.payWithWallet
 * with goods_num "1". The popup registers on EventBus at creation, unregisters in onChildDismiss,
 * and closes on any CountValue event.
 */
package com.talrovex.video.pay.popwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.talrovex.video.R
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.databinding.PopWindowOrderInfoBinding
import com.talrovex.video.event.CountValue
import com.talrovex.video.pay.PayHelper
import com.talrovex.video.payment.fragment.ChargeMoneyFragment
import com.talrovex.video.util.EventBusUtil
import com.talrovex.video.util.NumberFormatter
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.widget.CustomToast
import com.talrovex.video.widget.UsualDialogFragment
import com.talrovex.video.widget.popwindow.share.BasePopWindow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderInfoPopWindow(private val context: Context?) : BasePopWindow(context) {

    private val binding: PopWindowOrderInfoBinding
    private var title: String? = null
    private var price: String? = null
    private var goodsGuid: String? = null

    init {
        binding = PopWindowOrderInfoBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.getRoot())

        EventBusUtil.register(this)
        binding.getRoot().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })
        binding.submit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (price != null){
                    // price must parse as a float, or toFloat throws. For example, a wallet of 3.5
                    // and a price of "5" gives 3.5 < 5, so the charge screen opens and the popup
                    // closes.
                    if (AppPreferences.getInstance().getWallet() < price!!.toFloat()) {
                        ChargeMoneyFragment.launch(getContext(), "")
                        dismiss()
                    } else {
                        val builder = UsualDialogFragment.UsualDialogFragmentBuilder()
                        builder.setTitle("确定支付" + price + "碘币")
                        builder.setSubmit("确定", object : UsualDialogFragment.OnClickListener {
                            override fun onClick(fragment: UsualDialogFragment?) {
                                // A context that is not a BaseActivity makes this cast throw; a
                                // null context skips the payment and only closes the dialog.
                                val activity = getContext() as BaseActivity?
                                if (activity != null) {
                                    val helper = PayHelper(activity)
                                    val map = HashMap<String, String>()
                                    // goods_guid is sent only when known, while goods_num is
                                    // always "1".
                                    if (goodsGuid != null) {
                                        map["goods_guid"] = goodsGuid!!
                                    }
                                    map["goods_num"] = "1"
                                    helper.putParams(map)
                                    helper.payWithWallet()
                                }
                                fragment?.dismiss()
                            }
                        })
                        builder.setCancel("取消", DismissClickListener())
                        val fragment = builder.build()
                        // The confirmation dialog uses its class name as the fragment tag, and the
                        // context is cast to BaseActivity without a null check.
                        fragment.show((getContext() as BaseActivity).supportFragmentManager, fragment::class.java.name)
                    }
                }
            }
        })
    }

    fun getContext(): Context? {
        return context
    }

    /**
     * The price line is filled only when context is non-null. The remaining balance is formatted
     * with 2 decimals, and the button text switches between insufficient balance and pay now by
     * the same wallet-versus-price test as submit.
     */
    private fun updateViews() {
        binding.title.setText(title)
        if (context != null) {
            binding.priceValue.setText(String.format(context.resources.getString(R.string.num_coin), price))
        }
        val wallet = AppPreferences.getInstance().getWallet()
        binding.pricePayValue.setText(String.format("剩余%s碘币", NumberFormatter.formatDouble(2, wallet.toDouble())))
        if (price != null) {
            if (wallet < price!!.toFloat()) {
                binding.submit.setText(context?.resources?.getString(R.string.insufficient_balance))
            } else {
                binding.submit.setText(context?.resources?.getString(R.string.pay_now))
            }
        }
    }

    /**
     * The primary constructor's init block runs first, so the views are inflated before these
     * fields are set and updateViews reads them.
     */
    constructor(context: Context?, title: String?, price: String?, goodsGuid: String?) : this(context) {
        this.title = title
        this.price = price
        this.goodsGuid = goodsGuid
        updateViews()
    }

    override fun onChildDismiss() {
        super.onChildDismiss()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Every CountValue closes the popup, but a toast appears only for counts 0, 2 and 4. The
     * wallet path's CountValue(0) therefore shows a toast and then dismisses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivePay(payEvent: CountValue) {
        val count = payEvent.count
        when (count) {
            0 -> CustomToast.showLongToast("购买成功")
            2 -> CustomToast.showLongToast("已取消支付")
            4 -> CustomToast.showLongToast("购买失败")
        }
        dismiss()
    }

    /**
     * Cancel only closes the confirmation dialog and leaves the popup open.
     */
    class DismissClickListener : UsualDialogFragment.OnClickListener {
        override fun onClick(fragment: UsualDialogFragment?) {
            fragment?.dismiss()
        }
    }

}
