/*
 * Builds the account settings screen. It shows the account rows only when a user key is stored,
 * labels the agreement and privacy rows from the server or from local copy, shows the cache size,
 * and routes every tap through one onClick. Logout runs from a confirm dialog to LogoutPresenter,
 * which reports back through onSuccess. onSuccess then hides the account rows, closes the screen,
 * clears the stored login and broadcasts the logout on EventBus. The binding must be inflated
 * before initView, initData and initListeners run, because all three use it.
 */
package com.talrovex.video.mine.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talrovex.video.R
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.activities.OperatorView
import com.talrovex.video.bean.CopyWriting
import com.talrovex.video.copywritting.CopyWritingActivity
import com.talrovex.video.database.LocalStore
import com.talrovex.video.databinding.FragmentSettingBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.ResultList
import com.talrovex.video.network.service.UsuallyService
import com.talrovex.video.presenter.mine.LogoutPresenter
import com.talrovex.video.util.AppUtils
import com.talrovex.video.util.CacheUtil
import com.talrovex.video.util.ImageSaver
import com.talrovex.video.util.NetworkUtils
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.widget.ToastHelper
import com.talrovex.video.widget.UsualDialogFragment
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.text.DecimalFormat

class SettingFragment:BaseFragment(),OperatorView, View.OnClickListener {
    private lateinit var binding: FragmentSettingBinding
    /**
     * Created on first access in initData, which attaches this fragment as its view before any
     * logout can be requested.
     */
    private val mSettingPresenter by lazy { LogoutPresenter() }

    override fun initView() {
        binding.titleBar.title.text=resources.getString(R.string.mine_setting)
        val mAppPreferences=AppPreferences.getInstance()
        // TextUtils.isEmpty treats both null and "" as signed out, so the account, quit and
        // divider rows are hidden.
        if (TextUtils.isEmpty(mAppPreferences.userUniqueKey)){
            binding.accountAndSecurity.visibility=View.GONE
            binding.quit.visibility=View.GONE
            binding.quitBottomLine.visibility=View.GONE
            binding.quitTopLine.visibility=View.GONE
        }else{
            binding.accountAndSecurity.visibility=View.VISIBLE
            binding.quit.visibility=View.VISIBLE
            binding.quitBottomLine.visibility=View.VISIBLE
            binding.quitTopLine.visibility=View.VISIBLE
        }
        refreshCacheSize();
    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding=FragmentSettingBinding.inflate(inflater,container,false)
        initView()
        initData()
        initListeners()
        return binding.root
    }

