/*
 * About-us screen that sets the title and version text, hides the environment-switch and ID-copy
 * rows, and sends every click through one id-based onClick. The environment dialog inverts the
 * stored debugMode flag. When a userUniqueKey is stored, it first calls deleteLogin on the server.
 * Once that returns a result, it logs out, posts a logout_success event and clears the cache
 * before flipping the flag. With no key, it clears the cache and flips the flag straight away. The
 * copy helpers put the device id or the push client id on the clipboard and show a toast.
 */
package com.talrovex.video.mine.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import com.igexin.sdk.PushManager
import com.talrovex.video.R
import com.talrovex.video.BaseApplication
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.copywritting.CopyWritingActivity
import com.talrovex.video.databinding.FragmentAboutUsBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.network.service.MineService
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.util.CacheUtil
import com.talrovex.video.util.DeviceUtil
import com.talrovex.video.widget.ToastHelper

import org.greenrobot.eventbus.EventBus

class AboutUsFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: FragmentAboutUsBinding

    //显示环境切换的弹出框
    private fun showEnvSwitchDialog() {
        val appPreferences = AppPreferences.getInstance()
        // isDebug is read once, when the dialog is built, and captured by SwitchEnvClickListener,
        // so confirming sets the mode to the inverse of its value at that moment.
        val isDebug = appPreferences.debugMode
        val message = if(isDebug) "是否确认切换到正式环境？\n(杀死进程重新进入生效)" else "是否确认切换到测试环境？\n(杀死进程重新进入生效)"
        // When the fragment has no context, no dialog is built or shown.
        context?.let {
            val alertDialog = AlertDialog.Builder(it)
                    .setMessage(message)
                    .setPositiveButton("确定", SwitchEnvClickListener(isDebug))
                    .setNegativeButton("取消", CancelClickListener)
                    .create()
            alertDialog.show()
        }
    }

    //复制设备deviceId
    private fun copyDeviceId() {
        val clipData = ClipData.newPlainText("deviceId", DeviceUtil.getAndroidId())
        val clipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(clipData)
        ToastHelper.showShortToast("复制链接成功")
    }

    private fun copyGeTuiCid() {
        val clipData = ClipData.newPlainText("geTuiCid", PushManager.getInstance().getClientid(context))
        val clipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(clipData)
        ToastHelper.showShortToast("复制链接成功")
    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAboutUsBinding.inflate(inflater, container, false)
        binding.titleBar.title.text = context?.resources?.getString(R.string.about_us)
        // app_version is a format string, and the version name from DeviceUtil fills its
        // placeholder.
        binding.aboutVersion.text = String.format(resources.getString(R.string.app_version), DeviceUtil.getVersionName())
        // These three rows start as GONE, but their listeners are still attached in initListeners,
        // so the handlers fire whenever a row is made visible.
        binding.changeToTestApi.visibility = View.GONE
        binding.copyGeTuiCid.visibility = View.GONE
        binding.copyDeviceId.visibility = View.GONE
        // Must run after inflate, because every listener is attached to a view held by binding.
        initListeners()
        return binding.root
    }

    private fun initListeners() {
        binding.titleBar.back.setOnClickListener(this)
        binding.firstLine.setOnClickListener(this)
        binding.changeToTestApi.setOnClickListener(this)
        binding.copyDeviceId.setOnClickListener(this)
        binding.copyGeTuiCid.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view, or a view whose id matches no branch, falls through with no action.
        when(v?.id) {
            // Dismisses only when the host activity is a BaseActivity that has a lastFragment;
            // otherwise the back click does nothing.
            R.id.back -> (activity as? BaseActivity)?.lastFragment?.dismiss()
            R.id.change_to_test_api -> showEnvSwitchDialog()
            R.id.about_introduce_us -> CopyWritingActivity.startCopyWritingActivity(context, "diantv_aboutus")
            R.id.copy_device_id -> copyDeviceId()
            R.id.copy_ge_tui_cid -> copyGeTuiCid()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setStatusBar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //环境切换
    private class SwitchEnvClickListener(val isDebug: Boolean) : DialogInterface.OnClickListener {
        /**
         * A blank userUniqueKey is treated as logged out, so that branch switches locally with no
         * server call.
         */
        override fun onClick(dialog: DialogInterface, which: Int) {
            val appPreferences = AppPreferences.getInstance()
            if(TextUtils.isEmpty(appPreferences.userUniqueKey)) {  //未登录
                CacheUtil.getInstance().clearCache()
                AppPreferences.getInstance().debugMode = !isDebug
                dialog.dismiss()
                ToastHelper.showShortToast("切换成功，请杀死进程重新进入")
            }
            else {
                // For a logged-in user, the server login tied to this device's push client id is
                // deleted first, and all switch steps run only in onNext, so nothing in this
                // listener changes the mode unless a result arrives.
                val mineService = Api.createRX(MineService::class.java)
                // Uses the application context because this nested class holds no reference to the
                // fragment.
                mineService.deleteLogin(PushManager.getInstance().getClientid(BaseApplication.getInstance().applicationContext))
                        .subscribe(object : BaseSubscriber<Result<Any>>() {
                            override fun onNext(result: Result<Any>?) {
                                super.onNext(result)
                                // The local logout and the logout_success event come before the
                                // same cache-clear and flag-flip steps used by the logged-out
                                // branch.
                                AppPreferences.getInstance().logout()
                                EventBus.getDefault().post(NamedText("logout_success"))
                                CacheUtil.getInstance().clearCache()
                                AppPreferences.getInstance().debugMode = !isDebug
                                dialog.dismiss()
                                ToastHelper.showShortToast("切换成功，请杀死进程重新进入")
                            }
                        })
            }
        }
    }

    /**
     * Stateless singleton, so one instance serves every dialog's cancel button.
     */
    private object CancelClickListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            di.dismiss()
        }
    }
}
