/*
 * Popup for picking WeChat or Alipay to buy a goods item. At creation it builds a PayHelper with
 * payType "charge" and preloads goods_guid, goods_num "1" and the goods params. Tapping a method
 * row stores the choice and swaps the check icons, and pay_now calls the matching PayHelper
 * method. It registers on EventBus at creation, unregisters in onChildDismiss, and closes on
 * CountValue 1, 3 or 5.
 */
package com.talrovex.video.pay.popwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.talrovex.video.R
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.bean.pro.GoodsInfo
import com.talrovex.video.databinding.PopWindowPayBinding
import com.talrovex.video.event.CountValue
import com.talrovex.video.pay.PayHelper
import com.talrovex.video.util.EventBusUtil
import com.talrovex.video.widget.CustomToast
import com.talrovex.video.widget.popwindow.share.BasePopWindow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PayPopWindow(context: Context?, goodsInfo: GoodsInfo) : BasePopWindow(context), View.OnClickListener {

    private val binding: PopWindowPayBinding

    private var payHelper: PayHelper? = null
    /**
     * Stays null until a method row is tapped, and each tap replaces the earlier choice.
     */
    private var payType: String? = null

    init {
        binding = PopWindowPayBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.getRoot())

        binding.secondLayout.setOnClickListener(this)
        binding.firstLayout.setOnClickListener(this)
        binding.thirdLayout.setOnClickListener(this)
        binding.getRoot().setOnClickListener(this)
        binding.secondText.setOnClickListener(this)

        EventBusUtil.register(this)
        val map = HashMap<String, String>(4)
        map["goods_guid"] = goodsInfo.goods_guid
        map["goods_num"] = "1"
        map["params"] = goodsInfo.params
        // The context must be a BaseActivity; a null or other context makes this cast throw.
        // Passing "charge" makes PayHelper record the pay-from marker as "charge".
        payHelper = PayHelper((context as BaseActivity), "charge")
        payHelper?.putParams(map)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chargeSuccess(event: CountValue) {
        val countValue = event.count
        // Other counts, including the 0 posted by wallet payments, leave the popup open.
        if (countValue == 1 || countValue == 3
                || countValue == 5) {
            this.dismiss()
        }
    }

    override fun onChildDismiss() {
        super.onChildDismiss()
        EventBus.getDefault().unregister(this)
    }

    override fun onClick(v: View) {
        // Ids other than holder, wechat_pay_layout, alipay_pay_layout and pay_now fall to else and
        // dismiss the popup.
        when (v.id) {
            R.id.holder -> this.dismiss()
            R.id.wechat_pay_layout -> {
                payType = "wechat"
                updatePayIcons(true)
            }
            R.id.alipay_pay_layout -> {
                payType = "aliPay"
                updatePayIcons(false)
            }
            // With no method chosen, a toast is shown and the popup stays open for a choice.
            R.id.pay_now ->
                when (payType) {
                    "wechat" -> {
                        payHelper?.payWithWechat()
                    }
                    "aliPay" -> {
                        payHelper?.payWithAlipay()
                    }
                    else -> CustomToast.showToast("请选择支付方式")
                }
            else -> this.dismiss()
        }
    }

    /**
     * true shows the checked icon on thirdText and the unchecked icon on firstText, and false
     * reverses them; the icons are loaded from mContext on each call.
     */
    private fun updatePayIcons(wechatChecked: Boolean) {
        val checkedIcon = ContextCompat.getDrawable(mContext, R.drawable.icon_wallet_checked)
        val unCheckedIcon = ContextCompat.getDrawable(mContext, R.drawable.icon_wallet_unchecked)
        if (wechatChecked) {
            binding.thirdText.setCompoundDrawablesWithIntrinsicBounds(null, null, checkedIcon, null)
            binding.firstText.setCompoundDrawablesWithIntrinsicBounds(null, null, unCheckedIcon, null)
        } else {
            binding.thirdText.setCompoundDrawablesWithIntrinsicBounds(null, null, unCheckedIcon, null)
            binding.firstText.setCompoundDrawablesWithIntrinsicBounds(null, null, checkedIcon, null)
        }
    }
}