    private fun initData(){
        mSettingPresenter.attachView(this,activity)
        // When offline, the request is skipped and only locally stored copy is used.
        if (NetworkUtils.getInstance().isNetworkAvailable) {
            // Asks for both texts in one call, with the keys joined by ';'.
            Api.createRX(UsuallyService::class.java).getCopyWriting("user_privacy_policy;user_agreement")
                .subscribe(object : BaseSubscriber<ResultList<CopyWriting>>() {
                    // On a failed request, falls back to the same local lookup as the offline
                    // branch. A row keeps its layout text when no local copy exists.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val copyWritingPrivacy =
                            AppUtils.getCopyWriting(activity, "user_privacy_policy")
                        if (copyWritingPrivacy != null) {
                            binding.privacyItem.setText(copyWritingPrivacy.title)
                        }
                        val copyWritingUser = AppUtils.getCopyWriting(activity, "user_agreement")
                        if (copyWritingUser != null) {
                            binding.notifyItem.setText(copyWritingUser.title)
                        }
                    }

                    override fun onNext(copyWritingResultList: ResultList<CopyWriting>) {
                        super.onNext(copyWritingResultList)
                        val result = copyWritingResultList.resultData
                        var i = 0
                        val size = result.size
                        // Each item is matched by key, and unknown keys are ignored. If a key
                        // repeats, the later item's title wins, and an empty list leaves both rows
                        // unchanged.
                        while (i < size) {
                            val copyWriting = result[i]
                            if ("user_agreement" == copyWriting.key) {
                                binding.notifyItem.setText(copyWriting.title)
                            } else if ("user_privacy_policy" == copyWriting.key) {
                                binding.privacyItem.setText(copyWriting.title)
                            }
                            i++
                        }
                    }
                })
        } else {
            val copyWritingPrivacy = AppUtils.getCopyWriting(activity, "user_privacy_policy")
            if (copyWritingPrivacy != null) {
                binding.privacyItem.setText(copyWritingPrivacy.title)
            }
            val copyWritingUser = AppUtils.getCopyWriting(activity, "user_agreement")
            if (copyWritingUser != null) {
                binding.notifyItem.setText(copyWritingUser.title)
            }
        }
    }

    private fun initListeners(){
        binding.accountAndSecurity.setOnClickListener(this)
        binding.aboutItem.setOnClickListener(this)
        binding.cacheItem.setOnClickListener(this)
        binding.logoutItem.setOnClickListener(this)
        binding.quit.setOnClickListener(this)
        binding.notifyItem.setOnClickListener(this)
        binding.privacyItem.setOnClickListener(this)
        binding.titleBar.back.setOnClickListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setStatusBar()
    }

    override fun onSuccess(obj: Any) {
        // Only the "logout_success" result is acted on; any other object is ignored.
        if ("logout_success"==obj){
            ToastHelper.showShortToast(resources.getString(R.string.logout_success))
            binding.quit.visibility=View.GONE
            binding.accountAndSecurity.visibility=View.GONE
            binding.quitBottomLine.visibility=View.GONE
            binding.quitTopLine.visibility=View.GONE
            dismiss()
            // Login data is cleared and the event posted after this screen is dismissed, so other
            // subscribers can refresh for the signed-out state.
            AppPreferences.getInstance().logout()
            EventBus.getDefault().post(NamedText("logout_success"))
        }
    }

    /**
     * Back matches R.id.back. An id that
     * matches nothing does nothing.
     */
    override fun onClick(view: View?) {
        when(view?.id){
            R.id.account_and_security->AccountInfoFragment().start(context)
            R.id.user_agreement->openUserAgreement()
            R.id.clear_cache->clearCache()
            R.id.score_for_us->openAppMarket()
            R.id.push_set->openPushSettings()
            R.id.quit->showLogoutDialog()
            R.id.back->back()
            R.id.user_privacy->openPrivacyPolicy()
        }
    }

    /**
     * Adds the sizes of the activity's cache directory and ImageSaver.fileCacheDir. Totals below
     * 1,073,741,824 bytes are shown in M, others in G. For example, 5,242,880 bytes shows "5.00M"
     * and 1,610,612,736 bytes shows "1.50G".
     */
    private fun refreshCacheSize(){
        var totalCache:Long = 0
        totalCache = totalCache + AppUtils.getFolderSize(activity?.cacheDir) + AppUtils.getFolderSize(File(ImageSaver.fileCacheDir))
        val decimalFormat= DecimalFormat("0.00");
        if (totalCache < 1024 * 1024 * 1024) {
            val cacheStr = decimalFormat.format(totalCache.toDouble() / (1024 * 1024))
            binding.cacheItem.setRightText("${cacheStr}M")
        } else {
            val cacheUnit = decimalFormat.format(totalCache.toDouble() / (1024 * 1024 * 1024))
            binding.cacheItem.setRightText("${cacheUnit}G")
        }
    }

    private fun openPushSettings(){
        (activity as BaseActivity).startFragment(PushSettingFragment(), PushSettingFragment::class.java.name)
    }

    private fun showLogoutDialog(){
        val builder=UsualDialogFragment.UsualDialogFragmentBuilder()
        builder.setTitle("确定退出登录？")
        // Confirming calls the presenter's logout; the screen only changes later, when the
        // presenter calls onSuccess.
        builder.setSubmit("退出") {
            mSettingPresenter.logout()
        }
        // Cancelling only dismisses the dialog and leaves the session untouched.
        builder.setCancel("取消",CancelDialogListener())
        val dialog=builder.build()
        dialog.show(childFragmentManager,"退出登录弹窗")
    }

    private fun back(){
        val lastFragment=(activity as? BaseActivity)?.lastFragment
        lastFragment?.dismiss()
    }

    /**
     * Clears the cache directory, LocalStore and CacheUtil. The label is then set directly to
     * "0.00M" rather than measured again through refreshCacheSize.
     */
    private fun clearCache(){
        AppUtils.deleteRecursively(activity!!.cacheDir)
        LocalStore.getInstance(context).clearAll()
        CacheUtil.getInstance().clearCache()
        binding.cacheItem.setRightText("0.00M")
    }

    private fun openUserAgreement(){
        // Skipped when the fragment is detached. The key tells CopyWritingActivity which text to
        // show.
        activity?.let { CopyWritingActivity.startCopyWritingActivity(it,"diantv_user_agreement") }
    }

    private fun openPrivacyPolicy(){
        activity?.let { CopyWritingActivity.startCopyWritingActivity(it,"diantv_user_privacy_policy") }
    }

    /**
     * First tries a market: link, which needs an installed store app to handle it.
     */
    private fun openAppMarket(){
        try {
            val uri = Uri.parse("market://details?id=${context?.packageName}")
            val intent=Intent("android.intent.action.VIEW",uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        }catch (e: ActivityNotFoundException){
            // No market app installed, open the store page in a browser instead
            val uri = Uri.parse("http://android.myapp.com/myapp/detail.htm?apkName=${context?.packageName}")
            val intent= Intent(Intent.ACTION_VIEW, uri)
            // The browser intent is started only if some activity resolves it; otherwise the tap
            // does nothing.
            val manager = intent.resolveActivity(context!!.packageManager)
            if (manager != null) {
                context?.startActivity(intent)
            }
        }

    }

    /**
     * Static nested class with no reference to the fragment; a null dialog is tolerated.
     */
    private class CancelDialogListener:UsualDialogFragment.OnClickListener{
        override fun onClick(dialog: UsualDialogFragment?) {
            dialog?.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
