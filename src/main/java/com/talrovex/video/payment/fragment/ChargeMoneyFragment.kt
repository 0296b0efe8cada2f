/*
 * Recharge screen: it loads the chargeable items into a three-column grid, shows the wallet
 * balance and a terms text, and opens a payment popup for the chosen item. The fragment keeps its
 * own selectedPosition in step with the adapter through the adapter's selection listener, and that
 * value both styles the charge button and picks the item to pay for. The binding is inflated
 * before the network calls start, because their callbacks write into it. It registers on the event
 * bus when its view is created and unregisters in onDestroy. Payment outcomes arrive there as
 * CountValue events.
 */
package com.talrovex.video.payment.fragment

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.talrovex.video.R
import com.talrovex.video.account.bean.User
import com.talrovex.video.account.util.AccountUtil
import com.talrovex.video.account.util.NetworkUtil
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.bean.CopyWriting
import com.talrovex.video.bean.pro.GoodsInfo
import com.talrovex.video.copywritting.CopyWritingUtil
import com.talrovex.video.databinding.FragmentChargeMoneyBinding
import com.talrovex.video.event.CountValue
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.ResultList
import com.talrovex.video.pay.popwindow.PayPopWindow
import com.talrovex.video.payment.adapter.ChargeMoneyAdapter
import com.talrovex.video.payment.network.PaymentService
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.EventBusUtil
import com.talrovex.video.util.NumberFormatter
import com.talrovex.video.video.fragment.payhistory.PayHistoryFragment
import com.talrovex.video.widget.DividerGridItemDecoration
import com.talrovex.video.widget.ToastHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//充值窗口
class ChargeMoneyFragment : BaseFragment(), View.OnClickListener {

    /**
     * -1 means nothing is selected yet; this value gates the charge button and indexes
     * mGoodsInfoList when paying.
     */
    private var selectedPosition = -1
    /**
     * The adapter holds this same list object, so loads refill it in place rather than replacing
     * it.
     */
    private var mGoodsInfoList: MutableList<GoodsInfo> = ArrayList()
    /**
     * Built on first access in onChildCreateView, so the adapter starts from selectedPosition's
     * value at that moment, normally -1.
     */
    private val mAdapter by lazy { ChargeMoneyAdapter(mGoodsInfoList, selectedPosition) }
    private lateinit var binding: FragmentChargeMoneyBinding

    /**
     * Set from the "from" argument in onCreate.
     */
    private var from: String? = ""
    private var listener: OnChargeMoneyFragmentDismissListener? = null

    /**
     * The drawable is chosen only by whether a selection exists; without a context, nothing
     * changes.
     */
    private fun updateChargeButton() {
        context?.let {
            if (selectedPosition == -1) {
                binding.charge.background = ContextCompat.getDrawable(it, R.drawable.shape_rounded_rectangle_unpressed_style_color8)
            } else {
                binding.charge.background = ContextCompat.getDrawable(it, R.drawable.bg_custom_click_gradient_corners)
            }
        }
    }

    /**
     * Shows the wallet with two decimals, inserted into the num_coin string; errors get the
     * listener's default handling.
     */
    private fun loadWalletBalance() {
        AccountUtil.fetchUserInfo("wallet", object : NetworkUtil.GetUserInfoListener {
            override fun onError(error: Throwable) {
                super.onError(error)
            }

            override fun onSuccess(user: User) {
                val wallet = user.wallet
                val number = NumberFormatter.formatDouble(2, wallet.toDouble())
                context?.resources?.getString(R.string.num_coin)?.let {
                    binding.balanceValue.text = java.lang.String.format(it, number)
                }
            }
        })
    }

