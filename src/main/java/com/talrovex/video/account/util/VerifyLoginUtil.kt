/*
 * Runs one-tap phone-number login through the UMVerify SDK and falls back to LoginFragment when
 * that path is unavailable or refused. login stores the dismiss listener and calls initVerify.
 * initVerify shows a loading dialog, attaches the presenter and registers tokenListener and
 * AuthUiClickListener; it then either builds the auth page and requests a token or opens
 * LoginFragment at once. A token goes to loginPresenter.loginByQuick, and the presenter's outcomes
 * return through onSuccess. All state sits in fields of this one object, so each new call
 * overwrites the previous context, source and listener.
 */
package com.talrovex.video.account.util

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSON
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.talrovex.video.R
import com.talrovex.video.account.fragment.LoginFragment
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.activities.OperatorView
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.account.PlatAfterSignUpFragment
import com.talrovex.video.listener.LoginFragmentDismissListener
import com.talrovex.video.network.Constants
import com.talrovex.video.presenter.account.LoginPresenter
import com.talrovex.video.util.AnalyticsUtil
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.LoadingDialogUtil
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.widget.ToastHelper
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMAuthUIControlClickListener
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import com.umeng.umverify.view.UMAuthRegisterViewConfig
import com.umeng.umverify.view.UMAuthUIConfig

import org.greenrobot.eventbus.EventBus

/**
 * The object keeps the Context passed to initVerify in appContext, which this lint check flags.
 * That Context stays referenced until a later call replaces it.
 */
@SuppressLint("StaticFieldLeak")
object VerifyLoginUtil : OperatorView, IUiListener {

    /**
     * Set in initVerify before configureAuthViews runs. Until then it is null, so callers use ?.
     * except createCarrierNameView, which runs only after the assignment.
     */
    private var authHelper: UMVerifyHelper? = null
    private var appContext: Context? = null
    /**
     * Forwarded to LoginFragment.setSourceZhuge. When null, the fragment is left without it.
     */
    private var sourceZhuge: String? = null
    /**
     * Only login sets this. If initVerify is called directly, the value left by the previous login
     * call is kept.
     */
    private var dismissListener: LoginFragmentDismissListener? = null
    /**
     * Shown at the start of initVerify. It is dismissed on token success or failure, on any
     * auth-page click, or at once when the environment check fails.
     */
    private var loadingDialog: Dialog? = null

    /**
     * Created on first use and reused across calls. initVerify reattaches it with the current
     * context each time.
     */
    private val loginPresenter: LoginPresenter by lazy { LoginPresenter() }

