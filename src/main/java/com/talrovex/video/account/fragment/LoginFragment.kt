/*
 * Runs a login screen with two modes that share the same two input fields: username and password,
 * or phone number and SMS verification code. The mode switches rewrite the fields' hints, input
 * types and visible widgets, and set isLoginWithAccount, which login() reads to choose the
 * presenter call. Text watchers keep the login button's look in step with the fields. A code
 * request disables its button until a 60-second countdown finishes. The presenter reports back
 * through onSuccess, which loads the full user info before announcing the login and closing the
 * screen.
 */
package com.talrovex.video.account.fragment

import android.content.Context
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.talrovex.video.R
import com.talrovex.video.account.bean.User
import com.talrovex.video.account.util.AccountUtil
import com.talrovex.video.account.util.NetworkUtil
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.activities.OperatorView
import com.talrovex.video.copywritting.CopyWritingActivity
import com.talrovex.video.databinding.FragmentLoginBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.listener.LoginFragmentDismissListener
import com.talrovex.video.network.Result
import com.talrovex.video.presenter.account.LoginPresenter
import com.talrovex.video.textstyle.FontUtils
import com.talrovex.video.util.AnalyticsUtil
import com.talrovex.video.util.KeyboardUtil
import com.talrovex.video.widget.ColorClickableSpan
import com.talrovex.video.widget.MyCount
import com.talrovex.video.widget.ToastHelper

import org.greenrobot.eventbus.EventBus

class LoginFragment : BaseFragment(), OperatorView, View.OnClickListener {

    companion object {

    }

    /**
     * Set through setOnLoginFragmentDismissListener; told about a cancel in back() and about
     * success after the user info has loaded.
     */
    private var listener: LoginFragmentDismissListener? = null
    private var dialog: Dialog? = null
    /**
     * Built in onChildCreateView once the binding exists. Started only after a code request
     * succeeds, cancelled when that request fails, and released in onDestroyView.
     */
    private var count: MyCount? = null

    private val presenter by lazy { LoginPresenter() }
    /**
     * True means username and password mode, false means phone and code mode. Only
     * switchToAccountLogin and switchToCodeLogin change it.
     */
    private var isLoginWithAccount: Boolean = true

    private lateinit var binding: FragmentLoginBinding

    var mUserResult: Result<User>? = null
    private var sourceZhuge: String? = null

