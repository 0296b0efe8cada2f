/*
 * Starts the system activities for choosing, shooting and cropping an image on behalf of the given
 * Activity. The Activity receives each result through onActivityResult under its own request code.
 * createImageUri reserves a MediaStore entry that takePhoto or a crop can write into. A null
 * output uri or a missing camera app is reported to the user as a long toast.
 */
package com.talrovex.video.util

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.talrovex.video.widget.ToastHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PhotoPicker(private val activity: Activity) {

    // 准备相册图片 uri
    fun createImageUri(): Uri? {
        val applicationContext = activity.applicationContext
        val contentResolver = applicationContext.contentResolver
        val external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val values = ContentValues()
        // The name has one-second resolution, taken from the current time.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(Date())
        values.put(MediaStore.Images.Media.DISPLAY_NAME, timeStamp + ".jpg")
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // insert returns null when the entry can't be created. Passing that null on to takePhoto
        // or a crop shows the storage-failure toast.
        return contentResolver.insert(external, values)
    }

    private fun startCrop(uri: Uri?, outputUri: Uri?, aspectX: Int, aspectY: Int, outputX: Int) {
        // A null source image returns without any message, while a null output uri shows a toast.
        if (uri == null) {
            return
        }
        if (outputUri != null) {
            val intent = Intent("com.android.camera.action.CROP")
            intent.setDataAndType(uri, "image/*")
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
            intent.putExtra("crop", "true")
            intent.putExtra("scale", true)
            intent.putExtra("scaleUpIfNeeded", true)
            intent.putExtra("aspectX", aspectX) // 裁剪框的比例
            intent.putExtra("aspectY", aspectY)
            intent.putExtra("outputX", outputX) //输出图片大小
            // Height follows the ratio with integer division: for 16:9 at a width of 1080, 1080 *
            // 9 / 16 = 607. For 1:1, height equals width.
            intent.putExtra("outputY", outputX * aspectY / aspectX)
            intent.putExtra("noFaceDetection", true)
            // The cropped image goes to outputUri instead of coming back as bitmap data in the
            // result Intent.
            intent.putExtra("return_data", false)
            activity.startActivityForResult(intent, 149) // 裁剪请求码
        } else {
            ToastHelper.showLongToast("路径存储失败")
        }
    }

    fun cropToSquare(uri: Uri?, outputUri: Uri?) {
        // Square crop whose output width is 70dp converted to pixels.
        startCrop(uri, outputUri, 1, 1, DisplayUtils.floatDpToPx(70f))
    }

    fun cropTo16x9(uri: Uri?, outputUri: Uri?) {
        // 16:9 crop at full screen width, with the height derived from the ratio.
        startCrop(uri, outputUri, 16, 9, DisplayUtils.getScreenWidth())
    }

    fun pickImage() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        activity.startActivityForResult(intent, 146) // 选图请求码
    }

    fun takePhoto(imageUri: Uri?) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // resolveActivity is null when no installed app handles image capture, and then the intent
        // is never started.
        if (intent.resolveActivity(activity.packageManager) != null) {
            if (imageUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                activity.startActivityForResult(intent, 145) // 拍照请求码
            } else {
                ToastHelper.showLongToast("路径存储失败")
            }
        } else {
            ToastHelper.showLongToast("没有可用的拍照程序")
        }
    }
}