    /**
     * Clearing before addAll keeps a repeated load from duplicating items, and the full refresh is
     * needed because the whole list may have changed.
     */
    private fun loadGoodsList() {
        val payService = Api.createRX(PaymentService::class.java)
        payService.getPaymentChargeItems().subscribe(object : BaseSubscriber<ResultList<GoodsInfo>>() {
            override fun onNext(payOrderInfoResult: ResultList<GoodsInfo>) {
                super.onNext(payOrderInfoResult)
                mGoodsInfoList.clear()
                mGoodsInfoList.addAll(payOrderInfoResult.resultData)
                mAdapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * The three requests are independent and may finish in any order, since each callback writes
     * only its own view.
     */
    private fun initData() {
        //加载商品列表
        loadGoodsList()
        loadWalletBalance()
        CopyWritingUtil.fetchCopyWriting("diantv_service_terms", object : CopyWritingUtil.OnGetCopyWritingListener {
            override fun onError(e: Throwable): Boolean {
                return super.onError(e)
            }

            override fun onSuccess(copyWriting: CopyWriting) {
                binding.termDetails.text = copyWriting.main
            }
        })
    }

    private fun initListeners() {
        binding.titleBar.back.setOnClickListener(this@ChargeMoneyFragment)
        binding.charge.setOnClickListener(this@ChargeMoneyFragment)
        binding.titleBar.idRightText.setOnClickListener(this)

    }

    /**
     * Delivered on the main thread. Code 1 reports success, then fetches the wallet again, stores
     * it in preferences and redraws the balance. Codes 3 and 5 only show a message, and other
     * codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chargeSuccess(event: CountValue) {
        when (event.count) {
            1 -> {
                ToastHelper.showShortToast("充值成功")
                //刷新金额
                AccountUtil.fetchUserInfo("wallet", object : NetworkUtil.GetUserInfoListener {
                    override fun onError(error: Throwable) {
                        super.onError(error)
                    }

                    override fun onSuccess(user: User) {
                        val wallet = user.wallet
                        // 更新一下SP里的数据
                        AppPreferences.getInstance().setWallet(wallet)
                        val number = NumberFormatter.formatDouble(2, wallet.toDouble())
                        context?.resources?.getString(R.string.num_coin)?.let {
                            binding.balanceValue.text = java.lang.String.format(it, number)
                        }
                    }
                })
            }
            3 -> ToastHelper.showShortToast("充值取消")
            5 -> ToastHelper.showShortToast("充值失败")
        }
    }

    /**
     * The dismiss listener is told only after the base dismissal has run.
     */
    override fun dismiss() {
        super.dismiss()
        listener?.let { it.onChargeMoneyFragmentDismiss() }
    }

    /**
     * Colours are resolved when the button and rows are styled, so both are restyled to pick up
     * the new skin.
     */
    override fun onChangeSkin() {
        super.onChangeSkin()
        updateChargeButton()
        mAdapter.notifyDataSetChanged()
    }


    /**
     * The binding must exist before initData runs, because the callbacks write into it. The
     * selection listener is set before the adapter is attached.
     */
    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChargeMoneyBinding.inflate(inflater, container, false)
        EventBusUtil.register(this)

        binding.titleBar.idRightText.text = resources.getString(R.string.recharge_history)
        binding.titleBar.idRightText.textSize = 16f
        context?.let {
            val c = ContextCompat.getColor(it, R.color.style_color1)
            binding.titleBar.idRightText.setTextColor(c)
        }
        binding.titleBar.idRightText.visibility = View.VISIBLE

        // Three columns, with the divider spacing converted from two dp values to pixels.
        binding.recyclerview.layoutManager = GridLayoutManager(context, 3)
        val divider = DividerGridItemDecoration(
                context,
                DisplayUtils.dpToPxViaApp(context, 20f),
                DisplayUtils.dpToPxViaApp(context, 15f),
                R.color.whites
        )
        binding.recyclerview.addItemDecoration(divider)
        mAdapter.setOnSelectedChargeListener(object : ChargeMoneyAdapter.OnSelectedChargeListener {
            override fun onSelected(position: Int) {
                val firstSelection = selectedPosition == -1
                // keep in step with the adapter so the charge button pays for the current item
                selectedPosition = position
                // The button is only restyled on the first selection, because adapter clicks
                // cannot return the selection to -1; going from -1 to 0 restyles it, while going
                // from 0 to 4 does not.
                if (firstSelection) {
                    updateChargeButton()
                }
            }
        })
        binding.recyclerview.adapter = mAdapter
        binding.titleBar.title.text = resources.getString(R.string.charge_money_1)
        binding.titleBar.idRightText.text = resources.getString(R.string.recharge_history)

        initData()

        initListeners()
        return binding.root
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> {
                // Back dismisses the activity's lastFragment; if the context is null, the cast
                // yields null and nothing happens.
                val baseActivity = context as BaseActivity?
                baseActivity?.lastFragment?.dismiss()
            }
            R.id.charge -> {
                // With nothing selected, the charge button does nothing.
                if (selectedPosition == -1) {
                    return
                }
                val goodsInfo = mGoodsInfoList[selectedPosition]
                val popWindow = PayPopWindow(
                        context,
                        goodsInfo)
                // The popup opens at the bottom of this fragment's root view.
                popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0)
            }
            R.id.id_right_text -> {
                // The history text opens PayHistoryFragment.
                val fragment: BaseFragment = PayHistoryFragment()
                fragment.start(context)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = this.arguments
        from = bundle?.getString("from")
    }

    override fun onDestroy() {
        super.onDestroy()
        // This balances the registration made in onChildCreateView.
        EventBus.getDefault().unregister(this)

    }

    fun setOnChargeMoneyFragmentDismissListener(l: OnChargeMoneyFragmentDismissListener?) {
        listener = l
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The "from" value travels in the arguments bundle, which the framework restores when the
         * fragment is recreated.
         */
        @JvmStatic
        fun newInstance(from: String?): ChargeMoneyFragment {
            val bindFragment = ChargeMoneyFragment()
            val bundle = Bundle()
            bundle.putString("from", from)
            bindFragment.arguments = bundle
            return bindFragment
        }

        /**
         * The context must be a BaseActivity or null: a null context does nothing, and any other
         * type makes the cast throw.
         */
        fun launch(context: Context?, from: String?) {
            val normalPayFragment = newInstance(from)
            val baseActivity: BaseActivity? = context as BaseActivity?
            baseActivity?.startFragment(normalPayFragment, normalPayFragment.javaClass.name)
        }
    }

    interface OnChargeMoneyFragmentDismissListener {
        fun onChargeMoneyFragmentDismiss()
    }
}