    /**
     * Passed both to UMVerifyHelper.getInstance and to setAuthListener, so token results arrive
     * here.
     */
    private val tokenListener: UMTokenResultListener = object : UMTokenResultListener {
        override fun onTokenSuccess(s: String?) {
            loadingDialog?.dismiss()
            var umTokenRet: UMTokenRet? = null
            try {
                // If parsing throws, umTokenRet stays null and the check below skips everything,
                // leaving the auth page open.
                umTokenRet = JSON.parseObject(s, UMTokenRet::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Every parsed code other than 600001 is treated as a token result: the page closes,
            // the custom views registered by configureAuthViews are removed, and the token goes to
            // the presenter. A 600001 result only dismisses the loading dialog.
            if (umTokenRet != null && "600001" != umTokenRet.code) {
                val token = umTokenRet.token
                authHelper?.quitLoginPage()
                authHelper?.removeAuthRegisterViewConfig()
                authHelper?.removeAuthRegisterXmlConfig()
                loginPresenter.loginByQuick(token)
            }
        }

        override fun onTokenFailed(s: String?) {
            loadingDialog?.dismiss()
            var umTokenRet: UMTokenRet?
            try {
                umTokenRet = JSON.parseObject(s, UMTokenRet::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                umTokenRet = null
            }
            if (umTokenRet != null) {
                val code = umTokenRet.code
                // The match is by substring, so any code containing 600 (for example "600011")
                // hides the page and opens LoginFragment. Other codes only dismiss the dialog.
                if (code.contains("600")) {
                    authHelper?.hideLoginLoading()
                    authHelper?.quitLoginPage()
                    startLoginFragment()
                }
            }
        }
    }

    /**
     * Click handler for the alternate-login button built by createLoginButton. It closes the auth
     * page and opens LoginFragment.
     */
    private object CloseLoginClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            authHelper?.hideLoginLoading()
            authHelper?.quitLoginPage()
            startLoginFragment()
        }
    }

    /**
     * "700001" falls back to LoginFragment, and "700000" (back pressed) closes the page and reports
     * the cancel to dismissListener. Any other code only dismisses the loading dialog.
     */
    private object AuthUiClickListener : UMAuthUIControlClickListener {
        override fun onClick(code: String?, context: Context?, jsonString: String?) {


            if (loadingDialog != null) {
                loadingDialog?.dismiss()
            }
            when (code) {

                "700001" -> {
                    authHelper?.quitLoginPage()
                    authHelper?.hideLoginLoading()
                    startLoginFragment()
                }

                "700000" -> {
                    authHelper?.quitLoginPage()
                    authHelper?.hideLoginLoading()
                    dismissListener?.onLoginCancel()
                }
            }
        }
    }

    /**
     * Adds the carrier label and the alternate-login button as custom views on the auth page, then
     * applies the page config. It reads authHelper through createCarrierNameView, so it must run
     * after initVerify stores the helper.
     */
    private fun configureAuthViews(context: Context, helper: UMVerifyHelper) {
        val title = createCarrierNameView(context)
        helper.addAuthRegistViewConfig(
            "carrier_name",
            UMAuthRegisterViewConfig.Builder()
                .setView(title)
                .setRootViewId(0)
                .build()
        )
        val loginBtn = createLoginButton(context)
        helper.addAuthRegistViewConfig(
            "account_login",
            UMAuthRegisterViewConfig.Builder()
                .setView(loginBtn)
                .setRootViewId(0)
                .build()
        )
        helper.setAuthUIConfig(buildAuthUiConfig(context))
    }

    private fun createCarrierNameView(context: Context): TextView {
        val textView = TextView(context)
        // Maps the SDK's carrier code to one of three fixed labels. Any other value, including an
        // unknown carrier, leaves the label empty.
        val name = authHelper!!.currentCarrierName
        val authName: String = when (name) {
            "CTCC" -> "中国电信认证"
            "CUCC" -> "中国联通认证"
            "CMCC" -> "中国移动认证"
            else -> ""
        }
        val rlp = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        // Layout margins are in pixels, so the 198dp top offset is converted first. The !! assumes
        // floatDpToPx returns a value.
        rlp.setMargins(0, DisplayUtils.floatDpToPx(198f)!!, 0, 0)
        textView.text = authName
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_password))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        textView.layoutParams = rlp
        return textView
    }

    private fun createLoginButton(context: Context): TextView {
        val resources = context.resources
        val loginBtn = TextView(context)
        val rlp = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DisplayUtils.floatDpToPx(44f)!!
        )
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        // The 15dp side margins match the 15 passed to setLogBtnMarginLeftAndRight. The 356dp top
        // margin puts this button lower on the page than the one-tap button's offset of 292.
        rlp.setMargins(
            DisplayUtils.floatDpToPx(15f)!!, DisplayUtils.floatDpToPx(356f)!!,
            DisplayUtils.floatDpToPx(15f)!!, 0
        )
        loginBtn.text = resources.getString(R.string.verify_other_login)
        loginBtn.setTextColor(ContextCompat.getColor(context, R.color.global_text_white))
        loginBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17F)
        loginBtn.layoutParams = rlp
        loginBtn.gravity = Gravity.CENTER
        loginBtn.background = ContextCompat.getDrawable(context, R.drawable.btn_login_verify_bg)
        loginBtn.setOnClickListener(CloseLoginClickListener)
        return loginBtn
    }

    private fun buildAuthUiConfig(context: Context): UMAuthUIConfig {
        // Only on API 26 exactly does the page take SCREEN_ORIENTATION_BEHIND. Every other version
        // gets sensor portrait.
        val orientation =
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O)
                ActivityInfo.SCREEN_ORIENTATION_BEHIND
            else
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

        val resources = context.resources
        val appPreferencesDebugMode = AppPreferences.getInstance()
        // Both agreement links use the debug base URL when AppPreferences.debugMode is set and the
        // release base URL otherwise. Each adds the same no_download and no_nav query.
        val userServiceHint = if (appPreferencesDebugMode.debugMode)
            Constants.WEBSITE_DEBUG + "agreement?no_download=1&no_nav=1 "
        else
            Constants.WEBSITE_RELEASE + "agreement?no_download=1&no_nav=1 "
        val privacyHint = if (appPreferencesDebugMode.debugMode)
            Constants.WEBSITE_DEBUG + "privacy?no_download=1&no_nav=1 "
        else
            Constants.WEBSITE_RELEASE + "privacy?no_download=1&no_nav=1 "
        // The logo, the switch-account link and the privacy checkbox are hidden. The two app
        // privacy entries link to the agreement and privacy pages built above, and
        // setProtocolGravity is applied twice with the same value.
        return UMAuthUIConfig.Builder()
            .setScreenOrientation(orientation)
            .setAuthPageActIn("fragment_fade_in", "fragment_fade_out")
            .setAuthPageActOut("fragment_fade_in", "fragment_fade_out")
            .setStatusBarColor(ContextCompat.getColor(context, R.color.global_bg))
            .setLightColor(true)
            .setNavColor(ContextCompat.getColor(context, R.color.global_bg))
            .setNavText("")
            .setNavReturnImgPath("back")
            .setNavReturnImgHeight(44)
            .setNavReturnImgWidth(44)
            .setNavReturnScaleType(ImageView.ScaleType.CENTER_INSIDE)
            .setLogoHidden(true)
            .setSloganText(resources.getString(R.string.verify_text))
            .setSloganTextColor(ContextCompat.getColor(context, R.color.global_text_white))
            .setSloganTextSize(20)
            .setSloganOffsetY(122)
            .setNumberColor(ContextCompat.getColor(context, R.color.global_text_white))
            .setNumberSize(24)
            .setNumFieldOffsetY(162)
            .setNumberLayoutGravity(Gravity.CENTER_HORIZONTAL)
            .setLogBtnText(resources.getString(R.string.verify_login))
            .setLogBtnTextColor(Color.WHITE)
            .setLogBtnTextSize(17)
            .setLogBtnMarginLeftAndRight(15)
            .setLogBtnHeight(41)
            .setLogBtnBackgroundPath("theme_button")
            .setLogBtnOffsetY(292)

            .setSwitchAccHidden(true)
            .setAppPrivacyOne("《用户使用协议》", userServiceHint)
            .setAppPrivacyTwo("《用户隐私政策》", privacyHint)
            .setAppPrivacyColor(
                ContextCompat.getColor(context, R.color.global_text_white),
                ContextCompat.getColor(context, R.color.color_text_dark)
            )
            .setPrivacyOffsetY_B(16)
            .setProtocolGravity(Gravity.CENTER)
            .setPrivacyTextSize(9)
            .setPrivacyMargin(69)
            .setPrivacyBefore("点击\"一键登录\"登录后即代表您已阅读并同意")
            .setCheckboxHidden(true)
            .setVendorPrivacyPrefix("《")
            .setVendorPrivacySuffix("》")
            .setProtocolGravity(Gravity.CENTER)
            .create()
    }

    /**
     * Exposed as a static method for Java callers. The context must be a BaseActivity, because
     * startLoginFragment later casts the stored appContext to that type.
     */
    @JvmStatic
    fun initVerify(context: Context, loginSourceZhuge: String) {
        appContext = context
        sourceZhuge = loginSourceZhuge
        loadingDialog = LoadingDialogUtil.show(context)
        loginPresenter.attachView(this, context)
        // Creates the QQ SDK instance with the application context. The returned instance is not
        // stored; QQ results come back through this object's IUiListener methods.
        Tencent.createInstance(Constants.QQ_APP_ID, context.applicationContext)
        val helper: UMVerifyHelper = UMVerifyHelper.getInstance(context, tokenListener)
        authHelper = helper
        helper.setAuthSDKInfo("YOUR_UMVERIFY_AUTH_SDK_KEY")
        helper.setAuthListener(tokenListener)
        helper.setUIClickListener(AuthUiClickListener)
        if (helper.checkEnvAvailable()) {
            //如果终端支持认证，则配置授权页面并拉取token
            configureAuthViews(context, helper)
            // Token success or failure is delivered to tokenListener, not returned here.
            helper.getLoginToken(context, 5000)
        } else {
            //终端不支持认证，跳转登录界面
            loadingDialog?.dismiss()
            startLoginFragment()
        }
    }

    /**
     * Builds a fresh LoginFragment on each call and passes the stored source and dismiss listener
     * only when they are set. It is shown through appContext, so that cast fails if the context is
     * not a BaseActivity.
     */
    private fun startLoginFragment() {
        val loginFragment: LoginFragment = LoginFragment()
        sourceZhuge?.let { loginFragment.setSourceZhuge(it) }
        dismissListener?.let {
            loginFragment.setOnLoginFragmentDismissListener(it)
        }
        (appContext as BaseActivity).startFragment(loginFragment, LoginFragment::class.java.name)
    }

    /**
     * Use this entry when the caller needs onLoginCancel. It stores the listener before
     * initVerify, and the listener is read only later by the click and fallback paths.
     */
    fun login(context: Context, loginSourceZhuge: String, listener: LoginFragmentDismissListener) {
        dismissListener = listener
        initVerify(context, loginSourceZhuge)
    }


    /**
     * Required by OperatorView. The SDK builds the auth page, so nothing is set up here.
     */
    override fun initView() {

    }


    /**
     * The QQ authorization callbacks start here. A cancel or an error shows a toast and goes no
     * further.
     */
    override fun onCancel() {
        ToastHelper.showShortToast("授权取消")
    }

    override fun onComplete(response: Any?) {
        // The raw QQ response goes to the presenter unchanged, and the presenter reports its
        // outcome through onSuccess.
        loginPresenter.loginByQq(response)
    }

    override fun onError(error: UiError?) {
        ToastHelper.showShortToast("授权失败")
    }

    /**
     * The presenter reports outcomes as plain strings. "login_success" fetches the full user
     * profile, while "reg_qq" and "reg_wechat" open PlatAfterSignUpFragment with "qq" or "weixin".
     */
    override fun onSuccess(o: Any?) {
        if (o == "login_success") {
            AccountUtil.fetchAllUserInfo(LoginSuccessListener())
        } else if (o == "reg_qq") {
            val fragment = PlatAfterSignUpFragment.newInstance("qq")
            (appContext as BaseActivity).startFragment(fragment, PlatAfterSignUpFragment::class.java.name)
        } else if (o == "reg_wechat") {
            val fragment = PlatAfterSignUpFragment.newInstance("weixin")
            (appContext as BaseActivity).startFragment(fragment, PlatAfterSignUpFragment::class.java.name)
        } else if (o == "reg_sina") {

        }
    }

    /**
     * Runs once AccountUtil.fetchAllUserInfo finishes. It shows a toast, posts a login_success
     * NamedText on the default EventBus, closes the auth page, then uploads the push id and
     * reports the profile using appContext, which must be non-null by then.
     */
    class LoginSuccessListener : NetworkUtil.GetUserAllInfoListener {

        override fun onSuccess() {
            ToastHelper.showShortToast("登录成功")
            EventBus.getDefault().post(NamedText("login_success"))
            authHelper?.quitLoginPage()
            AccountUtil.uploadPushCid(appContext!!)
            AnalyticsUtil.reportUserProfile(appContext)
        }

        override fun onError() {

        }
    }

    /**
     * A single-method callback taking the clicked View, so Kotlin callers can pass a lambda.
     */
    fun interface OnClickOtherMethodVerify {
        fun clickOtherMethodVerify(view: View)
    }
}
