/*
 * Lets the signed-in user edit their avatar, username and signature, starting from the values
 * stored in AppPreferences and uploading only what differs. Text watchers and crop results call
 * updateSaveButton to recolour the save text. save checks the name, builds a multipart form from
 * the changed fields plus an optional compressed JPEG avatar, and on success writes the new values
 * back to AppPreferences, posts NamedText events and starts backCount. Choosing an avatar runs
 * popup, permission request, PhotoPicker pick or capture, onActivityResult, crop and preview, with
 * mOutUri and mCropUri carrying the image between those steps. hasUnsavedChanges, shared by save
 * and exitWithConfirm, counts a non-null mCropUri as a pending change.
 */
package com.talrovex.video.mine.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.gson.internal.LinkedTreeMap
import com.talrovex.video.R
import com.talrovex.video.account.bean.User
import com.talrovex.video.account.network.UserService
import com.talrovex.video.account.util.AccountUtil
import com.talrovex.video.account.util.NetworkUtil.GetUserInfoListener
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.databinding.FragmentUserMessageBinding
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.network.glide.GlideUtil
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.util.AppUtils
import com.talrovex.video.util.BitmapUtils
import com.talrovex.video.util.DateTimeUtils
import com.talrovex.video.util.DeviceUtil
import com.talrovex.video.util.KeyboardUtil
import com.talrovex.video.util.PermissionUtil
import com.talrovex.video.util.PhotoPicker
import com.talrovex.video.widget.MyCount
import com.talrovex.video.widget.ToastHelper
import com.talrovex.video.widget.UsualDialogFragment
import com.talrovex.video.widget.popwindow.BtSelectPicPopupWindow
import okhttp3.Headers.Companion.headersOf
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus

/**
 * 修改资料
 */
class UserMessageFragment : BaseFragment(), View.OnClickListener {
    /**
     * Assigned in onChildCreateView; every other method reads it, so none of them may run before
     * the view is created.
     */
    private lateinit var binding: FragmentUserMessageBinding
    /**
     * Null when activity was null at view creation; every picker call goes through ?., so it then
     * does nothing.
     */
    private var mFileChooseUtil: PhotoPicker? = null
    /**
     * Source image for cropping: a fresh URI handed to takePhoto, or the URI returned by the
     * gallery result.
     */
    private var mOutUri: Uri? = null
    /**
     * Crop destination. While non-null an avatar change is pending: it recolours the save text,
     * makes hasUnsavedChanges true and makes save attach an avatar part. It is cleared only after
     * the avatar re-fetch succeeds.
     */
    private var mCropUri: Uri? = null

    /**
     * Built with 3000 and 1000. Started only after a successful save; when it finishes it
     * dismisses the activity's lastFragment.
     */
    private val backCount = MyCount(3000, 1000, null, object : MyCount.OnFinishListener {
        override fun onFinish() {
            val baseActivity = activity as? BaseActivity
            baseActivity?.lastFragment?.dismiss()
        }
    })

    private fun exitWithConfirm() {
        KeyboardUtil.hideSoftInput(binding.root)
        // Stops a running countdown so it cannot dismiss lastFragment again after this method has
        // already dismissed it.
        backCount.cancel()
        // 检查是否有未保存的更改
        if (hasUnsavedChanges()) {
            // 有修改，显示确认对话框
            val builder = UsualDialogFragment.UsualDialogFragmentBuilder()
            builder.setTitle("返回后，将不保存已修改的内容，确定返回？")
            builder.setCancel("取消", object : UsualDialogFragment.OnClickListener {
                override fun onClick(fragment: UsualDialogFragment?) {
                    fragment?.dismiss()
                }
            })
            builder.setSubmit("确定", object : UsualDialogFragment.OnClickListener {
                override fun onClick(fragment: UsualDialogFragment?) {
                    fragment?.dismiss()
                    val baseActivity = activity as? BaseActivity
                    baseActivity?.lastFragment?.dismiss()
                }
            })
            // Shown on childFragmentManager, so the dialog belongs to this fragment rather than to
            // the activity.
            builder.build().show(childFragmentManager, "资料修改")
        } else {
            // 没有修改，直接返回
            val baseActivity = activity as? BaseActivity
            baseActivity?.lastFragment?.dismiss()
        }
    }

