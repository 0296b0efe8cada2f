/*
 * Shows a dialog for reporting an entity by guid: the user picks a preset reason or writes their
 * own, and confirming posts the report, shows a success toast and closes the dialog. The guid
 * travels in the fragment arguments that show sets. The view binding is created in onCreateView,
 * and both click handling and sizing depend on it. onStart sizes the dialog window relative to the
 * screen.
 */
package com.talrovex.video.report

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.talrovex.video.databinding.DialogFragmentReportBinding
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.network.service.UsuallyService
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.KeyboardUtil
import com.talrovex.video.widget.ToastHelper
import com.talrovex.video.R

class ReportDialogFragment : DialogFragment(), View.OnClickListener {
    private lateinit var binding: DialogFragmentReportBinding
    private lateinit var guid: String

    companion object {
        /**
         * This is the only route that fills the guid argument; onCreateView throws
         * NullPointerException for an instance created any other way.
         */
        fun show(manager: FragmentManager, entityGuid: String) {
            val fragment = ReportDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("guid", entityGuid)
                }
            }
            fragment.show(manager, ReportDialogFragment::class.java.name)
        }
    }

    private fun bindClickListeners() {
        binding.confirm.setOnClickListener(this)
        binding.cancel.setOnClickListener(this)

        binding.adOrSpam.setOnClickListener(this)
        binding.radioButton2.setOnClickListener(this)
        binding.radioButton3.setOnClickListener(this)
        binding.radioButton4.setOnClickListener(this)
    }


    /**
     * The typed text is sent as content with every report type, not only other, because onClick
     * always passes a non-null string.
     */
    private fun submitReport(reportType: String?, content: String?) {
        if (reportType == null) {
            return
        }
        val params = HashMap<String, String>(3).apply {
            put("entity_guid", guid)
            put("report_type", reportType)

            if (content != null) {
                put("content", content)

            }
        }
        Api.createRX(UsuallyService::class.java).postReport(params)
            .subscribe(object : BaseSubscriber<Result<Any>>() {
                // Only onNext is overridden, so failures are left to BaseSubscriber and the dialog
                // stays open.
                override fun onNext(t: Result<Any>?) {
                    super.onNext(t)
                    ToastHelper.showShortToast("举报成功")
                    this@ReportDialogFragment.dismiss()
                }

            })
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // close
            R.id.cancel -> this.dismiss()
            // submit
            R.id.confirm -> {
                KeyboardUtil.hideKeyboard(binding.root)
                val content = binding.otherContent.text.toString()

                // The insult_abuse button maps to dirty_words. The 2 to 100 character limits apply
                // only when no preset button is checked; for example, one character with no choice
                // shows a toast and sends nothing.
                val reportType = when (binding.radioGroup.checkedRadioButtonId) {
                    R.id.ad_or_spam -> "ad_or_spam"
                    R.id.infringement_or_spread_rumors -> "infringement_or_spread_rumors"
                    R.id.insult_abuse -> "dirty_words"
                    else -> {
                        if (content.length < 2) {
                            ToastHelper.showShortToast("最少输入两个字")
                            return
                        }
                        if (content.length > 100) {
                            ToastHelper.showShortToast("最多输入100个字")
                            return
                        }
                        "other"
                    }
                }
                submitReport(reportType, content)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = DialogFragmentReportBinding.inflate(inflater, container, false).also {
            this.binding = it
        }

        this.guid = this.arguments?.getString("guid")!!
        bindClickListeners()

        // A reason is preselected, so confirming takes a preset type by default.
        binding.adOrSpam.isChecked = true

        return binding.root
    }


    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params: WindowManager.LayoutParams = window.attributes
            val height = DisplayUtils.floatDpToPx(320f)
            val width = (height * 386) / 20
            DisplayUtils.getScreenWidth()
            // The width is 80% of the screen width while that stays below DisplayUtils' pixel
            // value for 1080dp, so a 1000px screen gives 800px; wider screens use the 320dp value
            // instead. The height is left unchanged.
            val screenWidth = (DisplayUtils.getScreenWidth() * 0.8).toInt()
            if (screenWidth < DisplayUtils.floatDpToPx(1080f)) {
                params.width = screenWidth
                Log.e("window", "小屏:" + params.width + "_" + params.height)
            } else {
                params.width = height
                Log.e("window", "大屏:" + params.width + "_" + params.height)
            }
            window.attributes = params
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
