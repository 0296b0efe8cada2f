/*
 * Shows a screen for resetting a password: the user fills in the account field, picks an area
 * code, requests a verification code, then enters the new password twice and the code.
 * onChildCreateView inflates the binding first, then initView builds the countdown and attaches
 * the presenter, then initListeners wires the clicks and text watchers; both steps read binding,
 * so this order is required. The verification-code request goes through AccountUtil.getCaptcha,
 * the reset goes through ForgetPasswordPresenter, and the presenter's result comes back through
 * onSuccess.
 */
package com.talrovex.video.account.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.talrovex.video.R
import com.talrovex.video.account.util.AccountUtil
import com.talrovex.video.account.util.NetworkUtil
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.activities.OperatorView
import com.talrovex.video.databinding.FragmentFindPasswordByPhoneBinding
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.presenter.account.ForgetPasswordPresenter
import com.talrovex.video.widget.MyCount
import com.talrovex.video.widget.ToastHelper

class FindPasswordByPhoneFragment : BaseFragment(), View.OnClickListener, OperatorView {
    private lateinit var binding: FragmentFindPasswordByPhoneBinding

    companion object {
        /**
         * The context is cast to BaseActivity?, so a null context skips the launch. A non-null
         * context that is not a BaseActivity throws ClassCastException.
         */
        fun launch(context: Context?) {
            FindPasswordByPhoneFragment().run {
                (context as BaseActivity?)?.startFragment(
                    this,
                    FindPasswordByPhoneFragment::class.java.name
                )
            }
        }
    }

    /**
     * This is assigned in initView. onNetSuccess in sendVerificationCode starts it, so initView
     * must run before the code button can be used.
     */
    private lateinit var myCount: MyCount

    override fun initView() {
        // The finish listener makes the code button clickable again, which ends the lock that
        // sendVerificationCode sets before its request.
        myCount = MyCount(60000, 1000, binding.getVerificationCode, object : MyCount.OnFinishListener {
            override fun onFinish() {
                binding.getVerificationCode.isClickable = true
            }
        })
        binding.titleBar.title.visibility = View.GONE
        // Reading mPresenter here creates the lazy presenter. The presenter is then given this
        // fragment and the host activity.
        mPresenter.attachView(this, activity)
    }

    override fun onChangeSkin() {
        super.onChangeSkin()
        // The submit background is set in code, so a skin change has to reapply the enabled or
        // disabled drawable.
        updateSubmitState()
    }

    /**
     * Only checks that each of the four fields is non-empty; password and confirmation are not
     * compared. For example, if all are filled except the code, the button gets the disabled
     * drawable and is not clickable. While context is null, nothing changes.
     */
    private fun updateSubmitState() {
        val email = binding.username.text.toString()
        val password = binding.password.text.toString()
        val confirmPassword = binding.idNewPassword.text.toString()
        val code = binding.idVerifyPassword.text.toString()

        context?.let {
            if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password) || TextUtils.isEmpty(
                    confirmPassword
                ) || TextUtils.isEmpty(code)
            ) {
                binding.submit.background =
                    ContextCompat.getDrawable(it, R.drawable.bg_login_button_disabled)
                binding.submit.isClickable = false
            } else {
                binding.submit.background =
                    ContextCompat.getDrawable(it, R.drawable.bg_login_button_enabled)
                binding.submit.isClickable = true
            }
        }
    }

    private fun showCountryCodePicker() {
        CountryCodeFragment.launch(context, object : CountryCodeFragment.OnItemClickListener {
            override fun onClick(result: String?) {
                binding.signAreaCodeTv.text = result
            }
        })
    }

    private fun sendVerificationCode() {
        val email = binding.username.text.toString()
        // Drops the first character of the area-code text, for example "+86" becomes "86". Empty
        // text throws StringIndexOutOfBoundsException.
        val countryCode = binding.signAreaCodeTv.text.toString().substring(1)
        if (TextUtils.isEmpty(email)) {
            // activity!! throws if the fragment is detached when the field is empty.
            ToastHelper.showShortToast(activity!!.resources.getString(R.string.input_your_phone))
        } else {
            // The button stays unclickable until the countdown finishes, or until the request
            // fails or is cancelled.
            binding.getVerificationCode.isClickable = false
            AccountUtil.getCaptcha(
                context, email, "forgot", countryCode,
                object : NetworkUtil.GetCaptchaListener {
                    override fun onNetSuccess() {
                        // If the fragment is detached, this returns without starting the
                        // countdown, and the button stays unclickable.
                        val host = activity ?: return
                        myCount.start()
                        ToastHelper.showShortToast(host.resources.getString(R.string.captcha_success))
                    }

                    override fun onError() {
                        // A failed request unlocks the button at once, since no countdown was
                        // started to unlock it.
                        binding.getVerificationCode.isClickable = true
                    }

                    override fun onCancel() {
                        binding.getVerificationCode.isClickable = true
                    }

                }
            )
        }
    }

    /**
     * The field values are passed as typed, in the order area code, account, password,
     * confirmation, code. Submit is clickable only when the four text fields are filled; the
     * area-code text is not part of that check.
     */
    private fun submitNewPassword() {
        val email = binding.username.text.toString()
        val password = binding.password.text.toString()
        val confirmPassword = binding.idNewPassword.text.toString()
        val code = binding.idVerifyPassword.text.toString()
        // Same first-character removal as in sendVerificationCode, with the same exception on
        // empty text.
        val countryCode = binding.signAreaCodeTv.text.toString().substring(1)
        mPresenter.forgetPassword(countryCode, email, password, confirmPassword, code)
    }

    private fun initListeners() {
        binding.getVerificationCode.setOnClickListener(this)
        binding.signAreaCodeTv.setOnClickListener(this)
        binding.titleBar.back.setOnClickListener(this)
        binding.submit.setOnClickListener(this)
        // Called once before any typing, so the button starts in the state that matches the
        // initial field contents.
        updateSubmitState()
        // All four watchers are the same; only afterTextChanged does anything, so each edit in any
        // field re-runs the submit check.
        binding.username.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                updateSubmitState()
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

        })
        binding.password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                updateSubmitState()
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

        })
        binding.idNewPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                updateSubmitState()
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

        })
        binding.idVerifyPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                updateSubmitState()
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

        })
    }

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before initView and initListeners, because both use it right
        // away.
        binding = FragmentFindPasswordByPhoneBinding.inflate(inflater, container, false)
        initView()
        initListeners()
        return binding.root
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Back closes the activity's lastFragment rather than calling a fragment-manager pop.
            // If the activity is null or lastFragment is null, nothing happens.
            R.id.back -> {
                (activity as BaseActivity?)?.let {
                    it.lastFragment?.dismiss()
                }
            }

            R.id.get_verification_code -> {
                sendVerificationCode()
            }

            R.id.submit -> {
                submitNewPassword()
            }

            R.id.sign_area_code_tv -> {
                showCountryCodePicker()
            }
        }
    }

    override fun onSuccess(obj: Any) {
        // Only the exact string "ok" counts. Any other result is ignored, and the screen stays
        // open.
        if ("ok" == obj) {
            // After the success toast, the same dismiss as the back button closes the screen.
            ToastHelper.showShortToast("密码修改成功")
            (activity as BaseActivity?)?.let {
                it.lastFragment?.dismiss()
            }
        }
    }

    /**
     * Created on first access, which is the attachView call in initView.
     */
    private val mPresenter: ForgetPasswordPresenter by lazy {
        ForgetPasswordPresenter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
