/*
 * Shows a photo-source picker popup built on BasePopWindow, where the take-photo and gallery rows
 * each highlight themselves and pass the tap to the OnSelectedMethodListener given at
 * construction, while the first row only dismisses the popup.
 */
package com.talrovex.video.widget.popwindow

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.talrovex.video.R
import com.talrovex.video.databinding.PopWindowTakePhotoBinding
import com.talrovex.video.widget.popwindow.share.BasePopWindow

class BtSelectPicPopupWindow(private val context: Context?, listener: OnSelectedMethodListener) :
  BasePopWindow(context) {

  private val binding: PopWindowTakePhotoBinding = PopWindowTakePhotoBinding.inflate(
    LayoutInflater.from(
          context
      )
  )

  interface OnSelectedMethodListener {
    fun onSelectedTakePhoto(popWindow: BtSelectPicPopupWindow?)
    fun onSelectedChooseFromGallery(popWindow: BtSelectPicPopupWindow?)
  }

  init {
    contentView = binding.getRoot()
    binding.firstText.setOnClickListener({ dismiss() })
    binding.thirdText.setOnClickListener({
          // Both rows are reset before the tapped one is highlighted, so at most one row carries
          // the highlight colour; with a null context no colours change but the listener is still
          // called.
          resetButtonColors()
          context?.let { binding.thirdText.setBackgroundColor(ContextCompat.getColor(it, R.color.border_villualright_top)) }
          // The popup is passed along and not dismissed here, so closing it after a choice is up
          // to the listener.
          listener.onSelectedTakePhoto(this@BtSelectPicPopupWindow)
         
        })
    binding.secondText.setOnClickListener({
          resetButtonColors()
          context?.let { binding.secondText.setBackgroundColor(ContextCompat.getColor(it, R.color.border_villualright_top)) }
          listener.onSelectedChooseFromGallery(this@BtSelectPicPopupWindow)
         
        })
  }

  private fun resetButtonColors() {
    context?.let {
      binding.thirdText.setBackgroundColor(ContextCompat.getColor(it, R.color.abandon))
      binding.secondText.setBackgroundColor(ContextCompat.getColor(it, R.color.abandon))
    }

  }

}