    /**
     * Hides the keyboard first so the bottom popup is not covered by it.
     */
    private fun showAvatarPicker() {
        KeyboardUtil.hideSoftInput(binding.root)
        val menuWindow = BtSelectPicPopupWindow(context, object : BtSelectPicPopupWindow.OnSelectedMethodListener {
            override fun onSelectedChooseFromGallery(popupWindow: BtSelectPicPopupWindow?) {
                // Gallery needs WRITE_EXTERNAL_STORAGE first. On success the popup closes and
                // pickImage runs. onRequestFailed and onRefuseBefore show the same dialog, but
                // only onRequestFailed also dismisses the popup.
                PermissionUtil.requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, object : PermissionUtil.OnRequestPermissionListener {
                    override fun onRequestSuccess() {
                        popupWindow?.dismiss()
                        mFileChooseUtil?.pickImage()
                    }

                    override fun onRequestFailed() {
                        popupWindow?.dismiss()
                        val builder = UsualDialogFragment.UsualDialogFragmentBuilder()
                        builder.setTitle("您未开启读取权限，请去设置中开启")
                        builder.setSubmit("知道了", object : UsualDialogFragment.OnClickListener {
                            override fun onClick(fragment: UsualDialogFragment?) {
                                fragment?.dismiss()
                            }
                        })
                        builder.build().show(childFragmentManager, "读取照片拒绝")
                    }

                    override fun onRefuseBefore(permission: String) {
                        val builder = UsualDialogFragment.UsualDialogFragmentBuilder()
                        builder.setTitle("您未开启读取权限，请去设置中开启")
                        builder.setSubmit("知道了", object : UsualDialogFragment.OnClickListener {
                            override fun onClick(fragment: UsualDialogFragment?) {
                                fragment?.dismiss()
                            }
                        })
                        builder.build().show(childFragmentManager, "读取照片拒绝")
                    }
                })
            }

            override fun onSelectedTakePhoto(popupWindow: BtSelectPicPopupWindow?) {
                PermissionUtil.requestPermission(activity, Manifest.permission.CAMERA, object : PermissionUtil.OnRequestPermissionListener {
                    override fun onRequestSuccess() {
                        popupWindow?.dismiss()
                        // Makes a new URI on every capture so the camera writes there;
                        // onActivityResult later crops from this same mOutUri.
                        mOutUri = mFileChooseUtil?.createImageUri()
                        mFileChooseUtil?.takePhoto(mOutUri)
                    }

                    override fun onRequestFailed() {
                        popupWindow?.dismiss()
                        val builder = UsualDialogFragment.UsualDialogFragmentBuilder()
                        builder.setTitle("您未开启拍照权限，请去设置中开启")
                        builder.setSubmit("知道了", object : UsualDialogFragment.OnClickListener {
                            override fun onClick(fragment: UsualDialogFragment?) {
                                fragment?.dismiss()
                            }
                        })
                        builder.build().show(childFragmentManager, "拍照拒绝")
                    }

                    override fun onRefuseBefore(permission: String) {
                        val builder = UsualDialogFragment.UsualDialogFragmentBuilder()
                        builder.setTitle("您未开启拍照权限，请去设置中开启")
                        builder.setSubmit("知道了", object : UsualDialogFragment.OnClickListener {
                            override fun onClick(fragment: UsualDialogFragment?) {
                                fragment?.dismiss()
                            }
                        })
                        builder.build().show(childFragmentManager, "拍照拒绝")
                    }
                })
            }
        })
        menuWindow.showAtLocation(binding.root, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    
    /**
     * Grey (c_9) when the name and signature equal the stored values and no crop is pending;
     * otherwise text_color_attention. Example: stored "Tom", field "Tom2" gives the attention
     * colour, and deleting the "2" turns it grey again.
     */
    private fun updateSaveButton() {
        val appPreferences = AppPreferences.getInstance()
        val lastUserName = appPreferences.lastUserName
        val signature = appPreferences.signatureText
        val name = binding.idUsernameEdit.text.toString()
        val sign = binding.idSigEdit.text.toString()
        
        // A detached fragment has no context for colour lookup, so the button is left as it is.
        val context = context ?: return
        
        if (lastUserName == name && signature == sign && mCropUri == null) {
            // 没有修改
            val textColor = ContextCompat.getColor(context, R.color.c_9)
            binding.titleBar.idRightText.setTextColor(textColor)
        } else {
            // 有修改需要保存
            val textColor = ContextCompat.getColor(context, R.color.text_color_attention)
            binding.titleBar.idRightText.setTextColor(textColor)
        }
    }

    
    /**
     * Trims every char <= ' ' (spaces and control chars) before comparing. Example: stored "Tom",
     * field "Tom  " trims to "Tom", so with an equal signature and no crop this returns false.
     */
    private fun hasUnsavedChanges(): Boolean {
        val appPreferences = AppPreferences.getInstance()
        val lastUserName = appPreferences.lastUserName
        val signature = appPreferences.signatureText
        val name = binding.idUsernameEdit.text.toString().trim { it <= ' ' }
        val sign = binding.idSigEdit.text.toString().trim { it <= ' ' }
        
        return !(lastUserName == name && signature == sign && mCropUri == null)
    }

    /**
     * Both watchers re-run updateSaveButton after every edit, so the save colour always follows
     * the fields.
     */
    private fun initListeners() {
        binding.avatarImage.setOnClickListener(this)
        binding.titleBar.back.setOnClickListener(this)
        binding.titleBar.idRightText.setOnClickListener(this)
        binding.idUsernameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSaveButton()
            }
        })
        binding.idSigEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSaveButton()
            }
        })
    }

    /**
     * Skin changes can reset colours, so the save colour is re-applied from the current state.
     */
    override fun onChangeSkin() {
        super.onChangeSkin()
        updateSaveButton()
    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUserMessageBinding.inflate(inflater, container, false)
        binding.titleBar.title.setText(R.string.edit_user)
        binding.titleBar.idRightText.setText(R.string.save)
        binding.titleBar.idRightText.visibility = View.VISIBLE
        // Starts grey because the fields are filled with the stored values below, so there is
        // nothing to save yet.
        binding.titleBar.idRightText.setTextColor(ContextCompat.getColor(context!!, R.color.c_9))
        mFileChooseUtil = activity?.let { PhotoPicker(it) }
        val appPreferences = AppPreferences.getInstance()
        val avatar = appPreferences.avatar
        // Treats an empty avatar or the literal text "null" as no avatar and falls back to a
        // resource chosen by lastUserGuid.
        if (!TextUtils.isEmpty(avatar) && "null" != avatar) {
            GlideUtil.loadCirclePic(context, avatar, binding.avatarImage)
        } else {
            binding.avatarImage.setImageResource(AppUtils.getAvatarResId(AppPreferences.getInstance().lastUserGuid))
        }
        // Fields are filled before initListeners, so these setText calls do not trigger the
        // watchers.
        binding.idUsernameEdit.setText(AppPreferences.getInstance().lastUserName)
        val signature = AppPreferences.getInstance().signature
        if (!TextUtils.isEmpty(signature)) {
            binding.idSigEdit.setText(AppPreferences.getInstance().signature)
        }
        initListeners()
        return binding.root
    }

    /**
     * Routes the three clickable views set in initListeners by view id.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.back -> back()
            R.id.id_right_text -> save()
            R.id.id_photo -> showAvatarPicker()
        }
    }

    fun back() {
        exitWithConfirm()
    }


    /**
     * Order matters: hide the keyboard, stop if nothing changed, check the name, then build and
     * send. A failed check returns after a toast, with no request built.
     */
    fun save() {
        KeyboardUtil.hideSoftInput(binding.root)
        
        // 检查是否有未保存的更改
        if (!hasUnsavedChanges()) {
            return
        }
        
        val signature = binding.idSigEdit.text.toString().trim()
        val username = binding.idUsernameEdit.text.toString().trim()
        val appPreferences = AppPreferences.getInstance()
        val oldSignature = appPreferences.signatureText
        val oldUsername = appPreferences.lastUserName
        
        if (TextUtils.isEmpty(username)) {
            ToastHelper.showShortToast(resources.getString(R.string.user_name_emptry))
            return
        }
        // Allowed length is 2 to 16 after trimming. "A" is rejected, "Al" passes, and a 17-char
        // name is rejected.
        if (username.length < 2) {
            ToastHelper.showShortToast(resources.getString(R.string.user_name_min))
            return
        }
        if (username.length > 16) {
            ToastHelper.showShortToast(resources.getString(R.string.user_name_max))
            return
        }
        
        val builder = MultipartBody.Builder()
        
        // 只有当头像有变化时才添加头像到请求中
        if (mCropUri != null) {
            val resolver = DeviceUtil.getApplication().applicationContext.contentResolver
            // Decodes the cropped image and passes it to compressJpegToLimit with 2048. The file
            // name is the current minute plus ".jpg". If openInputStream returns null, no avatar
            // part is added, yet mCropUri stays set for the success path.
            resolver.openInputStream(mCropUri!!)?.use {
                val bitmap = BitmapFactory.decodeStream(it)
                val bytes = BitmapUtils.compressJpegToLimit(bitmap, 2048)
                val body = bytes.toRequestBody("image/jpeg".toMediaType())
                builder.addFormDataPart("avatar", DateTimeUtils.formatNowMinute() + ".jpg", body)
                it.close()
            }
        }
        builder.setType(MultipartBody.FORM)
        // Only fields that differ from the stored values go in. LinkedHashMap keeps signature
        // before username. Example: only the signature changed gives a single "signature" part.
        val changes = LinkedHashMap<String, String>()
        if (signature != oldSignature) {
            changes["signature"] = signature
        }
        if (oldUsername != username) {
            changes["username"] = username
        }
        if (!changes.isEmpty()) {
            for (key in changes.keys) {
                val value = changes[key]
                if (value != null) {
                    val body = value.toRequestBody()
                    // Writes the Content-Disposition header by hand, so each text field is a plain
                    // form-data part named by its key.
                    builder.addPart(headersOf("Content-Disposition", "form-data; name=\"$key\""), body)
                }
            }
        }
        val body = builder.build()
        Api.createRX(UserService::class.java).postUserInformation(body)
                .subscribe(object : BaseSubscriber<Result<LinkedTreeMap<String, String>>>() {
                    // Stored values are written only here, so until a result arrives the
                    // preferences and mCropUri keep their old values.
                    override fun onNext(result: Result<LinkedTreeMap<String, String>>) {
                        super.onNext(result)

                        // Uses the same changes map that built the request, so only fields
                        // actually sent are written back.
                        if (changes.containsKey("signature")) {
                            AppPreferences.getInstance().setSignature(signature)
                        }
                        if (changes.containsKey("username")) {
                            AppPreferences.getInstance().setLastUserName(username)
                            // Posted after the preference is updated, so receivers that read
                            // AppPreferences see the new name.
                            EventBus.getDefault().post(NamedText("change_username_success"))
                        }
                        // 只有头像变化时才执行头像特定逻辑
                        if (mCropUri != null) {
                            // Re-fetches the user to get the new avatar string. The toast,
                            // clearing mCropUri and starting the countdown all happen only in
                            // onSuccess.
                            AccountUtil.fetchUserInfo("avatar", object : GetUserInfoListener {
                                override fun onSuccess(user: User) {
                                    ToastHelper.showShortToast("修改成功")
                                    AppPreferences.getInstance().setAvatar(user.avatarString)
                                    EventBus.getDefault().post(NamedText("change_avatar_success"))
                                    // Clearing it makes hasUnsavedChanges false, so a later back
                                    // press leaves without the confirm dialog.
                                    mCropUri = null
                                    backCount.start()
                                }
                            })
                        } else {
                            ToastHelper.showShortToast("修改成功")
                            backCount.start()
                        }
                    }
                })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result returns early, leaving both URIs as they were.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // Crops the image at mOutUri, set before takePhoto, into a fresh mCropUri.
            145 -> {
                mCropUri = mFileChooseUtil?.createImageUri()
                mFileChooseUtil?.cropToSquare(mOutUri, mCropUri)
            }
            146 -> {
                // Takes the chosen image URI from the result intent, then crops it into a fresh
                // mCropUri.
                mOutUri = data?.data
                mCropUri = mFileChooseUtil?.createImageUri()
                mFileChooseUtil?.cropToSquare(mOutUri, mCropUri)
            }
            149 -> {
                // Previews the crop output and recolours the save text; does nothing when mCropUri
                // is null.
                mCropUri?.let {
                    val ctx = context
                    if (ctx != null) {
                        Glide.with(ctx).load(it).into(binding.avatarImage)
                    }
                    updateSaveButton()
                }
            }
        }
    }
}
