/*
 * Shows a dialog with up to three text lines and up to two buttons, assembled through Builder.
 * Builder collects texts and listeners, and build hands them to buildFragment, which writes the
 * texts into the argument Bundle and assigns the listeners straight to the new fragment's fields.
 * onCreateView then reads the Bundle, hides each text view or button whose text is null or empty,
 * and registers this fragment as the click handler of both buttons. A click only forwards this
 * fragment to a listener; closing the dialog is left to that listener.
 */
package com.talrovex.video.chat.widget

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.talrovex.video.R
import com.talrovex.video.databinding.FragmentRoundConflictDialogBinding

class RoundConflictDialogFragment:DialogFragment(), View.OnClickListener {
  private var contentTop: CharSequence? = null
  private var contentCenter: CharSequence? = null
  private var contentBottom: CharSequence? = null
  private var cancelText: CharSequence? = null
  private var submitText: CharSequence? = null
  private var submitListener: OnClickListener? = null
  private var cancelListener: OnClickListener? = null

  /**
   * Assigned in onCreateView; initListeners must run only after that assignment.
   */
  private lateinit var binding: FragmentRoundConflictDialogBinding

  private fun initListeners() {
    binding.cancel.setOnClickListener(this)
    binding.agree.setOnClickListener(this)
  }

  /**
   * A null manager means nothing is shown; the tag is the companion object's class name.
   */
  fun showDialog(manager: FragmentManager?) {
    if (manager != null){
      show(manager, Companion.javaClass.name)
    }
  }

  override fun onClick(v: View?) {
    when(v?.id) {
      R.id.cancel -> submitListener?.onClick(this)
      R.id.agree -> cancelListener?.onClick(this)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = FragmentRoundConflictDialogBinding.inflate(inflater, container, false)

    // 读取设置的参数
    arguments?.let {
      contentTop = it.getCharSequence("contentTop")
      contentBottom = it.getCharSequence("contentBottom")
      contentCenter = it.getCharSequence("contentCenter")
      submitText = it.getCharSequence("submitText")
      cancelText = it.getCharSequence("cancelText")
    }

    // 显示文字
    if (TextUtils.isEmpty(contentTop)) {
      binding.contentTop.visibility = View.GONE
    } else {
      binding.contentTop.visibility = View.VISIBLE
      binding.contentTop.text = contentTop
    }
    if (TextUtils.isEmpty(contentBottom)) {
      binding.contentBottom.visibility = View.GONE
    } else {
      binding.contentBottom.visibility = View.VISIBLE
      binding.contentBottom.text = contentBottom
    }
    if (TextUtils.isEmpty(contentCenter)) {
      binding.contentCenter.visibility = View.GONE
    } else {
      binding.contentCenter.visibility = View.VISIBLE
      binding.contentCenter.text = contentCenter
    }
    // 处理按钮
    if (TextUtils.isEmpty(cancelText)) {
      binding.cancel.visibility = View.GONE
    } else {
      binding.cancel.visibility = View.VISIBLE
      binding.cancel.text = cancelText
    }
    if (TextUtils.isEmpty(submitText)) {
      binding.agree.visibility = View.GONE
    } else {
      binding.agree.visibility = View.VISIBLE
      binding.agree.text = submitText
    }
    // 存在两个按钮才显示分割线
    if (TextUtils.isEmpty(submitText) || TextUtils.isEmpty(cancelText)) {
      binding.verticalLine.visibility = View.GONE
    } else {
      binding.verticalLine.visibility = View.VISIBLE
    }
    // Runs after the views are inflated and configured because it reads the binding; hidden
    // buttons still get the listener but cannot be tapped.
    initListeners()
    return binding.root
  }

  override fun onStart() {
    super.onStart()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {
    /**
     * Private, so outside this class only Builder.build can produce a fragment with listeners; the
     * Bundle keys written here must match those read in onCreateView.
     */
    private fun buildFragment(
      contentTop: CharSequence?,
      contentCenter: CharSequence?,
      contentBottom: CharSequence?,
      cancelText: CharSequence?,
      submitText: CharSequence?,
      submitListener: OnClickListener?,
      cancelListener: OnClickListener?
    ): RoundConflictDialogFragment {
      val fragment = RoundConflictDialogFragment()
      // 设置提示文本
      val argument = Bundle()
      argument.putCharSequence("contentTop", contentTop)
      argument.putCharSequence("contentCenter", contentCenter)
      argument.putCharSequence("contentBottom", contentBottom)

      argument.putCharSequence("cancelText", cancelText)
      argument.putCharSequence("submitText", submitText)
      fragment.arguments = argument
      // 设置回调
      fragment.submitListener = submitListener
      fragment.cancelListener = cancelListener
      return fragment
    }
  }

  /**
   * A fun interface, so Kotlin callers can pass a lambda; receiving the fragment lets the callback
   * dismiss it.
   */
  fun interface OnClickListener {
    fun onClick(fragment: RoundConflictDialogFragment)
  }

  /**
   * Each setter stores its value and returns the same Builder for chaining; anything left unset
   * stays null, which hides the matching view.
   */
  class Builder {
    private var contentTop: CharSequence? = null
    private var contentCenter: CharSequence? = null
    private var contentBottom: CharSequence? = null
    private var cancelText: CharSequence? = null
    private var submitText: CharSequence? = null
    private var submitListener: OnClickListener? = null
    private var cancelListener: OnClickListener? = null

    fun build(): RoundConflictDialogFragment {
      return buildFragment(contentTop, contentBottom, contentCenter, submitText, cancelText, submitListener, cancelListener)
    }

    fun setContentCenter(contentCenter: CharSequence?): Builder {
      this.contentCenter = contentCenter
      return this
    }

    fun setContentBottom(contentBottom: CharSequence?): Builder {
      this.contentBottom = contentBottom
      return this
    }

    fun setContentTop(contentTop: CharSequence?): Builder {
      this.contentTop = contentTop
      return this
    }

    fun setSubmitText(text: CharSequence?, submitListener: OnClickListener?): Builder {
      this.submitText = text
      this.submitListener = submitListener
      return this
    }

    fun setCancelText(cancelText: CharSequence?, cancelListener: OnClickListener?):Builder{
      this.cancelText = cancelText
      this.cancelListener = cancelListener
      return this
    }
  }
}
