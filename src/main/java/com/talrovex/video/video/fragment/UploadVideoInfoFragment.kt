/*
 * Collects a title, description, creation type, cover image and optional charge price for a local
 * video, then uploads the video through QiNiuUtils and posts the details as a multipart form
 * through VideoService. onChildCreateView reads the LocalVideo argument and creates the
 * PhotoPicker, initView sets a 16:9 first-frame cover, and initListeners wires the inputs. A
 * changed cover goes through CoverPickFragment, PhotoPicker and onActivityResult, which leave the
 * cropped image's URI in mCropSaveUri. Publishing runs onClick validation, then startVideoUpload,
 * then uploadCoverAndPublish, then publishVideo. A successful post sets isPublish and schedules
 * navigation on the shared handler, which onBackPressed and onDestroyView clear.
 */
package com.talrovex.video.video.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.qiniu.android.http.ResponseInfo
import com.talrovex.video.R
import com.tbruyelle.rxpermissions.Permission
import com.tbruyelle.rxpermissions.RxPermissions
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.bean.CopyWriting
import com.talrovex.video.copywritting.CopyWritingActivity
import com.talrovex.video.copywritting.CopyWritingUtil
import com.talrovex.video.databinding.FragmentUploadVideoInfoBinding
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.util.AppUtils
import com.talrovex.video.util.BitmapUtils
import com.talrovex.video.util.DateTimeUtils
import com.talrovex.video.util.DeviceUtil
import com.talrovex.video.util.DisplayUtils
import com.talrovex.video.util.ImageSaver
import com.talrovex.video.util.KeyboardUtil
import com.talrovex.video.util.PhotoPicker
import com.talrovex.video.util.StatusBarUtils
import com.talrovex.video.video.bean.LocalVideo
import com.talrovex.video.video.network.VideoService
import com.talrovex.video.video.util.QiNiuUtils
import com.talrovex.video.widget.ToastHelper
import com.talrovex.video.widget.UsualDialogFragment
import com.talrovex.video.widget.popwindow.BtSelectPicPopupWindow

import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

import org.json.JSONObject

import rx.functions.Action1

import java.util.Locale

/**
 * 上传视频，填写信息页
 */
class UploadVideoInfoFragment : BaseFragment(), View.OnClickListener {
    
    /**
     * Set from the "localVideo" argument in onChildCreateView. It supplies the URI for the
     * first-frame cover, the file for the upload and the duration sent with the form.
     */
    private var localVideo: LocalVideo? = null
    
    //发布状态
    private var isPublish = false
    /**
     * Stays "none" until a radio button is picked, and publishing is refused while it is "none".
     * The chosen value is sent as the "original_type" form field.
     */
    private var creationType = "none" // "original" 或 "second_edit"，默认未选择
    // use viewBinding for layout refs
    lateinit var binding: FragmentUploadVideoInfoBinding
    /**
     * Created only when an activity is available. Every use is null-safe, so without it the cover
     * actions do nothing.
     */
    internal var mFileChooseUtil: PhotoPicker? = null
    //图片裁剪后保存到的 Uri
    internal var mCropSaveUri: Uri? = null
    //图片选择/拍摄后保存到的 Uri
    internal var mOutSaveUri: Uri? = null
    /**
     * Nothing in this class assigns it, so each call to QiNiuUtils.uploadVideo receives false.
     */
    private var needCancel = false
    /**
     * Runs the 3-second navigation after a successful publish. Pending callbacks are cleared in
     * onDestroyView and in onBackPressed once published.
     */
    private val handler = Handler()
    
    /**
     * Lazy, so every publish attempt reuses one dialog instance. startVideoUpload removes it first
     * if it is still added.
     */
    private val uploadVideoProgressDialog: UploadVideoProgressDialog by lazy { UploadVideoProgressDialog() }
    
    /**
     * Built on the first granted permission callback and reused by every later cover selection.
     */
    internal var mPopWindow: BtSelectPicPopupWindow? = null
    