    /**
     * Changes only the button's background, never whether it can be clicked, so login() repeats
     * its own empty check. If there is no attached context, nothing changes.
     */
    private fun updateLoginButtonState() {
        val account = binding.username.text.toString()
        val password = binding.password.text.toString()

        context?.let {
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                binding.login.background = ContextCompat.getDrawable(it, R.drawable.bg_login_button_disabled)
            } else {
                binding.login.background = ContextCompat.getDrawable(it, R.drawable.bg_login_button_enabled)
            }
        }
    }

    /**
     * The chosen code is written into signAreaCodeTv. sendVerificationCode and login() read it
     * back from there, minus its first character.
     */
    private fun showCountryCodePicker() {
        CountryCodeFragment.launch(context, object : CountryCodeFragment.OnItemClickListener {
            override fun onClick(countryCode: String?) {
                binding.signAreaCodeTv.text = countryCode
            }
        })
    }

    private fun showFindPasswordPage() {
        FindPasswordByPhoneFragment.launch(context)
    }

    private fun sendVerificationCode() {
        // Drops the first character of the label, so "+86" gives "86". The label must hold at
        // least one character or substring throws.
        val areaNum = binding.signAreaCodeTv.text.toString().substring(1)
        val number = binding.username.text.toString()
        if (TextUtils.isEmpty(number)) {
            ToastHelper.showShortToast(activity!!.resources.getString(R.string.input_your_phone))
        } else {
            // Blocks repeat taps while the request is in flight. Cancel and error make it
            // clickable again; after success the countdown's onFinish does that.
            binding.getVerificationCode.isClickable = false
            AccountUtil.getCaptcha(context, number, "mobile_register_or_login", areaNum, object : NetworkUtil.GetCaptchaListener {
                override fun onCancel() {
                    count?.cancel()
                    binding.getVerificationCode.isClickable = true
                }

                override fun onError() {
                    count?.cancel()
                    binding.getVerificationCode.isClickable = true
                }

                override fun onNetSuccess() {
                    // The countdown starts only once the server has accepted the request, so a
                    // failed send does not lock the button for 60 seconds.
                    count?.start()
                    activity?.let { ToastHelper.showShortToast(it.resources.getString(R.string.captcha_success)) }
                }

            })
        }
    }

    /**
     * Makes the account tab larger and medium weight, hides the area code, code button and
     * divider, and reuses the second field as a masked password field. The verificationMention
     * text becomes the forgot-password link.
     */
    private fun switchToAccountLogin() {
        isLoginWithAccount = true
        binding.loginWithAccount.textSize = 24f
        FontUtils.setTypefaceFromResource(binding.loginWithAccount, context, R.font.medium)
        binding.loginWithVerificationCode.textSize = 16f
        FontUtils.setTypefaceFromResource(binding.loginWithVerificationCode, context, R.font.regular)
        binding.signAreaCodeTv.visibility = View.GONE
        binding.getVerificationCode.visibility = View.GONE
        binding.verticalLine.visibility = View.GONE
        binding.password.hint = resources.getString(R.string.password)
        binding.verificationMention.text = resources.getString(R.string.forget_password)
        // The password variation masks the input, unlike the visible-password variation used in
        // code mode.
        binding.password.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT

        updateLoginButtonState()
    }

    /**
     * Mirror of switchToAccountLogin: shows the area code and code button, and keeps the typed
     * code visible. verificationMention becomes a plain notice; onClick ignores taps on it in this
     * mode.
     */
    private fun switchToCodeLogin() {
        isLoginWithAccount = false
        binding.loginWithVerificationCode.textSize = 24f
        FontUtils.setTypefaceFromResource(binding.loginWithVerificationCode, context, R.font.medium)
        binding.loginWithAccount.textSize = 16f
        FontUtils.setTypefaceFromResource(binding.loginWithAccount, context, R.font.regular)
        binding.signAreaCodeTv.visibility = View.VISIBLE
        binding.getVerificationCode.visibility = View.VISIBLE
        binding.verticalLine.visibility = View.VISIBLE
        binding.password.hint = resources.getString(R.string.verify_num)
        binding.verificationMention.text = resources.getString(R.string.verification_mention)
        binding.password.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT

        updateLoginButtonState()
    }

    /**
     * Both watchers act only in afterTextChanged, so the button's look follows every edit to
     * either field.
     */
    private fun initListeners() {
        binding.back.setOnClickListener(this)
        binding.loginWithAccount.setOnClickListener(this)
        binding.loginWithVerificationCode.setOnClickListener(this)
        binding.username.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateLoginButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        )

        binding.password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateLoginButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.login.setOnClickListener(this)
        binding.verificationMention.setOnClickListener(this)
        binding.getVerificationCode.setOnClickListener(this)
        binding.signAreaCodeTv.setOnClickListener(this)
    }

    /**
     * Both fields are trimmed, and if either is empty nothing is sent and no message is shown. The
     * result comes back later through onSuccess.
     */
    private fun login() {
        val account = binding.username.text.toString().trim()
        val password = binding.password.text.toString().trim()

        if (isLoginWithAccount) {
            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
                presenter.loginByUsername(account, password)
            }
        } else {
            var areaNum = binding.signAreaCodeTv.text.toString()
            areaNum = areaNum.substring(1)

            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
                presenter.loginByMobile(areaNum, account, password)
            }
        }
    }

    /**
     * The listener hears about the cancel before the fragment is dismissed.
     */
    fun back() {
        listener?.onLoginCancel()
        dismiss()
    }

    /**
     * Starts in account mode, then makes parts of the terms text clickable. The text must contain
     * '《' and '》', or indexOf returns -1 and setSpan throws.
     */
    override fun initView() {
        switchToAccountLogin()

        // Terms
        val terms = binding.bottomView.text.toString()
        val spanBuilder = SpannableStringBuilder(terms)
        context?.run {
            // The first bracketed title, closing bracket included, opens the user agreement. For
            // "同意《A》和《B》": start1=2, end1=4+1=5, start2=6, end2=9.
            val start1 = terms.indexOf('《')
            val end1 = terms.indexOf('》') + 1
            val span1 = ForegroundColorSpan(ContextCompat.getColor(this, R.color.theme_color))
            spanBuilder.setSpan(span1, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanBuilder.setSpan(UserAgreementSpan(this, R.color.theme_color, this), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The span runs from the last '《' to the end of the text, so any characters after the
            // final '》' are part of the privacy link.
            val start2 = terms.lastIndexOf('《')
            val end2 = terms.length
            spanBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.theme_color)), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanBuilder.setSpan(PrivacyPolicySpan(this, R.color.theme_color, this), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Without LinkMovementMethod, ClickableSpan taps in a TextView do nothing.
        binding.bottomView.movementMethod = LinkMovementMethod()
        binding.bottomView.text = spanBuilder
    }

    /**
     * Fetches the button drawable again so the new skin's resources are used.
     */
    override fun onChangeSkin() {
        super.onChangeSkin()
        updateLoginButtonState()
    }

    /**
     * binding must be inflated first, because initView, MyCount and initListeners all read it. The
     * presenter is attached before the listeners, so a tap on login has a presenter to reach.
     */
    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)

        initView()

        // 60000 ms in total, ticking every 1000 ms, with getVerificationCode passed in as its
        // view. onFinish makes the button clickable again.
        count = MyCount(60000, 1000, binding.getVerificationCode, object : MyCount.OnFinishListener {
            override fun onFinish() {
                binding.getVerificationCode.isClickable = true
            }
        })

        presenter.attachView(this, context)
        initListeners()
        return binding.root
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Both sign_area_code and sign_area_code_tv open the country code picker.
            R.id.back -> back()

            R.id.login_with_account -> switchToAccountLogin()

            R.id.login_with_verification_code -> switchToCodeLogin()

            R.id.login -> {
                // Hides the keyboard before the login request is sent.
                KeyboardUtil.hideKeyboard(binding.root)
                login()
            }

            R.id.get_verification_code -> sendVerificationCode()

            R.id.sign_area_code -> showCountryCodePicker()

            R.id.verification_mention -> if (isLoginWithAccount) showFindPasswordPage()

            R.id.sign_area_code_tv -> showCountryCodePicker()
        }
    }

    /**
     * The presenter passes string tags. Only "login_success" starts the user info fetch, and the
     * login is announced only after that fetch succeeds. If the fetch fails, no event is posted
     * and the screen stays open.
     */
    override fun onSuccess(obj: Any) {
        if ("login_success" == obj) {

            AccountUtil.fetchAllUserInfo(object : NetworkUtil.GetUserAllInfoListener {
                override fun onSuccess() {
                    ToastHelper.showShortToast("登录成功")
                    EventBus.getDefault().post(NamedText("login_success"))
                    listener?.onLoginSuccess()

                    // The host must be a BaseActivity, or the cast fails; a null activity throws
                    // at the !!.
                    val activity = activity as BaseActivity?
                    activity!!.lastFragment.dismiss()

                    // Push ID upload and analytics need a context, so these calls follow the login
                    // announcement while the fragment is still attached.
                    AccountUtil.uploadPushCid(context!!)
                    AnalyticsUtil.reportUserProfile(context)
                    dialog?.dismiss()
                }

                override fun onError() {
                }

            })
        } else if ("login_error" == obj) {
            dialog?.dismiss()
        }
    }

    /**
     * c is the context used to open the text page. colorId and context go to ColorClickableSpan,
     * and initView passes the same context for both.
     */
    class UserAgreementSpan(private val c: Context, colorId: Int, context: Context) : ColorClickableSpan(colorId, context) {
        override fun onClick(widget: View) {
            CopyWritingActivity.startCopyWritingActivity(c, "diantv_user_agreement")
        }
    }

    /**
     * Same as UserAgreementSpan, but opens the privacy policy text.
     */
    class PrivacyPolicySpan(private val c: Context, colorId: Int, context: Context) : ColorClickableSpan(colorId, context) {
        override fun onClick(widget: View) {
            CopyWritingActivity.startCopyWritingActivity(c, "diantv_user_privacy_policy")
        }
    }

    fun setOnLoginFragmentDismissListener(listener: LoginFragmentDismissListener) {
        this.listener = listener
    }

    fun setSourceZhuge(sourceZhuge: String?) {
        this.sourceZhuge = sourceZhuge
    }

    /**
     * Stops the countdown that is tied to a view of this binding before the view goes away. Once
     * count is null, the count?. calls in the captcha callbacks do nothing.
     */
    override fun onDestroyView() {
        count?.cancel()
        count = null
        super.onDestroyView()
    }
}
