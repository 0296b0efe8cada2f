/*
 * Lets the user replace the bound phone number by picking an area code, requesting a verification
 * code, typing that code into the password field and saving through BindMobilePresenter. Two
 * MyCount timers are kept. myCount is tied to the get-code button, starts on a successful code
 * request, and is cancelled on cancel, on error or when the view is torn down. backCount starts
 * after a "bind_phone_success" result, which first stores the new number and area code in
 * AppPreferences and posts an EventBus event; when backCount finishes it closes the screen.
 */
package com.talrovex.video.mine.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.talrovex.video.R
import com.talrovex.video.account.BindMobilePresenter
import com.talrovex.video.account.fragment.CountryCodeFragment
import com.talrovex.video.account.util.AccountUtil
import com.talrovex.video.account.util.NetworkUtil.GetCaptchaListener
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.activities.OperatorView
import com.talrovex.video.databinding.FragmentAccountPhoneBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.widget.MyCount
import com.talrovex.video.widget.ToastHelper
import org.greenrobot.eventbus.EventBus

class ChangePhoneFragment : BaseFragment(), OperatorView, View.OnClickListener {

    private lateinit var binding: FragmentAccountPhoneBinding
    private val mPresenter: BindMobilePresenter by lazy { BindMobilePresenter() }
    /**
     * Null until onChildCreateView runs, hence the safe calls in sendVerifyCode and onDestroyView.
     */
    private var myCount: MyCount? = null
    /**
     * Created with the fragment because it needs no view; its callback reads activity only when it
     * finishes, so it closes whichever lastFragment is current at that point.
     */
    private val backCount = MyCount(3000, 1000, null, object : MyCount.OnFinishListener {
        override fun onFinish() {
            if (activity is BaseActivity) {
                val lastFragment = (activity as BaseActivity).lastFragment
                if (lastFragment != null) {
                    lastFragment.dismiss()
                }
            }
        }
    })

    override fun initView() {

    }

    override fun onChildCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        binding = FragmentAccountPhoneBinding.inflate(layoutInflater, viewGroup, false)
        // Built here rather than as a field because it is handed binding.idGetVerifyNum, which
        // exists only after inflation; its finish callback makes that button clickable again.
        myCount = MyCount(60000, 1000, binding.idGetVerifyNum, object : MyCount.OnFinishListener {
            override fun onFinish() {
                binding.idGetVerifyNum.isClickable = true
            }
        })
        binding.titleBar.idRightText.visibility = View.VISIBLE
        binding.titleBar.idRightText.text = resources.getString(R.string.save)
        binding.titleBar.title.text = resources.getString(R.string.change_phone)
        mPresenter.attachView(this@ChangePhoneFragment, activity)
        initListeners()
        updateSubmitState()

        return binding.root
    }

    private fun initListeners() {
        binding.apply {
            titleBar.back.setOnClickListener(this@ChangePhoneFragment)
            areaCode.setOnClickListener(this@ChangePhoneFragment)
            titleBar.idRightText.setOnClickListener(this@ChangePhoneFragment)
            idGetVerifyNum.setOnClickListener(this@ChangePhoneFragment)
            idPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    updateSubmitState()
                }
            })
            password.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    updateSubmitState()
                }
            })
        }
    }

    override fun onChangeSkin() {
        super.onChangeSkin()
        updateSubmitState()
    }

    override fun onDestroyView() {
        // Cancelled before super, so the code-request timer holding a view from this binding is
        // stopped while that view is torn down.
        myCount?.cancel()
        super.onDestroyView()
    }

    // The save button is only enabled once both the phone number and the code are entered
    private fun updateSubmitState() {
        context?.let {
            // Both checks use the raw text, so whitespace-only input counts as entered; the save
            // handler trims the values but sends them without checking again.
            if (TextUtils.isEmpty(binding.idPhone.text.toString()) || TextUtils.isEmpty(binding.password.text.toString())) {
                binding.titleBar.idRightText.isClickable = false
                binding.titleBar.idRightText.setTextColor(ContextCompat.getColor(it, R.color.text_gray))
            } else {
                binding.titleBar.idRightText.setTextColor(ContextCompat.getColor(it, R.color.theme_color))
                binding.titleBar.idRightText.isClickable = true
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.back -> {
                // Cancelling backCount first keeps a pending post-success close from firing after
                // the user has already left this way.
                backCount.cancel()
                activity?.let { activity ->
                    (activity as? BaseActivity)?.let { baseActivity ->
                        baseActivity.lastFragment?.let { fragment ->
                            fragment.dismiss()
                        }
                    }
                }
            }

            // area code
            R.id.area_code -> CountryCodeFragment.launch(context, object : CountryCodeFragment.OnItemClickListener {
                // The chosen code replaces the area-code label text as is, and sendVerifyCode and
                // save both read that label later.
                override fun onClick(countryCode: String?) {
                    binding.areaCode.text = countryCode
                }
            })

            // get verification code
            R.id.id_get_verify_num -> sendVerifyCode()

            // save
            R.id.id_right_text -> {
                val phone = binding.idPhone.text.toString().trim()
                val captcha = binding.password.text.toString().trim()
                // substring(1) drops the label's first character, so a label such as "+44" is sent
                // as "44"; the label must therefore hold at least one character.
                val countryCode = binding.areaCode.text.toString().substring(1)
                mPresenter.bindMobile2(countryCode, phone, captcha)
            }
        }
    }

    private fun sendVerifyCode() {
        val phone = binding.idPhone.text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showShortToast(resources.getString(R.string.phone_null))
            return
        }
        val countryCode = binding.areaCode.text.toString().substring(1)
        // "bind" is passed as the purpose of the code request; the callbacks below decide whether
        // the countdown runs and whether the get-code button can be pressed.
        AccountUtil.getCaptcha(context, phone, "bind", countryCode, object : GetCaptchaListener {
            override fun onNetSuccess() {
                //开始倒计时
                myCount?.start()
                // The button stays disabled while the 60000 countdown runs until myCount's finish
                // callback re-enables it.
                binding.idGetVerifyNum.isClickable = false
                activity?.let { ToastHelper.showShortToast(it.resources.getString(R.string.captcha_success)) }
            }

            override fun onCancel() {
                // On cancel or error the timer is stopped and the button re-enabled so the user
                // can ask for a code again.
                myCount?.cancel()
                binding.idGetVerifyNum.isClickable = true
            }

            override fun onError() {
                myCount?.cancel()
                binding.idGetVerifyNum.isClickable = true
            }
        })
    }

    override fun onSuccess(obj: Any) {
        // Any other result, including "change_success", is ignored.
        if ("bind_phone_success" != obj) {
            return
        }
        ToastHelper.showShortToast(resources.getString(R.string.change_success))
        // The number and area code are read from the fields again and stored in the same trimmed,
        // first-character-dropped form that was sent to bindMobile2.
        AppPreferences.getInstance().setMobile(binding.idPhone.text.toString().trim())
        AppPreferences.getInstance().setCountryCode(binding.areaCode.text.toString().substring(1))
        EventBus.getDefault().post(NamedText("bind_phone_success"))
        backCount.start()
    }
}