    /**
     * Results other than RESULT_OK are ignored. The picked-image and captured-image branches each
     * hand their source to cropTo16x9 with a new target URI stored in mCropSaveUri. The
     * crop-result branch then shows that same URI.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                146 -> {
                    // 从相册选择后，启动裁剪
                    if (data != null) {
                        // The source URI comes from the result intent, so a null intent skips the
                        // crop entirely.
                        mOutSaveUri = data.data
                        mCropSaveUri = mFileChooseUtil?.createImageUri()
                        mFileChooseUtil?.cropTo16x9(mOutSaveUri, mCropSaveUri)
                    }
                }
                // No intent data is read here. The source is the mOutSaveUri that
                // PermissionResultCallback created before it launched takePhoto.
                145 -> {
                    // 拍摄后，启动裁剪
                    mCropSaveUri = mFileChooseUtil?.createImageUri()
                    mFileChooseUtil?.cropTo16x9(mOutSaveUri, mCropSaveUri)
                }
                149 -> {
                    //更新视频封面
                    binding.videoCover.setImageURI(mCropSaveUri)
                    binding.changeVideoCover.visibility = View.VISIBLE
                    binding.videoCover.visibility = View.VISIBLE
                }
            }
        }
    }
    
    /**
     * Before a successful publish, the user must confirm, and the positive button dismisses the
     * host activity's lastFragment. After publishing, the pending navigation is cancelled and the
     * fragment is dismissed at once.
     */
    fun onBackPressed() {
        if (!isPublish) {
            AlertDialog.Builder(context!!)
                    .setTitle("该视频还未发布，确定放弃吗？")
                    .setNegativeButton("取消", DismissOnClickListener.DISMISS_LISTENER)
                    .setPositiveButton("确定", object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            dialog.dismiss()
                            (activity as BaseActivity?)?.lastFragment?.dismiss()
                        }
                    })
                    .create()
                    .show()
        } else {
            // Drops the delayed post-publish navigation so it cannot run after this fragment has
            // been dismissed.
            handler.removeCallbacksAndMessages(null)
            (context as BaseActivity?)?.lastFragment?.dismiss()
        }
    }
    
    /**
     * The binding must be inflated and localVideo read before initView and initListeners run,
     * because both touch the binding and initView uses the video. The cast to a non-null
     * LocalVideo throws if the argument is missing, so the fragment should be opened through
     * launch.
     */
    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUploadVideoInfoBinding.inflate(inflater, container, false)
    localVideo = arguments?.getSerializable("localVideo") as LocalVideo
    activity?.let { mFileChooseUtil = PhotoPicker(it) }
        initView()
        initListeners()
        return binding.root
    }
    
    /**
     * Wires the text watchers, the radio group, the click targets and the charge switch. It also
     * sets up the amount field's key listener and its watcher that normalises input.
     */
    private fun initListeners() {
        binding.titleEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                
            }
            
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                
            }
            
            // The title counter is measured against 30 characters. The field turns bold once any
            // text is present and returns to normal when it is empty.
            override fun afterTextChanged(s: Editable?) {
                // 字数提示及其颜色
                AppUtils.updateTextCountColored(s!!, binding.countText, 30, R.color.text_gray, R.color.black, R.color._FF4C4C)
                if (TextUtils.isEmpty(s)) {
                    binding.titleEdit.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                } else {
                    binding.titleEdit.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
            }
        })
        
        binding.desEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                
            }
            
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                
            }
            
            override fun afterTextChanged(s: Editable?) {
                // The description counter is shown in priceText against a limit of 200 characters.
                AppUtils.updateTextCountColored(s!!, binding.priceText, 200, R.color.text_gray, R.color.black, R.color._FF4C4C)
            }
        })
        // 处理创作类型选择（原创 / 二创）
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // Any other checked id leaves creationType unchanged.
                R.id.original_edit -> creationType = "original"
                R.id.second_edit -> creationType = "second_edit"
            }
        }

        // Each of these views sends its click to onClick, which dispatches by view id.
        binding.footerText.setOnClickListener(this)
        binding.changeVideoCover.setOnClickListener(this)
        binding.videoUploadAgreement.setOnClickListener(this)
        binding.submitButton.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)
        binding.chargeLabel.setOnClickListener(this)
        
        //开启充电视频
        binding.chargeSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Turning charging on also pre-checks the distribution agreement. Turning it off
                // only hides the group and keeps the typed amount, but publishVideo reads the
                // amount only while the switch is on.
                binding.chargeGroup.visibility = View.VISIBLE
                binding.chargeAgreement.isChecked = true
            } else {
                binding.chargeGroup.visibility = View.GONE
            }
        }
        //充电费用输入：限制金额输入小数点后两位，首位数字为0时，第二位只能输入小数点
        //不支持输入负数，支持小数点，并且可以输入指定某种语言
        binding.chargeAmount.keyListener = AmountKeyListener(Locale.CHINA, false, true)
        
        // Normalises the charge amount as it is typed. Every programmatic setText here happens
        // with this watcher detached, so its own edits do not re-enter it.
        binding.chargeAmount.addTextChangedListener(object : TextWatcher {
            /**
             * @param s     文字改变之前的内容
             * @param start 文字改变的开始位置
             * @param count 将被替换的字符数
             * @param after 新增的字符数
             */
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //小数点后只能输入两位，更多不可输入
                if (s != null) {
                    // Example: "12.34" has its dot at index 2, so an edit starting at index 5
                    // (just after the second decimal) meets the condition.
                    if (s.toString().contains(".")) {
                        if (start == s.toString().indexOf(".") + 3) {
                            // Detach, reset the text to the pre-edit content, move the cursor to
                            // the end, then reattach and show a toast.
                            binding.chargeAmount.removeTextChangedListener(this)
                            binding.chargeAmount.setText(s)
                            binding.chargeAmount.setSelection(s.length)
                            binding.chargeAmount.addTextChangedListener(this)
                            ToastHelper.showLongToast("小数点后只能输入两位，更多不可输入")
                        }
                    }
                }
                
            }
            
            /**
             * @param s        文字改变之后的内容
             * @param start    文字改变的开始位置
             * @param before   文字改变之前字符串的长度（即将要被替换的字符串长度）
             * @param count    文字改变之后字符串的长度（即新加进来的字符串长度）
             */
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            
            }
            
            override fun afterTextChanged(s: Editable?) {
                // A lone "." becomes "0." with the cursor at the end.
                if (s.toString() == ".") {
                    val splicingContent = "0$s"
                    binding.chargeAmount.removeTextChangedListener(this)
                    binding.chargeAmount.setText(splicingContent)
                    binding.chargeAmount.setSelection(splicingContent.length)
                    binding.chargeAmount.addTextChangedListener(this)
                } else if (s.toString().startsWith("0")) {
                    // A leading zero followed by anything but a dot is dropped once per change.
                    // For example "05" becomes "5" and "007" becomes "07", while "0" and "0.5" are
                    // kept.
                    if (s.toString().trim().length > 1 && s.toString().substring(1, 2) != ".") {
                        binding.chargeAmount.removeTextChangedListener(this)
                        val splicingContent = s.toString().subSequence(1, s.toString().length)
                        binding.chargeAmount.setText(splicingContent)
                        binding.chargeAmount.setSelection(splicingContent.length)
                        binding.chargeAmount.addTextChangedListener(this)
                    }
                }
            }
        })
        
    }
    
    /**
     * Sets the default cover from the video and styles the labels and agreement texts. It then
     * sets the initial state: upload agreement checked, charging off with its group hidden.
     */
    private fun initView() {
        localVideo?.let { video ->
            video.videoUri?.let { videoUri ->
                // async load frame and compute crop bitmap off main thread
                doAsync {
                    // The frame at time 0 is decoded inside doAsync, off the main thread. Only the
                    // finished bitmap is posted back through uiThread.
                    val bmp: Bitmap = BitmapUtils.getVideoFrameAtTime(context, videoUri, 0)
                    val bmpW = bmp.width
                    val bmpH = bmp.height
                    // True when the frame is wider than 16:9. Example: a 2000x900 frame with a
                    // 1080-wide screen gives 125 > 100, so finalH = min(900, 607) = 607, finalW =
                    // 1079, x = 460, y = 146.
                    val scaleMax = bmpW / 16.0f > bmpH / 9.0f
                    var finalW: Int
                    var finalH: Int
                    if (scaleMax) {
                        finalH = Math.min(bmpH, DisplayUtils.getScreenWidth() * 9 / 16)
                        finalW = (finalH * 16 / 9.0f).toInt()
                    } else {
                        // Example: a 1920x1080 frame (120 is not > 120) on a 1080-wide screen
                        // gives finalW = 1080, finalH = 607, x = 420, y = 236. A 720x1280 portrait
                        // frame gives 720x405 at y = 437.
                        finalW = Math.min(bmpW, DisplayUtils.getScreenWidth())
                        finalH = (finalW * 9.0f / 16.0f).toInt()
                    }
                    // In both branches the crop size is bounded by the frame's own size on the
                    // limiting axis, so the centred rectangle always fits inside bmp, as
                    // createBitmap requires.
                    val x = Math.max(0, (bmpW - finalW) / 2)
                    val y = Math.max(0, (bmpH - finalH) / 2)
                    val finalBitmap = Bitmap.createBitmap(bmp, x, y, finalW, finalH)
                    uiThread {
                        // Shown as a BitmapDrawable, which uploadCoverAndPublish uses as the cover
                        // when no cropped image exists.
                        binding.videoCover.setImageBitmap(finalBitmap)
                    }
                }
            }
        }
    // Each label is recoloured: its first character is red and the rest is a darker text colour.
    styleLabel(binding.titleLabel)
    styleLabel(binding.desLabel)
    styleLabel(binding.creationType)
    styleLabel(binding.chargeLabel)
        
        //修改样式
        setupUploadAgreement()
        // Both agreement texts get their clickable document link set up here.
        setupChargeAgreement()
        
        //初始化状态
        binding.videoUploadAgreement.isChecked = true
        
        // Charging starts off, so publishVideo sends is_free "1" unless the user turns it on.
        binding.chargeSwitch.isChecked = false
        binding.chargeGroup.visibility = View.GONE
        
    }
    
    //修改部分文字样式
    private fun styleLabel(view: TextView) {
        // Passes the label colour on to colorizeText.
        colorizeText(view, R.color.text_black_light)
    }
    
    // 首字符与其余文字分别着色
    private fun colorizeText(view: TextView, highlightColorRes: Int) {
        // Expects a non-empty label, since the first span always covers indices 0 to 1.
        val data = view.text.toString()
        val spannableString = SpannableStringBuilder(data)
        // Without an attached context no spans are set, and the text is reassigned plain.
        context?.let { ctx ->
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(ctx, R.color._FF4C4C)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(ctx, highlightColorRes)), 1, data.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        view.text = spannableString
    }
    
    private fun setupUploadAgreement() {
        // The text must contain "《". Everything before that character is black, and from it to the
        // end the text is theme-coloured and clickable.
        val data = binding.videoUploadAgreement.text.toString()
        val spannableString = SpannableStringBuilder(data)
        val position = data.indexOf("《")
        context?.let { ctx ->
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.black)), 0, position, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.theme_color)), position, data.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(UploadTermsSpan(ctx, this, spannableString, position, data), position, data.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // LinkMovementMethod is what routes taps on the TextView to the ClickableSpan.
        binding.videoUploadAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.videoUploadAgreement.text = spannableString
    }
    
    /**
     * On a tap it opens CopyWritingActivity with the upload-terms key. Drawing keeps the theme
     * colour and removes the default link underline.
     */
    private class UploadTermsSpan(private val context: Context, private val fragment: UploadVideoInfoFragment, builder: SpannableStringBuilder, i: Int, s: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            CopyWritingActivity.startCopyWritingActivity(context, "diantv_upload_terms")
        }
        
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The colour is resolved through the fragment's context on every draw.
            ds.color = ContextCompat.getColor(fragment.context!!, R.color.theme_color)
            ds.isUnderlineText = false
        }
    }
    
    /**
     * Same layout as setupUploadAgreement, applied to the charge agreement text with
     * DistributionAgreementSpan.
     */
    private fun setupChargeAgreement() {
        val data = binding.chargeAgreement.text.toString()
        val spannableString = SpannableStringBuilder(data)
        val position = data.indexOf("《")
        context?.let { ctx ->
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.black)), 0, position, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.theme_color)), position, data.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(DistributionAgreementSpan(ctx, this, spannableString, position, data), position, data.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.chargeAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.chargeAgreement.text = spannableString
    }
    
    /**
     * On a tap it opens CopyWritingActivity with the distribution-agreement key. It draws in the
     * theme colour with no underline.
     */
    private class DistributionAgreementSpan(private val context: Context, private val fragment: UploadVideoInfoFragment, builder: SpannableStringBuilder, i: Int, s: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            CopyWritingActivity.startCopyWritingActivity(context, "diantv_distribution_agreement")
        }
        
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(fragment.context!!, R.color.theme_color)
            ds.isUnderlineText = false
        }
    }
    
    /**
     * Dispatches clicks by view id. Unmatched ids fall through to the empty else branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // 更换封面
            R.id.change_video_cover -> {
                // The keyboard is hidden before CoverPickFragment is pushed over this screen.
                KeyboardUtil.hideKeyboard(binding.root)
                localVideo?.let { video ->
                    val fragment = CoverPickFragment.newInstance(video)
                    // The listener holds this fragment so that its callbacks can write
                    // mCropSaveUri, mOutSaveUri and mPopWindow.
                    fragment.setOnClickListener(CoverPickListener(this))
                    (activity as BaseActivity?)?.startFragment(fragment, fragment.javaClass.name)
                }
            }
            // Matched by the binding's id, and takes the same path as system back.
            binding.backButton.id -> onBackPressed()
            // 预览视频
            R.id.video_preview -> {
                localVideo?.let { video -> PreviewVideoFragment.start(activity as BaseActivity?, video) }
            }
            // 发布
            R.id.publish -> {
                // Checks run in this order: title length 5 to 30, description length 10 to 200, a
                // chosen creation type, the upload agreement, then (with charging on) a non-empty
                // amount, the distribution agreement and an amount from 1 to 200. Example: a
                // 4-character title stops at the title toast, and an amount of "200.01" stops at
                // the maximum toast.
                val videoName = binding.titleEdit.text.toString()
                val videoDesc = binding.desEdit.text.toString()
                if (videoName.length >= 5 && videoName.length <= 30) {
                    if (videoDesc.length >= 10 && videoDesc.length <= 200) {
                        if (creationType == "none") {
                            ToastHelper.showLongToast("请选择创作类型")
                            return
                        }
                        if (!binding.videoUploadAgreement.isChecked) {
                            ToastHelper.showLongToast("发布前请阅读并同意《示例视频上传服务条款》")
                            return
                        }
                        if (binding.chargeSwitch.isChecked) {
                            if (TextUtils.isEmpty(binding.chargeAmount.text)) {
                                ToastHelper.showLongToast("请输入收费金额")
                                return
                            } else {
                                if (binding.chargeAgreement.isChecked) {
                                    // A parse failure, or any exception thrown inside
                                    // startVideoUpload, is only printed. The user gets no toast in
                                    // that case.
                                    try {
                                        val money = binding.chargeAmount.text.toString().toDouble()

                                        // Example: "0." parses to 0.0 and gets the minimum toast,
                                        // while "1" passes.
                                        if (money.toDouble() < 1) {
                                            ToastHelper.showShortToast("最低输入1示例币")
                                            return
                                        }

                                        if (money > 200) {
                                            ToastHelper.showShortToast("最多输入200示例币")
                                            return
                                        }

                                        startVideoUpload(videoName, videoDesc)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    // Returns whether or not the upload started, so the free-video
                                    // branch below is never reached.
                                    return
                                } else {
                                    ToastHelper.showLongToast("开启收费请同意《示例视频分销规则》")
                                    return
                                }
                            }
                        } else {
                            startVideoUpload(videoName, videoDesc)
                        }
                    } else {
                        ToastHelper.showLongToast("描述字数应为10-200字")
                    }
                } else {
                    ToastHelper.showLongToast("标题字数应为5-30字")
                }
            }
            // 收费说明
            R.id.charge_label -> {
                // Fetches the fee description text and shows it in a centred dialog whose single
                // button dismisses it. Errors go to the listener's default handling.
                CopyWritingUtil.fetchCopyWriting("diantv_fee_desc", object : CopyWritingUtil.OnGetCopyWritingListener {
                    override fun onError(e: Throwable): Boolean {
                        return super.onError(e)
                    }
                    
                    override fun onSuccess(copyWriting: CopyWriting) {
                        val builder = UsualDialogFragment.UsualDialogFragmentBuilder()
                        builder.setTitle(copyWriting.title)
                        builder.setContent(copyWriting.main)
                        builder.setTextCenter(true)
                        builder.setSubmit("我知道了", UsualDialogDismissListener())
                        // Shown on childFragmentManager, so the dialog belongs to this fragment
                        // rather than the activity.
                        builder.build().show(childFragmentManager, "video_charge_explain")
                    }
                })
            }
            else -> {}
        }
    }
    
    /**
     * Applies the status bar layout around backButton and switches to dark status bar content.
     */
    protected override fun setStatusBar() {
        StatusBarUtils.applyFragmentStatusBar(this, true, binding.backButton)
        StatusBarUtils.setDarkStatusBar(activity)
    }
    
    /**
     * Shows the progress dialog, uploads the video file, then hands the returned URL to
     * uploadCoverAndPublish. The dialog stays open until publishVideo finishes or the upload
     * fails.
     */
    private fun startVideoUpload(title: String, main: String) {
        // show progress dialog and upload the video
        localVideo?.let { video ->
            activity?.let { act ->
                if (uploadVideoProgressDialog.isAdded) {
                    // commitNow removes the dialog synchronously. Showing a DialogFragment that is
                    // still added would throw IllegalStateException.
                    act.supportFragmentManager.beginTransaction().remove(uploadVideoProgressDialog).commitNow()
                }
                uploadVideoProgressDialog.show(act.supportFragmentManager, uploadVideoProgressDialog.javaClass.name)
            }
            // Progress percentages are forwarded to the dialog, and each failure closes the dialog
            // if it is showing and shows a toast.
            QiNiuUtils.uploadVideo(video, needCancel, object : QiNiuUtils.OnProgressListener {
                override fun onProgress(percent: Double) {
                    uploadVideoProgressDialog.setUploadProgress(percent)
                }

                override fun onComplete(response: JSONObject) {
                    // getString throws JSONException if the response has no "url" field.
                    val url = response.getString("url")
                    uploadCoverAndPublish(title, main, url)
                }

                override fun onFailure(info: ResponseInfo?) {
                    if (uploadVideoProgressDialog.dialog?.isShowing == true)
                        uploadVideoProgressDialog.dismiss()
                    ToastHelper.showLongToast("发布失败")
                }
            })
        }
    }

    /**
     * Chooses the cover for publishVideo. A cropped image at mCropSaveUri wins; otherwise the
     * bitmap currently shown is used. If the stream cannot be opened, or the shown drawable is not
     * a BitmapDrawable, publishVideo is not called.
     */
    private fun uploadCoverAndPublish(title: String, main: String, videoLink: String) {
        // use the cropped cover if any, else the displayed cover image, then publish
        if (mCropSaveUri != null) {
            // read saved crop uri into bitmap via ContentResolver
            val ctx = DeviceUtil.getApplication().applicationContext
            // Opened through the application context, so this works independently of the
            // fragment's attachment state.
            ctx.contentResolver.openInputStream(mCropSaveUri!!)?.use { input ->
                val bmap = android.graphics.BitmapFactory.decodeStream(input)
                publishVideo(bmap, title, main, videoLink)
                input.close()
            }
        } else {
            // use the displayed cover
            val imageView = binding.videoCover
            val d = imageView.drawable
            if (d is android.graphics.drawable.BitmapDrawable) {
                publishVideo(d.bitmap, title, main, videoLink)
            }
        }
    }

    /**
     * Builds one multipart form holding the JPEG cover and all text fields, then posts it. On
     * success the fragment is marked published and navigation is scheduled; on error the dialog
     * closes and a toast is shown.
     */
    private fun publishVideo(bitmap: Bitmap, title: String, main: String, videoLink: String) {
        // compress banner, then post the form as multipart
        val imageBytes = BitmapUtils.compressJpegToLimit(bitmap, 2048)
        // The multipart part is named "banner". Its file name is the current minute plus ".jpg".
        val imageRequest = imageBytes.toRequestBody("image/jpeg".toMediaType())
        val multipartBuilder = MultipartBody.Builder()
        multipartBuilder.addFormDataPart("banner", DateTimeUtils.formatNowMinute() + ".jpg", imageRequest)
        // FORM sets the body type to multipart/form-data.
        multipartBuilder.setType(MultipartBody.FORM)

        val params = HashMap<String, String>()
        params["title"] = title
        params["main"] = main
        params["video_link"] = videoLink
        // send creation type
        params["original_type"] = creationType
        // A missing localVideo sends a duration of "0".
        params["duration"] = (localVideo?.videoDuration ?: 0).toString()
        // With charging on, the raw amount text (for example "12.5") goes out as general_price and
        // is_free is "0". Otherwise is_free is "1" and no price is sent.
        if (binding.chargeSwitch.isChecked) {
            params["is_free"] = "0"
            params["general_price"] = binding.chargeAmount.text.toString()
        } else {
            params["is_free"] = "1"
        }
        // Each field becomes its own part with an explicit Content-Disposition header and no file
        // name. The parts follow HashMap iteration order, not insertion order.
        if (params.isNotEmpty()) {
            for (key in params.keys) {
                val value = params[key]
                if (value != null) {
                    val body = value.toRequestBody()
                    val header = Headers.headersOf("Content-Disposition", "form-data; name=\"$key\"")
                    multipartBuilder.addPart(header, body)
                }
            }
        }
        val multipartBody = multipartBuilder.build()

        // The same progress dialog opened by startVideoUpload is closed in both outcomes.
        Api.createRX(VideoService::class.java).postVideo(multipartBody)
            .subscribe(object : BaseSubscriber<Result<Any>>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
					if (uploadVideoProgressDialog.dialog?.isShowing == true)
						uploadVideoProgressDialog.dismiss()
                    ToastHelper.showLongToast("发布失败")
                }

                override fun onNext(result: Result<Any>?) {
                    super.onNext(result)
                    if (uploadVideoProgressDialog.dialog?.isShowing == true)
						uploadVideoProgressDialog.dismiss()
                    // Once this is set, onBackPressed skips its confirmation dialog.
                    isPublish = true
                    ToastHelper.showLongToast("发布成功")
                    // After 3000 ms, the sub-fragment just below this one is removed first. Then,
                    // if the one now second from the top is a MyVideoFragment, it is removed too,
                    // a new MyVideoFragment is started, and this fragment is removed. Example:
                    // [Home, MyVideo, Picker, Upload] loses Picker and then MyVideo before the new
                    // one is started.
                    handler.postDelayed({
                        (context as BaseActivity?)?.let { contextActivity ->
                            contextActivity.removeSubFragment(contextActivity.subFragments[contextActivity.subFragments.size - 2])
                        }

                        if ((context as BaseActivity).subFragments.size >= 2) {
                            val fragment = (context as BaseActivity).subFragments[(context as BaseActivity).subFragments.size - 2]
                            if (fragment is MyVideoFragment) {
                                (context as BaseActivity?)?.removeSubFragment(fragment)
                            }
                        }
                        (context as BaseActivity?)?.startFragment(MyVideoFragment(), MyVideoFragment::class.java.name)
                        (context as BaseActivity?)?.removeSubFragment(this@UploadVideoInfoFragment)
                    }, 3000)
                }
            })
    }
    
    /**
     * Drops the pending navigation so it cannot run against a destroyed view.
     */
    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
    
    //我知道了
    private class UsualDialogDismissListener : UsualDialogFragment.OnClickListener {
        /**
         * Dismisses the fee description dialog when its single button is pressed.
         */
        override fun onClick(fragment: UsualDialogFragment?) {
            fragment?.dismiss()
        }
    }
    
    /**
     * Receives CoverPickFragment's actions and writes its results into the wrapped fragment's
     * fields.
     */
    private class CoverPickListener(val fragment: UploadVideoInfoFragment) : CoverPickFragment.OnClickListener {
        /**
         * The chosen bitmap is saved to the gallery to obtain a URI, which is then cropped to 16:9
         * into a new mCropSaveUri. The crop result arrives in onActivityResult, and the picker
         * fragment is dismissed.
         */
        override fun onClickConfirm(coverBitmap: Bitmap?) {
            val galleryUri = ImageSaver.insertImageToGallery(fragment.context, coverBitmap)
            fragment.mCropSaveUri = fragment.mFileChooseUtil?.createImageUri()
            fragment.mFileChooseUtil?.cropTo16x9(galleryUri, fragment.mCropSaveUri)
            (fragment.activity as BaseActivity?)?.lastFragment?.dismiss()
        }
        
        /**
         * requestEach emits one Permission per requested permission, so PermissionResultCallback
         * runs once for the camera and once for storage.
         */
        override fun onClickSelected() {
            fragment.activity?.apply {
                RxPermissions(this)
                        .requestEach(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        ?.subscribe(PermissionResultCallback(this, this@CoverPickListener))
            }
        }
        
        /**
         * Shows the photo-source popup for each granted permission and a toast for each denied
         * one.
         */
        private class PermissionResultCallback(private val activity: FragmentActivity, val listener: CoverPickListener) : Action1<Permission> {
            override fun call(permission: Permission?) {
                if (permission!!.granted) {
                    // The popup is built once and then reused, so its listener keeps this first
                    // activity.
                    if (listener.fragment.mPopWindow == null) {
                        listener.fragment.mPopWindow = BtSelectPicPopupWindow(activity, object : BtSelectPicPopupWindow.OnSelectedMethodListener {
                            override fun onSelectedTakePhoto(popUpWindow: BtSelectPicPopupWindow?) {
                                (activity as BaseActivity?)?.lastFragment?.dismiss()
                                // The target URI is stored before the camera starts, because the
                                // capture branch of onActivityResult crops from mOutSaveUri.
                                listener.fragment.mOutSaveUri = listener.fragment.mFileChooseUtil?.createImageUri()
                                listener.fragment.mFileChooseUtil?.takePhoto(listener.fragment.mOutSaveUri)
                            }
                            
                            override fun onSelectedChooseFromGallery(popUpWindow: BtSelectPicPopupWindow?) {
                                (activity as BaseActivity?)?.lastFragment?.dismiss()
                                // The gallery result arrives as the intent's data in
                                // onActivityResult.
                                listener.fragment.mFileChooseUtil?.pickImage()
                            }
                        })
                    }
                    listener.fragment.mPopWindow?.showAtLocation(listener.fragment.binding.root, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
                } else {
                    ToastHelper.showLongToast("使用此功能需要此权限")
                }
            }
        }
    }
    
    /**
     * Dismisses whichever dialog it is attached to. The single shared instance is used by the
     * back-confirmation dialog.
     */
    private class DismissOnClickListener : DialogInterface.OnClickListener {
        
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
        
        companion object {
            val DISMISS_LISTENER: DialogInterface.OnClickListener = DismissOnClickListener()
        }
    }
    /**
     * DigitsKeyListener with sign false and decimal true accepts digits and a decimal point but no
     * minus sign.
     */
    private class AmountKeyListener(locale: Locale, sign: Boolean, decimal: Boolean) : DigitsKeyListener(locale, sign, decimal) {
    }

    /**
     * Companion object to launch fragment via static helper
     */
    companion object {
        /**
         * Stores the video under the "localVideo" key that onChildCreateView reads, then starts
         * the fragment. context must be a BaseActivity, otherwise the cast throws.
         */
        fun launch(context: Context?, localVideo: LocalVideo) {
            val fragment = UploadVideoInfoFragment()
            val args = Bundle()
            args.putSerializable("localVideo", localVideo)
            fragment.arguments = args
            (context as BaseActivity).startFragment(fragment, UploadVideoInfoFragment::class.java.name)
        }
    }
}
